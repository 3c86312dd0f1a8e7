/*
 * A fragment that shows a list of outlets in a RecyclerView, filled from the EDNHandler singleton.
 * On first display it shows the cached outlets, or a skeleton placeholder when the handler has no
 * data. It then requests a fresh list and swaps in a new adapter when the request succeeds.
 * Pull-to-refresh repeats the request but leaves the current list on screen. Adapter callbacks
 * record a tracking action and then hand navigation to the host BaseActivity captured in onAttach.
 * Favorite toggles update the shared FavoriteUtils list and then call its add or delete operation.
 */
package com.android.staytusguestapp.controllers.inAppViews.directory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration;
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler;
import com.android.staytusguestapp.utils.directoryUtils.EDNOutletAdapter;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;

public class EDNFragment extends Fragment implements TabStacker.TabStackInterface, EDNOutletAdapter.OnEDNOutletClick, SwipeRefreshLayout.OnRefreshListener, FavoriteUtils.FavoriteHandle {

    /**
     * Set only in onAttach, and only when the context is a BaseActivity; otherwise it stays null,
     * and only onResume checks for that.
     */
    private BaseActivity hostActivity;
    private EDNOutletAdapter subDirectoryAdapter;
    private RecyclerView sub_directory_list;
    private ImageView iv_back;
    private SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Wraps the list: it masks the rows while nothing is cached, and it is switched back to the
     * real list when the fetch succeeds or fails.
     */
    Skeleton skeleton;
    private View parentView;

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static EDNFragment newInstance() {
        EDNFragment fragment = new EDNFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        (parentView) = inflater.inflate(R.layout.fragment_edn_directory, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh goes through onRefresh, which calls getData(true).
        swipe_refresh_layout.setOnRefreshListener(this::onRefresh);
        sub_directory_list = view.findViewById(R.id.sub_directory_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sub_directory_list.setLayoutManager(layoutManager);
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.onBackPressed();
            }
        });

        // Each row gets a space of 10, in the unit that VerticalSpaceItemDecoration uses.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(10);
        sub_directory_list.addItemDecoration(verticalSpaceItemDecoration);

        // The skeleton has to exist before getData(false) runs below, because that call may call
        // showSkeleton.
        skeleton = SkeletonLayoutUtils.applySkeleton(sub_directory_list, R.layout.layout_sub_directory_skeleton);
        skeleton.setShowShimmer(true);
        skeleton.setMaskColor(Color.parseColor("#808080"));
        skeleton.setShimmerColor(Color.parseColor("#666666"));

