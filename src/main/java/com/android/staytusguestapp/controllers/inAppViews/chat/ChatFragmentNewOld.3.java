package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.audioVisualizer.AudioRecordView;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatFragmentNewOld extends Fragment
        implements  TabStacker.TabStackInterface,
        View.OnClickListener, SocketIOHandler.ChatPageListener,
        ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler,
        AdvancedWebView.Listener, ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler,
        SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {


    public String mHotelName = "";

    private ImageView iv_chat_hotel_logo_message_icon;
    private TextView mChatStartTimer;
    private TextView mChatStartTimerInside;
    private EditText mMsgText;
    private TextInputEditText firstNameEditText;
    private TextInputEditText lastNameEditText;
    private RecyclerView mMsgListView;
    private ImageView mMessageView;
    private View chatInitView;
    private View msgSendLayout;
    private View connecting_loader_view;
    private ImageView sendButton;
    private String mUsername;
    private String mGroupId;
    private SocketIOHandler socketIOHandler;
    private String currentUserId;
    private TextView mChatTitle;
    private RecyclerView mLanguageSelectionView;
    private TextView mChatWelcomeText;
    private ArrayList<String> mSelectedList;
    private TextView startChatButton;
    private ArrayList<String> startTextList;
    private View mUsernameInputView;
    private Chat mLastSentMessage;
    private RelativeLayout mChatInitParentLayout;
    private ImageView mChatHotelLogo;
    private TextView message_icon_name;
    private TextView chat_hotel_logo_name;
    private String mFirstName;
    private String mLastName;
    private View tv_how_can_i_help_you;
    private TextInputLayout first_name_layout;
    private TextInputLayout last_name_layout;
    private String selectedLanguage;
    private View topLayout;
    private TextInputEditText roomNoEditText;
    private AccessiblityTextInputLayout mRoomNumberLayout;
    private RelativeLayout audioPauseLayout;
    private RelativeLayout audioPlayLayout;
    private AudioRecordView audioRecordView;
    private FragmentChatNewBinding binding;
    private View inflatedView;
    private ImageView ivAttachment;
    private AdvancedWebView mChatBotWebView;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerInside;
    private MediaPlayer mMediaPlayer;
    private ProgressBar seekBarBg;
    private View sync_text_view;

    private ChatUser selectedUser;
    //chatList used to load stored chat messages
    static public ArrayList<Chat> chatlist;
    static public ChatRecycleAdapter chatAdapter;
    static public RecyclerView.Adapter headerChatAdapter;

    private ChatActivity hostActivity;
    private String replyMsgId;

    private View dummyView;

    /**
     * Runs the database read on a background thread, then clears and refills the shared static
     * chatlist from that thread. The log line below runs as soon as the thread starts, not after
     * it finishes.
     */
    private void updateList(boolean statusUpdateRequired) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Chat> chats = DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(getActivity()), mGroupId);
                Gson g = new Gson();
                chatlist.clear();
                if (chats!=null && chats.size()>0){
                    chatlist.addAll(chats);
                }
                // A private chat that has not been accepted is accepted once any stored message is
                // the user's own. One match is enough, so the loop stops there. setAccepted posts
                // its work to the UI thread.
                if (selectedUser.getUserType()== Constants.UserType.PRIVATE_GUEST && !selectedUser.isAccepted()){
                    //it's a private message
                    for (Chat chat : chatlist) {
                        if (chat.isMine()) {
                            // user replied;
                            setAccepted();
                            break;
                        }
                    }

                }
                loadUpdatedList(statusUpdateRequired);
                try {
                    SocketUserListUpdateHandler socketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance();
                    socketUserListUpdateHandler.setUnreadCount(selectedUser, getActivity());
                }catch (Exception e){}
            }
        }).start();
        Log.d("MAS", "updateList 3");


    }

    /**
     * Reads the latest chat for the room off the main thread and touches the adapter only on the
     * UI thread.
     */
    private void fetchRecentDBData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Chat chat = DatabaseInitializer.getRecentChatByUser(AppDatabase.getAppDatabase(getActivity()), selectedUser.getRoomId());
                if (chat!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The recent message is added only if chatlist does not already
                            // contain it, going by Chat's equality. Read status is still sent and
                            // marked either way.
                            if(!chatlist.contains(chat)) {
                                chatAdapter.add(chat);
                            }
                            //update read status

                            socketIOHandler.updateRoomReadStatus(mGroupId,chat.getStanzaId());
                            markRead(chat);
                        }
                    });

                }
            }
        }).start();

    }

    /**
     * Only acts for GUEST_GROUP users; every other type leaves the list as it is. Unless isForce
     * is set, a group whose last message is under 30 minutes old keeps its current adapter.
     */
    private void showEmptyMessageIfNeeded(boolean isForce) {
        try {
            Log.d("MAS", "showEmptyMessageIfNeeded:isForce" + isForce);
            if (selectedUser.getUserType() != Constants.UserType.GUEST) {
                if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
                    if (chatlist.size() > 0) {
                        Chat lastMsg = chatlist.get(chatlist.size() - 1);
                        long time = lastMsg.getTime();
                        long current = new Date().getTime();
                        long minus30mins = current - time;
                        // 1000 * 60 * 30 = 1,800,000 ms. A last message 10 minutes old (600,000
                        // ms) returns early; one 45 minutes old rebuilds the adapter.
                        long minMillis = 1000 * 60 * 30;
                        if (minus30mins < minMillis && !isForce) {
                            return;
                        }
                    }
                    DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(getActivity()), mGroupId);
                    // The sort uses Chat's natural ordering on the shared list before the new
                    // adapter wraps it.
                    Collections.sort(chatlist);
                    // The adapter needs a Context, so a detached fragment stops here before
                    // anything is replaced.
                    if (getActivity() == null) {
                        return;
                    }
                    chatAdapter = new ChatRecycleAdapter(
                            getActivity(),
                            chatlist,
                            selectedUser,
                            SocketUserListUpdateHandler.getInstance(),
                            this
                    );
                    if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
                        headerChatAdapter = new HeaderGuestGroupChatAdapter(
                                selectedUser,
                                hostActivity,
                                this
                        );
                        // ConcatAdapter puts the header rows ahead of the messages, so
                        // RecyclerView positions are offset from chatlist indexes by the header's
                        // item count.
                        ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                        mMsgListView.setAdapter(concatAdapter);
                    } else if (selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                        headerChatAdapter = new HeaderGuestPrivateChatAdapter(
                                selectedUser,
                                hostActivity,
                                this
                        );
                        ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                        mMsgListView.setAdapter(concatAdapter);
                    } else {
                        mMsgListView.setAdapter(chatAdapter);
                    }
                    scrollToPosition(chatlist.size());
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        Log.d("MAS", "Chat page onPause");
        mChatBotWebView.onPause();
        super.onPause();
        if (mCountDownTimer!=null)
            mCountDownTimer.cancel();
        if (mCountDownTimerInside!=null)
            mCountDownTimerInside.cancel();
        // The player is stopped only if it is playing, but the reference is dropped either way, so
        // playback cannot resume after pause.
        if (mMediaPlayer!=null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
        mMediaPlayer=null;



        // Clears the chat page handler so socket list updates stop reaching this fragment while it
        // is paused.
        SocketUserListUpdateHandler.getInstance(socketIOHandler,hostActivity).setChatPageHandler(null);
    }





    public void sendMessage(View v) {
        try {
            // With no group id yet, the selected user's room id is used as the target room.
            if(TextUtils.isEmpty(mGroupId))mGroupId=selectedUser.getRoomId();

            String msgText = mMsgText.getText().toString().trim();
            // Blank or whitespace-only input returns without clearing the field.
            if (TextUtils.isEmpty(msgText.trim()))
                return;
            mMsgText.setText("");
            Chat messageObj = new Chat(currentUserId,
                    selectedUser.getUserNewId(),
                    msgText,
                    ChatConstants.messageType_text,
                    true,
                    null,
                    new Date().getTime(),
                    mGroupId,
                    getString(R.string.sending),
                    mUsername,
                    selectedUser.getUserType());
            messageObj.setSentFromDevice(true);
                // A reply target is attached only while the reply bar is showing and an id was
                // captured. Both are reset after sending.
                if (binding.replyLayout.getVisibility()==View.VISIBLE && !TextUtils.isEmpty(replyMsgId)){
                    messageObj.setReplyToMsgId(replyMsgId);
                }
                // The message is stored before it is sent. The id returned by the insert becomes
                // the message id, so later status updates can refer to this row.
                long id = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObj, -1L);
                messageObj.setMessageId(id);
                // Sending a message counts as accepting a pending private chat.
                setAccepted();


            mLastSentMessage = messageObj;
            // The bubble is added locally with the "sending" status before the socket send, and
            // its returned position drives the scroll.
            int position = chatAdapter.add(messageObj);
            chatAdapter.notifyDataSetChanged();
            socketIOHandler.sendMessage(messageObj);
                binding.replyLayout.setVisibility(View.GONE);
                replyMsgId = null;
            scrollToPosition(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * May be called from the background thread in updateList, so the change is posted to the UI
     * thread. It does nothing once the fragment is detached. The inner check keeps repeat calls
     * from updating the user twice.
     */
    private void setAccepted() {
        if (getActivity()==null)return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!selectedUser.isAccepted() && selectedUser.getUserType()==Constants.UserType.PRIVATE_GUEST) {
                    selectedUser.setAccepted(true);
                    SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
                    setBlockUi();
                }
            }
        });
    }


    private String getLanguageKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The locale string comes from the active input method subtype. The result is the display
        // name in the device's default locale.
        String currentLanguage = imm.getCurrentInputMethodSubtype().getLocale();
        Locale locale = new Locale(currentLanguage);
        return locale.getDisplayLanguage();
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("MAS", "Chat page onStop");
    }

    private void initializeLanguageWheel() {
        startTextList = getInputLanguages();
        // The "Select language" prompt is always the last entry, after the input languages.
        startTextList.add("Select language");
        try {
            // -1 means no language is preselected in the adapter.
            int selectedPos = -1;
            if (!TextUtils.isEmpty(selectedLanguage)) {
                selectedPos = mSelectedList.indexOf(selectedLanguage);
            }
            // An existing adapter is updated in place rather than replaced.
            if (mLanguageSelectionView.getAdapter() != null) {
                ((StartChatListAdapter) mLanguageSelectionView.getAdapter()).updateData(startTextList, selectedPos);
            } else {
                StartChatListAdapter startChatListAdapter = new StartChatListAdapter(getActivity(), startTextList, this, selectedPos);
                mLanguageSelectionView.setAdapter(startChatListAdapter);
            }
        }catch (Exception e){

        }
        // selectedLanguage is kept when the list is missing, no language is set, or the language
        // is still in mSelectedList. Otherwise it is cleared.
        if (mSelectedList == null || TextUtils.isEmpty(selectedLanguage) || mSelectedList.indexOf(selectedLanguage) != -1)
            return;

        selectedLanguage = null;
    }

    private void findViews() {
        binding.ivSendAudio.setOnClickListener(this);
        binding.audioDeleteLayout.setOnClickListener(this);

        audioPlayLayout=(RelativeLayout)inflatedView.findViewById(R.id.audio_play_layout);
        binding.audioPlayLayout.setOnClickListener(this::onClick);
        audioPauseLayout=(RelativeLayout)inflatedView.findViewById(R.id.audio_pause_layout);
        binding.audioPauseLayout.setOnClickListener(this::onClick);

        binding.ivPause.setOnClickListener(this::onClick);
        binding.ivPlay.setOnClickListener(this::onClick);
        seekBarBg=(ProgressBar)inflatedView.findViewById(R.id.seek_bar_bg);
        audioRecordView=(AudioRecordView) inflatedView.findViewById(R.id.audioRecordView);
        binding.audioSendButton.setOnClickListener(this::onClick);
        binding.ivAudioDelete.setOnClickListener(this::onClick);
        iv_chat_hotel_logo_message_icon=(ImageView)inflatedView.findViewById(R.id.iv_chat_hotel_logo_message_icon);
        mMessageView = (ImageView) inflatedView.findViewById(R.id.message_icon);
        mMsgText = (EditText) inflatedView.findViewById(R.id.msg_edit_text);
        mMsgListView = (RecyclerView) inflatedView.findViewById(R.id.msg_listview);
        sendButton = (ImageView) inflatedView.findViewById(R.id.iv_send);
        chatInitView = inflatedView.findViewById(R.id.chat_init_layout);
        msgSendLayout = inflatedView.findViewById(R.id.msg_send_layout);
        topLayout = inflatedView.findViewById(R.id.top_layout);
        startChatButton = (TextView) inflatedView.findViewById(R.id.start_chat_button);
        firstNameEditText = (TextInputEditText) inflatedView.findViewById(R.id.first_name_edit_text);
        lastNameEditText = (TextInputEditText) inflatedView.findViewById(R.id.last_name_edit_text);
        mChatWelcomeText = (TextView) inflatedView.findViewById(R.id.chat_welcome_text);
        mLanguageSelectionView = (RecyclerView) inflatedView.findViewById(R.id.language_selection_list);
        ivAttachment = (ImageView) inflatedView.findViewById(R.id.iv_attachment);
        binding.ivAttachment.setOnClickListener(this);
        binding.attachmentLayout.setOnClickListener(this);
        binding.audioLayout.setOnClickListener(this);
        binding.ivAudioView.setOnClickListener(this);
        sync_text_view = inflatedView.findViewById(R.id.sync_text_view);
        dummyView = inflatedView.findViewById(R.id.dummy_view);
        mChatTitle = (TextView) inflatedView.findViewById(R.id.chat_us_title);
        mChatStartTimer = (TextView) inflatedView.findViewById(R.id.chat_start_timer);
        mChatInitParentLayout = (RelativeLayout) inflatedView.findViewById(R.id.chat_init_parent_view);
        mUsernameInputView = inflatedView.findViewById(R.id.username_input_view);
        mChatBotWebView = (AdvancedWebView) inflatedView.findViewById(R.id.chat_bot_web_view);
        mChatHotelLogo = (ImageView) inflatedView.findViewById(R.id.iv_chat_hotel_logo);
        message_icon_name = (TextView) inflatedView.findViewById(R.id.message_icon_name);
        chat_hotel_logo_name = (TextView) inflatedView.findViewById(R.id.chat_hotel_logo_name);
        tv_how_can_i_help_you = inflatedView.findViewById(R.id.tv_how_can_i_help_you);
        first_name_layout = (TextInputLayout) inflatedView.findViewById(R.id.first_name_layout);
        last_name_layout = (TextInputLayout) inflatedView.findViewById(R.id.last_name_layout);
        mChatStartTimerInside = (TextView) inflatedView.findViewById(R.id.tv_chat_timer);
        connecting_loader_view = inflatedView.findViewById(R.id.connecting_loader_view);

        roomNoEditText = (TextInputEditText) inflatedView.findViewById(R.id.room_no_edit_text);
        mRoomNumberLayout = (AccessiblityTextInputLayout) inflatedView.findViewById(R.id.room_number_layout);



        // The dummy send control goes through the same path as a normal send.
        binding.sendDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(v);
            }
        });


    }


    private void enableChatView() {
        ((RelativeLayout.LayoutParams)mChatInitParentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chatInitView.setVisibility(View.GONE);
        msgSendLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        mMsgListView.setVisibility(View.VISIBLE);
        mChatStartTimer.setVisibility(View.GONE);
        mChatStartTimer.setVisibility(View.GONE);

        try {
            final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // A new global layout listener is added on every call and is never removed here. The
            // callbacks can therefore run after the fragment is detached, which is why each branch
            // checks getActivity() first.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Keyboard is considered open when it covers more than 15% of the screen
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    final int screenHeight = rootView.getRootView().getHeight();
                    // The keyboard test works on pixel heights. For example, with a 2000 px root
                    // view the threshold is 300 px: a visible frame ending at 1200 gives a
                    // difference of 800, so the keyboard counts as open.
                    final int heightDiff = screenHeight - r.bottom;
                    if (heightDiff > screenHeight * 0.15) {
                        if (getActivity() == null) {
                            return;
                        }
                        dummyView.setVisibility(View.GONE);
                        try {
                            // The scroll target is the adapter's item count, taken when the
                            // keyboard opens, so the newest message stays in view above the
                            // keyboard.
                            int adpsz = chatAdapter.getItemCount();
                            scrollToPosition(adpsz);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        dummyView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Saves show a Save button and slide the form in. Otherwise the button reads OK and the
     * welcome text is shown.
     */
    private void enableChatInitView(boolean showStartButton) {
        initializeLanguageWheel();
        first_name_layout.setVisibility(View.VISIBLE);
        last_name_layout.setVisibility(View.VISIBLE);
        tv_how_can_i_help_you.setVisibility(View.VISIBLE);
        mChatStartTimer.setVisibility(View.GONE);
        mLanguageSelectionView.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams)mChatInitParentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chatInitView.setVisibility(View.VISIBLE);
        mChatInitParentLayout.setVisibility(View.GONE);
        mUsernameInputView.setVisibility(View.VISIBLE);
        mChatTitle.setVisibility(View.VISIBLE);
        startChatButton.setVisibility(View.GONE);
        firstNameEditText.setVisibility(View.VISIBLE);
        lastNameEditText.setVisibility(View.VISIBLE);
        // The placeholder string in the welcome title is replaced with the hotel name, which is
        // empty until it is set.
        String title = getString(R.string.welcome_to_live_chat).replace(getString(R.string.msg_replace_text), mHotelName);
        mChatTitle.setText(title);
        String titleButton;
        if (showStartButton) {
            titleButton = getString(R.string.save);
            mChatWelcomeText.setVisibility(View.GONE);
            chatInitView.startAnimation(inFromLeftAnimation());

        } else {
            titleButton = getString(R.string.ok);
            mChatWelcomeText.setVisibility(View.VISIBLE);
        }
        startChatButton.setText(titleButton);
        // Name fields are prefilled only when a username already exists.
        if (!TextUtils.isEmpty(mUsername)) {
            firstNameEditText.setText(mFirstName);
            lastNameEditText.setText(mLastName);
        }
        checkRoomNumberAvailability();
    }

    /**
     * clearMessage takes no group id. A new list instance replaces the static chatlist, and the
     * list is then rebuilt with isForce so the 30-minute check is skipped.
     */
    private void clearMessages() {
        DatabaseInitializer.clearMessage(AppDatabase.getAppDatabase(getActivity()));
        chatlist = new ArrayList<>();
        chatAdapter.clearAndAdd(chatlist);
        chatAdapter.notifyDataSetChanged();
        showEmptyMessageIfNeeded(true);
    }

}
