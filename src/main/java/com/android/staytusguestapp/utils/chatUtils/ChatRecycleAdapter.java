/*
 * Binds a list of Chat messages into one reusable chat_bubble row layout for a RecyclerView,
 * turning subviews on and off for each kind of message: typing placeholder, info line, text, photo
 * or video, document and audio. onBindViewHolder does the work and calls onReply for quoted
 * messages, handleStatusImageNew for send status and setHighLightedText for search hits. Media
 * that is not yet on the device is requested through the host's UIHandler, and requested photo
 * URLs are tracked in the shared downloadingUrl list. The host edits chatMessageList through add,
 * the update methods, remove and clearAndAdd, and none of these notify the RecyclerView, so
 * changes appear only after the host notifies it. Taps and long presses go to each ViewHolder's
 * GestureDetector, which maps the row back to a message and passes the chosen action to UIHandler.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.audioVisualizer.VoicePlayerView;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.models.sockets.User;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Uses a single view type, so every bind must reset each subview that an earlier message may have
 * changed, because holders are reused across all message kinds.
 */
public class ChatRecycleAdapter extends RecyclerView.Adapter<ChatRecycleAdapter.ChatViewHolder> {

    /**
     * Static, so every adapter instance shares it and each constructor overwrites it;
     * onCreateViewHolder inflates with its own local inflater instead.
     */
    private static LayoutInflater inflater;
    UIHandler mUIHandler;
    Context mContext;
    /**
     * Both formats serve getDate. Messages from today show only the 12-hour time, such as 03:45
     * PM, and older ones add month, day and year. Locale.ENGLISH keeps month names and AM/PM in
     * English whatever the device locale is.
     */
    SimpleDateFormat fullDate = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
    SimpleDateFormat time12format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * Server paths of photos whose download has already been requested. Entries are only ever
     * added in this class, never removed, so each server path triggers at most one
     * downloadAndSaveImage request per adapter instance.
     */
    private final ArrayList<String> downloadingUrl = new ArrayList<>();
    /**
     * Backing list shared by reference with the host: the constructor and clearAndAdd store the
     * caller's list rather than a copy, so an edit on either side is seen by the other.
     */
    ArrayList<Chat> chatMessageList;
    /**
     * Fallback sender label for messages from others when getSender finds no name; it is taken
     * from the ChatUser in the constructor.
     */
    String hotelName = "";
    public String searchText = "";
    /**
     * The conversation's ChatUser. Its user type decides the one-step index shift in the click and
     * gesture handlers, and its hotel and room ids scope sender lookups in getSender.
     */
    ChatUser selectedUser;
    SocketUserListUpdateHandler socketUserListUpdateHandler;

    /**
     * Stored lower-cased so that onBindViewHolder can test it against the lower-cased message
     * text; an empty value turns highlighting off.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText.toLowerCase();
    }

    /**
     * Message id of the audio the user last started by tapping, set to -1 after a pause. The
     * single-tap handler compares it with the tapped message to decide between pausing and
     * playing.
     */
    private long audioPlayingId;

