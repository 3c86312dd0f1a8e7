/*
 * Concrete binding for activity_view_group_info: it finds eight views by slot index and passes
 * them to the base class. Its binding pass does nothing but clear the dirty flags. The constructor
 * maps the tree, clears the root's tag, registers itself on the root and calls invalidateAll.
 * Setting the chat model only stores the reference, because no view here reads from it.
 */
package com.android.staytusguestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.staytusguestapp.BR;
import com.android.staytusguestapp.R;

/**
 * Unlike bindings that route clicks, it implements no callback listener, because no view in this
 * layout has a bound click handler.
 */
public class ActivityViewGroupInfoBindingImpl extends ActivityViewGroupInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed; it is the root, allUserListLayout, found by the tag the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_back_layout, 1);
        sViewsWithIds.put(R.id.iv_search_back, 2);
        sViewsWithIds.put(R.id.tv_search_title, 3);
        sViewsWithIds.put(R.id.tv_member_count, 4);
        sViewsWithIds.put(R.id.no_more_participant, 5);
        sViewsWithIds.put(R.id.search_bar, 6);
        sViewsWithIds.put(R.id.searchable_user_list, 7);
    }

    public ActivityViewGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, matching the highest index used in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The root view in slot 0 becomes allUserListLayout, so that field and the binding root are
     * the same view.
     */
    private ActivityViewGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.android.staytusguestapp.customViews.others.SearchBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[4]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[3]
            );
        // Clears the lookup tag on the root once mapping is done.
        this.allUserListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks work pending so the scheduled pass runs once; that pass has nothing to
                // bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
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
        if (BR.chatViewModel == variableId) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
