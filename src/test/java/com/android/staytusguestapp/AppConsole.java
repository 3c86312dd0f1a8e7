package com.android.staytusguestapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.controllers.onBoarding.fragments.WelcomeFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import standin.backend.BackendStandIn;

/**
 * The app's start on this machine: the backend and chat stand-ins on 127.0.0.1, the app pointed at
 * them, and the launcher started through the app's Application under Robolectric, its host here.
 * It prints the current screen and reads commands from standard input, one a line:
 * tap &lt;id or visible text&gt; [n], type &lt;id&gt; &lt;text&gt;, back, wait [ms], screen, restart, quit. A
 * permission the app asks for is shown as the system would ask it: tap Allow or Deny. What a device
 * gives: place &lt;latitude&gt; &lt;longitude&gt; (location on, a fix there), open &lt;link&gt; (a tapped link),
 * scan &lt;text&gt; (a code before the camera of the open scanner), push &lt;key&gt;=&lt;value&gt; ... (a push
 * message's data), home (the home button), notification [text] (the posted notifications; with text,
 * a tap on the one that says it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen: there is no scrolling from the terminal
public class AppConsole {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** Each activity started for a result, with the activity that asked for it. */
    private final Map<Activity, Activity> resultTo = new HashMap<>();
    /** A permission request the system would ask the person about, until they tap Allow or Deny, and who asked. */
    private Intent permissions;
    private Activity asker;
    /** After the home button: the app in the background, its activities stopped, its process alive. */
    private boolean away;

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
        launch();
        settle(2000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !activities.isEmpty() && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "tap":
                        if (permissions != null && (rest.equalsIgnoreCase("allow") || rest.equalsIgnoreCase("deny"))) answer(rest.equalsIgnoreCase("allow"));
                        else tap(find(rest), rest);
                        break;
                    case "type":
                        View field = find(words[1]);
                        if (!(field instanceof TextView)) field = first(field, EditText.class::isInstance);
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
                    case "restart":
                        restart();
                        break;
                    case "place":
                        place(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        break;
                    case "open":
                        open(Uri.parse(rest));
                        break;
                    case "scan":
                        scan(rest);
                        break;
                    case "push":
                        push(rest);
                        break;
                    case "home":
                        home();
                        break;
                    case "notification":
                        notification(rest);
                        break;
                    case "quit":
                        return;
                    case "":
                        continue;
                    default:
                        System.out.println("? commands: tap <id or text> [n], type <id> <text>, back, wait [ms], screen, restart,"
                                + " place <lat> <lng>, open <link>, scan <text>, push <key>=<value> ..., home, notification [text], quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(500);
        }
    }

    /**
     * Runs the main looper while real time passes, and on while the launcher's splash is up (a
     * person waits for it to go before a tap), then follows the activities the app started or
     * finished. A crash on the main thread is logged as the device logs it, and ends the run.
     */
    private void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end || splash(); ) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                follow();
            } catch (RuntimeException | Error crash) {
                System.out.println("E/AndroidRuntime: FATAL EXCEPTION: main");
                crash.printStackTrace(System.out);
                throw new AssertionError("the app crashed", crash);
            }
        }
        print();
    }

    private void follow() {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
            Intent next = started.intent;
            Class<? extends Activity> type = activityClass(next);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                permissions = next;
                asker = top();
                continue;
            }
            if (type == null) {
                System.out.println("(handed to the system: " + next + ")");
                continue;
            }
            Activity starter = activities.isEmpty() ? null : top();
            if (away) inFront(true);
            else if (!activities.isEmpty()) activities.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            if (started.requestCode >= 0 && starter != null) resultTo.put(controller.get(), starter);
            activities.push(controller.setup());
        }
        boolean topGone = false;
        for (ActivityController<? extends Activity> controller : activities.toArray(new ActivityController[0])) {
            if (!controller.get().isFinishing()) continue;
            topGone |= controller == activities.peek();
            Activity finished = controller.get();
            controller.pause().stop().destroy();
            activities.remove(controller);
            // its result goes only to the activity that started it for one
            Activity asked = resultTo.remove(finished);
            if (asked != null && !asked.isDestroyed()) {
                shadowOf(asked).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            if (activities.isEmpty()) return;
        }
        if (topGone) activities.peek().restart().resume();
    }

    /**
     * The system's part: grants or denies what was asked and answers the request as the system's
     * permission screen does, with its result, so the activity may ask again.
     */
    private void answer(boolean allow) {
        String[] asked = permissions.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // precise location allowed is approximate location allowed too, as the device grants both
        if (allow && Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Intent request = permissions;
        permissions = null;
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The launcher's icon tapped: the system starts the app's launcher activity. */
    private static void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), OnBoardingActivity.class);
        RuntimeEnvironment.getApplication().startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The person closes the app, every activity of it ends, and opens it again; its data stays. */
    private void restart() {
        if (!away) activities.peek().pause().stop();
        while (!activities.isEmpty()) activities.pop().destroy();
        resultTo.clear();
        permissions = null;
        launch();
    }

    /** The device's part: location services on, and its GPS and network providers fix this place. */
    private static void place(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
    }

    /**
     * A tapped link: the system hands it to the activity the manifest names for it. When that one
     * runs (its launch mode is singleTask), the activities above it close and it gets the link as a
     * new intent.
     */
    private void open(Uri link) {
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (handler == null) throw new IllegalArgumentException("no activity of the app opens " + link);
        view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        for (ActivityController<? extends Activity> running : activities) {
            if (!running.get().getClass().getName().equals(handler.activityInfo.name)) continue;
            boolean covered = running != activities.peek();
            while (activities.peek() != running) activities.pop().pause().stop().destroy();
            running.newIntent(view);
            if (covered || away) running.restart().resume();
            inFront(true);
            return;
        }
        RuntimeEnvironment.getApplication().startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The camera and its decoder: the scanner on screen reads this code, stops its preview and
     * hands the result to its result handler, as after a decoded frame.
     */
    private void scan(String text) throws ReflectiveOperationException {
        ZXingScannerView scanner = (ZXingScannerView) first(root(), ZXingScannerView.class::isInstance);
        Field reading = ZXingScannerView.class.getDeclaredField("mResultHandler");
        reading.setAccessible(true);
        ZXingScannerView.ResultHandler handler = scanner == null ? null : (ZXingScannerView.ResultHandler) reading.get(scanner);
        if (handler == null) throw new IllegalStateException("no scanner is reading");
        reading.set(scanner, null);
        scanner.stopCameraPreview();
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** The push server's part: a message with this data reaches the app's messaging service. */
    @SuppressWarnings("unchecked")
    private static void push(String data) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        RemoteMessage.Builder message = new RemoteMessage.Builder("guests@push.example");
        for (Matcher pair = Pattern.compile("(\\w+)=(.*?)(?=\\s+\\w+=|$)").matcher(data); pair.find(); ) {
            message.addData(pair.group(1), pair.group(2));
        }
        ServiceController<? extends Service> messaging = Robolectric.buildService(
                (Class<? extends Service>) Class.forName(service.serviceInfo.name)).create();
        ((FirebaseMessagingService) messaging.get()).onMessageReceived(message.build());
        messaging.destroy();
    }

    /** The home button: the shown activity stops and the app stays alive, in the background. */
    private void home() {
        if (!away) activities.peek().pause().stop();
        inFront(false);
    }

    /** The system's rank of the app's process: in front while it shows, else cached, as after home. */
    private void inFront(boolean shown) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), new String[]{app.getPackageName()});
        process.importance = shown ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        away = !shown;
    }

    /**
     * The notification shade: lists what the app posted; with words, a finger on the one whose title
     * or text holds them, which sends its intent and, as it cancels itself, takes it away.
     */
    private static void notification(String words) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification shown = posted.getNotification();
            String text = shown.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (words.isEmpty()) {
                System.out.println("[notification] " + text);
            } else if (text.toLowerCase().contains(words.toLowerCase())) {
                shown.contentIntent.send();
                if ((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
                return;
            }
        }
        if (!words.isEmpty()) throw new IllegalArgumentException("no notification says \"" + words + "\"");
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

    /** The launcher's splash, its welcome screen, is up and the system asks nothing over it. */
    private boolean splash() {
        return !away && permissions == null && !activities.isEmpty() && top() instanceof OnBoardingActivity
                && ((OnBoardingActivity) top()).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof WelcomeFragment;
    }

    private Activity top() {
        return activities.peek().get();
    }

    /**
     * The newest dialog still showing over the top activity (a loader shown and gone since leaves it);
     * a dialog's window goes with the activity it was made in, as on a device.
     */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : activityOf(dialog.getContext());
            if (dialog.isShowing() && (owner == null || owner == top())) return dialog;
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * A visible view by id name, or else by its text or a picture's word (whole, then part); "key n"
     * is the n-th of the views shown so, in the order the screen lists them.
     */
    private View find(String key) {
        View found = nth(key, 1);
        int cut = key.lastIndexOf(' ');
        if (found == null && cut > 0 && key.substring(cut + 1).matches("\\d+")) {
            found = nth(key.substring(0, cut), Integer.parseInt(key.substring(cut + 1)));
        }
        if (found == null) throw new IllegalArgumentException("nothing shown called \"" + key + "\"");
        return found;
    }

    private View nth(String key, int n) {
        for (int how = 0; how < 3; how++) {
            List<View> found = new ArrayList<>();
            search(root(), key, how, found);
            if (!found.isEmpty()) return n <= found.size() ? found.get(n - 1) : null;
        }
        return null;
    }

    private void search(View view, String key, int how, List<View> found) {
        if (!view.isShown()) return;
        String text = words(view);
        if (how == 0 ? key.equals(idName(view)) : how == 1 ? key.equalsIgnoreCase(text.trim())
                : !text.isEmpty() && text.toLowerCase().contains(key.toLowerCase())) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                search(((ViewGroup) view).getChildAt(i), key, how, found);
            }
        }
    }

    /**
     * A finger on the view: on a link in its text, the link; else the nearest tappable view around
     * it, or the row of the list it is in. The inner part of a compound field is tapped by its own
     * id (and n), as EditBox's dummy_edit_box.
     */
    private static void tap(View view, String key) {
        if (view instanceof TextView && ((TextView) view).getMovementMethod() instanceof LinkMovementMethod
                && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
                if (words.toLowerCase().contains(key.toLowerCase()) || key.toLowerCase().contains(words.toLowerCase())) {
                    link.onClick(view);
                    return;
                }
            }
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int row = list.getPositionForView(v);
                list.performItemClick(v, row, list.getItemIdAtPosition(row));
                return;
            }
        }
        view.performClick();
    }

    /** The first shown view of this kind in the tree, itself included. */
    private static View first(View view, Predicate<View> kind) {
        if (!view.isShown()) return null;
        if (kind.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view's text, or else its content description, the word a picture without text goes by. */
    private static String words(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text == null || text.length() == 0) text = view.getContentDescription();
        return text == null ? "" : text.toString();
    }

    private static String idName(View view) {
        try {
            // generated ids (ViewPager2's inner list) are below the resource packages and have no name
            return view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    private void print() {
        if (activities.isEmpty()) return;
        if (away) {
            System.out.println("== the home screen (the app in the background)");
            return;
        }
        Dialog dialog = dialog();
        System.out.println("== " + top().getClass().getSimpleName() + (dialog != null ? " + dialog " + dialog.getClass().getSimpleName() : ""));
        print(root(), "");
        if (permissions != null) {
            System.out.println("== the system asks: allow " + String.join(", ", permissions.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "?  Allow | Deny");
        }
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        String id = idName(view);
        String text = words(view).replace('\n', ' ');
        boolean shown = !id.isEmpty() || !text.isEmpty();
        if (shown) {
            System.out.println(indent + (id.isEmpty() ? "-" : id) + "  " + view.getClass().getSimpleName()
                    + (text.isEmpty() ? "" : "  \"" + text + "\"")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? "  [checked]" : "")
                    + (view.isSelected() ? "  [selected]" : "")
                    + (view.isEnabled() ? "" : "  [disabled]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
