/*
 * Follows messages end to end: a push delivered to FirebaseService shows a system notification and
 * is stored, the settings' notifications list shows it along with the stub server's messages for
 * demo, tapping a row opens an alert with its title and text, and the home view model's last
 * message follows the newest push. After the switch is turned off and saved, a second push is
 * listed and marked seen but not announced; reopening the screen shows the saved switch, which is
 * then turned back on.
 */
package ru.mivorix.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.AppSettings;
import ru.mivorix.FirebaseService;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.adapter.MessagesAdapter;
import ru.mivorix.base.data.Message;
import ru.mivorix.ui.MainViewModelFactory;
import ru.mivorix.ui.main.MainViewModel;
import stubserver.StandIn;

/** Job 21: push and server messages are stored and listed; the dialog of a message; the on/off switch. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void pushAndServerMessagesAreListedAndOpenAndTheSwitchIsSaved() throws Exception {
        MainActivity main = SettingsScreens.mainLoggedIn("demo", "DEMO123");
        App app = App.instance;
        SettingsScreens.answerPasswordPrompt(false);
        // ViewModelProvider on main returns the instance already kept in main's store if there is
        // one, so home observes what the main screen uses.
        MainViewModel home = new ViewModelProvider(main, new MainViewModelFactory(app, "")).get(MainViewModel.class);

        push("Пополнение", "Счёт пополнен, подробнее: https://example.com/x");
        // Robolectric's shadow NotificationManager records every posted notification; the push is
        // found by its title extra.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertTrue(shown.stream().anyMatch(n -> "Пополнение".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        SettingsScreens.tab(main, R.id.action_main_settings);
        SettingsScreens.tap(main, R.id.notifications);
        assertTrue(SettingsScreens.shown(main) instanceof NotificationFragment);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // the server's rows for demo (one for all, one for demo) and the push
        TestSupport.idleUntil("messages", 10000, () -> {
            SettingsScreens.layout(main);
            // At least three rows are awaited; which ones are present is checked by text below.
            return list.getAdapter().getItemCount() >= 3;
        });
        List<String> texts = TestSupport.texts(list);
        // Each row reads as its title and body joined by a newline.
        assertTrue(texts.toString(), texts.contains("Пополнение\nСчёт пополнен, подробнее: https://example.com/x"));
        assertTrue(texts.toString(), texts.contains("Выписка\nОтчёт брокера за ноябрь готов."));
        assertTrue(texts.toString(), texts.contains(
                "Режим торгов\nТорги на основном рынке начинаются в 10:00 по московскому времени."));

        AlertDialog dialog = open(main, list, "Выписка");
        assertEquals("Выписка", title(dialog));
        assertEquals("Отчёт брокера за ноябрь готов.", SettingsScreens.message(dialog));
        // Dismissed so that only the next opened alert is showing.
        dialog.dismiss();
        dialog = open(main, list, "Пополнение");
        assertEquals("Счёт пополнен, подробнее: https://example.com/x", SettingsScreens.message(dialog));
        dialog.dismiss();

        // the newest message is announced on the home screen while notifications are on
        TestSupport.idleUntil("announced", 5000, () -> home.getLastMessage().getValue() != null
                && "Пополнение".equals(home.getLastMessage().getValue().get(0).getTitle()));

        // ntBtn may be a container, so the first compound button inside it, depth first, is the
        // switch.
        CompoundButton onOff = findCheckBox(main.findViewById(R.id.ntBtn));
        assertTrue(onOff.isChecked());
        SettingsScreens.tap(main, R.id.ntBtn);
        assertFalse(onOff.isChecked());
        // The switch is off both in memory and in the stored settings.
        assertFalse(app.settings.getNotifications());
        assertFalse(new AppSettings(app).getNotifications());

        // switched off: a push is still stored and listed, but not announced
        push("Вывод", "Заявка на вывод принята.");
        // The list shows the newest message first, so the wait ends when the new push reaches the
        // top.
        TestSupport.idleUntil("listed", 5000, () -> {
            SettingsScreens.layout(main);
            return "Вывод".equals(items(list).get(0).getTitle());
        });
        // With notifications off, the newest message id is still recorded as the last one seen.
        String newest = Integer.toString(items(list).get(0).getId());
        TestSupport.idleUntil("seen", 5000, () -> newest.equals(app.settings.getLastMessageId()));
        // The home screen still announces the earlier push.
        assertEquals("Пополнение", home.getLastMessage().getValue().get(0).getTitle());

        // a new screen shows the saved switch
        main.onBackPressed();
        // Going back and tapping again builds a new fragment, which must read the switch from the
        // settings.
        SettingsScreens.tap(main, R.id.notifications);
        assertFalse(findCheckBox(main.findViewById(R.id.ntBtn)).isChecked());
        SettingsScreens.tap(main, R.id.ntBtn);
        // The second tap turns notifications back on in the stored settings.
        assertTrue(new AppSettings(app).getNotifications());
    }

    /** Delivers a push as Firebase does: on a background thread of the messaging service. */
    private static void push(String title, String alert) throws InterruptedException {
        // A new service is built for every push; joining the delivery thread makes the call finish
        // before the test goes on.
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        Thread delivery = new Thread(() -> service.onMessageReceived(
                new RemoteMessage("push-sender", Map.of("title", title, "alert", alert))));
        delivery.start();
        delivery.join();
    }

    private static List<Message> items(RecyclerView list) {
        return ((MessagesAdapter) list.getAdapter()).getItems();
    }

    private static AlertDialog open(MainActivity main, RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching the title followed by a newline finds the row by its title, not its body;
            // only rows laid out as children are searched.
            if (TestSupport.texts(row).toString().contains(title + "\n")) {
                row.findViewById(R.id.card).performClick();
                AlertDialog dialog = SettingsScreens.showingAlert();
                assertNotEquals(null, dialog);
                return dialog;
            }
        }
        // Fails with every row's text when no row has the title.
        throw new AssertionError("no row " + title + " in " + TestSupport.texts(list));
    }

    private static String title(AlertDialog dialog) {
        // The alert's title is read through the appcompat alertTitle view.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static CompoundButton findCheckBox(View view) {
        if (view instanceof CompoundButton) return (CompoundButton) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                CompoundButton b = findCheckBox(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
