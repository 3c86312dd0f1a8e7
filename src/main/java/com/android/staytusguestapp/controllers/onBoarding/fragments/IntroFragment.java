/*
 * Shows a four-page swipeable intro inside the onboarding activity, with a dot indicator that
 * follows the pager and a button that moves on to registration. onViewCreated first looks up the
 * views, then builds the page list from pairs of string resources and hands it to the pager
 * adapter. The indicator is sized from that same list, so it gets one dot per page. While the
 * fragment is resumed it is registered on the app event bus, so an IntroPageChangedEvent can move
 * the pager to a given page. onAttach stores the host activity, which the button uses to swap
 * fragments.
 */
package com.android.staytusguestapp.controllers.onBoarding.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.controllers.onBoarding.fragments.screensUtils.RegisterViewPagerAdapter;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.events.IntroPageChangedEvent;
import com.android.staytusguestapp.mpEventBus.MPEventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IntroFragment extends Fragment {

    private View rootView;
    private ViewPager pager;
    private TextView mTermsAndPolicyText;
    private OverflowPagerIndicator pageIndicatorView;
    private TextView mLetsGoButton;
    /**
     * Set in onAttach only when the host is an OnBoardingActivity; the button handler calls
     * through it.
     */
    private OnBoardingActivity hostActivity;

    public static IntroFragment newInstance() {

        return new IntroFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Order matters: initViews fills pager and pageIndicatorView, and initPagerData
        // dereferences both.
        initViews();
        initPagerData();
        underlineText();
    }

    private void initViews() {
        pager = rootView.findViewById(R.id.pager);
        mTermsAndPolicyText = rootView.findViewById(R.id.terms_and_condition_text);
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setDotSizeUpdateNotRequired(true);

        mLetsGoButton = rootView.findViewById(R.id.lets_go_button);
        mLetsGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MAS", "Register called 2 from 2");
                // Asks the host activity to replace this screen with the registration fragment.
                hostActivity.replaceFragments(FragmentTags.RegisterFragment);
            }
        });
    }

    private void initPagerData() {
        // Each pair is one page, holding a detail string and an info string. List order is page
        // order, and the four entries give four pages.
        ArrayList<Pair<String, String>> pagerData = new ArrayList<>();
        pagerData.add(new Pair<>(getString(R.string.welcomeDetail1), getString(R.string.welcomeInfo_1)));
        pagerData.add(new Pair<>(getString(R.string.welcomeDetail2), getString(R.string.welcomeInfo_2)));
        pagerData.add(new Pair<>(getString(R.string.welcomeDetail3), getString(R.string.welcomeInfo_3)));
        pagerData.add(new Pair<>(getString(R.string.welcomeDetail4), getString(R.string.welcomeInfo_4)));

        // The child fragment manager is used because the page fragments live inside this fragment,
        // not directly in the activity.
        RegisterViewPagerAdapter pagerAdapter = new RegisterViewPagerAdapter(getChildFragmentManager(), pagerData, getActivity());
        pager.setAdapter(pagerAdapter);
        // Sizing the indicator from pagerData.size() keeps the dot count equal to the page count,
        // four here.
        pageIndicatorView.initIndicators(pagerData.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the settled page index is forwarded. The scroll callbacks are left empty,
                // so the dots change when a page is selected, not during a drag.
                pageIndicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registering in onResume and unregistering in onPause means bus events arrive only
            // while the screen is in the foreground. Any exception from the bus is printed and
            // swallowed instead of being thrown from the lifecycle callback.
            MPEventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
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

    private void underlineText() {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnBoardingActivity) {
            hostActivity = (OnBoardingActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onPageSelected(IntroPageChangedEvent data){
        pager.setCurrentItem(data.getPos(), true);
    }

}
