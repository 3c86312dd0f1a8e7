/*
 * Checks that the More menu for a guest in the harbour hotel's app opens two hotel pages inside
 * the app. Each menu row is found by its title and tapped. The test then polls the URL loaded in
 * the app until it matches that page's address.
 */
package com.android.staytusguestapp.jobs;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The More menu lists the hotel's pages (My Hotel, Spa menu) and opens each in the app. */
@Config(qualifiers = "w411dp-h891dp")
public class HotelPagesTest extends AppTestCase {

    @Test
    public void moreMenuOpensTheHotelsPages() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "milo@guest.example").get();
        // Opens the More menu, whose rows are looked up by title.
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "My Hotel").findViewById(R.id.tv_menu).performClick();
        // The page loads asynchronously, so the loaded URL is polled.
        waitUntil("the hotel directory", () -> "https://grand-harbour.hotelguest.example/directory".equals(ContentSteps.loadedUrl(app)));
        // The menu is opened again before the second pick, not reused from the first.
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "Spa menu").findViewById(R.id.tv_menu).performClick();
        waitUntil("the spa page", () -> "https://grand-harbour.hotelguest.example/spa".equals(ContentSteps.loadedUrl(app)));
    }
}
