package ru.mivorix.ui.fragments.addinstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.stockprice.WatchLists;
import stubserver.StandIn;

/** Job 7: adding to the watch list from the instrument picker and from the portfolio. */
@RunWith(RobolectricTestRunner.class)
public class AddInstrumentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        // Workers are ended after each test, so the next test's login starts with no session
        // running.
        TestSupport.endWorkers();
    }

    @Test
    public void checkedInstrumentsReachTheWorkerAndTheList() {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        App app = App.instance;
        WatchLists.menu(main, R.id.add);
        // Waits for at least six rows, so the picker's data has arrived before any row is looked
        // up.
        TestSupport.idleUntil("picker rows", 10000, () -> names(main).size() >= 6);
        // The watched ones come checked.
        assertTrue(row(main, "Сбербанк ао").<android.widget.CheckBox>findViewById(R.id.rowCheckBox).isChecked());

        // The ETF group alone: only the fund.
        view(main, R.id.filter3).performClick();
        // The condition is polled rather than asserted, because the filter's rows appear only
        // after the looper has run.
        TestSupport.idleUntil("ETF", 5000, () -> names(main).equals(Arrays.asList("Фонд Индекс МосБиржи")));
        row(main, "Фонд Индекс МосБиржи").findViewById(R.id.rowCheckBox).performClick();
        // A second click on the same group filter turns it off again, so the search that follows
        // runs over every group.
        view(main, R.id.filter3).performClick();
        // Search by code over every group.
        ((EditText) view(main, R.id.search)).setText("SU262");
        // A code fragment finds a row whose shown name differs from the search text, so the search
        // matches codes as well as names.
        TestSupport.idleUntil("search", 5000, () -> names(main).equals(Arrays.asList("ОФЗ 26238")));
        row(main, "ОФЗ 26238").findViewById(R.id.rowCheckBox).performClick();
        // The shares group, with the search cleared: a watched share unchecked.
        ((EditText) view(main, R.id.search)).setText("");
        // The shares group holds four rows, among them a watched one that is unchecked next.
        view(main, R.id.filter1).performClick();
        TestSupport.idleUntil("shares", 5000, () -> names(main).size() == 4 && names(main).contains("Газпром ао"));
        // Clicking a checked watched row unchecks it, and confirming must then drop it from the
        // watch list.
        row(main, "Газпром ао").findViewById(R.id.rowCheckBox).performClick();

        // Confirming applies every check change made across filters and searches, not only those
        // in the current view.
        view(main, R.id.addSecurities).performClick();
        // Expected result: the row checked in the fund group and the one found by search are
        // added, the unchecked share is gone, and the untouched watched share stays.
        // WatchLists.names reads the watch list, not the picker.
        TestSupport.idleUntil("back on the list", 10000, () -> WatchLists.names(main).equals(
                Arrays.asList("Лукойл ао", "ОФЗ 26238", "Сбербанк ао", "Фонд Индекс МосБиржи")));
        // The worker's set is keyed by board and code and updates after the list does, hence its
        // own wait.
        TestSupport.idleUntil("worker", 5000, () -> app.getSelectedInstruments().containsAll(
                Arrays.asList(WatchLists.key("TQTF", "TMOS"), WatchLists.key("TQOB", "SU26238RMFS4")))
                && !app.getSelectedInstruments().contains(WatchLists.key("TQBR", "GAZP")));
        // Four saved entries match the four rows shown, so nothing extra lingers in settings.
        assertEquals(4, app.settings.getSelectedInstruments().size());
    }

    @Test
    public void uncheckedWatchedOnesStayUncheckedWhenTheSearchChanges() {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        WatchLists.menu(main, R.id.add);
        TestSupport.idleUntil("picker rows", 10000, () -> names(main).size() >= 6);
        view(main, R.id.filter1).performClick();
        TestSupport.idleUntil("shares", 5000, () -> names(main).size() == 4);
        // All three watched shares are unchecked while the shares group is shown.
        for (String name : Arrays.asList("Газпром ао", "Лукойл ао", "Сбербанк ао")) {
            row(main, name).findViewById(R.id.rowCheckBox).performClick();
        }
        ((EditText) view(main, R.id.search)).setText("SBER");
        // Changing the search rebuilds the rows. The check below proves the unchecked state is
        // kept rather than reset from the watch list.
        TestSupport.idleUntil("search", 5000, () -> names(main).equals(Arrays.asList("Сбербанк ао")));
        assertFalse(row(main, "Сбербанк ао").<android.widget.CheckBox>findViewById(R.id.rowCheckBox).isChecked());
    }

    @Test
    public void portfolioMenuWatchesThePositionsInstruments() {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        // The list is emptied first, so every row shown afterwards can only come from the
        // portfolio.
        WatchLists.menu(main, R.id.removeAll);
        TestSupport.idleUntil("emptied", 5000, () -> WatchLists.names(main).isEmpty());
        // demo holds SBER, GAZP and the OFZ (stubs/server/data/positions.csv).
        TestSupport.idleUntil("portfolio read", 10000,
                () -> WatchLists.fragment(main).viewModel.getPortfolioCodes().getValue() != null
                        && WatchLists.fragment(main).viewModel.getPortfolioCodes().getValue().size() == 3);
        // The menu is used only after the portfolio codes have been read, three of them for this
        // user.
        WatchLists.menu(main, R.id.addPortfolio);
        // The rows come out in name order, as in the first test.
        TestSupport.idleUntil("positions listed", 10000, () -> WatchLists.names(main).equals(
                Arrays.asList("Газпром ао", "ОФЗ 26238", "Сбербанк ао")));
    }

    /**
     * Returns the content fragment only while it is the picker, and null while another screen is
     * shown.
     */
    private static Fragment picker(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        return f instanceof AddInstrumentFragment2 ? f : null;
    }

    /**
     * Assumes the picker and its view are present. Every caller reaches it after a wait that has
     * already found picker rows.
     */
    private static View view(MainActivity main, int id) {
        return picker(main).getView().findViewById(id);
    }

    /**
     * Returns the shown row names in the order WatchLists.rows gives them, or an empty list while
     * the picker or its view is absent, so wait conditions can call it during transitions.
     */
    private static List<String> names(MainActivity main) {
        List<String> out = new ArrayList<>();
        if (picker(main) == null || picker(main).getView() == null) return out;
        for (View row : WatchLists.rows((RecyclerView) view(main, R.id.recyclerView))) {
            out.add(((TextView) row.findViewById(R.id.secCodeTextView)).getText().toString());
        }
        return out;
    }

    /**
     * Fails with the current names listed, so a missing row reports what was on screen.
     */
    private static View row(MainActivity main, String name) {
        for (View row : WatchLists.rows((RecyclerView) view(main, R.id.recyclerView))) {
            if (((TextView) row.findViewById(R.id.secCodeTextView)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name + " in " + names(main));
    }
}
