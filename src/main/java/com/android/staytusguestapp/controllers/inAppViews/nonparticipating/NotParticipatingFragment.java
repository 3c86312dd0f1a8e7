/*
 * Shows a hotel that is not participating, which newInstance passes in as a serialized Hotel
 * argument and onCreate reads back. Once the view exists, init binds the widgets and routes every
 * tappable view to onClick. It hides the booking and call rows when the hotel has no booking URL
 * or no contact number, then fills in the logo, name and greeting. onClick hands each action to
 * the host BaseActivity captured in onAttach, and records a tracking entry before booking or
 * calling. The TabStacker callbacks do nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.nonparticipating;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.Calendar;

public class NotParticipatingFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    /**
     * Bundle key shared by newInstance, which writes the hotel, and onCreate, which reads it back.
     */
    private static final String ARG_HOTEL = "hotel";
    /**
     * Filled in onCreate from the arguments; init, setDetails and onClick all read it, so the
     * fragment has to be built through newInstance.
     */
    private Hotel mHotel;
    /**
     * Set only when the attaching context is a BaseActivity; onClick relies on it for every
     * action.
     */
    private BaseActivity hostActivity;
    private TextView label_hotel_name,tv_welcome_label,tv_welcome_desc_label;
    private ImageView iv_hotel_logo;
    private View book_layout,call_us_layout;



    public NotParticipatingFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the hotel in the arguments Bundle lets it survive the system re-creating the
     * fragment, which the empty constructor alone could not do.
     */
    public static NotParticipatingFragment newInstance(Hotel hotel) {
        NotParticipatingFragment fragment = new NotParticipatingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_HOTEL, hotel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHotel = (Hotel) getArguments().getSerializable(ARG_HOTEL);
            // Writes the whole hotel as JSON to the debug log.
            Log.d("MAS","NotParticipating:"+new Gson().toJson(mHotel));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_not_particiapting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here because the widgets it looks up exist only after onCreateView has
        // inflated the layout.
        init(view);
    }

    void init(View view){
        iv_hotel_logo = view.findViewById(R.id.iv_hotel_logo);
        label_hotel_name = view.findViewById(R.id.label_hotel_name);
        tv_welcome_label = view.findViewById(R.id.tv_welcome_label);
        tv_welcome_desc_label = view.findViewById(R.id.tv_welcome_desc_label);
        book_layout = view.findViewById(R.id.book_layout);
        call_us_layout = view.findViewById(R.id.call_us_layout);
        // label_change and iv_settings register the fragment itself, while the others use method
        // references; both paths reach the same onClick.
        view.findViewById(R.id.label_change).setOnClickListener(this);
        view.findViewById(R.id.connected_hotel_view).setOnClickListener(this::onClick);
        view.findViewById(R.id.label_connected_to).setOnClickListener(this::onClick);
        label_hotel_name.setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_settings).setOnClickListener(this);
        // Background taps also go to onClick, where the parent_layout case does nothing.
        view.findViewById(R.id.parent_layout).setOnClickListener(this::onClick);
        book_layout.setOnClickListener(this::onClick);
        call_us_layout.setOnClickListener(this::onClick);


        // TextUtils.isEmpty treats null and "" alike, so a hotel without a booking URL removes the
        // row from the layout and the booking case in onClick cannot be reached.
        if(TextUtils.isEmpty(mHotel.getBookingUrl()))
            book_layout.setVisibility(View.GONE);
        else
            book_layout.setVisibility(View.VISIBLE);
        // Same rule for the phone row, which keeps the call case unreachable when there is no
        // contact number.
        if(TextUtils.isEmpty(mHotel.getContactNum()))
            call_us_layout.setVisibility(View.GONE);
        else
            call_us_layout.setVisibility(View.VISIBLE);

        setDetails();
    }

    private void setDetails(){
        setHotelLogo();
        String hotel_name = mHotel.getName();
        // A null or empty name falls back to the string resource for having no hotel connected.
        if(TextUtils.isEmpty(hotel_name)){
            label_hotel_name.setText(getString(R.string.no_hotel_connected));
        }else{
            label_hotel_name.setText(hotel_name);
        }
        String user_name = UserPreferences.getUserName(getActivity());
        if(TextUtils.isEmpty(user_name)){
            tv_welcome_label.setText("");
        }else{
            // For a stored user name "Sam" this shows "Hello Sam!"; with no name the label is
            // cleared rather than hidden.
            tv_welcome_label.setText("Hello "+user_name+"!");
        }
        // The hotel name is joined to the description resource with a space, so a hotel named
        // "Harbor Inn" shows "Harbor Inn " followed by that text.
        tv_welcome_desc_label.setText(mHotel.getName() + " " + getString(R.string.not_participated_desc));
    }

    private void setHotelLogo(){
        String imageURL = mHotel.getHotelLogoUrl();
        // INVISIBLE keeps the logo's space in the layout, unlike the GONE used for the action
        // rows.
        if(TextUtils.isEmpty(imageURL)) {
            iv_hotel_logo.setVisibility(View.INVISIBLE);
        }else {
            // Picasso loads the image asynchronously and shows the default hotel logo drawable if
            // the load fails.
            Picasso
                    .get()
                    .load(imageURL)
                    .error(R.drawable.ic_hotel_logo_default)
                    .into(iv_hotel_logo);
            iv_hotel_logo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The TabStacker hooks are left empty because the fragment keeps no tab state of its own.
     */
    @Override
    public void onRestoreTabFragmentInstance(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onSaveTabFragmentInstance(@Nullable Bundle outState) {
        return null;
    }

    @Override
    public void onTabFragmentDismissed(@Nullable TabStacker.DismissReason reason) {

    }

    @Override
    public void onTabFragmentPresented(@Nullable TabStacker.PresentReason reason) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        //Ignore clicks while the slide drawer is shown
        if(hostActivity.isSlideDrawerVisibility())
            return;

        switch (v.getId()){
            // All four hotel-name views share one action: asking the host to change the location.
            case R.id.connected_hotel_view:
            case R.id.label_change:
            case R.id.label_connected_to:
            case R.id.label_hotel_name:
                hostActivity.onChangeLocationClick();
                break;
            case R.id.iv_settings:
                hostActivity.onSettingTabClick(true);
                break;
            case R.id.parent_layout:
                break;
            case R.id.book_layout:
                // The tracking payload holds the hotel identity and booking URL, stamped with the
                // current time, and is queued before the host opens the URL.
                JsonObject obj = new JsonObject();
                obj.addProperty("selectedHotel", mHotel.getIdentity());
                obj.addProperty("booking_url", mHotel.getBookingUrl());
                AppTrackingRecord bookRecord = new AppTrackingRecord(AppTrackingAction.NON_PARTICIPATING_BOOK, obj, Calendar.getInstance());
                AppUtils.addToTrackingList(bookRecord, getContext());
                hostActivity.loadBookingUrl(mHotel.getBookingUrl());
                break;
            case R.id.call_us_layout:
                // The call is tracked before the permission prompt, so the entry is recorded even
                // if the user refuses.
                JsonObject objs = new JsonObject();
                objs.addProperty("selectedHotel", mHotel.getIdentity());
                objs.addProperty("phNumber", mHotel.getContactNum());
                AppTrackingRecord guestRecord = new AppTrackingRecord(AppTrackingAction.NON_PARTICIPATING_CALL, objs, Calendar.getInstance());
                AppUtils.addToTrackingList(guestRecord, getContext());

                // The number is dialled only once the call permission is granted; a denial does
                // nothing.
                PermissionUtils.handleCallPermission(hostActivity, new PermessionResult() {
                    @Override
                    public void PermissionAllowed() {
                        AppUtils.doCallAction(mHotel.getContactNum(), null, getActivity());
                    }

                    @Override
                    public void PermissionDenient() {

                    }
                });

                break;
            default:break;
        }
    }
}
