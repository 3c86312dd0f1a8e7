/*
 * Shows a single outlet, found by the id given to newInstance. The copy already held by EDNHandler
 * is shown first, then the server copy replaces it; both pass through bindOutlet. bindOutlet
 * stores the outlet in mOutlet and fills the title, the booking button, the menu and activity
 * list, the picture pager and the favourite icon. Later clicks depend on mOutlet and isFav as
 * bindOutlet leaves them. Menu, booking and back actions go to whichever host onAttach captured,
 * with BaseActivity checked first, and leaving the page clears a deep link that opened it.
 */
package com.android.staytusguestapp.controllers.inAppViews.directory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.databinding.FragmentSubDirectoryBinding;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNBackground;
import com.android.staytusguestapp.models.directory.EDNMenu;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.models.directory.EDNResponse;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration;
import com.android.staytusguestapp.utils.directoryUtils.EDNBackgroundImageAdapter;
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler;
import com.android.staytusguestapp.utils.directoryUtils.SubMenuAdapter;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;

import java.util.ArrayList;

import fr.arnaudguyon.tabstacker.TabStacker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Eat and Drink outlet: its pictures, name, menus and bookable activities, with favourite and
 * "Book a table". Hosted by BaseActivity in the tabs or by GenericActivity.
 */
