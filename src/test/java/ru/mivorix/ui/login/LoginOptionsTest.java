/*
 * Tests the login options in the settings, fingerprint and auto-login, across a logout and a fresh
 * login, and ends with the end-session button of the same screen. openAuth reaches the options
 * through the settings tab and its auth tile, then takes the top fragment. The switches are
 * checked against the preferences file that stores them, and against the login screen's behaviour
 * after logging out. Whether the fingerprint option is shown follows the simulated sensor, which
 * the test toggles before building each screen.
 */
package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.settings.AuthFragment;
import stubserver.StandIn;

/** Job 20: the login options of the settings (fingerprint, auto-login) and logging out there. */
@RunWith(RobolectricTestRunner.class)
public class LoginOptionsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Before
    public void before() {
        TestSupport.endWorkers();
    }

    @After
    public void end() {
        TestSupport.endWorkers();
    }

    /**
     * Opens the auth screen and returns the most recently added fragment, which is assumed to be
     * that screen.
     */
    private static AuthFragment openAuth(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_main_settings);
        ShadowLooper.shadowMainLooper().idle();
        main.findViewById(R.id.auth).performClick();
        ShadowLooper.shadowMainLooper().idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        return (AuthFragment) shown.get(shown.size() - 1);
    }

    @Test
    public void optionsAreSavedTakeEffectOnTheNextLoginAndEndSessionLogsOut() {
        // Must be set before the settings open, or the fingerprint card is hidden.
        LoginSteps.deviceCanAuthenticate(true);
        MainActivity main = LoginSteps.loggedInMain("demo", "DEMO123");
        App app = App.instance;
        AuthFragment auth = openAuth(main);
        View root = auth.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.fingerPrintCV).getVisibility());
        CompoundButton finger = root.findViewById(R.id.stFingerPrint);
        CompoundButton auto = root.findViewById(R.id.stLogging);
        // the switches show the stored values (defaults: fingerprint off, auto-login on)
        assertFalse(finger.isChecked());
        assertTrue(auto.isChecked());

        // Each click flips its switch: fingerprint goes on and auto-login goes off.
        finger.performClick();
        auto.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(app.settings.getUseTouchId());
        assertFalse(app.settings.getAutoLogin());
        SharedPreferences saved = app.getSharedPreferences("NfkAppPreferences123", Context.MODE_PRIVATE);
        // Each lookup's default is the opposite of the expected value, so a key that was never
        // written fails the assertion.
        assertTrue(saved.getBoolean("USE_TOUCH_ID", false));
        assertFalse(saved.getBoolean("AUTO_LOGIN", true));

        // after logging out, the login screen offers the fingerprint and does not log in by itself
        // (as a remembered login leaves them)
        app.settings.setLogin("demo");
        app.settings.setPassword("DEMO123");
        LoginSteps.logout();
        LoginResult loggedOut = app.networkApi.getLoginResult().getValue();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginBio).getVisibility());
        ShadowLooper.shadowMainLooper().idle();
        // The result is still the very object captured after logout, which shows that no automatic
        // login replaced it.
        assertTrue(app.networkApi.getLoginResult().getValue() == loggedOut);
        assertFalse(login.isFinishing());

        // logged in again, the settings show the stored values; without a sensor no fingerprint option
        LoginSteps.login("demo", "DEMO123");
        // Turned off after logging in but before the new activity is built, so only the
        // fingerprint card's visibility changes.
        LoginSteps.deviceCanAuthenticate(false);
        auth = openAuth(Robolectric.buildActivity(MainActivity.class).setup().visible().get());
        assertTrue(((CompoundButton) auth.requireView().findViewById(R.id.stFingerPrint)).isChecked());
        assertFalse(((CompoundButton) auth.requireView().findViewById(R.id.stLogging)).isChecked());
        assertEquals(View.GONE, auth.requireView().findViewById(R.id.fingerPrintCV).getVisibility());

        // the screen's end-session button logs out and ends the process
        auth.requireView().findViewById(R.id.exitSession).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals("Вы действительно хотите завершить сессию?", LoginSteps.latestDialogMessage());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the end-session question while withExitRefused captures the exit status instead
        // of stopping the test run.
        Integer status = LoginSteps.withExitRefused(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.shadowMainLooper().idle();
        });
        assertEquals(Integer.valueOf(0), status);
        // Logout finishes asynchronously; the test polls for a result with no success and error
        // code 1000.
        TestSupport.idleUntil("logout", 15000, () -> {
            LoginResult r = app.networkApi.getLoginResult().getValue();
            return r.getSuccess() == null && Integer.valueOf(1000).equals(r.getError());
        });
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
        assertNull(app.networkApi.getLoginResult().getValue().getSuccess());
    }
}
