/*
 * Implements the add-reservation binding: on construction it walks the inflated tree once and
 * stores each view that has an id in a fixed slot of a 33-element array. It then passes those
 * views to the base constructor in the order its parameters expect. executeBindings updates no
 * views, so the dirty-flag cycle is pure bookkeeping: invalidateAll sets a flag and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is still set.
 * The view model comes in through setVariable or setViewModel and is stored in mViewModel.
 */
package com.android.staytusguestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;

public class ActivityAddReservationBindingImpl extends ActivityAddReservationBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 is the root and is
     * not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 32 are each used once, and the constructor reads them back by the same
        // numbers. For example, R.id.back_layout goes to slot 3 and becomes backLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_page_header, 5);
        sViewsWithIds.put(R.id.outlet_recycle_view, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.tv_select_hint, 8);
        sViewsWithIds.put(R.id.tv_selected_date, 9);
        sViewsWithIds.put(R.id.calendar_layout, 10);
        sViewsWithIds.put(R.id.iv_calendar, 11);
        sViewsWithIds.put(R.id.party_of_layout, 12);
        sViewsWithIds.put(R.id.tv_party_of, 13);
        sViewsWithIds.put(R.id.minus_layout, 14);
        sViewsWithIds.put(R.id.tv_people, 15);
        sViewsWithIds.put(R.id.plus_layout, 16);
        sViewsWithIds.put(R.id.tv_items_to_book, 17);
        sViewsWithIds.put(R.id.items_recycler_view, 18);
        sViewsWithIds.put(R.id.tv_what_time, 19);
        sViewsWithIds.put(R.id.time_grid_recycler_view, 20);
        sViewsWithIds.put(R.id.button_next, 21);
        sViewsWithIds.put(R.id.empty_text_view, 22);
        sViewsWithIds.put(R.id.guest_selected_layout, 23);
        sViewsWithIds.put(R.id.guest_detail_layout, 24);
        sViewsWithIds.put(R.id.selected_guest_detail, 25);
        sViewsWithIds.put(R.id.profile_image, 26);
        sViewsWithIds.put(R.id.tv_guest_name, 27);
        sViewsWithIds.put(R.id.tv_guest_room, 28);
        sViewsWithIds.put(R.id.tv_edit, 29);
        sViewsWithIds.put(R.id.tv_reservation_detail, 30);
        sViewsWithIds.put(R.id.note_edit_box, 31);
        sViewsWithIds.put(R.id.button_reserve, 32);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAddReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus the 32 id slots, so a new id needs both a new entry above and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type that the base constructor expects. For example,
     * bindings[21] and bindings[32] are the two CIAButtons, buttonNext and buttonReserve, matching
     * the button_next and button_reserve entries. A wrong index would fail the cast or bind the
     * wrong view.
     */
    private ActivityAddReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange below never has anything to react
        // to.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[21]
            , (com.android.staytusguestapp.customViews.others.CIAButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.android.staytusguestapp.customViews.others.MaxHeightRecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.android.staytusguestapp.customViews.others.NoteEditBox) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[29]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[27]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[28]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[17]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[5]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[13]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[15]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[30]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[8]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[9]
            , (com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView) bindings[19]
            );
        // Slot 0 is the root RelativeLayout itself, which has no public field and is kept only
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag the root carried from the layout. setRootTag on the next line then
        // attaches this binding to the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cause a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them, so the check never sees a half-done update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and passed on to setViewModel. Any other id leaves
        // everything unchanged and returns false, so callers can tell the layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.android.staytusguestapp.controllers.inAppViews.reservation.model.AddReservationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.staytusguestapp.controllers.inAppViews.reservation.model.AddReservationModel ViewModel) {
        // Only stores the model. It sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view in this layout takes a value
            // from the model.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change to an observed field ever marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
