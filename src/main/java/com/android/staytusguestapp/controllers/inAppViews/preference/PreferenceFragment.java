/*
 * Runs a multi-step guest preferences flow: "about me" panels for gender, country, birthday and
 * travel party, then a four-page ViewPager of food, drink, spa and activity likes. The cached
 * Profile and Preferences are loaded once when the view is created, and click handlers and picker
 * callbacks change them in place. The field currentScreenType drives navigation: Next
 * (GoNextView), back (onBackpredded) and page swipes (onPageSelected) all update it, and the
 * open*Screen methods make the matching views visible. Done caches both objects locally, saves the
 * profile to the server, then saves preferences, and opens the success screen once both saves
 * succeed.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.countrypicker.Country;
import com.android.staytusguestapp.customViews.countrypicker.CountryPickerCallbacks;
import com.android.staytusguestapp.customViews.countrypicker.CountryPickerDialog;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.delegates.general.PreferenceChangeListener;
import com.android.staytusguestapp.delegates.network.PreferencesSaveDelegate;
import com.android.staytusguestapp.delegates.network.ProfileSaveDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.ChildType;
import com.android.staytusguestapp.enums.Family;
import com.android.staytusguestapp.enums.Gender;
import com.android.staytusguestapp.enums.PreferenceScreenType;
import com.android.staytusguestapp.enums.PreferenceStatus;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.user.Preferences;
import com.android.staytusguestapp.models.user.Profile;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.google.gson.JsonObject;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the tab stack callbacks as no-ops and acts as the one click listener for every
 * control, so onClick tells buttons apart by identity.
 */
