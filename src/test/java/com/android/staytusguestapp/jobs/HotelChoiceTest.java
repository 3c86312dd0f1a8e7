/*
 * Chooses a hotel by hand for a guest checked in at the harbour hotel. Tapping the connected-to
 * label opens the hotel list, and the test taps the lodge's row. It then polls the fragment
 * manager until a resumed front-line feed fragment shows the lodge's name. Last, it checks that
 * the lodge page hides the stay-services link.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.StaySteps;

import org.junit.Test;

/** From the home card's hotel switcher, choose a hotel by hand and open its page. */
public class HotelChoiceTest extends AppTestCase {

    @Test
    public void switcherListsOtherHotelsAndOpensTheChosenOnesPage() {
        BaseActivity base = StaySteps.checkedInAtHarbour(this, "sam@guest.example").get();
        // The connected-to label on the home card opens the hotel switcher list.
        click(base, R.id.label_connected_to);
        RecyclerView hotels = base.findViewById(R.id.fd_hotel_list);
        waitUntil("the hotel list", () -> hotels.getChildCount() > 0);
        // Clicks every visible row named for the lodge. If none is shown, nothing is clicked and
        // the wait below times out.
        for (int i = 0; i < hotels.getChildCount(); i++) {
            TextView name = hotels.getChildAt(i).findViewById(R.id.text);
            if ("Alpine Lodge".contentEquals(name.getText())) hotels.getChildAt(i).performClick();
        }

        // One-element array, so the polling lambda can hand the found view back to the assertion
        // after the wait.
        View[] page = new View[1];
        waitUntil("the lodge's page", () -> {
            for (Fragment f : base.getSupportFragmentManager().getFragments()) {
                // Only a resumed feed fragment counts, because other feed fragments may still be
                // attached. If several are resumed, the last one in the list is kept.
                if (f instanceof FrontLineFeedListFragment && f.isResumed()) page[0] = f.getView();
            }
            return page[0] != null && "Alpine Lodge".contentEquals(((TextView) page[0].findViewById(R.id.tv_hotel_name)).getText());
        });
        // The guest stays at the harbour, so the lodge offers no stay services.
        assertEquals(View.GONE, page[0].findViewById(R.id.tv_see_stay_services).getVisibility());
    }
}
