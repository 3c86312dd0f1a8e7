package com.android.staytusguestapp.controllers.inAppViews.chat;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.io.ApiClient;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener, SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
    public static ArrayList<Chat> chatlist;
    public static ChatRecycleAdapter chatAdapter;
    private FragmentChatNewBinding binding;
    private String mUsername, mGroupId;
    private String currentUserId, replyMsgId;
    private SocketIOHandler socketIOHandler;
    private View chatInitView;
    private ChatUser selectedUser;
    private ChatActivity hostActivity;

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
                if (!isInsideFolder(sd, destinationFile)) {
                    throw new IOException("File name leaves the download folder: " + msgObj.getFileName());
                }

                IOUtils.write(imgBytes, new FileOutputStream(destinationFile));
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

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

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

    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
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

    private String getSavedPath(String originFileName) {
        String savedImgFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/" + originFileName;
        return savedImgFilePath;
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
}
