/*
 * Concrete binding for activity_update_reservation: it finds the layout's views by slot index and
 * wires the close area and close icon to the view model's onCloseClick. It tracks pending work
 * with two dirty bits. The constructor maps the view tree into 24 slots, passes them to the base
 * constructor, creates two click callbacks and calls invalidateAll, which sets bit 0x2 and
 * schedules executeBindings. executeBindings takes and clears the bits under the lock and installs
 * the listeners only when 0x2 was set. Clicks reach _internalCallbackOnClick, which reads
 * mViewModel at click time, so a model set after the listeners were installed still gets the
 * clicks.
 */
package com.android.staytusguestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.staytusguestapp.BR;
import com.android.staytusguestapp.R;

/**
 * Implementing Listener lets the two OnClickListener callbacks hand each click back here with
 * their source id, 1 or 2.
 */
public class ActivityUpdateReservationBindingImpl extends ActivityUpdateReservationBinding implements com.android.staytusguestapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example
        // R.id.button_cancel_reservation goes to slot 23, which the constructor passes as the
        // first view argument, buttonCancelReservation. Slots 0 to 2 are not listed because those
        // views are found by the tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_reservation, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.view_detail, 5);
        sViewsWithIds.put(R.id.tv_header_text, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.ic_reservation_success, 8);
        sViewsWithIds.put(R.id.reservation_detail, 9);
        sViewsWithIds.put(R.id.tv_reservation_detail, 10);
        sViewsWithIds.put(R.id.reservation_notes, 11);
        sViewsWithIds.put(R.id.reservation_note_detail, 12);
        sViewsWithIds.put(R.id.reservation_by, 13);
        sViewsWithIds.put(R.id.reservation_by_detail, 14);
        sViewsWithIds.put(R.id.reservation_status, 15);
        sViewsWithIds.put(R.id.reservation_status_detail, 16);
        sViewsWithIds.put(R.id.button_layout, 17);
        sViewsWithIds.put(R.id.button_layout_completed, 18);
        sViewsWithIds.put(R.id.button_update_reservation, 19);
        sViewsWithIds.put(R.id.button_done, 20);
        sViewsWithIds.put(R.id.button_layout_view, 21);
        sViewsWithIds.put(R.id.button_edit_reservation, 22);
        sViewsWithIds.put(R.id.button_cancel_reservation, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 24 is the slot count, indices 0 to 23; it must cover the highest index used in sViewsWithIds
     * and the casts below.
     */
    public ActivityUpdateReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, or construction fails with a
     * ClassCastException.
     */
    private ActivityUpdateReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[23]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[20]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[13]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[14]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[9]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[12]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[11]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[15]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[16]
            , (android.widget.ScrollView) bindings[7]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[6]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that marked these views for lookup, which leaves the view tag free for
        // other uses once mapping is done.
        this.closeLayout.setTag(null);
        this.ivCloseTemplates.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.android.staytusguestapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.android.staytusguestapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass, but with only bit 0x1 set that pass installs nothing; the existing
        // listeners already read the new model when a click arrives.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel viewModel = mViewModel;
        // Only bit 0x2 installs listeners. After the constructor the flags are 0x2, so both are
        // set; a later setViewModel leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeLayout.setOnClickListener(mCallback1);
            this.ivCloseTemplates.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
