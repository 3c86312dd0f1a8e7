/*
 * Shows a guest group's header as a single-row adapter placed ahead of the message list. Each time
 * the row binds, it reads the ChatUser given at construction, fills the title and participant
 * label, and hands the three invite taps to the HeaderChatHandler, which decides what to share.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.databinding.LayoutGuestGroupHeaderBinding;
import com.android.staytusguestapp.db.ChatUser;

/**
 * One header row above the messages of a guest group: the group name, its participant count and
 * the invite buttons, each reported to the handler.
 */
public class HeaderGuestGroupChatAdapter extends RecyclerView.Adapter<HeaderGuestGroupChatAdapter.HeaderHolder> {

    /**
     * Held by reference, and its name and participant list are read on every bind, so a rebind
     * shows their current state.
     */
    private final ChatUser mChatUser;
    private final HeaderChatHandler mHandler;

    /**
     * The methods take no arguments; the implementing screen already knows the group it shows.
     */
    public interface HeaderChatHandler {
        void inviteLinkClick();

        void inviteCodeClick();

        void shareBothClick();
    }

    public HeaderGuestGroupChatAdapter(ChatUser chatUser, Context context, HeaderChatHandler handler) {
        mChatUser = chatUser;
        mHandler = handler;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView attaches the row
        // itself.
        return new HeaderHolder(LayoutGuestGroupHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        holder.binding.tvGroupTittle.setText(mChatUser.getName());
        // The layout's own label stays while the participant list is empty.
        int participants = mChatUser.getUserAddedListArray().size();
        if (participants > 0) {
            // With 3 entries in the list the label reads "Group • 3 Participants".
            holder.binding.tvGroupLabel.setText("Group \u2022 " + participants + " Participants");
        }
        // Listeners are set again on every bind, so a recycled holder always reports to this
        // adapter's handler.
        holder.binding.inviteLinkButton.setOnClickListener(v -> mHandler.inviteLinkClick());
        holder.binding.inviteCodeButton.setOnClickListener(v -> mHandler.inviteCodeClick());
        holder.binding.tvShareBoth.setOnClickListener(v -> mHandler.shareBothClick());
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, whatever the chat holds.
        return 1;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        final LayoutGuestGroupHeaderBinding binding;

        HeaderHolder(LayoutGuestGroupHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
