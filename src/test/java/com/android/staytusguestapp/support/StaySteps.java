package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.click;
import static com.android.staytusguestapp.support.AppTestCase.isShown;
import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.InvitationFragment;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A guest's stay the way a user starts it: sign up, then check in at a hotel from inside the app. */
public final class StaySteps {

    private StaySteps() {
    }

    /** Signs up by e-mail and checks in at grand-harbour with its invitation code HARBOUR24. */
    public static ActivityController<BaseActivity> checkedInAtHarbour(AppTestCase test, String email) {
        ActivityController<BaseActivity> controller =
                Robolectric.buildActivity(BaseActivity.class, Guests.signUpByEmail(test, email, "Nora", "Quay")).setup();
        BaseActivity activity = controller.get();
        enterInvitationCode(activity, "HARBOUR24");
        waitUntil("the check-in at grand-harbour", () -> "grand-harbour".equals(AppUtils.getHotelId())
                && isShown(activity, R.id.got_it_button));
        click(activity, R.id.got_it_button);
        return controller;
    }

    /** Opens the profile slide → "Invitation code" and returns that page. */
    public static InvitationFragment openInvitationPage(BaseActivity activity) {
        click(activity, R.id.profile_layout);
        waitUntil("the profile slide", () -> isShown(activity, R.id.invitation_code_layout));
        click(activity, R.id.invitation_code_layout);
        InvitationFragment[] page = new InvitationFragment[1];
        waitUntil("the invitation page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof InvitationFragment && f.getView() != null && f.getView().isShown()) {
                    page[0] = (InvitationFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Types the code on the invitation page and presses OK. */
    public static void enterInvitationCode(BaseActivity activity, String code) {
        View page = openInvitationPage(activity).requireView();
        ((EditText) page.findViewById(R.id.enter_code_text)).setText(code);
        page.findViewById(R.id.tv_ok).performClick();
    }

    /** From the invitation page, "scan code" opens the scanner screen (the camera allowed). */
    public static LoginMethodFragment openScanner(BaseActivity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openInvitationPage(activity).requireView().findViewById(R.id.scan_code_layout).performClick();
        LoginMethodFragment[] scanner = new LoginMethodFragment[1];
        waitUntil("the scanner", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginMethodFragment && f.isResumed()) scanner[0] = (LoginMethodFragment) f;
            }
            return scanner[0] != null;
        });
        return scanner[0];
    }

    /** The camera is a device: the decoded text goes to the screen's own result handler. */
    public static void scan(LoginMethodFragment scanner, String text) {
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** Profile slide → edit: the app opens its profile and stay page. */
    public static ActivityController<EditProfileActivity> openEditProfile(AppTestCase test, BaseActivity activity) {
        click(activity, R.id.profile_layout);
        waitUntil("the profile slide", () -> isShown(activity, R.id.edit_button));
        click(activity, R.id.edit_button);
        Intent started = test.nextStarted();
        while (!EditProfileActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = test.nextStarted();
        }
        return Robolectric.buildActivity(EditProfileActivity.class, started).setup();
    }
}
