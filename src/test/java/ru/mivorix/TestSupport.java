package ru.mivorix;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.service.WorkerService;

/** Helpers shared by the tests: waiting for the worker thread, reading and drawing the screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The host's part of bindService, which Robolectric leaves to the test: creates WorkerService
     * as Android would and hands its binder to whoever binds it.
     */
    public static WorkerService hostWorkerService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WorkerService.class);
        WorkerService service = Robolectric.buildService(WorkerService.class, intent).create().get();
        ShadowApplication shadow = Shadows.shadowOf(app);
        // Android reports no disconnect on unbindService; Robolectric would, with a null name
        shadow.setUnbindServiceCallsOnServiceDisconnected(false);
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WorkerService.class), service.onBind(intent));
        return service;
    }

    /** Logs in through the app's own network layer, as LoginActivity does, and waits for the result. */
    public static void login(String login, String password) {
        endWorkers();
        hostWorkerService();
        App app = App.instance;
        Object before = app.networkApi.getLoginResult().getValue();
        app.networkApi.login(app.getStartupInfo(login, password, false));
        idleUntil("login", 20000, () -> app.networkApi.getLoginResult().getValue() != before);
        if (app.networkApi.getLoginResult().getValue().getSuccess() == null) {
            throw new AssertionError("login refused: " + app.networkApi.getLoginResult().getValue().getError());
        }
    }

    /**
     * Logs out and waits for the sessions that earlier tests of this JVM left running: they share
     * the socket (Connector.One) and the database with the next login. An earlier test's App is
     * marked unbound first, since its binding went with its test.
     */
    public static void endWorkers() {
        Application app = RuntimeEnvironment.getApplication();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getClass().getName().equals("ru.mivorix.api.WorkerThread") || !t.isAlive()) continue;
            try {
                Object context = t.getClass().getMethod("getContext").invoke(t);
                Object owner = context.getClass().getMethod("getApplicationContext").invoke(context);
                if (owner != app) {
                    Field bound = owner.getClass().getDeclaredField("serviceBound");
                    bound.setAccessible(true);
                    bound.set(owner, false);
                }
                t.getClass().getMethod("logout").invoke(t);
                t.join(15000);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the condition holds; fails after the timeout (30 s at least). */
    public static void idleUntil(String what, long timeoutMs, BooleanSupplier condition) {
        // at least 30 s: on a loaded two-core machine Robolectric and the worker run several times slower
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 30000);
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Measures and lays the view out at 480 wide and the given height. */
    public static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** Lays the window out at 480x800 and writes it as a PNG. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        layout(root, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
