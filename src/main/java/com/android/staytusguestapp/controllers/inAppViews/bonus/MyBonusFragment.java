/*
 * Shows how far the guest's points for the current stay have progressed toward the next bonus
 * threshold. When the view is created, it finds the views and then reads the cached Points. It
 * picks the next rung of the points ladder and fills a circular progress bar and three labels. It
 * then underlines the link text. A click on that link asks the host activity to open the activity
 * screen, and any other click that the host has wired to this fragment toggles the tabs.
 */
package com.android.staytusguestapp.controllers.inAppViews.bonus;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.others.CircularProgressBar;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.register.PointsLadder;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

public class MyBonusFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    private CircularProgressBar my_bonus_progress_bar;
    private TextView bonus_points_to_get, bonus_view_staytus_activity, my_bonus_points_needed, my_bonus_points_earned;

    /**
     * Assigned in onAttach only when the context is a BaseActivity. onAttach runs before
     * onCreateView, so the host is already set when findViews and onClick use it.
     */
    private BaseActivity hostActivity;
    /**
     * Kept from onCreateView. onViewCreated passes this field, which is the same view that the
     * framework hands it as its view parameter.
     */
    private View inflatedView;


    public MyBonusFragment() {
        // Required empty public constructor
    }

    public static MyBonusFragment newInstance() {
        return new MyBonusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        inflatedView = inflater.inflate(R.layout.fragment_my_bonus, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViews must run first, because bindViews and underlineText both read the fields it
        // assigns.
        findViews(inflatedView);
        bindViews();
        underlineText();
    }

    private void bindViews() {
        // When no points are cached, the else branch shows zero progress and zero in all three
        // labels.
        Points points = StayTusCacheUtils.getPoints();
        if (points != null) {
            int pointsNeeded;
            int pointsInHotel = points.getPointsOfStay();
            PointsLadder pointsLadder = points.getPointsLadder();
            // With ladder rungs 100, 250 and 500 and a stay total of 120, the target is 250.
            pointsNeeded = getPointsNeeded(pointsInHotel, pointsLadder);
            if (pointsNeeded == 0) {
                // Above the top rung: show the top rung as fully reached.
                pointsNeeded = pointsLadder.get_3();
            }
            // The result is a percentage capped at 100. For 120 of 250 it is 120 * 100 / 250 = 48.
            // For 600 points with a top rung of 500 it would be 120, so it is clamped to 100.
            float progress = Math.min(100.0F, pointsInHotel * 100.0F / pointsNeeded);
            my_bonus_progress_bar.setProgressWithAnimation(progress, 1000);
            my_bonus_points_earned.setText(String.format(getString(R.string.points_earned), pointsInHotel));
            my_bonus_points_needed.setText(String.format(getString(R.string.points_needed), pointsNeeded));
            // Math.max keeps the remaining count at zero or above. This matters once the target
            // has fallen back to the top rung and the points earned exceed it, for example 500 -
            // 600 becomes 0.
            bonus_points_to_get.setText(String.format(getString(R.string.on_more_points), Math.max(0, pointsNeeded - pointsInHotel)));
        } else {
            my_bonus_progress_bar.setProgressWithAnimation(0, 1000);
            my_bonus_points_earned.setText(String.format(getString(R.string.points_earned), 0));
            my_bonus_points_needed.setText(String.format(getString(R.string.points_needed), 0));
            bonus_points_to_get.setText(String.format(getString(R.string.on_more_points), 0));
        }

    }

    /**
     * Returns the first rung that the points have not yet reached. Rungs 1 and 2 use a strict
     * less-than test, and rung 3 is inclusive. With rungs 100, 250 and 500, a total of 250 gives
     * 500 and a total of 500 gives 500. A total above rung 3 returns 0, which tells bindViews to
     * fall back to the top rung.
     */
    private int getPointsNeeded(int pointsInHotel, PointsLadder pointsLadder) {
        if (pointsInHotel < pointsLadder.get_1()) {
            return pointsLadder.get_1();
        } else if (pointsInHotel < pointsLadder.get_2()) {
            return pointsLadder.get_2();
        } else if (pointsInHotel <= pointsLadder.get_3()) {
            return pointsLadder.get_3();
        }
        return 0;
    }

    private void findViews(View inflatedView) {
        my_bonus_progress_bar = inflatedView.findViewById(R.id.my_bonus_progress_bar);
        bonus_view_staytus_activity = inflatedView.findViewById(R.id.bonus_view_staytus_activity);
        my_bonus_points_earned = inflatedView.findViewById(R.id.my_bonus_points_earned);
        my_bonus_points_needed = inflatedView.findViewById(R.id.my_bonus_points_needed);
        bonus_points_to_get = inflatedView.findViewById(R.id.bonus_points_to_get);
        bonus_view_staytus_activity.setOnClickListener(this);

        // The host wires this fragment as the click listener for other views in the layout. Those
        // clicks reach the else branch of onClick.
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    private void underlineText() {
        // Copies the layout's current text into a span and underlines the whole string, from index
        // 0 to its length, so the wording stays as the layout defines it.
        SpannableString SpanString = new SpannableString(bonus_view_staytus_activity.getText().toString());
        SpanString.setSpan(new UnderlineSpan(), 0, SpanString.length(), 0);
        bonus_view_staytus_activity.setText(SpanString);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onTabFragmentPresented(@NonNull TabStacker.PresentReason reason) {

    }

    @Override
    public void onTabFragmentDismissed(@NonNull TabStacker.DismissReason reason) {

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
    public void onClick(View v) {
        // Compares by reference, because only the link view should open the activity screen.
        if (v == bonus_view_staytus_activity) {
            openStaytusActivityFragment();
        } else {
            hostActivity.toggleTabs();
        }
    }

    private void openStaytusActivityFragment() {
        hostActivity.openStaytusActivityFragment();
    }
}
