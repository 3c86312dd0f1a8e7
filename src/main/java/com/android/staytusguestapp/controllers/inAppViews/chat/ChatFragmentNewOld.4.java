package com.android.staytusguestapp.controllers.inAppViews.chat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.sockets.Status;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.GifSizeFilter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.MyGlideEngine;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.chatUtils.TranslatorUtils;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.mzelzoghbi.zgallery.ShareClickDelegate;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener, SocketIOHandler.ChatPageListener,
        ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate,
        HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler,
        HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    private TextView mChatTitle;
    private TextView mChatWelcomeText;
    private TextInputEditText firstNameEditText;
    private TextInputEditText lastNameEditText;
    private TextView startChatButton;
    private RelativeLayout mChatInitParentLayout;
    private RecyclerView mMsgListView;
    private View mUsernameInputView;
    private View chatInitView;
    private RecyclerView mLanguageSelectionView;
    /**
     * Static, so every instance of this fragment shares one adapter, and other classes can reach
     * it through the class.
     */
    public static ChatRecycleAdapter chatAdapter;
    private SocketIOHandler socketIOHandler;
    private View msgSendLayout;
    private View topLayout;
    private ChatActivity hostActivity;
    private String selectedLanguage;
    private ChatUser selectedUser;
    private FragmentChatNewBinding binding;
    public String mHotelName = "";
    private TextView mChatStartTimer;
    private String mChatBotUrl;
    private String mGroupId;
    private String mUsername;
    private ArrayList<String> mSelectedList;
    private ArrayList<Chat> searchChatList;
    private String replyMsgId;

    /**
     * Popup failures, such as a detached fragment, are swallowed.
     */
    private void showErrorMessage(String message) {
        try {
            InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.error), message, null, null)).show();
        } catch (Exception e) {
        }
    }

    /**
     * A configured chat-bot URL takes precedence and returns before any language or locale work.
     * Position -1 keeps the current selectedLanguage, and an index past the end of mSelectedList
     * falls back to entry 0.
     */
    private void onStartChatClick(int position) {
        Log.d("MAS", "onStartClick:" + position + ":" + selectedLanguage);
        if (!TextUtils.isEmpty(mChatBotUrl)) {
            UserPreferences.setEnabledChatBot(getActivity(), true);
            enableChatBotWebview(mChatBotUrl);
            return;
        }

        if (position >= mSelectedList.size()) {
            position = 0;
        }

        if (position != -1) {
            selectedLanguage = mSelectedList.get(position);
        }

        // The locale is switched before the chat view and initializer start, so they run under the
        // chosen language. The choice is saved afterwards.
        AppUtils.updateLocale(getActivity(), selectedLanguage, mSelectedList);
        enableChatView();
        new xmppInitializer().execute();
        UserPreferences.setSelectedLang(getActivity(), selectedLanguage);
        showEmptyMessageIfNeeded(true);
        underlineText();
    }

    /**
     * Skips silently when there is no adapter or the fragment is detached. The list update is
     * posted to the UI thread, while the database write runs on the calling thread.
     */
    private void updateDefaultMessage(String translatedText, String chatGreetingMessage, String finalGreetingMessage) {
        Log.d("MAS", "updateDefaultMessage 1:" + (chatAdapter == null));
        if (chatAdapter == null || getActivity() == null) {
            return;
        }

        Log.d("MAS", "updateDefaultMessage 2:");

        // Unlike getDefaultMessage, this greeting always uses user type 0 rather than
        // selectedUser's type.
        Chat chat = new Chat("Default", "default", finalGreetingMessage, "TEXT", false, "default", new Date().getTime(), mGroupId, null, "", 0);
        chat.setTranslatedMsg(translatedText);
        Log.d("MAS", "updateDefaultMessage 3:" + translatedText);
        chat.setTranslatedLang(selectedLanguage);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("MAS", "updateDefaultMessage size:" + chatAdapter.getItemCount());
                chatAdapter.add(chat);
                Log.d("MAS", "updateDefaultMessage size after adding:" + chatAdapter.getItemCount());
                chatAdapter.notifyDataSetChanged();
            }
        });

        DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, -1);
    }

    private String addUsernameToGreetingMsg(String finalGreetingMessage) {
        try {
            if (!TextUtils.isEmpty(mUsername)) {
                String[] split = finalGreetingMessage.split(",");
                // Inserts the username after the first comma-separated part and drops that part's
                // copy from the rest. With mUsername "Sam", "Hi, welcome" becomes "Hi Sam,
                // welcome". An empty username or any exception returns the input unchanged.
                finalGreetingMessage = split[0] + " " + mUsername + "," + finalGreetingMessage.replace(split[0] + ",", "");
            }
        } catch (Exception e) {
        }

        return finalGreetingMessage;
    }

    private Chat getDefaultMessage() {
        if ((getActivity() == null)) {
            return null;
        }
        String finalGreetingMessage;
        String chatGreetingMessage = UserPreferences.getChatWelcomeMsg(getActivity());
        finalGreetingMessage = "Hi, " + (TextUtils.isEmpty(chatGreetingMessage) ? getString(R.string.default_chat_msg) : chatGreetingMessage);
        Log.d("MAS", "selectedLanguage:" + selectedLanguage);
        String translatedText = "";
        // A null language or English gets no translation, and translatedMsg stays empty.
        if (selectedLanguage != null && !selectedLanguage.equalsIgnoreCase("en")) {
            List<TranslatedText> translatedTexts = DatabaseInitializer.getTranslatedText(AppDatabase.getAppDatabase(getActivity()),
                    2, selectedLanguage, finalGreetingMessage);
            if ((translatedTexts != null && translatedTexts.size() > 0)
                    && !TextUtils.isEmpty(translatedTexts.get(0).getTranslatedText())) {
                translatedText = addUsernameToGreetingMsg(translatedTexts.get(0).getTranslatedText());
            } else {
                // On a cache miss this call returns with an empty translation. The async
                // translation is only stored in the database, so a later call can find it in the
                // cache.
                String finalGreetingMessage1 = finalGreetingMessage;
                TranslatorUtils.translate(finalGreetingMessage, selectedLanguage, new TranslateCallback() {
                    @Override
                    public void onSuccess(String text) {
                        Log.d("MAS", "translate onSuccess:" + text);
                        TranslatedText translatedText = new TranslatedText(2, text, selectedLanguage, finalGreetingMessage1, "en");
                        DatabaseInitializer.insertText(AppDatabase.getAppDatabase(getActivity()), translatedText);
                        addUsernameToGreetingMsg(text);
                        addUsernameToGreetingMsg(finalGreetingMessage1);
                    }

                    @Override
                    public void onFailure() {
                    }
                }, getActivity());
            }
        }

        // The username is added only after the lookup, so the cached translation is keyed on the
        // plain greeting and one entry serves every guest. A cache hit gives a translation that
        // already carries the username.
        String finalGreetingMessage2 = addUsernameToGreetingMsg(finalGreetingMessage);
        Chat chat = new Chat("Default", "default", finalGreetingMessage2, "TEXT", false, "default", new Date().getTime(),
                mGroupId, null, "", selectedUser.getUserType());
        chat.setTranslatedMsg(translatedText);
        chat.setTranslatedLang(selectedLanguage);

        return chat;
    }

    private void scrollListViewToBottom1(final int count) {
        // Select the last row so it will scroll into view...
        mMsgListView.scrollToPosition(count - 1);
    }

    /**
     * disableChatView hides the timer, so it has to run before the timer is shown again here.
     */
    private void disableChatWithTimer(String time) {
        disableChatView();
        mChatStartTimer.setVisibility(View.VISIBLE);
        startChatButton.setVisibility(View.GONE);
        mChatWelcomeText.setText(time);
    }

    /**
     * Returns the screen to the init panel and hides everything else, including the name fields,
     * the language list and the timer. Callers re-show whatever they need.
     */
    private void disableChatView() {
        chatInitView.setVisibility(View.VISIBLE);
        msgSendLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        mMsgListView.setVisibility(View.GONE);
        firstNameEditText.setVisibility(View.GONE);
        lastNameEditText.setVisibility(View.GONE);
        mChatInitParentLayout.setVisibility(View.VISIBLE);
        mUsernameInputView.setVisibility(View.GONE);
        mLanguageSelectionView.setVisibility(View.GONE);
        mChatStartTimer.setVisibility(View.GONE);
    }

    /**
     * getString throws IllegalStateException when the fragment is detached, and that is swallowed
     * here.
     */
    private void disableChatNotConnected() {
        try {
            disableChatView();
            mChatWelcomeText.setText(getString(R.string.no_chat_not_connected));
            startChatButton.setVisibility(View.GONE);
            mChatTitle.setVisibility(View.VISIBLE);
            mChatTitle.setText(getString(R.string.no_chat_title));
        } catch (Exception e) {

        }
    }

    /**
     * With feedback already given, this shows the thank-you text and hides the button. Otherwise
     * it offers a chat request naming the hotel, and falls back to the host activity's hotel name
     * when mHotelName is empty.
     */
    private void disableChat() {
        try {
            disableChatView();
            if (hostActivity.isChatFeedBackSet()) {
                mChatWelcomeText.setText(getString(R.string.thank_you_feedback));
                startChatButton.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(mHotelName)) {
                    // This cast assumes the host is a ChatActivity.
                    mHotelName = ((ChatActivity) getActivity()).getConnectedHotelName();
                }
                String hotelName = getString(R.string.chat_request)
                        .replace(getString(R.string.msg_replace_text), mHotelName);
                mChatWelcomeText.setText(hotelName);
                startChatButton.setText(getString(R.string.yes_plz));
                startChatButton.setVisibility(View.VISIBLE);
            }
            mChatTitle.setVisibility(View.VISIBLE);
            mChatTitle.setText(getString(R.string.no_chat_title));
            // The listener is attached in both branches, but the button is visible only in the
            // request branch.
            startChatButton.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    private void loadAttachment() {
        // On Android 13 and above, no storage permission check is made. On older versions, the
        // dialog opens only after the permission is granted, and a denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showAttachmentDialog();
        } else {
            //Check permission
            hostActivity.checkForStoragePermission(new PermissionDelegate() {
                @Override
                public void onAllowPermission() {
                    showAttachmentDialog();
                }

                @Override
                public void onDenyPermission() {

                }
            });
        }
    }

    private void checkCameraPermission() {
        PermissionUtils.handleCameraPermission(hostActivity, new PermissionDelegate() {
            @Override
            public void onAllowPermission() {
                loadCamera();
            }

            @Override
            public void onDenyPermission() {
                Toast.makeText(getActivity(), getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkRecordingPermission() {
        Log.d("MAS", "checkRecordingPermission");
        PermissionUtils.handleRecordingPermission(hostActivity, new PermissionDelegate() {
            @Override
            public void onAllowPermission() {
                loadRecording();
            }

            @Override
            public void onDenyPermission() {
                Toast.makeText(getActivity(), getString(R.string.recording_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This matches loadImage except that camera capture is on. Both use request code 1100, so
     * their results are handled on one path. Up to 9 images can be selected.
     */
    private void loadCamera() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.staytusfairmont.android", "Staytus/Image/"))
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(9)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new MyGlideEngine())
                .forResult(1100);
    }

    private void loadImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.staytusfairmont.android", "Staytus/Image/"))
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(9)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new MyGlideEngine())
                .forResult(1100);

    }

    /**
     * Each layout and its icon share one case, so a tap on either one runs the same action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.block_button:
            case R.id.unblock_button:
                handleBlock();
                break;
            case R.id.back_layout:
            case R.id.iv_back:
                hostActivity.finish();
                break;
            case R.id.start_chat_button:
                AccessiblityTextView button = (AccessiblityTextView) v;

                // The button text tells the two modes apart. disableChat sets "yes_plz" for a chat
                // request, and any other text starts the chat with the first language.
                if (TextUtils.equals(button.getText(), getString(R.string.yes_plz))) {
                    addTrackingItem();
                    mChatWelcomeText.setText(getString(R.string.thank_you_feedback));
                    startChatButton.setVisibility(View.GONE);
                } else {
                    onStartChatClick(0);

                    // Only the name-entry variant, whose button reads "save", slides the init view
                    // out.
                    if (TextUtils.equals(button.getText(), getString(R.string.save))) {
                        chatInitView.startAnimation(outToLeftAnimation());
                    }
                }
                break;
            case R.id.attachment_layout:
            case R.id.iv_attachment:
                loadAttachment();
                break;
            case R.id.reply_close:
                replyMsgId = null;
                binding.replyLayout.setVisibility(View.GONE);
                break;
            case R.id.audio_layout:
            case R.id.iv_audio_view:
                Log.d("MAS", "checkRecordingPermission called");
                checkRecordingPermission();
                break;
            case R.id.audio_pause_layout:
            case R.id.iv_pause:
                pauseRecording();
                break;
            case R.id.audio_play_layout:
            case R.id.iv_play:
                playRecording();
                break;
            case R.id.audio_delete_layout:
            case R.id.iv_audio_delete:
                stopRecording(true);
                binding.audioSendView.setVisibility(View.GONE);
                break;
            case R.id.audio_send_button:
            case R.id.iv_send_audio:
                Log.d("MAS", "Recording audio_send_button click called");
                stopRecording(false);
                binding.audioSendView.setVisibility(View.GONE);
                break;
            // Cancel clears the search and closes the search bar. Clear, below, resets the results
            // but leaves the bar open.
            case R.id.search_cancel_text:
                chatAdapter.setSearchText("");
                chatAdapter.notifyDataSetChanged();
                binding.searchEditText.setText("");
                searchChatList = new ArrayList<>();
                searchResult("");
                hideSearch();
                break;
            case R.id.search_clear_layout:
            case R.id.iv_search_clear:
                if (null != chatAdapter) {
                    chatAdapter.setSearchText("");
                    chatAdapter.notifyDataSetChanged();
                    binding.searchEditText.setText("");
                    searchChatList = new ArrayList<>();
                    searchResult("");
                }
                break;
            case R.id.search_up_layout:
            case R.id.iv_search_up:
                onSearchUpClick();
                break;
            case R.id.search_down_layout:
            case R.id.iv_search_down:
                onSearchDownClick();
                break;
            case R.id.more_layout:
            case R.id.user_name_label:
            case R.id.name_layout:
            case R.id.top_layout:
                loadGuestDetailPage();
                break;
            case R.id.clear_button:
                clearMessages();
                break;
            case R.id.accept_reply_button:
                setAccepted();
                break;
            case R.id.preferred_language:
                showLanguageSelection();
                break;
        }
    }

    /**
     * The send bar is hidden while searching. The arrows stay grey until searchResult finds
     * matches.
     */
    private void showSearch() {
        binding.searchTopLayout.setVisibility(View.VISIBLE);
        binding.searchBottomLayout.setVisibility(View.VISIBLE);
        binding.msgSendLayout.setVisibility(View.GONE);

        binding.tvSearchResult.setText("No search results");
        binding.ivSearchUp.setColorFilter(Color.GRAY);
        binding.ivSearchDown.setColorFilter(Color.GRAY);
    }

    private void hideSearch() {
        binding.searchTopLayout.setVisibility(View.GONE);
        binding.searchBottomLayout.setVisibility(View.GONE);
        binding.msgSendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The local flags flip right away without waiting for the server reply. Unblocking also marks
     * the room accepted. Other screens see the change through SocketUserListUpdateHandler, and
     * then the block UI is redrawn.
     */
    private void handleBlock() {
        if (selectedUser.isHasBlockedByYou()) {
            socketIOHandler.unblockPrivateGuestRoom(selectedUser.getRoomId(), new SocketIOHandler.GuestGroupHandler() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(Status response) {

                }
            });
            selectedUser.setHasBlockedByYou(false);
            selectedUser.setAccepted(true);
            selectedUser.setHasBlocked(false);
        } else {
            socketIOHandler.blockPrivateGuestRoom(selectedUser.getRoomId(), new SocketIOHandler.GuestGroupHandler() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(Status response) {

                }
            });
            selectedUser.setHasBlockedByYou(true);
            selectedUser.setHasBlocked(true);
        }
        SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
        setBlockUi();
    }

    ActivityResultLauncher<Intent> groouInfoActivityResultLauncher;

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, or it throws
     * IllegalStateException. This has to run early, and loadGuestDetailPage depends on the
     * launcher existing.
     */
    public void createGrouInfoActivityResultLauncher() {
        groouInfoActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                // The info page returns the possibly changed user under the same
                                // key it was sent with. Any failure, such as missing data, is
                                // caught, and the previous user is kept.
                                selectedUser = (ChatUser) result.getData().getSerializableExtra("CHAT_SELECTED_USER");
                                checkNonParticipanting();
                                setBlockUi();

                                // The info page can ask for the search bar to be opened on return.
                                if (result.getData().getBooleanExtra(Constants.SEARCH_CHAT, false)) {
                                    showSearch();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void loadGuestDetailPage() {
        // Only guest group and private guest chats have an info page. Taps from other user types
        // are ignored.
        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
            Intent intent = new Intent(getActivity(), ChatUserInfoPageActivity.class);
            intent.putExtra("CHAT_SELECTED_USER", selectedUser);
            groouInfoActivityResultLauncher.launch(intent);
        }
    }
}
