package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.audioVisualizer.AudioRecordView;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.models.sockets.Room;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.user.ChatUserProfileResponse;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.chatUtils.VideoUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textfield.TextInputEditText;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat screen for one selected user or group. It handles text, voice notes and compressed video,
 * the room-number check, and the block state shown in the header.
 */
public class ChatFragmentNewOld extends Fragment implements
        TabStacker.TabStackInterface, View.OnClickListener,
        SocketIOHandler.ChatPageListener,
        ChatRecycleAdapter.UIHandler,
        StartChatListAdapter.StartClickHandler,
        AdvancedWebView.Listener,
        ShareClickDelegate,
        HeaderGuestGroupChatAdapter.HeaderChatHandler,
        SocketUserListUpdateHandler.ChatPageHandler,
        HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    /**
     * Static, so the adapter is shared by every instance of this class; it is null-checked before
     * each use.
     */
    public static ChatRecycleAdapter chatAdapter;
    public static RecyclerView.Adapter headerChatAdapter;
    private RelativeLayout audioPauseLayout;
    private RelativeLayout audioPlayLayout;
    private AudioRecordView audioRecordView;
    private FragmentChatNewBinding binding;
    private ChatActivity hostActivity;
    private ChatUser selectedUser;
    private String mUsername;
    private String currentUserId;
    private SocketIOHandler socketIOHandler;
    private boolean isRoomNumberEnabled;
    private String mRoomNumber;
    private AccessiblityTextInputLayout mRoomNumberLayout;
    String recordedFileName;
    private MediaRecorder recorder;
    private String replyMsgId;
    private TextInputEditText roomNoEditText;
    private ProgressBar seekBarBg;
    private int statusColor;
    CountDownTimer mRecordCountDownTimer;
    private MediaPlayer mMediaPlayer;
    /**
     * True from loading a file until it finishes playing, including while paused; this is not the
     * same as MediaPlayer.isPlaying().
     */
    boolean isPlaying;
    /**
     * Playback position in milliseconds, saved on pause and reset to 0 on each fresh load or
     * completion.
     */
    int currentPos;
    private String mGroupId;
    boolean isRecording;
    private Handler handler;
    Runnable updateVisualizer;
    Runnable updateSeekBar;

    public void playAudio(String path) {
        if (mMediaPlayer == null) {
            Log.d("MAS", "recordedFileName mMedia player null:");
            mMediaPlayer = new MediaPlayer();
        }

        try {
            Log.d("MAS", "recordedFileName isPlaying:" + isPlaying);

            // isPlaying stays true while paused, so a resume skips reloading and only seeks back
            // to currentPos; setDataSource runs only on a fresh or completed player.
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
                        // The player is dropped on completion, so the next playAudio call builds a
                        // new MediaPlayer and loads the file from the start.
                        mMediaPlayer = null;
                        seekBarBg.setVisibility(View.GONE);
                        audioPauseLayout.setVisibility(View.GONE);
                        audioPlayLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            // For a fresh load this seeks to 0; after a pause it resumes at the millisecond
            // position saved by pauseAudio.
            mMediaPlayer.seekTo(currentPos);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadAudio(Chat chat, boolean click) {
        // A local copy always wins. The file is downloaded only when there is a file name and a
        // server path but no local path; click decides whether it then plays.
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
        // The chat argument is ignored; whatever is playing is paused and its position kept for
        // the next playAudio call.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            currentPos = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }

    private void loadAppToView(String filePath, Chat msg, boolean playAudio) {
        try {
            File file = new File(filePath);
            // The FileProvider authority is the package name, so the manifest provider must be
            // declared with that same authority.
            Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName(), file);
            Log.d("MAS", "path:" + path);
            MimeTypeMap map = MimeTypeMap.getSingleton();
            String ext = AppUtils.getExtension(file.getName());

            String type = map.getMimeTypeFromExtension(ext);

            // An mp4 extension goes to the in-app viewer whatever the message type. Audio is
            // matched by message type, not by extension.
            if (ext.equalsIgnoreCase("mp4")) {
                loadImageView(msg.getMessageId());
                return;
            } else if (msg.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {
                if(playAudio)
                playAudio(filePath);
                return;
            }

            // An unknown extension falls back to a wildcard type, so the system chooser offers
            // every app that views files.
            if (type == null)
                type = "*/*";

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(file);

            intent.setDataAndType(path, type);

            // Without the read grant the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } catch (Exception ex) {
            Log.d("loadDoucment", "Exception:" + ex.getMessage());

            // Any failure, including no app that handles the type, ends here with a toast showing
            // the path.
            Toast.makeText(getActivity(), "Unable to open the file, please check " + filePath, Toast.LENGTH_SHORT).show();

        }

    }

    private String getVideoDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/Staytus/Video";
    }

    private Chat addVideoMessage(String path, String filename) {
        Chat msg = null;
        String mMessage = "";

        msg = new Chat(currentUserId, selectedUser.getUserNewId(), mMessage,
                ChatConstants.messageType_video, true, null, new Date().getTime(),
                mGroupId, getString(R.string.sending), path, filename, mUsername, selectedUser.getUserType());
        msg.setSentFromDevice(true);

        Chat messageObj = msg;

        // A reply is attached only while the reply bar is visible and an id is set.
        if (binding.replyLayout.getVisibility() ==  View.VISIBLE && !TextUtils.isEmpty(replyMsgId)) {
            messageObj.setReplyToMsgId(replyMsgId);
        }
        // The row is stored before compression starts, with the original path, so the message
        // appears at once as sending; the returned id links later updates to this row.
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

        // The same object is returned so the compression callbacks update this message rather than
        // a copy.
        return messageObj;
    }

    private void updateVideoMessage(Chat messageObj) {
        if (messageObj != null) {
            if (getActivity() != null) {
                // Adapter changes are posted to the UI thread so this can be called from
                // compression callbacks.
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

    private void compressVideo(String path) {
        File file = new File(path);

        // Size in KB, for example 3,145,728 bytes logs as 3072.0.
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

                // The stored path is switched from the original recording to the compressed output
                // before the upload starts.
                messageObj.setFilePath(filePath);

                File file = new File(filePath);

                Log.d("MAS", "VideoonActivityResult orginal size after compress:" + file.length() / 1024.0);
                updateVideoMessage(messageObj);
                getUploadUrl(fileName, file, messageObj, AppUtils.getAttachmentType(fileName), 0);
            }

            @Override
            public void onFailure(int index, String failureMessage) {
                // Failure and cancellation both leave the message in the list, marked as failed.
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

    public void validateRoomNumber(String enteredRoomName) {
        // When the hotel has room numbers turned off, this does nothing, with no popup and no
        // bind.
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

    private void checkRoomNumberAvailability() {
        // checking staytus configuration
        Log.d("MAS", "checkRoomNumberAvailability:1");
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        Log.d("MAS", "checkRoomNumberAvailability:2");
        if (hotel != null) {
            Log.d("MAS", "checkRoomNumberAvailability:3");
            // If no hotel is cached, the flag keeps its previous value.
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        }

        Log.d("MAS", "checkRoomNumberAvailability:4" + isRoomNumberEnabled);

        if (isRoomNumberEnabled) {
            mRoomNumberLayout.setVisibility(View.VISIBLE);
        } else {
            mRoomNumberLayout.setVisibility(View.GONE);
        }
    }

    public void getUserRoomId() {
        socketIOHandler.getRoomByChatId(new SocketIOHandler.FindPrivateRoomHandler() {
            @Override
            public void onSuccess(Room room) {
                if (room != null && !TextUtils.isEmpty(room.getRoomId())) {
                    // Block flags are refreshed on every lookup, but the room id is set only once
                    // and onRoomCreated fires only when the user had no room yet.
                    selectedUser.setHasBlocked(room.isHasBlocked());
                    selectedUser.setHasBlockedByYou(room.isHasBlockedByYou());
                    if (TextUtils.isEmpty(selectedUser.getRoomId())) {
                        selectedUser.setRoomId(room.getRoomId());
                        onRoomCreated(room.getRoomId());
                    }
                    // The room id is still saved when the fragment is detached; only the UI
                    // refresh is skipped.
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

    public void getUserProfile() {
        if (selectedUser.getUserType() != Constants.UserType.PRIVATE_GUEST) {
            return;
        }

        // The room lookup runs even when the handler name is cached; only the profile request
        // below is skipped.
        getUserRoomId();

        if (!TextUtils.isEmpty(selectedUser.getHandlerName())) {
            return;
        }

        ApiInterface apiService = new ApiClientBE(getActivity()).getApiServices();
        String concxUserId = StayTusCacheUtils.getConnectionAuthorizationKey(getActivity());

        // Without a connection key the profile request is not sent.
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
                        // The cast holds because this request is only made for PRIVATE_GUEST
                        // users, whose header adapter is HeaderGuestPrivateChatAdapter.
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
            // For example, room "204" shows as "ROOM 204".
            binding.roomNumberLabel.setText("ROOM " + mRoomNumber);
            binding.roomNumberLabel.setVisibility(View.VISIBLE);
        }

        // This runs after the room label is set. Groups overwrite it with "Group" and private
        // guests hide it. Other types keep the room label but lose the more menu.
        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
            binding.roomNumberLabel.setVisibility(View.VISIBLE);
            binding.roomNumberLabel.setText("Group");
        } else if (selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
            binding.roomNumberLabel.setVisibility(View.GONE);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }
    }

    private void updateStatusBarColor(int color) {
        try {
            Window window = getActivity().getWindow();

            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // The previous color is saved before it is overwritten so it can be restored later.
            statusColor = window.getStatusBarColor();
            window.setStatusBarColor(color);
        } catch (Exception e) {
            // When the fragment is detached, getActivity() is null and the resulting exception is
            // swallowed here.
            e.printStackTrace();
        }
    }

    private void startRecording() {
        Log.d("MAS", "Recording started");
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the format, then the output file and encoder, all
        // before prepare(); the encoder cannot be set before the output format.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recordedFileName = getAudioFileName();

        Log.d("MAS", "Recording started:" + recordedFileName);

        recorder.setOutputFile(recordedFileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        seekBarBg.setVisibility(View.GONE);

        try {
            // Set before prepare() and cleared again if prepare() throws, so stopRecording and
            // pauseRecording see the real state.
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

    private void stopRecording() {
        try {
            // The flag and the visualizer callbacks are cleared first so they take effect even if
            // stop() throws, which MediaRecorder does when nothing was captured.
            isRecording = false;
            handler.removeCallbacks(updateVisualizer);
            recorder.stop();
            recorder.release();
            recorder = null;
            mRecordCountDownTimer.cancel();
        } catch (Exception e) {
        }

    }

    private void pauseRecording() {
        if (isRecording) {
            // Recording is stopped, not paused. isPlaying is cleared so the next playAudio loads
            // the new file from the beginning.
            stopRecording();
            isPlaying = false;
        } else {
            // When not recording, this pauses playback of the recorded clip and stops the seek bar
            // updates.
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

    private void playRecording() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBarBg.setVisibility(View.VISIBLE);
                audioPauseLayout.setVisibility(View.VISIBLE);
                audioPlayLayout.setVisibility(View.GONE);
            }
        });
        // If the clip was paused, playback resumes from the saved position instead of restarting.
        playAudio(recordedFileName);
        handler.post(updateSeekBar);
    }

    private void stopRecording(boolean cancelled) {
        stopRecording();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        mMediaPlayer = null;
        // A cancelled recording is stopped without being handed on as a finished clip.
        if (!cancelled) {
            onRecordingCompleted();
        }
    }

}
