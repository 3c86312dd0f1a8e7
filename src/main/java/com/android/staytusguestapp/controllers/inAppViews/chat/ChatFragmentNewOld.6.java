package com.android.staytusguestapp.controllers.inAppViews.chat;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.network.ConnectionDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.bind.ChatFeed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.otherModels.Language;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.generalUtils.FileDirectoryPath;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.google.gson.JsonObject;
import com.iceteck.silicompressorr.SiliCompressor;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.mzelzoghbi.zgallery.ShareClickDelegate;
import com.zhihu.matisse.Matisse;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener,
        SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler,
        AdvancedWebView.Listener, ShareClickDelegate,
        HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler,
        HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {

    private ChatActivity hostActivity;
    private FragmentChatNewBinding binding;
    private ChatUser selectedUser;
    private RecyclerView mLanguageSelectionView;
    private TextView mChatStartTimer, mChatStartTimerInside;
    private View chatInitView;
    private String selectedLanguage;
    private ArrayList<String> startTextList;
    private CountDownTimer mCountDownTimer, mCountDownTimerInside;
    private boolean isUpdate;
    private String mGroupId;
    long docSize;
    private AdvancedWebView mChatBotWebView;
    private String mUsername, jid;
    private View connecting_loader_view;
    private SocketIOHandler socketIOHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChatBotWebView.onActivityResult(requestCode, resultCode, data);
        // Request 2341 is the plain file chooser. It returns either one URI in getData() or
        // several in getClipData(). Each file is uploaded in its own task.
        if (resultCode == Activity.RESULT_OK && requestCode == 2341) { //when the user choose file
            //if a file is selected
            try {
                // A single data URI wins: when it is present, any clip data is not read.
                if (data.getData() != null) {
                    Uri filePath = data.getData();
                    Log.d("MAS", "onActivityResult:" + data.getDataString());
                    // When the URI cannot be resolved to a real path, FileDirectoryPath is used to
                    // resolve it instead.
                    String path = getRealPathFromURI(filePath);
                    if (path == null) {
                        path = (new FileDirectoryPath().getAbsolutePath(getActivity(), filePath))
                                .toString();
                    }
                    List<String> imgPath = new ArrayList<>();
                    imgPath.add(path);
                    new
                            UploadImageToServer(imgPath).execute();
                } else if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri filePath = item.getUri();
                        Log.d("MAS", "onActivityResult:" + data.getDataString());
                        String path = getRealPathFromURI(filePath);
                        if (path == null) {
                            path = (new FileDirectoryPath().getAbsolutePath(getActivity(), filePath))
                                    .toString();
                        }
                        List<String> imgPath = new ArrayList<>();
                        imgPath.add(path);
                        new
                                UploadImageToServer(imgPath).execute();

                    }
                    Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The Matisse picker returns file paths, which all go to the server in one upload task.
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            Log.e("OnActivityResult ", "value:" + Matisse.obtainPathResult(data));
            List<String> imgPath = Matisse.obtainPathResult(data);
            new UploadImageToServer(imgPath).execute();
        } else if (requestCode == 1110 && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaFile> doc_file_paths = new ArrayList<>();
            doc_file_paths.addAll(data.getParcelableArrayListExtra("MEDIA_FILES"));
            for (MediaFile doc : doc_file_paths) {
                Log.d("MAS", "mediaFile:" + doc.getMimeType() + ":" + doc.getMediaType());
                try {
                    // getSize() is in bytes and the division makes it whole kilobytes, so docSize
                    // is a KB limit. For example, 5,243,904 bytes / 1024 = 5121, which is rejected
                    // when docSize is 5120. An oversized file shows a popup and only that file is
                    // skipped.
                    if ((doc.getSize() / 1024) > docSize) {
                        InformationPopUpForm
                                informationPopUpForm = new InformationPopUpForm("Error", "The file you are tying to send is too large.", null,
                                getString(R.string.ok));
                        InformationPopup informationPopup = InformationPopup.newInstance(getActivity(), informationPopUpForm);
                        informationPopup.show();
                        continue;
                    }
                } catch (Exception e) {

                }
                Uri path = doc.getUri();
                String filename = doc.getName();
                Log.d("MAS_path", "path:" + doc.getName());
                String ext = AppUtils.getExtension(filename);
                // With no extension in the name, the extension is taken from the URI's type
                // instead.
                if (TextUtils.isEmpty(ext)) {
                    ext = getMimeType(getActivity(), doc.getUri());
                }
                // Only these document types are saved. The first unsupported file shows a toast
                // and returns, so the files after it in the selection are not handled.
                if ("txt,pdf,doc,docx,xls,xlsx,rtf,ppt".contains(ext)) {
                    // The copy gets a generated unique name. The original display name is passed
                    // along separately.
                    String newName = generateUniqueFileName() + "." + ext;
                    FileInputStream fis = null;
                    try {
                        fis = (FileInputStream) getActivity().getContentResolver().openInputStream(path);
                        saveFile(fis, newName, null, doc.getName());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "File type not supported", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Returns a file extension without the dot, not a MIME type. Content URIs map the resolver's
     * MIME type to an extension, and other URIs use the path's suffix. The result may be null when
     * nothing is known.
     */
    public static String getMimeType(Context context, Uri uri) {
        String extension;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath()))
                    .toString());
        }
        return extension;
    }


    /**
     * Does nothing once detached. Otherwise it marks chat feedback as given on the host and queues
     * a userFeedback tracking record tagged "chat".
     */
    private void addTrackingItem() {
        if (getActivity() == null) {
            return;
        }
        hostActivity.setChatFeedBack(true);
        JsonObject data = new JsonObject();
        data.addProperty("type", "chat");
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.userFeedback, data,
                Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord, hostActivity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity stays null when the fragment is attached to any other activity.
        if (context instanceof ChatActivity) {
            hostActivity = (ChatActivity) context;
        }
    }

    /**
     * The chosen language code is stored first, then the chat starts with position -1, meaning no
     * preset start text.
     */
    private void showLanguageSelection() {
        Log.d("MAS", "onStartClick showLanguageSelection");
        LanguageList languageList = AppUtils.getLanguageList(getActivity());
        SearchableLanguageListDialog searchableListDialog = SearchableLanguageListDialog.newInstance(getActivity(), new ArrayList<>
                (languageList.getLanguageList()), new SearchableLanguageListDialog.LanguageSectionHandler() {
            @Override
            public void onLanguageSelection(Language item) {
                Log.d("MAS", "onLanguageSelection:" + item.getName());
                selectedLanguage = item.getCode();
                Log.d("MAS", "onLanguageSelection:" + selectedLanguage);
                onStartChatClick(-1);
                // isUpdate is set only by kickUserOutOfChat. The init view slides out once, on the
                // first start after a kick-out.
                if (isUpdate) {
                    isUpdate = false;
                    chatInitView.startAnimation(outToLeftAnimation());
                }
            }
        });
        searchableListDialog.show();
    }

    @Override
    public void onStartClick(View v) {
        Log.d("MAS", "onStartClick1");
        int itemPosition = mLanguageSelectionView.getChildLayoutPosition(v);
        Log.d("MAS", "onStartClick1:" + itemPosition);
        String startText = startTextList.get(itemPosition);
        Log.d("MAS", "onStartClick1:" + startText);
        // The "Select language" entry opens the language dialog instead of starting a chat.
        if (startText.equalsIgnoreCase("Select language")) {
            showLanguageSelection();
            return;
        }
        onStartChatClick(itemPosition);
        if (isUpdate) {
            isUpdate = false;
            chatInitView.startAnimation(outToLeftAnimation());
        }

    }

    /**
     * Ticks every second. When it reaches zero, availability is checked again.
     */
    private void initCounter(long callCenterTime) {
        mCountDownTimer = new CountDownTimer(callCenterTime, 1000) {

            @Override
            public void onTick(long millisSinceStartChat) {
                // The argument is the time left. For example, 3,725,000 ms shows as 01:02:05.
                mChatStartTimer.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisSinceStartChat), TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisSinceStartChat)),
                        TimeUnit.MILLISECONDS.toSeconds(millisSinceStartChat) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat))));
            }

            @Override
            public void onFinish() {
                checkChatAvailability();
            }
        }.start();
    }

    /**
     * Order matters. If chat is disabled or unavailable, the user is kicked out. If either window
     * time is missing, nothing happens. Outside the window, the user is kicked out. Within ten
     * minutes of closing, a countdown is shown.
     */
    private void chatAvailabilityCheckInside() {

        FeedResult feedResult = AppUtils.getFeedResult();
        ChatFeed chatView = feedResult.getChat();
        if (!feedResult.getIsChatEnabled()) {
            kickUserOutOfChat();
            return;
        } else if (!chatView.isChatAvailableNow()) {
            kickUserOutOfChat();
            return;
        }
        Calendar today = Calendar.getInstance();
        Calendar callCenterStart = chatView.getAvailableStartTime();
        Calendar callCenterClose = chatView.getAvailableEndTime();
        if (callCenterStart == null || callCenterClose == null) {
            return;
        }
        if (callCenterStart.getTimeInMillis() > today.getTimeInMillis() || callCenterClose.getTimeInMillis() < today.getTimeInMillis()) {
            kickUserOutOfChat();
            return;
        }
        long diff = (callCenterClose.getTimeInMillis() - today.getTimeInMillis());
        // Integer division truncates, so 599,999 ms left gives 9 minutes and starts the closing
        // countdown.
        int minutes = (int) (diff / 1000 / 60);
        if (minutes < 10) {
            mChatStartTimerInside.setVisibility(View.VISIBLE);
            initInsideCounter(diff);
        }

    }

    private void initInsideCounter(long callCenterTime) {
        mCountDownTimerInside = new CountDownTimer(callCenterTime, 1000) {

            @Override
            public void onTick(long millisSinceStartChat) {
                // Only minutes and seconds are shown, because this timer starts below ten minutes.
                // For example, 125,000 ms shows "02:05".
                mChatStartTimerInside.setText("Chat service closing in " + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisSinceStartChat)), TimeUnit.MILLISECONDS.toSeconds(millisSinceStartChat) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat))));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the guest is moved out of the chat the same way as a
                // failed availability check.
                kickUserOutOfChat();
            }
        }.start();
    }

    /**
     * The flag makes the next chat start slide the init view away again.
     */
    private void kickUserOutOfChat() {
        isUpdate = true;
        enableChatInitView(true);
    }

    @Override
    public void sendNotification(ArrayList<String> allUser, String msg, ArrayList<String> forcedList) {

        if (getActivity() == null) {
            return;
        }
        Log.d("MAS", "sendNotification called 2");
        String roomName = mUsername;
        String roomId = AppUtils.getRoomName();
        // The room number is appended unless the room id is empty, "area1" or "area2". For
        // example, a name with room 204 becomes "name (Room 204)".
        if (TextUtils.isEmpty(roomId) || roomId.equalsIgnoreCase("area1") || roomId.equalsIgnoreCase("area2")) {
            // keep the plain user name
        } else {
            roomName = roomName + " (" + "Room " + roomId + ")";
        }
        Log.d("MAS", "sendNotification called");
        ConnectionDelegate connectionDelegate = new ConnectionDelegate() {
            @Override
            public void onConnectionSuccess() {

            }

            @Override
            public void onConnectionFailure() {

            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader();
                    MaintenancePopup popup = MaintenancePopup.newInstance(ChatFragmentNewOld.this.getActivity());
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onConnectionFailure(String error) {
            }
        };
        // jid must be non-null here. It is lowercased before it is sent.
        ConnectionRetro.sendPushToHotelier(connectionDelegate, getActivity().getApplicationContext(), jid.toLowerCase(),
                AppUtils.getHotelId(), allUser, forcedList, roomName, msg, StayTusCacheUtils.getConnectionAuthorizationKey
                        (getActivity()));

    }

    @Override
    public void connectionClosedOnError() {
        if (getActivity() == null) {
            return;
        }
        // Socket callbacks can arrive off the main thread, so the view changes are posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkConnectivity();
                connecting_loader_view.setVisibility(View.VISIBLE);
            }
        });
        Log.d("MAS", "connectionClosedOnError****");
    }

    @Override
    public void onRoomDetailLoad(String roomId) {
        mGroupId = roomId;
    }

    @Override
    public void newUserAdded(ArrayList<String> userName, String roomId) {
        if (getActivity() == null) {
            return;
        }
        // Events for any other room are ignored. A null roomId is ignored too, because
        // equalsIgnoreCase(null) is false. selectedUser must already be set.
        if (selectedUser.getRoomId() == null || !selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            return;
        }
        ArrayList<String> list = selectedUser.getUserAddedListArray();
        if (list == null) {
            list = new ArrayList<>();
        }
        Log.d("MAS", "newUserAdded before add" + list.size());
        // Names are appended without a duplicate check, so a repeated event lists a user twice.
        for (String localRemove : userName) {
            list.add(localRemove);
        }
        selectedUser.setUserAddedListArray(list);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onUserRemoved(ArrayList<String> userName, final String roomId) {
        if (getActivity() == null) {
            return;
        }
        if (selectedUser.getRoomId() == null || roomId == null || !selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            return;
        }
        ArrayList<String> list = selectedUser.getUserAddedListArray();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (String localRemove : userName) {
            // remove(Object) drops only the first match, so a name added twice stays once.
            if (list.contains(localRemove)) {
                list.remove(localRemove);
            }
        }
        selectedUser.setUserAddedListArray(list);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkNonParticipanting();
            }
        });
    }

    @Override
    public void onRoomNameChange(final String newName, final String roomId) {
        Log.d("MAS", "onRoomNameChange 1");
        // An empty name is dropped before the room check. A detached fragment is checked last.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        Log.d("MAS", "onRoomNameChange 2");
        if (selectedUser.getRoomId() == null || roomId == null || !selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            return;
        }
        Log.d("MAS", "onRoomNameChange 3");
        if (getActivity() == null) {
            return;
        }
        // The user object and the label are both changed on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedUser.setName(newName);
                selectedUser.setNickname(newName);
                binding.userNameLabel.setText("" + newName);
            }
        });
        Log.d("MAS", "onRoomNameChange 4");
    }

    /**
     * Order: remember the room, load its history, refresh the list, then persist the room id for
     * this user.
     */
    @Override
    public void onRoomCreated(String roomId) {
        selectedUser.setRoomId(roomId);
        mGroupId = roomId;
        socketIOHandler.loadMoreMessage(roomId, null);
        updateList(true);
        DatabaseInitializer.updateUserRoom(AppDatabase.getAppDatabase(getActivity()),
                selectedUser);
    }

    @Override
    public void onRoomBlocked(String roomId) {

        if (selectedUser.getRoomId() == null || roomId == null || !selectedUser.getRoomId().equalsIgnoreCase
                (roomId)) {
            return;
        }
        // The blocked state is updated in the shared user list even when detached. Only the UI
        // refresh needs an activity.
        selectedUser.setHasBlocked(true);
        SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBlockUi();
            }
        });
    }

    @Override
    public void onUnRoomBlocked(final String roomId) {
        if (selectedUser.getRoomId() == null || roomId == null || !selectedUser.getRoomId().equalsIgnoreCase
                (roomId)) {
            return;
        }
        selectedUser.setHasBlocked(false);
        SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBlockUi();
            }
        });
    }

    /**
     * Android Q and later save through a content URI, and older versions save to a file. Failures
     * are only printed.
     */
    private void compressImage(String imageFileName, Chat chat, String imageURI) {
        try {
            Bitmap imageToSave = SiliCompressor.with(getActivity()).getCompressBitmap(imageURI, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("MAS", "handleStatusImage saveImageContentUri image1 :" + imageURI);
                chat = saveImageContentUri(imageToSave, imageFileName, chat);
            } else {
                chat = saveImage(imageToSave, imageFileName, chat);
                Log.d("MAS", "handleStatusImage saveImage image1: " + imageURI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The loader shows while a page loads and is dismissed when the page finishes or fails.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        ScreenUtils.showLoader(getActivity());
    }

    @Override
    public void onPageFinished(String url) {
        ScreenUtils.dismissLoader();

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        ScreenUtils.dismissLoader();
    }

    @Override
    public void onDestroy() {
        // The WebView is released, and the socket listener is cleared so socket events no longer
        // reach this destroyed fragment.
        mChatBotWebView.onDestroy();
        Log.d("MAS", "Chat page onDestroy");
        if (socketIOHandler != null) {
            socketIOHandler.setChatPageListener(null);
        }
        super.onDestroy();
    }

}
