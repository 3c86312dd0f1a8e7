package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.models.sockets.UploadUrl;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.mzelzoghbi.zgallery.ShareClickDelegate;
import com.squareup.picasso.Picasso;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import org.apache.commons.lang3.RandomStringUtils;

public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener,
        SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler,
        StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate,
        HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {

    public String mHotelName = "";
    private FragmentChatNewBinding binding;
    private String mUsername;
    private String mGroupId;
    private String currentUserId;
    /**
     * Static, so one adapter is shared by every instance of this fragment.
     */
    public static ChatRecycleAdapter chatAdapter;
    private ChatUser selectedUser;
    private SocketIOHandler socketIOHandler;
    private String replyMsgId;
    private ImageView mChatHotelLogo, iv_chat_hotel_logo_message_icon;
    private TextView message_icon_name, chat_hotel_logo_name;
    private ImageView mMessageView;

    // Copies the picked document into Documents/Staytus; for a new message it is added to the chat and uploaded.
    private Chat saveFile(FileInputStream sourceFileChannel, String fileName, Chat messageObject, String msgText) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Staytus/");
        Log.d("MAS_FILE", "saveFile:" + fileName);
        // Files are written only if the folder exists or can be created; otherwise nothing happens
        // and null is returned.
        boolean directoryReady = directory.exists() || directory.mkdirs();
        if (directoryReady) {
            File destinationLocation = new File(directory, fileName);
            String filePath = destinationLocation.getAbsolutePath();
            FileChannel inChannel = null;
            FileChannel outChannel = null;

            try {
                inChannel = sourceFileChannel.getChannel();
                outChannel = new FileOutputStream(destinationLocation).getChannel();
                // Copies the whole source from position 0 into the new file, replacing any file of
                // the same name.
                inChannel.transferTo(0, inChannel.size(), outChannel);
                // A message is created and uploaded only when messageObject is null; otherwise the
                // copy is the only effect.
                if (messageObject == null) {
                    Chat msg = new Chat(currentUserId, selectedUser.getUserNewId(), msgText, ChatConstants.messageType_document, true, null, new Date().getTime(), mGroupId, getString(R.string.sending), destinationLocation.getPath(), fileName, mUsername, selectedUser.getUserType());
                    msg.setSentFromDevice(true);
                    // The reply id is attached only while the reply bar is visible and an id is
                    // set; getUploadUrl clears both afterwards.
                    if (binding.replyLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(replyMsgId)) {
                        msg.setReplyToMsgId(replyMsgId);
                    }
                    // Here the adapter is changed on the calling thread, before the database
                    // insert, unlike saveImage, which posts to the UI thread.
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
     * Writes the bitmap as PNG to Pictures/Staytus/Image; with no messageObject it builds, stores
     * and uploads a new photo message, otherwise it attaches the file to the given message.
     */
    private Chat saveImage(Bitmap finalBitmap, String fileName, Chat messageObject) {
        OutputStream fOut = null;
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/");
        boolean directoryReady = directory.exists() || directory.mkdirs();
        if (directoryReady) {
            // A name with any dot is kept as given, so "abc" becomes "abc.png" while "abc.jpg"
            // stays "abc.jpg", though the bytes written are PNG either way.
            if (!fileName.contains(".")) {
                fileName += ".png";
            }
            File destinationLocation = new File(directory, fileName);
            final String filePath = destinationLocation.getAbsolutePath();
            // An existing file for a known message is not rewritten: the message is pointed at it,
            // saved again and refreshed in the adapter.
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
                    // PNG is lossless, so Bitmap.compress ignores the quality value 100 here.
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                    File origfile = new File(filePath);
                    // Sizes are logged in KiB, so 2048 bytes shows as 2.0.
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

                        // The id returned by the insert is set before getUploadUrl, so the object
                        // handed to the upload already carries it.
                        newMessage.setMessageId(DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), newMessage, -1));


                        String attachType = AppUtils.getAttachmentType(fileName);
                        Chat finalMessage1 = newMessage;
                        getUploadUrl(fileName, destinationLocation, newMessage, attachType, 0);
                        // The adapter is changed only on the UI thread, after the database insert
                        // and the upload request have started.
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

    private String generateUniqueFileName() {
        long timeInMilliseconds = System.currentTimeMillis();
        String date = new Date().toString();
        // Only spaces, colons and plus signs are stripped from Date.toString(), whose form is "EEE
        // MMM dd HH:mm:ss zzz yyyy"; a zone like "GMT-03:00" still leaves "GMT-0300".
        String replacedDate = date.replace(" ", "").replace(":", "").replace("+", "");
        // The result is 16 random letters or digits, then "_", the stripped date text, "_" and the
        // epoch milliseconds, with no extension.
        String uniqueFileName = RandomStringUtils.randomAlphanumeric(16) + "_" + replacedDate + "_" + timeInMilliseconds;
        return uniqueFileName;
    }

    private void openGallery() {
        ((Staytus) getActivity().getApplication()).setKeepConnection(true);
        if (isPhotoPickerAvailable()) {
            Intent photoPickerIntent = null;
            // This repeats the API 33 check so ACTION_PICK_IMAGES is built only where it exists;
            // isPhotoPickerAvailable already guarantees it.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES)
                        .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
            }
            startActivityForResult(photoPickerIntent, 2341);
        } else {
            // Below API 33 the older pick intent is used, still allowing several images; both
            // paths share request code 2341.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(i, 2341);
        }
    }

    private Boolean isPhotoPickerAvailable() {
        return android.os.Build.VERSION.SDK_INT >= 33;
    }

    private void clearReplyView() {
        // Nothing is posted while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread because callers such as saveImage may run off it; replyMsgId is
        // cleared only when the post runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.replyLayout.setVisibility(View.GONE);
                replyMsgId = null;
            }
        });
    }

    private void getUploadUrl(String fileName, File destinationLocation, Chat messageObject, String attachType, int postionItem) {
        // The reply bar is cleared only once the message has already copied replyMsgId, so the
        // reply is kept on this message and not carried to the next one.
        clearReplyView();
        socketIOHandler.getUploadUrl(messageObject, messageObject.getType(), AppUtils.getExtension(fileName), new SocketIOHandler.onUploadUrlSuccess() {
            @Override
            public void onSuccess(UploadUrl uploadUrl) {
                // Only status 200 goes on to shareFile; any other status, like onFailure, marks
                // the message "Sending Failed" and saves it again.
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

    private void loadRecording() {
        // The audio send view is shown before recording starts.
        binding.audioSendView.setVisibility(View.VISIBLE);
        startRecording();

    }

    private void showAttachmentDialog() {

        // Each option has a row, an icon and a label with the same action, so a tap on any of them
        // works, and the sheet closes after.
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.CustomBottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_attachment_dialog, null);
        view.findViewById(R.id.camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera taps are wrapped so an exception from the permission check is printed and
                // does not end the click.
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

    private void pickDocuments() {
        // The application is flagged with setKeepConnection(true) before the external picker
        // opens, as openGallery also does.
        Staytus application = (Staytus) getActivity().getApplication();
        if (application != null) {
            application.setKeepConnection(true);
        }
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();

        Intent intent = new Intent(getActivity(), FilePickerActivity.class);
        // Files only, no images or videos, and at most one selection; the result comes back under
        // request code 1110.
        intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder().setCheckPermission(true).setSelectedMediaFiles(mediaFiles).setShowFiles(true).setShowImages(false).setShowVideos(false).setMaxSelection(1).build());
        startActivityForResult(intent, 1110);

    }

    private void setHotelLogo(String mHotelName) {
        // Both labels and the logo use the field this.mHotelName.
        String logoUrl = AppUtils.getHotelLogo(this.mHotelName, false);
        // Labels are emptied first so a previous hotel name is not left on screen.
        chat_hotel_logo_name.setText("");
        message_icon_name.setText("");
        // With no feed result only the generic message view shows; the logo and name labels keep
        // their earlier visibility.
        if (AppUtils.getFeedResult() == null) {
            mMessageView.setVisibility(View.VISIBLE);
            iv_chat_hotel_logo_message_icon.setVisibility(View.GONE);
        } else {
            // The logo is loaded only for a non-empty URL that isInvalidHotelLogoUrl accepts;
            // Picasso shows the default logo if loading fails.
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
}
