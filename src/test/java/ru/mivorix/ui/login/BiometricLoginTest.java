/*
 * Tests fingerprint login on the login screen, using credentials and a token that storedLogin
 * writes into the settings as a remembered login would leave them. The first test shows the
 * fingerprint button, answers the prompt with a successful scan, and waits for the login result
 * and a renewed token. The second test builds a fresh login activity after each settings change.
 * In each case the button stays hidden, because the device, the switch or the stored token is
 * missing. Every test starts and ends with no workers running; before each test the worker service
 * is hosted again.
 */
package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.AppSettings;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import stubserver.StandIn;

/** Job 3: login by fingerprint with the stored login, password and token. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Before
    public void host() {
        TestSupport.endWorkers();
        // Runs after endWorkers, so each test hosts its service on a clean slate.
        TestSupport.hostWorkerService();
    }

    @After
    public void end() {
        TestSupport.endWorkers();
    }

    /** What an earlier remembered login left, with fingerprint login switched on. */
    private static AppSettings storedLogin(boolean useTouchId) {
        AppSettings settings = App.instance.settings;
        settings.setLogin("demo");
        settings.setPassword("DEMO123");
        settings.setToken("earlier-token");
        settings.setFirstRun(false);
        // setFirstRun(false) sets the flags that a completed earlier session would leave.
        settings.setUseTouchId(useTouchId);
        return settings;
    }

    @Test
    public void fingerprintLogsInWithTheStoredCredentials() {
        // Must be set before the activity is built, because the button's visibility is decided
        // during setup.
        LoginSteps.deviceCanAuthenticate(true);
        AppSettings settings = storedLogin(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View bio = activity.findViewById(R.id.loginBio);
        assertEquals(View.VISIBLE, bio.getVisibility());

        bio.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertNotNull("the prompt is up", ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.shadowMainLooper().idle();

        // The login info already carries the stored user name "demo", although nothing was typed
        // into the form.
        assertEquals("demo", App.instance.networkApi.getLoginInfo().getValue().userName);
        LoginResult result = LoginSteps.awaitLoginResult(null, 20000);
        assertNotNull("login refused: " + result.getError(), result.getSuccess());
        // A successful login closes the login screen.
        TestSupport.idleUntil("finish", 5000, activity::isFinishing);
        assertNotEquals("the REST token was renewed", "earlier-token", settings.getToken());
    }

    @Test
    public void theFingerprintButtonNeedsHardwareTheSwitchAndAStoredSession() {
        // no usable sensor
        LoginSteps.deviceCanAuthenticate(false);
        AppSettings settings = storedLogin(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.loginBio).getVisibility());

        // switch off: the form is filled from the stored login instead
        LoginSteps.deviceCanAuthenticate(true);
        settings.setUseTouchId(false);
        // Auto-login is switched off as well, so the screen waits with the form filled instead of
        // logging in by itself.
        settings.setAutoLogin(false);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.loginBio).getVisibility());
        assertEquals("demo", ((EditText) activity.findViewById(R.id.username)).getText().toString());

        // no token yet (never logged in over REST)
        settings.setUseTouchId(true);
        // An empty token alone hides the button, even with the sensor present and the switch on.
        settings.setToken("");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.loginBio).getVisibility());
        // with fingerprint on, the stored password is not put into the form
        assertEquals("", ((EditText) activity.findViewById(R.id.password)).getText().toString());
        // None of the three screens started a login, so the login info was never set.
        assertNull("nothing logged in by itself", App.instance.networkApi.getLoginInfo().getValue());
    }
}
