package ru.mivorix.ui.fragments.info;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.settings.MainSettingsFragment;

/** Ways through the app's screens shared by the tests of this package. */
final class Screens {

    private Screens() {
    }

    /** Logs in as the user and opens the launcher activity, which then shows the watch list. */
    static MainActivity loggedInMain(String login, String password) {
        TestSupport.login(login, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        TestSupport.idleUntil("watch list tab", 5000, () -> nav.getSelectedItemId() == R.id.action_main_bids);
        return main;
    }

    /** The settings tab, then the entry of the settings screen with the id; returns what it shows. */
    static Fragment openSettingsEntry(MainActivity main, int entry) {
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.action_main_settings);
        Fragment settings = shown(main);
        if (!(settings instanceof MainSettingsFragment)) throw new AssertionError("settings not shown: " + settings);
        settings.requireView().findViewById(entry).performClick();
        return shown(main);
    }

    /** The fragment in the activity's content frame once the pending transactions have run. */
    static Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        ShadowLooper.shadowMainLooper().idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    /** Forgets the activities started so far (MainActivity asks for permissions as it starts). */
    static void drainStarted(android.app.Activity activity) {
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // drop it
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Waits for an alert showing one of the messages; returns it. */
    static AlertDialog awaitAlert(String... messages) {
        List<String> wanted = Arrays.asList(messages);
        TestSupport.idleUntil("alert " + wanted, 10000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && wanted.contains(message((AlertDialog) d));
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }
}
