/*
 * Builds a screen that combines a list of guest service phone numbers with a hamburger menu and
 * navigation rows. onCreate reads an optional directory URL argument and forces the font scale to
 * 1. onViewCreated then wires the back, scan, settings and directory rows to the host activity. It
 * fills the phone list from the cached feed result, or from one default entry built from the
 * feed's single guest service phone, and fills the menu from the cached menu config sorted by list
 * order. Tapping a phone row goes through callUser, which strips dashes and asks for call
 * permission before placing the call. When permission is missing, it shows the number in a toast
 * instead. onAttach throws unless the host implements CallDelegate.
 */
package com.android.staytusguestapp.controllers.inAppViews.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.GuestService;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.appUtils.CallListAdapter;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CallMenuFragment extends Fragment implements TabStacker.TabStackInterface, CallListAdapter.GuestServiceHandler, StartChatListAdapter.StartClickHandler, HamburgerMenuAdapter.MenuClick {


    private TextView callUsTitleText, label_hotel_name, tvCallGuestService;
    private RecyclerView mGuestPhoneNumberList, hamburger_menu_list;
    private BaseActivity hostActivity;

    /**
     * This is the argument key read in onCreate. newInstance stores an empty Bundle, so instances
     * created there leave mDirectoryUrl null.
     */
    private static final String DIRECTORY_URL = "directory_url";

    private String mDirectoryUrl;

    /**
     * Assigned in onAttach, which throws instead when the context does not implement CallDelegate.
     */
    private CallDelegate mListener;
    private String mPhoneNumber;
    private View back_view, call_use_image_view, directory_layout;
    FeedResult feedResult;
    HamburgerMenuAdapter mHamburgerMenuAdapter;
    /**
     * Stays null until onViewCreated fills it. onCallClick indexes into it by row position, so it
     * must be the same list that is handed to CallListAdapter.
     */
    ArrayList<GuestService> guestServices = null;

    public CallMenuFragment() {
        // Required empty public constructor
    }

    public static CallMenuFragment newInstance() {
        CallMenuFragment fragment = new CallMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs only when the font scale differs from 1. In that case it resets the scale to 1,
     * recomputes the metrics, pushes the configuration into the activity's base context resources,
     * and then calls adjustDisplayScale. When the scale is already 1, nothing changes and
     * adjustDisplayScale is not called.
     */
    public void adjustFontScale(Configuration configuration) {
        if (configuration.fontScale != 1.0) {
            configuration.fontScale = (float) 1.0;
            configuration.fontScale = (float) 1.0;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // With fontScale forced to 1, scaledDensity equals density. For example, a density of
            // 3.0 gives a scaledDensity of 3.0, so sp sizes render the same as dp.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getActivity().getBaseContext().getResources().updateConfiguration(configuration, metrics);
            adjustDisplayScale(getResources().getConfiguration());
        }
    }

    public void adjustDisplayScale(Configuration configuration) {
        if (configuration != null) {
            // Densities of 485 and above are set to 500, and lower densities are kept. For
            // example, 480 stays 480 and 560 becomes 500.
            if (configuration.densityDpi >= 485) {
                configuration.densityDpi = 500;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // Traced literally: a densityDpi of 500 and a density of 3.0 give a scaledDensity of
            // 1500.
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDirectoryUrl = getArguments().getString(DIRECTORY_URL);
        }
        // Runs during onCreate, which comes before onCreateView inflates the layout.
        adjustFontScale(getResources().getConfiguration());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        call_use_image_view = view.findViewById(R.id.call_use_view);
        mGuestPhoneNumberList = (RecyclerView) view.findViewById(R.id.call_guest_service_list);
        tvCallGuestService = view.findViewById(R.id.tv_call_guest_service);
        // Starts hidden. enableCallingFeature sets its text but does not change its visibility.
        tvCallGuestService.setVisibility(View.GONE);
        callUsTitleText = (TextView) view.findViewById(R.id.call_us_title);
        // The cached feed may be null, and every later use checks it before reading from it.
        feedResult = AppUtils.getFeedResult();
        label_hotel_name = view.findViewById(R.id.label_hotel_name);
        back_view = view.findViewById(R.id.back_view);
        hamburger_menu_list = view.findViewById(R.id.hamburger_menu_list);

        // A vertical, non-reversed layout for the menu list. The phone list gets its own manager
        // further down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        hamburger_menu_list.setLayoutManager(layoutManager);

        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.onBackPressed();
            }
        });
        view.findViewById(R.id.scan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.openInvitationPage();

            }
        });

        view.findViewById(R.id.settings_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.openSettingScreen();
            }
        });

        directory_layout = view.findViewById(R.id.directory_layout);
        directory_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.onDirectoryClick();
            }
        });

        tvCallGuestService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUser(mPhoneNumber);
            }
        });

        setHotelLogo();
        boolean isGuestServiceExist = isGuestServiceArrayExist();
        // Calling is enabled when the feed has either a guest service phone or a non-empty service
        // list. For example, an empty list with a phone set still enables calling, using the
        // default single-entry list.
        if (feedResult != null && (!TextUtils.isEmpty(feedResult.getGuestServicePhone()) || isGuestServiceExist)) {
            if (isGuestServiceExist) {
                guestServices = feedResult.getGuestServiceList();
            }
            // This covers the phone-only case. A null or empty list is replaced by one entry named
            // "Call Guest Services" that carries the feed's phone.
            if (guestServices == null || guestServices.size() == 0) {
                guestServices = getDefaultList();
            }
            mGuestPhoneNumberList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The fragment is passed as the GuestServiceHandler, so row taps come back to
            // onCallClick with the tapped view.
            mGuestPhoneNumberList.setAdapter(new CallListAdapter(getActivity(), guestServices, this));
            enableCallingFeature();
        } else {
            disableCallingFeature();
            mGuestPhoneNumberList.setVisibility(View.GONE);
        }

        // The menu is built whatever happened to the calling section above.
        setMenuList();

    }

    private void setMenuList() {

        MenuConfig menuConfig = AppUtils.getMenuConfig();
        if (menuConfig != null && menuConfig.getHamburgerMenu() != null) {
            ArrayList<Menu> menuList = menuConfig.getHamburgerMenu();
            try {
                // Sorts the list returned by getHamburgerMenu in place, in ascending listOrder. If
                // sorting throws, the exception is printed and the list is still shown in its
                // current order.
                Collections.sort(menuList, new Comparator<Menu>() {
                    @Override
                    public int compare(Menu menu1, Menu menu2) {
                        // Integer.compare cannot overflow the way subtracting the two orders
                        // could. Collections.sort is stable, so entries with equal orders keep
                        // their relative order.
                        return Integer.compare(menu1.getListOrder(), menu2.getListOrder());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            hamburger_menu_list.setVisibility(View.VISIBLE);
            mHamburgerMenuAdapter = new HamburgerMenuAdapter(menuList, getActivity(), CallMenuFragment.this);
            hamburger_menu_list.setAdapter(mHamburgerMenuAdapter);
        } else {
            hamburger_menu_list.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the feed's single guest service phone in a one-element list, so the adapter can treat
     * both cases the same way.
     */
    private ArrayList<GuestService> getDefaultList() {
        ArrayList<GuestService> guestServiceArrayList = new ArrayList<>();
        GuestService guestService = new GuestService();
        guestService.setNumber(feedResult.getGuestServicePhone());
        guestService.setName("Call Guest Services");
        guestServiceArrayList.add(guestService);
        return guestServiceArrayList;
    }

    /**
     * Hides the label, the title and the call image. The caller also hides the phone list itself.
     */
    private void disableCallingFeature() {
        AppUtils.getHotelName();
        tvCallGuestService.setVisibility(View.GONE);
        callUsTitleText.setVisibility(View.GONE);
        call_use_image_view.setVisibility(View.GONE);
    }

    private void enableCallingFeature() {
        callUsTitleText.setText(getString(R.string.call_us));
        tvCallGuestService.setText(R.string.call_guest_service);
        callUsTitleText.setVisibility(View.VISIBLE);
        call_use_image_view.setVisibility(View.VISIBLE);
    }


    /**
     * Returns true only for a cached feed whose service list is non-null and holds at least one
     * entry.
     */
    private boolean isGuestServiceArrayExist() {
        if (feedResult != null && feedResult.getGuestServiceList() != null && feedResult.getGuestServiceList().size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The CallDelegate check comes first and throws for any host that does not implement it.
        // The BaseActivity cast below is optional.
        if (context instanceof CallDelegate) {
            mListener = (CallDelegate) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * The host activity must implement this interface for onAttach to succeed.
     */
    public interface CallDelegate {
        void doCallAction(String phoneNumber, final BaseActivity.CallHandler callHandler);

        void showInformationPopup(String title, String message, boolean isTablet);

        boolean isCallFeedBackSet();

        void setCallFeedBackSet(boolean setCallFeedBackToTrue);
    }

    @Override
    public void onRestoreTabFragmentInstance(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onSaveTabFragmentInstance(@Nullable Bundle outState) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(@NonNull TabStacker.PresentReason reason) {

    }

    @Override
    public void onTabFragmentDismissed(@NonNull TabStacker.DismissReason reason) {


    }


    private void callUser(final String phone_Number) {
        // Removes every dash, then trims the ends. For example, "12-345-678 " becomes "12345678".
        final String clearPhoneNumber = phone_Number.replaceAll("-", "").trim();

        // The helper reports back through either PermissionAllowed or PermissionDenient. Both
        // callbacks use getActivity, so they expect the fragment to still be attached.
        PermissionUtils.handleCallPermission(((BaseActivity) getActivity()), new PermessionResult() {
            @Override
            public void PermissionAllowed() {
                String uri = "tel:" + clearPhoneNumber;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                // ACTION_CALL needs CALL_PHONE, so the permission is checked again before starting
                // the intent. If it is not granted, the number is shown in a toast instead of
                // being dialled.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Try to call this number: " + clearPhoneNumber.trim(), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void PermissionDenient() {
                Toast.makeText(getActivity(), "Try to call this number: " + clearPhoneNumber.trim(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sets the label only when the hotel name is non-empty and a feed is cached. Otherwise the
     * layout's own text remains.
     */
    private void setHotelLogo() {
        String hotelName = AppUtils.getHotelName();
        if (!TextUtils.isEmpty(hotelName) && AppUtils.getFeedResult() != null) {
            label_hotel_name.setText(hotelName);
        }
    }

    @Override
    public void onCallClick(View v) {
        // The row's layout position indexes guestServices, which is the same list the adapter
        // displays. So position 0 calls the first service's number.
        int selectedViewPosition = mGuestPhoneNumberList.getChildLayoutPosition(v);
        callUser(guestServices.get(selectedViewPosition).getNumber());
    }

    @Override
    public void onStartClick(View v) {
    }

    @Override
    public void onMenuClick(Menu menu) {
        // Forwards to the host only after setMenuList has created the adapter, which happens only
        // when a hamburger menu is configured.
        if (mHamburgerMenuAdapter != null) {
            hostActivity.onMenuClick(menu);
        }
    }

    @Override
    public void onMenuDismissClick() {

    }
}
