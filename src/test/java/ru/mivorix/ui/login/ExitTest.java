/*
 * Tests how the user leaves the app: the exit tile, the back key on the home tiles, and the exit
 * in the settings. While logged in, each of these asks for confirmation first. Answering no keeps
 * the activity and the session. The settings exit, once confirmed, logs out, unbinds the service
 * and ends the process with status 0; LoginSteps.withExitRefused captures that status so the test
 * keeps running. When logged out, the exit tile finishes the activity without asking.
 */
package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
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
import ru.mivorix.ui.fragments.settings.MainSettingsFragment;
import stubserver.StandIn;

/** Job 26: leaving the app by the exit tile, back, and the settings' exit. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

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

    @Test
    public void exitTileBackAndSettingsExitWhileLoggedIn() {
        MainActivity main = LoginSteps.loggedInMain("demo", "DEMO123");
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        // the trading list is up after login; back goes to the home tiles first
        assertEquals(R.id.action_main_bids, nav.getSelectedItemId());
        // From the bids list, back first returns to the home tiles (the events tab) rather than
        // leaving the app.
        main.onBackPressed();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(R.id.action_main_events, nav.getSelectedItemId());

        main.findViewById(R.id.exitLay).performClick();
        ShadowLooper.shadowMainLooper().idle();
        LoginSteps.assertLatestDialog(R.string.alert_text_exit_app);
        assertFalse(main.isFinishing());
        // "no" keeps the screen and the session
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(main.isFinishing());
        // A non-null success shows the session survived the refused exit.
        assertTrue(App.instance.networkApi.getLoginResult().getValue().getSuccess() != null);

        // back on the home screen asks the same
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.shadowMainLooper().idle();
        ((BottomNavigationView) again.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_main_events);
        ShadowLooper.shadowMainLooper().idle();
        again.onBackPressed();
        ShadowLooper.shadowMainLooper().idle();
        LoginSteps.assertLatestDialog(R.string.alert_text_exit_app);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(again.isFinishing());

        // the settings' exit ends the session and the process
        App app = App.instance;
        // From here on, the checks use the second activity.
        main = again;
        nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.action_main_settings);
        ShadowLooper.shadowMainLooper().idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // The settings screen is the most recently added fragment.
        assertTrue(shown.get(shown.size() - 1) instanceof MainSettingsFragment);

        main.findViewById(R.id.toolbarExit).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals("Вы действительно хотите завершить сессию?", LoginSteps.latestDialogMessage());
        // This dialog is a framework AlertDialog, not the AppCompat one used for the exit tile, so
        // it needs a different cast.
        android.app.AlertDialog exitDialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Integer status = LoginSteps.withExitRefused(() -> {
            exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.shadowMainLooper().idle();
        });
        // The process must end with status 0.
        assertEquals("the process ends", Integer.valueOf(0), status);

        // exitApplication ran first: the session logs out and the service is unbound
        TestSupport.idleUntil("logout", 15000, () -> {
            LoginResult r = app.networkApi.getLoginResult().getValue();
            return r.getSuccess() == null && Integer.valueOf(1000).equals(r.getError());
        });
        // At least one service connection was unbound during the exit.
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }

    @Test
    public void exitTileWhenLoggedOutJustLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Keeps the last dialog shown before the click. If the click opened a dialog,
        // getLatestDialog would return a different object.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.exitLay).performClick();
        // Finishing is polled because the exit may be posted and not run at once.
        TestSupport.idleUntil("finish", 5000, main::isFinishing);
        assertTrue("no question asked", ShadowDialog.getLatestDialog() == before);
    }
}
