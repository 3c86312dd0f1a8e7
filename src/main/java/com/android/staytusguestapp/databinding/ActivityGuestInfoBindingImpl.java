/*
 * Connects the inflated guest info layout to the fields of ActivityGuestInfoBinding. The static
 * table maps every child slot from 1 to 7 by view id, so only the root at slot 0 is found by its
 * tag, and mapBindings fills an 8-slot array. The private constructor casts the slots into
 * superclass parameter order, wrapping slot 1 as the included profile binding. Setting the chat
 * view model stores a reference only, and executeBindings just clears the lock-guarded dirty
 * flags.
 */
package com.android.staytusguestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityGuestInfoBindingImpl extends ActivityGuestInfoBinding  {

    /**
     * No included-layout table is supplied; the included profile layout is located by its id at
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 1 to 7; unlike the group layouts, there is no tag-only child view at slot 1
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.message_button, 4);
        sViewsWithIds.put(R.id.current_user_buttons, 5);
        sViewsWithIds.put(R.id.settings_button, 6);
        sViewsWithIds.put(R.id.my_code_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starting at -1L means every bit is dirty before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuestInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 covers slots 0 through 7, where my_code_button at 7 is the highest mapped
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGuestInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared; for example slot 2 (back_layout) goes first, and
        // slot 1 becomes a LayoutGuestProfileLeftBinding, or null if that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[4]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[7]
            , bindings[1] != null ? LayoutGuestProfileLeftBinding.bind((android.view.View) bindings[1]) : null
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[6]
            );
        // Only the root has its binding tag cleared, because it is the one slot mapped by tag
        // rather than by id.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that lookups on that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as the last step of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock, and requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; this stays true until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; other ids return false without changing the model.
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
        // Stores the reference without marking anything dirty.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock the other methods use and updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
