package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps of the social area: timelines, posts, collections and the front line. */
public final class SocialSteps {

    private SocialSteps() {
    }

    /** Waits until a fragment of this type is on screen in the activity (child fragments included). */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName(), () -> {
            found[0] = find(activity.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) return f;
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Waits until the list shows a row with a text containing this one, and returns the row. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("a row with \"" + text + "\"", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** True when a shown TextView under this view contains the text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The backend's answer to a GET made with the signed-in guest's token. */
    public static JsonObject backendGet(AppTestCase test, String path) {
        return call(test, "GET", path, StayTusCacheUtils.getConnectionAuthorizationKey(test.app()), null);
    }

    /** A call to the backend as another client would make it; body is JSON or null. */
    public static JsonObject call(AppTestCase test, String method, String path, String token, String body) {
        Request.Builder request = new Request.Builder().url(test.server.url(path))
                .method(method, body == null ? null : RequestBody.create(body, MediaType.get("application/json")));
        if (token != null) request.header("authToken", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another guest, started on the web site for this hotel and room; returns their token. */
    public static String otherGuest(AppTestCase test, String hotel, String room, String firstName, String lastName) {
        String syncToken = test.backend.issueSyncToken(hotel, room, firstName, lastName);
        return call(test, "GET", "mobile/web/user/data?syncToken=" + syncToken, null, null).get("authToken").getAsString();
    }

    /** Waits for the app to start this activity (skipping other intents) and returns the intent. */
    public static Intent started(AppTestCase test, Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            for (Intent next = test.nextStarted(); next != null && found[0] == null; next = test.nextStarted()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
