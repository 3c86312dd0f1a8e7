/*
 * Drives the guest's arrival flow in the main screen: location checks, a blurred front-door
 * overlay, and the reaction when a hotel is bound. Location callbacks (userOnAt, userOnNear,
 * triggerLocationChanges) lead to enableAtBlurFrontDoor after a short delay. That method shows the
 * overlay over a blurred copy of the hotel background and asks for a room number and a stay
 * length. Its OK button and the room-number popup share mCheckOutTime, mCheckOutHours,
 * mCheckOutDateToSend and isEnableUserAt. They store these in UserPreferences, set the geofence
 * stickiness and start AppUtils.initialSync. Bus events (onHotelBind, onNonParticipatingHotelBind)
 * refresh the feed and tabs, and either close loaders or start a new-hotel check, depending on
 * what is on screen.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.InformationNewPopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.delegates.general.InformationPopupNewInterface;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.HotelBindEvent;
import com.android.staytusguestapp.events.NotParticipatingHotelBindEvent;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.otherModels.InformationNewPopUpForm;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.OnBoardingAppTracking;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.android.staytusguestapp.utils.screensUtils.FrontDoorViewUtil;
import com.flurgle.blurkit.BlurKit;
import com.flurgle.blurkit.BlurLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends MainActivity implements
        HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener ,
        SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate ,CallMenuFragment.CallDelegate
        , HamburgerMenuAdapter.MenuClick , DeepLinkUtlits.DeepLinkHandler , AppUtils.OnInitSynReturned
        , UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler{
    private String mHotelName;
    /**
     * Set to true just before the fine-location permission request, marking that a request from
     * this screen is pending.
     */
    boolean isRequestNeedToBeHandled = false;
    private boolean isNotParticipatingCalled;
    private LinearLayout blurFrontDoorLayout;
    private TextView label_hotel_name;
    private TextView fdGreetingTextView;
    private String mUserFirstName;
    private View fdRoomNoLayout;
    private ImageView front_door_background;
    private TextView fdMessageTextView;
    private EditText fdRoomNoEditText;
    private TextView scanDontHaveText;
    private TextView fdNOCodeTextview;
    private View scanCodeParent;
    private View fd_just_visiting_full, check_in_day_layout;

    private TextInputEditText fdConfirmedDuration , stayDateEdit;
    private TextInputLayout fdConfirmedDurationBox , stayDateBox;
    private LinearLayout confirmationStayBox , checkin_confirmation_stay_box;
    private String enteredRoomName;
    private View checkOutDateBox, stay_type_button_layout;
    private View fd_manual_list_view;

    private TextView fdOkButton;
    int screenHeight;

    private boolean isRoomPageToShow;
    private boolean isRoomNumberEnabled;
    private String mCheckOutDateToSend;
    private TabStacker tabStacker;
    /**
     * Tab to restore when the hotel detail dialog closes; null means no tab is restored and all
     * tabs are deselected.
     */
    private TabId lastSelectedViewId;

    /**
     * Reset to -1 each time the at-hotel front door is prepared, so no stay type is selected at
     * the start.
     */
    int typeOfStayIndex ;
    /**
     * mCheckInTime is compared with -1 in the room-number popup to decide between storing a
     * check-in time and tracking the typed duration. mCheckOutHours is also turned into the
     * geofence stickiness in milliseconds.
     */
    private long mCheckInTime,mCheckOutTime,mCheckOutHours;
    /**
     * Room number to prefill when the front door opens; an empty value clears the field instead.
     */
    private String webRoomEntered="";

    private final TextWatcher fdRoomTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    TextWatcher fdDurationTextWatcher;
    double latitude;
    double longitude;

    @Override
    public void onHotelDetailDialogDismiss() {
        // Only Privileges, TimelyTips, Chat and Settings are reloaded; any other remembered tab
        // leaves the screen unchanged.
        if (lastSelectedViewId == null) {
            deselectAllTabs();
        } else {
            switch (lastSelectedViewId) {
                case Privileges:
                    loadPrivilege();
                    break;
                case TimelyTips:
                    loadWhatsOnChart();
                    break;
                case Chat:
                    onChatTabClick();
                    break;
                case Settings:
                    // Passes false to the settings handler, unlike a direct tab tap may.
                    onSettingTabClick(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestLocationPermission() {
        isRequestNeedToBeHandled = true;
        // Requests only ACCESS_FINE_LOCATION and tags it with the GetLocationGenericPermission
        // request code, so the result can be matched to this request.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                RequestCodes.GetLocationGenericPermission.getRequestCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void userOnAt(String hotelName, boolean isForce) {
        Log.d("MAS", "userOnAT called:");

        // Waits one second before showing the overlay. isNotParticipatingCalled is read when the
        // delay ends, not when the call is posted, so a non-participating bind in that second
        // cancels the at-hotel front door.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isNotParticipatingCalled)
                    return;
                enableCheckInBlurFrontDoor(hotelName, isForce , false);

            }
        },1000);
    }

    public void userOnNear(String hotelName, boolean isForce) {
        Log.d("MAS", "userOnNear called:");

        // Same one-second delay as userOnAt, but with no isNotParticipatingCalled check, and
        // always true for the force argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enableCheckInBlurFrontDoor(hotelName,true , false);
            }
        },1000);

    }
    public void adjustFontScale( Configuration configuration) {
        Log.d("TAG", "fontScale: "+configuration.fontScale);
        // Any font scale other than 1 is pinned back to 1. Example: a system scale of 1.3 becomes
        // 1.0, so scaledDensity equals density and sp sizes render like dp.
        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
            // Density clamping runs only after a font-scale change; when fontScale is already 1
            // this method returns without calling it.
            adjustDisplayScale(getResources().getConfiguration());
        }
    }

    public void adjustDisplayScale(Configuration configuration) {
        if(configuration!=null) {
            Log.d("TAG", "adjustDisplayScale: "+configuration.densityDpi);
            // Densities of 485 dpi and above are all set to 500; for example, 560 becomes 500,
            // while 480 is left as is.
            if(configuration.densityDpi >= 485)
               configuration.densityDpi = 500;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);

        }
    }

    public void triggerLocationChanges(GeoFencingManager.checkingZoneIsDoneInterface checkingZoneIsDoneInterface) {
        Log.d("getLastKnownLocation:" , "point 1") ;
        LocationUtils.getLastKnownLocation(BaseActivity.this, new LocationUtils.LastKnowLocationHandler() {
            @Override
            public void onSuccess(Location location) {
                // With no last known location both coordinates stay 0. Location updates are
                // started, but nearby hotels and zone validation still run at (0, 0) for this
                // call.
                double latitude = 0,longitude = 0;
                if(location!=null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                else {
                    startLocationUpdate();
                }
                //Setting Near By Cached Hotels
                AppUtils.initialNearByHotels(BaseActivity.this,latitude,longitude);
                // Runs the check-in time check on every location result, before the zone
                // validation.
                checkCheckInTimeArrival();
                Log.d("triggerLocationChanges","loaction:"+latitude+":"+longitude);
                // The result of the zone check goes to the caller's interface; an empty string is
                // passed as the last argument.
                GeoFencingManager.ValidateThisArea(latitude , longitude ,BaseActivity.this,checkingZoneIsDoneInterface,"");
            }
        });
    }


    /**
     * blur Related implementation
     */
    private void setBlurView(BlurLayout layout) {
        try {
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The blur is applied one second after the bitmap arrives; a null bitmap leaves the background
     * view untouched and hidden.
     */
    private void blurView(final Bitmap bitmap) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null)
                    return;

                // Blurs with the argument 10 and shows the result in front_door_background, which
                // only becomes visible here.
                Bitmap blurBitmap = BlurKit.getInstance().blur(bitmap, 10);
                front_door_background.setImageBitmap(blurBitmap);
                front_door_background.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    private void setBlurImage() {
        FeedResult feedResult = AppUtils.getFeedResult();
        // Nothing is loaded when there is no feed or no home background URL, so the overlay then
        // has no blurred backdrop.
        if (feedResult != null && !TextUtils.isEmpty(feedResult.getHomeBackgroundUrl())) {
            int screenHeight = getScreenHeight();
            // Falls back to AppUtils' stored height when this screen reports 0.
            if (screenHeight == 0) {
                screenHeight = AppUtils.getScreenHeight();
            }

            int wid = getResources().getDisplayMetrics().widthPixels;
            // Target height is the screen width times the aspect ratio, floored; for example,
            // width 1080 and ratio 1.5 give 1620.
            int height = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(this, screenHeight));
            // Only a positive width and height are used to resize; otherwise the image is loaded
            // at its natural size.
            if (wid > 0 && height > 0) {
                Picasso.get().load(feedResult.getHomeBackgroundUrl()).
                        resize(wid, height).into(new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        blurView(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                Picasso.get().load(feedResult.getHomeBackgroundUrl())
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                blurView(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            }
        }
    }

    private void setBlurView(LinearLayout layout) {
        try {
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a background thread because it reads and rewrites the cached checked-in zone. With
     * no cached zone nothing is written; otherwise overlayShown is set to true and the zone is
     * stored again.
     */
    private class UpdateShownZoneValue extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Zone zone = StayTusCacheUtils.getCheckedInHotelZone(BaseActivity.this);
            if (zone != null) {
                zone.setOverlayShown(true);
                StayTusCacheUtils.cacheCheckedInHotelZone(zone, BaseActivity.this);
            }
            return null;
        }
    }

    @Subscribe
    public void onNonParticipatingHotelBind(NotParticipatingHotelBindEvent event) {
        Log.d("MAS","bindThisZone Selected:not isParticipating loadNotParticipatingHotel called 1");
        loadNotParticipatingHotel( event.getHotel() , false);
    }

    @Subscribe
    public void onHotelBind(HotelBindEvent event) {

        // Order matters here: the feed is reloaded from file before the hotel name and tabs are
        // refreshed and FeedUpdateEvent goes to all subscribers, so they read the new hotel's
        // data.
        AppUtils.updateFeedResultFromFile();
        clearSavedDate();
        updateHotelName(AppUtils.getHotelName());
        Log.d("MAS", "updateTabView: onHotelBind");
        updateTabView();
        MPEventBus.getDefault().postToAll(new FeedUpdateEvent());
        // When a login screen is on top, the zone is only marked as shown and LoginFragment is
        // told of the bind. It returns early, so no loader is dismissed, no new-hotel check starts
        // and clearFeedback is skipped.
        if (tabStacker != null && tabStacker.getCurrentTopFragment() != null &&
                (tabStacker.getCurrentTopFragment() instanceof LoginMethodFragment ||
                        tabStacker.getCurrentTopFragment() instanceof LoginFragment)) {
            new UpdateShownZoneValue().execute();
            if (tabStacker.getCurrentTopFragment() instanceof LoginFragment) {
                ((LoginFragment) tabStacker.getCurrentTopFragment()).onHotelBind();
            }
            return;
        }
        // A visible front door means the guest is already in the arrival flow: the zone is marked
        // as shown and the loader closed. Otherwise NewHotelCheckTask checks the newly bound
        // hotel.
        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
            new UpdateShownZoneValue().execute();
            Log.d("MAS","checkIsHotelBound 1");
            ScreenUtils.dismissLoader(35);
        } else {
            new NewHotelCheckTask().execute();
        }
        clearFeedback();

    }
    /**
     * Popup warning that the room number is empty. OK continues without a room and Cancel only
     * records the click.
     */
    public void showRoomNoRequiredPopup() {
        InformationNewPopup.newInstance(BaseActivity.this,
                new InformationNewPopUpForm(null, getString(R.string.to_unlock_msg), "OK", "CANCEL",
                        new InformationPopupNewInterface() {
                            @Override
                            public void onPositiveButtonClicked(InformationNewPopup.InformationPopUpData data) {
                                String field1 = data.field1;

                                OnBoardingAppTracking.roomNumberAlertOkCLick(BaseActivity.this);
                                // OK drops any entered room name. A set check-in time (not -1) is
                                // stored; otherwise only the typed duration is tracked.
                                enteredRoomName = null;
                                if(mCheckInTime!=-1)
                                    UserPreferences.setCheckInTime(BaseActivity.this,mCheckInTime);
                                else
                                    OnBoardingAppTracking.addLengthOfStayTacking(fdConfirmedDuration.getText().toString(),BaseActivity.this);
                                // Checkout details are saved and synced here only when the
                                // at-hotel front door set isEnableUserAt; in every case the
                                // overlay is then removed.
                                if(isEnableUserAt) {
                                    UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                                    UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                                    // Stickiness is the checkout hours in milliseconds; 24 hours
                                    // gives 86,400,000 ms.
                                    GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                                    saveCheckOutDetail();
                                    AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                                }
                                removeAtScanBlurFrontDoor(null);
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                OnBoardingAppTracking.roomNumberAlertCancelClick(BaseActivity.this);
                            }

                            @Override
                            public void onDismiss() {
                            }
                        }, true,false)).show();
    }

    /**
     * Set to true only by enableAtBlurFrontDoor in this class; the room-number popup uses it to
     * decide whether to save and sync checkout data.
     */
    private boolean isEnableUserAt;
    public void enableAtBlurFrontDoor(String hotelName, boolean isForce) {
        // Flags and the stay-type index are reset and the background blur started before the
        // early-return check, so they change even when the front door is not shown again.
        isEnableUserAt = true;
        isRoomPageToShow = true;
        typeOfStayIndex = -1;
        setBlurImage();
        Hotel activeHotel = AppUtils.getHotel(AppUtils.getHotelId());
        Log.d("MAS", "enableAtBlurFrontDoor:"+(activeHotel == null));
        // If the active hotel cannot be found, the room number is asked for by default.
        if(activeHotel!=null)
            isRoomNumberEnabled = activeHotel.isRoomNumberEnabled();
        else
            isRoomNumberEnabled= true;

        checkin_confirmation_stay_box.setVisibility(View.GONE);
        fdRoomNoEditText.setHint(getString(R.string.room_number_hint));

        fd_manual_list_view.setVisibility(View.GONE);
        check_in_day_layout.setVisibility(View.GONE);
        Log.d("MAS", "setUserDetail 2");

        frontPageBackAction();
        // Unless forced, a front door already shown for this hotel is not shown again; the
        // bound-hotel check runs instead and tabs stay as they are.
        if (!isForce && FrontDoorViewUtil.isAtFrontDoorShown(this, hotelName)) {
            Log.d("MAS","checkIsHotelBound 2");
            checkIsHotelBound();
            return;
        }
        checkin_confirmation_stay_box.setVisibility(View.GONE);
        fdConfirmedDurationBox.setVisibility(View.VISIBLE);
        stay_type_button_layout.setVisibility(View.GONE);
        fd_just_visiting_full.setVisibility(View.VISIBLE);
        disableBlurWelcomeView();
        //Hiding Tabs
        hideTabs(true);
        // Pan mode moves the window up for the keyboard instead of resizing it, so the room-number
        // field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mHotelName = hotelName;
        label_hotel_name.setText(hotelName);
        mUserFirstName = UserPreferences.getFirstName(this);
        fdGreetingTextView.setText(getString(R.string.welcome));
        // The greeting is "welcome" alone, or followed by a space, the first name and "!" when a
        // first name is stored.
        if(!TextUtils.isEmpty(mUserFirstName))
            fdGreetingTextView.append(" "+mUserFirstName+"!");

        // The placeholder text from msg_replace_text is replaced with the hotel name in the stay
        // message.
        String msg = getString(R.string.enjoy_your_stay).replace(getString(R.string.msg_replace_text), hotelName);
        fdMessageTextView.setText(msg);
        scanCodeParent.setVisibility(View.GONE);
        if (isRoomNumberEnabled) {
            fdRoomNoLayout.setVisibility(View.VISIBLE);
        } else {
            fdRoomNoLayout.setVisibility(View.GONE);
        }
        Log.d("MAS", " fdOkButton.setVisibility invisible 3");
        // The OK button starts hidden; code outside this method makes it visible.
        fdOkButton.setVisibility(View.INVISIBLE);
        fdOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MAS", "enableAtBlurFrontDoor mCheckOutDateToSend:"+mCheckOutDateToSend);
                OnBoardingAppTracking.checkOutDateAdded(BaseActivity.this,mCheckOutDateToSend);
                // Checkout date, hours and stickiness are stored on every tap before the
                // room-number branch, so they are saved even when the popup is then cancelled.
                UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                if (isRoomNumberEnabled) {
                    // With a room number the form is validated. With an empty field the popup is
                    // shown, and checkout details are saved and the initial sync started at once,
                    // before the guest answers.
                    if (!TextUtils.isEmpty(fdRoomNoEditText.getText())) {
                        OnBoardingAppTracking.addRoomNumberTracking(BaseActivity.this,fdRoomNoEditText.getText().toString());
                        ValidateForm(fdRoomNoEditText.getText().toString(), false);
                    } else {
                        showRoomNoRequiredPopup();
                        UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                        UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                        saveCheckOutDetail();
                        AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                    }
                } else {
                    UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                    UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                    GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                    saveCheckOutDetail();
                    AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                    removeAtScanBlurFrontDoor(null);
                }
            }
        });
        // The watchers are added each time this method gets this far, so repeated calls can add
        // the same watcher more than once.
        fdRoomNoEditText.addTextChangedListener(fdRoomTextWatcher);
        fdConfirmedDuration.addTextChangedListener(fdDurationTextWatcher);
        Log.d("MAS","webRoomEntered:"+webRoomEntered);
        if(!TextUtils.isEmpty(webRoomEntered))
            fdRoomNoEditText.setText(""+webRoomEntered);
        else
            fdRoomNoEditText.setText("");
        setHotelLogo();
        fdNOCodeTextview.setOnClickListener(this);
        fdNOCodeTextview.setVisibility(View.VISIBLE);
        checkOutDateBox.setOnClickListener(this);
        scanDontHaveText.setVisibility(View.GONE);
        // The overlay becomes visible only after all its fields are set, so stale values from an
        // earlier hotel are not shown.
        setBlurView(blurFrontDoorLayout);
        fdConfirmedDuration.setText("");
        confirmationStayBox.setVisibility(View.VISIBLE);
        stayDateEdit.setEnabled(false);
        stayDateBox.setOnClickListener(this);
        // Starts with no checkout shown and a duration of 0, matching the cleared duration field
        // above.
        showCheckoutView(0,false);
        setDurationText(0);
        fdRoomNoEditText.setVisibility(View.VISIBLE);
        fdNOCodeTextview.setVisibility(View.GONE);
    }
}
