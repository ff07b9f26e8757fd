package ru.mivorix.ui.fragments.settings;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.service.WorkerService;

/** Helpers of the settings tests: the main screen after a remembered login, the shown fragment, alerts. */
final class SettingsScreens {

    /** The WorkerService of the current test, as TestSupport.hostWorkerService created it. */
    static WorkerService service;

    private SettingsScreens() {
    }

    /** Picks the row of an enum picker dialog shown under the tag, as a tap on its check box does. */
    static void pick(MainActivity main, String tag, int position) {
        RecyclerView rows = pickerRows(main, tag);
        View row = rows.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        ((CompoundButton) row.findViewById(R.id.rowCheckBox)).setChecked(true);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The rows of the enum picker dialog shown under the tag, laid out. */
    static RecyclerView pickerRows(MainActivity main, String tag) {
        ShadowLooper.shadowMainLooper().idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no picker " + tag, picker);
        View root = picker.requireDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * The launcher activity, then a login with "remember" checked (as LoginActivity sends it when
     * its box is ticked), waited for until the session has started.
     */
    static MainActivity mainLoggedIn(String login, String password) {
        service = TestSupport.hostWorkerService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        App app = App.instance;
        app.networkApi.login(app.getStartupInfo(login, password, true));
        TestSupport.idleUntil("login", 20000, () -> app.networkApi.getLoginResult().getValue() != null);
        assertNotNull("login refused", app.networkApi.getLoginResult().getValue().getSuccess());
        // the main screen answers the login by switching to the quotes tab
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        TestSupport.idleUntil("quotes tab", 5000, () -> nav.getSelectedItemId() == R.id.action_main_bids);
        return main;
    }

    /** Selects a tab of the bottom navigation. */
    static void tab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Answers the prompt to change the password that follows a login. */
    static void answerPasswordPrompt(boolean yes) {
        AlertDialog prompt = showingAlert();
        assertNotNull("no prompt", prompt);
        prompt.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The fragment in the main content container. */
    static Fragment shown(MainActivity main) {
        ShadowLooper.shadowMainLooper().idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    /** Taps a view of the activity's window and lets the main looper run what it posted. */
    static void tap(MainActivity main, int id) {
        View v = main.findViewById(id);
        assertNotNull("no view " + main.getResources().getResourceEntryName(id), v);
        v.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The latest dialog shown, if it is an alert that is still showing; else null. */
    static AlertDialog showingAlert() {
        ShadowLooper.shadowMainLooper().idle();
        Object d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && ((AlertDialog) d).isShowing() ? (AlertDialog) d : null;
    }

    static String message(AlertDialog dialog) {
        TextView t = dialog.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    /** Lays the window out so that RecyclerViews create their rows. */
    static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        TestSupport.layout(root, 800);
        ShadowLooper.shadowMainLooper().idle();
    }
}
