package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;

/** Steps of the hotel content area: a guest checked in at grand-harbour, rows found by their text. */
public final class ContentSteps {

    private ContentSteps() {
    }

    /**
     * Checked in at grand-harbour, then the app opened again: its start-up sync brings the hotel's
     * menu config (tabs and More menu), which the invitation bind alone does not refresh.
     */
    public static ActivityController<BaseActivity> inHarbourApp(AppTestCase test, String email) {
        ActivityController<BaseActivity> first = StaySteps.checkedInAtHarbour(test, email);
        Intent intent = first.getIntent();
        first.pause().stop().destroy();
        ActivityController<BaseActivity> again = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        waitUntil("the hotel's menu", () -> AppUtils.getMenuConfig() != null && AppUtils.getMenuConfig().getHamburgerMenu() != null);
        return again;
    }

    /**
     * A device WebView restores nothing from a null state, where the host's shadow throws. The
     * host has it for every test and the console start ({@code robolectric.properties}).
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {

        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    /** The URL the shown WebView last loaded. */
    public static String loadedUrl(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (!root.isShown()) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app to start this activity (other starts are passed over) and sets it up. */
    public static <T extends Activity> T started(AppTestCase test, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil("the start of " + type.getSimpleName(), () -> {
            for (Intent next = test.nextStarted(); next != null && found[0] == null; next = test.nextStarted()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The first intent the app started since the last look with this action, or null (others are passed over). */
    public static Intent startedWith(AppTestCase test, String action) {
        for (Intent next = test.nextStarted(); next != null; next = test.nextStarted()) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /** On the booking page: the date field, then tomorrow in the date picker. */
    public static void chooseTomorrow(Activity booking) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        AppTestCase.click(booking, R.id.tv_selected_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The shown text view whose text starts with this, or null. */
    public static TextView text(View root, String start) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String start) {
        return text(activity.getWindow().getDecorView(), start);
    }

    /** Waits for the text, scrolling the list, then returns the item of the list (a child of listId) that shows it. */
    public static View row(Activity activity, int listId, String start) {
        int[] next = {0};
        waitUntil("a row '" + start + "'", () -> {
            View list = activity.findViewById(listId);
            if (text(list, start) != null) {
                return true;
            }
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0) {
                ((RecyclerView) list).scrollToPosition(next[0]++ % ((RecyclerView) list).getAdapter().getItemCount());
            }
            return false;
        });
        View view = text(activity.findViewById(listId), start);
        while (view.getParent() != activity.findViewById(listId)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
