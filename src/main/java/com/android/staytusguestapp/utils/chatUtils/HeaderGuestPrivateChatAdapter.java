package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.LayoutGuestProfileBinding;
import com.android.staytusguestapp.db.ChatUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One header row above the messages of a private guest chat: the other guest's picture, name and
 * handle, with a link to the full profile.
 */
public class HeaderGuestPrivateChatAdapter extends RecyclerView.Adapter<HeaderGuestPrivateChatAdapter.HeaderHolder> {

    private ChatUser mChatUser;
    private final Context mContext;
    private final HeaderGuestProfileHandler mHandler;

    public interface HeaderGuestProfileHandler {
        void viewProfileLink();
    }

    public HeaderGuestPrivateChatAdapter(ChatUser chatUser, Context context, HeaderGuestProfileHandler handler) {
        mChatUser = chatUser;
        mContext = context;
        mHandler = handler;
    }

    /**
     * Redraws the header, for example once the profile has filled in the handle.
     */
    public void updateChatUser(ChatUser chatUser) {
        mChatUser = chatUser;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutGuestProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        // The default icon stays when there is no picture or until Glide has loaded it.
        holder.binding.profileIcon.setImageResource(R.drawable.ic_comment_profile);
        if (!TextUtils.isEmpty(mChatUser.getProfileImage())) {
            Glide.with(mContext)
                    .load(mChatUser.getProfileImage())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.binding.profileIcon);
        }
        holder.binding.tvGuestName.setText(mChatUser.getName());
        holder.binding.tvHandleName.setText("@" + (mChatUser.getHandlerName() != null ? mChatUser.getHandlerName() : ""));
        holder.binding.tvViewProfile.setOnClickListener(v -> mHandler.viewProfileLink());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        final LayoutGuestProfileBinding binding;

        HeaderHolder(LayoutGuestProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
