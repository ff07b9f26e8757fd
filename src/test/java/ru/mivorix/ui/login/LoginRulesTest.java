package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import stubserver.StandIn;

/** Job 2, the rules of the login form: wrong password, empty fields, consent, password view, remember and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Before
    public void host() {
        // Ending first clears any worker left by an earlier test or class, so the hosted service
        // starts with no session.
        TestSupport.endWorkers();
        TestSupport.hostWorkerService();
    }

    @After
    public void end() {
        TestSupport.endWorkers();
    }

    @Test
    public void wrongPasswordShowsTheLoginFailedAlertAndKeepsTheForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginSteps.type(activity, "demo", "wrong1");
        LoginSteps.tickConsent(activity);
        LoginSteps.loginButton(activity).performClick();

        // With null as the baseline, any non-null result ends the wait, for up to 20 seconds.
        LoginResult result = LoginSteps.awaitLoginResult(null, 20000);
        assertNull(result.getSuccess());
        assertEquals(Integer.valueOf(100), result.getError());
        // Runs pending main-thread work so the result posted for the screen becomes the alert.
        ShadowLooper.shadowMainLooper().idle();
        LoginSteps.assertLatestDialog(R.string.alert_text_login_failed);
        assertFalse(activity.isFinishing());
        // a refused login clears nothing: the consent boxes stay for the next attempt, no token
        App app = App.instance;
        assertTrue(app.settings.getFirstRun());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPolicy).getVisibility());
        assertTrue(app.settings.getToken().isEmpty());
    }

    @Test
    public void anEmptyOrBlankFieldKeepsTheButtonOff() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = activity.findViewById(R.id.username);
        EditText password = activity.findViewById(R.id.password);
        // Trace: both fields empty gives off; password only gives off; a username of spaces counts
        // as empty, so off; both filled gives on; clearing the password gives off again, so the
        // state is rechecked on every edit.
        assertFalse(LoginSteps.loginButton(activity).isEnabled());
        password.setText("demo123");
        assertFalse(LoginSteps.loginButton(activity).isEnabled());
        username.setText("   ");
        assertFalse(LoginSteps.loginButton(activity).isEnabled());
        username.setText("demo");
        assertTrue(LoginSteps.loginButton(activity).isEnabled());
        password.setText("");
        assertFalse(LoginSteps.loginButton(activity).isEnabled());
    }

    @Test
    public void showPasswordTogglesBetweenMaskedAndPlainText() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.password);
        View toggle = activity.findViewById(R.id.showPassword);
        // The first click unmasks the field, so its input type becomes plain text and the open
        // icon replaces the closed one; the second click restores the password variation, and in
        // both states exactly one of the two icons shows.
        toggle.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.showPasswordOpened).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.showPasswordClosed).getVisibility());
        toggle.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(View.GONE, activity.findViewById(R.id.showPasswordOpened).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.showPasswordClosed).getVisibility());
    }

    /**
     * First run: refused with the alert until both boxes are ticked; a login with "remember"
     * clears firstRun and saves the login; after logging out, the next login screen fills the
     * form and logs in by itself.
     */
    @Test
    public void consentThenRememberThenAutoLogin() {
        App app = App.instance;
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first run shows both consent blocks.
        assertEquals(View.VISIBLE, first.findViewById(R.id.layPolicy).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layPersonal).getVisibility());
        LoginSteps.type(first, "trader", "trader456");
        // With no box ticked the click is refused with the consent alert; ticking only the policy
        // box gets the same alert, and the network layer's login info stays null, so no request
        // went out.
        LoginSteps.loginButton(first).performClick();
        LoginSteps.assertLatestDialog(R.string.alert_login_policy_personal);
        ((CheckBox) first.findViewById(R.id.loginPolicy)).setChecked(true);
        LoginSteps.loginButton(first).performClick();
        LoginSteps.assertLatestDialog(R.string.alert_login_policy_personal);
        assertNull("no login started", app.networkApi.getLoginInfo().getValue());

        ((CheckBox) first.findViewById(R.id.loginPersonal)).setChecked(true);
        // ticked after typing, as users do
        ((CheckBox) first.findViewById(R.id.remember)).setChecked(true);
        LoginSteps.loginButton(first).performClick();
        LoginResult result = LoginSteps.awaitLoginResult(null, 20000);
        assertNotNull("login refused: " + result.getError(), result.getSuccess());
        // A successful login finishes the activity; idleUntil keeps the looper running for up to 5
        // seconds until it does.
        TestSupport.idleUntil("finish", 5000, first::isFinishing);
        assertFalse(app.settings.getFirstRun());
        assertEquals("trader", app.settings.getLogin());
        // The saved password is expected in upper case, not as it was typed.
        assertEquals("TRADER456", app.settings.getPassword());
        // The login must also be in the named preferences file under "Login", so it is stored on
        // disk and not held only in settings.
        assertEquals("trader", app.getSharedPreferences("NfkAppPreferences123", Context.MODE_PRIVATE)
                .getString("Login", null));

        // Logout waits for the session to end and then ends the worker; the result it leaves
        // becomes the baseline, so the auto-login wait ignores it.
        LoginSteps.logout();
        LoginResult loggedOut = app.networkApi.getLoginResult().getValue();
        // Past the first run the consent block hides, and the new screen refills the saved login
        // with remember ticked and starts logging in with no click.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.layPolicy).getVisibility());
        assertEquals("trader", ((EditText) second.findViewById(R.id.username)).getText().toString());
        assertTrue(((CheckBox) second.findViewById(R.id.remember)).isChecked());
        LoginResult again = LoginSteps.awaitLoginResult(loggedOut, 20000);
        assertNotNull("auto-login refused: " + again.getError(), again.getSuccess());
        TestSupport.idleUntil("finish", 5000, second::isFinishing);
    }

    /** Unticking "remember" after typing: the login still goes through, and nothing of it is kept. */
    @Test
    public void withoutRememberNothingIsKept() {
        App app = App.instance;
        // Marking the first run done hides the consent boxes, so this test logs in without ticking
        // them.
        app.settings.setFirstRun(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginSteps.type(activity, "demo", "demo123");
        ((CheckBox) activity.findViewById(R.id.remember)).setChecked(false);
        LoginSteps.loginButton(activity).performClick();
        LoginResult result = LoginSteps.awaitLoginResult(null, 20000);
        assertNotNull("login refused: " + result.getError(), result.getSuccess());
        // Empty strings show that nothing of this login was saved.
        assertEquals("", app.settings.getLogin());
        assertEquals("", app.settings.getPassword());
    }
}
