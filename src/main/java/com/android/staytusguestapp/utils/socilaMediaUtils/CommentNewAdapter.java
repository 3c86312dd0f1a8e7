/*
 * Feeds an expandable list of post comments, where each top-level comment is a group and its
 * replies are that group's children, and both are inflated from the same item layout. The add,
 * edit and delete methods change the shared comment list in place and then refresh the whole list.
 * Reply edits and deletes find the parent through a throwaway PostComment that holds only the
 * parent id, so they succeed only when PostComment equality treats that probe as equal to the
 * stored parent. The inner view holder draws one comment at a time and passes reply, like and
 * long-press actions to the optional PostHandler.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.socialmedia.PostComment;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class CommentNewAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * The same list object passed to the constructor, read by every count and bind method and
     * edited in place; it may be null, which the count methods report as zero rows.
     */
    public ArrayList<PostComment> commentList = null;
    SocialPostToroAdapter.PostHandler mHandler;
    public Context context;
    /**
     * Used by getDate only for comments 30 or more days old.
     */
    SimpleDateFormat fullDate = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
    SimpleDateFormat time12format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    boolean isFromCollection;

    /**
     * The handler may be null; every callback into it is null-checked first.
     */
    public CommentNewAdapter(Context context, ArrayList<PostComment> commentList, SocialPostToroAdapter.PostHandler postHandler, boolean isFromCollection) {
        this.commentList = commentList;
        this.mHandler = postHandler;
        this.context = context;
        this.isFromCollection = isFromCollection;
    }


    @Override
    public int getChildCount(int groupPosition) {
        // Child count is the reply count, and it falls to 0 when the list, the comment at that
        // position or its reply list is null.
        if (commentList != null &&
                commentList.get(groupPosition) != null &&
                commentList.get(groupPosition).getReplies() != null)
            return commentList.get(groupPosition).getReplies().size();
        else return 0;
    }


    @Override
    public int getGroupCount() {
        if (commentList != null)
            return commentList.size();
        else return 0;
    }

    public void addComment(PostComment comment) {
        // The list is created lazily, so the first comment added to a null list becomes group 0.
        if (commentList == null)
            commentList = new ArrayList<>();
        commentList.add(comment);
        notifyDataSetChanged();
    }

    public void editComment(PostComment comment) {
        if (commentList != null) {
            // Replaces the element in place so the edited comment keeps its position; if no equal
            // element is found, nothing changes but the list still refreshes.
            int currentIndex = commentList.indexOf(comment);
            if (currentIndex != -1) {
                commentList.remove(currentIndex);
                commentList.add(currentIndex, comment);
            }
        }
        notifyDataSetChanged();
    }

    public void deleteComment(PostComment comment) {
        if (commentList != null) {
            // List.remove(Object) removes only the first equal element.
            commentList.remove(comment);
        }
        notifyDataSetChanged();
    }

    public void deleteCommentReply(PostComment comment) {
        if (commentList != null) {
            // A probe comment carrying only the reply's parent id, used to find the parent group.
            PostComment parentComment = new PostComment();
            parentComment.setId(comment.getParentComment());

            int parentId = commentList.indexOf(parentComment);
            if (parentId != -1 && commentList.get(parentId).getReplies() != null) {
                commentList.get(parentId).getReplies().remove(comment);
            }
        }
        notifyDataSetChanged();
    }

    public void editCommentReply(PostComment comment) {
        if (commentList != null) {
            PostComment parentComment = new PostComment();
            parentComment.setId(comment.getParentComment());

            int parentId = commentList.indexOf(parentComment);
            if (parentId != -1 && commentList.get(parentId).getReplies() != null) {
                // The reply is found by equality inside the parent's replies and replaced at that
                // index to keep its order.
                int commentReplyId = commentList.get(parentId).getReplies().indexOf(comment);
                if (commentReplyId != -1) {
                    commentList.get(parentId).getReplies().remove(commentReplyId);
                    commentList.get(parentId).getReplies().add(commentReplyId, comment);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addReply(PostComment parentComment, PostComment replyComment) {
        if (commentList != null) {
            // Looks for the given parent object first and, if that fails, falls back to a probe
            // built from the reply's own parent id.
            int parentId = commentList.indexOf(parentComment);
            if (parentId != -1) {
                ArrayList<PostComment> replies = commentList.get(parentId).getReplies();
                // A parent with no replies gets a new list, which setReplies then attaches; an
                // existing list is appended to and set back as the same list.
                if (replies == null) {
                    replies = new ArrayList<>();
                }
                replies.add(replyComment);
                commentList.get(parentId).setReplies(replies);
            } else {
                PostComment parentCommentId = new PostComment();
                parentCommentId.setId(replyComment.getParentComment());

                int parentCommentID = commentList.indexOf(parentCommentId);
                if (parentCommentID != -1) {
                    ArrayList<PostComment> replies = commentList.get(parentCommentID).getReplies();
                    if (replies == null) {
                        replies = new ArrayList<>();
                    }
                    replies.add(replyComment);
                    commentList.get(parentCommentID).setReplies(replies);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition, List<?> payloads) {
        try {
            // A null reply list or a stale child index throws here, and the catch leaves the
            // holder unbound rather than crashing.
            PostComment reply = commentList.get(groupPosition).getReplies().get(childPosition);
            if (reply != null) {
                // Passing the parent id marks this bind as a reply, which bindView uses to choose
                // the indented avatar.
                bindView((viewHolder) holder, reply, commentList.get(groupPosition).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean isExpand, List<?> payloads) {
        // Unlike the child path, this bind has no try block.
        PostComment specialDatum = commentList.get(groupPosition);
        if (specialDatum != null) {
            bindView((viewHolder) holder, specialDatum, null);
        }
    }

    // groupPosition holds the parent comment id for replies and null for top-level comments
    private void bindView(viewHolder holder, PostComment comment, String groupPosition) {
        holder.comment = comment;
        holder.groupId = groupPosition;
        // Text wins over content; if both are null, the string concatenation shows the word
        // "null".
        String content = comment.getText() != null ? comment.getText() : comment.getContent();
            holder.tvComment.setText(""+content);

        if (comment.getCreatedBy() != null) {
            holder.tvUserName.setText("" + comment.getCreatedBy().getName());
        } else if (!TextUtils.isEmpty(comment.getCommentedBy())) {
            holder.tvUserName.setText("" + comment.getCommentedBy());
        } else
            holder.tvUserName.setText("");
        // Runs after the name is set, so a flagged comment always shows the fixed label in place
        // of the author's name. Both branches reset visibility because holders are recycled.
        if (comment.isFlagged()) {
            holder.tvUserName.setText(context.getString(R.string.offensive_guest));
            holder.blurFlaggedComment();
        } else {
            holder.viewComment();
        }
        // A null timestamp fails on unboxing inside getDate, which then returns an empty label.
        holder.tvTime.setText(getDate(comment.getCommentedAt()));
        if (groupPosition != null) {
            // INVISIBLE rather than GONE keeps the main avatar's space, so the reply avatar sits
            // indented.
            holder.ivProfileImage.setVisibility(View.INVISIBLE);
            holder.ivProfileImageReply.setVisibility(View.VISIBLE);
            if (comment.getCreatedBy() != null && !TextUtils.isEmpty(comment.getCreatedBy().getProfilePhoto())) {
                Glide.with(context)
                        .load(comment.getCreatedBy().getProfilePhoto())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.ivProfileImageReply);
            } else {
                // Clearing any pending load first stops an image requested for a previous comment
                // in this recycled holder from landing after the placeholder is set.
                Glide.with(context).clear(holder.ivProfileImageReply);
                holder.ivProfileImageReply.setImageResource(R.drawable.ic_comment_profile);
            }
        } else {
            holder.ivProfileImage.setVisibility(View.VISIBLE);
            holder.ivProfileImageReply.setVisibility(View.GONE);

            if (comment.getCreatedBy() != null && !TextUtils.isEmpty(comment.getCreatedBy().getProfilePhoto())) {
                Glide.with(context)
                        .load(comment.getCreatedBy().getProfilePhoto())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.ivProfileImage);
            } else {
                Glide.with(context).clear(holder.ivProfileImage);
                holder.ivProfileImage.setImageResource(R.drawable.ic_comment_profile);
            }
        }
        if (comment.isLiked())
            holder.ivLike.setImageResource(R.drawable.ic_post_liked);
        else holder.ivLike.setImageResource(R.drawable.ic_post_like);

        // For example, 1 gives "1 like", 3 gives "3 likes", and 0 hides the count.
        if (comment.getLikes() > 0) {
            if (comment.getLikes() == 1)
                holder.tvLikesCount.setText(comment.getLikes() + " like");
            else holder.tvLikesCount.setText(comment.getLikes() + " likes");
            holder.tvLikesCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvLikesCount.setVisibility(View.GONE);
        }
        // The staff badge is hidden on flagged comments even when the author is staff.
        if (comment.getCreatedBy() != null && comment.getCreatedBy().getType() != null
                && comment.getCreatedBy().getType().equalsIgnoreCase("staff")
                && !comment.isFlagged()) {
            holder.ivStaffIndicatorComment.setVisibility(View.VISIBLE);
        } else {
            holder.ivStaffIndicatorComment.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Children and groups share one layout; bindView alone tells them apart.
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coment_item, parent, false);
        return new viewHolder(parentView);
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {

        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coment_item, parent, false);
        return new viewHolder(parentView);
    }

    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long animDuration, boolean willExpand) {
    }

    /**
     * Holds the comment last bound to it, so the click and gesture handlers act on whatever this
     * recycled row currently shows.
     */
    class viewHolder extends ViewHolder implements View.OnTouchListener, View.OnClickListener {
        ImageView ivProfileImage, ivProfileImageReply, ivLike;
        TextView tvUserName, tvTime, tvComment, tvLikesCount, tvReply;
        private View tvCommentFlagged, dummy_view, tvHiddenComment, ivStaffIndicatorComment;
        private TextView tvBlurComment, tvViewComment;
        View likeLayout;
        private RelativeLayout commentLayout;
        PostComment comment;
        String groupId;
        private GestureDetector mDetector;
        public viewHolder(View parentView) {
            super(parentView);
            dummy_view = parentView.findViewById(R.id.dummy_view);
            tvCommentFlagged = parentView.findViewById(R.id.tv_comment_flagged);
            tvViewComment = parentView.findViewById(R.id.tv_view_comment);
            tvBlurComment = parentView.findViewById(R.id.tv_blur_comment);
            // Two spaces are appended to the toggle labels' existing text.
            tvBlurComment.append("  ");
            tvViewComment.append("  ");
            tvBlurComment.setOnClickListener(this);
            tvViewComment.setOnClickListener(this);
            ivStaffIndicatorComment = parentView.findViewById(R.id.iv_staff_indicator_comment);
            tvHiddenComment = parentView.findViewById(R.id.tv_hidden_comment);
            ivProfileImage = (ImageView) parentView.findViewById(R.id.iv_profile_image);
            ivProfileImageReply = (ImageView) parentView.findViewById(R.id.iv_profile_image_reply);
            ivLike = (ImageView) parentView.findViewById(R.id.iv_like);
            likeLayout = parentView.findViewById(R.id.like_layout);

            ivLike.setOnClickListener(this);
            likeLayout.setOnClickListener(this);

            commentLayout = parentView.findViewById(R.id.comment_layout);
            tvUserName = (TextView) parentView.findViewById(R.id.tv_user_name);
            tvTime = (TextView) parentView.findViewById(R.id.tv_time);
            tvComment = (TextView) parentView.findViewById(R.id.tv_comment);
            tvLikesCount = (TextView) parentView.findViewById(R.id.tv_likes_count);
            tvReply = (TextView) parentView.findViewById(R.id.tv_reply);

            tvReply.setOnClickListener(this);
            // The detector listens on both the row and the inner comment layout, so a long press
            // on either reaches the handler.
            mDetector = new GestureDetector
                    (parentView.getContext(), new MyGestureListener());
            parentView.setOnTouchListener(this);
            commentLayout.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Log.d("TAG", "MyGestureListener ontouch");
            // Returning the detector's result lets it consume the touch stream; onDown returning
            // true is what keeps later events, and so the long press, coming.
            return mDetector.onTouchEvent(event);
        }

        @Override
        public void onClick(View v) {
            if (v == tvReply) {
                if (mHandler != null) {
                    mHandler.onCommentReplyClick(comment);
                }
            } else if (v == ivLike || v == likeLayout) {
                // The model is updated first and the list refreshed before the handler is told, so
                // the new like state and count show at once. Unliking never drops the count below
                // 0.
                if (comment.isLiked()) {
                    comment.setLiked(false);
                    if (comment.getLikes() > 0)
                        comment.setLikes(comment.getLikes() - 1);
                    notifyDataSetChanged();
                    if (mHandler != null) {
                        mHandler.onUnLikeComment(comment);
                    }
                } else {
                    comment.setLiked(true);
                    comment.setLikes(comment.getLikes() + 1);
                    notifyDataSetChanged();
                    if (mHandler != null) {
                        mHandler.onLikeComment(comment);
                    }
                }
            } else if (v == tvViewComment) {
                // Revealing or hiding a flagged comment only changes view visibility; the next
                // bind of this row shows it blurred again because the comment is still flagged.
                viewFlaggedComment();
            } else if (v == tvBlurComment) {
                blurFlaggedComment();
            }
        }

        /**
         * Hides the text, name, badge and time, and shows the flagged notice with the option to
         * reveal it.
         */
        public void blurFlaggedComment() {
            tvComment.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            ivStaffIndicatorComment.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvCommentFlagged.setVisibility(View.VISIBLE);
            tvViewComment.setVisibility(View.VISIBLE);
            tvBlurComment.setVisibility(View.GONE);
        }

        /**
         * Unlike bindView, this shows the staff badge for a staff author even though the comment
         * is flagged, and it offers the option to hide it again.
         */
        public void viewFlaggedComment() {
            tvComment.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            if (comment.getCreatedBy() != null && comment.getCreatedBy().getType() != null
                    && comment.getCreatedBy().getType().equalsIgnoreCase("staff")) {
                ivStaffIndicatorComment.setVisibility(View.VISIBLE);
            } else {
                ivStaffIndicatorComment.setVisibility(View.GONE);
            }
            tvTime.setVisibility(View.VISIBLE);
            tvCommentFlagged.setVisibility(View.GONE);
            tvViewComment.setVisibility(View.GONE);
            tvBlurComment.setVisibility(View.VISIBLE);
        }

        /**
         * For unflagged comments both reveal and hide options are hidden, so the row shows no
         * toggle.
         */
        public void viewComment() {
            tvComment.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            if (comment.getCreatedBy() != null && comment.getCreatedBy().getType() != null
                    && comment.getCreatedBy().getType().equalsIgnoreCase("staff")) {
                ivStaffIndicatorComment.setVisibility(View.VISIBLE);
            } else {
                ivStaffIndicatorComment.setVisibility(View.GONE);
            }
            tvTime.setVisibility(View.VISIBLE);
            tvCommentFlagged.setVisibility(View.GONE);
            tvViewComment.setVisibility(View.GONE);
            tvBlurComment.setVisibility(View.GONE);
        }

        /**
         * Only onLongPress takes an action; the other callbacks log and report the event as
         * handled.
         */
        class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("TAG", "MyGestureListener onDown: ");
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onSingleTapConfirmed: ");
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onLongPress: ");
                if(mHandler !=null) {
                    mHandler.onCommentLongPress(comment);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.i("TAG", "MyGestureListener onDoubleTap: ");
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                    float distanceY) {
                Log.i("TAG", "MyGestureListener onScroll: ");
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2,
                                   float velocityX, float velocityY) {
                Log.d("TAG", "MyGestureListener onFling: ");
                return true;
            }
        }
    }

    // Relative time label: "Now", minutes, hours, days, weeks, else the full date
    private String getDate(Long dateInMillis) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateInMillis);
            // The absolute difference treats future timestamps like past ones.
            long milliseconds = Math.abs(Calendar.getInstance().getTime().getTime() - dateInMillis);
            long minutes = TimeUnit.MINUTES.convert(milliseconds, TimeUnit.MILLISECONDS);
            long hoursinmin = TimeUnit.HOURS.convert(milliseconds, TimeUnit.MILLISECONDS);
            // Within today, for example, 3 minutes gives "Now", 45 minutes gives "45mins", and 150
            // minutes gives "2hr", because the hour count is truncated.
            if (DateUtils.isToday(c)) {
                if (minutes < 5) {
                    return "Now";
                } else if (minutes < 60) {
                    return minutes + "mins";
                } else {
                    return hoursinmin + "hr";
                }
            } else {
                // Days come from elapsed time, not calendar days, so a comment from yesterday 10
                // hours ago gives 0 days and shows "10hr".
                long diffInDays = TimeUnit.DAYS.convert(milliseconds, TimeUnit.MILLISECONDS);
                if (diffInDays == 0) {
                    return hoursinmin + "hr";
                } else if (diffInDays < 7) {
                    return diffInDays + "d";
                } else if (diffInDays < 30) {
                    // Integer division gives whole weeks: 10 days shows "1w" and 29 days shows
                    // "4w".
                    return (int) (diffInDays / 7) + "w";
                } else {
                    return fullDate.format(c.getTime());
                }
            }
        } catch (Exception e) {
            // Any failure, including a null timestamp, yields an empty label instead of an
            // exception.
            e.printStackTrace();
            return "";
        }
    }


}
