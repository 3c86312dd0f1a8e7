/*
 * Opens More → Call for a guest in the harbour hotel app and checks that the services dialog lists
 * Front desk, then Concierge. It then picks Concierge and asserts that a direct ACTION_CALL intent
 * with its number is started.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** More → Call lists the hotel's guest services; choosing one dials it. */
@Config(qualifiers = "w411dp-h891dp")
public class CallTheHotelTest extends AppTestCase {

    @Test
    public void chooseAServiceAndCallIt() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "cal@guest.example").get();
        // CALL_PHONE is granted before the tap, because the test expects a direct ACTION_CALL
        // intent rather than a dial screen.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "Call").findViewById(R.id.tv_menu).performClick();
        ListView services = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Front desk", services.getAdapter().getItem(0));
        assertEquals("Concierge", services.getAdapter().getItem(1));
        // Position 1 and id 1 pick the second entry, Concierge, as a tap on its row would.
        services.performItemClick(services.getAdapter().getView(1, null, services), 1, 1);
        Intent call = ContentSteps.startedWith(this, Intent.ACTION_CALL);
        // The tel: URI must carry the number expected for the concierge.
        assertEquals("tel:+97140000011", call.getDataString());
    }
}
