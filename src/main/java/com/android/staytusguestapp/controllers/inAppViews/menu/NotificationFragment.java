/*
 * Shows the app settings page and routes its two taps: back returns to the host's settings screen,
 * and the settings row fires an intent that opens the system details screen for this app. The host
 * is captured in onAttach only when the context is a BaseActivity, and onResume uses it to set the
 * shared header. The binding is created in onCreateView and must exist before onViewCreated
 * attaches listeners to its views. The tab stack callbacks do nothing, so no state is kept for tab
 * switches.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.databinding.FragmentNotificationBinding;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Controller class for the "App settings" page. Notifications and permissions are managed in the
 * system settings, so the page explains them and opens the app's system settings screen.
 */
public class NotificationFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    /**
     * Set in onCreateView; onClick compares the clicked view with its children by identity to
     * choose the action.
     */
    private FragmentNotificationBinding binding;
    private BaseActivity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same copyright line as the About page.
        binding.copyrightText.setText(getString(R.string.staytus_copyright_year) + " 3.10.8");
        binding.ivBack.setOnClickListener(this);
        binding.viewSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            hostActivity.openSettingScreen();
        } else if (view == binding.viewSettings) {
            // The "package" URI built from this app's own package name makes the system open the
            // details page of this app rather than a general list.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host stays null when the attaching context is not a BaseActivity, so the header
        // update is skipped then.
        if (hostActivity != null) {
            // Runs on every return to the front, including coming back from the system settings
            // screen, so the header is set again each time.
            hostActivity.updateHeaderView(false, 23);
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
}
