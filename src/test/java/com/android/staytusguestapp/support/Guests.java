/*
 * Drives the launcher through a full e-mail sign-up in a Robolectric test, the way a user would:
 * it turns location on, taps through to e-mail entry, and reads the one-time code that the test
 * backend recorded for that address. It types that code, fills in the name and saves. It then
 * drains the test's queue of started intents until one targets BaseActivity, and returns that
 * intent so the caller can open the app with it. Each step waits through waitUntil, so the screens
 * must reach each state in this order.
 */
package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.click;
import static com.android.staytusguestapp.support.AppTestCase.isShown;
import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Signs a guest up the way a user does it: the launcher's register screen, e-mail, code, name. */
public final class Guests {

    private Guests() {
    }

    /** A phone with location on and the app allowed to use it. */
    public static void allowLocation(AppTestCase test) {
        shadowOf(test.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Granting the permissions leaves the device's location setting as it was, so the mode is
        // set too.
        Settings.Secure.putInt(test.app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /** Returns the intent that started BaseActivity once the guest is in. */
    public static Intent signUpByEmail(AppTestCase test, String email, String firstName, String lastName) {
        allowLocation(test);
        ActivityController<OnBoardingActivity> launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity activity = launcher.get();
        waitUntil("the register screen", () -> activity.findViewById(R.id.email_save_button) != null);
        click(activity, R.id.create_new_account_button);
        click(activity, R.id.tv_use_email_id);
        ((EditBox) activity.findViewById(R.id.email_edit_text)).setText(email);
        click(activity, R.id.email_save_button);
        // Waiting for the fourth box as well as the code ensures the boxes exist before any is
        // typed into.
        waitUntil("the code to be sent", () -> test.backend.lastOtpFor(email) != null && isShown(activity, R.id.otp_box_4));
        String code = test.backend.lastOtpFor(email);
        int[] boxes = {R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4};
        // The code needs at least four characters: for "4821", boxes one to four get 4, 8, 2 and
        // 1.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
        click(activity, R.id.tv_submit_otp);
        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
        ((EditBox) activity.findViewById(R.id.first_name_edit_box)).setText(firstName);
        ((EditBox) activity.findViewById(R.id.last_name_edit_box)).setText(lastName);
        click(activity, R.id.other_info_save_button);
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        waitUntil("the app to open", () -> {
            Intent next = test.nextStarted();
            // Intents ahead of the BaseActivity one are taken and dropped. Once a match is stored,
            // one further intent is taken at the next line before the loop ends.
            while (next != null && started[0] == null) {
                if (BaseActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
                next = test.nextStarted();
            }
            return started[0] != null;
        });
        return started[0];
    }
}
