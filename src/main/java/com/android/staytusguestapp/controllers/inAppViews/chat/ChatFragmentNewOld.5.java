package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AbsListView;
import android.widget.AdapterView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.FragmentChatNewBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.LanguageSpecificUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.chatUtils.TranslatorUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

/**
 * Chat screen fragment. It acts as the listener for the socket, adapter, header, web view and
 * gallery share callbacks it implements, so those components call back into this one object.
 */
public class ChatFragmentNewOld extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener,
        SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler, StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener,ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {
        private String mUsername, mGroupId, currentUserId;
        private RecyclerView mLanguageSelectionView;
        private FragmentChatNewBinding binding;
        private ArrayList<String> mSelectedList,startTextList;
        private View chatInitView;
        private String selectedLanguage;
        private ChatUser selectedUser;
        private RecyclerView mMsgListView;

    private String replyMsgId;
        /**
         * Static, so it is shared by every instance of this fragment and outlives any one view.
         * The background callbacks below reach it from other threads and post their updates to the
         * UI thread.
         */
        public static ChatRecycleAdapter chatAdapter;


    /**
     * Scrolls so that the row at position sits at the top of the list. The animated scroll is
     * started first. When the list goes idle, setSelection snaps the row exactly to the top, even
     * if the animation stopped short.
     */
    public void smoothScrollToPositionFromTop(final AbsListView view, final int position) {
        try {
            View child = getChildAtPosition(view, position);
            if (child != null) {
                // The row is already at the top, or it is below the top while the list cannot
                // scroll further down, so a scroll would not move it.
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
                            // The listener removes itself on the first idle state. Otherwise every
                            // later scroll by the user would jump back to position.
                            view.setOnScrollListener(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The posted Runnable runs after the current message, once the list has
                        // settled, rather than inside the listener callback.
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
     * Maps an adapter position to a child view. Only visible rows have children, so the index is
     * relative to the first visible row. For example, first visible 10 and position 12 give index
     * 2. Rows off screen return null.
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
     * Builds the list of "start live chat" labels for the keyboard languages enabled on the
     * device. mSelectedList is reset on every call and gets one base language code per language.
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

                // Only keyboard subtypes count, so other input modes add no language.
                if (submethod.getMode().equals("keyboard")) {
                    Log.d("MAS", "submethod.getMode():");
                    String languageCode = submethod.getLocale();
                    if (!TextUtils.isEmpty(languageCode)) {
                        Locale localeObj = new Locale(languageCode);
                        String languageName = localeObj.getDisplayLanguage();
                        Log.d("MAS", "submethod.getMode():" + languageName);
                        // Dedup is on the base code, so "en_US" and "en_GB" both become "en" and
                        // appear once.
                        String langCodeNew = languageCode.split("_")[0];
                        if (!mSelectedList.contains(langCodeNew)) {
                            mSelectedList.add(langCodeNew);

                            // The label comes from the built-in text first, then from a stored
                            // translation of type 1. Otherwise an asynchronous translation is
                            // started, and it adds no label during this call.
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
                                        getTranslatedStartChatText(langCodeNew, languageName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If the database lookup throws, the bare language code is
                                    // shown as the label.
                                    langaugeList.add(langCodeNew);
                                }
                            }
                        }

                    }

                }
            }
        }

        // With no label at all, English is used so the list is never empty.
        if (langaugeList.size() == 0) {
            langaugeList.add(LanguageSpecificUtils.getStartLiveChat("en"));
            mSelectedList.add("en");
        }
        // English is forced to the front. After this step "en" is always in mSelectedList.
        if (mSelectedList.indexOf("en") == -1) {
            langaugeList.add(0, LanguageSpecificUtils.getStartLiveChat("en"));
            mSelectedList.add(0, "en");


        }

        // get default language and add start live chat
        String langCodetWithOutReg = Locale.getDefault().getLanguage();
        // The device's default language is appended last unless it is already present. Its label
        // is looked up in the same order as above.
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
     * Translates the welcome message, or the default string when none is stored, and stores the
     * result as type 2 with "en" as its source language.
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
     * Translates the fixed English label. The result is stored as type 1, the type that
     * getInputLanguages reads back, so later calls find it in the database instead of translating
     * again.
     */
    private void getTranslatedStartChatText(final String language, final String currentLanguage) {

        TranslatorUtils.translate("Start live chat", language, new TranslateCallback() {
            @Override
            public void onSuccess(final String translatedText) {

                // The translation returns asynchronously, so the fragment may already be detached.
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
                                int index = selectedLanguage.indexOf(currentLanguage);
                                if (index != -1) {
                                    startTextList.remove(index);
                                    startTextList.add(index, translatedText);
                                    // An adapter that is already set is reused and only its data
                                    // is replaced.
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

    /**
     * Downloads the image as a bitmap through Glide and writes it to shared storage. Returning
     * false from both listener methods leaves Glide's normal handling of the result in place.
     */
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

                        // The MediaStore RELATIVE_PATH column exists only from Android 10 (Q), so
                        // older versions go through saveImage.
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

    /**
     * The database write runs on a worker thread, and only the adapter update is posted back to
     * the UI thread.
     */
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
     * Saves the bitmap as a PNG under Pictures/HotelierByStatytus/Image through MediaStore. It
     * returns the message that was stored, or null on any failure.
     */
    private Chat saveImageContentUri(Bitmap imageToSave, String imageFileName, Chat chat) {

        Log.d("saveImage1", "image file imageFileName:$imageFileName");
        // The display name has no extension, for example "photo.jpg" becomes "photo", and the MIME
        // type decides the stored type.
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
            // If no MediaStore record can be created, the legacy file path is used instead.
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
            // When a file already exists at the resolved path and a message was given, the message
            // is pointed at that file and stored. The bitmap is not written in this branch.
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
                                // -1 means the adapter did not find the message, so the whole list
                                // is refreshed instead of one row.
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

                // PNG is lossless, so the quality value of 100 does not change the output.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);


                Log.d("saveImage1", "image file saved.$saved");

                // check file size
                double fileSizeBytes = (double) imageFile.length();
                double fileSizeKb = fileSizeBytes / 1024;
                Log.d("MAS", "handleStatusImage adter orginal size:" + fileSizeKb);
                // With no message given, a new outgoing photo message is created. It is stored
                // first so that it has an id, then passed to getUploadUrl and added to the list.
                if (chat == null) {
                    Chat messageObj = new Chat(currentUserId, selectedUser.getUserNewId(), "", ChatConstants.messageType_photo, true, null, new Date().getTime(), mGroupId, getString(R.string.sending), imageFile.getPath(), fileName, mUsername, selectedUser.getUserType());
                    messageObj.setSentFromDevice(true);
                    // The reply id is attached only while the reply bar is showing and an id is
                    // set.
                    if(binding.replyLayout.getVisibility()==View.VISIBLE)
                    {
                        if(!TextUtils.isEmpty(replyMsgId))
                        {
                            messageObj.setReplyToMsgId(replyMsgId);
                        }
                    }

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
        // Ignored while the chat start view is visible.
        if (chatInitView.getVisibility() == View.VISIBLE) return;


        new FetchImageDBData(messageIdNew).execute();

    }

}
