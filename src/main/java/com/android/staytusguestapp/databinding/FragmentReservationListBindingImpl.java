/*
 * Connects the fragment_reservation_list layout to its generated binding class and holds the
 * reservation list model. The constructor asks mapBindings to fill one slot per view, using the
 * id-to-slot table built in the static block, and passes those views to the superclass.
 * mDirtyFlags, guarded by this object's lock, records what changed: setViewModel and invalidateAll
 * set bits and request a rebind, hasPendingBindings reports whether any bit is set, and
 * executeBindings clears them.
 */
package com.android.staytusguestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.staytusguestapp.BR;
import com.android.staytusguestapp.R;

/**
 * Binding for fragment_reservation_list. Every view is found by id; the layout binds no
 * expressions, so viewModel is only stored and announced.
 */
public class FragmentReservationListBindingImpl extends FragmentReservationListBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the other views are mapped by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings places the view with that
        // id; the superclass constructor call below reads the same slot numbers.
        sViewsWithIds.put(R.id.top_bar_layout, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.iv_back_settings, 3);
        sViewsWithIds.put(R.id.page_title_text_view, 4);
        sViewsWithIds.put(R.id.sep1, 5);
        sViewsWithIds.put(R.id.my_reservation_list, 6);
        sViewsWithIds.put(R.id.empty_reservation_list, 7);
        sViewsWithIds.put(R.id.iv_no_reservation, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentReservationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array filled by mapBindings; the casts must match the view types in the
     * layout, or construction throws ClassCastException.
     */
    private FragmentReservationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle; the views follow in the superclass constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (pokercc.android.expandablerecyclerview.ExpandableRecyclerView) bindings[6]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 always holds the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag that was used to find the view comes before setRootTag, which then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the "null" flag alone, so a binding
                // counts as pending until its first executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, even 0x2 from invalidateAll alone, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is known here; any other id returns false so the caller can tell
        // the layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.staytusguestapp.controllers.inAppViews.reservation.model.ReservationListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.staytusguestapp.controllers.inAppViews.reservation.model.ReservationListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0 under the same lock that executeBindings uses to clear the flags, so a
            // change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled and no rebind is
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the model, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
