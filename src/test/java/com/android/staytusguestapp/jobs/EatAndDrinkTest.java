/*
 * Checks the Eat and Drink tab for a guest at the harbour hotel, covering the outlet list, an
 * outlet's menu list, a menu of pictures and a menu served as a PDF. Each test taps an outlet's
 * See menu, waits for its menus, and opens one by its title. The PDF test installs the socket
 * factory from backend.serveMenus as the default for HttpsURLConnection before the app is built,
 * and the PDF viewer must then show one page.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;
import com.github.barteksc.pdfviewer.PDFView;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Eat & Drink tab lists the dining outlets; an outlet's menus open its pictures or its PDF. */
@Config(qualifiers = "w411dp-h891dp")
public class EatAndDrinkTest extends AppTestCase {

    @Test
    public void outletsAndAPictureMenu() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "lea@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        ContentSteps.row(app, R.id.sub_directory_list, "Saffron Kitchen").findViewById(R.id.tv_see_menu).performClick();
        // The outlet list still holds its two outlets after See menu is tapped.
        assertEquals(2, ((RecyclerView) app.findViewById(R.id.sub_directory_list)).getAdapter().getItemCount());

        waitUntil("the outlet's menus", () -> isShown(app, R.id.sub_directory_menu_list));
        // The menu screen's title is the chosen outlet's name.
        assertEquals("Saffron Kitchen", ((TextView) app.findViewById(R.id.tv_sub_directory_title)).getText().toString());
        // Friday brunch only has to be listed; Breakfast is the menu that is opened.
        ContentSteps.row(app, R.id.sub_directory_menu_list, "Friday brunch");
        ContentSteps.row(app, R.id.sub_directory_menu_list, "Breakfast").findViewById(R.id.tv_sub_item_title).performClick();
        waitUntil("the menu pictures", () -> isShown(app, R.id.image_recyle_view));
        assertEquals("Breakfast", ((TextView) app.findViewById(R.id.tv_title)).getText().toString());
        // The Breakfast menu has two pictures.
        assertEquals(2, ((RecyclerView) app.findViewById(R.id.image_recyle_view)).getAdapter().getItemCount());
    }

    @Test
    public void aPdfMenu() throws Exception {
        // The default is static, so it is set before the activity is built and any menu request is
        // made.
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.serveMenus());
        BaseActivity app = ContentSteps.inHarbourApp(this, "max@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        ContentSteps.row(app, R.id.sub_directory_list, "Marina Bar").findViewById(R.id.tv_see_menu).performClick();
        waitUntil("the outlet's menus", () -> isShown(app, R.id.sub_directory_menu_list));
        ContentSteps.row(app, R.id.sub_directory_menu_list, "Cocktails").findViewById(R.id.tv_sub_item_title).performClick();
        // Done when the PDF view is shown with its single page and the latest dialog, the loader,
        // has closed.
        waitUntil("the menu's page, the loader gone", () -> isShown(app, R.id.pdfView) && ((PDFView) app.findViewById(R.id.pdfView)).getPageCount() == 1
                && !ShadowDialog.getLatestDialog().isShowing());
        // the page's progress bar belongs to web menus
        assertFalse(isShown(app, R.id.progressBar));
    }
}
