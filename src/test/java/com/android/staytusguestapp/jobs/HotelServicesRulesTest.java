/*
 * Robolectric tests of the hotel's service screens, each starting from a guest already inside the
 * harbour hotel's app. They check that an outlet's opening badge takes its background from the
 * badge text, and that an outlet's order link loads in the app's web view without firing a view
 * intent. They also check that the directory web view sends links flagged for the external browser
 * out as view intents while other links load in place, and that a refused call permission ends in
 * a toast with the number instead of a call. The class runs on a fixed 411 by 891 dp screen.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules of the hotel's outlets, pages and phone: opening badges, order links, page links, calls. */
@Config(qualifiers = "w411dp-h891dp")
public class HotelServicesRulesTest extends AppTestCase {

    @Test
    public void openingBadgeColourFollowsTheOpeningState() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "bea@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        for (String outlet : new String[]{"Marina Bar", "Saffron Kitchen"}) {
            // Each outlet's row is looked up by name in the dining list, and its badge text
            // decides which drawable the badge background must come from.
            View row = ContentSteps.row(app, R.id.sub_directory_list, outlet);
            String badge = ((TextView) row.findViewById(R.id.time_status)).getText().toString();
            // "Open now" maps to the open drawable, "Closed" to the closed one, and any other text
            // to the warning one; a badge reading "Closed" must have a background created from
            // edn_closed.
            int expected = badge.equals("Open now") ? R.drawable.edn_open
                    : badge.equals("Closed") ? R.drawable.edn_closed : R.drawable.edn_warning;
            // Robolectric's drawable shadow records the resource id the background was inflated
            // from; the message names the outlet and the badge, so a failure shows which row
            // broke.
            assertEquals(outlet + ": " + badge, expected, shadowOf(row.findViewById(R.id.time_status_layout).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void orderNowOpensTheOrderPageInTheAppUnlessMarkedForTheBrowser() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "otto@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        // The kitchen's row must have no visible order link, while the bar's does.
        assertFalse(ContentSteps.row(app, R.id.sub_directory_list, "Saffron Kitchen").findViewById(R.id.tv_order_now).isShown());
        ContentSteps.row(app, R.id.sub_directory_list, "Marina Bar").findViewById(R.id.tv_order_now).performClick();
        // The order page must load in the app's web view, and no view intent may have been started
        // for it.
        waitUntil("the order page", () -> "https://order.hotelguest.example/marina".equals(ContentSteps.loadedUrl(app)));
        assertNull(ContentSteps.startedWith(this, Intent.ACTION_VIEW));
    }

    @Test
    public void pageLinksForTheBrowserOrThePhoneLeaveThePage() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "pia@guest.example").get();
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "Spa menu").findViewById(R.id.tv_menu).performClick();
        waitUntil("the spa page", () -> ContentSteps.loadedUrl(app) != null);
        WebView page = app.findViewById(R.id.web_view_directory);

        // The web view client is called directly, as a link tap would call it; with
        // external-browser=true the external-url value goes to a view intent instead of being
        // loaded.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://grand-harbour.hotelguest.example/offer?external-browser=true&external-url=https://book.hotelguest.example/spa");
        Intent browser = ContentSteps.startedWith(this, Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://book.hotelguest.example/spa", browser.getDataString());

        // A link without the flag is let through: no view intent follows, and the web view's last
        // loaded address becomes that link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://grand-harbour.hotelguest.example/treatments");
        assertNull(ContentSteps.startedWith(this, Intent.ACTION_VIEW));
        assertEquals("https://grand-harbour.hotelguest.example/treatments", ContentSteps.loadedUrl(app));
    }

    @Test
    public void aRefusedPhonePermissionShowsTheNumberInstead() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "nic@guest.example").get();
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "Call").findViewById(R.id.tv_menu).performClick();
        // The call menu item opens a dialog listing the hotel's services; clicking its first row
        // triggers the call-permission request.
        ListView services = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        services.performItemClick(services.getAdapter().getView(0, null, services), 0, 0);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed back with the same request code the activity asked with, so the
        // activity handles it as the answer to its own request.
        app.onRequestPermissionsResult(shadowOf(app).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Try to call this number: +97140000010", ShadowToast.getTextOfLatestToast());
        assertNull(ContentSteps.startedWith(this, Intent.ACTION_CALL));
    }
}
