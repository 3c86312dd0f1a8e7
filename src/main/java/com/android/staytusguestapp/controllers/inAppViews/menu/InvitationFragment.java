/*
 * Shows an invitation-code entry screen. While the field is empty, the scan-code message and
 * layout are visible and the OK button is hidden; typing any character swaps them. OK passes the
 * typed text to the host activity, and the scan layout asks the host to open the scan-code login.
 * Back, whether the icon or onBackPressed, returns to settings. The host reference is set in
 * onAttach and cleared in onDetach.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.enums.LoginType;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.arnaudguyon.tabstacker.TabStacker;

public class InvitationFragment extends Fragment implements TabStacker.TabStackInterface {

    private ImageView backSettingsButton;
    private TextInputLayout invitation_code_box;
    private TextInputEditText enterCodeText;
    private TextView okButton;
    private BaseActivity hostActivity;
    private View scanMsgText;
    private View scanCodeLayout;
    /**
     * Reads okButton, scanMsgText and scanCodeLayout, so it must be attached only after
     * onViewCreated assigns them. A length of 0 restores the scan option, and any other length
     * shows OK instead.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (s.length() > 0) {
                okButton.setVisibility(View.VISIBLE);
                scanMsgText.setVisibility(View.GONE);
                scanCodeLayout.setVisibility(View.GONE);
            } else {
                okButton.setVisibility(View.GONE);
                scanMsgText.setVisibility(View.VISIBLE);
                scanCodeLayout.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * No arguments are set, since this screen needs none.
     */
    public static InvitationFragment newInstance() {
        return new InvitationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invitation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backSettingsButton = view.findViewById(R.id.iv_back_settings);
        invitation_code_box = view.findViewById(R.id.invitation_code_box);

        enterCodeText = view.findViewById(R.id.enter_code_text);
        okButton = view.findViewById(R.id.tv_ok);
        scanMsgText = view.findViewById(R.id.scan_message_text_view);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field text as typed, with no trimming or emptiness check here; OK is
                // only visible when the field is non-empty.
                hostActivity.onInvitationCodeClick(enterCodeText.getText().toString());
            }
        });
        backSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.openSettingScreen();
            }
        });
        scanCodeLayout = view.findViewById(R.id.scan_code_layout);
        scanCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host for the scan-code login method, with the other arguments set to
                // false, null and false.
                hostActivity.openLoginMethodFragment(LoginType.SCAN_CODE, false, null, false);
            }
        });
        // OK starts hidden to match the empty field, since the watcher only fires on later
        // changes.
        okButton.setVisibility(View.GONE);
        enterCodeText.addTextChangedListener(textWatcher);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            // Refreshes the host header on every resume, guarded by a null check on the host.
            hostActivity.updateHeaderView(false,22);
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    /**
     * No tab state is saved; returning null hands no view back to TabStacker.
     */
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    /**
     * Back always returns to settings through the host; the host must still be attached, because
     * this call does not check it.
     */
    public void onBackPressed() {
        hostActivity.openSettingScreen();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment no longer holds the activity after detaching; the click
        // handlers assume it is set.
        hostActivity = null;
    }
}
