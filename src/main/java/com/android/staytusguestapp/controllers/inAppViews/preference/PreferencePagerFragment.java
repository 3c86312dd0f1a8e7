/*
 * Menu of five preference categories (profile, food, drink, spa and activities) plus a back
 * button. Each category has a row, an icon and a label, and a tap on any of the three opens the
 * matching PreferenceScreenType through the host BaseActivity. Back opens the settings screen, and
 * any other view sent to onClick toggles the tabs. The views are looked up through the host
 * activity, so onAttach must have stored a BaseActivity before onViewCreated runs. On resume the
 * host's header is updated.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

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

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.enums.PreferenceScreenType;

import fr.arnaudguyon.tabstacker.TabStacker;

public class PreferencePagerFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    /**
     * Each category is a triple of container, icon and label; onClick matches a tap by comparing
     * references against these fields.
     */
    RelativeLayout rv_profile,rv_food,rv_drink,rv_spa,rv_activity;
    ImageView ic_profile,ic_food,ic_drink,ic_spa,ic_activity;
    TextView tv_profile,tv_food,tv_drink,tv_spa,tv_activity;
    private BaseActivity hostActivity;
    private View inflatedView;
    private ImageView iv_back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root is inflated without being attached and kept so implementListener can pass it to
        // the host.
        inflatedView = inflater.inflate(R.layout.fragment_prefernce, container, false);
        return inflatedView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host is checked here because onAttach leaves it null for any host that is not a
        // BaseActivity.
        if(hostActivity!=null){
            hostActivity.updateHeaderView(false, 26);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run first, since implementListener calls setOnClickListener on every
        // field it fills.
        findViews();
        implementListener();
    }

    private void findViews(){
        // Lookups go through the activity's whole view hierarchy rather than inflatedView, so each
        // id must be found there.
        rv_profile = (RelativeLayout) hostActivity.findViewById(R.id.rv_profile);
        rv_food = (RelativeLayout) hostActivity.findViewById(R.id.rv_food);
        rv_drink = (RelativeLayout) hostActivity.findViewById(R.id.rv_drink);
        rv_spa = (RelativeLayout) hostActivity.findViewById(R.id.rv_spa);
        rv_activity = (RelativeLayout) hostActivity.findViewById(R.id.rv_activity);
        ic_profile = (ImageView) hostActivity.findViewById(R.id.ic_profile);
        ic_food = (ImageView) hostActivity.findViewById(R.id.ic_food);
        ic_drink = (ImageView) hostActivity.findViewById(R.id.ic_drink);
        ic_spa = (ImageView) hostActivity.findViewById(R.id.ic_spa);
        ic_activity = (ImageView) hostActivity.findViewById(R.id.ic_activity);
        tv_profile = (TextView) hostActivity.findViewById(R.id.tv_profile);
        tv_food = (TextView) hostActivity.findViewById(R.id.tv_food);
        tv_drink = (TextView) hostActivity.findViewById(R.id.tv_drink);
        tv_spa = (TextView) hostActivity.findViewById(R.id.tv_spa);
        tv_activity = (TextView) hostActivity.findViewById(R.id.tv_activity);
        iv_back = (ImageView) hostActivity.findViewById(R.id.iv_back);
    }

    private void implementListener(){
        rv_profile.setOnClickListener(this);
        rv_food.setOnClickListener(this);
        rv_drink.setOnClickListener(this);
        rv_spa.setOnClickListener(this);
        rv_activity.setOnClickListener(this);
        ic_profile.setOnClickListener(this);
        ic_food.setOnClickListener(this);
        ic_drink.setOnClickListener(this);
        ic_spa.setOnClickListener(this);
        ic_activity.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        tv_food.setOnClickListener(this);
        tv_drink.setOnClickListener(this);
        tv_spa.setOnClickListener(this);
        tv_activity.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The host can register this fragment on further views inside the inflated layout; taps on
        // those fall through to the last branch of onClick.
        hostActivity.setOtherOnClickListeners(inflatedView,this);
    }

    /**
     * The TabStacker hooks are left empty because this menu keeps no state to save or restore.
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
        if (context instanceof BaseActivity){
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Row, icon and label of a category act as one target, so a tap on any of the three opens
        // the same screen.
        if (v == rv_profile || v == ic_profile || v == tv_profile){
            hostActivity.openPreferenceScreen(PreferenceScreenType.PreferenceAboutFirst);
        }
        else if(v == rv_food || v == tv_food || v == ic_food){
            hostActivity.openPreferenceScreen(PreferenceScreenType.PreferenceMyFood);
        }
        else if(v==rv_drink || v == ic_drink || v == tv_drink){
            hostActivity.openPreferenceScreen(PreferenceScreenType.PreferenceMyDrink);
        }
        else if(v==rv_spa || v==ic_spa || v == tv_spa){
            hostActivity.openPreferenceScreen(PreferenceScreenType.PreferenceMySPA);
        }
        else if(v==rv_activity || v== ic_activity || v == tv_activity){
            hostActivity.openPreferenceScreen(PreferenceScreenType.PreferenceMyActivities);
        }else if(v == iv_back){
            // Back goes to the settings screen rather than popping the fragment.
            hostActivity.openSettingScreen();
        }else{
            // Any view not matched above, such as those the host registered through
            // setOtherOnClickListeners, toggles the tabs.
            hostActivity.toggleTabs();
        }
    }
}
