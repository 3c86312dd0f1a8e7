/*
 * Drives the guest home screen, switching between a "no hotel connected" state and a
 * connected-hotel state. The switch depends on whether AppUtils holds a feed result. In the
 * connected state it fills the hotel name, logo, welcome text and background image, and shows or
 * hides the chart area from the menu config. It shows the first announcement from the socket
 * handler singleton, with a count badge and a media preview. Views are bound in onViewCreated
 * before onResume uses them, and the event bus registration is held only between onResume and
 * onPause so ActivityUpdateEvent redraws the page while it is visible. Clicks go to the required
 * ChartDelegate host or to BaseActivity, and touches on the connected-hotel view tell a 5-second
 * hold (manual binding) from a shorter press (change location).
 */
package com.android.staytusguestapp.controllers.inAppViews.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.models.announcement.Announcement;
import com.android.staytusguestapp.models.announcement.AnnouncementList;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flurgle.blurkit.BlurLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ChartCategoryFragment extends Fragment implements View.OnClickListener, TabStacker.TabStackInterface, View.OnTouchListener {

    /**
     * Bound to the Looper of the thread that constructs the fragment; onTouch uses it to schedule
     * and cancel mLongPressed.
     */
    final Handler handler = new Handler();
    Runnable updater;
    /**
     * Set in onAttach only when the context is a BaseActivity; onResume is the only method that
     * checks it for null, so the rest of the class assumes it is set.
     */
    private BaseActivity hostActivity;
    private View mNoHotelConnectedLayoutOff, mNoHotelConnectedLayoutOn;
    private View document_view;
    private View mHotelConnectedLayout;
    private TextView mHotelNameTextView;
    private TextView enableLocationButton;
    private View layout_see_activities;
    private TextView label_hotel_name;
    private View announcement_parent_layout;
    private TextView announcement_tittle;
    private TextView announcement_desc;
    private ImageView image_view_announcement;
    private View layout_announcement_layout;
    private BlurLayout blurLayout;
    private View dummy_catergoty_view;
    private BlurLayout blurAnnouncementLayout;
    private TextView announcement_badge;
    private View media_layout;
    private TextView extra_item_text;
    private ImageView iv_document;
    private ImageView activity_background;
    private String profileImageData;
    private View announcement_text_layout;
    private String requiredTimeZone;
    /**
     * Required host callback: onAttach throws when the context does not implement ChartDelegate,
     * and onDetach clears it.
     */
    private ChartDelegate mActivityListener;
    private ImageView iv_chart_hotel_logo;
    /**
     * Filled by setHotelDetails; it defaults to true when the hotel record cannot be found.
     */
    private boolean isRoomNumberEnabled;
    /**
     * Refreshed only while room numbers are enabled, otherwise it keeps its earlier value; onClick
     * reads it to choose between the input popup and the settings tab.
     */
    private String roomNumber;
    private TextView tv_document;
    private ImageView play_pause;
    /**
     * Time of the last ACTION_DOWN on the connected-hotel view, used in onTouch to measure how
     * long the press lasted.
     */
    private Long then;

    /**
     * URL of the background image currently being loaded
     */
    private String loadingUrl;
    /**
     * Built in initChartCategoryPage around MyGestureListener; it sees events only through
     * onTouchEvent, since onTouch handles the drag layout's touches itself.
     */
    private GestureDetector mDetector;
    private ButtonType mButton1, mButton2;

    /**
     * Card buttons with numeric codes 1 to 4; onButtonClick picks the action by comparing the
     * constant itself, not its number.
     */
    private enum ButtonType {
        privilege(1),
        whatsOn(2),
        chat(3),
        call(4);
        int type;

        ButtonType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public ChartCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new ChartCategoryFragment.
     */

    public static ChartCategoryFragment newInstance() {
        return new ChartCategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Paired with the unregister in onPause, so ActivityUpdateEvent is delivered only
            // while the fragment is resumed; any exception from registering is printed and
            // ignored.
            MPEventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Relies on the views bound in onViewCreated, which runs before onResume.
        initPagerData();
        if (hostActivity != null) {
            hostActivity.updateHeaderView(true, 16);
        }
        // With no socket handler instance, null is passed, and onAnnouncementLoad then hides the
        // announcement section.
        if (SocketUserListUpdateHandler.getInstance() != null) {
            onAnnouncementLoad(SocketUserListUpdateHandler.getInstance().getAnnouncementList());
        } else {
            onAnnouncementLoad(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MPEventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view1, Bundle savedInstanceState) {
        super.onViewCreated(view1, savedInstanceState);
        // All view fields are looked up here, so they must not be used before this point.
        initChartCategoryPage(view1);
    }

    private void initChartCategoryPage(View view) {
        blurLayout = view.findViewById(R.id.blur_layout);
        blurAnnouncementLayout = view.findViewById(R.id.blur_announcement_layout);
        announcement_badge = view.findViewById(R.id.announcement_badge);
        announcement_tittle = view.findViewById(R.id.announcement_tittle);
        announcement_desc = view.findViewById(R.id.announcement_desc);
        image_view_announcement = view.findViewById(R.id.image_view_announcement);
        announcement_parent_layout = view.findViewById(R.id.announcement_parent_layout);
        document_view = view.findViewById(R.id.document_view);
        iv_document = view.findViewById(R.id.iv_document);
        tv_document = view.findViewById(R.id.tv_document);
        play_pause = view.findViewById(R.id.play_pause);
        media_layout = view.findViewById(R.id.media_layout);
        extra_item_text = view.findViewById(R.id.extra_item_text);
        announcement_text_layout = view.findViewById(R.id.announcement_text_layout);
        layout_announcement_layout = view.findViewById(R.id.layout_announcement_layout);
        layout_see_activities = view.findViewById(R.id.layout_see_activities);
        // The method reference sends taps to the same onClick as passing this.
        layout_see_activities.setOnClickListener(ChartCategoryFragment.this::onClick);
        dummy_catergoty_view = view.findViewById(R.id.dummy_catergory_view);
        activity_background = view.findViewById(R.id.activity_background);
        activity_background.setOnClickListener(ChartCategoryFragment.this::onClick);

        View dragLayout = view.findViewById(R.id.connected_hotel_view);
        // The gesture detector gets the activity context; the drag layout's touches go to this
        // fragment's onTouch.
        mDetector = new GestureDetector(getActivity(), new MyGestureListener());
        dragLayout.setOnTouchListener(this);
        View label_connected_to = view.findViewById(R.id.label_connected_to);
        label_connected_to.setOnClickListener(this);
        mNoHotelConnectedLayoutOff = view.findViewById(R.id.no_hotel_connected_layout_location_off);
        mNoHotelConnectedLayoutOn = view.findViewById(R.id.no_hotel_connected_layout_location_on);
        mHotelConnectedLayout = view.findViewById(R.id.hotel_connected_layout);
        mHotelNameTextView = view.findViewById(R.id.tv_welcome_hotel_name);
        enableLocationButton = view.findViewById(R.id.enable_location_button);
        enableLocationButton.setOnClickListener(this);
        label_hotel_name = view.findViewById(R.id.label_hotel_name);
        label_hotel_name.setOnClickListener(this);
        iv_chart_hotel_logo = view.findViewById(R.id.iv_chart_hotel_logo);

        // Every part of the announcement card (blur layer, container, title, description, image,
        // text block) routes to the same case in onClick, which opens the announcement list.
        blurAnnouncementLayout.setOnClickListener(ChartCategoryFragment.this::onClick);
        layout_announcement_layout.setOnClickListener(ChartCategoryFragment.this::onClick);
        announcement_tittle.setOnClickListener(ChartCategoryFragment.this::onClick);
        announcement_desc.setOnClickListener(ChartCategoryFragment.this::onClick);
        image_view_announcement.setOnClickListener(ChartCategoryFragment.this::onClick);
        announcement_text_layout.setOnClickListener(ChartCategoryFragment.this::onClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_chart_category, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other kind of host leaves hostActivity null.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }

        // Attaching to a host that lacks ChartDelegate throws, so only activities implementing it
        // can show this fragment.
        if (context instanceof ChartDelegate) {
            mActivityListener = (ChartDelegate) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivityListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason reason) {

    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle savedInstanceState) {
    }

    /**
     * Returns null, so no view is handed back to TabStacker for this tab.
     */
    @Override
    public View onSaveTabFragmentInstance(Bundle outState) {
        return null;
    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason reason) {

    }

    @Override
    public void onClick(View v) {
        // While the host's slide drawer is visible, every click is ignored.
        if (hostActivity.isSlideDrawerVisibility()) {
            return;
        }
        AnimationSet animationSetRight = new AnimationSet(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);

        switch (v.getId()) {
            case R.id.enable_location_button:
                // The current permission state goes to the host so it can decide how to enable
                // location.
                int locationPermission = PermissionUtils.getLocationPermissionType(getActivity());
                mActivityListener.onEnableLocationClick(locationPermission);
                break;
            case R.id.tv_enter_room_no:
                Log.d("MAS", "Saved roomNumber:" + roomNumber);
                // With no saved room number the host asks for one; otherwise the settings tab
                // opens.
                if(TextUtils.isEmpty(roomNumber)){
                    mActivityListener.showRoomNumberInputPopup();
                }else{
                    mActivityListener.onSettingTabClick(true);
                }
                break;
            // The three profile views share one action and open settings.
            case R.id.iv_profile_image:
            case R.id.tv_user_name:
            case R.id.profile_layout:
                mActivityListener.onSettingTabClick(true);
                break;
            // Both hotel labels open the change-location flow on the host.
            case R.id.label_connected_to:
            case R.id.label_hotel_name:
                hostActivity.onChangeLocationClick();
                break;
            case R.id.layout_see_activities:
                hostActivity.onSeeActivitiesClick();
                break;
            // The announcement cases have no break, so after announcementListLoad runs, execution
            // continues into default, which only logs.
            case R.id.blur_announcement_layout:
            case R.id.layout_announcement_layout:
            case R.id.announcement_tittle:
            case R.id.announcement_desc:
            case R.id.image_view_announcement:
            case R.id.announcement_text_layout:
                mActivityListener.announcementListLoad();
            default:
                Log.d("MAS", "onSeeActivitiesClick onClick default");
        }

    }

    @Subscribe
    public void onActivityUpdate(ActivityUpdateEvent activityUpdateEvent) {
        try {
            Log.d("MAS", "onActivityUpdate:");
            initPagerData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the page from cached app state, with two exits: the no-hotel branch returns early,
     * and the connected branch returns early when the chart is disabled.
     */
    private void initPagerData() {
        Log.d("MAS", "screen height:" + ScreenUtils.getScreenHeightNew(getActivity()));
        String firstName = UserPreferences.getFirstName(getActivity());
        String userName = UserPreferences.getUserName(getActivity());
        try {
            String[] name = userName.split(" ");
            if(name.length>2){
                String name1 = name[0] + " " + name[1] +"\n";
                for(int i =2;i<name.length;i++){
                    name1 = name1 + name[i] + " ";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("MAS", "enableChartButtons chart category initPagerData");
        // A null feed result is treated as no hotel bound: one of the two no-hotel layouts is
        // shown by location state, the connected views are hidden, and the method stops.
        if (AppUtils.getFeedResult() == null) {

            // Location counts as enabled only when device location is on and the permission is
            // granted.
            boolean isLocationEnabled = LocationUtils.isLocationEnabled(getActivity()) && LocationUtils.isLocationPermissionEnabled(getActivity());
            // The host loads its lurkers page in both location states.
            hostActivity.loadLurkersPage();
            if (!isLocationEnabled) {
                mNoHotelConnectedLayoutOff.setVisibility(View.VISIBLE);
                mNoHotelConnectedLayoutOn.setVisibility(View.GONE);
            } else {
                mNoHotelConnectedLayoutOff.setVisibility(View.GONE);
                mNoHotelConnectedLayoutOn.setVisibility(View.VISIBLE);

            }
            layout_see_activities.setVisibility(View.GONE);
            mHotelConnectedLayout.setVisibility(View.GONE);
            return;
        }
        // From here on a feed result exists, so the connected layout is shown and both no-hotel
        // layouts are hidden.
        setHotelDetails();
        setHotelLogo();
        FeedResult feedResult = AppUtils.getFeedResult();
        layout_see_activities.setVisibility(View.VISIBLE);
        mHotelConnectedLayout.setVisibility(View.GONE);
        mHotelConnectedLayout.setVisibility(View.VISIBLE);
        mNoHotelConnectedLayoutOff.setVisibility(View.GONE);
        mNoHotelConnectedLayoutOn.setVisibility(View.GONE);
        // An empty first name leaves the welcome line blank instead of showing "Welcome !".
        if (TextUtils.isEmpty(firstName)) {
            mHotelNameTextView.setText("");
        } else {
            mHotelNameTextView.setText("Welcome " + firstName + "!");
        }
        // The background load is skipped when the same URL is already loading.
        setImage(feedResult);
        MenuConfig menuConfig = AppUtils.getMenuConfig();
        // Only a present config that disables the Gantt chart hides the chart area; a null config
        // shows it. INVISIBLE keeps the blur layout's space in the layout, while the dummy view is
        // removed, and the time zone below is then not updated.
        if (menuConfig != null && !menuConfig.isGanttChartEnabled()) {
            Log.d("MAS", "enableChartButtons visibility GONE,,");
            blurLayout.setVisibility(View.INVISIBLE);
            dummy_catergoty_view.setVisibility(View.GONE);
            return;
        }

        // An empty time zone from AppUtils leaves the previous requiredTimeZone in place.
        if (!TextUtils.isEmpty(AppUtils.getTimeZone())) {
            requiredTimeZone = AppUtils.getTimeZone();
        }
        Log.d("MAS", "enableChartButtons chart category");
        blurLayout.setVisibility(View.VISIBLE);
        dummy_catergoty_view.setVisibility(View.VISIBLE);
    }

    private void setHotelLogo() {
        // The logo URL is looked up by the current hotel name with the flag false.
        String hotelLogo = AppUtils.getHotelLogo(AppUtils.getHotelName(), false);
        if (!TextUtils.isEmpty(hotelLogo)) {
            Picasso.get()
                    .load(hotelLogo)
                    .into(iv_chart_hotel_logo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load hides the logo after the fact, overriding the VISIBLE
                            // set below when the load started.
                            iv_chart_hotel_logo.setVisibility(View.INVISIBLE);
                        }
                    });
            // Set as soon as the asynchronous load starts, so the logo slot shows at once; onError
            // may hide it later.
            iv_chart_hotel_logo.setVisibility(View.VISIBLE);
        } else {
            iv_chart_hotel_logo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts blurring and locks both blur layouts 2000 ms after being called, which happens after
     * each successful background load; any exception is printed and ignored.
     */
    private void blurView() {
        // This local Handler is separate from the field, so the long-press removeCallbacks calls
        // do not cancel this post.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    blurLayout.startBlur();
                    blurLayout.lockView();
                    blurAnnouncementLayout.startBlur();
                    blurAnnouncementLayout.lockView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 2000);
    }

    /**
     * Shows only the first announcement's text and media, with a badge carrying the total count.
     */
    public void onAnnouncementLoad(AnnouncementList announcementList) {
        // A null list, a null inner list or an empty list hides the whole announcement section.
        if (announcementList != null && announcementList.getAnnouncements() != null && announcementList.getAnnouncements().size() > 0) {
            ArrayList<Announcement> announcements = announcementList.getAnnouncements();
            Announcement announcement = announcementList.getAnnouncements().get(0);
            announcement_parent_layout.setVisibility(View.VISIBLE);
            // Empty title or message fields are set to blank text so that text from an earlier
            // announcement is cleared.
            if (!TextUtils.isEmpty(announcement.getTitleText())) {
                announcement_tittle.setText(announcement.getTitleText());
            } else {
                announcement_tittle.setText("");
            }
            if (!TextUtils.isEmpty(announcement.getMessageText())) {
                announcement_desc.setText(announcement.getMessageText());
            } else {
                announcement_desc.setText("");
            }
            setImage(announcement);
            int count = announcements.size();
            if (count != 0) {
                // With three announcements the badge reads "3".
                announcement_badge.setText("" + count);
                announcement_badge.setVisibility(View.VISIBLE);
            } else {
                announcement_badge.setVisibility(View.GONE);
            }
        } else {
            announcement_parent_layout.setVisibility(View.GONE);
        }

    }


    /**
     * Exposes the background image view to callers outside the fragment.
     */
    public View getBackgroundView() {
        return activity_background;
    }

    /**
     * Loads the home background, skipping an empty URL or one equal (ignoring case) to the load in
     * progress; both callbacks clear loadingUrl, so the same URL can load again after a load
     * finishes.
     */
    private void setImage(FeedResult feedResult) {
        if (TextUtils.isEmpty(feedResult.getHomeBackgroundUrl())) return;
        if (loadingUrl != null) {
            if (loadingUrl.equalsIgnoreCase(feedResult.getHomeBackgroundUrl()))
                return;
        }
        loadingUrl = feedResult.getHomeBackgroundUrl();
        // A host that reports height 0 falls back to the height cached in AppUtils.
        int screenHeight = hostActivity.getScreenHeight();
        if (screenHeight == 0) {
            screenHeight = AppUtils.getScreenHeight();
        }
        // Target height is the screen width times the aspect ratio, floored; for example width
        // 1080 and ratio 1.5 give 1620.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        double screenAspectRatio = ScreenUtils.getScreenAspectRatio(hostActivity, screenHeight);
        int height = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * screenAspectRatio);
        Log.d("MAS", "picasso" + screenWidth + ":" + height);

        // Only resizes when both sizes are positive; otherwise the image loads at its own size.
        if (screenWidth > 0 && height > 0) {
            Picasso.get()
                    .load(feedResult.getHomeBackgroundUrl())
                    .resize(screenWidth, height)
                    .into(activity_background, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("MAS", "feedResult.getHomeBackgroundUrl() onSuccess");
                            // Each successful load starts the delayed blur and then frees
                            // loadingUrl.
                            blurView();
                            loadingUrl = null;
                        }

                        @Override
                        public void onError(Exception e) {
                            loadingUrl = null;
                            Log.d("MAS", "feedResult.getHomeBackgroundUrl() :" + e.getMessage());
                        }
                    });
        } else {
            Picasso.get()
                    .load(feedResult.getHomeBackgroundUrl())
                    .into(activity_background, new Callback() {
                        @Override
                        public void onSuccess() {
                            loadingUrl = null;
                            Log.d("MAS", "feedResult.getHomeBackgroundUrl() 2 onSuccess");
                            blurView();
                        }

                        @Override
                        public void onError(Exception e) {
                            loadingUrl = null;
                            Log.d("MAS", "feedResult.getHomeBackgroundUrl()2 :" + e.getMessage());
                        }
                    });
        }


    }

    /**
     * Maps each ButtonType to a host navigation call, with chat opened with an empty argument; a
     * null value matches no branch and does nothing.
     */
    private void onButtonClick(ChartCategoryFragment.ButtonType cardType) {
        if (cardType == ButtonType.privilege) {
            mActivityListener.loadPrivilege();
        } else if (cardType == ButtonType.whatsOn) {
            mActivityListener.loadWhatsOnChart();
        } else if (cardType == ButtonType.chat) {
            mActivityListener.onChatNavigation("");
        } else if (cardType == ButtonType.call) {
            mActivityListener.onCallTabClick();
        }

    }

    /**
     * Sets the hotel label, falling back to the no-hotel string when the name is empty, and loads
     * the room number only when the hotel allows room numbers.
     */
    private void setHotelDetails() {
        String hotelName = AppUtils.getHotelName();
        if (TextUtils.isEmpty(hotelName)) {
            label_hotel_name.setText(getString(R.string.no_hotel_connected));
        } else {
            label_hotel_name.setText(hotelName);
        }
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        if (hotel != null) {
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        } else {
            // With no hotel record for the current id, room numbers are treated as enabled.
            isRoomNumberEnabled = true;
        }
        if (isRoomNumberEnabled) {
            roomNumber = AppUtils.getSavedRoomNo(getActivity());
            Log.d("MAS", "setHotelDetails hours:" + UserPreferences.getCheckOutTime(getActivity()));
        }
    }


    /**
     * Not a Fragment callback; when called it passes the event to the gesture detector and returns
     * whether the detector consumed it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }


    // Holding for 5 seconds opens manual binding; a shorter tap changes location.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press start: the time is recorded and the manual-binding runnable is scheduled for 5000
        // ms later.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            then = System.currentTimeMillis();
            handler.postDelayed(mLongPressed, 5000);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the pending runnable is cancelled; a 1200 ms press opens change location,
            // while a 6000 ms press has already shown manual binding and does nothing more.
            Long press = System.currentTimeMillis() - then;
            handler.removeCallbacks(mLongPressed);
            if (press < 5000) {
                hostActivity.onChangeLocationClick();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture only drops the pending long press, without changing location.
            handler.removeCallbacks(mLongPressed);
        }
        // Consuming every event, ACTION_DOWN included, keeps the later events of the same gesture
        // coming to this listener.
        return true;
    }

    /**
     * Previews only the first media URL: a video gets a thumbnail with a play icon, an image gets
     * just the thumbnail, and anything else gets a document card; further items show as a "+N"
     * label.
     */
    private void setImage(Announcement announcement) {
        ArrayList<String> mediasUrl = announcement.getMediasUrl();
        if (mediasUrl != null && mediasUrl.size() > 0) {
            media_layout.setVisibility(View.VISIBLE);
            String url = mediasUrl.get(0);
            // Glide thumbnails are requested at 100 dp square; at density 3.0 that is 300 by 300
            // px, then center-cropped.
            int width = (int) ScreenUtils.dpToPx(getActivity(),100);
            int height = (int) ScreenUtils.dpToPx(getActivity(),100);
            if (ChatFragmentNewOld.isVideoFile(url)) {
                Glide.with(getActivity())
                        .load(url)
                        .apply(new RequestOptions().override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image_view_announcement);
                play_pause.setVisibility(View.VISIBLE);
                image_view_announcement.setVisibility(View.VISIBLE);
                document_view.setVisibility(View.GONE);
            } else {
                if (ChatFragmentNewOld.isImageFile(url)) {
                    Glide.with(getActivity())
                            .load(url)
                            .apply(new RequestOptions().override(width, height))
                            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image_view_announcement);
                    play_pause.setVisibility(View.GONE);
                    image_view_announcement.setVisibility(View.VISIBLE);
                    document_view.setVisibility(View.GONE);

                } else {
                    play_pause.setVisibility(View.GONE);
                    image_view_announcement.setVisibility(View.GONE);
                    document_view.setVisibility(View.VISIBLE);
                    // Case-sensitive match of ".pdf" anywhere in the URL; other documents show
                    // their file name from AppUtils.
                    if (url.contains(".pdf")) {
                        iv_document.setImageResource(R.drawable.ic_pdf_doc);
                        tv_document.setText("PDF file");
                    } else {
                        iv_document.setImageResource(R.drawable.ic_doc);
                        tv_document.setText("" + AppUtils.getFileName(url));
                    }
                }
            }
            if (mediasUrl.size() > 1) {
                extra_item_text.setVisibility(View.VISIBLE);
                // With four URLs the label reads "+3".
                String text = "+" + (mediasUrl.size() - 1);
                extra_item_text.setText(text);
            } else {
                extra_item_text.setVisibility(View.GONE);
            }
        } else {
            media_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Scheduled by onTouch 5000 ms after a press starts, and removed on release or cancel; if it
     * runs, the host shows manual binding.
     */
    final Runnable mLongPressed = new Runnable() {
        public void run() {
            Log.i("", "Long press!");
            hostActivity.showManualBinding();
        }
    };

    /**
     * Gesture callbacks for mDetector; returning true from onDown lets the detector keep tracking
     * the gesture so tap, long-press, scroll and fling events can follow.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            Log.d("TAG", "onDown: ");
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap, one that is not the start of a double tap, opens change
            // location.
            hostActivity.onChangeLocationClick();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Toast.makeText(getActivity(), "Longffff press", Toast.LENGTH_SHORT).show();
            // A long press shows a toast and then opens manual binding on the host.
            hostActivity.showManualBinding();

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i("TAG", "onDoubleTap: ");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            Log.i("TAG", "onScroll: ");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            Log.d("TAG", "onFling: ");
            return true;
        }
    }

}