    /**
     * chatUser must not be null because its hotel name is read here. A null
     * socketUserListUpdateHandler makes getSender return null, so sender names then fall back to
     * the hotel name.
     */
    public ChatRecycleAdapter(Context context, ArrayList<Chat> chatMessages, ChatUser chatUser, SocketUserListUpdateHandler socketUserListUpdateHandler, UIHandler uiHandler) {
        this.chatMessageList = chatMessages;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mUIHandler = uiHandler;
        this.mContext = context;
        this.hotelName = chatUser.getHotelName();
        this.selectedUser = chatUser;
        this.socketUserListUpdateHandler = socketUserListUpdateHandler;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row inflates the same layout; the kind of message is shown only through the
        // visibility changes made in onBindViewHolder.
        View view = inflater.inflate(R.layout.chat_bubble, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * Returns null only when no list is set; a pos outside the list still throws from
     * ArrayList.get.
     */
    public Chat getItem(int pos) {
        if (chatMessageList != null) {
            return chatMessageList.get(pos);
        } else
            return null;
    }

    /**
     * Indexes chatMessageList directly with the adapter position, while the click and gesture
     * handlers shift the index by one for guest group and private guest conversations. Each branch
     * sets visibility explicitly for the subviews it uses, because a recycled holder keeps
     * whatever an earlier message left. Order matters: the deleted notice comes after the
     * translation setup so it overrides it, and search highlighting comes last so no later setText
     * removes its spans.
     */
    @Override
    public void onBindViewHolder(@NonNull final ChatViewHolder viewHolder, int position) {
        //assign the values based on the position of recycler view
        final Chat chat = chatMessageList.get(position);


        // Typing placeholders show only the sender's initials and the typing indicator, then
        // return early, so no date, reply, status or search highlight is applied to them.
        if (!TextUtils.isEmpty(chat.getType()) && chat.getType().equalsIgnoreCase(Constants.TYPING)) {
            viewHolder.imageLayout.setVisibility(View.GONE);
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.translationImageView.setVisibility(View.GONE);
            viewHolder.lb_name.setVisibility(View.VISIBLE);
            viewHolder.iv_typing.setVisibility(View.VISIBLE);
            viewHolder.tv_info_text.setVisibility(View.GONE);
            viewHolder.audio_layout.setVisibility(View.GONE);
            viewHolder.parent_layout_outer.setVisibility(View.VISIBLE);
            viewHolder.lb_name.setText(com.android.staytusguestapp.utils.generalUtils.TextUtils.getNameInitials(chat.getSenderName()));


            return;
        } else {
            // Hidden for every other message so that a holder reused from a typing row does not
            // keep the indicator.
            viewHolder.lb_name.setVisibility(View.GONE);
            viewHolder.iv_typing.setVisibility(View.GONE);
        }

        // Info messages show a single line of text and hide the whole bubble container. All the
        // per-message setup below is skipped for them, but the search check at the end of the
        // method still runs.
        if (!TextUtils.isEmpty(chat.getType()) && chat.getType().equalsIgnoreCase(ChatConstants.messageType_info)) {
            Log.d("MAS", "onBindViewHolder 1:");
            viewHolder.tv_info_text.setText(chat.getMsg());
            viewHolder.tv_info_text.setVisibility(View.VISIBLE);
            viewHolder.parent_layout_outer.setVisibility(View.GONE);
        } else {
            Log.d("MAS", "onBindViewHolder 2:");
            viewHolder.tv_info_text.setVisibility(View.GONE);
            viewHolder.parent_layout_outer.setVisibility(View.VISIBLE);
            viewHolder.msgTextview.setVisibility(View.VISIBLE);
            // Looked up before the branches so the name block further down can use it; it is null
            // when getSender finds no user.
            User sender = getSender(chat);

//check sender if sender id is same align to right
            if (chat.isMine()) {
                if (chat.isForwarded() || !TextUtils.isEmpty(chat.getReplyToMsgId())) {
                    viewHolder.voicePlayerView.setViewGuestReplyLabel();
                } else {
                    viewHolder.voicePlayerView.setViewGuestReply();
                }

                viewHolder.senderNameText.setVisibility(View.VISIBLE);


                viewHolder.msgTextview.setText(chat.getMsg());

                viewHolder.layout.setBackgroundResource(R.drawable.bubble_4);
                viewHolder.parent_layout.setGravity(Gravity.RIGHT);
                // Rules set by an earlier bind of another party's message stay on the recycled
                // LayoutParams. ALIGN_PARENT_START and RIGHT_OF must therefore be removed before
                // aligning right, or the bubble would keep its left anchoring.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.layout.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                viewHolder.layout.setLayoutParams(layoutParams);
                viewHolder.senderNameText.setGravity(Gravity.RIGHT);


                if (chat.getStatus().equalsIgnoreCase("Seen")) {

                } else if (chat.getStatus().equalsIgnoreCase("Read")) {

                } else {

                }
                // Translation controls never apply to own messages, so they are hidden even if
                // this holder showed them for an earlier message.
                viewHolder.translationImageView.setVisibility(View.GONE);
                viewHolder.originalLayout.setVisibility(View.GONE);
                viewHolder.messageSeparator.setVisibility(View.GONE);


                viewHolder.msgTextview.setTextColor(ContextCompat.getColor(mContext, R.color.guest_chat_text_color));
                viewHolder.documentText.setTextColor(ContextCompat.getColor(mContext, R.color.guest_chat_text_color));

            } else {


                // Messages from others: the bubble goes on the left next to image_layout, with
                // hotelier text colours and the voice player's staff variants, chosen by the same
                // forwarded or reply test.
                if (chat.isForwarded() || !TextUtils.isEmpty(chat.getReplyToMsgId())) {
                    viewHolder.voicePlayerView.setViewStaffReplyLabel();
                } else {
                    viewHolder.voicePlayerView.setViewStaffReply();
                }
                viewHolder.msgTextview.setTextColor(ContextCompat.getColor(mContext, R.color.hotelier_chat_text_color));
                viewHolder.documentText.setTextColor(ContextCompat.getColor(mContext, R.color.hotelier_chat_text_color));

                viewHolder.senderNameText.setVisibility(View.VISIBLE);

                Log.d("MAS", "message.getSenderName():" + chat.getSenderName());

                // A non-empty translation replaces the main text and the original moves to the
                // secondary view, which is shown only while the message is extended.
                if (!TextUtils.isEmpty(chat.getTranslatedMsg())) {
                    viewHolder.msgTextview.setText(chat.getTranslatedMsg());
                    viewHolder.originalMsgTextview.setText(chat.getMsg());

                } else {
                    viewHolder.msgTextview.setText(chat.getMsg());
                }


                viewHolder.layout.setBackgroundResource(R.drawable.bubble_5);
                viewHolder.parent_layout.setGravity(Gravity.LEFT);
                // Mirror of the own-message case: drop the ALIGN_PARENT_RIGHT rule left by a
                // previous bind, then anchor the bubble to the start and to the right of
                // image_layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.layout.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_layout);
                viewHolder.layout.setLayoutParams(layoutParams);
                viewHolder.senderNameText.setGravity(Gravity.LEFT);

                viewHolder.translationImageView.setVisibility(View.VISIBLE);

                // The extended state is kept on the Chat, not on the holder, so it survives
                // recycling. When extended, the separator width is set in a posted Runnable
                // because view widths are known only after layout.
                if (!TextUtils.isEmpty(chat.getTranslatedMsg())) {
                    viewHolder.translationImageView.setVisibility(View.VISIBLE);
                    if (chat.isExtended()) {
                        viewHolder.translationImageView.setImageResource(R.drawable.translation_on);
                        setOriginalViewVisibility(viewHolder, View.VISIBLE);
                        viewHolder.originalMsgTextview.post(new Runnable() {
                            @Override
                            public void run() {
                                setSeparatorWidth(viewHolder);
                            }
                        });
                    } else {
                        viewHolder.translationImageView.setImageResource(R.drawable.translation_off);
                        setOriginalViewVisibility(viewHolder, View.GONE);
                    }
                } else {
                    viewHolder.translationImageView.setVisibility(View.GONE);
                    setOriginalViewVisibility(viewHolder, View.GONE);
                }

            }

            // Name resolution: the hotel name by default, the socket user's name when it is not
            // empty, and You for own messages. For example, a staff message whose user lookup
            // fails shows the hotel name in upper case, and the initials are built from that same
            // name.
            String senderName = hotelName;
            String name = "";

            if (sender != null) {
                name = sender.getName();
            }

            if (!TextUtils.isEmpty(name)) {
                senderName = name;
            }


            try {
                if (chat.isMine()) {
                    senderName = "You";
                }

                viewHolder.senderNameText.setText("" + senderName.toUpperCase());
                viewHolder.lb_name.setText(com.android.staytusguestapp.utils.generalUtils.TextUtils.getNameInitials(senderName));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Messages that quote another message get a preview filled by onReply; otherwise all
            // three preview variants are hidden so a recycled holder shows no stale quote.
            if (!TextUtils.isEmpty(chat.getReplyToMsgId())) {
                onReply(chat, viewHolder);
            } else {
                viewHolder.reply_view.setVisibility(View.GONE);
                viewHolder.image_reply_view.setVisibility(View.GONE);
                viewHolder.voicePlayerView.audio_reply_view.setVisibility(View.GONE);
            }


            // The listener reads the adapter position when the click happens instead of capturing
            // position, because the row may have moved since it was bound.
            viewHolder.translationImageView.setTag(viewHolder);
            viewHolder.translationImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to
                        // a row, so the click is ignored.
                        int position = viewHolder.getAbsoluteAdapterPosition();
                        if (position == -1) {
                            return;
                        }
                        // For these two conversation types the list index is one less than the
                        // adapter position, the same shift the gesture listener uses. If the shift
                        // gives -1, get throws and the catch below ignores the click.
                        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST)
                            --position;

                        // Flips the flag on the model so the next bind restores the same state,
                        // then updates this holder directly without a notify call.
                        chatMessageList.get(position).setExtended(!chatMessageList.get(position).isExtended());
                        if (chatMessageList.get(position).isExtended()) {
                            viewHolder.translationImageView.setImageResource(R.drawable.translation_on);
                            setOriginalViewVisibility(viewHolder, View.VISIBLE);
                            viewHolder.originalMsgTextview.post(new Runnable() {
                                @Override
                                public void run() {
                                    setSeparatorWidth(viewHolder);
                                }
                            });
                        } else {
                            viewHolder.translationImageView.setImageResource(R.drawable.translation_off);
                            setOriginalViewVisibility(viewHolder, View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            });


            // getDate returns null only when formatting throws. In that case all three date views
            // are cleared rather than left showing a recycled value.
            String dateStr = getDate(chat.getTime());
            if (!TextUtils.isEmpty(dateStr)) {
                viewHolder.dateTextview.setText(dateStr);
                viewHolder.imageDateView.setText(dateStr);
                viewHolder.voicePlayerView.getDateTextView().setText(dateStr);
            } else {
                viewHolder.dateTextview.setText("");
                viewHolder.imageDateView.setText("");
                viewHolder.voicePlayerView.getDateTextView().setText("");
            }

            // Photos and videos use the image cell instead of the text bubble. The image source is
            // chosen in this order: a local path stored on the message, a copy saved under the
            // public Pictures folder, and finally the server URL.
            if (chat.getType() != null && (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo) || chat.getType().equalsIgnoreCase(ChatConstants.messageType_video))) {

                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                viewHolder.layout.setVisibility(View.GONE);


                Log.d("MAS_IMAGE", "url:" + chat.getFilePath() + " : " + chat.getServerSavedPath());


                // Only videos show the play overlay; it is hidden explicitly so a photo in a
                // holder reused from a video row does not keep it.
                if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {
                    viewHolder.image_play_button.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.image_play_button.setVisibility(View.GONE);
                }
                Log.d("MAS", "onBindView:" + chat.getFilePath() + ":" + chat.getServerSavedPath());


                // The message has no local path, so the code first looks for a copy saved under
                // the public Pictures folder by file name before falling back to the server URL.
                if (TextUtils.isEmpty(chat.getFilePath())) {
                    Log.d("MAS", "onBindView coming here:" + chat.getFileName());
                    File file = new File(getSavedPath(chat.getFileName()));
                    Log.d("MAS", "onBindView coming here:" + chat.getFileName() + ":" + file.exists());
                    if (file.exists()) {
                        // Lets the host record the path that was found. The lines below read
                        // chat.getFilePath(), so they see this path only if the handler stores it
                        // on the same Chat object.
                        mUIHandler.saveFilePath(file.getAbsolutePath(), chat);
                        // set imageview by file path

                        if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {
                            Log.d("MAS", "messageType_video type video");
                            createVideoThumbNail(chat.getFilePath(), viewHolder.imageView);
                        } else {
                            Log.d("MAS", "fileExist:" + chat.getFileName());
                            viewHolder.imageLoader.setVisibility(View.GONE);
                            // 270 by 170 dp is the size of the photo cell; resize followed by
                            // centerCrop fills it exactly, cropping whichever dimension overflows.
                            int maxWidth = ScreenUtils.convertDpToPixel(270, mContext);
                            int maxHeight = ScreenUtils.convertDpToPixel(170, mContext);

                            CircularProgressDrawable placeHolder = new CircularProgressDrawable(mContext);
                            placeHolder.start();


                            String url1 = chat.getFilePath();

                            // imageUrlTag remembers which path this holder already shows, compared
                            // ignoring case, so rebinding the same message does not reload the
                            // image and make it flicker.
                            if (viewHolder.imageUrlTag == null || !viewHolder.imageUrlTag.equalsIgnoreCase(url1)) {
                                viewHolder.imageUrlTag = url1;

                                Picasso.get()
                                        .load(file)
                                        .resize(maxWidth, maxHeight)
                                        .centerCrop()
                                        .into(viewHolder.imageView);

                            }


                        }
                    } else {
                        Log.d("MAS", "onBindView coming here 1:");
                        if (!TextUtils.isEmpty(chat.getServerSavedPath())) {
                            // Cleared because the image now comes from the server; without this, a
                            // later bind whose local path equals the old tag would skip loading.
                            viewHolder.imageUrlTag = null;
                            if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {

                                createVideoThumbNail(chat.getServerSavedPath(), viewHolder.imageView);
                                viewHolder.imageLoader.setVisibility(View.GONE);


                                Log.d("MAS", "message.getServerSavedPath() 2:" + chat.getServerSavedPath());

                            } else {
                                Log.d("MAS", "onBindView point 1:");
                                // A path already in downloadingUrl has had its save request sent,
                                // so only the display load is repeated. On the first bind the path
                                // is added, the spinner is shown, the host is asked to download
                                // and save the file, and the same URL is loaded for display.
                                boolean isdownloading = downloadingUrl.contains(chat.getServerSavedPath());
                                if (isdownloading) {
                                    Log.d("MAS", "onBindView point 2:");
                                    int maxWidth = ScreenUtils.convertDpToPixel(270, mContext);
                                    int maxHeight = ScreenUtils.convertDpToPixel(170, mContext);
                                    Picasso.get()
                                            .load(chat.getServerSavedPath())
                                            .resize(maxWidth, maxHeight)
                                            .centerCrop()
                                            .into(viewHolder.imageView);

                                } else {
                                    Log.d("MAS", "onBindView point 3:");

                                    downloadingUrl.add(chat.getServerSavedPath());
                                    viewHolder.imageLoader.setVisibility(View.VISIBLE);
                                    if (mUIHandler != null) {
                                        mUIHandler.downloadAndSaveImage(chat.getServerSavedPath(), chat);
                                    }
                                    int maxWidth = ScreenUtils.convertDpToPixel(270, mContext);
                                    int maxHeight = ScreenUtils.convertDpToPixel(170, mContext);

                                    Picasso.get()
                                            .load(chat.getServerSavedPath())
                                            .resize(maxWidth, maxHeight)
                                            .centerCrop()
                                            .into(viewHolder.imageView, new com.squareup.picasso.Callback() {
                                                // The spinner is hidden only after a successful
                                                // load; a load error leaves it visible.
                                                @Override
                                                public void onSuccess() {
                                                    viewHolder.imageLoader.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }
                                            });

                                }

                            }
                        }
                    }
                } else {

                    // A local path is already stored: videos get a Glide thumbnail from that path
                    // and photos are loaded from the file, again skipped when imageUrlTag already
                    // matches.
                    if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {
                        Log.d("MAS", "messageType_video type video");
                        createVideoThumbNail(chat.getFilePath(), viewHolder.imageView);
                    } else {
                        int maxWidth = ScreenUtils.convertDpToPixel(270, mContext);
                        int maxHeight = ScreenUtils.convertDpToPixel(170, mContext);

                        CircularProgressDrawable placeHolder = new CircularProgressDrawable(mContext);
                        placeHolder.start();

                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(true)
                                .timeout(60000)
                                .placeholder(android.R.color.white)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new CropTransformation(maxWidth, maxHeight));

                        String url = chat.getFilePath();

                        if (viewHolder.imageUrlTag == null || !viewHolder.imageUrlTag.equalsIgnoreCase(url)) {

                            File file = new File(chat.getFilePath());
                            Uri uri = Uri.fromFile(file);
                            viewHolder.imageUrlTag = url;

                            Picasso.get()
                                    .load(file)
                                    .resize(maxWidth, maxHeight)
                                    .centerCrop()
                                    .into(viewHolder.imageView);

                        }

                    }


                }

            } else {
                // Every other kind of message uses the text bubble; audio rows change this again
                // further down.
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.layout.setVisibility(View.VISIBLE);
            }


            // Kept on the holder so that taps can pass it to loadDocument and loadImageView
            // without looking the message up again.
            viewHolder.msgId = chat.getMessageId();

            // Documents replace the message text with a document row that shows the message text
            // as its label and a type icon.
            if (!TextUtils.isEmpty(chat.getType()) && chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                viewHolder.msgTextview.setVisibility(View.GONE);
                viewHolder.documentLayout.setVisibility(View.VISIBLE);

                viewHolder.documentText.setText(chat.getMsg());
                try {
                    // .pdf is matched as a case-sensitive substring anywhere in the file name:
                    // report.pdf gets the PDF icon and report.PDF the generic one.
                    if (chat.getFileName() != null && chat.getFileName().contains(".pdf")) {
                        viewHolder.documentImage.setImageResource(R.drawable.ic_pdf_doc);
                    } else {
                        viewHolder.documentImage.setImageResource(R.drawable.ic_doc);
                    }
                } catch (Exception e) {
                    Log.d("MAS_IMAGE_CRASH", "exception message:" + e.getLocalizedMessage());

                    e.printStackTrace();
                }
            } else {
                viewHolder.msgTextview.setVisibility(View.VISIBLE);
                viewHolder.documentLayout.setVisibility(View.GONE);
            }

            // Runs after the translation setup so that the deletion notice and the hidden
            // translation controls win over whatever was set above.
            if (chat.isDeleted()) {
                viewHolder.msgTextview.setText("This message is deleted");
                viewHolder.translationImageView.setVisibility(View.GONE);
                setOriginalViewVisibility(viewHolder, View.GONE);
            }

            // Forwarded photos and videos show the label inside the image cell; every other kind
            // shows it in the bubble, sized to the bubble's width.
            if (chat.isForwarded()) {


                if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo) || chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {
                    viewHolder.forwarded_msg_text.setVisibility(View.GONE);
                    viewHolder.image_forwarded_msg_text.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.forwarded_msg_text.setVisibility(View.VISIBLE);
                    viewHolder.image_forwarded_msg_text.setVisibility(View.GONE);
                    // Posted so that the width is copied from the bubble after layout, when
                    // layout.getWidth() returns the measured value.
                    viewHolder.layout.post(new Runnable() {
                        @Override
                        public void run() {
                            setForwardedTextWidth(viewHolder);
                        }
                    });
                }
            } else {
                viewHolder.forwarded_msg_text.setVisibility(View.GONE);
                viewHolder.image_forwarded_msg_text.setVisibility(View.GONE);
            }

            // Audio rows hide both the text bubble and the image cell and show the voice player
            // instead.
            if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {

                viewHolder.layout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.audio_layout.setVisibility(View.VISIBLE);
                Log.d("MAS", "messageType_audio:" + chat.getFilePath() + ":" + chat.getServerSavedPath());
                // A local path whose file is missing and a message without any local path are
                // handled alike: the player shows its progress state and the host is asked for the
                // audio with isAutoPlay false, whereas a tap passes true.
                if (!TextUtils.isEmpty(chat.getFilePath())) {
                    File file = new File(chat.getFilePath());
                    if (!file.exists()) {
                        viewHolder.voicePlayerView.showPlayProgressbar();
                        if (downloadingUrl == null || !downloadingUrl.contains(chat.getServerSavedPath())) {
                            if (mUIHandler != null) {
                                mUIHandler.downloadAudio(chat, false);
                            }
                        }
                    } else {
                        // The file is on the device, so the player is given the path directly and
                        // no download is requested.
                        viewHolder.voicePlayerView.setAudio(chat.getFilePath());
                    }
                } else {
                    viewHolder.voicePlayerView.showPlayProgressbar();
                    if (downloadingUrl == null || !downloadingUrl.contains(chat.getServerSavedPath())) {
                        if (mUIHandler != null) {
                            mUIHandler.downloadAudio(chat, false);
                        }
                    }

                }


            } else {
                viewHolder.audio_layout.setVisibility(View.GONE);

                // Recomputed after the document and forwarded steps so that the final choice
                // between image cell and bubble depends only on whether the message is a photo or
                // a video.
                if (chat.getType() != null && (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo) || chat.getType().equalsIgnoreCase(ChatConstants.messageType_video))) {
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.layout.setVisibility(View.GONE);
                } else {
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.layout.setVisibility(View.VISIBLE);
                }
            }

