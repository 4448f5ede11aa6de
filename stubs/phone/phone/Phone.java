package phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brotherapps.inprofilepicturesaver.activities.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the app under Robolectric as Android starts it (Application, then MainActivity),
 * driven by the verbs in -Dphone, separated by ';':
 * type ID TEXT | enter ID | tap ID [ROW] | swipe ROW left|right | clip TEXT | rotate | deny | shot FILE.
 * Rows count from 1. After each verb it lets the app and its background work settle, starts the
 * activities the app started, and prints the top window's visible texts and any new toast.
 * Run: mvn -q test -Dtest=Phone -Dprofile.url=http://127.0.0.1:8080/ -Dphone="type search_input alice; enter search_input"
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The last share that the app started. */
    public Intent share;
    private Application app;
    private ActivityController<MainActivity> controller;
    private boolean denyNext;
    private int toasts;
    private int logs;

    @Test
    public void run() throws Exception {
        start();
        report();
        for (String verb : System.getProperty("phone", "").split(";")) {
            if (!verb.trim().isEmpty()) {
                System.out.println("> " + verb.trim());
                perform(verb.trim());
                report();
            }
        }
    }

    /** Starts MainActivity with storage permissions granted and lets it settle. */
    public MainActivity start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** Carries out one verb and lets the app settle. */
    public void perform(String verb) throws Exception {
        perform(verb.split("\\s+", 3));
        settle();
    }

    private void perform(String[] words) throws Exception {
        switch (words[0]) {
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "enter":
                TextView field = (TextView) find(words[1]);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "tap":
                View view = words.length > 2 ? row(words[2]).findViewById(id(words[1])) : find(words[1]);
                view.performClick();
                break;
            case "swipe":
                View item = row(words[1]);
                drag(item, (words[2].equals("left") ? -0.7f : 0.7f) * item.getWidth());
                break;
            case "clip":
                String text = words.length > 2 ? words[1] + " " + words[2] : words[1];
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("text", text));
                controller.pause().stop();
                controller.restart().resume();
                break;
            case "rotate":
                controller.recreate();
                break;
            case "deny":
                shadowOf(app).denyPermissions(STORAGE);
                denyNext = true;
                break;
            case "shot":
                View root = topWindow();
                Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(shot));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  wrote " + words[1]);
                break;
            default:
                throw new IllegalArgumentException("Unknown verb: " + words[0]);
        }
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No view id " + name);
        }
        return id;
    }

    private View find(String name) {
        View view = topWindow().findViewById(id(name));
        if (view == null) {
            throw new IllegalArgumentException("No view " + name + " on the screen");
        }
        return view;
    }

    public View row(String number) {
        RecyclerView list = controller.get().findViewById(id("list_recycler_view"));
        return list.getChildAt(Integer.parseInt(number) - 1);
    }

    public View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : controller.get().getWindow()).getDecorView();
    }

    /** A real touch drag across a view, in steps, held still at the end. */
    public void drag(View view, float distance) {
        View root = controller.get().getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 12; step++) {
            float moved = distance * Math.min(step, 10) / 10f;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40L, MotionEvent.ACTION_MOVE, x + moved, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 520L, MotionEvent.ACTION_UP, x + distance, y, 0));
    }

    /** Runs the main looper until the app and its background work are quiet (at most 20 s). */
    public void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean busy = busy(AsyncTask.THREAD_POOL_EXECUTOR) || busy(controller.get().t.executor)
                    || (c.f.a.t.p_2 != null && busy(c.f.a.t.p_2.dispatcher.executor));
            busy |= startActivities();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
    }

    private static boolean busy(Object executor) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** Starts, as Android would, each activity the app started; prints a share. */
    private boolean startActivities() {
        boolean started = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; started = true) {
            // A chooser intent is only recorded in share and printed, and no chooser is shown,
            // unlike Android, which would display one.
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                share = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  started share: " + share.getAction() + " " + share.getType() + " "
                        + share.getParcelableExtra(Intent.EXTRA_STREAM));
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // Only intents naming a class in the app's own package reach this point. Any other
                // started intent is taken off the queue and dropped, where Android would launch
                // the matching activity.
                try {
                    startActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return started;
    }

    private void startActivity(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            // Each pending permission request gets an answer at once, with no dialog, and every
            // permission in it gets the same result. One deny verb denies all of them for the next
            // request only. Android would instead ask the user, who can grant each permission on
            // its own.
            java.util.Arrays.fill(results, denyNext ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            denyNext = false;
            shadowOf(app).grantPermissions(STORAGE);
        }
    }

    /** The top window's visible texts, each in brackets. */
    public String screen() {
        StringBuilder texts = new StringBuilder();
        collect(topWindow(), texts);
        return texts.toString();
    }

    private void report() {
        System.out.println("  screen:" + screen());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Interstitial");
        for (; logs < items.size(); logs++) {
            System.out.println("  ad: " + items.get(logs).msg);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText().toString().replace("\n", " ")).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                collect(((ViewGroup) view).getChildAt(index), texts);
            }
        }
    }
}
