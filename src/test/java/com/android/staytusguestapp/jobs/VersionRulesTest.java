package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.insideTheApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.AppUpdatePopup;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.utils.AppUpdatedUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class VersionRulesTest extends AppTestCase {

    @Test
    public void anInstallOlderThanTheOldestSupportedVersionIsBlocked() {
        // Set before insideTheApp so the first version answer the app receives already carries
        // this oldest version.
        backend.setAndroidOldestVersion(31009);
        BaseActivity base = insideTheApp(this, "old@guest.example", "Ode", "Lam").get();
        waitUntil("the blocker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog blocker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read through the AppCompat title id because AlertDialog offers no getter
        // for it.
        assertEquals(base.getString(R.string.versionIsOutDated), ((TextView) blocker.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        blocker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the app to close", base::isFinishing);
    }

    @Test
    public void aRecommendedUpdateCanBeSkippedOnceButAMandatoryOneCannot() {
        backend.setAppVersions("3.10.9", "3.0.0");
        ActivityController<BaseActivity> base = insideTheApp(this, "upd@guest.example", "Uma", "Dey");
        waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AppUpdatePopup);
        Dialog recommended = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.skip_button).getVisibility());
        recommended.findViewById(R.id.skip_button).performClick();

        // Pausing and resuming makes the app ask again. A second of real time with the looper
        // running gives any reply room to arrive, and the same dialog staying latest shows that
        // the skip held.
        base.pause().resume();
        long end = System.currentTimeMillis() + 1000;
        waitUntil("the version answer", () -> System.currentTimeMillis() > end);
        assertSame(recommended, ShadowDialog.getLatestDialog());

        // Only the second version changes, from 3.0.0 to 3.11.0, and the next resume must bring a
        // new prompt.
        backend.setAppVersions("3.10.9", "3.11.0");
        base.pause().resume();
        waitUntil("the mandatory prompt", () -> ShadowDialog.getLatestDialog() != recommended);
        Dialog mandatory = ShadowDialog.getLatestDialog();
        assertNotSame(recommended, mandatory);
        assertEquals(View.GONE, mandatory.findViewById(R.id.skip_button).getVisibility());
        assertFalse(shadowOf(mandatory).isCancelable());
    }

    @Test
    public void versionsCompareNumberByNumber() {
        AppUpdatedUtils utils = AppUpdatedUtils.getInstance();
        assertEquals(1, utils.versionCompare("3.10.10", "3.10.8"));
        // Parts compare as numbers, not as text: 9 is below 10, so 3.9 is the older one and the
        // answer is 2.
        assertEquals(2, utils.versionCompare("3.9", "3.10.8"));
        // A missing part counts as zero, so 3.10 equals 3.10.0.
        assertEquals(0, utils.versionCompare("3.10", "3.10.0"));
        assertEquals(1, utils.versionCompare("4", "3.10.8"));
    }
}
