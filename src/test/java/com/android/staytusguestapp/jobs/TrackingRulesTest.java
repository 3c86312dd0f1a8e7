/*
 * Checks when tracking records are uploaded. A new record is held while the last sync is under
 * five minutes old, and after that it goes out together with earlier records. A large backlog is
 * split into chunks sent at the same time. Each test signs up first, lets that sign-up's uploads
 * finish, and counts later POSTs to the track endpoint from that baseline. The tests set the
 * last-sync time and the tracking list directly in the app cache.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Calendar;

import okhttp3.mockwebserver.RecordedRequest;

/** Tracking records go out at most every five minutes, in chunks of 200 when there are many. */
public class TrackingRulesTest extends AppTestCase {

    /**
     * Builds a tab-click record stamped with the current time, whose data Type is "tab-" plus n.
     */
    private static AppTrackingRecord tabClick(int n) {
        JsonObject data = new JsonObject();
        data.addProperty("Type", "tab-" + n);
        return new AppTrackingRecord(AppTrackingAction.TAB_CLICK, data, Calendar.getInstance());
    }

    /**
     * Waits a fixed 1.5 seconds through waitUntil, so uploads already under way can finish before
     * anything is counted.
     */
    private void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil("pending uploads", () -> System.currentTimeMillis() > end);
    }

    /**
     * Counts the entries in the appTrackingList array of a recorded upload body.
     */
    private static int records(RecordedRequest track) {
        return JsonParser.parseString(body(track)).getAsJsonObject().getAsJsonArray("appTrackingList").size();
    }

    @Test
    public void aRecordWaitsUntilFiveMinutesAfterTheLastUpload() {
        Guests.signUpByEmail(this, "tia@guest.example", "Tia", "Gold");
        settle();
        int uploads = sent(this, "POST", "mobile/api/v1/app/track").size();

        // With the last sync set to now, the next record falls inside the five-minute window, and
        // no upload may follow it.
        StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), app());
        AppUtils.trackTabClick("tab-1", app());
        settle();
        assertEquals(uploads, sent(this, "POST", "mobile/api/v1/app/track").size());

        Calendar sixMinutesAgo = Calendar.getInstance();
        sixMinutesAgo.add(Calendar.MINUTE, -6);
        // A last sync six minutes back is past the window, so tab-2 triggers an upload that also
        // carries the held tab-1.
        StayTusCacheUtils.cacheLastSync(sixMinutesAgo, app());
        AppUtils.trackTabClick("tab-2", app());
        waitUntil("the upload", () -> sent(this, "POST", "mobile/api/v1/app/track").size() == uploads + 1);
        String upload = body(sent(this, "POST", "mobile/api/v1/app/track").get(uploads));
        assertTrue(upload.contains("tab-1") && upload.contains("tab-2"));
    }

    @Test
    public void moreThanThreeHundredRecordsGoOutInChunksOf200() {
        Guests.signUpByEmail(this, "ron@guest.example", "Ron", "Hale");
        settle();
        int uploads = sent(this, "POST", "mobile/api/v1/app/track").size();
        AppTrackingList backlog = new AppTrackingList();
        for (int i = 0; i < 350; i++) {
            backlog.addItem(tabClick(i));
        }
        StayTusCacheUtils.cacheTrackingList(backlog, app());
        // With no last sync cached, the next record is expected to upload straight away.
        StayTusCacheUtils.cacheLastSync(null, app());

        // The 350 cached records plus this one make 351, which should split into one chunk of 200
        // and one of 151.
        AppUtils.trackTabClick("tab-350", app());
        waitUntil("the chunks", () -> sent(this, "POST", "mobile/api/v1/app/track").size() == uploads + 2);
        // Both chunks are sent at once, so they may arrive in either order.
        int first = records(sent(this, "POST", "mobile/api/v1/app/track").get(uploads));
        int second = records(sent(this, "POST", "mobile/api/v1/app/track").get(uploads + 1));
        // The larger chunk is exactly 200 records. The other holds at least the remaining 151, and
        // more if other records were queued meanwhile.
        assertEquals(200, Math.max(first, second));
        assertTrue(Math.min(first, second) >= 151);
    }
}
