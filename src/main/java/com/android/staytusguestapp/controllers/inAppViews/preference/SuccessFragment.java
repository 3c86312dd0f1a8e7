/*
 * Shows the confirmation page after preferences are saved; its OK button sends the host to its
 * settings screen. The binding stays local to onCreateView because the only listener is attached
 * there and no other method reads the view. The host comes from onAttach and is used both by the
 * OK listener and by onResume to set the header.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.databinding.FragmentSuccessBinding;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Confirmation shown after the preferences are saved. OK leaves for the home screen.
 */
public class SuccessFragment extends Fragment implements TabStacker.TabStackInterface {

    private BaseActivity hostActivity;

    public static SuccessFragment newInstance() {
        return new SuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSuccessBinding binding = FragmentSuccessBinding.inflate(inflater, container, false);
        // Checks the host, since onAttach sets it only when the context is a BaseActivity.
        binding.successOk.setOnClickListener(v -> {
            if (hostActivity != null) {
                hostActivity.openSettingScreen();
            }
        });
        return binding.getRoot();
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
        if (hostActivity != null) {
            // Sets the shared header again each time this page comes back to the front.
            hostActivity.updateHeaderView(false, 25);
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