public class EDNSubMenuFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener,
        SubMenuAdapter.OnSubMenuClick, FavoriteUtils.FavoriteHandle {
    /**
     * Bundle keys, written by newInstance and read back in onCreate.
     */
    private static final String ARG_OUTLET_ID = "ARG_OUTLET_ID";
    private static final String FROM_DEEP_LINK = "FROM_DEEP_LINK";

    /**
     * Set in onCreateView; the server callback checks it before binding anything.
     */
    private FragmentSubDirectoryBinding binding;
    private BaseActivity hostActivity;
    private GenericActivity genericActivity;
    /**
     * Null when the fragment has no arguments, and then getDataFromServer returns before making
     * any request.
     */
    private String outletId;
    private boolean fromDeepLink;
    /**
     * Null until bindOutlet runs; toggleFavorite does nothing while it is null.
     */
    private EDNOutlet mOutlet;
    /**
     * Set by bindOutlet from FavoriteUtils and flipped by each toggleFavorite.
     */
    private boolean isFav;
    /**
     * The number of real pictures, without the copies at each end; the pager callback uses it to
     * tell copy pages from real ones.
     */
    private int imageCount;

    public static EDNSubMenuFragment newInstance(String outletId, boolean fromDeepLink) {
        EDNSubMenuFragment fragment = new EDNSubMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OUTLET_ID, outletId);
        args.putBoolean(FROM_DEEP_LINK, fromDeepLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, outletId stays null and fromDeepLink stays false.
        if (getArguments() != null) {
            outletId = getArguments().getString(ARG_OUTLET_ID);
            fromDeepLink = getArguments().getBoolean(FROM_DEEP_LINK, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubDirectoryBinding.inflate(inflater, container, false);
        binding.subDirectoryMenuList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.subDirectoryMenuList.addItemDecoration(new VerticalSpaceItemDecoration(10));
        binding.backLayout.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.favoriteLayout.setOnClickListener(this);
        binding.ivFavorite.setOnClickListener(this);
        binding.tvBookTable.setOnClickListener(this);
        // The callback is registered before any adapter exists; imageCount is 0 until showImages
        // runs, so both of its methods ignore earlier events.
        binding.subDirectoryImageList.registerOnPageChangeCallback(imagePageCallback);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The outlet list already loaded is shown at once; the server copy replaces it.
        EDNHandler ednHandler = EDNHandler.Companion.getInstance(getActivity(), false);
        if (ednHandler != null) {
            EDNOutlet cached = ednHandler.getOutlet(outletId);
            if (cached != null) {
                bindOutlet(cached);
            }
        }
        getDataFromServer();
    }

    private void getDataFromServer() {
        String authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getActivity());
        // Nothing is requested without an auth key or an outlet id, and whatever the cache showed
        // stays on screen.
        if (TextUtils.isEmpty(authKey) || outletId == null) {
            return;
        }
        // The loader shown here is dismissed in both onResponse and onFailure.
        ScreenUtils.showLoader(getActivity());
        new ApiClientBE(getActivity()).getApiServices().getOutletDetails(AppUtils.getHotelId(), outletId, authKey)
                .enqueue(new Callback<EDNResponse>() {
                    @Override
                    public void onResponse(Call<EDNResponse> call, Response<EDNResponse> response) {
                        ScreenUtils.dismissLoader();
                        // The answer can arrive after the fragment has left its activity; in that
                        // case only the loader is dismissed and nothing is bound.
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        // An unsuccessful or empty answer leaves the cached outlet, if any, on
                        // screen.
                        if (response.isSuccessful() && response.body() != null && response.body().getOutlet() != null) {
                            bindOutlet(response.body().getOutlet());
                        }
                    }

                    @Override
                    public void onFailure(Call<EDNResponse> call, Throwable t) {
                        // The cached content, if any, stays on screen.
                        ScreenUtils.dismissLoader();
                    }
                });
    }

    private void bindOutlet(EDNOutlet outlet) {
        mOutlet = outlet;
        binding.tvSubDirectoryTitle.setText(outlet.getName());
        // The booking button shows only for outlets that accept guest reservations.
        binding.tvBookTable.setVisibility(outlet.getAcceptGuestReservation() ? View.VISIBLE : View.GONE);
        binding.subDirectoryMenuList.setAdapter(new SubMenuAdapter(getActivity(), outlet.getMenus(),
                outlet.getActivitiesWithBooking(), this));
        showImages(outlet);
        // isFav is false when the outlet has no uuid or FavoriteUtils has no instance.
        isFav = outlet.getUuid() != null && FavoriteUtils.Companion.getInstance() != null
                && FavoriteUtils.Companion.getInstance().isOutletFav(outlet.getUuid());
        binding.ivFavorite.setImageResource(isFav ? R.drawable.ic_favorite : R.drawable.ic_add_favorite);
    }

    private void showImages(EDNOutlet outlet) {
        ArrayList<EDNBackground> images = outlet.getMediaList();
        // A null media list counts as zero pictures.
        imageCount = images != null ? images.size() : 0;
        binding.subDirectoryImageList.setAdapter(new EDNBackgroundImageAdapter(getActivity(), images, outlet.getId(),
                outlet.getUuid(), null, binding.subDirectoryImageList));
        // The indicator gets the count of real pictures, not the adapter's page count with the
        // copies.
        binding.pageIndicatorView.initIndicators(imageCount);
        if (imageCount > 1) {
            // Example with 3 pictures: the pages run 0 to 4 and page 1 is the first real picture,
            // so the pager starts there without animation.
            binding.subDirectoryImageList.setCurrentItem(1, false);
        }
    }

    /**
     * With more than one picture the adapter puts a copy at each end, so the real pictures sit at
     * pages 1 to imageCount; settling on a copy jumps to its real page.
     */
    private final ViewPager2.OnPageChangeCallback imagePageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Example with 3 pictures: pages 1, 2 and 3 light indicators 0, 1 and 2. Copy pages 0
            // and 4 are skipped, because the jump below then selects their real page.
            if (imageCount > 1 && position > 0 && position <= imageCount) {
                binding.pageIndicatorView.onPageSelected(position - 1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state != ViewPager2.SCROLL_STATE_IDLE || imageCount < 2) {
                return;
            }
            ViewPager2 pager = binding.subDirectoryImageList;
            // The jump happens only once scrolling has settled. With 3 pictures, page 0 goes to 3
            // and page 4 goes to 1; doing it without animation hides the wrap.
            if (pager.getCurrentItem() == 0) {
                pager.setCurrentItem(imageCount, false);
            } else if (pager.getCurrentItem() == imageCount + 1) {
                pager.setCurrentItem(1, false);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The layout and the icon both toggle, so either one works as the tap target.
        if (view == binding.favoriteLayout || view == binding.ivFavorite) {
            toggleFavorite();
        } else if (view == binding.tvBookTable) {
            // Tracking is logged with outletId from the arguments, before the host opens the
            // reservation screen.
            AppUtils.addEdnTracking(AppTrackingAction.EDN_BookATable_Clicked, outletId, getActivity());
            if (hostActivity != null) {
                hostActivity.loadAddReservationActivity(outletId);
            } else if (genericActivity != null) {
                genericActivity.loadAddReservationActivity(outletId);
            }
        } else {
            // Every other view with this listener, which means the back layout and the back arrow,
            // goes back.
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            } else if (genericActivity != null) {
                genericActivity.onBackPressed();
            }
        }
    }

    /**
     * The icon flips at once; the server call runs in FavoriteUtils.
     */
    private void toggleFavorite() {
        FavoriteUtils favoriteUtils = FavoriteUtils.Companion.getInstance();
        if (mOutlet == null || favoriteUtils == null) {
            return;
        }
        if (isFav) {
            // The local favourites list changes at once, next to the server call that
            // FavoriteUtils makes.
            favoriteUtils.getOutletFavList().remove(mOutlet);
            favoriteUtils.deleteFav(mOutlet.getUuid(), mOutlet.getName(), getActivity(), binding.getRoot());
            binding.ivFavorite.setImageResource(R.drawable.ic_add_favorite);
        } else {
            favoriteUtils.getOutletFavList().add(mOutlet);
            // This fragment is passed as the FavoriteHandle for the add call; deleteFav gets no
            // handle.
            favoriteUtils.setFavoriteOutlet(mOutlet, mOutlet.getUuid(), mOutlet.getName(), getActivity(), binding.getRoot(), this);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite);
        }
        // Flipped whatever the server later answers.
        isFav = !isFav;
    }

    /**
     * Picture menus open the image viewer with all their pages; any other menu opens its link.
     */
    @Override
    public void onSubMenuClick(EDNMenu subMenu) {
        ArrayList<String> list = new ArrayList<>();
        // The comparison ignores case, and a null file type fails it, so such a menu goes to the
        // link branch.
        if ("image".equalsIgnoreCase(subMenu.getFileType())) {
            if (subMenu.getImages() != null) {
                list = subMenu.getImages();
            }
        } else if (subMenu.getUrl() != null) {
            list.add(subMenu.getUrl());
        }
        // A picture menu without images, or a link menu without a url, opens nothing and logs no
        // tracking.
        if (list.isEmpty()) {
            return;
        }
        AppUtils.addEdnTracking(AppTrackingAction.EDN_SeeMenu_Clicked, outletId, getActivity());
        if (hostActivity != null) {
            hostActivity.loadSubDirectoryTab(list, subMenu.getName(), false);
        } else if (genericActivity != null) {
            genericActivity.loadSubDirectoryTab(list, subMenu.getName(), false);
        }
    }

    @Override
    public void onActivityClick(EDNActivity ednActivity) {
        // The chosen activity is stored in EDNHandler before the host opens the reservation screen
        // with it.
        EDNHandler ednHandler = EDNHandler.Companion.getInstance(getActivity(), false);
        if (ednHandler != null) {
            ednHandler.setActivity(ednActivity);
        }
        if (hostActivity != null) {
            hostActivity.loadAddReservationActivity(ednActivity);
        } else if (genericActivity != null) {
            genericActivity.loadAddReservationActivity(ednActivity);
        }
    }

    @Override
    public void showActivity(EDNActivity ednActivity) {
    }

    @Override
    public void showOutlet(EDNOutlet ednOutlet) {
    }

    @Override
    public String getPageName() {
        // Gives "EDNSubMenuFragment".
        return EDNSubMenuFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two checks are independent, so a context of both types fills both fields; clicks
        // then go to hostActivity, because it is checked first everywhere.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
        if (context instanceof GenericActivity) {
            genericActivity = (GenericActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            // Only a BaseActivity host gets its header refreshed.
            hostActivity.updateHeaderView(false, 32);
        }
    }

    /**
     * A deep link that led here has been served once the page is left.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Only a page that a deep link opened clears it; other instances leave the deep-link state
        // alone.
        if (fromDeepLink && DeepLinkUtlits.Companion.getInstance(false) != null) {
            DeepLinkUtlits.Companion.getInstance(false).clear(getActivity());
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
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }
}
