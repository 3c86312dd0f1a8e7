/*
 * Splash step of onboarding: it decides from the cached account data and authorization key where
 * the user goes next. After the view is created, checkNextSteps waits, either on a fixed delay or
 * on a geofencing fetch behind a location-permission prompt. It then calls checkUserAndGo, which
 * enters the app, relaunches registration, or shows the register fragment. checkUserAndGo sets
 * animationEnded and routes only while the fragment is added and resumed. If it fires while
 * paused, onResume runs it again. Both methods treat an account as complete when the key is
 * non-empty, the account exists, and either the email is confirmed or the new-style email is
 * confirmed with details updated.
 */
package com.android.staytusguestapp.controllers.onBoarding.fragments;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WelcomeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "WelcomeFragment";
    private View rootView;
    private RelativeLayout splashCenterRelative;
    private ImageView splashIcon;
    /**
     * Assigned in onAttach only when the context is an OnBoardingActivity; used for every
     * navigation call below.
     */
    private OnBoardingActivity hostActivity;

    private void findViews() {
        splashCenterRelative = rootView.findViewById(R.id.splash_center_relative);
        splashIcon = rootView.findViewById(R.id.splash_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_welcome, container, false);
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
        // Starts the routing flow as soon as the views exist, with no user input.
        checkNextSteps();
    }

    private void checkNextSteps() {
        // Read here only to pick the waiting strategy. checkUserAndGo reads the cache again before
        // routing.
        RegisterResult userAccountInfo = StayTusCacheUtils.getUserAccountInfo(getActivity());
        String connectionAuthorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(getActivity());
        Log.d("MAS", "checkNextSteps:" + connectionAuthorizationKey);
        Log.d("MAS", "checkNextSteps:" + (userAccountInfo == null));
        if (!(userAccountInfo == null)) {
            Log.d("MAS", "checkNextSteps isEmailConfirmed:" + userAccountInfo.isEmailConfirmed());
            Log.d("MAS", "checkNextSteps isDetailUpdated:" + userAccountInfo.isDetailUpdated() + ":" + new Date(userAccountInfo.getCalledTime()).toString());
        }

        // Example: key "abc", account with isEmailConfirmed false, isEmailConfirmedNew true and
        // isDetailUpdated true passes. With isDetailUpdated false it drops to the 1000 ms branch.
        if (!(connectionAuthorizationKey == null) && connectionAuthorizationKey.length() > 0 && !(userAccountInfo == null) && (userAccountInfo.isEmailConfirmed() || (userAccountInfo.isEmailConfirmedNew() && userAccountInfo.isDetailUpdated()))) {
            GeoFencingLocations cachedGeoFencingLocations = StayTusCacheUtils.getCachedGeoFencingLocations();
            // When zones are already cached, the permission prompt and fetch are skipped. The
            // splash simply stays for 2000 ms before routing.
            if (cachedGeoFencingLocations != null && cachedGeoFencingLocations.getZones() != null && cachedGeoFencingLocations.getZones().size() > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashIcon.clearAnimation();
                        checkUserAndGo();
                    }
                }, 2000);
            } else {
                // With no cached zones, location permission is requested first, and the answer
                // decides how routing is triggered.
                PermissionUtils.handleLocationUtils(hostActivity, null, new PermessionResult() {
                    @Override
                    public void PermissionAllowed() {
                        AppUtils.trackLocationPermission("Always");
                        // With permission granted, routing waits for the fetch's onDone callback
                        // and ignores the areAvailable flag.
                        GeoFencingManager.getGeoFencingZones(hostActivity, 5000, false, new GeoFencingManager.GetGeoFencingDoneCallback() {
                            @Override
                            public void onDone(boolean areAvailable) {
                                splashIcon.clearAnimation();
                                checkUserAndGo();
                            }

                            @Override
                            public void onUserUnAutherized() {
                                Log.d("MAS", "Register called 2 from 3");
                                // An unauthorized response from the fetch sends the user straight
                                // to the registration fragment, bypassing checkUserAndGo.
                                hostActivity.replaceFragments(FragmentTags.RegisterFragment);
                            }
                        }, "");
                    }

                    @Override
                    public void PermissionDenient() {
                        AppUtils.trackLocationPermission("Denied");
                        // With permission denied, the fetch is still started but both callbacks
                        // are empty. Routing instead runs on an independent 2000 ms timer.
                        GeoFencingManager.getGeoFencingZones(hostActivity, 2000, false, new GeoFencingManager.GetGeoFencingDoneCallback() {
                            @Override
                            public void onDone(boolean success) {

                            }

                            @Override
                            public void onUserUnAutherized() {

                            }
                        }, "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                splashIcon.clearAnimation();
                                checkUserAndGo();
                            }
                        }, 2000);
                    }
                });
            }
        } else {
            // No complete account: route after a shorter 1000 ms splash.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashIcon.clearAnimation();
                    checkUserAndGo();
                }
            }, 1000);
        }
    }

    /**
     * Set to true on the first routing attempt. onResume uses it to retry routing that was skipped
     * because the fragment was not resumed at that moment.
     */
    boolean animationEnded = false;

    /**
     * Plays one 400 ms pulse, and its end listener starts the next while count stays below 30.
     * Starting from 0, that is 30 pulses, 30 × 400 = 12000 ms in total.
     */
    private void animateLogo() {
        YoYo.with(Techniques.Pulse)
                .duration(400)
                .interpolate(new AccelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        count++;
                        if (count < 30) {
                            animateLogo();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator, boolean isReverse) {

                    }

                    @Override
                    public void onAnimationStart(Animator animator, boolean isReverse) {

                    }
                })
                .playOn(splashIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries routing on return if checkUserAndGo already fired once, for example while the
        // fragment was paused.
        if (animationEnded) {
            checkUserAndGo();
        }
    }

    /**
     * Shared by all pulses and never reset, so the 30-pulse limit holds across calls of
     * animateLogo.
     */
    private int count = 0;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

    }

    private void checkUserAndGo() {
        // Runs before the lifecycle guard, so it executes even when routing is then skipped.
        checkLocationTrackingService();
        animationEnded = true;
        // Routing only happens while attached and resumed. Otherwise animationEnded being true
        // lets onResume redo it.
        if (isAdded() && isResumed()) {
            RegisterResult userAccountInfo = StayTusCacheUtils.getUserAccountInfo(getActivity());
            // Same completion test as in checkNextSteps, but against values re-read from the cache
            // at routing time.
            if (!(StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()) == null)
                    && StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()).length()
                    > 0 && !(userAccountInfo == null) &&
                    (userAccountInfo.isEmailConfirmed() ||
                            (userAccountInfo.isEmailConfirmedNew() && userAccountInfo.isDetailUpdated()))) {
                hostActivity.enterApplication();
            } else if (!(userAccountInfo == null)) {
                Date date = new Date();
                long secondTime = date.getTime();
                long firstTime = userAccountInfo.getCalledTime();
                long difference = secondTime - firstTime;
                // Drop a stale cached registration older than five minutes
                if (TimeUnit.MILLISECONDS.toMinutes(difference) > 5) {
                    StayTusCacheUtils.clearCacheFiles(getActivity());
                }
                Log.d("MAS", "Register called 1 from 1");
                hostActivity.launchRegister(false);
            } else {
                // No cached account at all: the cache is cleared and the registration fragment is
                // shown in this activity.
                StayTusCacheUtils.clearCacheFiles(getActivity());
                Log.d("MAS", "Register called 2 from 1");
                hostActivity.replaceFragments(FragmentTags.RegisterFragment);
            }
        }
    }

    private void checkLocationTrackingService() {
        // Returns early when the fragment is detached or the host is finishing, so no cache read
        // happens against a dead context.
        if (getActivity() == null || getActivity().isFinishing() || hostActivity == null) {
            return;
        }
        String connectionKey = StayTusCacheUtils.getConnectionAuthorizationKey(hostActivity);
        if (connectionKey != null && connectionKey.length() > 0) {
        }
    }

    /**
     * Scans every running service reported by ActivityManager and matches on the fully qualified
     * class name. Any exception, such as getActivity() being null, is printed and yields false.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) getActivity()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
