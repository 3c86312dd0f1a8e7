package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.audioVisualizer.AudioRecordView;
import com.android.staytusguestapp.customViews.popups.ChatConnectingDialog;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ChatFragment class is for setting functionality for the views present in respective xml.
 * It guides the chat fragment.
 */
public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener, SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    private RelativeLayout mChatInitParentLayout;
    private View topLayout;
    private RecyclerView mMsgListView;
    private RecyclerView mLanguageSelectionView;
    private View inflatedView;
    private View chatInitView;
    private View dummyView;
    private EditText mMsgText;
    private TextView startChatButton;
    private TextView mChatWelcomeText;
    private TextView mChatTitle;
    private TextView mChatStartTimer;
    private TextView mChatStartTimerInside;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerInside;
    private ImageView mMessageView;
    private ImageView mChatHotelLogo;
    private ImageView ivAttachment;
    private ArrayList<String> startTextList;
    private int statusColor;
    private ImageView sendButton;
    private String mUsername;
    private String mFirstName;
    private String mLastName;
    private String mRoomNumber;
    /**
     * Starts empty and stays empty when there is no session token. Otherwise init sets it to the
     * selected user's room id.
     */
    private String mGroupId = "";
    public static ChatRecycleAdapter chatAdapter;
    public static RecyclerView.Adapter headerChatAdapter;
    private AdvancedWebView mChatBotWebView;
    private String mChatBotUrl;
    /**
     * Timer formats. Hours, minutes and seconds of 1, 2 and 5 render as 01:02:05. The inside
     * format shows minutes and seconds only.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    private static final String INSIDE_FORMAT = "%02d:%02d";
    private TextView chat_hotel_logo_name;
    private View tv_how_can_i_help_you;
    private TextView message_icon_name;
    public String mHotelName = "";
    private ImageView iv_chat_hotel_logo_message_icon;
    private String oldTextStatusSent, newTextStatusSending;
    private boolean typingStarted;

    private String replyMsgId;
    private boolean onHistoryLoading;
    private ScheduledExecutorService syncExecutor;
    private ScheduledFuture<?> syncSendTyping;
    private ScheduledFuture<?> syncMsgFuture;
    private AudioRecordView audioRecordView;
    private ProgressBar seekBarBg;
    private TextInputEditText firstNameEditText;
    private TextInputEditText lastNameEditText;
    private TextInputEditText roomNoEditText;
    private boolean isNotInit = false;
    private String currentUserId;

    /**
     * Static, so the list is shared by every instance and outlives the fragment view.
     */
    public static ArrayList<Chat> chatlist;
    private Chat mLastSentMessage;
    private long lastMsgReceived;

    private boolean isUpdate;
    private SynchronizeResult mSyncResult;
    private AccessiblityTextInputLayout mRoomNumberLayout;
    private boolean isRoomNumberEnabled;
    private final String SELECT_LANGUAGE = "Select language";
    private ArrayList<String> mSelectedList;
    private String selectedLanguage;
    private ChatActivity hostActivity;
    long docSize;

    private View msgSendLayout;
    private TextInputLayout first_name_layout, last_name_layout;
    private View sync_text_view;

    private RelativeLayout audioPauseLayout;
    private RelativeLayout audioPlayLayout;
    ActivityResultLauncher<Intent> groouInfoActivityResultLauncher;
    private String jid;
    private MediaPlayer mMediaPlayer;
    CountDownTimer mRecordCountDownTimer;
    private int newMsgCount;
    String recordedFileName;
    private MediaRecorder recorder;
    private ArrayList<Chat> searchChatList;
    private ChatUser selectedUser;
    private SocketIOHandler socketIOHandler;
    int mRecordCount = 0;
    /**
     * Default maximum recording time. init replaces it with the sync result's audio duration when
     * that is above zero.
     */
    int maxAudioTime = 120;

    boolean isPlaying = false;
    int currentPos = 0;

    // Starts the typing notifier when the first character is entered and widens the box for long text.
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (getActivity() == null) {
                return;
            }
            newTextStatusSending = s.toString();
            // The notifier starts only on the change that leaves exactly one non-space character
            // while not already typing. Later keystrokes rely on the running task. Clearing to
            // blanks resets the flag, which lets the task stop itself.
            if (!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() == 1 && !typingStarted) {
                typingStarted = true;
                initializeCallBack();
            } else if (s.toString().trim().length() == 0 && typingStarted) {
                typingStarted = false;
            }
            // Text longer than 20 characters switches to the rectangular background, and 20 or
            // fewer goes back to the default one.
            if (s.length() > 20) {
                binding.msgOuterBox.setBackgroundResource(R.drawable.send_msg_bg_rect);
            } else {
                binding.msgOuterBox.setBackgroundResource(R.drawable.send_msg_bg);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private final int IMAGE_SELECTOR = 1100;
    private final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    private final int FILE_REQUEST_CODE = 1110;
    private final int GUEST_REQUEST_CODE = 1220;
    private final int PICK_IMAGE = 2341;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    private Handler handler = new Handler();
    private Handler handlerPlay = new Handler();
    boolean isRecording = false;
    /**
     * Delay in milliseconds for the visualizer and seek bar loops. 40 ms gives about 25 updates a
     * second.
     */
    private int REPEAT_INTERVAL = 40;

    // Feeds the recorder's amplitude to the visualizer while recording.
    Runnable updateVisualizer = new Runnable() {
        @Override
        public void run() {
            // Reposts only while isRecording is true. Clearing the flag ends the loop on its next
            // tick. A null recorder feeds an amplitude of 0.
            if (isRecording) {
                int amplitude = recorder != null ? recorder.getMaxAmplitude() : 0;
                audioRecordView.update(amplitude);
                audioRecordView.invalidate();
                handler.postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    // Shows the playback position as a percentage of the duration.
    Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            int duration;
            int progress;
            // The duration must be above zero before dividing. Otherwise the progress is 0. For
            // example, position 30000 of duration 120000 gives 25.
            if (mMediaPlayer != null && (duration = mMediaPlayer.getDuration()) > 0) {
                progress = mMediaPlayer.getCurrentPosition() * 100 / duration;
            } else {
                progress = 0;
            }
            seekBarBg.setProgress(progress);
            // Reposts itself on handler without any condition, so it keeps running until removed
            // from handler, not handlerPlay.
            handler.postDelayed(this, REPEAT_INTERVAL);
        }
    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // An empty box passes an empty query to searchResult.
            if (binding.searchEditText.getText().length() > 0) {
                searchResult(binding.searchEditText.getText().toString());
            } else {
                searchResult("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
    };

    private int currentShownSearch = 0;

    private void sendTyping() {
        // Sends only when the text differs from what was last reported, ignoring case, so a
        // periodic tick with unchanged text sends nothing. An empty or null last value always
        // sends.
        if (TextUtils.isEmpty(oldTextStatusSent) || !oldTextStatusSent.equalsIgnoreCase(newTextStatusSending)) {
            oldTextStatusSent = newTextStatusSending;
            Log.d("MAS", "sendTyping: called");
            socketIOHandler.sendChatAction(ChatConstants.ChatAction.typing, mGroupId);
        }
    }
    public void initializeCallBack() {

        // Created lazily and reused, so every typing task shares one thread and runs in order.
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        // Only one repeating typing task may exist. The previous one is cancelled before a new one
        // is scheduled, so reentering the first character never stacks timers.
        if (syncSendTyping != null) {
            syncSendTyping.cancel(true);
        }

        // Runs at once and then every 3 seconds on the single background thread. When
        // typingStarted has gone false, the task cancels its own future, so the repeating send
        // stops within one period after the box is emptied.
        syncSendTyping = syncExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                if (typingStarted) {
                    sendTyping();
                } else {

                    if (syncSendTyping != null) {
                        syncSendTyping.cancel(true);
                    }
                }

            }
        }, 0, 3, TimeUnit.SECONDS);
    }
    public static ChatFragmentNewOld newInstance(){
        return new ChatFragmentNewOld();
    }
    private boolean isTrackingConnectingTime;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        // hostActivity must already be set before onCreate, or this throws.
        mHotelName = hostActivity.getConnectedHotelName();
    }

    public void adjustFontScale(Configuration configuration) {
        // Pins the font scale to 1 so system text size does not change this layout. Needs an
        // attached activity, so this must run no earlier than onCreate.
        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getActivity().getBaseContext().getResources().updateConfiguration(configuration, metrics);

            adjustDisplayScale(getResources().getConfiguration());
        }
    }

    public void adjustDisplayScale(Configuration configuration) {

        if (configuration != null) {
            // Any density of 485 dpi or more is set to 500. For example, 640 becomes 500 and 480
            // stays as it is.
            if (configuration.densityDpi >= 485) {
                configuration.densityDpi = 500;
            }
            DisplayMetrics mDm = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(mDm);
            mDm.scaledDensity = configuration.densityDpi * mDm.density;
            getResources().updateConfiguration(configuration, mDm);
        }

    }

    private ChatConnectingDialog mChatConnectingDialog;
    private View connecting_loader_view;

    private FragmentChatNewBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("MAS", "Chat page onCreateView");
         // Inflated without a parent container. The fragment manager attaches the root.
         binding = FragmentChatNewBinding.inflate(inflater);
        inflatedView = binding.getRoot();

        hostActivity.checkForStoragePermission(null);
        selectedUser = hostActivity.getSelectedUser();
        return inflatedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        init();
    }
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                // Returns false so the touched view still handles the event. The keyboard stays up
                // while the chat start view is visible.
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("MAS", "sendButton click hide keyboard 2");
                    if (chatInitView.getVisibility() == View.VISIBLE) {
                    } else {
                        AppUtils.hideSoftKeyboard(activity);
                    }
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mMsgListView.setLayoutManager(linearLayoutManager);
        mChatBotWebView.setVisibility(View.GONE);
        mLanguageSelectionView.setHasFixedSize(true);
        binding.searchEditText.addTextChangedListener(searchTextWatcher);
        binding.replyClose.setOnClickListener(this::onClick);
        binding.searchDownLayout.setOnClickListener(this::onClick);
        binding.searchUpLayout.setOnClickListener(this::onClick);
        binding.ivSearchDown.setOnClickListener(this::onClick);
        binding.ivSearchUp.setOnClickListener(this::onClick);

        binding.searchCancelText.setOnClickListener(this::onClick);
        binding.searchCancelText.setOnClickListener(this::onClick);
        binding.searchClearLayout.setOnClickListener(this::onClick);
        binding.ivSearchClear.setOnClickListener(this::onClick);

        LinearLayoutManager languageLayoutManager = new LinearLayoutManager(getActivity());
        mLanguageSelectionView.setLayoutManager(languageLayoutManager);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "sendButton click:" + mMsgText.getText());
                sendMessage(v);
            }
        });

        mSyncResult = AppUtils.getSyncResult(getActivity());
        // Replaces the shared static list each time the view is set up.
        chatlist = new ArrayList<>();
        String userLoginToken      = UserPreferences.getChatSessionId(getActivity());
        currentUserId             = SocketIOHandler.getCurrentChatId();

        // selectedUser must be non-null from here on. The token branch, setBlockUi,
        // checkNonParticipanting and the hotel id check all dereference it.
        if(selectedUser == null) selectedUser = hostActivity.getSelectedUser();
        // Without a chat session token no socket is created and the group id stays empty.
        // socketIOHandler then remains null for later calls.
        if (userLoginToken != null) {
            Log.d("MAS", "mSocket get Instace called1:"+userLoginToken);
            socketIOHandler = SocketIOHandler.getInstance(getActivity(),userLoginToken,false);
            mGroupId = selectedUser.getRoomId();

            mUsername = UserPreferences.getUserName(getActivity());
            mFirstName = UserPreferences.getFirstName(getActivity());
            mLastName = UserPreferences.getLastName(getActivity());

            checkSocketConnectivity();
        } else {
            mGroupId = "";

            mUsername = UserPreferences.getUserName(getActivity());
            mFirstName = UserPreferences.getFirstName(getActivity());
            mLastName = UserPreferences.getLastName(getActivity());
        }

        mRoomNumber = AppUtils.getSavedRoomNo(getActivity());
        if (!TextUtils.isEmpty(mRoomNumber)) {
            roomNoEditText.setText(mRoomNumber);
        } else {
            roomNoEditText.setText("");
        }
        setUserDetails();

        Log.d("updateList","updateList call 2");
        updateList(true);

        startChatButton.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this::onClick);
        binding.backLayout.setOnClickListener(this);
        mMsgText.addTextChangedListener(mTextWatcher);
        binding.topLayout.setOnClickListener(this::onClick);
        binding.userNameLabel.setOnClickListener(this::onClick);
        binding.nameLayout.setOnClickListener(this::onClick);
        binding.ivProfileImage.setOnClickListener(this::onClick);
        binding.moreLayout.setOnClickListener(this::onClick);
        binding.ivMore.setOnClickListener(this::onClick);
        binding.backLayout.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);
        binding.blockButton.setOnClickListener(this::onClick);
        binding.unblockButton.setOnClickListener(this::onClick);
        binding.acceptReplyButton.setOnClickListener(this::onClick);
        selectedLanguage = UserPreferences.getSelectedLang(getActivity());
        underlineText();

        binding.preferredLanguage.setOnClickListener(this::onClick);
        checkChatAvailability();

        setHotelLogo(mHotelName);
        firstNameEditText.addTextChangedListener(textWatcher);
        lastNameEditText.addTextChangedListener(textWatcher);

        // With no sync result, the field defaults stay in place.
        if (mSyncResult != null) {
            maxAudioTime = mSyncResult.getAudioDuration();
            docSize = mSyncResult.getMaxFileSize();
        }

        // Server values of zero or less fall back to 120 and to 15 * 1024 = 15360.
        if (maxAudioTime <= 0) maxAudioTime = 120;
        if (docSize <= 0) docSize = 15 * 1024;
        checkRoomNumberAvailability();

        if (hostActivity != null) hostActivity.checkNotification();

       // Staff are loaded only when the selected user has a hotel id.
       if (selectedUser.getHotelId() != null)
           SocketUserListUpdateHandler.getInstance(socketIOHandler,hostActivity)
                   .loadMoreStaff(selectedUser.getHotelId());

        checkNonParticipanting();
        createGrouInfoActivityResultLauncher();
        setBlockUi();
        getUserProfile();
    }

    /**
     * Disables typing, attachments and audio together, so a blocked or unaccepted chat cannot send
     * by any route.
     */
    private void enableMessageSending(boolean isEnable){
        binding.msgEditText.setEnabled(isEnable);
        binding.attachmentLayout.setEnabled(isEnable);
        binding.ivAttachment.setEnabled(isEnable);
        binding.audioLayout.setEnabled(isEnable);
        binding.ivAudioView.setEnabled(isEnable);
    }
    private void setBlockUi(){
        Log.d("MAS", "setBlockUi 1234:"+selectedUser.isHasBlockedByYou()+":"+selectedUser.isHasBlocked());

        // Block state applies only to private guest chats. The checks run in priority order: you
        // blocked them, then they blocked you, then not yet accepted. Sending is enabled only when
        // none of these hold.
        if(selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST){
            // Only here is the unblock button shown, since only the user who blocked can undo it.
            if (selectedUser.isHasBlockedByYou()) {
                binding.unblockView.setVisibility(View.VISIBLE);
                binding.dummyViewHide.setVisibility(View.VISIBLE);
                binding.blockView.setVisibility(View.GONE);
                binding.unblockButton.setVisibility(View.VISIBLE);
                binding.tvUnblockMessage.setText(getString(R.string.you_blocked_sender));
                enableMessageSending(false);
            }else if(selectedUser.isHasBlocked()){
                binding.unblockView.setVisibility(View.VISIBLE);
                binding.unblockButton.setVisibility(View.GONE);
                binding.dummyViewHide.setVisibility(View.VISIBLE);
                binding.blockView.setVisibility(View.GONE);
                enableMessageSending(false);
                binding.tvUnblockMessage.setText(getString(R.string.this_person_blocked));
            }else if(!selectedUser.isAccepted()){
                binding.unblockView.setVisibility(View.GONE);
                binding.dummyViewHide.setVisibility(View.VISIBLE);
                binding.blockView.setVisibility(View.VISIBLE);
                enableMessageSending(false);
            }else {
                binding.unblockView.setVisibility(View.GONE);
                binding.dummyViewHide.setVisibility(View.GONE);
                binding.blockView.setVisibility(View.GONE);
                enableMessageSending(true);
            }
        }
    }


    private void checkNonParticipanting(){
        // In a guest group, the send area shows only while the current chat id is in the
        // added-users list. A removed member sees the no-participant notice instead.
        if(selectedUser.getUserType() == Constants.UserType.GUEST_GROUP){
            if(selectedUser.getUserAddedListArray().contains(SocketIOHandler.getCurrentChatId())){
                binding.msgSendLayout.setVisibility(View.VISIBLE);
                binding.noMoreParticipant.setVisibility(View.GONE);
            }else{
                binding.noMoreParticipant.setVisibility(View.VISIBLE);
                binding.msgSendLayout.setVisibility(View.GONE);
            }
        }
    }



}
