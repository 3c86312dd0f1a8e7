package com.android.staytusguestapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import standin.backend.BackendStandIn;

/**
 * The app's start on this machine: the backend and chat stand-ins on 127.0.0.1, the app pointed at
 * them, and the launcher started through the app's Application under Robolectric, its host here.
 * It prints the current screen and reads commands from standard input, one a line:
 * tap &lt;id or visible text&gt;, type &lt;id&gt; &lt;text&gt;, back, wait [ms], screen, quit. A permission
 * the app asks for is shown as the system would ask it: tap Allow or Deny.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen: there is no scrolling from the terminal
public class AppConsole {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** A permission request the system would ask the person about, until they tap Allow or Deny. */
    private ShadowActivity.PermissionsRequest permissions;

    /**
     * The first argument is the backend's port (any free one if none). With api.base.url given,
     * the app joins the servers at that address, which another console started, and starts none.
     */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("api.base.url", "").isEmpty()) {
            System.setProperty("api.base.url", BackendStandIn.serve(args.length > 0 ? Integer.parseInt(args[0]) : 0));
            System.out.println("Servers at " + System.getProperty("api.base.url") + " (another console joins them with -Dapi.base.url=<that address>)");
        }
        System.exit(new JUnitCore().run(AppConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void use() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), OnBoardingActivity.class);
        activities.push(Robolectric.buildActivity(OnBoardingActivity.class, launcher).setup());
        settle(2000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !activities.isEmpty() && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        String key = line.trim().substring(4).trim();
                        if (permissions != null && (key.equalsIgnoreCase("allow") || key.equalsIgnoreCase("deny"))) answer(key.equalsIgnoreCase("allow"));
                        else clickable(find(key)).performClick();
                        break;
                    case "type":
                        View field = find(words[1]);
                        if (!(field instanceof TextView)) field = firstEditText(field);
                        ((TextView) field).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        Dialog dialog = dialog();
                        if (dialog != null) dialog.onBackPressed();
                        else top().onBackPressed();
                        break;
                    case "wait":
                        settle(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                        continue;
                    case "screen":
                        print();
                        continue;
                    case "quit":
                        return;
                    case "":
                        continue;
                    default:
                        System.out.println("? commands: tap <id or text>, type <id> <text>, back, wait [ms], screen, quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(500);
        }
    }

    /** Runs the main looper while real time passes, then follows the activities the app started or finished. */
    private void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            follow();
        }
        print();
    }

    private void follow() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> type = activityClass(next);
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                permissions = shadowOf(top()).getLastRequestedPermission();
                continue;
            }
            if (type == null) {
                System.out.println("(handed to the system: " + next + ")");
                continue;
            }
            if (!activities.isEmpty()) activities.peek().pause().stop();
            activities.push(Robolectric.buildActivity(type, next).setup());
        }
        boolean topGone = false;
        for (ActivityController<? extends Activity> controller : activities.toArray(new ActivityController[0])) {
            if (!controller.get().isFinishing()) continue;
            topGone |= controller == activities.peek();
            Activity finished = controller.get();
            controller.pause().stop().destroy();
            activities.remove(controller);
            if (activities.isEmpty()) return;
            Intent request = finished.getIntent();
            try {
                shadowOf(activities.peek().get()).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was started with startActivity
            }
        }
        if (topGone) activities.peek().restart().resume();
    }

    /** The system's part: grants or denies what was asked and tells the activity that asked. */
    private void answer(boolean allow) {
        int[] results = new int[permissions.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.requestedPermissions);
        ShadowActivity.PermissionsRequest asked = permissions;
        permissions = null;
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return intent.getComponent() == null ? null
                    : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Activity top() {
        return activities.peek().get();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** A visible view by id name, or else by its text (whole, then part). */
    private View find(String key) {
        View found = search(root(), key, 0);
        if (found == null) found = search(root(), key, 1);
        if (found == null) found = search(root(), key, 2);
        if (found == null) throw new IllegalArgumentException("nothing shown called \"" + key + "\"");
        return found;
    }

    private View search(View view, String key, int how) {
        if (!view.isShown()) return null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (how == 0 ? key.equals(idName(view)) : how == 1 ? key.equalsIgnoreCase(text.trim())
                : !text.isEmpty() && text.toLowerCase().contains(key.toLowerCase())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), key, how);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private static View firstEditText(View view) {
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    private void print() {
        if (activities.isEmpty()) return;
        Dialog dialog = dialog();
        System.out.println("== " + top().getClass().getSimpleName() + (dialog != null ? " + dialog " + dialog.getClass().getSimpleName() : ""));
        print(root(), "");
        if (permissions != null) {
            System.out.println("== the system asks: allow " + String.join(", ", permissions.requestedPermissions) + "?  Allow | Deny");
        }
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        boolean shown = !id.isEmpty() || !text.isEmpty();
        if (shown) {
            System.out.println(indent + (id.isEmpty() ? "-" : id) + "  " + view.getClass().getSimpleName()
                    + (text.isEmpty() ? "" : "  \"" + text + "\"")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? "  [checked]" : "")
                    + (view.isEnabled() ? "" : "  [disabled]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
