/*
 * Binds a list of Chat messages to rows built from the chat_bubble layout. Each row is styled as
 * either the user's own message or another sender's message, and as a text, photo or document
 * message. getView reuses rows through a ViewHolder stored as the view's tag. It sets alignment,
 * colours, status icons, optional translated and original text and a formatted time. For photos it
 * loads the image with Glide from a local path, a saved file in the public Pictures directory or a
 * server URL. Taps and photo downloads are passed to the UIHandler, and the list can be changed
 * through the add and update methods. None of those methods calls notifyDataSetChanged, so
 * refreshing the views is left to the caller.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ChatAdapter extends BaseAdapter {

    /**
     * Locale.ENGLISH keeps month names and the AM/PM marker in English whatever the device
     * language is. fullDate gives the month abbreviation, day, year and 12-hour time; time12format
     * gives only the 12-hour time. Both are used only by getDate.
     */
    SimpleDateFormat fullDate = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
    SimpleDateFormat time12format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    Context mContext;




    /**
     * Callbacks the host implements. The adapter calls loadImageView when a photo is tapped,
     * downloadAndSaveImage when a photo has no local path and no saved file but has a server URL,
     * and loadDocument when a document bubble is tapped.
     */
    public interface UIHandler {
        public void loadImageView(long msgId);
        public void scrollOnExtend(int position);

        public void downloadAndSaveImage(String imageUrl,Chat message);
        public void downloadSaveFile(String fileUrl, Chat message);
        public void loadDocument(long msgId, Chat message);
    }

    UIHandler mUIHandler;
    /**
     * The constructor stores the caller's list reference by assignment, so changes made through
     * the adapter and changes made by the caller act on the same list.
     */
    ArrayList<Chat> chatMessageList;
    private static LayoutInflater inflater = null;
    /**
     * Server URLs for which a download has already been requested. getView checks this list, so
     * scrolling a photo row back into view does not ask the host to download it again. Entries are
     * only ever added.
     */
    private final ArrayList<String> downloadingUrl = new ArrayList<>();

    public ChatAdapter(Context context, ArrayList<Chat> chatMessageList, UIHandler uiHandler) {
        this.chatMessageList = chatMessageList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mUIHandler = uiHandler;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return chatMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Chat when position is within the list. Otherwise it returns the position
        // itself, boxed as an Integer, so callers must check the type before casting.
        if(chatMessageList!=null && chatMessageList.size()>0 && chatMessageList.size()>position)
            return chatMessageList.get(position);
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row index, so a row's id changes if messages are inserted before it.
        return position;
    }

    /**
     * Caches the row's child views so that findViewById runs only once per inflated row. msgId,
     * position and imageUrlTag hold per-bind state that the click listeners and the image reload
     * check read later.
     */
    static class ViewHolder {
        TextView msgTextview;
        LinearLayout parent_layout, originalLayout;
        RelativeLayout layout,documentLayout;
        TextView dateTextview,senderNameText,documentText;
        ImageView statusImageView,translationImageView,documentImage;
        View imageLayout;
        ProgressBar imageLoader;

        TextView originalMsgTextview;
        View messageSeparator;

        ImageView imageView;
        long msgId;
        TextView imageDateView;
        ImageView imageStatusView;
        public String imageUrlTag;
        int position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The message is read before the row is prepared, so position must be below the list size.
        Chat message = chatMessageList.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_bubble, null);
            holder = new ViewHolder();
            //Normal item
            holder.msgTextview = (TextView) convertView.findViewById(R.id.message_text);
            holder.dateTextview = (TextView) convertView.findViewById(R.id.time_text);
            holder.statusImageView = (ImageView) convertView.findViewById(R.id.iv_msg_status);
            holder.imageDateView = (TextView) convertView.findViewById(R.id.image_time_text);
            holder.imageStatusView = (ImageView) convertView.findViewById(R.id.iv_image_msg_status);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.bubble_layout);
            holder.parent_layout = (LinearLayout) convertView.findViewById(R.id.bubble_layout_parent);
            holder.translationImageView = (ImageView) convertView.findViewById(R.id.translate_image_view);
            holder.originalMsgTextview = convertView.findViewById(R.id.original_message_text);
            holder.originalLayout = convertView.findViewById(R.id.original_text_layout);
            holder.messageSeparator = convertView.findViewById(R.id.message_separator);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);

            holder.documentText = convertView.findViewById(R.id.document_text);
            holder.documentLayout = convertView.findViewById(R.id.document_layout);
            holder.documentImage = convertView.findViewById(R.id.doc_type_image_view);
            holder.imageLayout = convertView.findViewById(R.id.image_layout);
            holder.imageLoader = convertView.findViewById(R.id.image_loader);
            holder.senderNameText = convertView.findViewById(R.id.sender_name_text);

            // Storing the holder as the tag lets a recycled convertView skip the view lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may have had its text hidden by a previous document bind, so visibility
        // is reset here. The document check further down hides the text again when needed.
        holder.msgTextview.setVisibility(View.VISIBLE);

        // Own messages use the guest bubble and align to the right
        if (message.isMine()) {
            holder.senderNameText.setVisibility(View.GONE);
            holder.msgTextview.setText(message.getMsg());
            holder.layout.setBackgroundResource(R.drawable.bubble_4);
            holder.parent_layout.setGravity(Gravity.RIGHT);
            holder.msgTextview.setGravity(Gravity.RIGHT);
            holder.statusImageView.setVisibility(View.VISIBLE);
            // The status icon is set on both the text bubble and the image overlay, because which
            // of the two is visible is decided later by the message type.
            holder.statusImageView.setImageResource(getStatusImage(message.getStatus()));
            holder.imageStatusView.setVisibility(View.VISIBLE);
            holder.imageStatusView.setImageResource(getStatusImage(message.getStatus()));
            holder.translationImageView.setVisibility(View.GONE);
            holder.originalLayout.setVisibility(View.GONE);
            holder.messageSeparator.setVisibility(View.GONE);
            holder.msgTextview.setTextColor(ContextCompat.getColor(mContext, R.color.guest_chat_text_color));
            holder.documentText.setTextColor(ContextCompat.getColor(mContext, R.color.guest_chat_text_color));
        }
        // If not mine then align to left
        else {
            holder.msgTextview.setTextColor(ContextCompat.getColor(mContext, R.color.hotelier_chat_text_color));
            holder.documentText.setTextColor(ContextCompat.getColor(mContext, R.color.hotelier_chat_text_color));
            holder.senderNameText.setVisibility(View.VISIBLE);
            String senderNameTextStr = message.getSenderName();
            // If the message carries no sender name, a name is derived from the sender field
            // instead.
            if(TextUtils.isEmpty(senderNameTextStr))
                senderNameTextStr = AppUtils.getSenderName(message.getSender());
            // If senderNameTextStr is still null, toUpperCase throws. The catch then leaves the
            // label with whatever text the recycled row already had.
            try {
                holder.senderNameText.setText( "" + senderNameTextStr.toUpperCase() );
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
            // When a translation exists, it becomes the main text and the raw message goes into
            // the original-text view, which is shown only while the message is expanded.
            if(!TextUtils.isEmpty(message.getTranslatedMsg())) {
                holder.msgTextview.setText(message.getTranslatedMsg());
                holder.originalMsgTextview.setText(message.getMsg());
            }
            else
                holder.msgTextview.setText(message.getMsg());
            holder.layout.setBackgroundResource(R.drawable.bubble_5);
            holder.parent_layout.setGravity(Gravity.LEFT);
            holder.msgTextview.setGravity(Gravity.LEFT);
            holder.statusImageView.setVisibility(View.GONE);
            holder.imageStatusView.setVisibility(View.GONE);
            // Set visible here and then overridden below, depending on whether a translation
            // exists.
            holder.translationImageView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(message.getTranslatedMsg())) {
                holder.translationImageView.setVisibility(View.VISIBLE);
                // The expanded flag is stored on the Chat itself, so a row keeps its expanded
                // state when it is recycled and bound again.
                if(message.isExtended()) {
                    holder.translationImageView.setImageResource(R.drawable.translation_on);
                    holder.originalLayout.setVisibility(View.VISIBLE);
                    holder.messageSeparator.setVisibility(View.VISIBLE);
                    final ViewHolder viewHolder = holder;

                    // getWidth returns 0 until the views have been laid out, so the separator
                    // width is computed in a posted runnable that runs after layout.
                    holder.originalMsgTextview.post(new Runnable() {
                        @Override
                        public void run() {
                            setSeparatorWidth(viewHolder);
                        }
                    });
                }
                else {
                    holder.translationImageView.setImageResource(R.drawable.translation_off);
                    holder.originalLayout.setVisibility(View.GONE);
                    holder.messageSeparator.setVisibility(View.GONE);
                }
            }
            else {
                holder.translationImageView.setVisibility(View.GONE);
                holder.originalLayout.setVisibility(View.GONE);
                holder.messageSeparator.setVisibility(View.GONE);
            }
        }
        // The holder records its current position and is set as the button's tag. The click
        // handler reads the position from the tag and so acts on the message this row is bound to
        // now.
        holder.position = position;
        holder.translationImageView.setTag(holder);
        holder.translationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder tag = (ViewHolder) v.getTag();
                int pos = tag.position;
                // The handler flips the Chat's expanded flag and updates the views directly, using
                // the same on and off settings as the binding code above. It does not call
                // notifyDataSetChanged.
                chatMessageList.get(pos).setExtended(!chatMessageList.get(pos).isExtended());
                if(chatMessageList.get(pos).isExtended()) {
                    tag.translationImageView.setImageResource(R.drawable.translation_on);
                    tag.originalLayout.setVisibility(View.VISIBLE);
                    tag.messageSeparator.setVisibility(View.VISIBLE);
                    tag.originalMsgTextview.post(new Runnable() {
                        @Override
                        public void run() {
                            setSeparatorWidth(tag);
                        }
                    });

                }
                else {
                    tag.translationImageView.setImageResource(R.drawable.translation_off);
                    tag.originalLayout.setVisibility(View.GONE);
                    tag.messageSeparator.setVisibility(View.GONE);
                }
            }
        });

        // getDate returns null only when formatting throws. TextUtils.isEmpty treats null and ""
        // alike, so both labels are cleared rather than left showing a recycled row's time.
        String finalText = getDate(message.getTime());
        if(!TextUtils.isEmpty(finalText)) {
            holder.dateTextview.setText(finalText);
            holder.imageDateView.setText(finalText);
        }
        else {
            holder.dateTextview.setText("");
            holder.imageDateView.setText("");
        }



        // A photo row hides the text bubble and shows the image layout. The image source is chosen
        // in this order: filePath if it is set, else the saved file named by fileName, else the
        // server URL.
        if(message.getType()!=null && message.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
            Log.d("MAS_IMAGE", "url:" + message.getFilePath()+" : "+message.getServerSavedPath());
            // An empty filePath means there is no local original, so the code looks for a copy
            // saved earlier under the Pictures directory.
            if(TextUtils.isEmpty(message.getFilePath())) {
                File imageFile = new File(getSavedPath(message.getFileName()));
                if(imageFile.exists()) {
                    Log.d("MAS", "fileExist:"+message.getFileName());
                    holder.imageLoader.setVisibility(View.GONE);
                    // The crop target is 270 by 170 dp, converted to pixels for this screen's
                    // density.
                    int width = ScreenUtils.convertDpToPixel(270, mContext);
                    int height = ScreenUtils.convertDpToPixel(170, mContext);
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.start();

                    String url = imageFile.getPath();
                    // The load is skipped when this holder already shows the same path. A recycled
                    // row that showed a different path has a different tag, so it reloads.
                    if(holder.imageUrlTag==null || !holder.imageUrlTag.equalsIgnoreCase(url)) {
                        // The signature combines the path with lastModified. A file rewritten at
                        // the same path therefore gets a new cache key, and Glide does not serve
                        // the old cached bitmap.
                        RequestOptions optionsImage = new RequestOptions()
                                .skipMemoryCache(false)
                                .timeout(60000)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(android.R.color.white)
                                .signature(new ObjectKey(imageFile.getPath()+ imageFile.lastModified()))
                                .transform(new CropTransformation(width, height));
                        Uri uri = Uri.fromFile(imageFile);
                        holder.imageUrlTag = url;
                        Glide.with(mContext.getApplicationContext())
                                .load(uri)
                                .apply(optionsImage)
                                .into(holder.imageView);
                    }
                }
                else if(!TextUtils.isEmpty(message.getServerSavedPath())){
                    if(!downloadingUrl.contains(message.getServerSavedPath())) {
                        downloadingUrl.add(message.getServerSavedPath());
                        // The loader stays visible until onResourceReady hides it. A failed load
                        // leaves it showing.
                        holder.imageLoader.setVisibility(View.VISIBLE);
                        // While the host downloads and saves the image, Glide loads the same URL
                        // straight into the view.
                        if (mUIHandler != null)
                            mUIHandler.downloadAndSaveImage(message.getServerSavedPath(), message);

                        int width = ScreenUtils.convertDpToPixel(270, mContext);
                        int height = ScreenUtils.convertDpToPixel(170, mContext);
                        // A failed remote load shows a dark grey error colour. Skipping the memory
                        // cache makes a rebind go through the disk cache or the network.
                        RequestOptions optionsImage = new RequestOptions()
                        .placeholder(android.R.color.white)
                                .timeout(60000)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .error(android.R.color.darker_gray)
                                .transform(new CropTransformation(width, height));
                        Log.d("Glide_listner","Loading started:"+message.getServerSavedPath());
                        final ViewHolder viewHolder = holder;
                        // This request uses mContext rather than the application context, so Glide
                        // ties it to that context's lifecycle.
                        RequestBuilder<Drawable> requestBuilder =
                                Glide.with(mContext).load(message.getServerSavedPath()).apply(optionsImage)
                                        .dontAnimate();
                        requestBuilder.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target,
                                                        boolean isFirstResource) {
                                Log.d("Glide_listner", "loading failed");
                                // Returning false lets Glide carry on with its default handling,
                                // which for a failure means showing the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                Log.d("Glide_listner", "onResourceReady:" + message.getServerSavedPath());
                                // viewHolder is captured at request time. If the row has been
                                // recycled by the time the image is ready, this hides the loader
                                // of whichever message now uses the view.
                                viewHolder.imageLoader.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.imageView);

                    }
                }
            }
            else {
                // A local filePath is loaded straight from disk, so no loader is shown.
                holder.imageLoader.setVisibility(View.GONE);
                int width = ScreenUtils.convertDpToPixel(270, mContext);
                int height = ScreenUtils.convertDpToPixel(170, mContext);
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.start();

                // Unlike the saved-file branch, no signature is set here.
                RequestOptions optionsImage = new RequestOptions()
                        .skipMemoryCache(true)
                        .timeout(60000)
                        .placeholder(android.R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CropTransformation(width, height));
                String url = message.getFilePath();
                // The same path check as above prevents reloading an image that this holder
                // already shows.
                if(holder.imageUrlTag==null || !holder.imageUrlTag.equalsIgnoreCase(url)) {
                    File file = new File(message.getFilePath());
                    Uri uri = Uri.fromFile(file);
                    holder.imageUrlTag = url;
                    Glide.with(mContext.getApplicationContext())
                            .load(uri)
                            .apply(optionsImage)
                            .into(holder.imageView);
                }
            }
        }
        else {
            // A non-photo row shows the bubble and hides the image area that a recycled photo row
            // may have left visible.
            holder.imageLayout.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
        }
        // msgId is stored on the holder so that the image click listener reports the message
        // currently bound.
        holder.msgId = message.getMessageId();
        final ViewHolder viewHolder = holder;
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUIHandler!=null)
                    mUIHandler.loadImageView(viewHolder.msgId);
            }
        });

        // A document row hides the message text and shows the document block, using msg as its
        // label. The icon is chosen by a ".pdf" substring match, so a name such as report.pdf.txt
        // also gets the PDF icon, while report.PDF gets the generic icon.
        if(!TextUtils.isEmpty(message.getType()) && message.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
            holder.msgTextview.setVisibility(View.GONE);
            holder.documentLayout.setVisibility(View.VISIBLE);
            holder.documentText.setText(message.getMsg());
            try {
                if (message.getFileName() != null && message.getFileName().contains(".pdf")) {
                    holder.documentImage.setImageResource(R.drawable.ic_pdf_doc);
                }
                else {
                    holder.documentImage.setImageResource(R.drawable.ic_doc);
                }
            }catch(Exception ex){
                Log.d("MAS_IMAGE_CRASH","exception message:"+ex.getLocalizedMessage());
                ex.printStackTrace();

            }
        }
        else {
            // These settings restore the text view and hide the document block for rows that were
            // recycled from document rows.
            holder.msgTextview.setVisibility(View.VISIBLE);
            holder.documentLayout.setVisibility(View.GONE);
        }
        // The listener is attached to every bubble, but it looks up the Chat by the holder's
        // position when tapped and acts only for document messages. Taps on other bubbles do
        // nothing.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Chat msg = null;
                if(chatMessageList!=null)
                    msg = chatMessageList.get(viewHolder.position);
                if(msg!=null) {
                    if (msg.getType() != null && msg.getType().equalsIgnoreCase(ChatConstants.messageType_document)) {
                        if (mUIHandler != null)
                            mUIHandler.loadDocument(viewHolder.msgId, msg);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Shows or hides the original-text block and its separator together.
     */
    private void setOriginalViewVisibility(ViewHolder holder,int visibility) {
        holder.originalLayout.setVisibility(visibility);
        holder.messageSeparator.setVisibility(visibility);
    }

    private void setSeparatorWidth(ViewHolder holder) {
        // The separator spans the wider of the main text and the original-text block. For example,
        // widths of 300 px and 240 px give a 300 px line that is 4 px tall, with 20 px margins in
        // raw pixels rather than dp.
        int messageWidth = holder.msgTextview.getWidth() > holder.originalLayout.getWidth()?holder.msgTextview.getWidth():holder.originalLayout.getWidth();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(messageWidth, 4);
        param.setMargins(20, 20, 20, 20);
        holder.messageSeparator.setLayoutParams(param);
    }

    /**
     * Messages from today show only the time, and older ones show the full date and time. A time
     * of 0 formats as the epoch in the device time zone. The method returns null only if
     * formatting throws.
     */
    private String getDate(long time) {
        String returnDate = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            if (DateUtils.isToday(cal)) {
                returnDate = time12format.format(cal.getTime());
            } else {
                returnDate = fullDate.format(cal.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnDate = null;
        }
        return returnDate;
    }

    /**
     * The match is exact and case-sensitive. "Sending" and "Sending Failed" share the failed icon,
     * and "Delivered" gets the delivered icon. Any other value, including "delivered", null or
     * empty, falls back to the sent icon.
     */
    private int getStatusImage(String status) {
        if(!TextUtils.isEmpty(status)) {
            switch (status) {
                case "Sending":
                case "Sending Failed":
                    return R.drawable.ic_sending_failed;
                case "Delivered":
                    return R.drawable.ic_chat_delivered;
                default:
                    return R.drawable.ic_chat_sent;
            }
        }
        return R.drawable.ic_chat_sent;
    }

    /**
     * Returns the size after appending, which is one more than the new item's index.
     */
    public int add(Chat item) {
        //add item to list and return the new list size
        chatMessageList.add(item);
        return chatMessageList.size();
    }

    /**
     * indexOf finds the message through Chat.equals, and only the status is copied onto the stored
     * entry. If no entry matches, the last entry is replaced by the given object when both texts
     * are non-null and equal ignoring case and the times are equal. An empty list makes the get
     * call throw.
     */
    public void updateStatus(Chat message) {
        int pos = chatMessageList.indexOf(message);
        if(pos!=-1) {
            chatMessageList.get(pos).setStatus(message.getStatus());
        }
        else {
            Chat stackMessage = chatMessageList.get(chatMessageList.size() - 1);
            if(message.getMsg()!=null && stackMessage.getMsg()!=null && message.getMsg().equalsIgnoreCase(stackMessage.getMsg()) && (stackMessage.getTime()==message.getTime())) {
                chatMessageList.remove(chatMessageList.size()-1);
                chatMessageList.add(message);
            }
        }
    }


    /**
     * Searches from the newest message backwards for the first text equal ignoring case. It
     * removes that entry and appends the given message, so the replacement moves to the end of the
     * list. If nothing matches, the list is left unchanged.
     */
    public void updateLastMessage(Chat message) {
        for(int i = chatMessageList.size()-1;i>=0;--i) {
            Chat msg = chatMessageList.get(i);
            if(message.getMsg()!=null && msg.getMsg()!=null && message.getMsg().equalsIgnoreCase(msg.getMsg())) {
                chatMessageList.remove(i);
                chatMessageList.add(message);
                break;
            }
        }
    }

    /**
     * If the message is found, only its status is updated in place; otherwise the given object is
     * appended.
     */
    public void updateMessageObj(Chat message) {
        int pos = chatMessageList.indexOf(message);
        if(pos!=-1) {
            chatMessageList.get(pos).setStatus(message.getStatus());
        }
        else {
            chatMessageList.add(message);
        }
    }

    /**
     * Sets the status of the newest entry; an empty list makes the get call throw.
     */
    public void updateLastMessageStatus(String msgStatus) {
        chatMessageList.get(chatMessageList.size()-1).setStatus(msgStatus);;
    }

    /**
     * Only the reference is swapped. Later add and update calls act on the new list, and the
     * caller still has to refresh the view.
     */
    public void clearAndAdd(ArrayList<Chat> arrayList) {
        chatMessageList = arrayList;
    }

    /**
     * Builds a path under the public Pictures directory in a fixed image subfolder. A null
     * fileName becomes the text "null" through string concatenation, and that path is then checked
     * with exists like any other.
     */
    private String getSavedPath(String fileName) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/"+fileName;
    }
}
