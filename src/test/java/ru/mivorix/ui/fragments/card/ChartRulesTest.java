/*
 * Tests of the rules ChartViewModel applies to trades, run on a model built around a hand-made
 * instrument with no screen involved. They cover three rules: grouping trades into candles of a
 * chosen step, taking a row's own high and low into its candle, and returning nothing from
 * getCurrentValues before ten o'clock Moscow time. The third test pins the Joda clock through
 * DateTimeUtils, and the @After method puts the system clock back.
 */
package ru.mivorix.ui.fragments.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.base.data.Chart;
import ru.mivorix.base.data.ChartTemp;
import ru.mivorix.base.data.ui.InstrumentInfo;
import ru.mivorix.base.data.ui.enums.ChartStepOption;
import ru.mivorix.ui.fragments.ChartViewModel;
import stubserver.StandIn;

/** The rules ChartViewModel applies to the trades before ChartFragment3 hands them to the chart views. */
@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void clock() {
        // Without this reset, a fixed clock set by one test would leak into every later Joda call
        // in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static ChartViewModel model() {
        InstrumentInfo info = new InstrumentInfo();
        // This padded code is the same string that trade() puts into each Chart row.
        info.setCode("TQBRSBER        ");
        info.setSecCode("SBER        ");
        info.setBoardCode("TQBR");
        return new ChartViewModel(App.instance, info);
    }

    private static Chart trade(DateTime t, double price, long qty) {
        // The arguments are id, code, price, quantity, time, then three more values. The second
        // test passes its row's high and low in those three, so a plain trade here has its high
        // and low equal to its price.
        return new Chart("TQBRSBER" + t.getMillis(), "TQBRSBER        ", price, qty, t.getMillis(), price, price, price);
    }

    @Test
    public void tradesMergeIntoCandlesOfTheStepMovedToToday() {
        // The trades fall at 10:00:30, 10:02:00, 10:04:59 and 10:05:10. The first three share the
        // 10:00 step: open 100, high 103, low and close 99, quantity 1+2+3 = 6. The last trade
        // starts the 10:05 candle.
        DateTime day = new DateTime(2026, 1, 5, 10, 0, 30);
        List<ChartTemp> candles = model().getChartData(List.of(
                trade(day, 100.0, 1),
                trade(day.plusSeconds(90), 103.0, 2),
                trade(day.plusSeconds(269), 99.0, 3),
                trade(day.plusSeconds(280), 101.0, 4)), ChartStepOption.FIVE_MINUTES);

        assertEquals(2, candles.size());
        ChartTemp first = candles.get(0);
        assertEquals(100.0, first.getOpen(), 0);
        assertEquals(103.0, first.getHigh(), 0);
        assertEquals(99.0, first.getLow(), 0);
        assertEquals(99.0, first.getPrice(), 0);
        assertEquals(6, first.getQuantity());
        // the next candle opens at the close of the one before
        ChartTemp second = candles.get(1);
        // The second candle opens at 99, the previous close, not at its own first trade of 101.
        assertEquals(99.0, second.getOpen(), 0);
        assertEquals(101.0, second.getPrice(), 0);
        assertEquals(4, second.getQuantity());
        assertEquals(5 * 60 * 1000, second.getTime() - first.getTime());
        // candles start on the step, are moved to today and shifted by three hours
        DateTime shown = new DateTime(first.getTime());
        assertEquals(DateTime.now().toLocalDate(), shown.toLocalDate());
        // The 10:00 step start plus three hours gives 13:00 in the test JVM's default zone.
        assertEquals(13, shown.getHourOfDay());
        assertEquals(0, shown.getMinuteOfHour());
    }

    @Test
    public void aRowsHighAndLowCountInItsCandle() {
        DateTime day = new DateTime(2026, 1, 5, 10, 0, 30);
        long t = day.plusSeconds(60).getMillis();
        // two trades in one second are stored as one row: 104.0, then 98.0, closing at 102.0
        Chart row = new Chart("TQBRSBER" + t, "TQBRSBER        ", 102.0, 2, t, 104.0, 104.0, 98.0);
        // The row's own 104 and 98 lie beyond both the plain trade at 100 and the row's price of
        // 102. The candle therefore takes its extremes from the row's high and low fields.
        ChartTemp candle = model().getChartData(List.of(trade(day, 100.0, 1), row), ChartStepOption.FIVE_MINUTES).get(0);
        assertEquals(104.0, candle.getHigh(), 0);
        assertEquals(98.0, candle.getLow(), 0);
    }

    @Test
    public void todaysTradesShowFromTenOClockMoscowTime() {
        ChartViewModel model = model();
        List<Chart> trades = List.of(trade(new DateTime(2026, 1, 5, 10, 0, 30), 100.0, 1));
        DateTimeZone moscow = DateTimeZone.forID("Europe/Moscow");

        // At 9:59 Moscow time on the day after the trades, the model returns nothing.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 6, 9, 59, moscow).getMillis());
        assertTrue(model.getCurrentValues(trades).isEmpty());
        // One minute later, at 10:00, the same list comes back unchanged.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 6, 10, 0, moscow).getMillis());
        assertEquals(trades, model.getCurrentValues(trades));
    }
}
