package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.popups.ToastDialog;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.models.otherModels.Language;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.mzelzoghbi.zgallery.ShareClickDelegate;
import com.mzelzoghbi.zgallery.ZGallery;
import com.mzelzoghbi.zgallery.entities.ZColor;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener,
        SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler,
        StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate,
        HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler,
        HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    private FragmentChatNewBinding binding;

    private String mGroupId;
    private String mUsername;
    private String selectedLanguage;
    private String currentUserId;
    /**
     * Static, so the list and adapter are shared by every instance of this fragment and outlive
     * it.
     */
    public static ArrayList<Chat> chatlist;
    public static ChatRecycleAdapter chatAdapter;
    private ChatUser selectedUser;
    private SocketIOHandler socketIOHandler;
    private ArrayList<Chat> searchChatList;
    private int currentShownSearch = 0;
    private String replyMsgId;

    int mRecordCount = 0;
    int maxAudioTime = 2 * 60;

    String recordedFileName;

    private void onRecordingCompleted() {
        Log.d("MAS", "Recording stopped onRecording completed called:" + recordedFileName);
        File recordedFile = new File(recordedFileName);

        // A missing file stops here, before any database row or list entry is created.
        if (!recordedFile.exists()) {
            Toast.makeText(getActivity(), "File not saved", Toast.LENGTH_LONG).show();
            return;
        } else {
            Log.d("MAS", "Recording stopped file exist");
        }
        // selectedUser must be set by now; its id and type address the audio message.
        Chat chat = new Chat(currentUserId, selectedUser.getUserNewId(), "",
                ChatConstants.messageType_audio, true, null,
                new Date().getTime(), mGroupId,
                getString(R.string.sending), recordedFile.getPath(), recordedFileName, mUsername
                , selectedUser.getUserType());
        chat.setSentFromDevice(true);
        // A reply target is attached only while the reply bar is showing and an id is set, so a
        // hidden bar never sends a stale reply.
        if (binding.replyLayout.getVisibility()==View.VISIBLE && !TextUtils.isEmpty(replyMsgId)){
            chat.setReplyToMsgId(replyMsgId);
        }
        // The local insert comes first because its returned id becomes the message id, which the
        // upload and the adapter row then share.
        long msgId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()),
                chat, -1);
        chat.setMessageId(msgId);
        String serverImagePath = recordedFileName;
        String fileType = AppUtils.getAttachmentType(serverImagePath);
        Chat messageObj = chat;
        getUploadUrl(recordedFileName, recordedFile, chat, fileType, 0);
        if (getActivity() != null) {
            // Adapter changes must run on the UI thread; the index returned by add is the row
            // scrolled to.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null) {
                        int index = chatAdapter.add(messageObj);
                        Log.d("notifyDataSetChanged", "notifyDataSetChanged 9");
                        chatAdapter.notifyDataSetChanged();
                        scrollToPosition(index);
                    }
                }
            });
        }
    }


    public static boolean isImageFile(String path) {
        // The MIME type is guessed from the file name's extension only; an unknown extension gives
        // null and therefore false.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    CountDownTimer mRecordCountDownTimer;

    private void setRecordTiming() {
        mRecordCount = 0;
        // Long.MAX_VALUE makes this a count-up timer: onFinish is never reached in practice, so it
        // ticks once a second until cancelled.
        mRecordCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                mRecordCount++;
                Integer r = new Integer(mRecordCount);
                long i = r.longValue();
                // maxAudioTime is in one-second ticks, so 120 means two minutes; pauseRecording is
                // called on every tick at or past that count, not just once.
                if (i >= maxAudioTime) {
                    pauseRecording();
                }
                // Seconds are reduced mod 60 only once a minute is reached, e.g. 75 ticks shows
                // "1:15" and 42 ticks shows "0:42".
                long min = i / 60;

                if (min >= 1) {
                    i %= 60;
                }

                binding.tvAudioTime.setText(String.format("%d:%02d", min, i));
            }

            public void onFinish() {
            }
        }.start();
    }

    private String getAudioFileName() {
        return getActivity().getExternalCacheDir().getAbsolutePath() + "/" + generateUniqueFileName() + ".mp3";
    }

    private void underlineText() {
        // The preferred-language line is shown only when chatting with a guest.
        if (selectedUser.getUserType()!= Constants.UserType.GUEST){
            binding.preferredLanguage.setVisibility(View.GONE);
            return;
        }
        binding.preferredLanguage.setVisibility(View.VISIBLE);
        // No stored language falls back to "en" for the lookup.
        if (TextUtils.isEmpty(selectedLanguage)) {
            selectedLanguage = "en";
        }
        LanguageList languagelistresponse = AppUtils.getLanguageList(getActivity());
        List<Language> languageList = new ArrayList<>();
        if (languagelistresponse != null)
            languageList = languagelistresponse.getLanguageList();

        Language language = new Language();
        language.setCode(selectedLanguage);
        // The probe Language carries only the code, so the match depends on Language.equals; with
        // no match the name stays empty.
        int pos = languageList.indexOf(language);
        String languageName = "";
        if (pos != -1) {
            language = languageList.get(pos);
            languageName += language.getName();
        }

        String text = getString(R.string.preferred_chat_language) + " " + languageName;
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F4BB63"));
            }
        };

        // With an empty name, indexOf returns 0 and the whole label gets the span; otherwise the
        // colour starts at the first occurrence of the name.
        int startIndexOfEmail = text.indexOf(languageName);
        ss.setSpan(clickableSpan, startIndexOfEmail, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.preferredLanguage.setText(ss);
        binding.preferredLanguage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.preferredLanguage.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Runs off the main thread; each path is handled on its own, so one list can mix videos and
     * images.
     */
    private class UploadImageToServer extends AsyncTask<Void, Void, Void> {
        List<String> selectedImages;

        public UploadImageToServer(List<String> images) {
            super();
            this.selectedImages = images;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (String selectedImagePath : selectedImages) {

                if (isVideoFile(selectedImagePath)) {
                    Log.d("MAS", "handleStatusImage onActivityResult video");
                    File fl = new File(selectedImagePath);
                    compressVideo(selectedImagePath);
                    // Size is read after compressVideo returns and is converted to KB for the log.
                    double fileSize = fl.length();
                    double orginalSize = fileSize / 1024;
                    Log.d("MAS", "handleStatusImage onActivityResult orginal size:" + orginalSize);
                } else if (isImageFile(selectedImagePath)) {
                    Log.d("MAS", "handleStatusImage onActivityResult image");
                    File file = new File(selectedImagePath);
                    double orginalSizeKb = file.length() / 1024.0;
                    Log.d("MAS", "handleStatusImage orginal size:" + orginalSizeKb);
                    String imageFileName1 = generateUniqueFileName() + ".png";

                    // Images above 300 KB are compressed into a new uniquely named .png; smaller
                    // ones are decoded and saved unchanged.
                    if (orginalSizeKb > 300) {
                        compressImage(imageFileName1, null, selectedImagePath);
                    } else {
                        Bitmap selectedImage1 = BitmapFactory.decodeFile(selectedImagePath);
                        // From Android 10 (Q) the image is saved through a content URI; older
                        // versions use the file-based save.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.d("MAS", "handleStatusImage saveImageContentUri image1 :" + selectedImagePath);
                            saveImageContentUri(selectedImage1, imageFileName1, null);
                        } else {
                            saveImage(selectedImage1, imageFileName1, null);
                            Log.d("MAS", "handleStatusImage saveImage image1: " + selectedImagePath);
                        }
                    }

                } else {

                    File file = new File(selectedImagePath);
                    double orginalSizeKb = file.length() / 1024.0;
                    Log.d("MAS", "handleStatusImage orginal size:" + orginalSizeKb);
                    String imageFileName = generateUniqueFileName() + ".png";

                    if (orginalSizeKb > 300) {
                        compressImage(imageFileName, null, selectedImagePath);
                    } else {
                        Bitmap selectedImage = BitmapFactory.decodeFile(selectedImagePath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.d("MAS", "handleStatusImage saveImageContentUri image1 :" + selectedImagePath);
                            saveImageContentUri(selectedImage, imageFileName, null);
                        } else {
                            saveImage(selectedImage, imageFileName, null);
                            Log.d("MAS", "handleStatusImage saveImage image1: " + selectedImagePath);
                        }
                    }
                }
            }
            return null;
        }
    }

    private class FetchImageDBData extends AsyncTask<Void, Void, Void> {
        long msgId;
        private List<Chat> imageList;
        private List<Chat> videoList;

        public FetchImageDBData(long msgId) {
            super();
            this.msgId = msgId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                imageList = DatabaseInitializer.getSavedMessageListByType(AppDatabase.getAppDatabase(getActivity()),
                        mGroupId, ChatConstants.messageType_photo);
                videoList = DatabaseInitializer.getSavedMessageListByType(AppDatabase.getAppDatabase(getActivity()),
                        mGroupId, ChatConstants.messageType_video);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The fragment may have been detached while the query ran; without an activity there
            // is nothing to show the gallery on.
            if (getActivity() == null) return;
            // Videos are appended after photos, so the gallery shows all photos first and then all
            // videos.
            if (videoList != null)
                imageList.addAll(videoList);
            ArrayList<String> imageUrlList = new ArrayList<>();

            for (int i = 0; i < imageList.size(); i++) {
                Chat chat = imageList.get(i);
                Log.d("MAS1", "chat:" + chat);
                // Source order per item: local file path, then the saved copy if a file with that
                // name exists, then the server path.
                if (!TextUtils.isEmpty(chat.getFilePath())) {
                    imageUrlList.add(chat.getFilePath());
                } else {
                    String savedPath = getSavedPath(chat.getFileName());
                    File f = new File(chat.getFileName());
                    if (f.exists())
                        imageUrlList.add(savedPath);
                    else
                        imageUrlList.add(chat.getServerSavedPath());
                }
            }
            // A Chat holding only the message id is used as a probe, so finding it relies on
            // Chat.equals; no match opens at the first item.
            Chat chat = new Chat();
            chat.setMessageId(msgId);
            int pos = imageList.indexOf(chat);
            if (pos == -1)
                pos = 0;

            ZGallery.with(getActivity(), imageUrlList)
                    .setToolbarTitleColor(ZColor.WHITE)
                    .setGalleryBackgroundColor(ZColor.WHITE)
                    .setToolbarColorResId(R.color.colorPrimary)
                    .setTitle("Gallery")
                    .setSelectedImgPosition(pos)
                    .show();

            ZGallery.setShareClickDelegate(ChatFragmentNewOld.this);
        }
    }


    private class xmppInitializer extends AsyncTask<Void, Void, Void> {
        private String server;
        private String sessionId;

        @Override
        protected Void doInBackground(Void... voids) {
            if (getActivity() == null) return null;
            // The session id is read on the background thread; an empty one shows a connection
            // error and no socket is created.
            sessionId = UserPreferences.getChatSessionId(getActivity());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getActivity() == null) return;
            Log.d("MAS", "onPostExecute sessionId:" + sessionId);
            if (TextUtils.isEmpty(sessionId)) {
                ToastDialog.newInstance(getActivity(), null,
                        getString(R.string.connection_error_try));
                return;
            }
            // The socket is set up only when a username is known; this fragment then receives its
            // chat events.
            if (!TextUtils.isEmpty(mUsername)) {
                Log.d("MAS", "mSocket get Instace called2:" + sessionId);
                socketIOHandler = SocketIOHandler.getInstance(getActivity(), sessionId, false);
                socketIOHandler.setChatPageListener(ChatFragmentNewOld.this);
                // The room is taken from the selected user and the list reloaded when no group is
                // set or at most one message is loaded.
                if (TextUtils.isEmpty(mGroupId) || chatlist == null || chatlist.size() <= 1) {
                    mGroupId = selectedUser.getRoomId();
                    updateList(true);
                }
            }
        }
    }

    public void onRestoreTabFragmentInstance(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onSaveTabFragmentInstance(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason reason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason reason) {

    }

    @Override
    public void onMessageDelete(String msgId) {
    }

    @Override
    public void onJoined(boolean isSuccess) {

    }

    @Override
    public void onLoadDocumentClick(int position, String path) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }


    @Override
    public void onCopy(Chat chat) {

    }

    @Override
    public void onShareText(Chat chat) {

    }

    @Override
    public void onRoomChange(String newRoom, String roomId) {

    }


    private void setSeenMsg() {

    }

    private void markRead(Chat chat) {

    }

    private void showSyncing(boolean status) {

    }


    private void searchResult(String text) {
        // Both query and message text are lowercased, so matching ignores case; messages without
        // text never match.
        text = text.toLowerCase();
        searchChatList = new ArrayList<>();
        // A null chat list leaves the results empty, which falls through to "No search results".
        if (chatlist != null)
            for (Chat chat : chatlist) {
                if (chat.getMsg() != null && chat.getMsg().toLowerCase().contains(text)) {
                    searchChatList.add(chat);
                }
            }

        setSearchResult(text);
    }

    private void setSearchResult(String text) {
        if (!TextUtils.isEmpty(text) && searchChatList.size() > 0) {
            // A new search always starts at the first hit, so the up arrow starts greyed.
            currentShownSearch = 0;
            if (chatAdapter != null) {
                chatAdapter.setSearchText(text);
                chatAdapter.notifyDataSetChanged();
            }
            moveSearchResult();
            binding.ivSearchUp.setColorFilter(Color.GRAY);
            binding.ivSearchDown.setColorFilter(Color.WHITE);
        } else {
            binding.tvSearchResult.setText("No search results");
            binding.ivSearchUp.setColorFilter(Color.GRAY);
            binding.ivSearchDown.setColorFilter(Color.GRAY);
        }
    }

    private void moveSearchResult() {
        // The counter is shown 1-based, e.g. index 0 of 5 reads "1 of 5 search results".
        binding.tvSearchResult.setText((currentShownSearch + 1) + " of " + searchChatList.size() + " search results");
        // The hit is found again in the full list by equality; if it is gone, the view does not
        // scroll.
        int pos = chatlist.indexOf(searchChatList.get(currentShownSearch));
        if (pos != -1) {
            scrollToPosition(pos);
        }
    }

    private void onSearchUpClick() {
        if (searchChatList == null || searchChatList.size() == 0) return;
        // Moving stops at the first hit; the arrows are greyed at whichever end is reached.
        if (currentShownSearch > 0) {
            currentShownSearch--;
            moveSearchResult();
            if (currentShownSearch == 0)
                binding.ivSearchUp.setColorFilter(Color.GRAY);
            else
                binding.ivSearchUp.setColorFilter(Color.WHITE);

            if (currentShownSearch == searchChatList.size() - 1)
                binding.ivSearchDown.setColorFilter(Color.GRAY);
            else
                binding.ivSearchDown.setColorFilter(Color.WHITE);

        }
    }

    private void onSearchDownClick() {
        if (searchChatList == null || searchChatList.size() == 0) return;
        // Moving stops at the last hit, where the down arrow is greyed.
        if (currentShownSearch < searchChatList.size() - 1) {
            currentShownSearch++;
            moveSearchResult();
            if (currentShownSearch == searchChatList.size() - 1)
                binding.ivSearchDown.setColorFilter(Color.GRAY);
            else
                binding.ivSearchDown.setColorFilter(Color.WHITE);

            if (currentShownSearch == 0)
                binding.ivSearchUp.setColorFilter(Color.GRAY);
            else
                binding.ivSearchUp.setColorFilter(Color.WHITE);
        }
    }

}
