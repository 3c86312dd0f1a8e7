package com.android.staytusguestapp.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.staytusguestapp.connection.APIEndpoints;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.Staytus;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import standin.backend.BackendStandIn;

/**
 * Runs the app under Robolectric against the backend stand-in: every APIEndpoints link (and so
 * every Retrofit and Ion call) is pointed at a MockWebServer on this machine for the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MockWebServer server;
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        if (Boolean.getBoolean("test.log")) {
            ShadowLog.stream = System.out;
        }
        backend = new BackendStandIn();
        server = new MockWebServer();
        server.setDispatcher(backend);
        server.start();
        pointApiAt(server.url("/").toString());
        // No chat server unless a test starts the chat stand-in: the socket then fails fast here.
        backend.setChatServerUrl(server.url("/").toString());
    }

    /**
     * One sandbox serves many tests and the activities of earlier tests are never destroyed: their
     * subscriptions to the process-wide event bus and local broadcasts would still react here.
     */
    @Before
    public void forgetEarlierTests() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // The shared view-model factory keeps the first test's application (and its stored token).
        Field viewModels = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        viewModels.setAccessible(true);
        viewModels.set(null, null);
        // A new app process starts with none of the geofence decisions of an earlier one.
        GeoFencingManager.setStickinessInMilliSeconds(-1);
        GeoFencingManager.setIsNonParticipatingBind(false);
        GeoFencingManager.setDisableLocationMapping(false);
        GeoFencingManager.setIsHotelBinding(false);
        GeoFencingManager.isPreBindCalled = false;
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
    }

    protected Staytus app() {
        return (Staytus) RuntimeEnvironment.getApplication();
    }

    private static void pointApiAt(String base) throws Exception {
        String old = APIEndpoints.BaseURL.getLink();
        Field link = APIEndpoints.class.getDeclaredField("link");
        link.setAccessible(true);
        for (APIEndpoints endpoint : APIEndpoints.values()) {
            link.set(endpoint, base + endpoint.getLink().substring(old.length()));
        }
    }

    /** Runs the main looper, letting real time pass for network replies, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("No view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