        getData(false);
        DeepLinkUtlits.Companion.getInstance(false).clear(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            Log.d("MAS", "updateHeaderView 4:");
            hostActivity.updateHeaderView(false, 5);
        }
    }

    /**
     * With false, the cached outlets are shown at once, or the skeleton is shown when the handler
     * holds no data. With true, whatever list is on screen stays there. Both paths then start the
     * refresh spinner and fetch the list, and the callback builds a new adapter from the result.
     */
    public void getData(boolean isNeedForRefresh) {

        // Show cached outlets first, or the skeleton while nothing is cached
        if (!isNeedForRefresh) {
            // If the cached data exists but its outlet list is null, neither the list nor the
            // skeleton appears, and the screen stays empty until the fetch returns.
            if (EDNHandler.Companion.getInstance(getActivity(), false).getData() != null) {
                ArrayList<EDNOutlet> outletArrayList = EDNHandler.Companion.getInstance(getActivity(), false).getData().getOutlets();
                if (outletArrayList != null) {
                    subDirectoryAdapter = new EDNOutletAdapter(getActivity(), outletArrayList, this);
                    sub_directory_list.setAdapter(subDirectoryAdapter);
                }

            } else {
                skeleton.showSkeleton();
            }
        }

        // Set on both paths. It is cleared in onSuccess and failure, except when those return
        // early because the activity is gone.
        swipe_refresh_layout.setRefreshing(true);

        EDNHandler.Companion.getInstance(getActivity(), false).getEDNList(getActivity(), new EDNHandler.EDNResponseHandler() {
            @Override
            public boolean isFinishing() {
                // Returns true once the fragment has no activity or its activity is finishing.
                return getActivity() == null || getActivity().isFinishing();
            }

            @Override
            public void onSuccess(ArrayList<EDNOutlet> EDNOutletArrayList) {
                // A reply can arrive after the user has left this screen, so it is ignored when
                // there is no live activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                try {
                    ScreenUtils.dismissLoader();

                    // Restores the real list whether or not the skeleton was ever shown.
                    skeleton.showOriginal();

                    if (getActivity() == null) {
                        return;
                    }

                    // A null result keeps the previous adapter, but the spinner is still stopped.
                    if (EDNOutletArrayList != null) {
                        subDirectoryAdapter = new EDNOutletAdapter(getActivity(), EDNOutletArrayList, EDNFragment.this);
                        sub_directory_list.setAdapter(subDirectoryAdapter);
                    }
                    swipe_refresh_layout.setRefreshing(false);
                }catch (Exception e){
                    // Errors from late or partial view state are only logged, so the callback
                    // never throws into the handler.
                    e.printStackTrace();
                }

            }

            @Override
            public void failure() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    skeleton.showOriginal();
                    swipe_refresh_layout.setRefreshing(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public String getPageName() {
        // The simple class name serves as this page's name for TabStacker.
        return EDNFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        return null;
    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void showActivity(EDNActivity arrSubDirectoryActivity) {
    }

    @Override
    public void onSeeMenuClick(String outlet_id, long neededId) {
        // Each click handler records its tracking action before it navigates.
        AppUtils.addEdnTracking(AppTrackingAction.EDN_SeeMenu_Clicked, outlet_id, hostActivity);
        hostActivity.loadSubDirectory(outlet_id, false);
    }

    @Override
    public void onBookATableClick(String outletId) {
        AppUtils.addEdnTracking(AppTrackingAction.EDN_BookATable_Clicked, outletId, hostActivity);
        hostActivity.loadAddReservationActivity(outletId);
    }

    @Override
    public void onOrderNowClick(String outletId, String orderNowUrl, String type) {
        AppUtils.addEdnTracking(AppTrackingAction.EDN_OrderNow_Clicked, outletId, hostActivity);
        // The type is compared with "External browser" ignoring case, so "external BROWSER" opens
        // the system browser. A null type or any other value, such as "Webview", opens the URL as
        // a one-element tab list.
        if (type != null && type.equalsIgnoreCase("External browser"))
            hostActivity.loadExternalBrowser(orderNowUrl);
        else {
            ArrayList<String> arrayListTabs = new ArrayList<>();
            arrayListTabs.add(orderNowUrl);
            hostActivity.loadSubDirectoryTab(arrayListTabs, "", false);
        }
    }

    @Override
    public void onRefresh() {
        // Passing true keeps the current rows visible instead of showing the skeleton.
        getData(true);
    }

    @Override
    public void onFavoriteClick(EDNOutlet ednOutlet, boolean isAddedInFav) {

        try {
            // True means the outlet is already a favorite, so the click removes it. The shared
            // list is changed before the delete or set call, whatever that call's outcome.
            if (isAddedInFav) {
                FavoriteUtils.Companion.getInstance().getOutletFavList().remove(ednOutlet);
                FavoriteUtils.Companion.getInstance().deleteFav(ednOutlet.getUuid(), ednOutlet.getName(), getActivity(), parentView);
            } else {
                FavoriteUtils.Companion.getInstance().getOutletFavList().add(ednOutlet);
                // The fragment passes itself as the FavoriteHandle for this call.
                FavoriteUtils.Companion.getInstance().setFavoriteOutlet(ednOutlet,
                        ednOutlet.getUuid(), ednOutlet.getName(), getActivity(), parentView, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOutlet(EDNOutlet ednOutlet) {
        Intent intent = new Intent(getActivity(), GenericActivity.class);
        intent.putExtra("PAGE_TYPE", "PAGE_TYPE_EDN_OUTLET_DETAIL");
        // The whole outlet object is passed through the EDNHandler singleton, while only its uuid
        // goes into the intent.
        EDNHandler.Companion.getInstance(getActivity(), false).setSelectedEDNOutlet(ednOutlet);
        intent.putExtra("outlet-uuid", ednOutlet.getUuid());
        startActivity(intent);
    }
}
