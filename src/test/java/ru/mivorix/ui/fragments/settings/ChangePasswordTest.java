/*
 * Drives the password change through the real screens against the stub server, which is started
 * once for the class: one test reaches the form from the settings after declining the post-login
 * prompt, the other opens it from that prompt and checks the field rules and a server refusal. A
 * test that really changes the server's password records the new one in toRestore, and the @After
 * method sends a change back to PASSWORD so later logins still succeed. Replies are awaited by
 * idling the main looper until the expected alert is showing.
 */
package ru.mivorix.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.AppKt;
import ru.mivorix.AppSettings;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.api.socket.ChangePasswordInfo;
import ru.mivorix.api.socket.ChangePasswordResult;
import ru.mivorix.rest.LoginInputData;
import stubserver.StandIn;

/** Job 18: change password from the settings and from the prompt after login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private static final String USER = "trader";
    private static final String PASSWORD = "TRADER456";
    private static final String NEW_PASSWORD = "NEWPW1";

    /** The password the server holds for USER when it is not PASSWORD, to put back after the test. */
    private String toRestore;

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void restorePassword() {
        // JUnit builds a new instance per test, so null here means no test changed the server's
        // password and nothing is sent.
        if (toRestore == null) return;
        App app = App.instance;
        AtomicReference<ChangePasswordResult> result = new AtomicReference<>();
        // The subscription is made before the request is emitted so the reply to it is caught;
        // take(1) keeps only that first result.
        app.networkApi.getPasswordChanged().take(1).subscribe(result::set);
        // The server currently holds toRestore, so it goes as the old password and PASSWORD as the
        // new one.
        app.networkApi.getChangePassword().onNext(new ChangePasswordInfo(USER, toRestore, PASSWORD));
        TestSupport.idleUntil("password restored", 10000, () -> result.get() != null);
        // A false result fails the test with the server's error text.
        assertTrue("password not restored: " + result.get().getError(), result.get().getResult());
    }

    @Test
    public void settingsChangePasswordChangesItOnTheServer() {
        MainActivity main = SettingsScreens.mainLoggedIn(USER, PASSWORD);
        App app = App.instance;
        AlertDialog prompt = SettingsScreens.showingAlert();
        assertEquals(main.getString(R.string.alert_text_want_change_password), SettingsScreens.message(prompt));
        // Declining must clear the flag in the settings, or the prompt would come back.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(app.settings.getShouldChangePassword());

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_main_settings);
        assertTrue(SettingsScreens.shown(main) instanceof MainSettingsFragment);
        SettingsScreens.tap(main, R.id.auth);
        assertTrue(SettingsScreens.shown(main) instanceof AuthFragment);
        SettingsScreens.tap(main, R.id.changePassword);
        assertTrue(SettingsScreens.shown(main) instanceof ChangePasswordFragment);

        // The old password is typed in lower case against the remembered TRADER456 and still
        // enables the button, and the saved password is then expected as NEWPW1, so the test
        // expects case to be ignored on input.
        type(main, "trader456", "newpw1", "newpw1");
        assertTrue(main.findViewById(R.id.change).isClickable());
        SettingsScreens.tap(main, R.id.change);
        String ok = main.getString(R.string.alert_text_change_password_ok);
        TestSupport.idleUntil("change reply", 10000, () -> {
            AlertDialog a = SettingsScreens.showingAlert();
            return a != null && ok.equals(SettingsScreens.message(a));
        });
        // Set right after the success alert, so the restore still runs if a later assertion fails.
        toRestore = NEW_PASSWORD;

        assertEquals(NEW_PASSWORD, app.settings.getPassword());
        // A new AppSettings instance checks the stored value, not only the one held by
        // app.settings.
        assertEquals(NEW_PASSWORD, new AppSettings(app).getPassword());
        // Over REST the server now takes the new password and refuses the old one.
        assertTrue(restLogin(NEW_PASSWORD));
        assertFalse(restLogin(PASSWORD));

        // Confirming the success alert leads back to AuthFragment.
        SettingsScreens.showingAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SettingsScreens.shown(main) instanceof AuthFragment);
    }

    @Test
    public void promptAfterLoginOpensTheFormWhichChecksItsFieldsAndShowsTheServersRefusal() {
        MainActivity main = SettingsScreens.mainLoggedIn(USER, PASSWORD);
        App app = App.instance;
        // Accepting the prompt opens the form directly and clears the stored flag.
        SettingsScreens.showingAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SettingsScreens.shown(main) instanceof ChangePasswordFragment);
        assertFalse(new AppSettings(app).getShouldChangePassword());

        // the repeat differs, the old one is not the remembered one, the new one is too short or too long
        type(main, "trader456", "newpw1", "newpw2");
        assertFalse(main.findViewById(R.id.change).isClickable());
        type(main, "trader457", "newpw1", "newpw1");
        assertFalse(main.findViewById(R.id.change).isClickable());
        type(main, "trader456", "abc", "abc");
        assertFalse(main.findViewById(R.id.change).isClickable());
        // New passwords of 3 and 12 characters keep the button off while 4 and 6 enable it.
        type(main, "trader456", "abcdefghijkl", "abcdefghijkl");
        assertFalse(main.findViewById(R.id.change).isClickable());
        type(main, "trader456", "abcd", "abcd");
        assertTrue(main.findViewById(R.id.change).isClickable());

        // the remembered password is out of date: the server refuses the old one
        app.settings.setPassword("STALE1");
        // The form checks the old password against the remembered STALE1, so the button turns on
        // even though the server holds PASSWORD.
        type(main, "stale1", "newpw2", "newpw2");
        assertTrue(main.findViewById(R.id.change).isClickable());
        SettingsScreens.tap(main, R.id.change);
        String fail = main.getString(R.string.alert_text_change_password_fail);
        TestSupport.idleUntil("refusal", 10000, () -> {
            AlertDialog a = SettingsScreens.showingAlert();
            return a != null && fail.equals(SettingsScreens.message(a));
        });
        // After the refusal the remembered password is left as it was and the server still accepts
        // PASSWORD, so toRestore stays null.
        assertEquals("STALE1", app.settings.getPassword());
        assertTrue(restLogin(PASSWORD));
        // The form stays shown after the refusal alert.
        assertTrue(SettingsScreens.shown(main) instanceof ChangePasswordFragment);
    }

    private static void type(MainActivity main, String old, String neu, String again) {
        ((EditText) main.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) main.findViewById(R.id.newPassword)).setText(neu);
        ((EditText) main.findViewById(R.id.reNewPassword)).setText(again);
        // Idling lets anything the text changes posted run before the caller checks the button.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Logs in over the app's REST client: true with a token, false when refused. */
    private static boolean restLogin(String password) {
        try {
            // blockingFirst waits for the first reply; a non-empty text counts as a token, and a
            // refusal arrives as a RuntimeException thrown by blockingFirst.
            return !AppKt.restApi(App.instance).login(new LoginInputData(USER, password)).blockingFirst().getText().isEmpty();
        } catch (RuntimeException refused) {
            return false;
        }
    }
}
