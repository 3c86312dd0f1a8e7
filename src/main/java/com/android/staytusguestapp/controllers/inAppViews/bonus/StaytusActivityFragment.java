/*
 * Shows three counters taken from the cached Points: vouchers redeemed, bonuses earned and stays
 * completed. In onViewCreated the views are looked up first and then filled. If a counter cannot
 * be read, that label falls back to zero on its own. The back icon asks the host activity to
 * reopen the bonus progress screen, so the two bonus screens navigate to each other through the
 * host. Any other click that the host wires to this fragment toggles the tabs.
 */
package com.android.staytusguestapp.controllers.inAppViews.bonus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

public class StaytusActivityFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    private View inflatedView;
    private ImageView myBonusBack;
    private TextView privileges_redeemed_text, privileges_earned_text, privileges_completed_text;
    /**
     * Assigned in onAttach only when the context is a BaseActivity. It is used by findViews and
     * onClick.
     */
    private BaseActivity hostActivity;

    public StaytusActivityFragment() {
        // Required empty public constructor
    }

    public static StaytusActivityFragment newInstance() {
        return new StaytusActivityFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflatedView = inflater.inflate(R.layout.fragment_staytus_activity, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: bindViews writes to the TextViews that findViews assigns.
        findViews(inflatedView);
        bindViews();
    }

    private void findViews(View view) {
        myBonusBack = view.findViewById(R.id.my_bonus_back);
        privileges_redeemed_text = view.findViewById(R.id.privileges_redeemed_text);
        privileges_earned_text = view.findViewById(R.id.privileges_earned_text);
        privileges_completed_text = view.findViewById(R.id.privileges_completed_text);

        myBonusBack.setOnClickListener(this);

        // The host also registers this fragment for other views in the layout. Their clicks end in
        // the toggleTabs branch of onClick.
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    private void bindViews() {
        // Each label has its own try block. Any exception while reading one count, including the
        // NullPointerException thrown when points is null, sets only that label to 0 and leaves
        // the others as they were filled.
        Points points = StayTusCacheUtils.getPoints();
        try {
            // The string resource supplies the wording, and String.format inserts the count into
            // it. The catch block below formats the same resource with 0.
            privileges_redeemed_text.setText(String.format(getString(R.string.privileges_redeemed), points.getNumberOfRedeemedVouchers()));
        } catch (Exception e) {
            privileges_redeemed_text.setText(String.format(getString(R.string.privileges_redeemed), 0));
            e.printStackTrace();
        }
        try {
            privileges_earned_text.setText(String.format(getString(R.string.bonus_privileges_earned), points.getNumberOfEarnedBonus()));
        } catch (Exception e) {
            privileges_earned_text.setText(String.format(getString(R.string.bonus_privileges_earned), 0));
            e.printStackTrace();
        }
        try {
            privileges_completed_text.setText(String.format(getString(R.string.number_of_stays_completed), points.getNumberOfStays()));
        } catch (Exception e) {
            privileges_completed_text.setText(String.format(getString(R.string.number_of_stays_completed), 0));
            e.printStackTrace();
        }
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
        // Reference comparison: only the back icon returns to the bonus progress screen.
        if (v == myBonusBack) {
            openMyBonusFragment();
        } else {
            hostActivity.toggleTabs();
        }
    }

    /**
     * Navigation is delegated to the host, which presumably performs the fragment switch, just as
     * MyBonusFragment asks the host to open this screen.
     */
    private void openMyBonusFragment() {
        hostActivity.openMyBonusFragment();
    }
}
