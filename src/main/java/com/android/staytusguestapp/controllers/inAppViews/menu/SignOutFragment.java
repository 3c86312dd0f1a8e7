/*
 * Handles the sign-out page: a toggle flips a reset flag, the sign-out button passes that flag to
 * AppUtils.signOut, and the delete button asks for confirmation before a server delete. The flag
 * lives only in a fragment field, and onViewCreated copies it to the toggle's selected state so
 * the toggle matches it when the view is rebuilt. Deleting shows a loader that either callback
 * dismisses; success then signs out with reset forced on, while failure shows an error popup. Both
 * callbacks check that the host is present and not finishing before using it.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.databinding.FragmentSignOutBinding;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Controller class for signing out. A plain sign-out only drops the hotel binding; with the reset
 * toggle on it also wipes the account from the device. Deleting the account asks first, removes it
 * on the server and then resets.
 */
public class SignOutFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener {

    private FragmentSignOutBinding binding;
    private BaseActivity hostActivity;
    /**
     * Starts false; flipped by the toggle or its surrounding row and read only when sign-out is
     * pressed.
     */
    private boolean isReset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignOutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(this);
        binding.toggle.setOnClickListener(this);
        binding.resetLayout.setOnClickListener(this);
        binding.signOutButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        // The toggle shows the reset choice through its selected state.
        binding.toggle.setSelected(isReset);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            hostActivity.openSettingScreen();
        } else if (view == binding.toggle || view == binding.resetLayout) {
            isReset = !isReset;
            binding.toggle.setSelected(isReset);
        } else if (view == binding.signOutButton) {
            // Passes the current flag, so with reset off only the hotel binding is dropped, unlike
            // the delete path, which passes true.
            AppUtils.signOut(isReset, hostActivity);
        } else if (view == binding.deleteButton) {
            confirmDeleteAccount();
        }
    }

    private void confirmDeleteAccount() {
        // Null title with the confirmation text and delete and cancel labels; only the positive
        // button leads to deleteAccount, while cancel or dismiss leave the account untouched.
        InformationPopup.newInstance(hostActivity, new InformationPopUpForm(null,
                getString(R.string.delete_account_confirmation), getString(R.string.delete), getString(R.string.cancel),
                new InformationPopUpInterface() {
                    @Override
                    public void onPositiveButtonClicked() {
                        deleteAccount();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                }, true));
    }

    /**
     * Any server answer counts as done and resets the app to registration. Only a network failure
     * keeps the account and shows the connection error.
     */
    private void deleteAccount() {
        // Shown before the request and dismissed first in both callbacks, so neither outcome
        // leaves it on screen.
        ScreenUtils.showLoader(hostActivity);
        AppUtils.deleteUser(hostActivity, new AppUtils.DeleteHandler() {
            @Override
            public void onSuccess() {
                ScreenUtils.dismissLoader();
                // The answer can arrive after the page is gone; checking isFinishing keeps the
                // sign-out from running through a host that is shutting down.
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    // True forces the full reset whatever the toggle shows.
                    AppUtils.signOut(true, hostActivity);
                }
            }

            @Override
            public void onFailure() {
                ScreenUtils.dismissLoader();
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    // The account is kept, so the user can try the delete again from the same
                    // page.
                    InformationPopup.newInstance(hostActivity, new InformationPopUpForm(hostActivity.getString(R.string.sorry),
                            hostActivity.getString(R.string.connection_error_try), null, null));
                }
            }
        });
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
            hostActivity.updateHeaderView(false, 22);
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
