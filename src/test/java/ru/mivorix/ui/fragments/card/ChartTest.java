/*
 * Robolectric test of the chart page inside the instrument card, opened from the watch list
 * through CardScreens. It takes each DownloadService intent the page starts and runs that service
 * by hand. It then waits until the page holds archive candles for the step and checks their price
 * range and time order. It also checks the data list, the switch between candle and line charts,
 * and a second download for the daily step, whose candles keep the highest hourly high.
 */
package ru.mivorix.ui.fragments.card;

import ru.mivorix.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.mivorix.ui.fragments.card.CardScreens.openCard;
import static ru.mivorix.ui.fragments.card.CardScreens.tab;
import static ru.mivorix.ui.fragments.card.CardScreens.waitFor;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.base.data.ChartTemp;
import ru.mivorix.base.data.ui.enums.ChartStepOption;
import ru.mivorix.core.DownloadService;
import ru.mivorix.ui.fragments.ChartFragment3;
import ru.mivorix.ui.fragments.FullInstrumentFragment;
import stubserver.StandIn;

/** Job 11: the chart page of the card: timeframes, chart types, the archive download, the data list. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        TestSupport.endWorkers();
    }

    /** The archive request the chart page made, run as Android would run the service. */
    private static Intent runDownload() {
        // Skips started services of other classes until the DownloadService intent comes up. A
        // null means no such service was started and fails the test.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no archive download started", intent);
        } while (!DownloadService.class.getName().equals(intent.getComponent().getClassName()));
        // Robolectric only records started services, so the service is built with that intent,
        // created and given one start command.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    @Test
    public void chartPageDownloadsArchivesAndHandsCandlesToChartAndList() {
        FullInstrumentFragment card = openCard("Сбербанк ао");
        MainActivity main = (MainActivity) card.requireActivity();
        waitFor("chart page", 5000, main, () -> tab(card) instanceof ChartFragment3);
        ChartFragment3 chart = (ChartFragment3) tab(card);
        View page = chart.requireView();
        App app = App.instance;

        TabLayout steps = page.findViewById(R.id.tabLay);
        // One tab per timeframe. The selected tab's tag must equal the saved step option.
        assertEquals(5, steps.getTabCount());
        assertEquals(app.settings.getChartStep(), steps.getTabAt(steps.getSelectedTabPosition()).getTag());

        Intent download = runDownload();
        ChartStepOption step = app.settings.getChartStep();
        // The intent carries the archive URL given to the test JVM as a system property, plus the
        // instrument's code and board.
        assertEquals(System.getProperty("mivorix.archive.url"), download.getStringExtra("url"));
        assertEquals("SBER", download.getStringExtra("code"));
        assertEquals("TQBR", download.getStringExtra("board"));
        // Waits both for candles under the saved step and for a last time to be set.
        waitFor("archive candles drawn", 15000, main, () -> !chart.getArchiveData().get(step).isEmpty()
                && chart.getLastTime() != null);
        List<ChartTemp> candles = chart.getArchiveData().get(step);
        System.out.println("Archive " + step.name() + ": " + candles.size() + " candles, "
                + download.getStringExtra("interval") + " x " + download.getIntExtra("ago", 0) + " days");
        for (int i = 0; i < candles.size(); i++) {
            ChartTemp c = candles.get(i);
            // the SBER trades of the stand-in's archive lie between 272.81 and 291.01
            assertTrue(c.getLow() >= 272.81 && c.getHigh() <= 291.01);
            // Each close lies within its candle's low and high, and candle times strictly
            // increase.
            assertTrue(c.getLow() <= c.getPrice() && c.getPrice() <= c.getHigh());
            if (i > 0) assertTrue(c.getTime() > candles.get(i - 1).getTime());
        }

        // Данные: the data list shows the candles drawn
        page.findViewById(R.id.filter4).performClick();
        waitFor("data list", 5000, main, () -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount() > 0);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list must hold at least as many items as there are drawn candles.
        assertTrue(list.getAdapter().getItemCount() >= candles.size());

        // chart types: candles, then line again
        page.findViewById(R.id.filter2).performClick();
        // Line is chosen first, so the candle click is a real switch whatever type the page opened
        // with.
        page.findViewById(R.id.filter1).performClick();
        waitFor("candles", 2000, main, () -> page.findViewById(R.id.candleChart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.lineChart).getVisibility());
        page.findViewById(R.id.filter2).performClick();
        waitFor("line", 2000, main, () -> page.findViewById(R.id.lineChart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.candleChart).getVisibility());

        // another timeframe asks for its own archive
        steps.selectTab(steps.getTabAt(4));
        // Selecting the fifth tab, the daily step, starts another download.
        Intent day = runDownload();
        // The daily archive asks for 120 days back.
        assertEquals(120, day.getIntExtra("ago", 0));
        waitFor("daily candles", 15000, main, () -> !chart.getArchiveData().get(ChartStepOption.ONE_DAY).isEmpty());
        System.out.println("Daily: " + chart.getArchiveData().get(ChartStepOption.ONE_DAY).size());
        // the hourly records merge into days keeping each hour's high: 291.01 is not the close of its hour
        double high = 0;
        // Scans every daily candle for the highest high.
        for (ChartTemp c : chart.getArchiveData().get(ChartStepOption.ONE_DAY)) high = Math.max(high, c.getHigh());
        assertEquals(291.01, high, 0.001);
    }
}
