/*
 * Checks sign-in rules on the onboarding screen. Wrong one-time codes are refused, and the third
 * wrong SMS code starts over. A resend is not sent until a wait has passed. Input that fails the
 * phone or e-mail checks never reaches the signup endpoints. registerScreen is the common start
 * for every test: it allows location and opens the create-account form.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.answerPopup;
import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.popupMessage;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.customViews.others.PhoneNumberEditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;

import java.time.Duration;

public class SignInRulesTest extends AppTestCase {

    private OnBoardingActivity registerScreen() {
        Guests.allowLocation(this);
        // Launches onboarding with no intent.
        OnBoardingActivity activity = launch(null);
        waitUntil("the sign-in options", () -> isShown(activity, R.id.tv_use_mobile));
        click(activity, R.id.create_new_account_button);
        return activity;
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheThirdOneStartsOver() {
        OnBoardingActivity activity = registerScreen();
        click(activity, R.id.tv_use_mobile);
        PhoneNumberEditBox phone = activity.findViewById(R.id.phone_no_edit_box);
        phone.getEditBox().setText("5017770000");
        click(activity, R.id.tv_send_otp);
        // The backend keys SMS codes by the number with +1 in front of the ten typed digits; the
        // fourth code box showing means the code page is ready.
        waitUntil("the SMS code", () -> backend.lastOtpFor("+15017770000") != null && isShown(activity, R.id.otp_box_4));
        // Picks a code sure to differ from the one sent: 4321 if the real one is 1234, else 1234.
        String wrong = "1234".equals(backend.lastOtpFor("+15017770000")) ? "4321" : "1234";

        // Three rounds, each expecting the same refusal popup, which is then dismissed.
        for (int attempt = 1; attempt <= 3; attempt++) {
            typeCode(activity, wrong);
            click(activity, R.id.tv_submit_otp);
            waitUntil("the refusal", () -> popupMessage() != null);
            assertEquals("The code you entered is not valid", popupMessage());
            answerPopup(true);
            // After the first two refusals the code page stays; after the third the flow goes back
            // to the register form instead.
            if (attempt < 3) {
                assertTrue(isShown(activity, R.id.otp_box_1));
            }
        }
        // Starting over means the register form is shown, the phone field is empty and no code
        // verification is cached.
        assertTrue(isShown(activity, R.id.register_form_linear));
        assertEquals("", phone.getEditBox().getText().toString());
        assertNull(StayTusCacheUtils.getOtpVerification(activity));
    }

    @Test
    public void aWrongEmailCodeIsRefusedAndTheResentCodeIsTakenAfterTheWait() {
        OnBoardingActivity activity = registerScreen();
        click(activity, R.id.tv_use_email_id);
        ((EditBox) activity.findViewById(R.id.email_edit_text)).setText("rio@guest.example");
        click(activity, R.id.email_save_button);
        waitUntil("the e-mail code", () -> backend.lastOtpFor("rio@guest.example") != null && isShown(activity, R.id.otp_box_4));
        typeCode(activity, "1234".equals(backend.lastOtpFor("rio@guest.example")) ? "4321" : "1234");
        click(activity, R.id.tv_submit_otp);
        waitUntil("the refusal", () -> popupMessage() != null);
        assertEquals("The code you entered is not valid", popupMessage());
        answerPopup(true);

        click(activity, R.id.tv_resend_code);
        // A resend right after the code was sent must not reach the server.
        assertEquals(0, sent(this, "POST", "mobile/api/v1/app/user/[^/]+/resend/otp/email").size());
        // Advances the main looper by 31 seconds so the resend wait has run out before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(activity, R.id.tv_resend_code);
        waitUntil("the code sent again", () -> sent(this, "POST", "mobile/api/v1/app/user/[^/]+/resend/otp/email").size() == 1);
        // Only the latest code, from the resend, is typed, and it must be accepted.
        typeCode(activity, backend.lastOtpFor("rio@guest.example"));
        click(activity, R.id.tv_submit_otp);
        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
    }

    @Test
    public void aShortPhoneNumberOrABadEmailIsNeverSent() {
        OnBoardingActivity activity = registerScreen();
        click(activity, R.id.tv_use_mobile);
        ((PhoneNumberEditBox) activity.findViewById(R.id.phone_no_edit_box)).getEditBox().setText("12345");
        click(activity, R.id.tv_send_otp);

        click(activity, R.id.iv_back_phone);
        click(activity, R.id.tv_use_email_id);
        ((EditBox) activity.findViewById(R.id.email_edit_text)).setText("ana.guest.example");
        click(activity, R.id.email_save_button);
        assertEquals(activity.getString(R.string.enter_valid_message), popupMessage());
        // Neither invalid value may cause a signup request.
        assertEquals(0, sent(this, "POST", "mobile/api/v1/app/signup/phone").size());
        assertEquals(0, sent(this, "POST", "mobile/api/v1/app/signup/email").size());
    }
}