public class PreferenceFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {
    ArrayList<PreferenceScreenType> allRequiredScreens;
    /**
     * The step shown right now. It starts from the fragment argument, and the Next, back,
     * page-swipe and open*Screen paths change it. Back and Next work out the step to show from
     * this value, so it must stay in step with the visible panel.
     */
    public PreferenceScreenType currentScreenType;
    private View inflatedView;
    ImageView iv_back;
    private ViewPager preference_view_pager;
    private ImageView prefernceIcon, male_iv, female_iv;
    private TextView pageTitleTextView, male_text, female_text;
    private RelativeLayout topBarLayout;
    private RelativeLayout contentLayout, gender_male, gender_female;
    private ConstraintLayout aboutMe1Rel, aboutMe2Rel, aboutMe3Rel;
    TextView next_tv, done_tv;
    private View sep;
    private View seperator;
    private RelativeLayout about_process;
    private RelativeLayout location_button, birthday_button, single_button, couple_button, family_button, baby_button, child_button, teen_button;
    private ImageView location_iv, birthday_iv, single_iv, couple_iv, family_iv, baby_iv, child_iv, teen_iv;
    private TextView location_text, birthday_text, single_text, couple_text, family_text, baby_text, child_text, teen_text;
    /**
     * Alpha levels used to mark options: full opacity for the chosen option, 0.3 for the others.
     */
    float selectedAlpha = 1f;
    float unselectedAlpha = 0.3f;
    private BaseActivity hostActivity;
    /**
     * Becomes true once Next has been pressed and false when the flow closes. While it is false,
     * back closes the flow instead of stepping to the previous screen.
     */
    private boolean alreadyHere = false;
    /**
     * Working copies taken from the cache in initUserData. Handlers change them in place, and
     * saveUserInfo writes them back to the cache and sends them to the server.
     */
    private Profile profile;
    private Preferences preferences;
    /**
     * Built in initDatePicker with the stored birthday or the epoch as its start date. Both date
     * callbacks call dismiss on it after they store a date.
     */
    private DatePickerDialog datePickerDialog;
    private PreferenceScreenType firstScreenType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields come from the same serialized argument, so a fragment made without the
        // "preference_Screen_Type" key has no start screen. The cast holds only if the caller
        // stored a PreferenceScreenType under that key.
        this.firstScreenType = (PreferenceScreenType) getArguments().getSerializable("preference_Screen_Type");
        this.currentScreenType = (PreferenceScreenType) getArguments().getSerializable("preference_Screen_Type");
    }

    /**
     * Caches every view reference from inflatedView, so it must run after onCreateView has set
     * that field. Each ImageView/TextView pair belongs to the RelativeLayout button looked up just
     * before it.
     */
    private void findViews() {
        about_process = (RelativeLayout) inflatedView.findViewById(R.id.about_process);
        prefernceIcon = (ImageView) inflatedView.findViewById(R.id.prefernce_icon_);
        seperator = inflatedView.findViewById(R.id.separator_buttons);
        topBarLayout = (RelativeLayout) inflatedView.findViewById(R.id.top_bar_layout);
        pageTitleTextView = (TextView) inflatedView.findViewById(R.id.page_title_text_view);
        contentLayout = (RelativeLayout) inflatedView.findViewById(R.id.content_layout);
        aboutMe1Rel = (ConstraintLayout) inflatedView.findViewById(R.id.about_me1_rel);
        sep = inflatedView.findViewById(R.id.sep);
        aboutMe2Rel = (ConstraintLayout) inflatedView.findViewById(R.id.about_me2_rel);
        aboutMe3Rel = (ConstraintLayout) inflatedView.findViewById(R.id.about_me3_rel);
        next_tv = (TextView) inflatedView.findViewById(R.id.next_tv);
        done_tv = (TextView) inflatedView.findViewById(R.id.done_tv);
        iv_back = (ImageView) inflatedView.findViewById(R.id.iv_back);
        preference_view_pager = (ViewPager) inflatedView.findViewById(R.id.preference_view_pager);

        gender_male = (RelativeLayout) inflatedView.findViewById(R.id.gender_male);
        gender_female = (RelativeLayout) inflatedView.findViewById(R.id.gender_female);
        male_iv = (ImageView) inflatedView.findViewById(R.id.male_iv);
        female_iv = (ImageView) inflatedView.findViewById(R.id.female_iv);

        male_text = (TextView) inflatedView.findViewById(R.id.male_text);
        female_text = (TextView) inflatedView.findViewById(R.id.female_text);

        location_button = (RelativeLayout) inflatedView.findViewById(R.id.location_button);
        location_iv = (ImageView) inflatedView.findViewById(R.id.location_iv);
        location_text = (TextView) inflatedView.findViewById(R.id.location_text);

        birthday_button = (RelativeLayout) inflatedView.findViewById(R.id.birthday_button);
        birthday_iv = (ImageView) inflatedView.findViewById(R.id.birthday_iv);
        birthday_text = (TextView) inflatedView.findViewById(R.id.birthday_text);


        single_button = (RelativeLayout) inflatedView.findViewById(R.id.single_button);
        single_iv = (ImageView) inflatedView.findViewById(R.id.single_iv);
        single_text = (TextView) inflatedView.findViewById(R.id.single_text);

        couple_button = (RelativeLayout) inflatedView.findViewById(R.id.couple_button);
        couple_iv = (ImageView) inflatedView.findViewById(R.id.couple_iv);
        couple_text = (TextView) inflatedView.findViewById(R.id.couple_text);

        family_button = (RelativeLayout) inflatedView.findViewById(R.id.family_button);
        family_iv = (ImageView) inflatedView.findViewById(R.id.family_iv);
        family_text = (TextView) inflatedView.findViewById(R.id.family_text);

        baby_button = (RelativeLayout) inflatedView.findViewById(R.id.baby_button);
        baby_iv = (ImageView) inflatedView.findViewById(R.id.baby_iv);
        baby_text = (TextView) inflatedView.findViewById(R.id.baby_text);

        child_button = (RelativeLayout) inflatedView.findViewById(R.id.child_button);
        child_iv = (ImageView) inflatedView.findViewById(R.id.child_iv);
        child_text = (TextView) inflatedView.findViewById(R.id.child_text);

        teen_button = (RelativeLayout) inflatedView.findViewById(R.id.teen_button);
        teen_iv = (ImageView) inflatedView.findViewById(R.id.teen_iv);
        teen_text = (TextView) inflatedView.findViewById(R.id.teen_text);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here (false); the fragment system attaches it
        // after onCreateView returns.
        inflatedView = inflater.inflate(R.layout.fragment_pager_prefernce, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Views must be found before anything touches them. initUserData must
        // load preferences before setUpViewPager hands them to the adapter. The listeners and the
        // first screen are set up last, once all the state exists.
        findViews();
        // Keeps the pager hidden until openCurrentScreen decides whether a pager page or an "about
        // me" panel is shown.
        preference_view_pager.setVisibility(View.INVISIBLE);
        initUserData();
        setUpViewPager();
        implementListener();
        openCurrentScreen();

    }

    /**
     * Loads the cached profile and preferences and paints the "about me" controls from them.
     * Missing values get defaults that are also written back into the profile, so a later save
     * sends them even if the user never touched those controls.
     */
    private void initUserData() {
        profile = StayTusCacheUtils.getUserProfile();
        if (profile == null) {
            profile = new Profile();
        }

        // Any gender other than female, including null, is treated as male and stored as male.
        if (profile.getGender() == null || profile.getGender() == Gender.male) {
            changeGenderLayout(Gender.male);
            profile.setGender(Gender.male);
        } else {
            changeGenderLayout(Gender.female);
            profile.setGender(Gender.female);
        }

        if (profile.getCountry() == null) {
            changeLocationLayout(false);
        } else {
            // Builds a Locale from the UI language and the stored ISO country code just to get a
            // display name. With the default display locale in English, a stored "FR" shows as
            // "FRANCE".
            Locale loc = new Locale(getActivity().getResources().getConfiguration().locale.getLanguage(), profile.getCountry());
            String country_name = loc.getDisplayCountry().toUpperCase();
            location_text.setText(country_name);
            changeLocationLayout(true);
        }

        // A missing birthday dims the birthday option. Under the US pattern "MMMM dd, yyyy", a
        // birthday of 5 March 1990 shows as "MARCH 05, 1990".
        if (profile.getBirthday() == null) {
            changeBirthdayLayout(false);
        } else {
            SimpleDateFormat formater = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            Calendar birthdayCal = profile.getBirthday();
            String date_after = formater.format(birthdayCal.getTime()).toUpperCase();
            birthday_text.setText(date_after);
        }
        // Runs after the birthday check because the dialog's start date is read from
        // profile.getBirthday().
        initDatePicker();


        // A null travel party defaults to "family" and is stored in the profile before the
        // child-type check below reads it.
        if (profile.getFamily() == null) {
            changeFamilyLayout(Family.family);
            //default
            profile.setFamily(Family.family);
        } else {
            changeFamilyLayout(profile.getFamily());
        }

        // The child type is only applied for a family party. The ChildType overload repaints all
        // six options, so it replaces the alphas just set by the Family overload. A null child
        // type defaults to baby.
        if (profile.getFamily() != null && profile.getFamily() == Family.family) {
            if (profile.getChildType() == null) {
                changeFamilyLayout(ChildType.baby);
                //default
                profile.setChildType(ChildType.baby);
            } else {
                changeFamilyLayout(profile.getChildType());
            }
        }

        // A missing cache entry gives an empty Preferences, so the pager adapter and saveUserInfo
        // never receive null.
        preferences = StayTusCacheUtils.getPreferences();
        if (preferences == null) {
            preferences = new Preferences();
        }

    }


    /**
     * Repaints all six travel-party options for a family with the given child type. Family stays
     * at full alpha, exactly one of baby, child or teen is at full alpha, and single and couple
     * are dimmed.
     */
    private void changeFamilyLayout(ChildType type) {
        switch (type) {
            case baby:
                single_iv.setAlpha(unselectedAlpha);
                single_text.setAlpha(unselectedAlpha);
                couple_iv.setAlpha(unselectedAlpha);
                couple_text.setAlpha(unselectedAlpha);
                family_iv.setAlpha(selectedAlpha);
                family_text.setAlpha(selectedAlpha);
                baby_iv.setAlpha(selectedAlpha);
                baby_text.setAlpha(selectedAlpha);
                child_iv.setAlpha(unselectedAlpha);
                child_text.setAlpha(unselectedAlpha);
                teen_iv.setAlpha(unselectedAlpha);
                teen_text.setAlpha(unselectedAlpha);
                break;
            case child:
                single_iv.setAlpha(unselectedAlpha);
                single_text.setAlpha(unselectedAlpha);
                couple_iv.setAlpha(unselectedAlpha);
                couple_text.setAlpha(unselectedAlpha);
                family_iv.setAlpha(selectedAlpha);
                family_text.setAlpha(selectedAlpha);
                baby_iv.setAlpha(unselectedAlpha);
                baby_text.setAlpha(unselectedAlpha);
                child_iv.setAlpha(selectedAlpha);
                child_text.setAlpha(selectedAlpha);
                teen_iv.setAlpha(unselectedAlpha);
                teen_text.setAlpha(unselectedAlpha);
                break;
            case teen:
                single_iv.setAlpha(unselectedAlpha);
                single_text.setAlpha(unselectedAlpha);
                couple_iv.setAlpha(unselectedAlpha);
                couple_text.setAlpha(unselectedAlpha);
                family_iv.setAlpha(selectedAlpha);
                family_text.setAlpha(selectedAlpha);
                baby_iv.setAlpha(unselectedAlpha);
                baby_text.setAlpha(unselectedAlpha);
                child_iv.setAlpha(unselectedAlpha);
                child_text.setAlpha(unselectedAlpha);
                teen_iv.setAlpha(selectedAlpha);
                teen_text.setAlpha(selectedAlpha);
                break;
        }
    }

    /**
     * Repaints all six travel-party options for the chosen party. In every case the baby option is
     * also drawn at full alpha, and child and teen are dimmed.
     */
    private void changeFamilyLayout(Family type) {
        switch (type) {
            case single:
                single_iv.setAlpha(selectedAlpha);
                single_text.setAlpha(selectedAlpha);
                couple_iv.setAlpha(unselectedAlpha);
                couple_text.setAlpha(unselectedAlpha);
                family_iv.setAlpha(unselectedAlpha);
                family_text.setAlpha(unselectedAlpha);
                baby_iv.setAlpha(selectedAlpha);
                baby_text.setAlpha(selectedAlpha);
                child_iv.setAlpha(unselectedAlpha);
                child_text.setAlpha(unselectedAlpha);
                teen_iv.setAlpha(unselectedAlpha);
                teen_text.setAlpha(unselectedAlpha);
                break;
            case couple:
                single_iv.setAlpha(unselectedAlpha);
                single_text.setAlpha(unselectedAlpha);
                couple_iv.setAlpha(selectedAlpha);
                couple_text.setAlpha(selectedAlpha);
                family_iv.setAlpha(unselectedAlpha);
                family_text.setAlpha(unselectedAlpha);
                baby_iv.setAlpha(selectedAlpha);
                baby_text.setAlpha(selectedAlpha);
                child_iv.setAlpha(unselectedAlpha);
                child_text.setAlpha(unselectedAlpha);
                teen_iv.setAlpha(unselectedAlpha);
                teen_text.setAlpha(unselectedAlpha);
                break;
            case family:
                single_iv.setAlpha(unselectedAlpha);
                single_text.setAlpha(unselectedAlpha);
                couple_iv.setAlpha(unselectedAlpha);
                couple_text.setAlpha(unselectedAlpha);
                family_iv.setAlpha(selectedAlpha);
                family_text.setAlpha(selectedAlpha);
                baby_iv.setAlpha(selectedAlpha);
                baby_text.setAlpha(selectedAlpha);
                child_iv.setAlpha(unselectedAlpha);
                child_text.setAlpha(unselectedAlpha);
                teen_iv.setAlpha(unselectedAlpha);
                teen_text.setAlpha(unselectedAlpha);
                break;
        }
    }

    /**
     * Prepares a platform DatePickerDialog whose start date is the stored birthday or, if there is
     * none, new Date(0), the Unix epoch (1 January 1970 UTC). The dialog is built here but not
     * shown.
     */
    private void initDatePicker() {
        final Calendar newCalendar = Calendar.getInstance();
        if (profile.getBirthday() != null) {
            newCalendar.setTime(profile.getBirthday().getTime());
        } else {
            newCalendar.setTime(new Date(0));
        }

        // hostActivity is the dialog's context, so onAttach must already have stored a
        // BaseActivity. The callback writes into the captured newCalendar, and the profile then
        // holds that same Calendar object.
        datePickerDialog = new DatePickerDialog(hostActivity, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, like Calendar.MONTH, so monthOfYear can be stored
                // without adjustment. The time of day already in newCalendar is kept.
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, monthOfYear);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                profile.setBirthday(newCalendar);
                SimpleDateFormat formater = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                String date_after = formater.format(newCalendar.getTime()).toUpperCase();
                birthday_text.setText(date_after);
                datePickerDialog.dismiss();
                changeBirthdayLayout(true);
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Marks the birthday option as set (full alpha) or unset (dimmed).
     */
    private void changeBirthdayLayout(boolean isEnabled) {
        if (isEnabled) {
            birthday_iv.setAlpha(selectedAlpha);
            birthday_text.setAlpha(selectedAlpha);
        } else {
            birthday_iv.setAlpha(unselectedAlpha);
            birthday_text.setAlpha(unselectedAlpha);
        }
    }

    /**
     * Opens the country picker. On selection the profile stores the country's ISO code, while the
     * label shows the picker's own name for it in upper case.
     */
    private void showCountryPicker() {
        CountryPickerDialog picker = new CountryPickerDialog(getActivity(), new CountryPickerCallbacks() {
            @Override
            public void onCountrySelected(Country country, int flagResId) {
                profile.setCountry(country.getIsoCode());
                location_text.setText(country.getName().toUpperCase());
                changeLocationLayout(true);
            }
        });
        picker.show();
    }

    /**
     * Marks the location option as set (full alpha) or unset (dimmed).
     */
    private void changeLocationLayout(boolean isEnabled) {
        if (isEnabled) {
            location_iv.setAlpha(selectedAlpha);
            location_text.setAlpha(selectedAlpha);
        } else {
            location_iv.setAlpha(unselectedAlpha);
            location_text.setAlpha(unselectedAlpha);
        }
    }

    /**
     * Writes the gender into the profile as well as highlighting it, so a tap both selects the
     * option and records it. Anything other than female highlights male.
     */
    private void changeGenderLayout(Gender type) {
        profile.setGender(type);
        if (type == Gender.female) {
            female_iv.setAlpha(selectedAlpha);
            female_text.setAlpha(selectedAlpha);
            male_iv.setAlpha(unselectedAlpha);
            male_text.setAlpha(unselectedAlpha);

        } else {
            female_iv.setAlpha(unselectedAlpha);
            female_text.setAlpha(unselectedAlpha);
            male_iv.setAlpha(selectedAlpha);
            male_text.setAlpha(selectedAlpha);

        }
    }

    /**
     * Builds the four pager pages in a fixed order: food, drink, spa, activities. That order must
     * match the positions used in onPageSelected and the setCurrentItem indices in the open*Screen
     * methods, or swiping and Next will point at different steps.
     */
    private void setUpViewPager() {
        ArrayList<PreferenceScreenType> types = new ArrayList<>();
        types.add(PreferenceScreenType.PreferenceMyFood);
        types.add(PreferenceScreenType.PreferenceMyDrink);
        types.add(PreferenceScreenType.PreferenceMySPA);
        types.add(PreferenceScreenType.PreferenceMyActivities);
        // The adapter gets the same preferences object that saveUserInfo later sends. The listener
        // updates its liked list each time an item's status changes.
        PreferencesViewPagerAdapter pagerAdapter = new PreferencesViewPagerAdapter(getChildFragmentManager(), types, getActivity(), preferences, new PreferenceChangeListener() {
            @Override
            public void onItemChange(PreferencesInnerItem preferencesInnerItem) {
                // Only the liked list is updated here: a liked status adds the item, and any other
                // status removes it from the liked list.
                if (preferencesInnerItem.getPreferenceStatus() == PreferenceStatus.liked) {
                    preferences.addToLikedList(preferencesInnerItem.getItem());
                } else {
                    preferences.removeFromLikedList(preferencesInnerItem.getItem());
                }
            }
        });
        preference_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentScreenType in step when the user swipes. Only the last page,
                // position 3, swaps the Next button for Done.
                switch (position) {
                    case 0:
                        currentScreenType = PreferenceScreenType.PreferenceMyFood;
                        showNextHideGone();
                        break;
                    case 1:
                        currentScreenType = PreferenceScreenType.PreferenceMyDrink;
                        showNextHideGone();
                        break;
                    case 2:
                        currentScreenType = PreferenceScreenType.PreferenceMySPA;
                        showNextHideGone();
                        break;
                    case 3:
                        currentScreenType = PreferenceScreenType.PreferenceMyActivities;
                        hideNextShowDone();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        preference_view_pager.setAdapter(pagerAdapter);
    }

    /**
     * Registers this fragment on each button and also on each button's icon and label. onClick
     * accepts any of the three views, so a tap anywhere on an option gives the same result.
     */
    private void implementListener() {
        next_tv.setOnClickListener(this);
        done_tv.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        gender_female.setOnClickListener(this);
        gender_male.setOnClickListener(this);
        location_button.setOnClickListener(this);
        birthday_button.setOnClickListener(this);
        single_button.setOnClickListener(this);
        couple_button.setOnClickListener(this);
        family_button.setOnClickListener(this);
        baby_button.setOnClickListener(this);
        child_button.setOnClickListener(this);
        teen_button.setOnClickListener(this);
        female_iv.setOnClickListener(this);
        female_text.setOnClickListener(this);
        male_iv.setOnClickListener(this);
        male_text.setOnClickListener(this);
        location_iv.setOnClickListener(this);
        location_text.setOnClickListener(this);
        birthday_iv.setOnClickListener(this);
        birthday_text.setOnClickListener(this);
        single_iv.setOnClickListener(this);
        single_text.setOnClickListener(this);
        couple_iv.setOnClickListener(this);
        couple_text.setOnClickListener(this);
        family_iv.setOnClickListener(this);
        family_text.setOnClickListener(this);
        baby_iv.setOnClickListener(this);
        baby_text.setOnClickListener(this);
        child_iv.setOnClickListener(this);
        child_text.setOnClickListener(this);
        teen_iv.setOnClickListener(this);
        teen_text.setOnClickListener(this);


        // Hands the root view, this listener and three container ids to the host activity. Clicks
        // that reach onClick from views not matched there fall into its final else branch, which
        // toggles the tabs.
        ArrayList<Integer> toGoInside = new ArrayList<>();
        toGoInside.add(R.id.content_layout);
        toGoInside.add(R.id.preference_rel);
        toGoInside.add(R.id.about_process);
        hostActivity.setOtherOnClickListeners(inflatedView, this, toGoInside);
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity stays null unless the context is a BaseActivity. The date dialog, listener
        // setup, saving and navigation all call it later.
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
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    /**
     * Finds the tapped control by reference equality against the cached views. Option taps only
     * change the profile and highlighting; nothing reaches the server until Done calls
     * saveUserInfo.
     */
    @Override
    public void onClick(View view) {
        if (view == next_tv) {
            GoNextView();
        } else if (view == done_tv) {
            saveUserInfo();
        } else if (view == iv_back) {
            onBackpredded();
        } else if (view == gender_female || view == female_iv || view == female_text) {

            changeGenderLayout(Gender.female);

        } else if (view == gender_male || view == male_iv || view == male_text) {

            changeGenderLayout(Gender.male);

        } else if (view == location_button || view == location_iv || view == location_text) {

            showCountryPicker();

        } else if (view == birthday_button || view == birthday_iv || view == birthday_text) {

            showDialog();

        } else if (view == single_button || view == single_iv || view == single_text) {
            changeWhoImWithTo(Family.single);
        } else if (view == couple_button || view == couple_iv || view == couple_text) {
            changeWhoImWithTo(Family.couple);
        } else if (view == family_button || view == family_iv || view == family_text) {
            openFamilyScreen();
        } else if (view == baby_button || view == baby_iv || view == baby_text) {
            changeWhoImWithTo(ChildType.baby);
        } else if (view == child_button || view == child_iv || view == child_text) {
            changeWhoImWithTo(ChildType.child);
        } else if (view == teen_button || view == teen_iv || view == teen_text) {
            changeWhoImWithTo(ChildType.teen);
        } else {
            // Reached by any registered view that matches none of the branches above.
            hostActivity.toggleTabs();
        }
    }

    /**
     * Shows a wheel date picker that starts on the stored birthday, formatted as yyyy-MM-dd. With
     * no birthday it starts on 1900-01-01, the same as the picker's minimum year. A formatting
     * failure is logged, and the default start date is used.
     */
    private void showDialog() {
        Calendar calendar = Calendar.getInstance();
        String dateToChoose = "1900-01-01";
        if (profile != null && profile.getBirthday() != null) {
            try {
                DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
                Date date = profile.getBirthday().getTime();
                dateToChoose = formater.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The chosen values go into a fresh Calendar as given, keeping the current time of day,
        // and that Calendar replaces the profile's birthday. The wheel spans 1900 through next
        // year: if the current year is 2030, the last year offered is 2031.
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getActivity(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, month);
                newCalendar.set(Calendar.DAY_OF_MONTH, day);
                profile.setBirthday(newCalendar);
                SimpleDateFormat formater = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                String date_after = formater.format(newCalendar.getTime()).toUpperCase();
                birthday_text.setText(date_after);
                datePickerDialog.dismiss();
                changeBirthdayLayout(true);
            }
        }).textConfirm(getString(R.string.confirm)) //text of confirm button
                .textCancel(getString(R.string.cancel)) //text of cancel button
                .btnTextSize(16) // button text size
                .viewTextSize(25) // pick view text size
                .colorCancel(Color.parseColor("#999999")) //color of cancel button
                .colorConfirm(Color.parseColor("#009900"))//color of confirm button
                .minYear(1900) //min year in loop
                .maxYear(calendar.get(Calendar.YEAR) + 1) // max year in loop
                .showDayMonthYear(true) // shows like dd mm yyyy
                .dateChose(dateToChoose) // date chose when init popwindow
                .build();
        pickerPopWin.showPopWin(getActivity());
    }

    /**
     * Records a family party and shows the third "about me" panel with the child-type options.
     * currentScreenType is not changed here, so Next and back act on the value it already holds.
     */
    private void openFamilyScreen() {
        profile.setFamily(Family.family);
        openAboutMeThird();
    }

    /**
     * Highlights the chosen travel party and stores it in the profile.
     */
    private void changeWhoImWithTo(Family whoImWith) {
        changeFamilyLayout(whoImWith);
        profile.setFamily(whoImWith);
    }

    /**
     * Highlights the chosen child type (with family) and stores it. The profile's family field is
     * left as it is.
     */
    private void changeWhoImWithTo(ChildType type) {
        changeFamilyLayout(type);
        profile.setChildType(type);
    }


    /**
     * Saves in two chained server calls: profile first, then preferences only when the profile
     * save succeeds. Both objects are cached locally before any request is sent, so local data is
     * updated even if the server calls fail.
     */
    private void saveUserInfo() {
        StayTusCacheUtils.cacheUserProfile(profile, hostActivity);
        StayTusCacheUtils.cachePreferences(preferences, hostActivity);
        // The loader stays up until some callback of either delegate dismisses it. Every error
        // path below does so, so no failure leaves it showing.
        ScreenUtils.showLoader(hostActivity);
        ProfileSaveDelegate profileSaveDelegate = new ProfileSaveDelegate() {
            @Override
            public void onProfileSaveSuccess(boolean success) {
                // Sends the same preferences object the pager has been changing, with the cached
                // authorization key and UUID.
                ConnectionRetro.preferencesSave(new PreferencesSaveDelegate() {
                    @Override
                    public void onPreferencesSaveConnectionError() {
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onPreferencesSaveParametersError() {
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onSessionExpired() {
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onMaintenance() {
                        // Any exception while showing the maintenance popup is caught and printed
                        // after the loader is dismissed, so a detached fragment does not crash
                        // here.
                        try {
                            ScreenUtils.dismissLoader();
                            MaintenancePopup maintenancePopup = MaintenancePopup.newInstance(getActivity());
                            if (!maintenancePopup.isShowing()) {
                                maintenancePopup.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPreferencesSaveServerResponse(String errorMessage) {
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onPreferencesSaveSuccess(boolean success) {
                        // Only this success path moves the user on, to the success screen. The
                        // other callbacks just hide the loader and leave the user on the current
                        // page.
                        Log.d("MAS", "PreferenceFragment.onPreferencesSaveSuccess");
                        openSuccessScreen();
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onPreferencesSaveFailure(String errorMessage) {
                        Log.d("MAS", "PreferenceFragment.onPreferencesSaveFailure");
                        ScreenUtils.dismissLoader();
                    }
                }, hostActivity, StayTusCacheUtils.getConnectionAuthorizationKey(hostActivity), StayTusCacheUtils.getCachedUUID(), preferences);

                // Queues a tracking record of the profile as a JSON string. This runs right after
                // the preferences request is started, without waiting for its result.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("profile", profile.toJson().toString());
                AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.updateProfile, jsonObject, Calendar.getInstance()), hostActivity);
            }

            @Override
            public void onProfileSaveConnectionError() {
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onProfileSaveParametersError() {
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader();
                    MaintenancePopup maintenancePopup = MaintenancePopup.newInstance(getActivity());
                    if (!maintenancePopup.isShowing()) {
                        maintenancePopup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProfileSaveServerResponse(String errorMessage) {
                ScreenUtils.dismissLoader();
            }


            @Override
            public void onProfileSaveFailure(String errorMessage) {
                ScreenUtils.dismissLoader();
            }
        };
        // Starts the chain. The request carries the profile as it stands now, including any
        // defaults written by initUserData.
        ConnectionRetro.profileSave(profileSaveDelegate, hostActivity, StayTusCacheUtils.getConnectionAuthorizationKey(hostActivity), StayTusCacheUtils.getCachedUUID(), profile);

    }

    /**
     * Advances one step forward. The second and third "about me" panels both lead to food, the
     * activities page leads to the success screen without saving, and Next from the success screen
     * closes the flow. A step with no case here leaves the screen as it is.
     */
    private void GoNextView() {
        // Setting this before switching turns on step-by-step back navigation for the rest of the
        // flow.
        alreadyHere = true;
        switch (currentScreenType) {
            case PreferenceAboutFirst:
                currentScreenType = PreferenceScreenType.PreferenceAboutSecond;
                openAboutMeSecond();
                break;
            case PreferenceAboutSecond:
            case PreferenceAboutThird:
                currentScreenType = PreferenceScreenType.PreferenceMyFood;
                openFoodScreen();
                break;
            case PreferenceMyFood:
                currentScreenType = PreferenceScreenType.PreferenceMyDrink;
                openDrinkScreen();
                break;
            case PreferenceMyDrink:
                currentScreenType = PreferenceScreenType.PreferenceMySPA;
                openSpaScreen();
                break;
            case PreferenceMySPA:
                currentScreenType = PreferenceScreenType.PreferenceMyActivities;
                openActivitiesScreen();
                break;
            case PreferenceMyActivities:
                currentScreenType = PreferenceScreenType.PreferenceSuccess;
                openSuccessScreen();
                break;
            // currentScreenType is reset to food before closing.
            case PreferenceSuccess:
                currentScreenType = PreferenceScreenType.PreferenceMyFood;
                closePreference();
                break;
        }
    }

    /**
     * Shows the step given by the fragment argument on first display. Pager steps also choose
     * between Next and Done, while "about me" steps only swap panels. A type with no case leaves
     * the pager hidden, as set in onViewCreated.
     */
    private void openCurrentScreen() {
        switch (currentScreenType) {
            case PreferenceAboutFirst:
                currentScreenType = PreferenceScreenType.PreferenceAboutFirst;
                openFirstAboutScreen();
                break;
            case PreferenceAboutSecond:
                currentScreenType = PreferenceScreenType.PreferenceAboutSecond;
                openAboutMeSecond();
                break;
            case PreferenceMyFood:
                currentScreenType = PreferenceScreenType.PreferenceMyFood;
                openFoodScreen();
                break;
            case PreferenceMyDrink:
                currentScreenType = PreferenceScreenType.PreferenceMyDrink;
                openDrinkScreen();
                break;
            case PreferenceMySPA:
                currentScreenType = PreferenceScreenType.PreferenceMySPA;
                openSpaScreen();
                break;
            case PreferenceMyActivities:
                currentScreenType = PreferenceScreenType.PreferenceMyActivities;
                openActivitiesScreen();
                break;
            case PreferenceSuccess:
                currentScreenType = PreferenceScreenType.PreferenceSuccess;
                openSuccessScreen();
                break;
        }
    }

    /**
     * Clears the step-back state and asks the host activity to take the user back out of the
     * preference flow.
     */
    private void closePreference() {
        alreadyHere = false;
        hostActivity.openPreferencePagerScreenBack();
    }

    /**
     * Queues a tracking record holding the liked and disliked lists as JSON arrays, then shows the
     * pager layout and asks the host to show its success screen.
     */
    private void openSuccessScreen() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("likedList", preferences.getLikedListAsJsonArray());
        jsonObject.add("dislikedList", preferences.getDislikedListAsJsonArray());
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.updatePreferences, jsonObject, Calendar.getInstance()), hostActivity);
        setViewPagerVisibility(true);
        hostActivity.openSuccessScreen();

    }

    /**
     * The activities page is the last pager page, so it shows Done instead of Next.
     */
    private void openActivitiesScreen() {
        setViewPagerVisibility(true);
        preference_view_pager.setCurrentItem(3);
        hideNextShowDone();
    }

    /**
     * Shows the spa page, position 2, with Next.
     */
    private void openSpaScreen() {
        setViewPagerVisibility(true);
        preference_view_pager.setCurrentItem(2);
        showNextHideGone();

    }

    /**
     * Shows the drink page, position 1, with Next.
     */
    private void openDrinkScreen() {
        setViewPagerVisibility(true);
        preference_view_pager.setCurrentItem(1);
        showNextHideGone();

    }

    /**
     * Shows the food page, position 0, with Next.
     */
    private void openFoodScreen() {
        setViewPagerVisibility(true);
        preference_view_pager.setCurrentItem(0);
        showNextHideGone();
    }


    /**
     * Shows only the second "about me" panel (travel party) under the "here with" title.
     * setViewPagerVisibility(false) does not touch the panels, so each of these methods sets all
     * three itself.
     */
    private void openAboutMeSecond() {
        setViewPagerVisibility(false);
        aboutMe1Rel.setVisibility(View.GONE);
        aboutMe2Rel.setVisibility(View.VISIBLE);
        aboutMe3Rel.setVisibility(View.GONE);
        pageTitleTextView.setText(getString(R.string.am_here_with));
    }

    /**
     * Shows only the third "about me" panel (child types), under the same title as the second.
     */
    private void openAboutMeThird() {
        setViewPagerVisibility(false);
        aboutMe1Rel.setVisibility(View.GONE);
        aboutMe2Rel.setVisibility(View.GONE);
        aboutMe3Rel.setVisibility(View.VISIBLE);
        pageTitleTextView.setText(getString(R.string.am_here_with));
    }

    /**
     * Shows only the first "about me" panel (gender, location, birthday) under the about-me title.
     */
    private void openFirstAboutScreen() {
        setViewPagerVisibility(false);
        aboutMe1Rel.setVisibility(View.VISIBLE);
        aboutMe2Rel.setVisibility(View.GONE);
        aboutMe3Rel.setVisibility(View.GONE);
        pageTitleTextView.setText(getString(R.string.about_me));
    }

    /**
     * Used on the last pager page, so Done (which saves) replaces Next.
     */
    private void hideNextShowDone() {
        done_tv.setVisibility(View.VISIBLE);
        next_tv.setVisibility(View.GONE);
    }

    /**
     * Used on every step except the last pager page: Next is shown and Done is hidden.
     */
    private void showNextHideGone() {
        done_tv.setVisibility(View.GONE);
        next_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Steps back one screen, mirroring GoNextView. Food goes back to the second "about me" panel,
     * and the third panel goes to the first. If Next was never pressed, back closes the flow from
     * any start screen: opened on drink, back closes at once, but after Next to spa, back returns
     * to drink.
     */
    private void onBackpredded() {
        if (alreadyHere) {
            switch (currentScreenType) {

                case PreferenceAboutFirst:
                    closePreference();
                    break;
                case PreferenceAboutSecond:
                case PreferenceAboutThird:
                    currentScreenType = PreferenceScreenType.PreferenceAboutFirst;
                    openFirstAboutScreen();
                    break;
                case PreferenceMyFood:
                    currentScreenType = PreferenceScreenType.PreferenceAboutSecond;
                    openAboutMeSecond();
                    break;
                case PreferenceMyDrink:
                    currentScreenType = PreferenceScreenType.PreferenceMyFood;
                    openFoodScreen();
                    break;
                case PreferenceMySPA:
                    currentScreenType = PreferenceScreenType.PreferenceMyDrink;
                    openDrinkScreen();
                    break;
                case PreferenceMyActivities:
                    currentScreenType = PreferenceScreenType.PreferenceMySPA;
                    openSpaScreen();
                    break;
                case PreferenceSuccess:
                    currentScreenType = PreferenceScreenType.PreferenceMyActivities;
                    openActivitiesScreen();
                    break;
            }
        } else {
            // Closes the flow when Next was never pressed in this fragment.
            closePreference();
        }
    }

    /**
     * Switches between pager mode and "about me" mode. Pager mode hides all three panels along
     * with the icon, title and separator. The other mode only brings back the icon, title and
     * separator, and leaves the panels to the caller.
     */
    public void setViewPagerVisibility(boolean isVisible) {
        if (isVisible) {
            preference_view_pager.setVisibility(View.VISIBLE);
            aboutMe1Rel.setVisibility(View.GONE);
            aboutMe2Rel.setVisibility(View.GONE);
            aboutMe3Rel.setVisibility(View.GONE);
            prefernceIcon.setVisibility(View.GONE);
            pageTitleTextView.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);

        } else {
            preference_view_pager.setVisibility(View.GONE);
            prefernceIcon.setVisibility(View.VISIBLE);
            pageTitleTextView.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);

        }
    }

}
