/*
 * Concrete binding for activity_share_settings. Construction maps the inflated tree into a
 * thirteen-slot array: sViewsWithIds places each view that has an id in its slot, and slot 0 holds
 * the root. Each slot is then cast into the base constructor, and the binding is marked dirty. The
 * chat model can be set directly or through setVariable, but executeBindings only clears the dirty
 * flags, so neither the model nor any observable field writes to the views.
 */
package com.android.staytusguestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityShareSettingsBindingImpl extends ActivityShareSettingsBinding {

    /**
     * There are no included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot index in the bindings array. Indices 1 to 12 must line up
        // with the casts in the private constructor; for example, back_layout is slot 1 and
        // becomes backLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.page_title, 3);
        sViewsWithIds.put(R.id.layout_user_detail, 4);
        sViewsWithIds.put(R.id.profile_pic_layout, 5);
        sViewsWithIds.put(R.id.iv_profile_image, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.edit_layout, 8);
        sViewsWithIds.put(R.id.iv_edit, 9);
        sViewsWithIds.put(R.id.my_code_button, 10);
        sViewsWithIds.put(R.id.user_name_edit_text, 11);
        sViewsWithIds.put(R.id.bottom_line_view, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityShareSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers slots 0 to 12: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShareSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[10]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[7]
            , (com.android.staytusguestapp.customViews.others.EditBox) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then associates root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it. This also replaces the all-ones initial value of the field.
                mDirtyFlags = 0x2L;
        }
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
        // variable id 1 is the chat view model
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
        // Only stores the model; it sets no dirty flag and requests no rebind.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use;
            // nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