            // Applied last among the view updates so that own messages get a status icon and text
            // in all three layout variants.
            handleStatusImageNew(chat, viewHolder);
        }
        // The match test uses the raw message text, but setHighLightedText scans whatever
        // msgTextview now shows, such as a translation or the deleted notice, so it may mark
        // nothing even when this test passes.
        if (!TextUtils.isEmpty(searchText) && (chat.getMsg().toLowerCase().contains(searchText))) {

            setHighLightedText(viewHolder.msgTextview, searchText);

        }


    }

    /**
     * Counts zero when no list is set, matching getItem's null case.
     */
    @Override
    public int getItemCount() {
        if (chatMessageList != null)
            return chatMessageList.size();
        else
            return 0;
    }

    /**
     * The original text block and its separator are always shown or hidden together.
     */
    private void setOriginalViewVisibility(ChatViewHolder viewHolder, int visibility) {
        viewHolder.originalLayout.setVisibility(visibility);
        viewHolder.messageSeparator.setVisibility(visibility);
    }

    /**
     * The separator spans the wider of the translated text and the original block, 4 px tall with
     * 20 px margins; widths of 300 and 420 give a 420 px line. It reads measured widths, which is
     * why callers post it.
     */
    private void setSeparatorWidth(ChatViewHolder holder) {
        int width = holder.msgTextview.getWidth() > holder.originalLayout.getWidth() ? holder.msgTextview.getWidth() : holder.originalLayout.getWidth();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, 4);
        linearParams.setMargins(20, 20, 20, 20);
        holder.messageSeparator.setLayoutParams(linearParams);

    }

    /**
     * The timestamp is milliseconds since the epoch. DateUtils.isToday chooses the short time-only
     * format for the current day and the full format otherwise; any exception yields null.
     */
    private String getDate(long timestamp) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            if (DateUtils.isToday(cal)) {
                return time12format.format(cal.getTime());
            } else {
                return fullDate.format(cal.getTime());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * First removes a typing placeholder near the end so the new message takes its place, then
     * appends and sorts by Chat's natural ordering. The sort runs while holding the list's
     * monitor, and any exception it throws is caught. Returns the size after insertion.
     */
    public int add(Chat object) {
        removeTypingStatus(object.getSender());
        chatMessageList.add(object);
        try {
            synchronized (chatMessageList) {
                Collections.sort(chatMessageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatMessageList.size();
    }


    public void updateStatus(Chat chat) {
        // Matches through Chat.equals. When nothing matches, the last element is replaced only if
        // its text equals the incoming text ignoring case and its time is identical; otherwise
        // nothing changes. An empty list makes the fallback throw.
        int index = chatMessageList.indexOf(chat);
        if (index != -1) {
            chatMessageList.get(index).setStatus(chat.getStatus());
        } else {
            // This message may not be persisted, replace the last one if it is the same message.
            Chat lastMessage = chatMessageList.get(chatMessageList.size() - 1);
            if ((chat.getMsg() != null && lastMessage.getMsg() != null && chat.getMsg().equalsIgnoreCase(lastMessage.getMsg())) &&
                    lastMessage.getTime() == chat.getTime()) {
                //Remove the last object and add new object
                chatMessageList.remove(chatMessageList.size() - 1);
                chatMessageList.add(chat);
            }
        }
    }

    public void updateLastMessage(Chat chat) {
        // Scans from the newest entry backwards for the first message whose text matches ignoring
        // case, removes it and appends the new chat at the end, so the replacement moves to the
        // last position instead of keeping its index. Without a match, or when the incoming text
        // is null, the list is unchanged.
        for (int i = chatMessageList.size() - 1; i >= 0; i--) {
            Chat lastMessage = chatMessageList.get(i);
            if ((chat.getMsg() != null && lastMessage.getMsg() != null && chat.getMsg().equalsIgnoreCase(lastMessage.getMsg()))) {
                //Remove the matching object and add new object
                chatMessageList.remove(i);
                chatMessageList.add(chat);
                break;
            }
        }
    }

    /**
     * On a match, only the stanza id and status are copied into the existing object and its index
     * is returned. Otherwise the chat is appended and -1 returned, so -1 here means added, not
     * failed.
     */
    public int updateMessageObj(Chat chat) {
        int index = chatMessageList.indexOf(chat);
        if (index != -1) {
            chatMessageList.get(index).setStanzaId(chat.getStanzaId());
            chatMessageList.get(index).setStatus(chat.getStatus());
        } else {
            // This message may not be persisted, add this directly.
            chatMessageList.add(chat);
            return -1;
        }
        return index;
    }

    /**
     * Puts the new object at the index of the equal one, so its position is kept; no effect when
     * Chat.equals finds no match.
     */
    public void updateMessage(Chat chat) {
        int index = chatMessageList.indexOf(chat);
        if (index != -1) {
            chatMessageList.remove(index);
            chatMessageList.add(index, chat);
        }
    }

    /**
     * Removes the first element equal to object; nothing is returned, so the caller cannot tell
     * whether anything was removed.
     */
    public void remove(Chat object) {
        try {
            chatMessageList.remove(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the status of the newest entry; the list must not be empty.
     */
    public void updateLastMessageStatus(String status) {
        chatMessageList.get(chatMessageList.size() - 1).setStatus(status);
    }

    /**
     * Stores the given list itself as the new backing list; no elements are copied and no notify
     * call is made.
     */
    public void clearAndAdd(ArrayList<Chat> chats) {


        this.chatMessageList = chats;
    }

    /**
     * Builds the path Staytus/Image/ under the public Pictures directory plus the file name; photo
     * binding and reply thumbnails both use it to find locally saved copies.
     */
    private String getSavedPath(String fileName) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Staytus/" + "Image/" + fileName;

    }

    /**
     * Case-sensitive match: Sending gets the sending icon, Sending Failed and Blocked the failure
     * icon, and any other value, including null, empty or a differently cased string, the sent
     * icon.
     */
    private int getStatusImage(String status) {
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "Sending":
                    return R.drawable.ic_chat_sending;
                case "Sending Failed":
                case "Blocked":
                    return R.drawable.ic_sending_failed;
            }
        }

        return R.drawable.ic_chat_sent;
    }

    /**
     * Colours the text, image and audio status labels together so the three layout variants stay
     * consistent.
     */
    private void setStatusTextColor(ChatViewHolder viewHolder, int color) {
        viewHolder.tv_msg_status.setTextColor(ContextCompat.getColor(mContext, color));
        viewHolder.tv_image_msg_status.setTextColor(ContextCompat.getColor(mContext, color));
        viewHolder.voicePlayerView.getStatusTextView().setTextColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * Sent, Delivered and Read all display Sent. A null, empty or unlisted status sets neither
     * text nor colour, so the labels keep whatever an earlier bind wrote.
     */
    private void getStatusText(String status, ChatViewHolder viewHolder) {
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "Sending":
                    setStatusTextColor(viewHolder, R.color.sending_color);
                    viewHolder.tv_msg_status.setText("Sending");
                    viewHolder.tv_image_msg_status.setText("Sending");
                    viewHolder.voicePlayerView.getStatusTextView().setText("Sending");
                    break;
                case "Sending Failed":
                    setStatusTextColor(viewHolder, R.color.failied_color);

                    viewHolder.tv_msg_status.setText("Sending failed. Tap to retry.");
                    viewHolder.tv_image_msg_status.setText("Sending failed. Tap to retry.");
                    viewHolder.voicePlayerView.getStatusTextView().setText("Sending failed. Tap to retry.");
                    break;
                case "Blocked":
                    setStatusTextColor(viewHolder, R.color.failied_color);
                    viewHolder.tv_msg_status.setText("Sending failed.");
                    viewHolder.tv_image_msg_status.setText("Sending failed.");
                    viewHolder.voicePlayerView.getStatusTextView().setText("Sending failed.");
                    break;
                case "Sent":
                case "Delivered":
                case "Read":
                    setStatusTextColor(viewHolder, R.color.sent_color);
                    viewHolder.tv_msg_status.setText("Sent");
                    viewHolder.tv_image_msg_status.setText("Sent");
                    viewHolder.voicePlayerView.getStatusTextView().setText("Sent");


            }
        }
        Log.d("MAS", "getStatusText:" + status + ":" + viewHolder.tv_image_msg_status.getText());
    }


    /**
     * Looks a message up by stanza id by building a probe Chat and calling indexOf. It finds a
     * match only if Chat.equals compares stanza ids, and it returns the stored object, not the
     * probe.
     */
    private Chat getChat(String msgID) {
        Chat chat = new Chat();
        chat.setStanzaId(msgID);
        int index = chatMessageList.indexOf(chat);
        if (index != -1) {
            return chatMessageList.get(index);
        }
        return null;
    }

    /**
     * Deleted messages get no menu. The menu offers Share, Reply and, for own messages at most
     * five minutes old, Delete; which follows list order, so 0 is Share, 1 Reply and 2 Delete.
     * Minutes are truncated, so an age of 5 min 59 s counts as 5 and still allows deletion.
     */
    private void showFileLongPressDialog(Chat chat) {


        if (chat.isDeleted())
            return;

        Date date = new Date();
        long diff = date.getTime() - chat.getTime();

        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);

        ArrayList<String> list = new ArrayList<>();


        list.add("Share");
        list.add("Reply");

        if (chat.isMine() && minutes <= 5) {
            list.add("Delete");
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position of the selected item
                if (which == 0) {
                    if (mUIHandler != null) {
                        mUIHandler.onShare(chat);
                    }
                } else if (which == 1) {
                    if (mUIHandler != null) {
                        mUIHandler.onReply(chat);
                    }
                } else if (which == 2) {
                    if (mUIHandler != null) {
                        mUIHandler.onDelete(chat);
                    }
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same age and ownership rules as the file menu, but without Share, so Reply is at 0 and
     * Delete, when present, at 1.
     */
    private void showTextLongPressDialog(Chat chat) {
        if (chat.isDeleted())
            return;

        Date date = new Date();
        long diff = date.getTime() - chat.getTime();

        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);


        ArrayList<String> list = new ArrayList<>();


        list.add("Reply");

        if (chat.isMine() && minutes <= 5) {
            if (!chat.isDeleted())
                list.add("Delete");
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position of the selected item
                if (which == 0) {
                    if (mUIHandler != null) {
                        mUIHandler.onReply(chat);
                    }
                } else if (which == 1) {
                    if (mUIHandler != null) {
                        mUIHandler.onDelete(chat);
                    }
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fills the quote preview for a message that replies to another one, choosing the view set
     * that belongs to the current message's layout, and stores the quoted message's list index on
     * the preview views for the scroll-on-click handlers.
     */
    private void onReply(Chat currentChat, ChatViewHolder viewHolder) {
        // The reply id is looked up as a stanza id through getChat; if the quoted message is not
        // in the loaded list, all previews are hidden in the else branch at the end.
        Chat chat = getChat(currentChat.getReplyToMsgId());

        if (chat != null) {

            // The voice player's views serve audio, the image cell's views serve photos, and the
            // text bubble's views serve every other kind, video included.
            if (currentChat.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {

                if (!chat.isDeleted())
                    viewHolder.voicePlayerView.audio_reply_msg_text.setText(chat.getMsg());
                else
                    viewHolder.voicePlayerView.audio_reply_msg_text.setText("This message is deleted");
                // The hidden text view gets the current message's text, and is overwritten with
                // the quoted document's text when the quoted message is a document.
                viewHolder.voicePlayerView.audio_hidden_msg_text.setText(currentChat.getMsg());
                if (chat.isMine()) {
                    viewHolder.voicePlayerView.audio_reply_name_text.setText("You");
                } else {
                    viewHolder.voicePlayerView.audio_reply_name_text.setText(chat.getSenderName());
                }

                // A quoted photo shows the Image label instead of its text, plus a thumbnail from
                // the local Pictures copy if one exists.
                if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {

                    viewHolder.voicePlayerView.audio_replied_image.setVisibility(View.VISIBLE);
                    viewHolder.voicePlayerView.audio_doc_type_reply.setVisibility(View.VISIBLE);

                    viewHolder.voicePlayerView.audio_reply_msg_text.setText("Image    ");
                    setRepliedImage(viewHolder.voicePlayerView.audio_replied_image, chat.getFileName());

                } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                    viewHolder.voicePlayerView.audio_replied_image.setVisibility(View.GONE);
                    viewHolder.voicePlayerView.audio_doc_type_reply.setVisibility(View.VISIBLE);
                    if (chat.getFileName() != null && chat.getFileName().contains(".pdf")) {
                        viewHolder.voicePlayerView.audio_doc_type_reply.setImageResource(R.drawable.ic_pdf_doc);
                    } else {
                        viewHolder.voicePlayerView.audio_doc_type_reply.setImageResource(R.drawable.ic_doc);
                    }
                    viewHolder.voicePlayerView.audio_hidden_msg_text.setText(chat.getMsg());
                } else {
                    viewHolder.voicePlayerView.audio_replied_image.setVisibility(View.GONE);
                    viewHolder.voicePlayerView.audio_doc_type_reply.setVisibility(View.VISIBLE);
                }


                // Reads the quoted message's list index from the view tag set after these
                // branches; -1 means indexOf found no match. A missing tag or a null handler
                // throws inside the try and is ignored.
                viewHolder.voicePlayerView.audio_reply_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int position = (int) v.getTag();
                            if (position != -1) {
                                mUIHandler.scrollOnExtend(position);

                            }
                        } catch (Exception e) {
                        }

                    }
                });
                // For quotes that are not documents the document icon is made INVISIBLE,
                // overriding the VISIBLE set above, so it keeps its space but shows nothing.
                if (!chat.getType().equalsIgnoreCase(ChatConstants.messageType_document))
                    viewHolder.voicePlayerView.audio_doc_type_reply.setVisibility(View.INVISIBLE);
            } else if (currentChat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {

                // Photo rows use the image cell's preview views, with the same deleted, You and
                // quoted-type rules as the audio branch.
                if (!chat.isDeleted())
                    viewHolder.image_reply_msg_text.setText(chat.getMsg());
                else
                    viewHolder.image_reply_msg_text.setText("This message is deleted");

                viewHolder.image_hidden_msg_text.setText(currentChat.getMsg());
                if (chat.isMine()) {
                    viewHolder.image_reply_name_text.setText("You");
                } else {
                    viewHolder.image_reply_name_text.setText(chat.getSenderName());
                }

                if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {
                    viewHolder.image_doc_type_reply.setVisibility(View.GONE);
                    viewHolder.image_replied_image.setVisibility(View.VISIBLE);
                    viewHolder.image_reply_msg_text.setText("Image    ");
                    setRepliedImage(viewHolder.image_replied_image, chat.getFileName());
                } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                    viewHolder.image_replied_image.setVisibility(View.GONE);
                    viewHolder.image_doc_type_reply.setVisibility(View.VISIBLE);
                    if (chat.getFileName() != null && chat.getFileName().contains(".pdf")) {
                        viewHolder.image_doc_type_reply.setImageResource(R.drawable.ic_pdf_doc);
                    } else {
                        viewHolder.image_doc_type_reply.setImageResource(R.drawable.ic_doc);
                    }
                    viewHolder.image_hidden_msg_text.setText(chat.getMsg());
                } else {
                    viewHolder.image_replied_image.setVisibility(View.GONE);
                    viewHolder.image_doc_type_reply.setVisibility(View.GONE);
                }


                viewHolder.image_reply_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int position = (int) v.getTag();
                            if (position != -1) {
                                mUIHandler.scrollOnExtend(position);

                            }
                        } catch (Exception e) {
                        }

                    }
                });

            } else {
                // All remaining message kinds use the text bubble's preview views with the same
                // rules as the other branches.
                if (!chat.isDeleted())
                    viewHolder.reply_msg_text.setText(chat.getMsg());
                else
                    viewHolder.reply_msg_text.setText("This message is deleted");

                viewHolder.hidden_msg_text.setText(currentChat.getMsg());
                if (chat.isMine()) {
                    viewHolder.reply_name_text.setText("You");
                } else {
                    viewHolder.reply_name_text.setText(chat.getSenderName());
                }

                if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {

                    viewHolder.replied_image.setVisibility(View.VISIBLE);
                    viewHolder.doc_type_reply.setVisibility(View.VISIBLE);
                    viewHolder.reply_msg_text.setText("Image    ");

                    setRepliedImage(viewHolder.replied_image, chat.getFileName());

                } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                    viewHolder.replied_image.setVisibility(View.GONE);
                    viewHolder.doc_type_reply.setVisibility(View.VISIBLE);
                    if (chat.getFileName() != null && chat.getFileName().contains(".pdf")) {
                        viewHolder.doc_type_reply.setImageResource(R.drawable.ic_pdf_doc);
                    } else {
                        viewHolder.doc_type_reply.setImageResource(R.drawable.ic_doc);
                    }
                    viewHolder.hidden_msg_text.setText(chat.getMsg());
                } else {
                    viewHolder.replied_image.setVisibility(View.GONE);
                    viewHolder.doc_type_reply.setVisibility(View.VISIBLE);
                }


                viewHolder.reply_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int position = (int) v.getTag();
                            if (position != -1) {
                                mUIHandler.scrollOnExtend(position);

                            }
                        } catch (Exception e) {
                        }

                    }
                });
                if (!chat.getType().equalsIgnoreCase(ChatConstants.messageType_document))
                    viewHolder.doc_type_reply.setVisibility(View.INVISIBLE);


            }


            // All three preview views get the same tag and are made visible, though only the one
            // inside the visible layout can be seen.
            int position = chatMessageList.indexOf(chat);
            viewHolder.reply_view.setTag(position);
            viewHolder.reply_view.setVisibility(View.VISIBLE);
            viewHolder.image_reply_view.setTag(position);
            viewHolder.image_reply_view.setVisibility(View.VISIBLE);
            viewHolder.voicePlayerView.audio_reply_view.setTag(position);
            viewHolder.voicePlayerView.audio_reply_view.setVisibility(View.VISIBLE);

            // Posted so that the preview is widened from the bubble's measured width after layout.
            viewHolder.layout.post(new Runnable() {
                @Override
                public void run() {
                    setReplyTextWidth(viewHolder);
                }
            });

        } else {
            viewHolder.reply_view.setVisibility(View.GONE);
            viewHolder.image_reply_view.setVisibility(View.GONE);
            viewHolder.voicePlayerView.audio_reply_view.setVisibility(View.GONE);

        }

    }

    /**
     * Loads a 50 dp square thumbnail only from the local saved copy; when no file exists, the view
     * keeps whatever it showed before.
     */
    private void setRepliedImage(final ImageView replied_image, String fileName) {
        File file = new File(getSavedPath(fileName));
        if (file.exists()) {
            int maxWidth = ScreenUtils.convertDpToPixel(50, mContext);
            int maxHeight = maxWidth;

            Picasso.get()
                    .load(file)
                    .resize(maxWidth, maxHeight)
                    .placeholder(android.R.color.transparent)
                    .centerCrop()
                    .into(replied_image);


        }

    }


    /**
     * Widens the reply preview to the bubble width only when the bubble is wider: a 600 px bubble
     * and a 400 px preview give 600 px, at the preview's current height. New LayoutParams replace
     * the old ones, so any earlier rules on reply_view are dropped.
     */
    private void setReplyTextWidth(ChatViewHolder holder) {
        int width = holder.layout.getWidth();

        if (width > holder.reply_view.getWidth()) {
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, holder.reply_view.getHeight());
            params.width = width;
            holder.reply_view.setLayoutParams(params);
        }
    }


    /**
     * Always sets the forwarded label to the bubble's measured width at its current height,
     * replacing its LayoutParams.
     */
    private void setForwardedTextWidth(ChatViewHolder holder) {
        int width = holder.layout.getWidth();

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, holder.forwarded_msg_text.getHeight());
        params.width = width;
        holder.forwarded_msg_text.setLayoutParams(params);
    }


    //Time format "0:34".
    private String getAudioTime(String fileLocalUri) {
        // Reads the duration in milliseconds from the media metadata, truncates it to whole
        // seconds and formats minutes and zero-padded seconds: 154000 ms gives 154 s, minute 2,
        // second 34, so 2:34. A missing duration makes parseInt throw.
        Uri uri = Uri.parse(fileLocalUri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mContext, uri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int timeInMillisec = Integer.parseInt(duration);
        long totalDuration = TimeUnit.MILLISECONDS.toSeconds(timeInMillisec);
        long minute = totalDuration / 60;
        long second = totalDuration;
        // Below one minute totalDuration already equals the seconds value, so the modulo only
        // matters from 60 s upward; both paths give the same result.
        if (minute >= 1) {
            second = totalDuration % 60;
        }
        Log.d("MAS", "getAudioTime:" + minute + ":" + second + ":" + timeInMillisec);
        return String.format("%d:%02d", minute, second);
    }


    public long getAudioPlayingId() {
        return audioPlayingId;
    }

    public void setAudioPlayingId(long audioPlayingId) {
        this.audioPlayingId = audioPlayingId;
    }

    /**
     * Hands the local path or server URL to Glide with a center crop. Unlike the photo paths it
     * does not consult imageUrlTag, so every bind starts a new load.
     */
    public void createVideoThumbNail(String variable, ImageView imageView) {

        Log.d("MAS", "createVideoThumbNail:" + variable);

        Glide.with(mContext).load(variable).centerCrop().into(imageView);

    }


    /**
     * Own messages get the icon from getStatusImage and the text from getStatusText on all three
     * layout variants, all made visible. Messages from others hide every status icon and label,
     * because recycled holders may still show them.
     */
    private void handleStatusImageNew(final Chat message, final ChatViewHolder viewHolder) {
        if (message.isMine()) {
            int drawable = getStatusImage(message.getStatus());
            viewHolder.statusImageView.setImageResource(drawable);
            viewHolder.imageStatusView.setImageResource(drawable);
            viewHolder.voicePlayerView.getStatusImageView().setImageResource(drawable);


            getStatusText(message.getStatus(), viewHolder);
            viewHolder.tv_image_msg_status.setVisibility(View.VISIBLE);
            viewHolder.tv_msg_status.setVisibility(View.VISIBLE);
            viewHolder.voicePlayerView.getStatusTextView().setVisibility(View.VISIBLE);

            viewHolder.statusImageView.setVisibility(View.VISIBLE);
            viewHolder.imageStatusView.setVisibility(View.VISIBLE);
            viewHolder.voicePlayerView.getStatusImageView().setVisibility(View.VISIBLE);

        } else {
            viewHolder.statusImageView.setVisibility(View.GONE);
            viewHolder.imageStatusView.setVisibility(View.GONE);
            viewHolder.voicePlayerView.getStatusImageView().setVisibility(View.GONE);

            viewHolder.tv_image_msg_status.setVisibility(View.GONE);
            viewHolder.tv_msg_status.setVisibility(View.GONE);
            viewHolder.voicePlayerView.getStatusTextView().setVisibility(View.GONE);


        }
    }

    /**
     * Shows the sending animation in the layout that matches the message type and hides that
     * variant's icon. For Sending Failed it shows the failure text and a retry control that passes
     * the message to onResend. A null status only hides the animations.
     */
    private void handleStatusImage(final Chat message, final ChatViewHolder holder) {
        if (message.getStatus() != null) {
            if (message.getStatus().equalsIgnoreCase("Sending")) {
                Log.d("MAS", "handleStatusImage Message:" + message.getMsg() + ":" + message.getStatus());
                if (!TextUtils.isEmpty(message.getType()) && message.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {
                    holder.voicePlayerView.getAnimationView().setVisibility(View.VISIBLE);
                    holder.voicePlayerView.getStatusImageView().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(message.getType()) && (message.getType().equalsIgnoreCase(ChatConstants.messageType_photo) || message.getType().equalsIgnoreCase(ChatConstants.messageType_video))) {
                    holder.animation_view_image.setVisibility(View.VISIBLE);
                    holder.imageStatusView.setVisibility(View.GONE);
                } else {
                    holder.animation_view.setVisibility(View.VISIBLE);
                    holder.statusImageView.setVisibility(View.GONE);
                }
            } else {
                holder.animation_view.setVisibility(View.GONE);
                holder.animation_view_image.setVisibility(View.GONE);
                holder.voicePlayerView.getAnimationView().setVisibility(View.GONE);
            }
            if (message.getStatus().equalsIgnoreCase("Sending Failed")) {
                holder.statusImageView.setVisibility(View.GONE);
                holder.imageStatusView.setVisibility(View.GONE);

                holder.failed_text.setVisibility(View.VISIBLE);
                holder.iv_failed_message.setVisibility(View.VISIBLE);
                holder.iv_failed_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("MAS", "onClick view");
                        if (mUIHandler != null) {
                            mUIHandler.onResend(message);
                        }
                    }
                });
            } else {
                holder.failed_text.setVisibility(View.GONE);
                holder.iv_failed_message.setVisibility(View.GONE);

            }


        } else {
            holder.animation_view.setVisibility(View.GONE);
            holder.animation_view_image.setVisibility(View.GONE);
            holder.voicePlayerView.getAnimationView().setVisibility(View.GONE);
        }

    }

    /**
     * Returns null when there is no user-list handler, when the sender is null, or when it is
     * Default ignoring case; otherwise the socket user is looked up by sender within the selected
     * user's hotel and room.
     */
    public User getSender(Chat chat) {
        if (socketUserListUpdateHandler == null)
            return null;
        if (chat.getSender() != null && !chat.getSender().equalsIgnoreCase("Default"))
            return socketUserListUpdateHandler.getUser(chat.getSender(), selectedUser.getHotelId(), selectedUser.getRoomId());
        else
            return null;
    }

    /**
     * Checks at most the last three entries, newest first, and removes only the first typing
     * placeholder it meets. For size 10 the loop visits indexes 9, 8 and 7; for size 3 it visits
     * 2, 1 and 0. Exceptions are ignored, and the remaining size is returned.
     */
    public int removeTypingStatus(String senderName) {
        try {
            int size = chatMessageList.size();
            int initialIndex = 0;
            if (size - 1 > 2) {
                initialIndex = size - 3;
            }
            for (int i = size - 1; i >= initialIndex; --i) {
                Chat chat = chatMessageList.get(i);
                if (!TextUtils.isEmpty(chat.getType()) && chat.getType().equalsIgnoreCase(Constants.TYPING)) {

                    chatMessageList.remove(i);
                    break;
                }
            }
        } catch (Exception ignore) {

        }

        return chatMessageList.size();
    }

    /**
     * split treats textPart as a regular expression. When it yields more than one piece, only the
     * first occurrence is highlighted: in hello world with wor the span covers 6 to 9. When it
     * yields one piece or fewer, the span covers the whole string.
     */
    private void highlightTextPart(final TextView tv, String string, String textPart) {
        int first = 0;
        int last = string.length();

        String[] array = string.split(textPart);
        if (array.length > 1) {
            first = string.indexOf(textPart);
            last = first + textPart.length();

            if (last == -1) {
                last = string.length();
            }
        }
        Spannable spannable = new SpannableString(string);
        ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
        BackgroundColorSpan highlightSpan = new BackgroundColorSpan(Color.YELLOW);
        spannable.setSpan(highlightSpan, first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);

    }

    /**
     * Highlights every occurrence ignoring case, restarting the search one character after each
     * match, so overlapping hits count. For Room ready, room 12 and room, spans cover 0 to 4 and
     * 12 to 16, and the search from 13 finds nothing and stops.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        String lowerCaseTvt = tvt.toLowerCase();
        String lowerCaseToHighlight = textToHighlight.toLowerCase();
        int ofe = lowerCaseTvt.indexOf(lowerCaseToHighlight, 0);
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.toLowerCase().indexOf(textToHighlight.toLowerCase(), ofs);
            if (ofe == -1) {
                //Means substring has not occured after this pos and not equal to -1, i.e., not found.
                break;
            } else {
                wordToSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), ofe, ofe + textToHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
    }


    /**
     * Implemented by the host. The adapter routes menu choices, resend, opening documents and
     * images, scrolling to quoted messages, audio control and file downloads through it.
     */
    public interface UIHandler {

        void onReply(Chat chat);

        void onCopy(Chat chat);

        void onShare(Chat chat);

        void onDelete(Chat chat);

        void onResend(Chat chat);

        void loadDocument(long docId, Chat chat);

        /**
         * Receives the quoted message's index in chatMessageList, which is -1 filtered out by the
         * caller, not an adapter position.
         */
        void scrollOnExtend(int position);

        void loadImageView(long msgId);

        void pauseAudio(Chat chat);

        /**
         * isAutoPlay is true when a tap starts playback and false when binding finds the audio
         * missing.
         */
        void downloadAudio(Chat chat, boolean isAutoPlay);

        void downloadSaveFile(String url, Chat chat);

        /**
         * Called at most once per server path per adapter instance, guarded by downloadingUrl.
         */
        void downloadAndSaveImage(String serverPath, Chat chat);

        void onShareText(Chat chat);

        /**
         * Called when a photo or video without a local path is found already saved under the
         * Pictures folder.
         */
        void saveFilePath(String filePath, Chat chat);
    }

    /**
     * Inner rather than static so that its gesture listener can read the adapter's list, selected
     * user, handler and audioPlayingId. It holds references to the subviews of chat_bubble, most
     * of which each bind shows or hides.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        private GestureDetector mDetector;
        TextView msgTextview;
        TextView dateTextview;
        ImageView statusImageView;
        TextView imageDateView;
        ImageView imageStatusView;
        RelativeLayout layout;
        LinearLayout parent_layout;
        ImageView iv_profile_image;
        ImageView iv_typing;
        TextView lb_name;
        TextView tv_info_text;
        View parent_layout_outer;
        ImageView translationImageView;
        TextView originalMsgTextview;
        LinearLayout originalLayout;
        View messageSeparator;
        VoicePlayerView voicePlayerView;
        View audio_layout;
        View animation_view_image;
        View animation_view;
        View iv_failed_message;
        View failed_text;
        View image_play_button;
        ImageView imageView;
        TextView documentText;
        RelativeLayout documentLayout;
        ImageView documentImage;
        View imageLayout;
        ProgressBar imageLoader;
        TextView senderNameText;
        /**
         * Message id copied in onBindViewHolder and passed to loadDocument and loadImageView on
         * tap.
         */
        long msgId;
        View reply_view;
        TextView reply_name_text;
        TextView reply_msg_text;
        TextView hidden_msg_text;
        TextView forwarded_msg_text;
        TextView image_forwarded_msg_text;
        ImageView replied_image;
        ImageView doc_type_reply;
        View image_reply_view;
        TextView image_reply_name_text;
        TextView image_reply_msg_text;
        TextView image_hidden_msg_text;
        ImageView image_replied_image;
        ImageView image_doc_type_reply;
        /**
         * Path of the photo this holder last loaded. onBindViewHolder compares against it to skip
         * redundant loads and resets it to null when a server image is shown.
         */
        public String imageUrlTag;
        TextView tv_msg_status;
        TextView tv_image_msg_status;

        public ChatViewHolder(View itemView) {
            super(itemView);


            iv_typing = itemView.findViewById(R.id.iv_typing);
            iv_profile_image = itemView.findViewById(R.id.iv_profile_image);
            lb_name = itemView.findViewById(R.id.lb_name);
            tv_info_text = itemView.findViewById(R.id.tv_info_text);
            parent_layout_outer = itemView.findViewById(R.id.parent_layout_outer);
            voicePlayerView = itemView.findViewById(R.id.voicePlayerView);
            audio_layout = itemView.findViewById(R.id.audio_layout);


            tv_msg_status = itemView.findViewById(R.id.tv_msg_status);
            tv_image_msg_status = itemView.findViewById(R.id.tv_image_msg_status);

            failed_text = itemView.findViewById(R.id.failed_text);
            iv_failed_message = itemView.findViewById(R.id.iv_failed_message);

            animation_view = itemView.findViewById(R.id.animation_view);
            animation_view_image = itemView.findViewById(R.id.animation_view_image);
            image_play_button = itemView.findViewById(R.id.image_play_button);

            image_forwarded_msg_text = itemView.findViewById(R.id.image_forwarded_msg_text);
            forwarded_msg_text = itemView.findViewById(R.id.forwarded_msg_text);
            image_reply_name_text = itemView.findViewById(R.id.image_reply_name_text);
            reply_name_text = itemView.findViewById(R.id.reply_name_text);
            hidden_msg_text = itemView.findViewById(R.id.hidden_msg_text);
            reply_msg_text = itemView.findViewById(R.id.reply_msg_text);
            reply_view = itemView.findViewById(R.id.reply_view);
            replied_image = itemView.findViewById(R.id.replied_image);
            doc_type_reply = itemView.findViewById(R.id.doc_type_reply);

            image_hidden_msg_text = itemView.findViewById(R.id.image_hidden_msg_text);
            image_reply_msg_text = itemView.findViewById(R.id.image_reply_msg_text);
            image_reply_view = itemView.findViewById(R.id.image_reply_view);
            image_replied_image = itemView.findViewById(R.id.image_replied_image);
            image_doc_type_reply = itemView.findViewById(R.id.image_doc_type_reply);

            msgTextview = itemView.findViewById(R.id.message_text);
            dateTextview = itemView.findViewById(R.id.time_text);
            statusImageView = itemView.findViewById(R.id.iv_msg_status);
            imageDateView = itemView.findViewById(R.id.image_time_text);
            imageStatusView = itemView.findViewById(R.id.iv_image_msg_status);
            layout = itemView.findViewById(R.id.bubble_layout);
            parent_layout = itemView.findViewById(R.id.bubble_layout_parent);
            translationImageView = itemView.findViewById(R.id.translate_image_view);
            originalMsgTextview = itemView.findViewById(R.id.original_message_text);
            originalLayout = itemView.findViewById(R.id.original_text_layout);
            messageSeparator = itemView.findViewById(R.id.message_separator);
            imageView = itemView.findViewById(R.id.image_view);
            documentText = itemView.findViewById(R.id.document_text);
            documentLayout = itemView.findViewById(R.id.document_layout);
            documentImage = itemView.findViewById(R.id.doc_type_image_view);
            imageLayout = itemView.findViewById(R.id.image_layout);
            imageLoader = itemView.findViewById(R.id.image_loader);
            senderNameText = itemView.findViewById(R.id.sender_name_text);

            // The detector receives every touch on the row through onTouch and reports taps and
            // long presses to MyGestureListener.
            mDetector = new GestureDetector(mContext, new MyGestureListener());

            itemView.setOnTouchListener(this);

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Log.d("TAG", "MyGestureListener ontouch");
            // The detector's result becomes the listener's result; because onDown returns true,
            // the row keeps receiving the rest of each gesture.
            return mDetector.onTouchEvent(motionEvent);
        }

        class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("TAG", "MyGestureListener onDown: ");
                return true;
            }

            /**
             * Fires only when the tap is not part of a double tap. A message whose status is
             * Sending Failed is resent whatever its type; otherwise documents and photos open
             * through the handler, videos do nothing, and audio toggles playback. Exceptions are
             * swallowed and the tap always counts as handled.
             */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onSingleTapConfirmed: ");
                try {
                    int position = getAbsoluteAdapterPosition();
                    if (position == -1) {
                        return true;
                    }
                    if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST)
                        --position;

                    Chat chat = null;
                    if (chatMessageList != null) {
                        chat = chatMessageList.get(position);
                    }

                    if (chat != null && chat.getStatus() != null && chat.getStatus().equalsIgnoreCase("Sending Failed")) {
                        if (mUIHandler != null) {
                            mUIHandler.onResend(chat);
                        }
                    } else if (chat != null && chat.getType() != null) {
                        if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                            if (mUIHandler != null) {
                                mUIHandler.loadDocument(msgId, chat);
                            }
                        } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {
                            if (mUIHandler != null) {
                                mUIHandler.loadImageView(msgId);
                            }
                        } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video)) {
                            // videos are not opened on tap
                        } else if (chat.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) {
                            // Tapping the audio currently marked as playing pauses it and clears
                            // the id to -1; tapping any other audio records its id and requests it
                            // with autoplay. notifyItemChanged receives the shifted list index,
                            // not the raw adapter position.
                            if (audioPlayingId != -1 && audioPlayingId == chat.getMessageId()) {
                                audioPlayingId = -1;
                                if (mUIHandler != null) {
                                    mUIHandler.pauseAudio(chat);
                                }
                                notifyItemChanged(position);
                            } else {
                                audioPlayingId = chat.getMessageId();
                                if (mUIHandler != null) {
                                    mUIHandler.downloadAudio(chat, true);
                                }
                                notifyItemChanged(position);
                            }

                        }

                    }

                } catch (Exception e1) {
                }

                return true;
            }

            /**
             * Messages whose stanza id is default ignoring case get no menu. Text, audio and video
             * get the menu without Share; photos, documents and a message with no type get the
             * file menu.
             */
            @Override
            public void onLongPress(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onLongPress: ");
                int position = getAbsoluteAdapterPosition();
                if (position == -1)
                    return;
                if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST)
                    --position;


                Chat chat = null;
                if (chatMessageList != null) {
                    chat = chatMessageList.get(position);
                }
                if (chat != null) {
                    if (chat.getStanzaId() != null && chat.getStanzaId().equalsIgnoreCase("default"))
                        return;
                }

                if (chat != null && chat.getType() != null && (!chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo) && !chat.getType().equalsIgnoreCase(ChatConstants.messageType_document))) {
                    showTextLongPressDialog(chat);
                } else {
                    showFileLongPressDialog(chat);
                }
            }

            /**
             * Double taps are consumed with no action beyond logging.
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onDoubleTap: ");
                return true;
            }

            /**
             * Scroll and fling events are also reported as handled by this row's touch listener,
             * with no action of their own.
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.i("TAG", "MyGestureListener onScroll: ");
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                Log.d("TAG", "MyGestureListener onFling: ");
                return true;
            }
        }

    }


}
