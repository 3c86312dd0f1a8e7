/*
 * Drives one conversation screen for the ChatUser that the host ChatActivity selects. Saved
 * messages are read from the local database on a worker thread into the static chatlist, sorted,
 * and shown through a new ChatRecycleAdapter; group and private-guest chats put a header adapter
 * in front of it. Outgoing text, photos, documents, voice notes and videos are stored locally
 * first, added to the adapter, then sent or uploaded through SocketIOHandler. Socket callbacks are
 * posted to the UI thread before they touch views. onAttach must set hostActivity before onCreate
 * runs, and findViews must run before init.
 */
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
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// imports added from the merged pieces
import android.os.Looper;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import androidx.recyclerview.widget.ConcatAdapter;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.models.bind.ChatFeed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import com.google.gson.Gson;
import java.util.Locale;
import android.graphics.Color;
import android.os.Build;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.sockets.Status;
import com.android.staytusguestapp.utils.chatUtils.GifSizeFilter;
import com.android.staytusguestapp.utils.chatUtils.MyGlideEngine;
import com.android.staytusguestapp.utils.chatUtils.TranslatorUtils;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AbsListView;
import android.widget.AdapterView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.android.staytusguestapp.utils.chatUtils.LanguageSpecificUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import org.apache.commons.io.FilenameUtils;
import android.content.ClipData;
import android.webkit.MimeTypeMap;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog;
import com.android.staytusguestapp.delegates.network.ConnectionDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.otherModels.Language;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.FileDirectoryPath;
import com.google.gson.JsonObject;
import com.iceteck.silicompressorr.SiliCompressor;
import com.jaiselrahman.filepicker.model.MediaFile;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import com.android.staytusguestapp.models.sockets.UploadUrl;
import com.android.staytusguestapp.utils.Staytus;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.squareup.picasso.Picasso;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import org.apache.commons.lang3.RandomStringUtils;
import android.database.Cursor;
import android.webkit.URLUtil;
import androidx.core.content.FileProvider;
import com.android.staytusguestapp.io.ApiClient;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.signature.ObjectKey;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.util.Objects;
import okhttp3.ResponseBody;
import org.apache.commons.io.IOUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.drawable.Drawable;
import android.view.Window;
import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.sockets.Room;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.user.ChatUserProfileResponse;
import com.android.staytusguestapp.utils.chatUtils.VideoUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import com.android.staytusguestapp.customViews.popups.ToastDialog;
import com.mzelzoghbi.zgallery.ZGallery;
import com.mzelzoghbi.zgallery.entities.ZColor;
import java.net.URLConnection;


/**
 * ChatFragment class is for setting functionality for the views present in respective xml.
 * It guides the chat fragment.
 */
