package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Drives the app under Robolectric the way a user and the system would: starts the manifest's
 * launcher activity, starts each activity the foreground one asks for, drops finished ones, runs
 * the main looper's clock forward, taps/types by view-id name, goes back, draws the screen.
 */
public class Driver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    /** Starts the activity the manifest names as launcher. */
    public Driver launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity the intent names, as another screen or the system would. */
    public Driver open(Intent intent) throws Exception {
        start(intent);
        settle();
        return this;
    }

    /**
     * The phone joins a Wi-Fi network: every network callback the app registered hears of it
     * (on this thread, as the system's callback thread would run them).
     */
    public static Network joinWifi(int netId) {
        Network network = ShadowNetwork.newInstance(netId);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return network;
    }

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        Activity below = foreground();
        if (below != null && !below.isFinishing()) {
            stack.peek().pause().stop();
            stopped.add(stack.peek());
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs what is due on the main looper and follows the activities started and finished. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null) {
                    break;
                }
            }
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                start(next);
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                    changed = true;
                }
            }
            if (!stack.isEmpty() && stopped.remove(stack.peek())) {
                stack.peek().restart().resume();
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Lets ms pass on the main looper's clock (and in real time, for the app's threads). */
    public void waitMs(long ms) throws Exception {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
            settle();
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null && foreground() != null) {
            view = foreground().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + describe());
        }
        return view;
    }

    public void tap(String idName) throws Exception {
        find(idName).performClick();
        settle();
    }

    public void type(String idName, String text) throws Exception {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() throws Exception {
        foreground().onBackPressed();
        settle();
    }

    /** Draws the foreground window (and a dialog on it) into target/start/NAME.png. */
    public File png(String name) throws IOException {
        View decor = foreground().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog dims the screen and sits in its middle
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((bmp.getWidth() - top.getWidth()) / 2f, (bmp.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** The texts the foreground screen (and a dialog on it) shows, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (foreground() != null) {
            collect(foreground().getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public String describe() {
        return foreground() == null ? "(no activity)" : foreground().getClass().getName();
    }
}
