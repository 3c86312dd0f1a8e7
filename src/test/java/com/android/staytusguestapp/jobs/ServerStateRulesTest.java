/*
 * Checks how the app reacts to server state. A maintenance flag met during sign-up brings up the
 * maintenance popup. A session key the server no longer accepts leads to a notice, a return to
 * onboarding and a cleared account. A sync result keeps its menu settings when it is written to
 * JSON and read back.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.insideTheApp;
import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ServerStateRulesTest extends AppTestCase {

    @Test
    public void aServerUnderMaintenanceShowsTheMaintenanceScreen() {
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the register screen", () -> isShown(activity, R.id.create_new_account_button));
        click(activity, R.id.create_new_account_button);
        click(activity, R.id.tv_use_email_id);
        ((EditBox) activity.findViewById(R.id.email_edit_text)).setText("mia@guest.example");
        // Maintenance is switched on only after the e-mail is typed, so it is the e-mail submit
        // that meets it.
        backend.setMaintenance(true);
        click(activity, R.id.email_save_button);
        waitUntil("the maintenance screen", () -> ShadowDialog.getLatestDialog() instanceof MaintenancePopup
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExpiredSessionIsClosedAndTheGuestSentBackToTheLauncher() {
        // The signed-in app is paused and stopped so that a fresh BaseActivity can be started
        // below.
        insideTheApp(this, "jo@guest.example", "Jo", "Marsh").pause().stop();
        // Replaces the cached key with one the backend does not accept, so the next authorized
        // request fails as an ended session.
        StayTusCacheUtils.cacheConnectionAuthorizationKey("a-session-the-server-ended", app());
        // The activity is started with the web-connected hotel extra, as a launch coming from the
        // web would be.
        Intent fromTheWeb = new Intent(app(), BaseActivity.class).putExtra("web_connected_hotel", "grand-harbour");
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, fromTheWeb).setup().get();
        waitUntil("the session notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(base.getString(R.string.your_session_has_expired), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // Confirming the notice must start onboarding, finish the activity and drop the cached
        // account.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(this, OnBoardingActivity.class);
        waitUntil("the app to close", base::isFinishing);
        waitUntil("the session to be dropped", () -> StayTusCacheUtils.getUserAccountInfo(app()) == null);
    }

    @Test
    public void aSyncResultKeepsItsMenuSettingsThroughItsJson() throws Exception {
        // Chat and What's On hidden come from menuConfig and Gantt chart enabled from a separate
        // ganttChart object, yet all three must end up on one MenuConfig.
        SynchronizeResult sync = new SynchronizeResult(new JSONObject("{\"user\": {}, \"menuConfig\": {\"isChatHidden\": true,"
                + " \"isWhatsonHidden\": true, \"hamburgerMenu\": [{\"name\": \"Spa\"}]}, \"ganttChart\": {\"isGanttChartEnabled\": true}}"));
        // Round trip through toJsonObject and back, so a field lost in either direction fails the
        // assertions.
        MenuConfig menu = new SynchronizeResult(sync.toJsonObject()).getMenuConfig();
        assertTrue(menu.isChatHidden() && menu.isWhatsOnHidden() && menu.isGanttChartEnabled());
        assertEquals("Spa", menu.getHamburgerMenu().get(0).getName());
    }
}
