/*
 * Acts as the main in-app screen: it tracks which bottom tab is highlighted, opens other screens
 * as activities, and pushes fragments either onto the per-tab stack held by TabStacker or into a
 * separate front-line container that slides over the tabs. Two tab ids work as a pair:
 * setTabNormal saves the current tab before un-highlighting it, and setTabSelected later restores
 * that saved tab. The front-line container's visibility is the shared state that most front-line
 * loaders read. They show it through onFrontLineToggle(true), and onFrontLineToggle(false) hides
 * it again and unwinds its fragment back stack. Search, map, hotel-search and collection screens
 * all report back through one result launcher. Favorites use a second launcher.
 */
package com.android.staytusguestapp.controllers.inAppViews;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.GuestInfoActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.MyCollectionActivity;
import com.android.staytusguestapp.controllers.inAppViews.favorite.HotelFavoriteActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.HotelListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.HotelSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapFullSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.map.MapSearchFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapsActivity;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsSlideFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.CreatePostFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Implements many callback interfaces, so dialogs, fragments, adapters and socket or API helpers
 * can call straight back into this activity to navigate or update the header.
 */
public class BaseActivity extends MainActivity implements
        HotelDetailDialog.IHotelDialogListener,
        GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener,
        View.OnClickListener,
        APIHandler.onConnectionFinish,
        ChartDelegate,
        CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick,
        DeepLinkUtlits.DeepLinkHandler,
        AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {


    /**
     * View binding for the activity layout. Most methods here reach the header, front-line holder,
     * slide view and parent layout through it.
     */
    private ActivityBaseBinding binding;
    private TextView label_hotel_name;
    /**
     * Manual hotel list overlay. Whenever the front-line container is shown or a feed is loaded
     * while this is visible, frontPageBackAction is called to close it first.
     */
    private View fd_manual_list_view;
    private LinearLayout blurFrontDoorLayout;

    /**
     * lastSelectedViewId is the tab currently highlighted. lastBeforeViewId holds the tab that
     * setTabNormal cleared, so setTabSelected can highlight it again.
     */
    private TabId lastBeforeViewId, lastSelectedViewId;
    /**
     * Holds one fragment stack per tab. Replacing through it adds to the current tab's stack
     * rather than to the activity's own FragmentManager back stack.
     */
    private TabStacker tabStacker;

    /**
     * Set to true when the post composer is opened from the front-line container, so later code
     * can tell where the composer came from.
     */
    private boolean onFrontlineCreate = false;

    /**
     * Profile image URL for the header. It is filled from the cache only when empty, so a value
     * set beforehand is kept.
     */
    String profileImageData;

    /**
     * Menu list whose visibility setTabNormal checks. It must be initialised before setTabNormal
     * runs with More or Menu as the selected tab.
     */
    private RecyclerView menuRecycleView;

    /**
     * Set when the lurkers page is opened over the tabs.
     */
    boolean lurkersPageRequired;

    /**
     * Shared launcher for the collection, hotel search, map and map-search screens, so all their
     * results arrive through one callback.
     */
    ActivityResultLauncher<Intent> searchActivityResultLauncher;
    ActivityResultLauncher<Intent> favoriteActivityResultLauncher;

    /**
     * Un-highlights whichever tab lastSelectedViewId names, treating null like Activity and
     * Dinning like Directory. For example, Loyalty selected leads to setLoyaltyTabNormal, then
     * lastBeforeViewId becomes Loyalty. An id with no branch, such as Lurker, resets no tab but is
     * still saved.
     */
    public void setTabNormal() {
        if (lastSelectedViewId == null) {
            setActivityTabNormal();
        } else if (lastSelectedViewId == TabId.Privileges) {
            setPrivilegeTabNormal();
        } else if (lastSelectedViewId == TabId.TimelyTips) {
            setTimelyTipsTabNormal();
        } else if (lastSelectedViewId == TabId.Activity) {
            setActivityTabNormal();
        } else if (lastSelectedViewId == TabId.Dinning || lastSelectedViewId == TabId.Directory) {
            setDirectoryTabNormal();
        } else if (lastSelectedViewId == TabId.SocialMedia) {
            setSocialTabNormal();
        } else if (lastSelectedViewId == TabId.ServiceChat) {
            setChatTabNormal();
        } else if (lastSelectedViewId == TabId.Chat) {
            setChatHeaderNormal();
        } else if (lastSelectedViewId == TabId.Request) {
            setRequestTabNormal();
        } else if (lastSelectedViewId == TabId.MyHotel) {
            setMyHotelTabNormal();
        } else if (lastSelectedViewId == TabId.Loyalty) {
            setLoyaltyTabNormal();
        } else if (lastSelectedViewId == TabId.More || lastSelectedViewId == TabId.Menu) {
            // Closing an open menu before resetting the More tab keeps the menu from staying on
            // screen after its tab is un-highlighted.
            if (menuRecycleView.getVisibility() == View.VISIBLE) {
                onMenuDismissClick();
            }
            setMoreTabNormal();
        }
        // Must run after the branch chain, so that setTabSelected restores exactly the tab that
        // was just cleared.
        lastBeforeViewId = lastSelectedViewId;
    }

    /**
     * Clears the More highlight, then re-highlights the tab saved by setTabNormal and makes it
     * current again. If nothing was saved it returns early and leaves lastSelectedViewId as it
     * was. A saved More or Menu matches no branch, so only the More reset happens, and
     * lastSelectedViewId still becomes that id.
     */
    public void setTabSelected() {
        setMoreTabNormal();
        if (lastBeforeViewId == null) return;
        if (lastBeforeViewId == TabId.Privileges) {
            setPrivilegeTabSelected();
        } else if (lastBeforeViewId == TabId.TimelyTips) {
            setTimelyTipsTabSelected();
        } else if (lastBeforeViewId == TabId.Activity) {
            setActivityTabSelected();
        } else if (lastBeforeViewId == TabId.Dinning || lastBeforeViewId == TabId.Directory) {
            setDirectoryTabSelected();
        } else if (lastBeforeViewId == TabId.SocialMedia) {
            setSocialTabSelected();
        } else if (lastBeforeViewId == TabId.ServiceChat) {
            setChatTabSelected();
        } else if (lastBeforeViewId == TabId.Chat) {
            setChatHeaderSelected();
        } else if (lastBeforeViewId == TabId.Request) {
            setRequestTabSelected();
        } else if (lastBeforeViewId == TabId.MyHotel) {
            setMyHotelTabSelected();
        } else if (lastBeforeViewId == TabId.Loyalty) {
            setLoyaltyTabSelected();
        }
        lastSelectedViewId = lastBeforeViewId;
    }

    /**
     * Pushes the comment page onto the current tab's stack, so back returns to the previous page
     * of the same tab.
     */
    public void loadPostDertail(String postId, int type) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, type);
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Opens the guest profile without expecting a result. The user travels as an intent extra
     * under the key CHAT_SELECTED_USER, so ChatUser must be a type putExtra accepts.
     */
    public void loadGuestDetail(ChatUser user) {
        Intent intent = new Intent(this, GuestInfoActivity.class);
        intent.putExtra("CHAT_SELECTED_USER", user);
        startActivity(intent);
        // Called right after launching, so the new screen slides in from the right while this one
        // stays in place.
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Uses the shared search launcher, so whatever the collection screen returns is handled by the
     * same callback as search results.
     */
    public void loadMyCollectionPage() {
        Intent intent = new Intent(this, MyCollectionActivity.class);
        searchActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Favorites have their own launcher, so their result is handled apart from the search-type
     * screens.
     */
    public void loadMyFavPage() {
        Intent intent = new Intent(this, HotelFavoriteActivity.class);
        favoriteActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Same as the no-argument version but passes a user UUID, so the collection screen can show
     * that user's collection.
     */
    @Override
    public void loadMyCollectionPage(String userUUId) {
        Intent intent = new Intent(this, MyCollectionActivity.class);
        intent.putExtra(Constants.USER_UUID, userUUId);
        searchActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Opens the composer with a query and the flag true, on the current tab's stack.
     */
    public void loadCreatePost(String query) {
        CreatePostFragment fragment = CreatePostFragment.newInstance(query, true);
        tabStacker.replaceFragment(fragment, null);
    }

    public void loadCreatePost() {
        CreatePostFragment fragment = CreatePostFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Hides only the front-line holder before pushing the composer. The no-argument version also
     * hides the blur layer and the manual list.
     */
    public void loadCreatePostFromFrontLine(String query) {
        onFrontlineCreate = true;
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        CreatePostFragment fragment = CreatePostFragment.newInstance(query, true);
        tabStacker.replaceFragment(fragment, null);
    }

    public void loadCreatePostFromFrontLine() {
        onFrontlineCreate = true;
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        blurFrontDoorLayout.setVisibility(View.GONE);
        fd_manual_list_view.setVisibility(View.GONE);
        CreatePostFragment fragment = CreatePostFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * The single-string factory is given a post id here, opening the composer on an existing post.
     */
    public void loadEditPost(String postId) {
        CreatePostFragment fragment = CreatePostFragment.newInstance(postId);
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Marks Lurker as the selected tab so a later setTabNormal finds no tab to reset, hides the
     * tab bar, and pushes the page onto the current tab stack.
     */
    @Override
    public void loadLurkersPage() {
        lastSelectedViewId = TabId.Lurker;
        hideTabs(true);
        lurkersPageRequired = true;
        LurkersPageFragment fragment = LurkersPageFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Puts settings in the right slide view through the activity FragmentManager, not TabStacker.
     * Its back stack name is the one onFrontLineToggle(false) leaves in place.
     */
    public void loadSettingPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.slide_right_view, SettingsSlideFragment.class, null)
                .setReorderingAllowed(true)
                .addToBackStack(FragmentTags.SlideSettingsPageFragment.getFragmentName())
                .commit();
    }

    /**
     * Has a side effect despite the name: if the slide view is open it closes it and returns true.
     * It returns false only when nothing was open, so the caller can tell whether it acted.
     */
    public boolean isSlideDrawerVisibility(){
        if(binding.slideRightView.getVisibility() == View.VISIBLE){
            toggleSlideView(false);
            return true;
        }
      return false;
    }


    public void loadHotelListSearchPage() {
        searchActivityResultLauncher.launch(new Intent(this, HotelSearchActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Sends continent, hotel, country and search text as extras, and animates sharView into the
     * new screen as a shared element named shared_search_bar. The target layout needs a view with
     * that same transition name for the morph to show.
     */
    public void loadMapPage(String continent, String hotel, String country, View sharView, String search) {
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra(Constants.KEY_CONTINENT, continent);
        intent.putExtra("hotel", hotel);
        intent.putExtra(Constants.KEY_COUNTRY, country);
        intent.putExtra(Constants.KEY_SEARCH, search);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(sharView, "shared_search_bar"));
        searchActivityResultLauncher.launch(intent, options);
    }

    /**
     * Works like loadMapPage but opens the full-screen map search with only the search text.
     */
    public void loadMapSearchPage(View sharView, String search) {
        Intent intent = new Intent(this, MapFullSearchActivity.class);
        intent.putExtra(Constants.KEY_SEARCH, search);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(sharView, "shared_search_bar"));
        searchActivityResultLauncher.launch(intent, options);
    }

    /**
     * Opens the comment page in the front-line container with type 2 and the property UUID,
     * leaving hotel id, name and booking URL null. The four animations cover forward entry and
     * exit, then the reverse pair used when popping back.
     */
    @Override
    public void loadFrontPostDetailPage(String postId, String propertyUuid) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 2, propertyUuid, null,
                null, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.PostCommentFragment.getFragmentName());
        transaction.commit();
        // The transaction only swaps the fragment, and this call makes the container visible with
        // its slide-in.
        onFrontLineToggle(true);
    }

    /**
     * Slides the map search up into the front-line container under its own back stack name, then
     * reveals the container.
     */
    @Override
    public void loadMapSearchPage() {
        MapSearchFragment fragment = MapSearchFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.front_line_fragment_holder, fragment, null)
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up)
                .addToBackStack(FragmentTags.FrontLineMapSearchFragment.getFragmentName())
                .commit();

        onFrontLineToggle(true);
    }

    /**
     * Shows or hides the front-line container with a 600 ms slide from the right, limited to that
     * container. beginDelayedTransition must run before the visibility change, or the change would
     * not be animated.
     */
    public void onFrontLineToggle(boolean append) {
        Log.d("MAS", "backLayout 1 " + append);
        Slide transition = new Slide(Gravity.RIGHT);
        transition.setDuration(600);
        transition.addTarget(R.id.front_line_fragment_holder);
        TransitionManager.beginDelayedTransition(binding.parentLayout, transition);
        binding.frontLineFragmentHolder.setVisibility(append ? View.VISIBLE : View.GONE);
        updateHeaderView(true, 31);
        // An open manual list is closed whenever the container is toggled either way.
        if (fd_manual_list_view.getVisibility() == View.VISIBLE) {
            frontPageBackAction();
        }
        if (!append) {
            // Pop every back stack entry except the settings slide page
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackCount = fragmentManager.getBackStackEntryCount();
            // Walks from the top entry down. popBackStack is queued rather than run at once, so
            // the indices read inside the loop stay valid. For a stack of hotel list then feed, it
            // queues the feed pop and then the hotel list pop. Unnamed entries are skipped.
            for (int i = backStackCount - 1; i >= 0; i--) {
                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
                String fragmentTag = backStackEntry.getName();
                if (fragmentTag != null && !fragmentTag.equals(FragmentTags.SlideSettingsPageFragment.getFragmentName())) {
                    fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Returns the raw View visibility constant rather than a boolean, so callers must compare it
     * with View.VISIBLE.
     */
    public int isFrontLineFragmentHolderVisible() {
        return binding.frontLineFragmentHolder.getVisibility();
    }

    /**
     * Opens the hotel list as the front-line page and reveals the container.
     */
    public void loadHotelListPage() {
        Fragment fragment = HotelListFragment.newInstance();
        loadFrontLineFragment(fragment, FragmentTags.FrontLinePageFragment.getFragmentName());
    }

    /**
     * Closes the manual list first. If the container is already visible, the feed slides over the
     * current front-line page with animation. Otherwise loadFrontLineFragment shows the container
     * with its own slide. Both paths use the feed back stack name.
     */
    public void loadFeedListPage(int type, String hotelId, String hotelName, String hotelUUid, String selectedPostId, int fullBack) {
        if (fd_manual_list_view.getVisibility() == View.VISIBLE) {
            frontPageBackAction();
        }
        Log.d("MAS", "updateHeaderView loadFeedListPage 1:");
        FrontLineFeedListFragment fragment = FrontLineFeedListFragment.newInstance(type, hotelId, hotelName, hotelUUid, selectedPostId, fullBack);
        if (binding.frontLineFragmentHolder.getVisibility() == View.VISIBLE) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.front_line_fragment_holder, fragment);
            transaction.addToBackStack(FragmentTags.FrontLinePageFeedFragment.getFragmentName());
            transaction.commit();
        } else {
            loadFrontLineFragment(fragment, FragmentTags.FrontLinePageFeedFragment.getFragmentName());
        }
    }

    /**
     * Reopens the feed list with no hotel or selected post, passing type 2 and fullBack 1
     * unchanged to the fragment.
     */
    public void onFrontLineBackClick() {
        loadFeedListPage(2, null, null, null, null, 1);
    }


    /**
     * Every front-line page enters through here or the feed path. The back stack name given is
     * what onFrontLineToggle(false) later pops by.
     */
    public void loadFrontLineFragment(Fragment fragment, String name) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.front_line_fragment_holder, fragment, null)
                .setReorderingAllowed(true)
                .addToBackStack(name)
                .commit();
        onFrontLineToggle(true);
    }

    /**
     * Hides the container directly, without the slide or popping its back stack as
     * onFrontLineToggle(false) would, so its fragments stay stacked.
     */
    public void loadActivityPageFromFrontLine() {
        onActivityClick();
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
    }

    /**
     * Opens the comment page with type 1. It does not call onFrontLineToggle, so the page appears
     * only if the container is already visible. It reuses the hotel list back stack name.
     */
    public void loadFrontPostDetail(String postId) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.FrontLinePageFragment.getFragmentName());
        transaction.commit();
    }

    /**
     * Opens the comment page with type 2 and full hotel context, then reveals the container.
     */
    public void loadFrontPostDetail(String postId, String hotelUUid, String hotelId, String hotelName, String bookingUrl) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 2, hotelUUid, hotelId,
                hotelName, bookingUrl);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.FrontLinePageFragment.getFragmentName());
        transaction.commit();
        onFrontLineToggle(true);
    }

    /**
     * Returns the name cached by setUserDetail, which is null until that has run.
     */
    public String getUserName() {
        return mUserName;
    }


    String mUserName;

    /**
     * Fills the header with the display name, handle and profile picture, then the hotel label.
     * With no feed result it shows the no-hotel text and hides the room number field. Otherwise it
     * shows the hotel name and refreshes room details.
     */
    private void setUserDetail(boolean roomTextRequired) {
        if (TextUtils.isEmpty(profileImageData)) {
            profileImageData = StayTusCacheUtils.getProfileImageUrl();
        }
        mUserName = UserPreferences.getUserName(BaseActivity.this);
        binding.headerLayout.tvUserName.setText(mUserName + " ");
        binding.headerLayout.tvHandlerName.setText("@" + AppUtils.getUserName(BaseActivity.this));
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        requestOptions.placeholder(R.drawable.ic_profile);
        requestOptions.error(R.drawable.ic_profile);
        Log.d("MAS", "setUserDetail2:");
        if (!TextUtils.isEmpty(profileImageData)) {
            Log.d("MAS", "setUserDetail2 profileImageData:" + profileImageData);
            // Glide circle-crops the picture with the default profile icon as placeholder and
            // error image. Both listener methods return false, so Glide still applies its own
            // result to the view after them.
            Glide.with(this).load(profileImageData).apply(requestOptions).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    binding.headerLayout.ivProfileImage.setImageResource(R.drawable.ic_profile);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The circular background is set only on success, drawing a ring behind the
                    // loaded picture.
                    binding.headerLayout.ivProfileImage.setBackgroundResource(R.drawable.circle_profile_bg);
                    return false;
                }
            }).into(binding.headerLayout.ivProfileImage);
        } else {
            // With no URL at all, the default icon is shown and no Glide request is made.
            binding.headerLayout.ivProfileImage.setImageResource(R.drawable.ic_profile);
        }
        Log.d("MAS", "setUserDetail3:");
        if (AppUtils.getFeedResult() == null) {
            label_hotel_name.setText(getString(R.string.no_hotel_connected));
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.GONE);
        } else {
            Log.d("MAS", "setUserDetail4:");
            String hotelName = AppUtils.getHotelName();
            label_hotel_name.setText("" + hotelName);
            Log.d("MAS", "setUserDetail6:" + hotelName);
            updateRoomDetail();
        }
    }

}
