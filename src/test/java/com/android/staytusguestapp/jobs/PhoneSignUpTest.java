/*
 * Signs a new guest up by phone number and SMS code, then checks the stored result. The test types
 * ten digits, reads the code the backend holds under the number in international form, types that
 * code and enters a name. It then expects the home activity to start with an authorization key,
 * the full number and the first name stored.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static com.android.staytusguestapp.support.IdentitySteps.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.customViews.others.PhoneNumberEditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import org.junit.Test;

public class PhoneSignUpTest extends AppTestCase {

    @Test
    public void phoneNumberAndSmsCodeOpenTheApp() {
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the mobile sign-in option", () -> isShown(activity, R.id.tv_use_mobile));
        click(activity, R.id.create_new_account_button);
        click(activity, R.id.tv_use_mobile);
        ((PhoneNumberEditBox) activity.findViewById(R.id.phone_no_edit_box)).getEditBox().setText("5017771234");
        click(activity, R.id.tv_send_otp);
        // The code is looked up under the number with its +1 prefix rather than the digits typed,
        // and the fourth box must be shown before the code is typed.
        waitUntil("the SMS code", () -> backend.lastOtpFor("+15017771234") != null && isShown(activity, R.id.otp_box_4));

        typeCode(activity, backend.lastOtpFor("+15017771234"));
        click(activity, R.id.tv_submit_otp);
        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
        ((EditBox) activity.findViewById(R.id.first_name_edit_box)).setText("Ola");
        ((EditBox) activity.findViewById(R.id.last_name_edit_box)).setText("Berg");
        click(activity, R.id.other_info_save_button);

        started(this, BaseActivity.class);
        // Only the presence of an authorization key is checked, not its value; the stored number
        // must be in full international form.
        assertNotNull(StayTusCacheUtils.getConnectionAuthorizationKey(app()));
        assertEquals("+15017771234", UserPreferences.getPhoneNo(app()));
        assertEquals("Ola", UserPreferences.getFirstName(app()));
    }
}
