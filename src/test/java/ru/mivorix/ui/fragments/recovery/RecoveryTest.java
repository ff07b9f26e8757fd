/*
 * Exercises the password-recovery screens opened from LoginActivity's forgot-password link, under
 * Robolectric, against the StandIn server started once for the class. Each test builds a new login
 * activity through openLogin and opens a recovery fragment. It fills the fields through type and
 * checks whether the send view becomes clickable. The server answers asynchronously, so awaitAlert
 * idles until a new dialog shows, and message reads its text for comparison with the app's string
 * resources. shown idles first so that fragment transactions started by clicks have been applied
 * before the container is queried.
 */
package ru.mivorix.ui.fragments.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.login.LoginActivity;
import stubserver.StandIn;

/**
 * Job 4: password recovery from the login screen, by phone (auth/v2/recover) and by the full form
 * (auth/recoverform), against the REST stand-in, whose users.csv knows +79990000002 and
 * trader@example.com.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    private LoginActivity openLogin() {
        TestSupport.hostWorkerService();
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so clicks and visibility checks behave as they would on screen.
        return Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
    }

    private static Fragment shown(LoginActivity activity) {
        // Without this idle, findFragmentById could still return the fragment from before the
        // click. It returns null when the container is empty.
        ShadowLooper.shadowMainLooper().idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idles after each edit so that any work the edit posts to the main looper has run before
        // the caller checks the send view.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Waits for the alert the request ends in and returns its message. */
    private static AlertDialog awaitAlert(Dialog before) {
        // Passing the previous alert as before makes it not count, because after a failed try that
        // old alert is still the latest dialog. A null before accepts any showing dialog. The wait
        // gives up after 10000.
        TestSupport.idleUntil("alert", 10000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // AlertDialog puts its message in the framework's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forgotPasswordByPhoneSendsTheNumberAndGoesBackToTheForm() {
        LoginActivity activity = openLogin();
        activity.findViewById(R.id.forgetPassword).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof RecoveryPhoneFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.mainContent).getVisibility());

        View root = fragment.requireView();
        View send = root.findViewById(R.id.send);
        // With the number field empty, the send view is not clickable.
        assertFalse(send.isClickable());
        type(root, R.id.phoneNumber, "+79990000002");
        assertTrue(send.isClickable());
        send.performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Checked after a single idle, before the reply arrives, while the request is still in
        // flight.
        assertEquals(View.VISIBLE, root.findViewById(R.id.loading).getVisibility());

        AlertDialog alert = awaitAlert(null);
        assertEquals(activity.getString(R.string.alert_text_recovery_phone_ok), message(alert));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success alert removes the recovery fragment, so the container is empty
        // and the login content shows again.
        assertEquals(null, shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainContent).getVisibility());
    }

    @Test
    public void unknownPhoneShowsTheFailureAndShortNumbersKeepTheButtonOff() {
        LoginActivity activity = openLogin();
        activity.findViewById(R.id.forgetPassword).performClick();
        View root = shown(activity).requireView();
        View send = root.findViewById(R.id.send);

        // Eight digits and non-numeric text both keep the send view unclickable.
        type(root, R.id.phoneNumber, "12345678");
        assertFalse(send.isClickable());
        type(root, R.id.phoneNumber, "not a phone");
        assertFalse(send.isClickable());

        // A well-formed number the server does not know still enables sending; the failure only
        // comes back in the reply.
        type(root, R.id.phoneNumber, "+79990000099");
        assertTrue(send.isClickable());
        send.performClick();
        AlertDialog alert = awaitAlert(null);
        assertEquals(activity.getString(R.string.alert_text_recovery_phone_fail), message(alert));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the form stays for another try
        assertTrue(shown(activity) instanceof RecoveryPhoneFragment);
        // After the failure the loading view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.loading).getVisibility());
        // and the next try reaches the server
        type(root, R.id.phoneNumber, "+79990000002");
        send.performClick();
        // Passing the failure alert means the wait only ends when the reply to this second send
        // shows.
        alert = awaitAlert(alert);
        assertEquals(activity.getString(R.string.alert_text_recovery_phone_ok), message(alert));
    }

    @Test
    public void recoveryScreenDialsTheSupportNumber() {
        LoginActivity activity = openLogin();
        activity.findViewById(R.id.forgetPassword).performClick();
        shown(activity).requireView().findViewById(R.id.callLay).performClick();
        // Robolectric records the intents an activity starts instead of launching them, so the
        // dial intent can be read back here.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:88005550100", dial.getDataString());
    }

    @Test
    public void fullFormSendsOnlyWhenValidAndRemembersTheEmail() {
        LoginActivity activity = openLogin();
        activity.findViewById(R.id.forgetPassword).performClick();
        shown(activity).requireView().findViewById(R.id.recoveryFull).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof RecoveryFullFragment);
        View root = fragment.requireView();
        View send = root.findViewById(R.id.send);

        assertFalse(send.isClickable());
        type(root, R.id.inits, "Петров П.П.");
        type(root, R.id.number, "ACC02");           // five characters: too short
        type(root, R.id.email, "trader@example.com");
        assertFalse(send.isClickable());
        // Two account numbers separated by a space are accepted once the other fields are filled.
        type(root, R.id.number, "ACC02 ACC03");
        assertTrue(send.isClickable());
        // An e-mail with no top-level domain turns the send view off again, so every field is
        // checked again on each edit.
        type(root, R.id.email, "trader@example");
        assertFalse(send.isClickable());
        type(root, R.id.email, "trader@example.com");
        assertTrue(send.isClickable());

        send.performClick();
        AlertDialog alert = awaitAlert(null);
        assertEquals(activity.getString(R.string.alert_text_recovery_form_ok), message(alert));
        // The e-mail that was sent is stored in the app settings once the request succeeds.
        assertEquals("trader@example.com", App.instance.settings.getLastEmail());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(null, shown(activity));

        // the next form opens with the e-mail that got through; the unknown one fails
        activity.findViewById(R.id.forgetPassword).performClick();
        shown(activity).requireView().findViewById(R.id.recoveryFull).performClick();
        root = shown(activity).requireView();
        // The reopened form is prefilled from that stored e-mail.
        assertEquals("trader@example.com", ((EditText) root.findViewById(R.id.email)).getText().toString());
        type(root, R.id.inits, "Сидоров С.С.");
        type(root, R.id.number, "ACC99 ACC98");
        type(root, R.id.email, "nobody@example.com");
        root.findViewById(R.id.send).performClick();
        alert = awaitAlert(alert);
        assertEquals(activity.getString(R.string.alert_text_recovery_form_fail), message(alert));
        // The failed request leaves the stored e-mail unchanged.
        assertEquals("trader@example.com", App.instance.settings.getLastEmail());
    }
}
