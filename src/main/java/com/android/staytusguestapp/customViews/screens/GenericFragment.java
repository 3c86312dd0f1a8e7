/*
 * Shows one of two full-screen messages chosen by a FragmentTags value: a prompt to turn on
 * location, or a notice that no hotel was found. The tag arrives through the arguments bundle and
 * is read back in onCreate. onViewCreated then looks up the views, and setUpScreen fills them for
 * that tag, so views are only touched after the layout exists. For the location prompt, the button
 * either opens the system location settings or, when location is already on, asks the host
 * activity for permission. The settings result is checked in onActivityResult, which leaves the
 * screen once location is enabled.
 */
package com.android.staytusguestapp.customViews.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.delegates.ui.LocationSettingChangedListener;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * The class implements View.OnClickListener and TabStacker.TabStackInterface, but its own onClick
 * and tab callbacks below are empty. Clicks are handled by the anonymous listeners set in
 * findViews and setUpLocationFragment.
 */
public class GenericFragment extends Fragment implements View.OnClickListener, TabStacker.TabStackInterface {
    private static final String TAG = GenericFragment.class.getSimpleName();
    private View backButton;
    private AccessiblityTextView title;
    private FragmentTags fragmentTag;
    private AccessiblityTextView firstDetailsTextView;
    private AccessiblityTextView secondTitleLayout;
    private AccessiblityTextView buttonTextView;
    private ImageView firstImageView;
    /**
     * Set in onAttach only when the context is an OnBoardingActivity or a BaseActivity. For any
     * other host it stays null, which onActivityResult checks before use.
     */
    private Activity hostActivity;
    private View rootView;
    private LocationSettingChangedListener locationSettingChangedListener;
    /**
     * Non-null only when the attached activity implements ILocationPermissionRequestListener;
     * otherwise the location button skips the permission request.
     */
    private ILocationPermissionRequestListener mLocationRequestListener;
    private ImageView genericImageView;

    /**
     * Implemented by a host activity that can ask for location permission; the fragment picks it
     * up in onAttach.
     */
    public interface ILocationPermissionRequestListener {
        void requestLocationPermission();
    }

    public GenericFragment() {
    }

    /**
     * Only this constructor sets fragmentTag and the listener. The tag is also put in the arguments
     * bundle, so a fragment the system recreates keeps it; the listener is not, and stays null
     * for an instance built through the no-arg constructor or newInstance.
     */
    public GenericFragment(FragmentTags fragmentTag, LocationSettingChangedListener locationSettingChangedListener) {
        this.fragmentTag = fragmentTag;
        this.locationSettingChangedListener = locationSettingChangedListener;
        Bundle args = new Bundle();
        args.putSerializable("fragmentTag", fragmentTag);
        setArguments(args);
    }

    /**
     * Leaves the arguments bundle empty, so onCreate reads a null tag and setUpScreen fills
     * nothing, leaving the layout's default contents.
     */
    public static GenericFragment newInstance() {
        Bundle args = new Bundle();
        GenericFragment fragment = new GenericFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires rootView to be set, so it runs only from onViewCreated. The fields it fills are the
     * ones setUpScreen writes to.
     */
    private void findViews() {
        backButton = rootView.findViewById(R.id.iv_back);
        genericImageView = rootView.findViewById(R.id.generic_icon);
        title = rootView.findViewById(R.id.title);
        firstDetailsTextView = rootView.findViewById(R.id.firstDetailsTextView);
        firstImageView = rootView.findViewById(R.id.firstImageView);
        secondTitleLayout = rootView.findViewById(R.id.secondTitleLayout);
        buttonTextView = rootView.findViewById(R.id.buttonTextView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click can arrive after the fragment is detached, when getActivity() returns
                // null.
                if (getActivity() == null) return;
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set only by the two-argument constructor. It receives null on every
        // resume, including the resume after coming back from the location settings screen.
        if (locationSettingChangedListener != null) {
            locationSettingChangedListener.onLocationChangedCallBack(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field with the bundle's value so a recreated fragment gets its tag back.
        // When the key is absent, getSerializable yields null.
        if (getArguments() != null)
            fragmentTag = (FragmentTags) getArguments().getSerializable("fragmentTag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic_layouy, container, false);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Both branches store the same context object; any other context type leaves hostActivity
        // null.
        if (activity instanceof OnBoardingActivity) {
            hostActivity = (OnBoardingActivity) activity;
        } else if (activity instanceof BaseActivity) {
            hostActivity = (BaseActivity) activity;
        }
        if (activity instanceof ILocationPermissionRequestListener)
            mLocationRequestListener = (ILocationPermissionRequestListener) activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        findViews();
        // Must follow findViews, because setUpScreen writes into the views that findViews just
        // looked up.
        setUpScreen();
        AppUtils.setupUI(rootView, hostActivity);
    }

    private void setUpScreen() {
        if (fragmentTag != null) {
            // Tags other than these two are ignored, and the layout keeps its defaults.
            switch (fragmentTag) {
                case LocationEnable:
                    setUpLocationFragment();
                    break;
                case HotelNotFound:
                    setHotelNotFoundFragment();
                    break;
            }
        }
    }

    private void setUpLocationFragment() {
        title.setText(getString(R.string.location_service_off));
        firstDetailsTextView.setText(getString(R.string.staytus_is_only_available));
        buttonTextView.setText(getString(R.string.turnOnLocation));
        buttonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with location off, the system settings open with request code 1. With
                // location on and a host that implements the listener, the host is asked for
                // permission instead. With location on and no listener, the click does nothing.
                if (!LocationUtils.isLocationEnabled(hostActivity)) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Calling the fragment's own startActivityForResult routes the result back to
                    // this fragment's onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    if (mLocationRequestListener != null) {
                        mLocationRequestListener.requestLocationPermission();
                    }
                }
            }
        });
    }

    private void setHotelNotFoundFragment() {
        genericImageView.setImageResource(R.drawable.ic_hotel);
        title.setText(getString(R.string.no_hotel_found));
        firstDetailsTextView.setText(getString(R.string.you_do_not_appear));
        // Hides the button entirely, so this screen offers no action beyond the back button.
        buttonTextView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result delivered here leads to the same location
        // check.
        if (hostActivity == null || hostActivity.isFinishing()) return;
        // Leaves this screen only when location is now on. If the user came back without enabling
        // it, the prompt stays.
        if (LocationUtils.isLocationEnabled(hostActivity)) {
            hostActivity.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        // Returning null saves no view for the tab stacker.
        return null;
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }
}
