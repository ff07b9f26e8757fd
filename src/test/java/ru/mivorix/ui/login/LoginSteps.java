package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import ru.mivorix.App;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.service.WorkerService;

/** Steps shared by the login, exit and background tests. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** Robolectric's device: whether its BiometricManager reports a usable sensor. */
    public static void deviceCanAuthenticate(boolean can) {
        android.hardware.biometrics.BiometricManager manager = RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(manager))
                .setCanAuthenticate(can);
    }

    /** Types into the login form as a user does. */
    public static void type(LoginActivity activity, String login, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(login);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    public static void tickConsent(LoginActivity activity) {
        ((CheckBox) activity.findViewById(R.id.loginPolicy)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.loginPersonal)).setChecked(true);
    }

    public static Button loginButton(LoginActivity activity) {
        return activity.findViewById(R.id.login);
    }

    /**
     * Waits for a login result of the app's network layer other than {@code before} (the value it
     * held when the login started) and returns it.
     */
    public static LoginResult awaitLoginResult(LoginResult before, long ms) {
        App app = App.instance;
        TestSupport.idleUntil("login result", ms, () -> {
            LoginResult r = app.networkApi.getLoginResult().getValue();
            return r != null && r != before;
        });
        return app.networkApi.getLoginResult().getValue();
    }

    /** Logs the session out as the app's exit does and waits until the worker has said goodbye. */
    public static void logout() {
        App app = App.instance;
        app.networkApi.getLogout().onNext(1);
        TestSupport.idleUntil("logout", 15000, () -> {
            LoginResult r = app.networkApi.getLoginResult().getValue();
            return r != null && r.getError() != null && r.getError() == 1000;
        });
        TestSupport.endWorkers();
    }

    /**
     * As TestSupport.login (through the app's network layer, as LoginActivity does), but also
     * after an earlier session of the same app has ended.
     */
    public static void login(String login, String password) {
        TestSupport.hostWorkerService();
        loginHosted(login, password, 0);
    }

    /** Logs in with the service already hosted; a port other than 0 replaces the profile's. */
    public static void loginHosted(String login, String password, int port) {
        App app = App.instance;
        LoginResult before = app.networkApi.getLoginResult().getValue();
        ru.mivorix.core.SessionStartupInfo info = app.getStartupInfo(login, password, false);
        if (port != 0) info.port = port;
        app.networkApi.login(info);
        LoginResult result = awaitLoginResult(before, 20000);
        if (result.getSuccess() == null) throw new AssertionError("login refused: " + result.getError());
    }

    /** Logs in and opens the launcher activity as the logged-in user sees it. */
    public static ru.mivorix.MainActivity loggedInMain(String login, String password) {
        login(login, password);
        // the change-password prompt after login is job 18's; keep it out of the way
        App.instance.settings.setShouldChangePassword(false);
        ru.mivorix.MainActivity main = Robolectric.buildActivity(ru.mivorix.MainActivity.class)
                .setup().visible().get();
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
        return main;
    }

    /**
     * Runs the action with System.exit refused from the test side: the app's exit ends the
     * process, which here would end the test JVM. Returns the status the app exited with, or null
     * when it did not try to.
     */
    public static Integer withExitRefused(Runnable action) {
        final Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit " + s + " refused by the test");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            if (status[0] == null) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    /**
     * The message of the latest dialog shown (alert dialogs of both kinds), once one with a
     * message is up: a result reaches the screen through the main looper a moment after the
     * network layer holds it.
     */
    public static String latestDialogMessage() {
        TestSupport.idleUntil("a message dialog", 5000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static void assertLatestDialog(int messageRes) {
        assertEquals(RuntimeEnvironment.getApplication().getString(messageRes), latestDialogMessage());
    }
}
