/*
 * Connects the inflated group info page layout to its binding fields. A static table maps view ids
 * to array slots, and the public constructor asks mapBindings to collect the views into a 37-slot
 * array. The private constructor then hands each slot, cast to its widget type, to the superclass.
 * The one variable, the chat view model, is stored without touching any view, and executeBindings
 * only clears the dirty flags, so the rebind requested at construction changes no view. The dirty
 * flags are shared by invalidateAll, hasPendingBindings and executeBindings, always under the
 * instance lock.
 */
package com.android.staytusguestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityGroupInfoPageBindingImpl extends ActivityGroupInfoPageBinding  {

    /**
     * No included-layout table is supplied; the included profile view is instead found through its
     * id in sViewsWithIds and bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 2 to 36 are listed, while slots 0
     * and 1 are found by mapBindings from their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the root of the included guest profile layout, which the constructor wraps in
        // LayoutGuestProfileBinding rather than passing as a plain view.
        sViewsWithIds.put(R.id.guest_profile_view, 2);
        sViewsWithIds.put(R.id.no_more_participant, 3);
        sViewsWithIds.put(R.id.group_profile, 4);
        sViewsWithIds.put(R.id.group_icon, 5);
        sViewsWithIds.put(R.id.tv_group_name, 6);
        sViewsWithIds.put(R.id.tv_group_label, 7);
        sViewsWithIds.put(R.id.button_view_guest, 8);
        sViewsWithIds.put(R.id.follow_group_button, 9);
        sViewsWithIds.put(R.id.iv_follow_group, 10);
        sViewsWithIds.put(R.id.tv_follow_group, 11);
        sViewsWithIds.put(R.id.option_list_box, 12);
        sViewsWithIds.put(R.id.search_button, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
        sViewsWithIds.put(R.id.tv_search, 15);
        sViewsWithIds.put(R.id.separator_search, 16);
        sViewsWithIds.put(R.id.share_link_button, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.tv_share, 19);
        sViewsWithIds.put(R.id.separator_share, 20);
        sViewsWithIds.put(R.id.media_file_button, 21);
        sViewsWithIds.put(R.id.iv_media_file, 22);
        sViewsWithIds.put(R.id.tv_media_file, 23);
        sViewsWithIds.put(R.id.tv_participants, 24);
        sViewsWithIds.put(R.id.user_list_box, 25);
        sViewsWithIds.put(R.id.user_list_recycle_view, 26);
        sViewsWithIds.put(R.id.user_see_all, 27);
        sViewsWithIds.put(R.id.exit_group, 28);
        sViewsWithIds.put(R.id.exit_group_image, 29);
        sViewsWithIds.put(R.id.tv_exit_group, 30);
        sViewsWithIds.put(R.id.block_use_layout, 31);
        sViewsWithIds.put(R.id.iv_block_user, 32);
        sViewsWithIds.put(R.id.tv_block_user, 33);
        sViewsWithIds.put(R.id.back_layout, 34);
        sViewsWithIds.put(R.id.iv_back, 35);
        sViewsWithIds.put(R.id.line_view, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array length 37 covers slots 0 through 36; it has to exceed the highest slot in
     * sViewsWithIds, which is 36 for line_view.
     */
    public ActivityGroupInfoPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, and the views follow the superclass parameter
        // order, not slot order; for example slot 34 comes first and slot 2 becomes a
        // LayoutGuestProfileBinding, or null when that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , bindings[2] != null ? LayoutGuestProfileBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.view.View) bindings[36]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[33]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[30]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[11]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[7]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[6]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[23]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[24]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[15]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[27]
            );
        // Slot 1 and the root at slot 0 have no id entry; once mapBindings has found them by their
        // binding tags, those tags are cleared here.
        this.guestProfileLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding lookups on the root return this
        // instance.
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock, but requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked because invalidateAll and executeBindings write the same flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of chatViewModel
        if (1 == variableId) {
            setChatViewModel((com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatViewModel(@Nullable com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
