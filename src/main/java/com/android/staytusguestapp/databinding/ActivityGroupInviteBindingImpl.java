/*
 * Connects the inflated group invite layout to the fields of ActivityGroupInviteBinding. The
 * static id table assigns slots 2 to 22, and mapBindings fills a 23-slot array from the root. The
 * private constructor casts each slot to its widget type and passes it on in superclass parameter
 * order. Setting the chat view model only stores it, and executeBindings only clears the dirty
 * flags guarded by the instance lock, so no view content is set here.
 */
package com.android.staytusguestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityGroupInviteBindingImpl extends ActivityGroupInviteBinding  {

    /**
     * No included-layout table is supplied; the included profile view is located through its id
     * entry, slot 2, instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots; slots 0 and 1 are absent because mapBindings finds them from their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the include root that the constructor wraps with
        // LayoutGuestProfileLeftBinding.bind.
        sViewsWithIds.put(R.id.profile_layout, 2);
        sViewsWithIds.put(R.id.group_layout, 3);
        sViewsWithIds.put(R.id.group_icon, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.tv_group_label, 6);
        sViewsWithIds.put(R.id.profile_sep, 7);
        sViewsWithIds.put(R.id.connect_with_guest, 8);
        sViewsWithIds.put(R.id.invite_group_label, 9);
        sViewsWithIds.put(R.id.tv_link, 10);
        sViewsWithIds.put(R.id.share_button_layout, 11);
        sViewsWithIds.put(R.id.copy_link_button, 12);
        sViewsWithIds.put(R.id.share_link_button, 13);
        sViewsWithIds.put(R.id.scan_group_label, 14);
        sViewsWithIds.put(R.id.qr_code, 15);
        sViewsWithIds.put(R.id.tv_long_press, 16);
        sViewsWithIds.put(R.id.share_code_button, 17);
        sViewsWithIds.put(R.id.tv_share_both, 18);
        sViewsWithIds.put(R.id.back_layout, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.page_title, 21);
        sViewsWithIds.put(R.id.bottom_line_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll sets its own
     * value.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 23 covers slots 0 through 22, and bottom_line_view at 22 is the highest
        // mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared; for example slot 19 (back_layout) is passed
        // first, and slot 2 becomes null if the included view is missing.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[22]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[8]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[21]
            , bindings[2] != null ? LayoutGuestProfileLeftBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[17]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[13]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[6]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[5]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[10]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[16]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[18]
            );
        // Clears the binding tags that let mapBindings find slot 1 and the root at slot 0.
        this.guestProfileLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so that lookups on the root view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the flag assignment is locked; requestRebind is called after the lock is
                // released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings because all three touch
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the only known variable; any other id returns false and leaves the model
        // unchanged, for example setVariable(5, x) yields false.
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
        // Assigning the field sets no dirty bit and requests no rebind.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Sets the flags back to zero, so hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
