/*
 * Concrete binding for the edit-user-name screen. A static table gives each of five child ids a
 * slot, and mapBindings walks the root to fill a six-slot array whose slot 0 is the root. The
 * constructor passes these slots to the parent's fields. A dirty-flag word records pending work,
 * but no binding expression reads the chat model, so setting it only stores the value and
 * executeBindings only clears the flags.
 */
package com.android.staytusguestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityEditUserNameBindingImpl extends ActivityEditUserNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes, not the order of the parent constructor's arguments. For
        // example, tv_done is slot 5 but is passed fourth, and user_name_edit_text is slot 4 but
        // is passed fifth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.page_title, 3);
        sViewsWithIds.put(R.id.user_name_edit_text, 4);
        sViewsWithIds.put(R.id.tv_done, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six covers slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[3]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[5]
            , (com.android.staytusguestapp.customViews.others.EditBox) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then records this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 1 is handled. Its value is cast to GroupDetailModel, so a value of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setChatViewModel((com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatViewModel(@Nullable com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel ChatViewModel) {
        // Does not mark anything dirty or request a rebind, since no view depends on the model.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock that invalidateAll uses; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
