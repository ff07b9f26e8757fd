/*
 * Logs in as demo, declines the password prompt, then makes the app fetch a chart by emitting an
 * instrument key on the network API's chart subject and polls the chart table until it has a row.
 * It then opens the debug screen from the settings and checks that its list shows exactly that
 * first row's toString.
 */
package ru.mivorix.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.base.data.Chart;
import ru.mivorix.base.data.core.CoreDatabase;
import ru.mivorix.ui.fragments.orders.DebugFragment;
import stubserver.StandIn;

/** Job 24: the debug list, opened from the settings, shows the stored chart row. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void debugListShowsTheFirstChartRow() throws Exception {
        MainActivity main = SettingsScreens.mainLoggedIn("demo", "DEMO123");
        App app = App.instance;
        SettingsScreens.answerPasswordPrompt(false);

        // as the instrument card asks for its chart, from a thread of its own
        Thread ask = new Thread(() -> app.networkApi.getSelectInstrumentForChart().onNext("TQBRSBER        "));
        ask.start();
        ask.join();
        AtomicReference<List<Chart>> first = new AtomicReference<>();
        TestSupport.idleUntil("chart rows", 10000, () -> {
            // Each poll reads on a new thread and joins it, since Room refuses queries on the main
            // thread; the join makes the result visible before it is checked.
            Thread read = new Thread(() -> first.set(CoreDatabase.Companion.getDatabase(app).appDao().getAllChart3().blockingFirst()));
            read.start();
            try {
                read.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // An empty list keeps the poll going, up to 10 seconds.
            return !first.get().isEmpty();
        });
        // The stored key must equal the emitted key, trailing spaces included.
        assertEquals("TQBRSBER        ", first.get().get(0).getKey());

        SettingsScreens.tab(main, R.id.action_main_settings);
        SettingsScreens.tap(main, R.id.debug);
        assertTrue(SettingsScreens.shown(main) instanceof DebugFragment);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("debug rows", 5000, () -> {
            // The window is laid out again on every poll so the RecyclerView creates rows once its
            // adapter has data.
            SettingsScreens.layout(main);
            return list.getChildCount() > 0;
        });
        // The list must hold exactly one row, whose text is the first chart row's toString.
        assertEquals(List.of(first.get().get(0).toString()), TestSupport.texts(list));
    }
}
