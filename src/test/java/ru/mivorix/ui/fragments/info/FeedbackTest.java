/*
 * Walks the feedback entry of the settings screen through FeedbackOptionPicker, whose row 0 opens
 * FeedbackFragment and row 1 starts a dial intent. The form test types into the email, theme and
 * text fields and checks after each change whether the send button is enabled. It then sends and
 * checks, among the requests StubHttpServer recorded after the click, the API call and the webhook
 * message. pick measures and lays out the dialog by hand because the RecyclerView inside only
 * creates its rows in a layout pass.
 */
package ru.mivorix.ui.fragments.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.FeedbackFragment;
import ru.mivorix.ui.fragments.settings.MainSettingsFragment;
import ru.mivorix.ui.pickers.FeedbackOptionPicker;
import stubserver.StandIn;
import stubserver.StubHttpServer;

/**
 * Job 22: feedback from the settings: the option picker, then the form, which goes to api/feedback
 * and to the webhook of the REST stand-in; or a call.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    /** Picks the row of the feedback option picker shown by the settings screen. */
    private static void pick(MainActivity main, int row) {
        // Lets the pending transaction that shows the picker dialog run, so the fragment can be
        // found by its tag.
        ShadowLooper.shadowMainLooper().idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(FeedbackOptionPicker.TAG);
        Dialog dialog = picker.requireDialog();
        assertTrue(dialog.isShowing());
        View decor = dialog.getWindow().getDecorView();
        // The width is fixed at 480 and the height is capped at 800, which gives the RecyclerView
        // a finite area to fill with its two rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 480, decor.getMeasuredHeight());
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, options.getChildCount());
        // The click goes to the R.id.line view inside the row, not to the row view itself.
        options.getChildAt(row).findViewById(R.id.line).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Picking an option must dismiss the picker.
        assertFalse(dialog.isShowing());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idling lets what reacts to the new text, such as the send button's state, settle before
        // the caller asserts.
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void feedbackFormReachesTheApiAndTheWebhook() {
        MainActivity main = Screens.loggedInMain("demo", "DEMO123");
        Screens.openSettingsEntry(main, R.id.feedback);
        pick(main, 0);
        Fragment form = Screens.shown(main);
        assertTrue(form instanceof FeedbackFragment);
        View root = form.requireView();
        View send = root.findViewById(R.id.send);

        // With all fields empty the form cannot be sent.
        assertFalse(send.isEnabled());
        type(root, R.id.feedbackEmail, "demo@example.com");
        type(root, R.id.feedbackTheme, "Заявка");
        type(root, R.id.feedbackText, "Почему заявка не исполнилась?");
        assertTrue(send.isEnabled());
        // The six-character "Заявка" passed above, so the shortest theme accepted here is six
        // characters; the six-character text "Почему" below passes too.
        type(root, R.id.feedbackTheme, "Заявк");           // five characters: too short
        assertFalse(send.isEnabled());
        type(root, R.id.feedbackTheme, "Заявка 17");
        type(root, R.id.feedbackText, "Почему");
        assertTrue(send.isEnabled());
        type(root, R.id.feedbackText, "Вопрос");
        // An address with nothing after the @ disables sending again.
        type(root, R.id.feedbackEmail, "demo@");
        assertFalse(send.isEnabled());
        type(root, R.id.feedbackEmail, "demo@example.com");
        type(root, R.id.feedbackText, "Почему заявка не исполнилась?");
        assertTrue(send.isEnabled());

        // Requests before this index belong to earlier work, so subList and skip(before) keep only
        // those made by this send.
        int before = StubHttpServer.received().size();
        send.performClick();
        // Accepting either message lets a failed send end the wait at once and fail on the assert
        // below, not on a timeout.
        AlertDialog alert = Screens.awaitAlert(main.getString(R.string.alert_text_feedback_ok),
                main.getString(R.string.alert_text_feedback_fail));
        assertEquals(main.getString(R.string.alert_text_feedback_ok), Screens.message(alert));
        // The address just used is stored as the last email.
        assertEquals("demo@example.com", App.instance.settings.getLastEmail());

        List<StubHttpServer.Received> mine = StubHttpServer.received().subList(before, StubHttpServer.received().size());
        StubHttpServer.Received api = mine.stream().filter(r -> r.path.equals("/api/feedback")).findFirst().orElseThrow();
        // The API call is made as the logged-in user "demo".
        assertEquals("demo", api.login);
        assertTrue(api.body, api.body.contains("\"title\":\"Заявка 17\"") && api.body.contains("\"email\":\"demo@example.com\""));
        // The webhook message may arrive after the alert, so it is waited for separately.
        ru.mivorix.TestSupport.idleUntil("webhook", 5000, () -> StubHttpServer.received().stream().skip(before)
                .anyMatch(r -> r.path.endsWith("/im.message.add/")));
        StubHttpServer.Received hook = StubHttpServer.received().stream().skip(before)
                .filter(r -> r.path.endsWith("/im.message.add/")).collect(Collectors.toList()).get(0);
        assertTrue(hook.body, hook.body.contains("demo") && hook.body.contains("Заявка 17")
                && hook.body.contains("Почему заявка не исполнилась?"));

        // Confirming the alert returns to the settings screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.shown(main) instanceof MainSettingsFragment);
    }

    @Test
    public void callOptionDialsTheBroker() {
        // No login here: the activity is built and the settings screen is put straight into the
        // content frame.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContent, new MainSettingsFragment()).commitNow();
        Screens.click(Screens.shown(main).requireView(), R.id.feedback);
        // Row 1 starts a dial intent and leaves the settings screen shown.
        pick(main, 1);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:88000000000", dial.getDataString());
        assertTrue(Screens.shown(main) instanceof MainSettingsFragment);
    }
}
