/*
 * Logs in as demo, declines the password prompt and works the main settings screen: picks an
 * interval in its enum picker and waits for the WorkerService's thread to take it, checks that
 * cancelling the picker keeps it, picks chart step and type, and flips five switches. Every choice
 * is then read back through a new AppSettings and from a newly opened settings screen.
 */
package ru.mivorix.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.AppSettings;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.api.WorkerThread;
import ru.mivorix.base.data.ui.enums.ChartStepOption;
import ru.mivorix.base.data.ui.enums.ChartTypeOption;
import ru.mivorix.base.data.ui.enums.IntervalOption;
import stubserver.StandIn;

/** Job 19: the settings screen; the interval reaches the worker thread, every choice is saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void choicesReachTheWorkerAndAreSavedAndShownAgain() {
        MainActivity main = SettingsScreens.mainLoggedIn("demo", "DEMO123");
        App app = App.instance;
        SettingsScreens.answerPasswordPrompt(false);
        WorkerThread worker = SettingsScreens.service.getWorkerThread();
        // Before any choice the worker sleeps 1000 ms between rounds.
        assertEquals(1000L, worker.getSleepTimeout());

        SettingsScreens.tab(main, R.id.action_main_settings);
        SettingsScreens.tap(main, R.id.mainSettings);
        assertTrue(SettingsScreens.shown(main) instanceof SettingsFragment);

        SettingsScreens.tap(main, R.id.selectInterval);
        // Rows are addressed by ordinal, so the picker must list the options in enum order.
        SettingsScreens.pick(main, "IntervalOptionPicker", IntervalOption.FIVE_SECONDS.ordinal());
        assertEquals(IntervalOption.FIVE_SECONDS, app.settings.getInterval());
        // FIVE_SECONDS must reach the worker as 5000 ms; the wait allows it to arrive later than
        // the settings change.
        TestSupport.idleUntil("worker interval", 3000, () -> worker.getSleepTimeout() == 5000L);
        assertTrue(TestSupport.texts(SettingsScreens.shown(main).requireView())
                .contains(IntervalOption.FIVE_SECONDS.toString()));

        // cancelling the picker keeps the interval
        SettingsScreens.tap(main, R.id.selectInterval);
        // The cancel button is found from the picker dialog's root view.
        SettingsScreens.pickerRows(main, "IntervalOptionPicker").getRootView().findViewById(R.id.cancelOption).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(IntervalOption.FIVE_SECONDS, app.settings.getInterval());
        assertEquals(5000L, worker.getSleepTimeout());

        SettingsScreens.tap(main, R.id.selectChartStep);
        SettingsScreens.pick(main, "ChartStepOptionPicker", ChartStepOption.FOUR_HOURS.ordinal());
        SettingsScreens.tap(main, R.id.selectChartType);
        SettingsScreens.pick(main, "ChartTypeOptionPicker", ChartTypeOption.CANDLE.ordinal());
        // The mobile switch's starting value is read first, because the test expects only its
        // inverse after one tap.
        boolean mobile = app.settings.getLoadArchiveMobile();
        // Each tap flips one switch; the values expected below mean instrument name, lots and
        // archive started on and screen started off.
        for (int id : new int[]{R.id.stInstrumentName, R.id.stLots, R.id.stScreen, R.id.stArchive, R.id.stMobile}) {
            SettingsScreens.tap(main, id);
        }

        // A new AppSettings instance checks the stored values, not only those held by
        // app.settings.
        AppSettings saved = new AppSettings(app);
        assertEquals(IntervalOption.FIVE_SECONDS, saved.getInterval());
        assertEquals(ChartStepOption.FOUR_HOURS, saved.getChartStep());
        assertEquals(ChartTypeOption.CANDLE, saved.getChartType());
        assertFalse(saved.getInstrumentName());
        assertFalse(saved.getCountInLots());
        assertTrue(saved.getAlwaysOn());
        assertFalse(saved.getLoadArchive());
        assertEquals(!mobile, saved.getLoadArchiveMobile());

        // a new settings screen shows what was saved
        main.onBackPressed();
        ShadowLooper.shadowMainLooper().idle();
        SettingsScreens.tap(main, R.id.mainSettings);
        SettingsFragment again = (SettingsFragment) SettingsScreens.shown(main);
        assertFalse(((CompoundButton) main.findViewById(R.id.stInstrumentName)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.stLots)).isChecked());
        assertTrue(((CompoundButton) main.findViewById(R.id.stScreen)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.stArchive)).isChecked());
        assertEquals(!mobile, ((CompoundButton) main.findViewById(R.id.stMobile)).isChecked());
        // The picked options appear on the screen as their enum toString.
        assertTrue(TestSupport.texts(again.requireView()).containsAll(java.util.List.of(
                IntervalOption.FIVE_SECONDS.toString(), ChartStepOption.FOUR_HOURS.toString(),
                ChartTypeOption.CANDLE.toString())));
    }
}
