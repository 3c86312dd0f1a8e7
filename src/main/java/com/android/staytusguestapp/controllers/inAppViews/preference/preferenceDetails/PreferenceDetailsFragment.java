/*
 * Shows one preference category (food, drink, spa or activities) as a vertical list of options
 * inside a TabStacker tab. After Android inflates the layout, onViewCreated looks up the child
 * views, sets the icon and title for screenType, builds that category's option rows and hands them
 * to an adapter along with preferences and preferenceChangeListener. It then registers this
 * fragment as a click listener through the host activity. screenType is the state every step
 * reads; it comes from the constructor or, after recreation, from the saved bundle.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference.preferenceDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferenceDetailRecyclerAdapter;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferencesInnerItem;
import com.android.staytusguestapp.controllers.inAppViews.preference.PrefernceHolder;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.delegates.general.PreferenceChangeListener;
import com.android.staytusguestapp.enums.PreferenceScreenType;
import com.android.staytusguestapp.enums.PreferenceStatus;
import com.android.staytusguestapp.enums.PreferencesItem;
import com.android.staytusguestapp.models.user.Preferences;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;

/**
 * Acts as a Fragment, as a TabStacker tab fragment and as the click listener for views in its own
 * layout.
 */
public class PreferenceDetailsFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {


    /**
     * Set in onAttach only when the context is a BaseActivity. implementListener and onClick use
     * it without a null check, so the host must be a BaseActivity.
     */
    private BaseActivity hostActivity;
    private RelativeLayout topBarLayout;
    private TextView pageTitleTextView;
    private TextView pageDetailsTextView;
    private RecyclerView contentRecycler;
    private AccessiblityTextView nextTv;
    private RelativeLayout aboutProcess;
    private ImageView prefernceIcon;
    private View seperator;
    private View inflatedView;
    private ImageView ivBack;
    private PreferenceScreenType screenType;

    /**
     * Unlike screenType, these two fields are not written to the saved state. A fragment rebuilt
     * through the no-arg constructor therefore passes null for both to the adapter.
     */
    private Preferences preferences;
    private PreferenceChangeListener preferenceChangeListener;

    /**
     * Used when the framework recreates the fragment. screenType is then filled from the bundle in
     * onCreate.
     */
    public PreferenceDetailsFragment() {
    }

    /**
     * These fields are set here; screenType is also restored from the saved state in onCreate. The
     * no-arg constructor leaves them null, and onViewCreated dereferences screenType, so it must be
     * non-null before the view is created.
     */
    public PreferenceDetailsFragment(PreferenceScreenType screenType, Preferences preferences, PreferenceChangeListener preferenceChangeListener) {
        this.preferenceChangeListener = preferenceChangeListener;
        this.preferences = preferences;
        this.screenType = screenType;
    }