public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener, SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    /**
     * Parent of the availability message and timer. disableChatView shows it, while enableChatBot
     * and enableChatInitView hide it after adding an ALIGN_PARENT_TOP rule to its layout params.
     */
    private RelativeLayout mChatInitParentLayout;
    private View topLayout;
    private RecyclerView mMsgListView;
    private RecyclerView mLanguageSelectionView;
    private View inflatedView;
    private View chatInitView;
    private View dummyView;
    /**
     * Message input box. findViews fills it with preSendingText, and mTextWatcher watches it to
     * drive the typing notifier and to switch the box background.
     */
    private EditText mMsgText;
    /**
     * Only newInstance(String) sets this. findViews copies it into the message box, so a plain
     * newInstance() leaves it null, which the EditText shows as empty text.
     */
    private String preSendingText;
    private TextView startChatButton;
    private TextView mChatWelcomeText;
    private TextView mChatTitle;
    private TextView mChatStartTimer;
    private TextView mChatStartTimerInside;
    /**
     * Counts down to the moment chat opens and shows hh:mm:ss in mChatStartTimer. When it finishes
     * it reruns checkChatAvailability. onPause cancels it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Closing countdown shown inside the chat when fewer than ten minutes remain. When it finishes
     * it calls kickUserOutOfChat. onPause cancels it.
     */
    private CountDownTimer mCountDownTimerInside;
    private ImageView mMessageView;
    private ImageView mChatHotelLogo;
    private ImageView ivAttachment;
    /**
     * Labels of the language rows. Each index matches the code at the same index of mSelectedList,
     * and initializeLanguageWheel appends a final "Select language" row that has no code of its
     * own.
     */
    private ArrayList<String> startTextList;
    /**
     * Holds the status-bar colour that updateStatusBarColor replaced.
     */
    private int statusColor;
    private ImageView sendButton;
    private String mUsername;
    private String mFirstName;
    private String mLastName;
    private String mRoomNumber;
    /**
     * Room id under which messages are stored, loaded and sent. init and sendMessage take it from
     * selectedUser, and onRoomDetailLoad, onRoomCreated and xmppInitializer replace it. It stays
     * empty when there is no chat session token.
     */
    private String mGroupId = "";
    /**
     * Static, so every instance of this fragment shares one adapter, and other classes can reach
     * it through the class.
     *
     * Static, so it is shared by every instance of this fragment and outlives any one view.
     * The background callbacks below reach it from other threads and post their updates to the
     * UI thread.
     *
     * Static, so one adapter is shared by every instance of this fragment.
     *
     * Static, so the adapter is shared by every instance of this class; it is null-checked before
     * each use.
     */
    public static ChatRecycleAdapter chatAdapter;
    /**
     * Header rows placed in front of chatAdapter in a ConcatAdapter for group and private-guest
     * chats. It is rebuilt with the message adapter, and getUserProfile casts it to
     * HeaderGuestPrivateChatAdapter to refresh the user. Being static, it is shared by every
     * instance of the fragment.
     */
    public static RecyclerView.Adapter headerChatAdapter;
    /**
     * Chat-bot page. init and checkChatAvailability hide it, and enableChatBotWebview shows it.
     * The fragment forwards onResume, onPause, onDestroy and onActivityResult to it.
     */
    private AdvancedWebView mChatBotWebView;
    /**
     * checkChatAvailability resets it to "". When it is non-empty, onStartChatClick opens the
     * chat-bot page instead of the live chat.
     */
    private String mChatBotUrl;
    private static final String FORMAT = "%02d:%02d:%02d";
    private static final String INSIDE_FORMAT = "%02d:%02d";
    private TextView chat_hotel_logo_name;
    private View tv_how_can_i_help_you;
    private TextView message_icon_name;
    public String mHotelName = "";
    private ImageView iv_chat_hotel_logo_message_icon;
    /**
     * sendTyping compares the text last reported to the server with the current text, so the
     * periodic task emits a typing action only after the box content changes.
     */
    private String oldTextStatusSent, newTextStatusSending;
    /**
     * True from the first non-blank character until the box becomes blank. The repeating task
     * started by initializeCallBack keeps reporting typing while this is true and cancels itself
     * once it turns false.
     */
    private boolean typingStarted;

    /**
     * Stanza id of the message being replied to, set by onReply. Outgoing messages get it only
     * while replyLayout is visible. The close button, clearReplyView and sendMessage clear it.
     */
    private String replyMsgId;
    /**
     * Mirrors the state of the syncing indicator: showUpdatingView sets it to true for VISIBLE and
     * false otherwise.
     */
    private boolean onHistoryLoading;
    /**
     * Single-thread scheduler that initializeCallBack creates on first use. It runs the typing
     * task off the UI thread, and onDestroy shuts it down.
     */
    private ScheduledExecutorService syncExecutor;
    /**
     * Handle of the repeating typing task. It is cancelled before a new task is scheduled, so at
     * most one task runs at a time.
     */
    private ScheduledFuture<?> syncSendTyping;
    private ScheduledFuture<?> syncMsgFuture;
    /**
     * Amplitude visualizer that updateVisualizer feeds while a voice note is recorded.
     */
    private AudioRecordView audioRecordView;
    /**
     * Progress from 0 to 100 for playback of the recorded voice note, updated by updateSeekBar.
     */
    private ProgressBar seekBarBg;
    private TextInputEditText firstNameEditText;
    private TextInputEditText lastNameEditText;
    private TextInputEditText roomNoEditText;
    /**
     * False during the first onResume, which init has already covered by loading history. After
     * that first pass it is true, so every later onResume asks the socket for history again.
     */
    private boolean isNotInit = false;
    /**
     * Sender id written into every outgoing Chat. init reads it from
     * SocketIOHandler.getCurrentChatId().
     */
    private String currentUserId;

    //chatList used to load stored chat messages
    /**
     * Static, so the list is shared by every instance and outlives the fragment view.
     *
     * These statics are shared by every instance of this fragment. Replacing the adapter here
     * affects all of them.
     *
     * Static, so the list and adapter are shared by every instance of this fragment and outlive
     * it.
     */
    public static ArrayList<Chat> chatlist;
    /**
     * Most recent text message sent from this screen. onError compares a failed text against it to
     * mark that message failed, and deleteTempMessage uses its time to find the stored row.
     */
    private Chat mLastSentMessage;
    private long lastMsgReceived;

    /**
     * Set by kickUserOutOfChat. The next language choice plays the slide-out animation on the init
     * view and clears it.
     */
    private boolean isUpdate;
    /**
     * Sync data read in init. It supplies the maximum voice-note length and the maximum document
     * size.
     */
    private SynchronizeResult mSyncResult;
    private AccessiblityTextInputLayout mRoomNumberLayout;
    /**
     * Read from the hotel configuration by checkRoomNumberAvailability. It controls whether the
     * room-number field is shown and whether validateRoomNumber does anything.
     */
    private boolean isRoomNumberEnabled;
    private final String SELECT_LANGUAGE = "Select language";
    /**
     * Language codes parallel to startTextList, rebuilt by every getInputLanguages call.
     * getTranslatedStartChatText and onStartChatClick rely on the two lists sharing indices.
     */
    private ArrayList<String> mSelectedList;
    /**
     * Language code for the chat. init loads it from preferences, underlineText defaults it to
     * "en" for guest chats, and initializeLanguageWheel clears it when it is not among the listed
     * keyboard languages.
     */
    private String selectedLanguage;
    /**
     * Set in onAttach only when the context is a ChatActivity. onCreate and onCreateView call it
     * without a null check, so this fragment must be attached to that activity.
     */
    private ChatActivity hostActivity;
    /**
     * Document size limit. The picked file's size divided by 1024 is compared with it, so with the
     * default of 15 * 1024 = 15360 a file is refused once its size reaches 15361 * 1024.
     */
    long docSize;

    private View msgSendLayout;
    private TextInputLayout first_name_layout, last_name_layout;
    private View sync_text_view;

    /**
     * Pause and play buttons of the voice-note panel. Exactly one of the two is made visible at a
     * time.
     */
    private RelativeLayout audioPauseLayout;
    private RelativeLayout audioPlayLayout;
    /**
     * Launcher for the user or group info page. createGrouInfoActivityResultLauncher registers it
     * during init, and loadGuestDetailPage launches it. Its result replaces selectedUser.
     */
    ActivityResultLauncher<Intent> groouInfoActivityResultLauncher;
    private String jid;
    /**
     * Created on demand by playAudio. It is set to null on playback completion, in onPause and in
     * stopRecording(boolean), so the next playback after any of those builds a new player.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Counts recorded seconds. setRecordTiming starts it, and stopRecording() cancels it.
     */
    CountDownTimer mRecordCountDownTimer;
    private int newMsgCount;
    /**
     * Full path of the current voice note inside the external cache directory. It is used to play
     * it back, to name the upload and to build the audio message.
     */
    String recordedFileName;
    private MediaRecorder recorder;
    /**
     * Messages that match the current search text, kept in chatlist order. currentShownSearch
     * points into it.
     */
    private ArrayList<Chat> searchChatList;
    /**
     * Conversation partner or room shown on this screen. The host activity supplies it, and the
     * info page result replaces it. Its type decides the header, scrolling, block UI and
     * participation checks.
     */
    private ChatUser selectedUser;
    /**
     * Shared socket wrapper from SocketIOHandler.getInstance. It stays null when init finds no
     * session token, until xmppInitializer sets it.
     */
    private SocketIOHandler socketIOHandler;
    /**
     * Seconds recorded so far. setRecordTiming resets it and increments it once per tick.
     */
    int mRecordCount = 0;
    /**
     * Longest voice note in seconds. The sync result overrides it only with a positive value;
     * otherwise it is 120.
     */
    int maxAudioTime = 120;

    /**
     * True once the current player has a data source and has been prepared, so playAudio only
     * seeks and restarts it instead of loading the file again.
     */
    boolean isPlaying = false;
    /**
     * Playback position in milliseconds. pauseAudio saves it and playAudio seeks back to it, so a
     * paused voice note resumes where it stopped.
     */
    int currentPos = 0;

    // Starts the typing notifier when the first character is entered and widens the box for long text.
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (getActivity() == null) {
                return;
            }
            newTextStatusSending = s.toString();
            // The notifier starts only when the trimmed text is exactly one character and none is
            // running. Typing "h" into an empty box starts it; pasting "hello" into an empty box
            // does not, because the trimmed length is 5. Once the box is blank again, the next
            // first character restarts it.
            if (!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() == 1 && !typingStarted) {
                typingStarted = true;
                initializeCallBack();
            } else if (s.toString().trim().length() == 0 && typingStarted) {
                typingStarted = false;
            }
            // The raw length counts spaces, so 21 characters of any kind switch the box to the
            // rectangular background, and 20 or fewer switch it back.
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

    /**
     * Request code for Matisse image selection (camera or gallery). onActivityResult routes it to
     * UploadImageToServer.
     */
    private final int IMAGE_SELECTOR = 1100;
    private final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    /**
     * Request code for the document picker. onActivityResult checks each result for size and
     * extension, then copies it with saveFile.
     */
    private final int FILE_REQUEST_CODE = 1110;
    private final int GUEST_REQUEST_CODE = 1220;
    /**
     * Request code for the system image picker or the ACTION_PICK gallery. onActivityResult reads
     * either a single data Uri or ClipData items.
     */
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

    /**
     * Created on the thread that builds the fragment. updateVisualizer and updateSeekBar post
     * themselves on it again and again.
     */
    private Handler handler = new Handler();
    private Handler handlerPlay = new Handler();
    boolean isRecording = false;
    /**
     * Delay in milliseconds between visualizer and seek-bar updates, which is about 25 updates a
     * second.
     */
    private int REPEAT_INTERVAL = 40;

    // Feeds the recorder's amplitude to the visualizer while recording.
    Runnable updateVisualizer = new Runnable() {
        @Override
        public void run() {
            // The loop stops on its own once isRecording is false. stopRecording also removes the
            // pending post, so no update runs after the recorder is released.
            if (isRecording) {
                // A released recorder is null, so the visualizer gets 0 instead of reading from
                // it.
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
            // The duration is read once into a local and must be positive before dividing. For
            // example, a position of 30000 ms in a duration of 120000 ms gives 30000 * 100 /
            // 120000 = 25. Without a player the bar drops to 0.
            if (mMediaPlayer != null && (duration = mMediaPlayer.getDuration()) > 0) {
                progress = mMediaPlayer.getCurrentPosition() * 100 / duration;
            } else {
                progress = 0;
            }
            seekBarBg.setProgress(progress);
            // The runnable posts itself again every 40 ms; pauseRecording removes it.
            handler.postDelayed(this, REPEAT_INTERVAL);
        }
    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Every text change searches the whole chatlist again. An empty box passes "", which
            // setSearchResult shows as no results.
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

    /**
     * Index of the highlighted match in searchChatList, kept between 0 and size - 1 by the up and
     * down handlers.
     */
    private int currentShownSearch = 0;

    private void sendTyping() {
        // Emits only when the text differs, ignoring case, from what was last reported. If "Hel"
        // was sent and the box still says "Hel" three seconds later, nothing is sent; "Hell" is
        // sent.
        if (TextUtils.isEmpty(oldTextStatusSent) || !oldTextStatusSent.equalsIgnoreCase(newTextStatusSending)) {
            oldTextStatusSent = newTextStatusSending;
            Log.d("MAS", "sendTyping: called");
            socketIOHandler.sendChatAction(ChatConstants.ChatAction.typing, mGroupId);
        }
    }
    /**
     * Called on the first typed character. Any earlier task is cancelled first, so only one runs.
     * The new task starts at once and repeats every 3 seconds on the executor thread, so
     * sendTyping and the socket call run off the UI thread. It cancels itself once typingStarted
     * becomes false.
     */
    public void initializeCallBack() {

        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        if (syncSendTyping != null) {
            syncSendTyping.cancel(true);
        }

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
    /**
     * Builds the fragment with text that findViews copies into the message box once the view
     * exists.
     */
    public static ChatFragmentNewOld newInstance(String preSendingText){
        ChatFragmentNewOld fragment = new ChatFragmentNewOld();
        fragment.preSendingText = preSendingText;
        return fragment;
    }
    private boolean isTrackingConnectingTime;
    /**
     * hostActivity must already have been set by onAttach. Font scaling is forced to 1 before any
     * view is inflated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        mHotelName = hostActivity.getConnectedHotelName();
    }

    /**
     * Only acts when the user's font scale is not 1. For a scale of 1.3 it sets the scale to 1.0
     * and scaledDensity to 1.0 * density, updates the activity's base resources, and then adjusts
     * the display density. With a scale of exactly 1 nothing runs, including the density step.
     */
    public void adjustFontScale(Configuration configuration) {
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
            // Densities of 485 dpi and above are clamped to 500; for example 560 becomes 500 and
            // 480 stays 480.
            if (configuration.densityDpi >= 485) {
                configuration.densityDpi = 500;
            }
            DisplayMetrics mDm = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(mDm);
            // scaledDensity becomes densityDpi times density; with 500 dpi and a density of 3.5
            // that is 1750.
            mDm.scaledDensity = configuration.densityDpi * mDm.density;
            getResources().updateConfiguration(configuration, mDm);
        }

    }

    private ChatConnectingDialog mChatConnectingDialog;
    private View connecting_loader_view;
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private FragmentChatNewBinding binding;
    /**
     * Inflates the view binding and caches selectedUser from the host before init reads it. The
     * storage permission check gets a null delegate, so nothing runs when it is granted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("MAS", "Chat page onCreateView");
         binding = FragmentChatNewBinding.inflate(inflater);
        inflatedView = binding.getRoot();

        hostActivity.checkForStoragePermission(null);
        selectedUser = hostActivity.getSelectedUser();
        return inflatedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // findViews must come first, because init uses the fields that it assigns.
        super.onViewCreated(view, savedInstanceState);
        findViews();
        init();
    }
    /**
     * Walks the view tree recursively and gives every view except EditTexts a touch listener that
     * hides the keyboard while the init view is not visible. The listener returns false, so the
     * touch still reaches the view. ViewGroups get the listener too, and the walk then continues
     * into their children.
     */
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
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
    /**
     * Wires the list, search and header controls, then resolves the socket, room and user names,
     * loads stored messages, checks availability and sets limits. Order matters: selectedUser is
     * read before mGroupId is derived from it, and mSyncResult must be read before the audio and
     * file limits are applied.
     */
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
        // chatlist is static, so this new empty list replaces the one used by every instance until
        // updateList fills it.
        chatlist = new ArrayList<>();
        String userLoginToken      = UserPreferences.getChatSessionId(getActivity());
        currentUserId             = SocketIOHandler.getCurrentChatId();

        if(selectedUser == null) selectedUser = hostActivity.getSelectedUser();
        // Without a session token, no socket is obtained here and the room id stays empty.
        // xmppInitializer tries again later with the token it reads.
        if (userLoginToken != null) {
            Log.d("MAS", "mSocket get Instace called1:"+userLoginToken);
            socketIOHandler = SocketIOHandler.getInstance(getActivity(),userLoginToken,false);
            mGroupId = selectedUser.getRoomId();

            mUsername = UserPreferences.getUserName(getActivity());
            mFirstName = UserPreferences.getFirstName(getActivity());
            mLastName = UserPreferences.getLastName(getActivity());

            // Shows the connecting state if the socket is not connected yet; otherwise it starts
            // loading history for mGroupId at once.
            checkSocketConnectivity();
        } else {
            mGroupId = "";

            mUsername = UserPreferences.getUserName(getActivity());
            mFirstName = UserPreferences.getFirstName(getActivity());
            mLastName = UserPreferences.getLastName(getActivity());
        }

        // A saved room number fills the field; otherwise the field is cleared.
        mRoomNumber = AppUtils.getSavedRoomNo(getActivity());
        if (!TextUtils.isEmpty(mRoomNumber)) {
            roomNoEditText.setText(mRoomNumber);
        } else {
            roomNoEditText.setText("");
        }
        setUserDetails();

        Log.d("updateList","updateList call 2");
        // Loads stored messages on a worker thread and then rebuilds the adapter. The true flag
        // also reports read status and resets the unread count.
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

        // Server limits replace the defaults only when sync data exists; the two lines below then
        // put back the defaults for values that are zero or negative.
        if (mSyncResult != null) {
            maxAudioTime = mSyncResult.getAudioDuration();
            docSize = mSyncResult.getMaxFileSize();
        }

        if (maxAudioTime <= 0) maxAudioTime = 120;
        if (docSize <= 0) docSize = 15 * 1024;
        checkRoomNumberAvailability();

        if (hostActivity != null) hostActivity.checkNotification();

       // Asks the shared user-list handler to load staff for the chat's hotel. onStaffLoad later
       // refreshes the message list when that hotel matches.
       if (selectedUser.getHotelId() != null)
           SocketUserListUpdateHandler.getInstance(socketIOHandler,hostActivity)
                   .loadMoreStaff(selectedUser.getHotelId());

        // These run after selectedUser is final for this view: the participation check,
        // registration of the info-page launcher, the block UI and the profile fetch.
        checkNonParticipanting();
        createGrouInfoActivityResultLauncher();
        setBlockUi();
        getUserProfile();
    }

    /**
     * Turns the text box, attachment and audio controls on or off together. setBlockUi uses it to
     * stop input in blocked or unaccepted private chats.
     */
    private void enableMessageSending(boolean isEnable){
        binding.msgEditText.setEnabled(isEnable);
        binding.attachmentLayout.setEnabled(isEnable);
        binding.ivAttachment.setEnabled(isEnable);
        binding.audioLayout.setEnabled(isEnable);
        binding.ivAudioView.setEnabled(isEnable);
    }
    /**
     * Applies only to private-guest chats, with this precedence: blocked by you, then blocked by
     * the other side, then not yet accepted, then normal. Only the first state shows the unblock
     * button, and messaging is enabled only in the last. Other chat types keep their current
     * views.
     */
    private void setBlockUi(){
        Log.d("MAS", "setBlockUi 1234:"+selectedUser.isHasBlockedByYou()+":"+selectedUser.isHasBlocked());

        if(selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST){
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


    /**
     * For group chats, hides the message input and shows the no-longer-a-participant notice when
     * the current chat id is missing from the room's member list. Other chat types are left as
     * they are.
     */
    private void checkNonParticipanting(){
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

    private View mUsernameInputView;

    /**
     * Shows the chat-bot page, registers this fragment for its page events (loader show and hide)
     * and loads the given URL.
     */
    private void enableChatBotWebview(String chatBotUrl) {
        mChatBotWebView.setVisibility(View.VISIBLE);
        mChatBotWebView.setListener(getActivity(), this);
        mChatBotWebView.loadUrl(chatBotUrl);
    }

    /**
     * Prepares the init screen with language rows and the greeting title, hiding the name fields'
     * layouts, the timer and the start button. The name boxes are filled only when a user name is
     * known.
     */
    private void enableChatBot() {
        initializeLanguageWheel();

        tv_how_can_i_help_you.setVisibility(View.GONE);

        first_name_layout.setVisibility(View.GONE);
        last_name_layout.setVisibility(View.GONE);

        mChatStartTimer.setVisibility(View.GONE);
        mLanguageSelectionView.setVisibility(View.VISIBLE);

        ((RelativeLayout.LayoutParams) mChatInitParentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chatInitView.setVisibility(View.VISIBLE);

        mChatInitParentLayout.setVisibility(View.GONE);
        mUsernameInputView.setVisibility(View.VISIBLE);
        mChatTitle.setVisibility(View.VISIBLE);
        startChatButton.setVisibility(View.GONE);
        firstNameEditText.setVisibility(View.VISIBLE);
        lastNameEditText.setVisibility(View.VISIBLE);
        String msg = getString(R.string.welcome_to_live_chat).replace(getString(R.string.msg_replace_text), mHotelName);
        mChatTitle.setText(msg);
        String welcomeText = getString(R.string.ok);
        mChatWelcomeText.setVisibility(View.VISIBLE);
        startChatButton.setText(welcomeText);
        if (!TextUtils.isEmpty(mUsername)) {
            firstNameEditText.setText(mFirstName);
            lastNameEditText.setText(mLastName);
        }
    }

    /**
     * Clears any chat-bot URL, switches to the message view and starts xmppInitializer to obtain
     * the socket. The result of AppUtils.getFeedResult() is not used here. initCounter also calls
     * this when its countdown ends.
     */
    private void checkChatAvailability() {
        mChatBotWebView.setVisibility(View.GONE);
        mChatBotUrl = "";
        AppUtils.getFeedResult();
        enableChatView();
        new xmppInitializer().execute();

    }

    /**
     * Returns true, after showing the "available from" text and starting a countdown, only when
     * chat is configured but closed and its start time is still in the future. In every other
     * case, including a missing chat feed or a start time already past, it returns false.
     */
    private boolean chatAvailabilityCheck(FeedResult feedResult) {
        ChatFeed chat = feedResult.getChat();
        if (chat != null && !chat.isChatAvailableNow()) {
            Calendar currentDate = Calendar.getInstance();
            Calendar availableStartTime = chat.getAvailableStartTime();
            Calendar availableEndTime = chat.getAvailableEndTime();
            long currentTIme = currentDate.getTimeInMillis();
            long start = availableStartTime.getTimeInMillis();
            String startTimeStr;
            String endTiemStr;
            // Same-day openings show only the time; later ones also show weekday and date, for
            // example "Friday, Mar 14 9 am".
            if (start > currentTIme) {
                if (DateUtils.isToday(availableStartTime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa", AppUtils.getSupportedLocale());
                    startTimeStr = sdf.format(availableStartTime.getTime());
                    endTiemStr = sdf.format(availableEndTime.getTime());
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd h:mm aa", AppUtils.getSupportedLocale());
                    startTimeStr = sdf.format(availableStartTime.getTime());
                    endTiemStr = sdf.format(availableEndTime.getTime());
                }
                // Makes times lowercase and drops ":00", so "9:00 PM" becomes "9 pm" while "9:30
                // AM" becomes "9:30 am".
                try {
                    startTimeStr = startTimeStr.replace("AM", "am");
                    startTimeStr = startTimeStr.replace("PM", "pm");
                    startTimeStr = startTimeStr.replace(":00", "");
                    endTiemStr = endTiemStr.replace("AM", "am");
                    endTiemStr = endTiemStr.replace("PM", "pm");
                    endTiemStr = endTiemStr.replace(":00", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String msg = getString(R.string.live_chat_available).replace(getString(R.string.start_time), startTimeStr).replace(getString(R.string.end_time), endTiemStr) + "\n\n" + getString(R.string.service_resume_in);
                disableChatWithTimer(msg);
                // Counts down from the gap between now and the opening time; a start one hour
                // ahead gives 3600000 ms.
                initCounter(start - currentTIme);
                return true;
            }
        }
        return false;
    }

    /**
     * Slides a view in from one parent width to the left of its place, over 500 ms, speeding up as
     * it goes. enableChatInitView and the start button use it.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Finds the stored row whose time matches the last sent message and deletes the first match.
     * Any exception, including one caused by a null mLastSentMessage, is caught and logged, and
     * the field is cleared in every case.
     */
    private void deleteTempMessage() {
        try {
            List<Chat> list = DatabaseInitializer.getTempMsg(AppDatabase.getAppDatabase(getActivity()), mLastSentMessage.getTime());
            if (list != null && list.size() > 0)
                DatabaseInitializer.deleteMessage(AppDatabase.getAppDatabase(getActivity()), list.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLastSentMessage = null;
    }

    @Override
    public void onError(final String error, final String msg, final long msgId) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg) && mLastSentMessage != null && mLastSentMessage.getMsg().equals(msg)) {
                    mLastSentMessage.setStatus(getString(R.string.failed));
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), mLastSentMessage, msgId);
                    chatAdapter.updateLastMessageStatus(getString(R.string.failed));
                    chatAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(msg)) {
                    Chat chat = new Chat(currentUserId, selectedUser.getUserNewId(), msg, "TEXT", true, null, new Date().getTime(), mGroupId, getString(R.string.failed), mUsername, selectedUser.getUserType());
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, msgId);
                }
            }
        });
    }

    @Override
    public void onMessageSent(final Chat messageObj) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateMessageObj(messageObj);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStatusUpdate(final Chat chat) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateStatus(chat);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onMessageUpdate(final Chat chat) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateMessage(chat);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Slides a view out to one parent width to the left over 500 ms. It is played when a language
     * is chosen after the user has been moved out of the chat.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    @Override
    public void onNewChatReceived(final Chat messageObj, boolean isNew) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("MAS","onNewChatReceived 1");
                // Compares room ids ignoring case; a message from another room returns early after
                // showing the banner.
                if (!selectedUser.getRoomId().equalsIgnoreCase(messageObj.getGroupId())) {
                    Log.d("MAS","onNewChatReceived 2");
                    String title = SocketUserListUpdateHandler.getInstance().getChatNotificationTitle(messageObj.getGroupId(), messageObj.getSender(), messageObj.getSenderName(), "");
                    hostActivity.showBannerNotification(messageObj.getMsg(), title, isNew , messageObj.getGroupId());
                    return;
                }
                Log.d("MAS","onNewChatReceived 3");
                int pos = chatAdapter.add(messageObj);
                if (messageObj.isMine() && selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST && !selectedUser.isAccepted()) {
                    setAccepted();
                }
                chatAdapter.notifyDataSetChanged();
                scrollToPosition(pos);
            }
        });
    }

    /**
     * Sets onHistoryLoading on the calling thread and posts only the view change to the UI thread,
     * so socket callbacks can call it from any thread.
     */
    private void showUpdatingView(int visible) {
        try {
            Log.d("MAS", "showUpdatingView:" + visible);
            if (getActivity() == null)
                return;
            if (visible == View.VISIBLE)
                onHistoryLoading = true;
            else
                onHistoryLoading = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sync_text_view.setVisibility(visible);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConnected(boolean isFirstTime) {
        try {
            if (getActivity() == null)
                return;
            Log.d("MAS", "showUpdatingView:onConnected");
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connecting_loader_view.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * init calls this only after socketIOHandler has been assigned, because the else branch uses
     * it. A disconnected socket shows the connecting state, and a connected one loads history
     * straight away.
     */
    private void checkSocketConnectivity() {
        Log.d("MAS", "checkSocketConnectivity socketIOHandler != null && !socketIOHandler.isConnected():" + (socketIOHandler != null && !socketIOHandler.isConnected()));
        if (socketIOHandler != null && !socketIOHandler.isConnected()) {
            onConnecting();
        } else {
            Log.d("MAS", "showUpdatingView:checkSocketConnectivity");
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
        }
    }

    @Override
    public void onConnecting() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mChatConnectingDialog = ChatConnectingDialog.newInstance(getActivity());
                checkConnectivity();
                connecting_loader_view.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onHistoryLoading(){
        Log.d("MAS", "showUpdatingView:onHistoryLoading");
        showUpdatingView(View.VISIBLE);
    }
    @Override
    public void onHistoryLoadingStopped(){
        Log.d("MAS", "showUpdatingView:onHistoryLoadingStopped");
        showUpdatingView(View.GONE);
    }
    private void checkConnectivity() {
        // isTrackingConnectingTime is set on the first call and not reset in this class, so only
        // the first call posts the 10000 ms delayed check.
        if (!isTrackingConnectingTime) {
            isTrackingConnectingTime = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    connecting_loader_view.getVisibility();
                }
            }, 10000);
        }

    }

    @Override
    public void showTypingStatus(final String senderName, String senderId, String roomId) {
        if (getActivity() == null)
            return;
        if (selectedUser.getRoomId() != null && selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chat chat = new Chat(senderId, selectedUser.getUserNewId(), Constants.TYPING, Constants.TYPING, false, null, new Date().getTime(), mGroupId, null, senderName, selectedUser.getUserType());
                    if (chatAdapter == null)
                        return;
                    int pos = chatAdapter.add(chat);
                    chatAdapter.notifyDataSetChanged();
                    scrollToPosition(pos);
                }
            });
        }
    }

    /**
     * Group and private chats scroll to pos, and other types to pos - 1. Callers often pass
     * chatlist.size(), so with 10 messages a plain chat scrolls to 9, the index of the last
     * message.
     */
    private void scrollToPosition(int pos) {
        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST)
            mMsgListView.scrollToPosition(pos);
        else
            mMsgListView.scrollToPosition(pos - 1);
    }

    @Override
    public void hideTypingStatus(final String name, String roomId) {
        if (getActivity() == null)
            return;
        if (selectedUser.getRoomId() != null && selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter == null)
                        return;
                    int pos = chatAdapter.removeTypingStatus(name);
                    chatAdapter.notifyDataSetChanged();
                    scrollToPosition(pos);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (socketIOHandler != null)
            socketIOHandler.setChatPageListener(this);
        if (mLanguageSelectionView.getVisibility() == View.VISIBLE)
            initializeLanguageWheel();
        mChatBotWebView.onResume();
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            connectionClosedOnError();
        }
        if (isNotInit && socketIOHandler != null) {
            Log.d("MAS", "showUpdatingView:onResume");
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
        }
        isNotInit = true;
        // onPause sets this handler to null, so user-list events reach the fragment only while it
        // is resumed.
        SocketUserListUpdateHandler.getInstance(socketIOHandler, hostActivity).setChatPageHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardLayoutListener != null && keyboardRootView != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
            keyboardRootView = null;
        }
    }


    /**
     * Runs on the UI thread. It sorts the static chatlist and puts a new ChatRecycleAdapter in the
     * static field, so every instance then uses it. The adapter gets a header adapter in front for
     * group and private chats, and the list scrolls to the end. A second getActivity check inside
     * the post covers detaching before it runs.
     */
    private void loadUpdatedList(boolean isRefresh) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                Collections.sort(chatlist);
                chatAdapter = new ChatRecycleAdapter(getActivity(), chatlist, selectedUser, SocketUserListUpdateHandler.getInstance(), ChatFragmentNewOld.this);
                if(selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
                    headerChatAdapter = new HeaderGuestGroupChatAdapter(selectedUser, hostActivity, ChatFragmentNewOld.this);
                    ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                    mMsgListView.setAdapter(concatAdapter);
                }
                else if(selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                    headerChatAdapter = new HeaderGuestPrivateChatAdapter(selectedUser, hostActivity, ChatFragmentNewOld.this);
                    ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                    mMsgListView.setAdapter(concatAdapter);
                }
                else
                    mMsgListView.setAdapter(chatAdapter);

                scrollToPosition(chatlist.size());
                if (isRefresh && chatlist.size() > 0) {
                    // Last message that already has a server-side stanza id
                    Chat chatObj = null;
                    // Walks backwards to the newest message with a real stanza id. For ids [a, b,
                    // null] it picks b, and for ["default"] it finds none and reports nothing.
                    for (int i = chatlist.size() - 1; i >= 0; i--) {
                        Chat candidate = chatlist.get(i);
                        if (candidate.getStanzaId() != null && !candidate.getStanzaId().equalsIgnoreCase("default")) {
                            chatObj = candidate;
                            break;
                        }
                    }
                    if (chatObj != null) {
                        Log.d("MAS", "chat list null not");
                        socketIOHandler.updateRoomReadStatus(mGroupId, chatObj.getStanzaId());
                    } else {
                        Log.d("MAS", "chat list null");
                    }
                    // Zeroes the unread count and pushes the changed user to the shared list, so
                    // other screens stop showing a badge.
                    selectedUser.setMsgCount(0);
                    SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
                }
                // Checks for the empty-message case a second after the adapter has been set up.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyMessageIfNeeded(false);
                    }
                }, 1000);
            }
        });
    }


    /**
     * Reads the room's stored messages on a new thread and clears and refills the static chatlist
     * there. loadUpdatedList then moves the adapter work to the UI thread. The flag passed in
     * decides whether read status and the unread count are reset.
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
                // A private chat counts as accepted as soon as any stored message is our own,
                // matching what sendMessage does for new replies.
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
                // Errors from recomputing the unread count are swallowed so the load still
                // completes.
                try {
                    SocketUserListUpdateHandler socketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance();
                    socketUserListUpdateHandler.setUnreadCount(selectedUser, getActivity());
                }catch (Exception e){}
            }
        }).start();
        Log.d("MAS", "updateList 3");


    }

    /**
     * On a worker thread, fetches the newest stored message of the room. On the UI thread it adds
     * the message if chatlist has no equal entry, then reports it read to the server by stanza id.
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
     * Acts only for group chats. Unless forced, it returns while the last message is less than 30
     * minutes old (1800000 ms). A message from 10 minutes ago returns early; one from 45 minutes
     * ago rebuilds the adapter from the current chatlist. The database read below does not change
     * chatlist.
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
                        long minMillis = 1000 * 60 * 30;
                        if (minus30mins < minMillis && !isForce) {
                            return;
                        }
                    }
                    DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(getActivity()), mGroupId);
                    Collections.sort(chatlist);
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
        if (mMediaPlayer!=null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
        mMediaPlayer=null;



        SocketUserListUpdateHandler.getInstance(socketIOHandler,hostActivity).setChatPageHandler(null);
    }





    /**
     * Sends the trimmed text box content; blank input is ignored. The message is stored with
     * status "sending", its row id is copied onto it, and it is added to the adapter before the
     * socket send. The reply strip is then cleared. Any exception is caught and logged, so a
     * failure can leave the box empty without a sent message.
     */
    public void sendMessage(View v) {
        try {
            // A room id learned after init is taken from selectedUser before the message is built.
            if(TextUtils.isEmpty(mGroupId))mGroupId=selectedUser.getRoomId();

            String msgText = mMsgText.getText().toString().trim();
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
                if (binding.replyLayout.getVisibility()==View.VISIBLE && !TextUtils.isEmpty(replyMsgId)){
                    messageObj.setReplyToMsgId(replyMsgId);
                }
                // The local row is written first with -1 as the id argument. The returned id is
                // set on the message, so the object passed to the socket already carries it.
                long id = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObj, -1L);
                messageObj.setMessageId(id);
                // Replying to a private guest accepts the chat; setAccepted does nothing for other
                // types or when the chat is already accepted.
                setAccepted();


            // Kept so that onError can recognise this text if the send fails.
            mLastSentMessage = messageObj;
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
     * Runs on the UI thread. It marks a private-guest chat accepted once, tells the shared user
     * list, and redraws the block UI, which enables input.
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


    /**
     * Returns the display name of the locale reported by the current keyboard subtype.
     */
    private String getLanguageKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        String currentLanguage = imm.getCurrentInputMethodSubtype().getLocale();
        Locale locale = new Locale(currentLanguage);
        return locale.getDisplayLanguage();
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("MAS", "Chat page onStop");
    }

    /**
     * Rebuilds the language rows from the enabled keyboards and appends "Select language". The
     * selected row is the index of selectedLanguage in the code list. The existing adapter is
     * updated or a new one is made, and errors are ignored. Finally selectedLanguage is cleared
     * when it is absent from the list: with "de" selected but keyboards [en, fr], it becomes null.
     */
    private void initializeLanguageWheel() {
        startTextList = getInputLanguages();
        startTextList.add("Select language");
        try {
            int selectedPos = -1;
            if (!TextUtils.isEmpty(selectedLanguage)) {
                selectedPos = mSelectedList.indexOf(selectedLanguage);
            }
            if (mLanguageSelectionView.getAdapter() != null) {
                ((StartChatListAdapter) mLanguageSelectionView.getAdapter()).updateData(startTextList, selectedPos);
            } else {
                StartChatListAdapter startChatListAdapter = new StartChatListAdapter(getActivity(), startTextList, this, selectedPos);
                mLanguageSelectionView.setAdapter(startChatListAdapter);
            }
        }catch (Exception e){

        }
        if (mSelectedList == null || TextUtils.isEmpty(selectedLanguage) || mSelectedList.indexOf(selectedLanguage) != -1)
            return;

        selectedLanguage = null;
    }

    /**
     * Binds the view fields and click listeners. Some views are reached both through findViewById
     * and through the binding, and refer to the same objects. The message box is pre-filled here,
     * which is why this must run before init adds the text watcher.
     */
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
        mMsgText.setText(preSendingText);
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



        // The hidden send target also sends the message, using the same path as the send button.
        binding.sendDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(v);
            }
        });


    }


    /**
     * Shows the message list and input, hides the init view and timers, and installs a layout
     * listener that treats the keyboard as open once it covers enough of the screen.
     */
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
            // The listener from a previous call is removed before a new one is added, and the last
            // one is removed in onDestroyView. Each branch still checks getActivity() first.
            if (keyboardLayoutListener != null && keyboardRootView != null) {
                keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
            keyboardRootView = rootView;
            keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Keyboard is considered open when it covers more than 15% of the screen
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    final int screenHeight = rootView.getRootView().getHeight();
                    // With a 2400 px screen whose visible area ends at 1500, heightDiff is 900,
                    // above the 360 px threshold, so the keyboard counts as open: the spacer is
                    // hidden and the list jumps to the end. A bottom at 2300 gives 100, so the
                    // spacer comes back.
                    final int heightDiff = screenHeight - r.bottom;
                    if (heightDiff > screenHeight * 0.15) {
                        if (getActivity() == null) {
                            return;
                        }
                        dummyView.setVisibility(View.GONE);
                        try {
                            // Scrolls to the adapter's item count; a missing adapter is caught and
                            // logged.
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
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }catch (Exception e){
        }
    }

    /**
     * Shows the name, greeting and language selection screen. With true it labels the button
     * "save", hides the welcome text and slides the screen in from the left (used after the chat
     * closes). With false it labels the button "ok" and shows the welcome text. Saved names fill
     * the boxes only when a user name exists.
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
        if (!TextUtils.isEmpty(mUsername)) {
            firstNameEditText.setText(mFirstName);
            lastNameEditText.setText(mLastName);
        }
        checkRoomNumberAvailability();
    }

    /**
     * Deletes all stored messages, replaces the static list with an empty one, empties the adapter
     * and forces the empty-message check.
     */
    private void clearMessages() {
        DatabaseInitializer.clearMessage(AppDatabase.getAppDatabase(getActivity()));
        chatlist = new ArrayList<>();
        chatAdapter.clearAndAdd(chatlist);
        chatAdapter.notifyDataSetChanged();
        showEmptyMessageIfNeeded(true);
    }


    /**
     * Shows an error popup; an exception while building or showing it is ignored.
     */
    private void showErrorMessage(String message) {
        try {
            InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.error), message, null, null)).show();
        } catch (Exception e) {
        }
    }

    /**
     * A chat-bot URL takes precedence and opens the web page instead. Otherwise a position past
     * the code list falls back to 0, and -1 keeps the selectedLanguage already set by the language
     * dialog. With codes [en, fr], position 2 (the "Select language" row) gives "en". The locale
     * is updated, the chat is shown and the socket is requested again.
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

        AppUtils.updateLocale(getActivity(), selectedLanguage, mSelectedList);
        enableChatView();
        new xmppInitializer().execute();
        UserPreferences.setSelectedLang(getActivity(), selectedLanguage);
        showEmptyMessageIfNeeded(true);
        underlineText();
    }

    /**
     * Builds a greeting message carrying the translated text and adds it to the adapter on the UI
     * thread. The database row is written on the calling thread.
     */
    private void updateDefaultMessage(String translatedText, String chatGreetingMessage, String finalGreetingMessage) {
        Log.d("MAS", "updateDefaultMessage 1:" + (chatAdapter == null));
        if (chatAdapter == null || getActivity() == null) {
            return;
        }

        Log.d("MAS", "updateDefaultMessage 2:");

        Chat chat = new Chat("Default", "default", finalGreetingMessage, "TEXT", false, "default", new Date().getTime(), mGroupId, null, "", Constants.UserType.GUEST);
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

    /**
     * Puts the user name after the first comma-separated part. For "Hi, welcome" and user "Ann",
     * split[0] is "Hi" and the result is "Hi Ann, welcome". Text without a comma is repeated:
     * "Hello" gives "Hello Ann,Hello". Errors leave the text unchanged.
     */
    private String addUsernameToGreetingMsg(String finalGreetingMessage) {
        try {
            if (!TextUtils.isEmpty(mUsername)) {
                String[] split = finalGreetingMessage.split(",");
                finalGreetingMessage = split[0] + " " + mUsername + "," + finalGreetingMessage.replace(split[0] + ",", "");
            }
        } catch (Exception e) {
        }

        return finalGreetingMessage;
    }

    /**
     * Builds a local greeting message with stanza "default". For languages other than "en", a
     * cached translation of type 2 is used when present. Otherwise an asynchronous translation is
     * stored for a later call, and this message goes out with an empty translation. Returns null
     * when detached.
     */
    private Chat getDefaultMessage() {
        if ((getActivity() == null)) {
            return null;
        }
        String finalGreetingMessage;
        String chatGreetingMessage = UserPreferences.getChatWelcomeMsg(getActivity());
        finalGreetingMessage = "Hi, " + (TextUtils.isEmpty(chatGreetingMessage) ? getString(R.string.default_chat_msg) : chatGreetingMessage);
        Log.d("MAS", "selectedLanguage:" + selectedLanguage);
        String translatedText = "";
        if (selectedLanguage != null && !selectedLanguage.equalsIgnoreCase("en")) {
            List<TranslatedText> translatedTexts = DatabaseInitializer.getTranslatedText(AppDatabase.getAppDatabase(getActivity()),
                    2, selectedLanguage, finalGreetingMessage);
            if ((translatedTexts != null && translatedTexts.size() > 0)
                    && !TextUtils.isEmpty(translatedTexts.get(0).getTranslatedText())) {
                translatedText = addUsernameToGreetingMsg(translatedTexts.get(0).getTranslatedText());
            } else {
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

        String finalGreetingMessage2 = addUsernameToGreetingMsg(finalGreetingMessage);
        Chat chat = new Chat("Default", "default", finalGreetingMessage2, "TEXT", false, "default", new Date().getTime(),
                mGroupId, null, "", selectedUser.getUserType());
        chat.setTranslatedMsg(translatedText);
        chat.setTranslatedLang(selectedLanguage);

        return chat;
    }

    /**
     * Scrolls so that the row at count - 1 is visible.
     */
    private void scrollListViewToBottom1(final int count) {
        // Select the last row so it will scroll into view...
        mMsgListView.scrollToPosition(count - 1);
    }

    /**
     * Shows the closed-chat screen with the given text and the opening countdown.
     */
    private void disableChatWithTimer(String time) {
        disableChatView();
        mChatStartTimer.setVisibility(View.VISIBLE);
        startChatButton.setVisibility(View.GONE);
        mChatWelcomeText.setText(time);
    }

    /**
     * Hides the message list, input, toolbar, name fields and language rows, and shows the init
     * screen with its parent message area.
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
     * Shows the closed screen with the not-connected title and text, without a start button.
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
     * Shows the closed screen. If feedback was already given, it thanks the user; otherwise it
     * asks whether they want chat and shows a "yes please" button. onClick tells that button apart
     * from start by its text.
     */
    private void disableChat() {
        try {
            disableChatView();
            if (hostActivity.isChatFeedBackSet()) {
                mChatWelcomeText.setText(getString(R.string.thank_you_feedback));
                startChatButton.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(mHotelName)) {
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
            startChatButton.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * From Android 13 (TIRAMISU) the attachment sheet opens without the storage permission check.
     * Older versions open it only after the permission is granted, and a denial does nothing.
     */
    private void loadAttachment() {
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

    /**
     * Opens the camera picker after the camera permission is granted; a denial shows a toast.
     */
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

    /**
     * Starts recording after the microphone permission is granted; a denial shows a toast.
     */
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
     * Opens Matisse with camera capture. Up to 9 images can be chosen, GIFs are filtered with
     * GifSizeFilter(320, 320, 5 * Filter.K * Filter.K), and the full-size option is limited to 10.
     * The selection returns to onActivityResult with IMAGE_SELECTOR.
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
                .forResult(IMAGE_SELECTOR);
    }

    /**
     * Same Matisse setup as loadCamera but without the capture option; the results also come back
     * under IMAGE_SELECTOR.
     */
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
                .forResult(IMAGE_SELECTOR);

    }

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

                // The start button is told apart by its label. "Yes please" records feedback and
                // thanks the user; any other label starts the chat at position 0, and the "save"
                // label also slides the init screen out.
                if (TextUtils.equals(button.getText(), getString(R.string.yes_plz))) {
                    addTrackingItem();
                    mChatWelcomeText.setText(getString(R.string.thank_you_feedback));
                    startChatButton.setVisibility(View.GONE);
                } else {
                    onStartChatClick(0);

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
                // Delete discards the recording without sending it. Send below stops it and
                // uploads it.
                stopRecording(true);
                binding.audioSendView.setVisibility(View.GONE);
                break;
            case R.id.audio_send_button:
            case R.id.iv_send_audio:
                Log.d("MAS", "Recording audio_send_button click called");
                stopRecording(false);
                binding.audioSendView.setVisibility(View.GONE);
                break;
            case R.id.search_cancel_text:
                // Resets highlighting and the search box, recomputes an empty result and hides the
                // search bars.
                chatAdapter.setSearchText("");
                chatAdapter.notifyDataSetChanged();
                binding.searchEditText.setText("");
                searchChatList = new ArrayList<>();
                searchResult("");
                hideSearch();
                break;
            case R.id.search_clear_layout:
            case R.id.iv_search_clear:
                // Clear keeps the search bars open but empties the text and the results.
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
     * Opens search in place of the message input, with both arrows greyed until matches exist.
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
     * Updates the UI at once, before the server replies. The flags are captured first, then
     * changed and shown, and a callback puts them back if the request is refused. The onFailure
     * callback leaves the new flags as they are.
     */
    private void handleBlock() {
        final boolean hasBlockedByYou = selectedUser.isHasBlockedByYou(), hasBlocked = selectedUser.isHasBlocked(), accepted = selectedUser.isAccepted();
        SocketIOHandler.GuestGroupHandler blockHandler = new SocketIOHandler.GuestGroupHandler() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(Status response) {
                // A refused request puts the flags back as they were before the tap.
                if (response != null && response.getStatus() == 200 || getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedUser.setHasBlockedByYou(hasBlockedByYou);
                        selectedUser.setHasBlocked(hasBlocked);
                        selectedUser.setAccepted(accepted);
                        SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
                        setBlockUi();
                    }
                });
            }
        };
        // Unblocking also clears the other side's flag and marks the chat accepted. Blocking sets
        // both block flags, so setBlockUi shows the blocked-by-you state.
        if (selectedUser.isHasBlockedByYou()) {
            socketIOHandler.unblockPrivateGuestRoom(selectedUser.getRoomId(), blockHandler);
            selectedUser.setHasBlockedByYou(false);
            selectedUser.setAccepted(true);
            selectedUser.setHasBlocked(false);
        } else {
            socketIOHandler.blockPrivateGuestRoom(selectedUser.getRoomId(), blockHandler);
            selectedUser.setHasBlockedByYou(true);
            selectedUser.setHasBlocked(true);
        }
        SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
        setBlockUi();
    }

    /**
     * Registers the info-page launcher. AndroidX accepts this registration only before the
     * fragment is started; init runs from onViewCreated, which comes earlier. A RESULT_OK reply
     * carries the updated user and may ask to open search.
     */
    public void createGrouInfoActivityResultLauncher() {
        groouInfoActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                // The returned user replaces selectedUser, so the participation
                                // and block views are recomputed from it.
                                selectedUser = (ChatUser) result.getData().getSerializableExtra("CHAT_SELECTED_USER");
                                checkNonParticipanting();
                                setBlockUi();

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

    /**
     * Only group and private-guest chats have an info page; for other types taps do nothing.
     */
    public void loadGuestDetailPage() {
        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
            Intent intent = new Intent(getActivity(), ChatUserInfoPageActivity.class);
            intent.putExtra("CHAT_SELECTED_USER", selectedUser);
            groouInfoActivityResultLauncher.launch(intent);
        }
    }



    /**
     * For an AbsListView, returns early when the item already sits at the top, or sits lower while
     * the list cannot scroll further down. Otherwise it scrolls smoothly and, once scrolling goes
     * idle, removes its listener and sets the selection so the item lands exactly.
     */
    public void smoothScrollToPositionFromTop(final AbsListView view, final int position) {
        try {
            View child = getChildAtPosition(view, position);
            if (child != null) {
                if (child.getTop() == 0 || (child.getTop() > 0) && !view.canScrollVertically(1)) {
                    return;
                }
            }


            view.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final AbsListView view, final int scrollState)
                {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        try {
                            view.setOnScrollListener(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    view.setSelection(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                }

                @Override
                public void onScroll(final AbsListView view, final int firstVisibleItem,
                                     final int visibleItemCount, final int totalItemCount)
                {
                }
            });

            // Perform scrolling to position
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.smoothScrollToPositionFromTop(position, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an adapter position to a visible child. With the first visible position at 12, position
     * 15 is child 3 if at least 4 children exist; off-screen positions give null.
     */
    public View getChildAtPosition(final AdapterView view, final int position) {
        final int index = position - view.getFirstVisiblePosition();
        if ((index) >= 0 && (index) < view.getChildCount()) {
            return view.getChildAt(index);
        } else {
            return null;
        }
    }


    /**
     * Builds start labels and language codes from the enabled keyboard subtypes. Regions are
     * dropped and duplicates skipped; English is put first, and the device language is added if
     * missing. Keyboards en_US, fr_FR and fr_CA on a German device give codes [en, fr, de]. Every
     * code gets exactly one label, so both lists keep the same indices.
     */
    private ArrayList<String> getInputLanguages() {
        ArrayList<String> langaugeList = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledInputMethods = imm.getEnabledInputMethodList();
        for (InputMethodInfo method : enabledInputMethods) {
            List<InputMethodSubtype> explicitlyOrImplicitlyEnabledInputMethodSubtypes =
                    imm.getEnabledInputMethodSubtypeList(method, true);
            for (InputMethodSubtype submethod : explicitlyOrImplicitlyEnabledInputMethodSubtypes) {

                // Only keyboard subtypes count; voice and other input modes are skipped.
                if (submethod.getMode().equals("keyboard")) {
                    Log.d("MAS", "submethod.getMode():");
                    String languageCode = submethod.getLocale();
                    if (!TextUtils.isEmpty(languageCode)) {
                        Locale localeObj = new Locale(languageCode);
                        String languageName = localeObj.getDisplayLanguage();
                        Log.d("MAS", "submethod.getMode():" + languageName);
                        // Only the part before "_" is kept, so "fr_CA" and "fr_FR" both become
                        // "fr" and the second one is skipped.
                        String langCodeNew = languageCode.split("_")[0];
                        if (!mSelectedList.contains(langCodeNew)) {
                            mSelectedList.add(langCodeNew);

                            // The label comes from the built-in text first, then from a stored
                            // translation of type 1. Otherwise the language name is shown until
                            // an asynchronous translation replaces it.
                            String startChatMsg = LanguageSpecificUtils.getStartLiveChat(languageCode.split("_")[0]);
                            if (!TextUtils.isEmpty(startChatMsg)) {
                                langaugeList.add(startChatMsg);
                            } else {

                                try {
                                    // check if translated text available
                                    List<TranslatedText> translatedTextList = DatabaseInitializer.getTranslatedStartText(AppDatabase.getAppDatabase(getActivity()), 1, langCodeNew);
                                    if (translatedTextList != null && translatedTextList.size() > 0 && !TextUtils.isEmpty(translatedTextList.get(0).getTranslatedText())) {
                                        langaugeList.add(translatedTextList.get(0).getTranslatedText());

                                    } else {
                                        langaugeList.add(languageName);
                                        getTranslatedStartChatText(langCodeNew, languageName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // When the cache lookup fails, the bare code is shown as the
                                    // label so the two lists stay aligned.
                                    langaugeList.add(langCodeNew);
                                }
                            }
                        }

                    }

                }
            }
        }

        // Without any keyboard language, English alone is listed.
        if (langaugeList.size() == 0) {
            langaugeList.add(LanguageSpecificUtils.getStartLiveChat("en"));
            mSelectedList.add("en");
        }
        // English is inserted at index 0 in both lists at once, so their indices stay equal.
        if (mSelectedList.indexOf("en") == -1) {
            langaugeList.add(0, LanguageSpecificUtils.getStartLiveChat("en"));
            mSelectedList.add(0, "en");


        }

        // get default language and add start live chat
        String langCodetWithOutReg = Locale.getDefault().getLanguage();
        // The device language comes last if no keyboard covers it, labelled the same way as
        // keyboard languages.
        if (mSelectedList.indexOf(langCodetWithOutReg) == -1) {
            String languageNameFromDefaultLanguage = Locale.getDefault().getDisplayLanguage();
            String localConstantStartChatText = LanguageSpecificUtils.getStartLiveChat(langCodetWithOutReg);
            mSelectedList.add(langCodetWithOutReg);
            if (!TextUtils.isEmpty(localConstantStartChatText)) {
                langaugeList.add(localConstantStartChatText);
            } else {
                try {
                    // check if translated text available
                    List<TranslatedText> translatedTextList = DatabaseInitializer.getTranslatedStartText(AppDatabase.getAppDatabase(getActivity()), 1, langCodetWithOutReg);
                    if (translatedTextList != null && translatedTextList.size() > 0 && !TextUtils.isEmpty(translatedTextList.get(0).getTranslatedText())) {
                        langaugeList.add(translatedTextList.get(0).getTranslatedText());

                    } else {
                        langaugeList.add(languageNameFromDefaultLanguage);
                        getTranslatedStartChatText(langCodetWithOutReg, languageNameFromDefaultLanguage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    langaugeList.add(langCodetWithOutReg);
                }
            }

        }


        return langaugeList;
    }

    /**
     * Translates the greeting (the saved welcome text or the default string) into the given
     * language and caches it as type 2, keyed by language and English source text.
     * getDefaultMessage later reads that cache. Empty translations are not stored.
     */
    private void getTranslatedGreetingText(final String language, final String currentLanguage) {
        String finalGreetingText = UserPreferences.getChatWelcomeMsg(getActivity());
        if (TextUtils.isEmpty(finalGreetingText)) {
            finalGreetingText = getString(R.string.default_chat_msg);
        }


        final String finalGreetingMessage = finalGreetingText;

        TranslatorUtils.translate(finalGreetingText, language, new TranslateCallback() {
            @Override
            public void onSuccess(final String translatedText) {

                if (!TextUtils.isEmpty(translatedText)) {
                    // save greeting text
                    TranslatedText translatedTextObj = new TranslatedText(2, translatedText, language, finalGreetingMessage, "en");
                    DatabaseInitializer.insertText(AppDatabase.getAppDatabase(getActivity()), translatedTextObj);


                }
            }


            @Override
            public void onFailure() {
            }
        }, getActivity());
    }

    /**
     * Translates the fixed start label, caches it as type 1, and on the UI thread replaces the
     * placeholder label at the index of the language code. That index exists because startTextList
     * and mSelectedList share indices.
     */
    private void getTranslatedStartChatText(final String language, final String currentLanguage) {

        TranslatorUtils.translate("Start live chat", language, new TranslateCallback() {
            @Override
            public void onSuccess(final String translatedText) {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!TextUtils.isEmpty(translatedText)) {
                            // save start text
                            TranslatedText translatedTextObj = new TranslatedText(1, translatedText, language, "Start live chat", "en");
                            DatabaseInitializer.insertText(AppDatabase.getAppDatabase(getActivity()), translatedTextObj);

                            // add translated start text in list
                            if (startTextList != null) {
                                // A code that left the list since the request, for example after a
                                // rebuild, gives -1 and nothing is replaced.
                                int index = mSelectedList.indexOf(language);
                                if (index != -1) {
                                    startTextList.remove(index);
                                    startTextList.add(index, translatedText);
                                    if(mLanguageSelectionView.getAdapter()!=null)
                                    {
                                        ((StartChatListAdapter)mLanguageSelectionView.getAdapter()).updateData(startTextList);
                                    }
                                    else
                                    {
                                        StartChatListAdapter startList = new StartChatListAdapter(getActivity(), startTextList, ChatFragmentNewOld.this, -1);
                                        mLanguageSelectionView.setAdapter(startList);
                                    }
                                }
                            }
                        }
                    }
                });


            }


            @Override
            public void onFailure() {
            }
        }, getActivity());
    }


    @Override
    public void scrollOnExtend(int pos) {
        mMsgListView.scrollToPosition(pos);
    }

    @Override
    public void downloadAndSaveImage(final String url, final Chat chat) {
        if (getActivity() == null) return;
        Log.d("MAS", "onShare downloadAndSaveImage:" + url);


        ScreenUtils.convertDpToPixel(150.0F, getActivity());
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getActivity());
        circularProgressDrawable.setBackgroundColor(Color.RED);
        circularProgressDrawable.start();

        // glide setup
        RequestOptions options = new RequestOptions()
                .placeholder(android.R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        RequestBuilder<Bitmap> builder = Glide.with(getActivity()).asBitmap()
                .load(url)
                .apply(options)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.d("MAS_1", "loading failed");

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("MAS_1", "loading onResourceReady");

                        if (getActivity() == null) return false;

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            saveImageContentUri(resource, chat.getFileName(), chat);

                        } else {
                            saveImage(resource, chat.getFileName(), chat);
                        }

                        return false;
                    }
                });

        builder.submit();


    }

    @Override
    public void saveFilePath(final String filePath, final Chat chat) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                chat.setFilePath(filePath);
                Log.d("detectIncomingMsg", "add message: 23");
                DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, -1L);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chat != null) {
                            chatAdapter.updateMessageObj(chat);

                        }


                    }
                });


            }
        });
        t.start();

    }

    /**
     * Creates a MediaStore image record named after the file without its extension and resolves
     * its file path. If that file already exists and a chat is given, the chat just points at it.
     * Otherwise the bitmap is written as PNG. A null chat produces a new photo message that is
     * stored, uploaded and shown; a given chat is updated. It returns the message, or null on
     * failure.
     */
    private Chat saveImageContentUri(Bitmap imageToSave, String imageFileName, Chat chat) {

        Log.d("saveImage1", "image file imageFileName:$imageFileName");
        // "abc.png" gives "abc"; a name without a dot is used as it is.
        String baseFileName = !imageFileName.contains(".") ? imageFileName : FilenameUtils.getBaseName(imageFileName);

        Log.d("saveImage1", "image file imageFileName 1:$imageFileName");
        String folderDir = Environment.DIRECTORY_PICTURES
                + File.separator + "HotelierByStatytus/Image";

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, baseFileName);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/PNG");
        cv.put(MediaStore.MediaColumns.RELATIVE_PATH, folderDir);

        ContentResolver resolver = requireActivity().getContentResolver();

        try {
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            // When MediaStore refuses the record, the image is saved through the file path
            // instead, and this method returns null.
            if (imageUri == null) {

                Log.d("saveImage1", "Failed to create new  MediaStore record.");
                saveImage(imageToSave, baseFileName, chat);
                return null;

            }
            String realPath = getRealPathFromURI(imageUri);

            Log.d("saveImage1", "image file : file path:$path");

            File imageFile = new File(realPath);
            String fileName = imageFile.getName();
            boolean fileExists = imageFile.exists();

            Log.d("saveImage1", ": image file file exist:" + fileExists + ":" + fileName);
            // Existing file: the message just points at it; nothing is written or uploaded.
            if (fileExists && chat != null) {

                chat.setFilePath(realPath);
                chat.setFileName(fileName);
                DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, -1L);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter!= null) {
                                int position = chatAdapter.updateMessageObj(chat);
                                if (position != -1) {
                                    chatAdapter.notifyItemChanged(position);

                                } else {
                                    chatAdapter.notifyDataSetChanged();
                                }
                            }


                        }
                    });
                }


                Log.d("MAS", "returned chat 1:" + chat.toJson());
                return chat;

            }

            OutputStream fos = null;
            try {
                fos = resolver.openOutputStream(imageUri);

                if (fos == null) {
                    Log.d("saveImage1", "image file Failed to get output stream.");
                }

                // PNG is lossless, so the quality value 100 does not affect the output.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);


                Log.d("saveImage1", "image file saved.$saved");

                // check file size
                double fileSizeBytes = (double) imageFile.length();
                double fileSizeKb = fileSizeBytes / 1024;
                Log.d("MAS", "handleStatusImage adter orginal size:" + fileSizeKb);
                // A null chat means the image was picked for sending, so a new photo message is
                // built, with a reply id when the reply strip is visible.
                if (chat == null) {
                    Chat messageObj = new Chat(currentUserId, selectedUser.getUserNewId(), "", ChatConstants.messageType_photo, true, null, new Date().getTime(), mGroupId, getString(R.string.sending), imageFile.getPath(), fileName, mUsername, selectedUser.getUserType());
                    messageObj.setSentFromDevice(true);
                    if(binding.replyLayout.getVisibility()==View.VISIBLE)
                    {
                        if(!TextUtils.isEmpty(replyMsgId))
                        {
                            messageObj.setReplyToMsgId(replyMsgId);
                        }
                    }

                    // The row id is stored before the upload starts, and the adapter insert is
                    // posted afterwards to the UI thread.
                    messageObj.setMessageId(DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObj, -1L));
                    getUploadUrl(fileName, imageFile, messageObj, AppUtils.getAttachmentType(fileName), 0);
                    final Chat finalMessageObj = messageObj;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalMessageObj != null) {
                                int pos = chatAdapter.add(finalMessageObj);
                                chatAdapter.notifyDataSetChanged();
                                scrollToPosition(pos);

                            }


                        }
                    });
                    return messageObj;


                } else {
                    chat.setFilePath(realPath);
                    chat.setFileName(fileName);
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, -1L);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (chatAdapter!= null) {
                                    int position = chatAdapter.updateMessageObj(chat);
                                    if (position != -1) {
                                        chatAdapter.notifyItemChanged(position);

                                    } else {
                                        chatAdapter.notifyDataSetChanged();
                                    }
                                }


                            }
                        });
                    }
                    return chat;
                }

            } catch (IOException e) {
                // remove the MediaStore record that could not be written
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null);
                }
            } finally {

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;

        } catch (Exception e) {
            Log.d("MAS", "saveImage1 exception:" + e.getMessage());
        }
        return null;

    }

    @Override
    public void loadImageView(long messageIdNew) {
        Log.d("loadImageView", "loadImageView:" + messageIdNew);
        if (chatInitView.getVisibility() == View.VISIBLE) return;


        new FetchImageDBData(messageIdNew).execute();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chat-bot page gets every result first, for its own file chooser.
        mChatBotWebView.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) { //when the user choose file
            //if a file is selected
            try {
                if (data.getData() != null) {
                    Uri filePath = data.getData();
                    Log.d("MAS", "onActivityResult:" + data.getDataString());
                    String path = getRealPathFromURI(filePath);
                    // When the media store has no DATA path, FileDirectoryPath resolves the Uri
                    // instead.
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
        if (requestCode == IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            Log.e("OnActivityResult ", "value:" + Matisse.obtainPathResult(data));
            List<String> imgPath = Matisse.obtainPathResult(data);
            new UploadImageToServer(imgPath).execute();
        } else if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaFile> doc_file_paths = new ArrayList<>();
            doc_file_paths.addAll(data.getParcelableArrayListExtra("MEDIA_FILES"));
            for (MediaFile doc : doc_file_paths) {
                Log.d("MAS", "mediaFile:" + doc.getMimeType() + ":" + doc.getMediaType());
                try {
                    // Too large: a popup is shown and the next file is tried. An exception while
                    // reading the size lets the file through.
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
                // A name without an extension takes one from the Uri's MIME type.
                if (TextUtils.isEmpty(ext)) {
                    ext = getMimeType(getActivity(), doc.getUri());
                }
                // Only these extensions are accepted. Any other type shows a toast and returns,
                // which skips the remaining files.
                if (ext != null && Arrays.asList("txt,pdf,doc,docx,xls,xlsx,rtf,ppt".split(",")).contains(ext)) {
                    // The copy gets a random unique name, while the picked file's own name becomes
                    // the message text.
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
     * Returns a file extension. For content Uris it is derived from the resolver's MIME type, so
     * application/pdf gives pdf. For other Uris it is taken from the path.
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
     * Marks feedback as given on the host and queues a tracking record of type "chat" with the
     * current time.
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
        if (context instanceof ChatActivity) {
            hostActivity = (ChatActivity) context;
        }
    }

    /**
     * Opens a searchable list of all supported languages. The picked code becomes
     * selectedLanguage, and onStartChatClick(-1) starts the chat without taking a code from the
     * keyboard list.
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
     * Ticks every second until chat opens, showing hh:mm:ss. 3725000 ms gives 1 hour, 62 - 60 = 2
     * minutes and 3725 - 3720 = 5 seconds, so "01:02:05". At zero it checks availability again.
     */
    private void initCounter(long callCenterTime) {
        mCountDownTimer = new CountDownTimer(callCenterTime, 1000) {

            @Override
            public void onTick(long millisSinceStartChat) {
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
     * Moves the user out of the chat when chat is disabled, closed, or outside its time window.
     * With fewer than 10 whole minutes left, it shows the closing countdown: 9 minutes 30 seconds
     * left gives minutes = 9, so the countdown starts. Missing start or end times stop the check
     * without any change.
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
        int minutes = (int) (diff / 1000 / 60);
        if (minutes < 10) {
            mChatStartTimerInside.setVisibility(View.VISIBLE);
            initInsideCounter(diff);
        }

    }

    /**
     * Ticks every second showing mm:ss of the remaining time within the hour. 570000 ms gives 9
     * minutes and 570 - 540 = 30 seconds, so "09:30". At zero the user is moved out of the chat.
     */
    private void initInsideCounter(long callCenterTime) {
        mCountDownTimerInside = new CountDownTimer(callCenterTime, 1000) {

            @Override
            public void onTick(long millisSinceStartChat) {
                mChatStartTimerInside.setText("Chat service closing in " + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisSinceStartChat)), TimeUnit.MILLISECONDS.toSeconds(millisSinceStartChat) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisSinceStartChat))));
            }

            @Override
            public void onFinish() {
                kickUserOutOfChat();
            }
        }.start();
    }

    /**
     * Flags the next language choice to slide the init screen out, then shows the init screen with
     * the slide-in and the "save" button.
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
        // jid is the guest's own chat id, the sender the push names. It is lowercased before it is sent.
        jid = SocketIOHandler.getCurrentChatId();
        ConnectionRetro.sendPushToHotelier(connectionDelegate, getActivity().getApplicationContext(), jid.toLowerCase(),
                AppUtils.getHotelId(), allUser, forcedList, roomName, msg, StayTusCacheUtils.getConnectionAuthorizationKey
                        (getActivity()));

    }

    @Override
    public void connectionClosedOnError() {
        if (getActivity() == null) {
            return;
        }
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
        if (selectedUser.getRoomId() == null || !selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            return;
        }
        ArrayList<String> list = selectedUser.getUserAddedListArray();
        if (list == null) {
            list = new ArrayList<>();
        }
        Log.d("MAS", "newUserAdded before add" + list.size());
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
     * Loads a compressed bitmap of the image with SiliCompressor, then saves it through MediaStore
     * on Android 10 (Q) and later or as a public file before that. A null chat makes the save
     * create and send a new photo message.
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
        mChatBotWebView.onDestroy();
        Log.d("MAS", "Chat page onDestroy");
        if (syncExecutor != null) {
            syncExecutor.shutdownNow();
            syncExecutor = null;
        }
        if (socketIOHandler != null) {
            socketIOHandler.setChatPageListener(null);
        }
        super.onDestroy();
    }


    // Copies the picked document into Documents/Staytus; for a new message it is added to the chat and uploaded.
    private Chat saveFile(FileInputStream sourceFileChannel, String fileName, Chat messageObject, String msgText) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Staytus/");
        Log.d("MAS_FILE", "saveFile:" + fileName);
        // The Documents/Staytus folder is created when missing; if that fails, nothing is copied.
        boolean directoryReady = directory.exists() || directory.mkdirs();
        if (directoryReady) {
            File destinationLocation = new File(directory, fileName);
            String filePath = destinationLocation.getAbsolutePath();
            FileChannel inChannel = null;
            FileChannel outChannel = null;

            try {
                inChannel = sourceFileChannel.getChannel();
                outChannel = new FileOutputStream(destinationLocation).getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
                if (messageObject == null) {
                    Chat msg = new Chat(currentUserId, selectedUser.getUserNewId(), msgText, ChatConstants.messageType_document, true, null, new Date().getTime(), mGroupId, getString(R.string.sending), destinationLocation.getPath(), fileName, mUsername, selectedUser.getUserType());
                    msg.setSentFromDevice(true);
                    if (binding.replyLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(replyMsgId)) {
                        msg.setReplyToMsgId(replyMsgId);
                    }
                    Log.d("notifyDataSetChanged", "notifyDataSetChanged 8 before adding:" + chatAdapter.getItemCount());
                    int index = chatAdapter.add(msg);
                    Log.d("notifyDataSetChanged", "notifyDataSetChanged 8:" + index);
                    chatAdapter.notifyDataSetChanged();
                    scrollToPosition(index);
                    msg.setMessageId(DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), msg, -1));
                    String attachType = AppUtils.getAttachmentType(fileName);
                    getUploadUrl(fileName, destinationLocation, msg, attachType, 0);

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inChannel != null) {
                    try {
                        inChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outChannel != null) {
                    try {
                        outChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Saves the bitmap as PNG under Pictures/Staytus/Image, adding ".png" to names without an
     * extension, so "abc" becomes "abc.png". An existing file with a given message just links the
     * message. A null message creates, stores, uploads and shows a new photo message; a given
     * message is updated with the path.
     */
    private Chat saveImage(Bitmap finalBitmap, String fileName, Chat messageObject) {
        OutputStream fOut = null;
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/");
        boolean directoryReady = directory.exists() || directory.mkdirs();
        if (directoryReady) {
            if (!fileName.contains(".")) {
                fileName += ".png";
            }
            File destinationLocation = new File(directory, fileName);
            final String filePath = destinationLocation.getAbsolutePath();
            // Existing file with a message: no write happens, and only the path, the row and the
            // adapter are updated.
            if (destinationLocation.exists() && messageObject != null) {
                final Chat finalMessage = messageObject;
                finalMessage.setFilePath(destinationLocation.getPath());
                Log.d("detectIncomingMsg", "add message: 23");
                DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), finalMessage, -1);
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (finalMessage != null) {
                            chatAdapter.updateMessageObj(finalMessage);
                        }
                    }
                });
                return finalMessage;
            } else {

                try {
                    fOut = new FileOutputStream(destinationLocation);
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                    File origfile = new File(filePath);
                    // All three sizes are read from the file just written and are only logged.
                    double origLength = origfile.length() / (double) 1024;
                    Log.d("MAS", " after handleStatusImage orginal size:" + origLength);
                    double Compressed = destinationLocation.length() / (double) 1024;

                    double orginal = destinationLocation.length() / (double) 1024;
                    Log.d("MAS", "Compressed size:" + Compressed);
                    Log.d("MAS", "orginal size:" + orginal);
                    if (messageObject == null) {
                        Chat newMessage = new Chat(currentUserId, selectedUser.getUserNewId(),
                                "", ChatConstants.messageType_photo, true, null,
                                new Date().getTime(), mGroupId, getString(R.string.sending),
                                destinationLocation.getPath(), fileName, mUsername, selectedUser.getUserType());

                        newMessage.setSentFromDevice(true);
                        if (binding.replyLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(replyMsgId)) {
                            newMessage.setReplyToMsgId(replyMsgId);
                        }

                        // The row id is stored on the message before the upload, so upload status
                        // updates refer to the stored row.
                        newMessage.setMessageId(DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), newMessage, -1));


                        String attachType = AppUtils.getAttachmentType(fileName);
                        Chat finalMessage1 = newMessage;
                        getUploadUrl(fileName, destinationLocation, newMessage, attachType, 0);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (finalMessage1 != null) {
                                    int index = chatAdapter.add(finalMessage1);
                                    chatAdapter.notifyDataSetChanged();
                                    scrollToPosition(index);
                                }
                            }
                        });
                        return newMessage;
                    } else {

                        messageObject.setFilePath(destinationLocation.getPath());
                        final Chat finalMessage = messageObject;
                        Log.d("detectIncomingMsg", "add message: 23");
                        DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), finalMessage, -1);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (finalMessage != null) {
                                    chatAdapter.updateMessageObj(finalMessage);
                                }
                            }
                        });
                        return finalMessage;
                    }


                } catch (Exception e) {
                    Log.d("Exception1", "e:" + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * Joins 16 random letters and digits, the current Date text with spaces, colons and plus signs
     * removed, and the time in milliseconds, with underscores between them. Callers add the
     * extension.
     */
    private String generateUniqueFileName() {
        long timeInMilliseconds = System.currentTimeMillis();
        String date = new Date().toString();
        String replacedDate = date.replace(" ", "").replace(":", "").replace("+", "");
        return RandomStringUtils.randomAlphanumeric(16) + "_" + replacedDate + "_" + timeInMilliseconds;
    }

    /**
     * Keeps the socket connection while the picker is open. Android 13 (TIRAMISU) and later use
     * the system photo picker at its maximum selection; older versions use ACTION_PICK on internal
     * images with multiple selection allowed. Both return PICK_IMAGE.
     */
    private void openGallery() {
        ((Staytus) getActivity().getApplication()).setKeepConnection(true);
        if (isPhotoPickerAvailable()) {
            Intent photoPickerIntent = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES)
                        .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
            }
            startActivityForResult(photoPickerIntent, PICK_IMAGE);
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(i, PICK_IMAGE);
        }
    }

    private Boolean isPhotoPickerAvailable() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Hides the reply strip and forgets the reply target on the UI thread; every upload calls it.
     */
    private void clearReplyView() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.replyLayout.setVisibility(View.GONE);
                replyMsgId = null;
            }
        });
    }

    /**
     * Clears the reply strip, then asks the socket for an upload URL using the file's extension. A
     * status of 200 hands the file to shareFile. Any other status, or a failure, stores the
     * message as "Sending Failed"; the adapter is not refreshed here.
     */
    private void getUploadUrl(String fileName, File destinationLocation, Chat messageObject, String attachType, int postionItem) {
        clearReplyView();
        socketIOHandler.getUploadUrl(messageObject, messageObject.getType(), AppUtils.getExtension(fileName), new SocketIOHandler.onUploadUrlSuccess() {
            @Override
            public void onSuccess(UploadUrl uploadUrl) {
                if (uploadUrl.status == 200) {
                    socketIOHandler.shareFile(fileName, destinationLocation, messageObject, attachType, uploadUrl, postionItem);
                } else {
                    messageObject.setStatus("Sending Failed");
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObject, -1);
                }
            }

            @Override
            public void onFailure() {
                messageObject.setStatus("Sending Failed");
                DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObject, -1);
            }
        });
    }

    /**
     * Shows the voice-note panel and starts recording; checkRecordingPermission calls it only
     * after permission is granted.
     */
    private void loadRecording() {
        binding.audioSendView.setVisibility(View.VISIBLE);
        startRecording();

    }

    /**
     * Opens the attachment sheet. Its camera, photos, document and voice-note groups each wire the
     * layout, the text and the image to the same action, and each action closes the sheet.
     */
    private void showAttachmentDialog() {

        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.CustomBottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_attachment_dialog, null);
        view.findViewById(R.id.camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkCameraPermission();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.camera_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkCameraPermission();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.camera_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkCameraPermission();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        view.findViewById(R.id.photos_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.image_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.photos_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.document_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDocuments();
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.document_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDocuments();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.document_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDocuments();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.voice_note_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRecordingPermission();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.voice_note_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRecordingPermission();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.voice_note_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRecordingPermission();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Keeps the socket connection while the picker is open. The picker shows files only (no images
     * or videos), allows one selection and returns with FILE_REQUEST_CODE.
     */
    private void pickDocuments() {
        Staytus application = (Staytus) getActivity().getApplication();
        if (application != null) {
            application.setKeepConnection(true);
        }
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();

        Intent intent = new Intent(getActivity(), FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder().setCheckPermission(true).setSelectedMediaFiles(mediaFiles).setShowFiles(true).setShowImages(false).setShowVideos(false).setMaxSelection(1).build());
        startActivityForResult(intent, FILE_REQUEST_CODE);

    }

    private void setHotelLogo(String mHotelName) {
        // The logo lookup and the name text read the field this.mHotelName; the parameter of the
        // same name is not read.
        String logoUrl = AppUtils.getHotelLogo(this.mHotelName, false);
        chat_hotel_logo_name.setText("");
        message_icon_name.setText("");
        // Without feed data, the plain message icon is shown. A non-empty URL for which
        // AppUtils.isInvalidHotelLogoUrl returns true loads the logo into both image views.
        // Otherwise the hotel name is shown as text.
        if (AppUtils.getFeedResult() == null) {
            mMessageView.setVisibility(View.VISIBLE);
            iv_chat_hotel_logo_message_icon.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(logoUrl) && (AppUtils.isInvalidHotelLogoUrl(logoUrl))) {
                Picasso.get().load(logoUrl).error(R.drawable.ic_hotel_logo_default).into(mChatHotelLogo);
                Picasso.get().load(logoUrl).error(R.drawable.ic_hotel_logo_default).into(iv_chat_hotel_logo_message_icon);
                chat_hotel_logo_name.setVisibility(View.GONE);
                message_icon_name.setVisibility(View.GONE);
                mChatHotelLogo.setVisibility(View.VISIBLE);
                mMessageView.setVisibility(View.GONE);
                iv_chat_hotel_logo_message_icon.setVisibility(View.VISIBLE);
            } else {
                chat_hotel_logo_name.setText("" + this.mHotelName);
                message_icon_name.setText("" + this.mHotelName);
                chat_hotel_logo_name.setVisibility(View.VISIBLE);
                message_icon_name.setVisibility(View.VISIBLE);
                mChatHotelLogo.setVisibility(View.GONE);
                mMessageView.setVisibility(View.GONE);
                iv_chat_hotel_logo_message_icon.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Copies a source File into the documents folder under destFileName. A null msg creates a
     * document message with actualAttachment as its text, adds it to the adapter, stores it and
     * uploads it. Unlike the stream variant, it does not scroll and does not attach a reply id. It
     * always returns null.
     */
    private Chat saveFile(File sourceFile, String destFileName, Chat msg, String actualAttachment) {
        // Copies the picked document into the public Documents folder and, for a new message, sends it
        File sd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Staytus/");
        Log.d("MAS_FILE", "saveFile:" + destFileName);
        boolean success = true;
        if (!sd.exists()) {
            success = sd.mkdirs();
        }
        if (success) {
            File destinationFile = new File(sd, destFileName);
            String filePath = destinationFile.getAbsolutePath();

            FileChannel source = null;
            FileChannel destination = null;

            try {
                source = new FileInputStream(sourceFile).getChannel();
                destination = new FileOutputStream(destinationFile).getChannel();
                source.transferTo(0, source.size(), destination);

                if (msg == null) {

                    Chat chatMsg = new Chat(currentUserId,
                            selectedUser.getUserNewId(),
                            actualAttachment,
                            ChatConstants.messageType_document, // message type
                            true,
                            null,
                            new Date().getTime(), // Currentime
                            mGroupId,
                            getString(R.string.sending),
                            destinationFile.getPath(), // local file path
                            destFileName, // File name
                            mUsername, selectedUser.getUserType());

                    chatMsg.setSentFromDevice(true);
                    chatAdapter.add(chatMsg);
                    chatAdapter.notifyDataSetChanged();
                    long msgId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chatMsg, -1L);
                    chatMsg.setMessageId(msgId);
                    getUploadUrl(destFileName, destinationFile, chatMsg, AppUtils.getAttachmentType(destFileName), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (destination != null) {
                    try {
                        destination.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void downloadSaveFile(String path, Chat msgObj) {
        downloadFile(path, msgObj, false);
    }

    /**
     * Android 10 (Q) and later only: writes the stream into Downloads through MediaStore in
     * 1024-byte chunks, saves the resolved path on the message, refreshes the adapter and, unless
     * sharing, opens the file. The path is resolved before writing. Older versions get null.
     */
    private File saveFile(Chat msgObj, InputStream inputStream, boolean showComments, boolean enableShare) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String dirName = msgObj.getFileName();
                String ext = AppUtils.getExtension(dirName);
                Log.d("MAS", "saveFile fileName:" + dirName);
                InputStream in = new BufferedInputStream(inputStream);
                BufferedOutputStream out;
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, dirName);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                Uri insertedUri = getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                String finalFilePath = getRealPathFromURI(insertedUri);

                if (insertedUri != null) {
                    OutputStream stream = getContext().getContentResolver().openOutputStream(insertedUri);
                    if (stream != null) {
                        out = new BufferedOutputStream(stream);
                        byte[] buffer = new byte[1024];
                        int len;

                        // read returns -1 at the end of the stream, which ends the loop; each
                        // chunk is flushed as it is written.
                        while ((len = in.read(buffer)) >= 0) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                        out.close();
                        msgObj.setFilePath(finalFilePath);
                        long msgId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), msgObj, -1L);
                        if (chatAdapter != null) {
                            chatAdapter.updateMessage(msgObj);
                            chatAdapter.notifyDataSetChanged();
                        }

                        if (!enableShare) {
                            // showComments is passed as loadAppToView's play flag, so audio
                            // downloaded after a tap starts playing.
                            loadAppToView(msgObj.getFilePath(), msgObj, showComments);
                        }


                    }
                }
                in.close();
                return new File(finalFilePath);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads through Retrofit on its callback. The base address is removed from the path so the
     * request is relative to the client. Android 10 (Q) and later save the stream; older versions
     * read the whole body as bytes. Errors, including an empty body, are caught and logged.
     */
    private void downloadFile(String path, final Chat msgObj, boolean showComments) {
        if (TextUtils.isEmpty(path)) return;
        Log.d("MAS", "downloadFile:" + path);

        ApiInterface downloadService = new ApiClient("https://chat.service.example/").getApiServices();
        downloadService.downloadFile(path.replace("https://chat.service.example/", "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    Log.d("MAS", "downloadFile response:");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveFile(msgObj, response.body().byteStream(), showComments, false);
                    } else {
                        saveFile(response.body().bytes(), msgObj, showComments, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("MAS", "downloadFile response failure::" + t.getMessage());
            }
        });
    }

    /**
     * For versions before Android 10: writes the bytes into the public Downloads folder under the
     * message's file name, records the path, refreshes the adapter and, unless sharing, opens the
     * file. checkDups is passed as the play flag.
     */
    private File saveFile(byte[] imgBytes, Chat msgObj, boolean checkDups, boolean enableShare) {
        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Log.d("MAS_FILE", "saveFile:" + msgObj.getFileName());
        boolean success = true;
        if (!sd.exists()) {
            success = sd.mkdirs();
        }

        if (success) {
            try {
                File destinationFile = new File(sd, msgObj.getFileName());
                // A name such as "../x" resolves outside Downloads, so an IOException is thrown;
                // the catch below logs it and null is returned.
                if (!isInsideFolder(sd, destinationFile)) {
                    throw new IOException("File name leaves the download folder: " + msgObj.getFileName());
                }

                try (FileOutputStream fileOut = new FileOutputStream(destinationFile)) {
                    IOUtils.write(imgBytes, fileOut);
                }
                msgObj.setFilePath(destinationFile.getPath());
                long msgId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), msgObj, -1L);
                if (chatAdapter != null) {
                    chatAdapter.updateMessage(msgObj);
                    chatAdapter.notifyDataSetChanged();
                }
                if (!enableShare) {
                    loadAppToView(msgObj.getFilePath(), msgObj, checkDups);
                }
                return destinationFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Compares canonical paths, adding a separator to the folder path. With base /sdcard/Download,
     * /sdcard/Download/a.pdf passes, while /sdcard/Download2/a.pdf fails because it lacks the
     * "/sdcard/Download/" prefix.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Logs every enabled keyboard subtype locale, for diagnosis only.
     */
    private void printInputLanguages() {
        Log.i("MAS", "printInputLanguages");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethodInfoList = imm.getEnabledInputMethodList();
        Log.i("MAS", "printInputLanguages:"+inputMethodInfoList.size());
        for (InputMethodInfo inputMethodInfo : inputMethodInfoList) {
            List<InputMethodSubtype> inputMethodSubtypeList = imm.getEnabledInputMethodSubtypeList(inputMethodInfo, true);
            for (InputMethodSubtype inputMethodSubtype : inputMethodSubtypeList) {
                if (inputMethodSubtype.getMode().equals("keyboard")) {
                    Log.i("MAS", "printInputLanguages Available input method locale: " + inputMethodSubtype.getLocale() + ":");
                }
            }
        }
    }

    /**
     * Reads the DATA column for the Uri. Without a cursor the Uri's own path is returned, and a
     * missing column or empty result gives null. The cursor is closed before returning.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = (idx >= 0 && cursor.moveToFirst()) ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }

    @Override
    public void onShareButtonClick(int position, String msgObj) {
        try {
            File filelocation = new File(msgObj);
            Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), filelocation);
            shareFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareFile(Uri url) {
        Log.d("MAS", "onShare called 1");
        ArrayList contentUris = new ArrayList<Uri>();
        contentUris.add(url);
        Intent shareWIntent = new Intent();
        shareWIntent.setAction(Intent.ACTION_SEND);
        shareWIntent.putExtra(Intent.EXTRA_STREAM, url);
        shareWIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareWIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareWIntent.setType("image/*");
        startActivity(Intent.createChooser(shareWIntent, "Share image to.."));
    }

    /**
     * Opens the invite page for the selected chat; the three invite callbacks below all lead here.
     */
    private void loadInviteLinkPage() {
        Intent intent = new Intent(getActivity(), ChatInviteActivity.class);
        intent.putExtra("CHAT_SELECTED_USER", selectedUser);
        startActivity(intent);
    }

    @Override
    public void inviteLinkClick() {
        loadInviteLinkPage();
    }

    @Override
    public void inviteCodeClick() {
        loadInviteLinkPage();
    }

    @Override
    public void shareBothClick() {
        loadInviteLinkPage();
    }

    @Override
    public void onRoomLoad() {
        fetchRecentDBData();
        SocketUserListUpdateHandler.getInstance().setUnreadCount(selectedUser, getActivity());
    }

    @Override
    public void onStaffLoad(String hotelId) {
        if (Objects.equals(selectedUser.getHotelId(), hotelId)) {
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void viewProfileLink() {
        Intent intent = new Intent(hostActivity, GuestInfoActivity.class);
        intent.putExtra("CHAT_SELECTED_USER", selectedUser);
        startActivity(intent);
        hostActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Fixed public location where saveImage stores images: Pictures/Staytus/Image/ plus the name.
     */
    private String getSavedPath(String originFileName) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/" + originFileName;
    }

    @Override
    public void loadDocument(long key, Chat value) {
        if (chatInitView.getVisibility() == View.VISIBLE) return;
        if (!TextUtils.isEmpty(value.getFilePath())) {
            loadAppToView(value.getFilePath(), value, false);
        } else if (!TextUtils.isEmpty(value.getFileName()) && !TextUtils.isEmpty(value.getServerSavedPath())) {
            String ext = AppUtils.getExtension(value.getFileName());
            if (TextUtils.isEmpty(value.getFilePath())) {
                downloadSaveFile(value.getServerSavedPath(), value);
            }
        } else {
            Toast.makeText(getActivity(), "Unable to load the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads a 50 dp square crop into the reply preview, from the saved local image when it exists
     * and from the reply URL otherwise. The cache key includes the path and last-modified time, so
     * a changed file is not served from the cache.
     */
    private void setRepliedImage(ImageView imageView, String fileName, String replyUrl) {
        String savedImgFilePath = getSavedPath(fileName) + "";
        File myImgFile = new File(savedImgFilePath);
        int size = ScreenUtils.convertDpToPixel(50.0F, getActivity());

        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(android.R.color.transparent)
                .signature(new ObjectKey(myImgFile.getPath() + myImgFile.lastModified()))
                .transform(new CropTransformation(size, size));

        if (myImgFile.exists()) {
            Uri selectedImage = Uri.fromFile(myImgFile);
            Glide.with(getActivity().getApplicationContext()).load(selectedImage).centerCrop().apply(requestOptions).into(imageView);
        } else {
            Glide.with(getActivity().getApplicationContext()).load(replyUrl).centerCrop().apply(requestOptions).into(imageView);
        }
    }

    @Override
    public void onReply(Chat msgObj) {
        binding.replyLayout.setVisibility(View.VISIBLE);
        binding.replyText.setText(msgObj.getMsg());
        replyMsgId = msgObj.getStanzaId();
        if (msgObj.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {
            binding.replyImage.setVisibility(View.VISIBLE);
            binding.replyText.setText("Image");
            setRepliedImage(binding.replyImage, msgObj.getFileName(), msgObj.getServerSavedPath());
        } else {
            binding.replyImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelete(Chat msgObj) {
        msgObj.setDeleted(true);
        socketIOHandler.deleteMessage(msgObj.getStanzaId());
        chatAdapter.remove(msgObj);
        try {
            chatlist.remove(msgObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        chatAdapter.notifyDataSetChanged();
        DatabaseInitializer.deleteMessage(AppDatabase.getAppDatabase(getActivity()), msgObj.getStanzaId());
    }

    /**
     * Downloads the server copy with a loader showing. It saves through the path matching the
     * Android version with sharing enabled, so the file is not opened, and then shares it.
     * Failures hide the loader and show a toast.
     */
    void downloadAndShare(Chat msgObj) {
        ScreenUtils.showLoader(getActivity(), "Saving...");
        String url = msgObj.getServerSavedPath();
        ApiInterface downloadService = new ApiClient("https://chat.service.example/").getApiServices();
        String fileName = URLUtil.guessFileName(url, null, null);
        downloadService.downloadFile(url.replace("https://chat.service.example/", "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.d("MAS", "downloadFile response:");
                        {
                            File destinationFile = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                destinationFile = saveFile(msgObj, response.body().byteStream(), false, true);
                            } else {
                                destinationFile = saveFile(response.body().bytes(), msgObj, false, true);
                            }

                            if (destinationFile != null) {
                                Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), destinationFile);
                                shareFile(imageUri);
                            }
                        }
                        ScreenUtils.dismissLoader();
                    } else {
                        ScreenUtils.dismissLoader();
                        Toast.makeText(getActivity(), "Unable to download the file", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("MAS", "downloadFile response failure::" + t.getMessage());
                ScreenUtils.dismissLoader();
                Toast.makeText(getActivity(), "Unable to download the file", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onShare(Chat msgObj) {

        try {
            Log.d("MAS", "onShare called:" + msgObj.getFilePath());
            if (TextUtils.isEmpty(msgObj.getFilePath())) {
                File myImgFile = new File(getSavedPath(msgObj.getFileName()));
                if (myImgFile.exists()) {
                    Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), myImgFile);
                    shareFile(imageUri);
                } else {
                    downloadAndShare(msgObj);
                }
            } else {
                File myImgFile = new File(msgObj.getFilePath());
                Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), myImgFile);
                shareFile(imageUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MAS", "onShare error:" + e.getMessage());
        }
    }

    /**
     * Marks the message "Sending", redraws it and asks the socket to send it again; without a
     * socket nothing happens.
     */
    private void sendAgain(Chat msgObj) {
        if (socketIOHandler != null) {
            msgObj.setStatus("Sending");
            chatAdapter.updateStatus(msgObj);
            chatAdapter.notifyDataSetChanged();
            socketIOHandler.sendFailedMessage(msgObj);
        }
    }

    @Override
    public void onResend(Chat msgObj) {
        sendAgain(msgObj);
    }


    /**
     * The first call on a new player sets the source, prepares it and starts from 0. Later calls
     * only seek to currentPos and start, so a pause at 4200 ms resumes at 4200. On completion the
     * player is dropped, the adapter's playing marker is cleared and the panel goes back to play.
     */
    public void playAudio(String path) {
        if (mMediaPlayer == null) {
            Log.d("MAS", "recordedFileName mMedia player null:");
            mMediaPlayer = new MediaPlayer();
            isPlaying = false;
        }

        try {
            Log.d("MAS", "recordedFileName isPlaying:" + isPlaying);

            if (!isPlaying) {
                Log.d("MAS", "recordedFileName isPlaying 1:" + isPlaying);

                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                currentPos = 0;
                isPlaying = true;
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (chatAdapter != null) {
                            chatAdapter.setAudioPlayingId(-1L);
                            chatAdapter.notifyDataSetChanged();
                        }
                        currentPos = 0;
                        isPlaying = false;
                        mMediaPlayer = null;
                        seekBarBg.setVisibility(View.GONE);
                        audioPauseLayout.setVisibility(View.GONE);
                        audioPlayLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            mMediaPlayer.seekTo(currentPos);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadAudio(Chat chat, boolean click) {
        if (!TextUtils.isEmpty(chat.getFilePath()) ) {
            if(click)
            playAudio(chat.getFilePath());
        } else if (!TextUtils.isEmpty(chat.getFileName()) && !TextUtils.isEmpty(chat.getServerSavedPath())
                && TextUtils.isEmpty(chat.getFilePath())) {
            downloadFile(chat.getServerSavedPath(), chat,click);
        }
    }

    @Override
    public void pauseAudio(Chat chat) {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            currentPos = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }

    private void loadAppToView(String filePath, Chat msg, boolean playAudio) {
        try {
            File file = new File(filePath);
            Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), file);
            Log.d("MAS", "path:" + path);
            MimeTypeMap map = MimeTypeMap.getSingleton();
            String ext = AppUtils.getExtension(file.getName());

            String type = map.getMimeTypeFromExtension(ext);

            if (ext.equalsIgnoreCase("mp4")) {
                loadImageView(msg.getMessageId());
                return;
            } else if (msg.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {
                if(playAudio)
                playAudio(filePath);
                return;
            }

            if (type == null)
                type = "*/*";

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(file);

            intent.setDataAndType(path, type);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } catch (Exception ex) {
            Log.d("loadDoucment", "Exception:" + ex.getMessage());

            Toast.makeText(getActivity(), "Unable to open the file, please check " + filePath, Toast.LENGTH_SHORT).show();

        }

    }

    private String getVideoDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/Staytus/Video";
    }

    /**
     * Builds a video message that points at the picked file, attaches any reply id, stores it to
     * get its row id, and adds it to the adapter on the UI thread. It shows up before compression
     * finishes.
     */
    private Chat addVideoMessage(String path, String filename) {
        Chat msg = null;
        String mMessage = "";

        msg = new Chat(currentUserId, selectedUser.getUserNewId(), mMessage,
                ChatConstants.messageType_video, true, null, new Date().getTime(),
                mGroupId, getString(R.string.sending), path, filename, mUsername, selectedUser.getUserType());
        msg.setSentFromDevice(true);

        Chat messageObj = msg;

        if (binding.replyLayout.getVisibility() ==  View.VISIBLE && !TextUtils.isEmpty(replyMsgId)) {
            messageObj.setReplyToMsgId(replyMsgId);
        }
        long messageId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), messageObj, -1L);

        messageObj.setMessageId(messageId);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null) {
                        int pos = chatAdapter.add(messageObj);
                        Log.d("notifyDataSetChanged", "notifyDataSetChanged 9");
                        chatAdapter.notifyDataSetChanged();

                        scrollToPosition(pos);
                    }
                }
            });
        }

        return messageObj;
    }

    /**
     * Redraws a video message on the UI thread after its path or status changed.
     */
    private void updateVideoMessage(Chat messageObj) {
        if (messageObj != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (chatAdapter != null) {
                            chatAdapter.updateMessage(messageObj);
                            Log.d("notifyDataSetChanged", "notifyDataSetChanged 9");
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds the video message first, then compresses the file under a new unique .mp4 name. Success
     * points the message at the compressed file, redraws it and uploads it. Failure or
     * cancellation marks it "Sending Failed".
     */
    private void compressVideo(String path) {
        File file = new File(path);

        Log.d("MAS", "VideoonActivityResult orginal size before compress:" + file.length() / 1024.0);

        Uri uri = Uri.fromFile(file);
        getVideoDirectory();
        final String fileName = generateUniqueFileName() + ".mp4";
        final Chat messageObj = addVideoMessage(path, fileName);

        List<Uri> uris = new ArrayList<>();
        uris.add(uri);

        VideoUtils.Companion.compressVideo(getActivity(), uris, fileName, new CompressionListener() {
            @Override
            public void onStart(int index) {

            }

            @Override
            public void onSuccess(int index, long size, final String filePath) {
                Log.d("MAS", "filePath:" + filePath);

                messageObj.setFilePath(filePath);

                File file = new File(filePath);

                Log.d("MAS", "VideoonActivityResult orginal size after compress:" + file.length() / 1024.0);
                updateVideoMessage(messageObj);
                getUploadUrl(fileName, file, messageObj, AppUtils.getAttachmentType(fileName), 0);
            }

            @Override
            public void onFailure(int index, String failureMessage) {
                messageObj.setStatus("Sending Failed");
                 updateVideoMessage(messageObj);
            }

            @Override
            public void onCancelled(int index) {
                messageObj.setStatus("Sending Failed");
                updateVideoMessage(messageObj);
            }

            @Override
            public void onProgress(int index, float percent) {

            }
        });
    }

    /**
     * Only when room numbers are enabled: a valid number binds the chat room on the host; an
     * invalid one shows an error and shakes the field.
     */
    public void validateRoomNumber(String enteredRoomName) {
        if (isRoomNumberEnabled) {
            if (ValidationUtils.isValidRoomNumber(enteredRoomName)) {
                hostActivity.callChatRoomBind(enteredRoomName, "");
            } else {
                hostActivity.showInformationPopup(getString(R.string.error), getString(R.string.plz_enter_room_no), false);
                YoYo.with(Techniques.Shake)
                        .duration(200L)
                        .playOn(roomNoEditText);

            }
        }
    }

    /**
     * Without a hotel record, isRoomNumberEnabled keeps its previous value; the field's visibility
     * follows it.
     */
    private void checkRoomNumberAvailability() {
        // checking staytus configuration
        Log.d("MAS", "checkRoomNumberAvailability:1");
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        Log.d("MAS", "checkRoomNumberAvailability:2");
        if (hotel != null) {
            Log.d("MAS", "checkRoomNumberAvailability:3");
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        }

        Log.d("MAS", "checkRoomNumberAvailability:4" + isRoomNumberEnabled);

        if (isRoomNumberEnabled) {
            mRoomNumberLayout.setVisibility(View.VISIBLE);
        } else {
            mRoomNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up this user's private room on the socket and copies the block flags from it. If the
     * user had no room, it adopts this one through onRoomCreated. The block UI is then redrawn on
     * the UI thread.
     */
    public void getUserRoomId() {
        socketIOHandler.getRoomByChatId(new SocketIOHandler.FindPrivateRoomHandler() {
            @Override
            public void onSuccess(Room room) {
                if (room != null && !TextUtils.isEmpty(room.getRoomId())) {
                    selectedUser.setHasBlocked(room.isHasBlocked());
                    selectedUser.setHasBlockedByYou(room.isHasBlockedByYou());
                    if (TextUtils.isEmpty(selectedUser.getRoomId())) {
                        selectedUser.setRoomId(room.getRoomId());
                        onRoomCreated(room.getRoomId());
                    }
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
            }

            @Override
            public void onFailure() {

            }
        }, selectedUser.getUserNewId());
    }

    /**
     * Private guests only. The room lookup runs each time, but the profile is fetched only when no
     * handler name is known and an authorization key exists. A successful reply stores the user
     * name and uuid and refreshes the header.
     */
    public void getUserProfile() {
        if (selectedUser.getUserType() != Constants.UserType.PRIVATE_GUEST) {
            return;
        }

        getUserRoomId();

        if (!TextUtils.isEmpty(selectedUser.getHandlerName())) {
            return;
        }

        ApiInterface apiService = new ApiClientBE(getActivity()).getApiServices();
        String concxUserId = StayTusCacheUtils.getConnectionAuthorizationKey(getActivity());

        if (TextUtils.isEmpty(concxUserId)) {
            return;
        }

        Call<ChatUserProfileResponse> call = apiService.getUserProfile(selectedUser.getUserNewId(),
                concxUserId);

        Log.d("MAS","getUserProfile: called");
        call.enqueue(new Callback<ChatUserProfileResponse>() {
            @Override
            public void onResponse(Call<ChatUserProfileResponse> call, Response<ChatUserProfileResponse> response) {
                if (response.isSuccessful()) {

                    Log.d("MAS","getUserProfile success");
                    ChatUserProfileResponse chatUserProfileResponse = response.body();

                    if (chatUserProfileResponse != null && chatUserProfileResponse.getData() != null) {
                        selectedUser.setHandlerName(chatUserProfileResponse.getData().getUsername());
                        selectedUser.setUserUuid(chatUserProfileResponse.getData().getUuid());
                        // For private guests the header is a HeaderGuestPrivateChatAdapter, which
                        // is the only type this method reaches.
                        if (headerChatAdapter != null) {
                            ((HeaderGuestPrivateChatAdapter) headerChatAdapter).updateChatUser(selectedUser);
                        }
                    }
                } else {
                    Log.d("MAS","getUserProfile failure");
                }

            }

            @Override
            public void onFailure(Call<ChatUserProfileResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Shows the profile picture cropped to a circle, or an icon for the chat type. The name and
     * the room label are set from the saved room number; groups then replace the label with
     * "Group", private chats hide it, and other types hide the more button.
     */
    private void setUserDetails() {
        String profileImage = selectedUser.getProfileImage();
        binding.ivProfileImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(profileImage)) {
            Glide.with(hostActivity)
                    .load(profileImage)
                    .apply(RequestOptions.circleCropTransform())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.ivProfileImage);
        } else {

            if (selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                binding.ivProfileImage.setImageResource(R.drawable.ic_comment_profile);
            } else if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
                binding.ivProfileImage.setImageResource(R.drawable.ic_group_chat);
            } else {
                binding.ivProfileImage.setImageResource(R.drawable.ic_service_chat);
            }
        }

        if (TextUtils.isEmpty(selectedUser.getName())) {
            binding.userNameLabel.setText("");
        } else {
            binding.userNameLabel.setText(selectedUser.getName());
        }

        if (TextUtils.isEmpty(mRoomNumber)) {
            binding.roomNumberLabel.setText("");
            binding.roomNumberLabel.setVisibility(View.GONE);
        } else {
            binding.roomNumberLabel.setText("ROOM " + mRoomNumber);
            binding.roomNumberLabel.setVisibility(View.VISIBLE);
        }

        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
            binding.roomNumberLabel.setVisibility(View.VISIBLE);
            binding.roomNumberLabel.setText("Group");
        } else if (selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
            binding.roomNumberLabel.setVisibility(View.GONE);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the window draw the status bar, remembers the previous colour in statusColor and
     * applies the new one.
     */
    private void updateStatusBarColor(int color) {
        try {
            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            statusColor = window.getStatusBarColor();
            window.setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the microphone as AAC in an MPEG_4 container into the cache file. On success it
     * starts the seconds timer and the visualizer. A prepare failure clears isRecording, so the
     * visualizer loop does not start.
     */
    private void startRecording() {
        Log.d("MAS", "Recording started");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recordedFileName = getAudioFileName();

        Log.d("MAS", "Recording started:" + recordedFileName);

        recorder.setOutputFile(recordedFileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        seekBarBg.setVisibility(View.GONE);

        try {
            isRecording = true;
            recorder.prepare();
            recorder.start();   // Recording is now started
            setRecordTiming();
            audioRecordView.clear();
            handler.post(updateVisualizer);

        } catch (IOException e) {
            Log.e("MAS", "prepare() failed");
            isRecording = false;
        }
    }

    /**
     * Clears the flag and the visualizer post before stopping. An exception from stop is ignored.
     * The recorder is released and the timer cancelled in every case.
     */
    private void stopRecording() {
        try {
            isRecording = false;
            handler.removeCallbacks(updateVisualizer);
            recorder.stop();
        } catch (Exception e) {
        } finally {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (mRecordCountDownTimer != null) {
                mRecordCountDownTimer.cancel();
            }
        }

    }

    /**
     * During recording this ends the recording for good, and a later play uses the finished file.
     * Otherwise it pauses playback and the seek-bar updates. Either way the panel switches to the
     * play button.
     */
    private void pauseRecording() {
        if (isRecording) {
            stopRecording();
            // With this reset, the next play loads the recorded file from the start.
            isPlaying = false;
        } else {
            pauseAudio(null);
            handler.removeCallbacks(updateSeekBar);
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audioPauseLayout.setVisibility(View.GONE);
                audioPlayLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Switches the panel to pause, plays the recorded file and starts the seek-bar updates.
     */
    private void playRecording() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBarBg.setVisibility(View.VISIBLE);
                audioPauseLayout.setVisibility(View.VISIBLE);
                audioPlayLayout.setVisibility(View.GONE);
            }
        });
        playAudio(recordedFileName);
        handler.post(updateSeekBar);
    }

    /**
     * Stops recording and any playback. Unless cancelled, the file is sent; a cancelled file is
     * just not sent.
     */
    private void stopRecording(boolean cancelled) {
        stopRecording();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        mMediaPlayer = null;
        if (!cancelled) {
            onRecordingCompleted();
        }
    }


    /**
     * Shows a toast if the recording file is missing. Otherwise it builds an audio message, stores
     * it for a row id, starts the upload and adds the message to the adapter on the UI thread.
     */
    private void onRecordingCompleted() {
        Log.d("MAS", "Recording stopped onRecording completed called:" + recordedFileName);
        File recordedFile = new File(recordedFileName);

        if (!recordedFile.exists()) {
            Toast.makeText(getActivity(), "File not saved", Toast.LENGTH_LONG).show();
            return;
        } else {
            Log.d("MAS", "Recording stopped file exist");
        }
        Chat chat = new Chat(currentUserId, selectedUser.getUserNewId(), "",
                ChatConstants.messageType_audio, true, null,
                new Date().getTime(), mGroupId,
                getString(R.string.sending), recordedFile.getPath(), recordedFileName, mUsername
                , selectedUser.getUserType());
        chat.setSentFromDevice(true);
        if (binding.replyLayout.getVisibility()==View.VISIBLE && !TextUtils.isEmpty(replyMsgId)){
            chat.setReplyToMsgId(replyMsgId);
        }
        long msgId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()),
                chat, -1);
        chat.setMessageId(msgId);
        String fileType = AppUtils.getAttachmentType(recordedFileName);
        getUploadUrl(recordedFileName, recordedFile, chat, fileType, 0);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null) {
                        int index = chatAdapter.add(chat);
                        Log.d("notifyDataSetChanged", "notifyDataSetChanged 9");
                        chatAdapter.notifyDataSetChanged();
                        scrollToPosition(index);
                    }
                }
            });
        }
    }


    /**
     * Decides by file name only; "a.png" maps to image/png and passes, while an unknown extension
     * gives null and fails.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Decides by file name only; a type starting with "video" passes, and an unknown extension
     * fails.
     */
    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Uses Long.MAX_VALUE so the timer runs until it is cancelled. Each tick adds a second and
     * shows m:ss, so 75 gives "1:15" and 45 gives "0:45". Reaching maxAudioTime calls
     * pauseRecording, which stops the recording and cancels this timer.
     */
    private void setRecordTiming() {
        mRecordCount = 0;
        mRecordCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                mRecordCount++;
                Integer r = new Integer(mRecordCount);
                long i = r.longValue();
                if (i >= maxAudioTime) {
                    pauseRecording();
                }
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

    /**
     * Unique file name in the app's external cache directory with an ".mp3" suffix.
     */
    private String getAudioFileName() {
        return getActivity().getExternalCacheDir().getAbsolutePath() + "/" + generateUniqueFileName() + ".mp3";
    }

    /**
     * Shown only for guest chats. It defaults the language to "en" and looks up the language name;
     * indexOf uses a probe Language that carries only the code, so it finds an entry only if
     * Language equality compares codes. The name part is coloured as a clickable span.
     */
    private void underlineText() {
        if (selectedUser.getUserType()!= Constants.UserType.GUEST){
            binding.preferredLanguage.setVisibility(View.GONE);
            return;
        }
        binding.preferredLanguage.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(selectedLanguage)) {
            selectedLanguage = "en";
        }
        LanguageList languagelistresponse = AppUtils.getLanguageList(getActivity());
        List<Language> languageList = new ArrayList<>();
        if (languagelistresponse != null)
            languageList = languagelistresponse.getLanguageList();

        Language language = new Language();
        language.setCode(selectedLanguage);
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

        // The span starts at the name. With no name found, indexOf("") is 0, so the whole text is
        // coloured.
        int startIndexOfEmail = text.indexOf(languageName);
        ss.setSpan(clickableSpan, startIndexOfEmail, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.preferredLanguage.setText(ss);
        binding.preferredLanguage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.preferredLanguage.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Runs on a worker thread over the picked paths. Videos go through compressVideo. Images, and
     * any path that is neither image nor video, get a unique .png name; files above 300 KB are
     * compressed first, so 450 KB is compressed and 120 KB is saved as it is. Each save creates
     * and sends a new photo message.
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
                    double fileSize = fl.length();
                    double orginalSize = fileSize / 1024;
                    Log.d("MAS", "handleStatusImage onActivityResult orginal size:" + orginalSize);
                } else if (isImageFile(selectedImagePath)) {
                    Log.d("MAS", "handleStatusImage onActivityResult image");
                    File file = new File(selectedImagePath);
                    double orginalSizeKb = file.length() / 1024.0;
                    Log.d("MAS", "handleStatusImage orginal size:" + orginalSizeKb);
                    String imageFileName1 = generateUniqueFileName() + ".png";

                    if (orginalSizeKb > 300) {
                        compressImage(imageFileName1, null, selectedImagePath);
                    } else {
                        Bitmap selectedImage1 = BitmapFactory.decodeFile(selectedImagePath);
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

    /**
     * Loads the room's photo and video messages in the background, then opens a gallery at this
     * message. Sources are chosen in order: local path, saved image file, server URL. indexOf uses
     * a probe Chat carrying only the message id, and -1 falls back to the first item. This
     * fragment becomes the gallery's share delegate.
     */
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
            if (getActivity() == null) return;
            if (videoList != null)
                imageList.addAll(videoList);
            ArrayList<String> imageUrlList = new ArrayList<>();

            for (int i = 0; i < imageList.size(); i++) {
                Chat chat = imageList.get(i);
                Log.d("MAS1", "chat:" + chat);
                if (!TextUtils.isEmpty(chat.getFilePath())) {
                    imageUrlList.add(chat.getFilePath());
                } else {
                    String savedPath = getSavedPath(chat.getFileName());
                    File f = new File(savedPath);
                    if (f.exists())
                        imageUrlList.add(savedPath);
                    else
                        imageUrlList.add(chat.getServerSavedPath());
                }
            }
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


    /**
     * Reads the session id on a worker thread. With none, a connection error toast is shown. With
     * a known user name, it gets the socket, becomes its page listener, and reloads when the room
     * is unknown or chatlist holds at most one message (for example only the greeting).
     */
    private class xmppInitializer extends AsyncTask<Void, Void, Void> {
        private String server;
        private String sessionId;

        @Override
        protected Void doInBackground(Void... voids) {
            if (getActivity() == null) return null;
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
            if (!TextUtils.isEmpty(mUsername)) {
                Log.d("MAS", "mSocket get Instace called2:" + sessionId);
                socketIOHandler = SocketIOHandler.getInstance(getActivity(), sessionId, false);
                socketIOHandler.setChatPageListener(ChatFragmentNewOld.this);
                // Also reloads when chatlist is null or holds one message, as after a fresh init
                // followed by the greeting.
                if (TextUtils.isEmpty(mGroupId) || chatlist == null || chatlist.size() <= 1) {
                    mGroupId = selectedUser.getRoomId();
                    updateList(true);
                }
            }
        }
    }

    /**
     * TabStacker hooks: no state is saved or restored; returning null from the save hook hands no
     * view back.
     */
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

    /**
     * fetchRecentDBData calls this after reporting read status to the server; it has no body, so
     * that server call is the only read marking.
     */
    private void markRead(Chat chat) {

    }

    private void showSyncing(boolean status) {

    }


    /**
     * Case-insensitive substring match over chatlist text in list order. "room" matches "Room
     * service please". An empty text matches every message with text, but setSearchResult treats
     * empty text as no results.
     */
    private void searchResult(String text) {
        text = text.toLowerCase();
        searchChatList = new ArrayList<>();
        if (chatlist != null)
            for (Chat chat : chatlist) {
                if (chat.getMsg() != null && chat.getMsg().toLowerCase().contains(text)) {
                    searchChatList.add(chat);
                }
            }

        setSearchResult(text);
    }

    /**
     * With a non-empty text and matches, it highlights the text, jumps to the first match, greys
     * "up" and lights "down". Otherwise it shows no results with both arrows grey.
     */
    private void setSearchResult(String text) {
        if (!TextUtils.isEmpty(text) && searchChatList.size() > 0) {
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

    /**
     * Shows "2 of 5 search results" for index 1 of 5 and scrolls to the match's index in chatlist.
     */
    private void moveSearchResult() {
        binding.tvSearchResult.setText((currentShownSearch + 1) + " of " + searchChatList.size() + " search results");
        int pos = chatlist.indexOf(searchChatList.get(currentShownSearch));
        if (pos != -1) {
            scrollToPosition(pos);
        }
    }

    /**
     * Moves to the previous match if there is one and recolours the arrows: going from index 1 to
     * 0 of 3 greys "up" and lights "down".
     */
    private void onSearchUpClick() {
        if (searchChatList == null || searchChatList.size() == 0) return;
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

    /**
     * Moves to the next match if there is one: going from index 1 to 2 of 3 greys "down" and
     * lights "up".
     */
    private void onSearchDownClick() {
        if (searchChatList == null || searchChatList.size() == 0) return;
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
