package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Steps of the launcher, sign-in and session tests. */
public final class IdentitySteps {

    private static final Map<AppTestCase, List<RecordedRequest>> SEEN = new WeakHashMap<>();

    private IdentitySteps() {
    }

    /** Gives the phone a GPS fix at these coordinates. */
    public static void placePhone(AppTestCase test, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) test.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * The phone's app store says this app was installed from a link carrying this referrer: the
     * install-referrer client finds the store's referrer service and reads the referrer from it.
     */
    public static void installedFrom(AppTestCase test, String referrer) {
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        ServiceInfo service = new ServiceInfo();
        service.packageName = store.getPackageName();
        service.name = store.getClassName();
        PackageInfo app = new PackageInfo();
        app.packageName = store.getPackageName();
        app.versionCode = 80837300;
        app.services = new ServiceInfo[]{service};
        shadowOf(test.app().getPackageManager()).installPackage(app);
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        shadowOf(test.app()).setComponentNameAndServiceForBindService(store, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                reply.writeNoException();
                reply.writeInt(1);
                details.writeToParcel(reply, 0);
                return true;
            }
        });
    }

    /** Opens the launcher, with a deep link when one is given. */
    public static OnBoardingActivity launch(Uri link) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, link);
        }
        return Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
    }

    /** Signs a guest up by email and opens the app the way the launcher hands over to it. */
    public static ActivityController<BaseActivity> insideTheApp(AppTestCase test, String email, String firstName, String lastName) {
        Intent intent = Guests.signUpByEmail(test, email, firstName, lastName);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup();
    }

    /** Waits until the app starts an activity of this class and returns its intent. */
    public static Intent started(AppTestCase test, Class<? extends Activity> activity) {
        Intent[] found = new Intent[1];
        waitUntil(activity.getSimpleName() + " to start", () -> {
            for (Intent next = test.nextStarted(); next != null && found[0] == null; next = test.nextStarted()) {
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * From the register screen's "use email" choice to the saved name, like a user: email, the
     * code the backend sent, first and last name.
     */
    public static void registerByEmail(AppTestCase test, Activity activity, String email, String firstName, String lastName) {
        AppTestCase.click(activity, R.id.tv_use_email_id);
        ((EditBox) activity.findViewById(R.id.email_edit_text)).setText(email);
        AppTestCase.click(activity, R.id.email_save_button);
        waitUntil("the code to be sent", () -> test.backend.lastOtpFor(email) != null && AppTestCase.isShown(activity, R.id.otp_box_4));
        typeCode(activity, test.backend.lastOtpFor(email));
        AppTestCase.click(activity, R.id.tv_submit_otp);
        waitUntil("the name page", () -> AppTestCase.isShown(activity, R.id.user_other_detail));
        ((EditBox) activity.findViewById(R.id.first_name_edit_box)).setText(firstName);
        ((EditBox) activity.findViewById(R.id.last_name_edit_box)).setText(lastName);
        AppTestCase.click(activity, R.id.other_info_save_button);
    }

    /** Types a four-digit code into the code boxes. */
    public static void typeCode(Activity activity, String code) {
        int[] boxes = {R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
    }

    /** Taps a button of the information popup on screen. */
    public static void answerPopup(boolean positive) {
        ShadowDialog.getLatestDialog().findViewById(positive ? R.id.positive_textview : R.id.negative_textview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the information popup on screen, or null. */
    public static String popupMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.information_details_textview);
        return message == null ? null : message.getText().toString();
    }

    /** The body of a request the app sent, as text (it can be read again). */
    public static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    /** The requests the app has sent so far with this method and path (a pattern, no leading slash). */
    public static List<RecordedRequest> sent(AppTestCase test, String method, String path) {
        List<RecordedRequest> seen = SEEN.computeIfAbsent(test, t -> new ArrayList<>());
        List<RecordedRequest> all = new ArrayList<>();
        try {
            for (RecordedRequest r = test.server.takeRequest(0, TimeUnit.MILLISECONDS); r != null;
                 r = test.server.takeRequest(0, TimeUnit.MILLISECONDS)) {
                seen.add(r);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (RecordedRequest r : seen) {
            if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().matches("/" + path)) {
                all.add(r);
            }
        }
        return all;
    }
}
