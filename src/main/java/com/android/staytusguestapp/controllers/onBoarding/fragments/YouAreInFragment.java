/*
 * Onboarding screen that explains location use and, on the continue tap, makes sure location is on
 * and permitted. It then validates the user's position against geofencing and starts BaseActivity.
 * A tap goes to implementUserGetITProcess, which either proceeds directly or opens the location
 * settings with request code 1. Returning from settings calls the same next step from
 * onActivityResult. That step waits 100 ms, then asks for permission. When allowed, it looks up
 * the last known location and passes it to onLocationUpdate, which shows a loader, validates the
 * area and enters the app when done. When denied, it enters the app directly. On-screen texts come
 * from StringUtils, looked up by a key name together with a resource id.
 */
package com.android.staytusguestapp.controllers.onBoarding.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.StringUtils;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;

public class YouAreInFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "WelcomeFragment";
    private View rootView, seperator;
    private ImageView locationIcon;
    /**
     * Assigned in onAttach only for an OnBoardingActivity host; used for permissions, location
     * checks and launching the next activity.
     */
    private OnBoardingActivity hostActivity;
    private TextView youAreInTv, youAreInDetails, tvIGetIt;


    private void findViews() {

        seperator = rootView.findViewById(R.id.separator_buttons);

        youAreInTv = rootView.findViewById(R.id.you_are_in_tv);
        youAreInTv.setText(StringUtils.Companion.getString(getActivity(), "findingYourHotel", R.string.findingYourHotel));

        youAreInDetails = rootView.findViewById(R.id.you_are_in_details);
        youAreInDetails.setText(StringUtils.Companion.getString(getActivity(), "staytusUsing", R.string.staytusUsing));

        locationIcon = rootView.findViewById(R.id.location_icon);

        tvIGetIt = rootView.findViewById(R.id.tv_i_get_it);
        // The continue button is the only listener installed here. The fragment's own onClick is
        // empty.
        tvIGetIt.setText(StringUtils.Companion.getString(getActivity(), "continue_text", R.string.continue_text));
        tvIGetIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                implementUserGetITProcess();
            }
        });
    }

    public static YouAreInFragment newInstance() {
        // Arguments are an empty bundle; the screen takes no input parameters.
        Bundle args = new Bundle();
        YouAreInFragment fragment = new YouAreInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts BaseActivity, then finishes the onboarding host so Back does not return to
     * onboarding.
     */
    private void enterApplication() {
        Intent intent = new Intent(hostActivity, BaseActivity.class);
        hostActivity.startActivity(intent);
        // The transition override must follow startActivity immediately to apply to this switch.
        hostActivity.overridePendingTransition(R.anim.right_in, R.anim.default_exit);
        hostActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_you_are_in, container, false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBoardingActivity) {
            hostActivity = (OnBoardingActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        findViews();
        AppUtils.setupUI(rootView, hostActivity);
    }

    // Process user press get it button
    private void implementUserGetITProcess() {
        // With location services already on, the flow skips settings and goes straight to the
        // permission and validation step.
        if (LocationUtils.isLocationEnabled(hostActivity)) {
            getGeoFencingZonesAndTakeActions();
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 1; the result is handled in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    private void showEnableLocationDialog() {
        // Positive button continues the flow as is; negative opens location settings, returning
        // through onActivityResult like the button path.
        InformationPopUpForm form = new InformationPopUpForm(
                getString(R.string.turn_on_location_title),
                getString(R.string.turn_on_location_body),
                getString(R.string.i_understand),
                getString(R.string.settings),
                new InformationPopUpInterface() {
                    @Override
                    public void onPositiveButtonClicked() {
                        getGeoFencingZonesAndTakeActions();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        // open location settings; the result comes back in onActivityResult
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onDismiss() {
                        // do nothing
                    }
                });
        InformationPopup.newInstance(hostActivity, form);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any requestCode and resultCode. Coming back from settings with location still
        // off still continues to the permission step.
        getGeoFencingZonesAndTakeActions();
    }

    @Override
    public void onClick(View view) {

    }

    private void onLocationUpdate(LocationUtils.LatLang latLang) {
        // Without a location, (0, 0) is sent for validation, so the flow still reaches onDone and
        // the app.
        double latitude = 0;
        double longitude = 0;
        if (latLang != null) {
            latitude = latLang.getLatitude();
            longitude = latLang.getLongitude();
        }
        // The loader stays up for the whole validation and is dismissed in onDone just before
        // leaving the screen.
        ScreenUtils.showLoader(getActivity());
        GeoFencingManager.ValidateThisArea(latitude, longitude, getActivity(), new GeoFencingManager.checkingZoneIsDoneInterface() {
            @Override
            public void onDone() {
                ScreenUtils.dismissLoader();
                enterApplication();
            }
        }, "");
    }

    private void getGeoFencingZonesAndTakeActions() {
        // The permission handling is posted to run 100 ms later on the current thread's looper,
        // not run inline.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          PermissionUtils.handleLocationUtils(hostActivity, null, new PermessionResult() {
                                              @Override
                                              public void PermissionAllowed() {
                                                  AppUtils.trackLocationPermission("Always");
                                                  // A null location from the callback and a false
                                                  // return are both mapped to onLocationUpdate(null).
                                                  // Either way, validation and app entry still happen.
                                                  boolean found = LocationUtils.getLastKnownLocation(getActivity(), new LocationUtils.LastKnowLocationHandler() {
                                                      @Override
                                                      public void onSuccess(Location location) {
                                                          if (location != null) {
                                                              LocationUtils.LatLang latLang = new LocationUtils.LatLang();
                                                              latLang.setLatitude(location.getLatitude());
                                                              latLang.setLongitude(location.getLongitude());
                                                              onLocationUpdate(latLang);
                                                          } else {
                                                              onLocationUpdate(null);
                                                          }
                                                      }
                                                  });
                                                  if (!found) {
                                                      onLocationUpdate(null);
                                                  }
                                              }

                                              @Override
                                              public void PermissionDenient() {
                                                  AppUtils.trackLocationPermission("Denied");
                                                  // Denial skips area validation entirely and goes
                                                  // straight into the app.
                                                  enterApplication();
                                              }
                                          });
                                      }
                                  }
                , 100);
    }
}