    /**
     * Bundle key shared by onSaveInstanceState, which writes screenType, and onCreate, which reads
     * it back.
     */
    private static final String KEY_SCREEN_TYPE = "preference_screen_type";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills screenType only when the constructor left it null and a saved bundle exists, so a
        // value passed to the constructor takes precedence over a saved one.
        if (screenType == null && savedInstanceState != null) {
            screenType = (PreferenceScreenType) savedInstanceState.getSerializable(KEY_SCREEN_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable. If screenType was never set, null is written and the restored
        // fragment stays without a type.
        outState.putSerializable(KEY_SCREEN_TYPE, screenType);
    }

    /**
     * Reads from inflatedView, so it must run after onCreateView has inflated the layout.
     * Otherwise every lookup would dereference null.
     */
    private void findViews() {
        aboutProcess = inflatedView.findViewById(R.id.about_process);
        prefernceIcon = inflatedView.findViewById(R.id.prefernce_icon_);

        seperator = inflatedView.findViewById(R.id.separator_buttons);
        topBarLayout = inflatedView.findViewById(R.id.top_bar_layout);
        pageTitleTextView = inflatedView.findViewById(R.id.page_title_text_view);
        pageDetailsTextView = inflatedView.findViewById(R.id.page_details_text_view);
        contentRecycler = inflatedView.findViewById(R.id.content_recycler);
        nextTv = inflatedView.findViewById(R.id.next_tv);
        ivBack = inflatedView.findViewById(R.id.iv_back);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflatedView = inflater.inflate(R.layout.fragment_prefernce_inner_details, container, false);


        return inflatedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must come first because the next three calls use the fields it assigns.
        // implementListener also relies on hostActivity, which onAttach set earlier in the
        // lifecycle.
        findViews();
        bindScreenDetails();
        setUpRecyclerView();
        implementListener();
    }

    private void bindScreenDetails() {
        // Calling equals on screenType throws if it is null. A type matching none of the four
        // branches keeps the layout's default icon and title.
        if (screenType.equals(PreferenceScreenType.PreferenceMyFood)) {
            prefernceIcon.setImageResource(R.drawable.vector_ic_food);
            pageTitleTextView.setText(getString(R.string.my_food));
        } else if (screenType.equals(PreferenceScreenType.PreferenceMyDrink)) {
            prefernceIcon.setImageResource(R.drawable.vector_ic_drink);
            pageTitleTextView.setText(getString(R.string.my_drink));
        } else if (screenType.equals(PreferenceScreenType.PreferenceMySPA)) {
            prefernceIcon.setImageResource(R.drawable.vector_ic_spa);
            pageTitleTextView.setText(getString(R.string.my_spa));
        } else if (screenType.equals(PreferenceScreenType.PreferenceMyActivities)) {
            prefernceIcon.setImageResource(R.drawable.vector_ic_activities);
            pageTitleTextView.setText(getString(R.string.my_activities));
        }
    }

    private void setUpRecyclerView() {
        // Insertion order is display order, and every row starts as unselected before the adapter
        // sees preferences. The category sets the row count: food 7, drink 6, spa 5, activities 7.
        // For example, PreferenceMyDrink yields six rows with Tea_Coffee first and Cigars_Shisha
        // last. An unmatched type leaves the list empty, and the adapter gets zero rows.
        ArrayList<PreferencesInnerItem> itemArrayList = new ArrayList<>();
        if (screenType.equals(PreferenceScreenType.PreferenceMyFood)) {
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Asian, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.European, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Indian, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Middle_Eastern, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Seafood, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Vegetarian, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Brunches_Buffets, PreferenceStatus.unselected));

        } else if (screenType.equals(PreferenceScreenType.PreferenceMyDrink)) {
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Tea_Coffee, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Beer, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Wine, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Cocktails, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Mocktails, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Cigars_Shisha, PreferenceStatus.unselected));

        } else if (screenType.equals(PreferenceScreenType.PreferenceMySPA)) {

            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Facial_Treatments, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Body_Treatments, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Spa_Rituals, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Manicure_Pedicure, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Products, PreferenceStatus.unselected));

        } else if (screenType.equals(PreferenceScreenType.PreferenceMyActivities)) {
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Fitness_Sport, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Yoga, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Area_Excursions, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Watersports, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Live_Entertainment_Nightlife, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Family, PreferenceStatus.unselected));
            itemArrayList.add(new PreferencesInnerItem(PreferencesItem.Golf, PreferenceStatus.unselected));

        }
        // Uses the host activity as the context; the list is vertical and not reversed, so the
        // first added item appears at the top.
        LinearLayoutManager activitiesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        contentRecycler.setLayoutManager(activitiesLayoutManager);
        // The adapter receives the row list together with the fragment's preferences and change
        // listener. Any change a user makes is reported through that listener rather than back to
        // this fragment.
        PreferenceDetailRecyclerAdapter adapter = new PreferenceDetailRecyclerAdapter(itemArrayList, getActivity(), preferences, preferenceChangeListener);
        contentRecycler.setAdapter(adapter);

        // Clear bound data from holders when they get recycled
        contentRecycler.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                // Only PrefernceHolder instances are reset; holders of any other type pass through
                // untouched.
                if (holder instanceof PrefernceHolder) {
                    ((PrefernceHolder) holder).onBind(null, null, null);
                }
            }
        });

    }

    private void implementListener() {
        // Passes the root view and this fragment to the host. Which views inside the layout get
        // the listener is decided by BaseActivity.setOtherOnClickListeners.
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // If the context is not a BaseActivity, hostActivity stays null and later use of it in
        // onViewCreated would throw.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    /**
     * Nothing is restored from the tab bundle; the screen is rebuilt from screenType alone.
     */
    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        // Returns null and writes nothing into the bundle, so no view or extra state is kept for
        // the tab.
        return null;
    }

    /**
     * No extra work is done when the tab is presented; the view setup happens in onViewCreated.
     */
    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    /**
     * No cleanup is done on dismissal.
     */
    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }


    @Override
    public void onClick(View view) {
        // Every registered view leads here with no check of which view was clicked, so any click
        // toggles the host's tabs.
        hostActivity.toggleTabs();
    }
}
