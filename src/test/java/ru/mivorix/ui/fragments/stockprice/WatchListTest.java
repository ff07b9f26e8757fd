package ru.mivorix.ui.fragments.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.base.data.Security;
import ru.mivorix.base.data.core.CoreDatabase;
import ru.mivorix.base.data.core.InstrumentFull2;
import ru.mivorix.base.data.ui.Request;
import ru.mivorix.utils.NanoFormatter;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.pickers.InstrumentSortOptionPicker;
import stubserver.StandIn;

/** Job 6: the watch list of the bids tab, live from SECURITIES, with search and sorting. */
@RunWith(RobolectricTestRunner.class)
public class WatchListTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        TestSupport.endWorkers();
    }

    @Test
    public void bidsTabListsTheDefaultInstrumentsWithPricesSearchAndSort() {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        // After login, the launcher activity opens on the bids tab.
        assertEquals(R.id.action_main_bids, nav.getSelectedItemId());
        // The REST default list, by name ascending.
        assertEquals(Arrays.asList("Газпром ао", "Лукойл ао", "Сбербанк ао"), WatchLists.names(main));
        String price = WatchLists.price(main, "Лукойл ао");
        // Expects a price with thousands commas and one decimal, followed by a signed percentage
        // with two decimals, for example "7,120.5 (-0.42%)".
        assertTrue(price, price.matches("[\\d,]+\\.\\d \\(\\+?-?\\d+\\.\\d\\d%\\)"));

        // Job 25: the logos zip of the REST stand-in was unpacked at login (TMOS.png is only in it,
        // not in the bundled zip), and the rows show their logo instead of the letter.
        java.io.File logos = new java.io.File(main.getExternalFilesDir(null), "logos");
        assertTrue(new java.io.File(logos, "TMOS.png").isFile());
        for (View row : WatchLists.rows(WatchLists.list(main))) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.imgCard).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.emptyImgLay).getVisibility());
        }

        View root = WatchLists.fragment(main).getView();
        ((EditText) root.findViewById(R.id.search)).setText("лук");
        TestSupport.idleUntil("search", 5000, () -> WatchLists.names(main).equals(Arrays.asList("Лукойл ао")));
        ((EditText) root.findViewById(R.id.search)).setText("");
        // Clearing the search must bring back all three rows.
        TestSupport.idleUntil("search cleared", 5000, () -> WatchLists.names(main).size() == 3);

        // Reverses the name order, so the rows run from "Сбербанк ао" down to "Газпром ао".
        root.findViewById(R.id.sortDesc).performClick();
        TestSupport.idleUntil("desc", 5000,
                () -> WatchLists.names(main).equals(Arrays.asList("Сбербанк ао", "Лукойл ао", "Газпром ао")));

        // The picker: price, descending.
        root.findViewById(R.id.filterSort).performClick();
        // The picker is a dialog fragment whose dialog appears asynchronously, so the test polls
        // until it exists.
        TestSupport.idleUntil("picker", 5000, () -> picker(main) != null);
        Dialog dialog = picker(main).getDialog();
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        List<View> rows = WatchLists.rows(options);
        assertEquals(3, rows.size());
        // Option row 1 chooses price; the descending direction picked earlier is kept, so the
        // dearest instrument comes first.
        rows.get(1).findViewById(R.id.line).performClick();
        TestSupport.idleUntil("price desc", 5000,
                () -> WatchLists.names(main).equals(Arrays.asList("Лукойл ао", "Сбербанк ао", "Газпром ао")));
        // Flips the price sort to ascending, which turns the price-descending order the other way
        // round.
        root.findViewById(R.id.sortAsc).performClick();
        TestSupport.idleUntil("price asc", 5000,
                () -> WatchLists.names(main).equals(Arrays.asList("Газпром ао", "Сбербанк ао", "Лукойл ао")));
    }

    @Test
    public void aTradeOnTheServerMovesTheRowsPrice() throws Exception {
        MainActivity main = WatchLists.open("trader", "TRADER456", 3);
        App app = App.instance;
        // A one-lot market order of this user against the stand-in's book, as RequestFragment
        // sends it: bought at the best offer unless the last trade is there, else sold at the bid.
        Request request = new Request();
        // Reads the account and the GAZP instrument from the database on a separate thread. join
        // waits for both setters to finish before request is read.
        Thread db = new Thread(() -> {
            CoreDatabase base = CoreDatabase.Companion.getDatabase(app);
            request.setAccount(base.coreDao().getAllAccounts().get(0));
            request.setInstrumentFull(base.appDao().getInstById(Arrays.asList(WatchLists.key("TQBR", "GAZP"))).get(0));
        });
        db.start();
        db.join();
        InstrumentFull2 gazp = request.getInstrumentFull();
        Security before = gazp.getSecurity().get(0);
        // If the last trade already equals the offer, a buy would leave the price unchanged, so
        // the order sells at the bid instead. For example, with offer 160.5, last 160.5 and bid
        // 160.4, the test expects 160.4. The doubles are compared exactly.
        boolean buy = before.getOffer() != before.getLast();
        double expected = buy ? before.getOffer() : before.getBid();
        request.setBuy(buy);
        request.setUseMarketPrice(true);
        request.setCount(1);
        // Sends the order as the order form does, by pushing it into the network layer's
        // add-request stream.
        app.networkApi.getAddRequest().onNext(request);
        String shown = NanoFormatter.formatDouble2(expected, gazp.getInstrument().getDecimals());
        // Matching the formatted price followed by a space stops 160.4 from matching a row that
        // shows 160.45, because the space separates the price from the percentage.
        TestSupport.idleUntil("new price " + shown, 15000,
                () -> WatchLists.price(main, "Газпром ао").startsWith(shown + " "));
    }

    /**
     * Returns the sort picker only once its dialog exists, else null, so the polling condition
     * above can call it safely.
     */
    private static InstrumentSortOptionPicker picker(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InstrumentSortOptionPicker && ((InstrumentSortOptionPicker) f).getDialog() != null) {
                return (InstrumentSortOptionPicker) f;
            }
        }
        return null;
    }
}
