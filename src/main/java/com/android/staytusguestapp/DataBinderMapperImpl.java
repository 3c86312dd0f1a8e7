/*
 * Resolves a layout resource id and its inflated root view to the binding class generated for that
 * layout, and converts between layout tags, layout ids and binding variable names. getDataBinder
 * first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. It then
 * checks that the root's tag names the same layout before it builds the binding. getLayoutId goes
 * the other way, from a tag string to a resource id, and convertBrIdToString turns a BR id into
 * its variable name. All lookup tables are filled in static initializers and are only read after
 * that.
 */
package com.android.staytusguestapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.databinding.ActivityAddReservationBindingImpl;
import com.android.staytusguestapp.databinding.ActivityEditUserNameBindingImpl;
import com.android.staytusguestapp.databinding.ActivityGroupInfoPageBindingImpl;
import com.android.staytusguestapp.databinding.ActivityGroupInviteBindingImpl;
import com.android.staytusguestapp.databinding.ActivityGuestInfoBindingImpl;
import com.android.staytusguestapp.databinding.ActivityShareSettingsBindingImpl;
import com.android.staytusguestapp.databinding.ActivityUpdateReservationBindingImpl;
import com.android.staytusguestapp.databinding.ActivityViewGroupInfoBindingImpl;
import com.android.staytusguestapp.databinding.FragmentReservationListBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root view carries the
 * tag "layout/<name>_0"; a root with another tag is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not a layout of this mapper".
     */
    private static final int LAYOUT_ACTIVITYADDRESERVATION = 1;
    private static final int LAYOUT_ACTIVITYEDITUSERNAME = 2;
    private static final int LAYOUT_ACTIVITYGROUPINFOPAGE = 3;
    private static final int LAYOUT_ACTIVITYGROUPINVITE = 4;
    private static final int LAYOUT_ACTIVITYGUESTINFO = 5;
    private static final int LAYOUT_ACTIVITYSHARESETTINGS = 6;
    private static final int LAYOUT_ACTIVITYUPDATERESERVATION = 7;
    private static final int LAYOUT_ACTIVITYVIEWGROUPINFO = 8;
    private static final int LAYOUT_FRAGMENTRESERVATIONLIST = 9;

    /**
     * Keyed by R.layout resource id, with one entry for each of the nine constants above; a layout
     * added here also needs its own case in the switch and an entry in InnerLayoutIdLookup.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_reservation, LAYOUT_ACTIVITYADDRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_name, LAYOUT_ACTIVITYEDITUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_page, LAYOUT_ACTIVITYGROUPINFOPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_invite, LAYOUT_ACTIVITYGROUPINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guest_info, LAYOUT_ACTIVITYGUESTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_settings, LAYOUT_ACTIVITYSHARESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_reservation, LAYOUT_ACTIVITYUPDATERESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_group_info, LAYOUT_ACTIVITYVIEWGROUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_list, LAYOUT_FRAGMENTRESERVATIONLIST);
    }

    /**
     * Returns null for a layout id it doesn't know, so the caller can treat that layout as foreign
     * to this mapper. It throws when the root view has no tag or carries the tag of another
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_guest_info maps to 5 and reaches that case; the id of any
        // other layout gets the default 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is the only proof that the view was inflated from the layout it claims to
            // be, so a view without one can't be bound.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the whole tag with equals, so another layout's name or another
            // suffix such as "_1" fails and throws IllegalArgumentException, which names the
            // layout and the tag that was received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADDRESERVATION: {
                    if ("layout/activity_add_reservation_0".equals(tag)) {
                        return new ActivityAddReservationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_reservation is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEDITUSERNAME: {
                    if ("layout/activity_edit_user_name_0".equals(tag)) {
                        return new ActivityEditUserNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_user_name is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGROUPINFOPAGE: {
                    if ("layout/activity_group_info_page_0".equals(tag)) {
                        return new ActivityGroupInfoPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_info_page is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGROUPINVITE: {
                    if ("layout/activity_group_invite_0".equals(tag)) {
                        return new ActivityGroupInviteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_invite is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGUESTINFO: {
                    if ("layout/activity_guest_info_0".equals(tag)) {
                        return new ActivityGuestInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guest_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSHARESETTINGS: {
                    if ("layout/activity_share_settings_0".equals(tag)) {
                        return new ActivityShareSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYUPDATERESERVATION: {
                    if ("layout/activity_update_reservation_0".equals(tag)) {
                        return new ActivityUpdateReservationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_reservation is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIEWGROUPINFO: {
                    if ("layout/activity_view_group_info_0".equals(tag)) {
                        return new ActivityViewGroupInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_group_info is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESERVATIONLIST: {
                    if ("layout/fragment_reservation_list_0".equals(tag)) {
                        return new FragmentReservationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reservation_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * No data-binding layout has a merge root, so there is no multi-view binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // InnerLayoutIdLookup is a nested holder class, so its map is only built the first time
        // getLayoutId needs it. Example: "layout/activity_add_reservation_0" gives
        // R.layout.activity_add_reservation, and "layout/other_0" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the three registered here, for
        // example 3.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps each BR id to its variable name; the capacity of 3 matches the three ids in BR.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.chatViewModel, "chatViewModel");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * The reverse of the tag check in getDataBinder: it maps each tag string to its resource id,
     * so every tag here must match the string in the matching switch case.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_add_reservation_0", R.layout.activity_add_reservation);
            sKeys.put("layout/activity_edit_user_name_0", R.layout.activity_edit_user_name);
            sKeys.put("layout/activity_group_info_page_0", R.layout.activity_group_info_page);
            sKeys.put("layout/activity_group_invite_0", R.layout.activity_group_invite);
            sKeys.put("layout/activity_guest_info_0", R.layout.activity_guest_info);
            sKeys.put("layout/activity_share_settings_0", R.layout.activity_share_settings);
            sKeys.put("layout/activity_update_reservation_0", R.layout.activity_update_reservation);
            sKeys.put("layout/activity_view_group_info_0", R.layout.activity_view_group_info);
            sKeys.put("layout/fragment_reservation_list_0", R.layout.fragment_reservation_list);
        }
    }
}
