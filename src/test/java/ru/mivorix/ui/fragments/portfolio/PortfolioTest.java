/*
 * Drives the app's MainActivity under Robolectric, logged in as demo, to the portfolio tab and
 * checks its positions page row by row. rows turns each laid-out child of the RecyclerView into
 * one string of its texts joined by " | ". The test and assertPosition split those strings back
 * into numbers. The StandIn server is started once for the class and TestSupport.endWorkers runs
 * once after it. Fragments, rows and prices all arrive asynchronously, so every check that depends
 * on them waits through TestSupport.idleUntil.
 */
package ru.mivorix.ui.fragments.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.FullPortfolioFragment;
import ru.mivorix.ui.fragments.MemberPosFragment;
import ru.mivorix.ui.fragments.orders.OrdersSupport;
import stubserver.StandIn;

/** Job 17: the portfolio tab shows demo's money and positions as the stand-in's data holds them. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
        TestSupport.endWorkers();
    }

    @After
    public void logout() throws Exception {
        // Runs after every test, pass or fail, because JUnit runs @After methods even when the
        // test throws.
        OrdersSupport.logout();
    }

    static List<String> rows(RecyclerView list) {
        // Lays the list out first, with 4000 passed to TestSupport.layout, because a RecyclerView
        // only has child views for the rows it has laid out.
        TestSupport.layout(list, 4000);
        List<String> rows = new ArrayList<>();
        // Each row becomes one string, such as the money row "руб. | 1,000,000.00", and later code
        // splits it on the same separator.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" | ", TestSupport.texts(list.getChildAt(i))));
        return rows;
    }

    @Test
    public void portfolioTabShowsMoneyAndPositions() {
        TestSupport.login("demo", "DEMO123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.action_main_portfolio);
        // Selecting the tab replaces the content fragment asynchronously, so this waits up to 5000
        // for a FullPortfolioFragment to appear there.
        TestSupport.idleUntil("portfolio screen", 5000, () ->
                main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof FullPortfolioFragment);
        FullPortfolioFragment full = (FullPortfolioFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // A one-element array lets the lambda below pass the found child fragment out, since a
        // lambda can only capture effectively final locals.
        MemberPosFragment[] mp = new MemberPosFragment[1];
        TestSupport.idleUntil("positions page", 5000, () -> {
            // If there are several MemberPosFragment children, the last one in the list is kept.
            for (Fragment f : full.getChildFragmentManager().getFragments()) if (f instanceof MemberPosFragment) mp[0] = (MemberPosFragment) f;
            return mp[0] != null && mp[0].getView() != null;
        });
        RecyclerView list = mp[0].requireView().findViewById(R.id.recyclerView);
        // Waits up to 15000 for all three securities to appear, so the list has loaded before its
        // rows are read.
        TestSupport.idleUntil("positions", 15000, () -> {
            String all = String.join("\n", rows(list));
            return all.contains("(SBER)") && all.contains("(GAZP)") && all.contains("(SU26238RMFS4)");
        });
        List<String> rows = rows(list);
        // money first under its header, then the securities under theirs
        assertEquals("Денежные средства", rows.get(0));
        assertEquals("руб. | 1,000,000.00", rows.get(1));
        assertEquals("Ценные бумаги", rows.get(2));
        // Six rows in all: two headers, one money row and three positions.
        assertEquals(6, rows.size());
        assertPosition(rows, "Сбербанк ао (SBER)", 200);
        assertPosition(rows, "Газпром ао (GAZP)", 500);
        // a bond's line gives its price in percent of the nominal
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("ОФЗ 26238 (SU26238RMFS4) | 30 шт. по ")));

        List<String> header = TestSupport.texts(full.requireView());
        assertTrue(header.toString(), header.containsAll(List.of("Портфель", "ACC01")));
        // the portfolio's valuation is the money plus the sums of the position lines, once these have their prices
        TestSupport.idleUntil("valuation as the lines' total", 10000, () -> {
            List<String> lines = rows(list);
            // The money amount is the second column of row 1 with its grouping commas removed, so
            // "1,000,000.00" becomes 1000000.00.
            BigDecimal total = new BigDecimal(lines.get(1).split(" \\| ")[1].replace(",", ""));
            // Every row from index 3 on is a position, and its last column is that line's sum.
            // lastIndexOf skips past the middle column, and the + 3 skips the " | " separator
            // itself.
            for (String row : lines.subList(3, lines.size())) total = total.add(new BigDecimal(row.substring(row.lastIndexOf(" | ") + 3).replace(",", "")));
            List<String> texts = TestSupport.texts(full.requireView());
            // The text right after the valuation label must equal the total formatted with
            // grouping and two decimals, so 1000000.00 plus 12345.5 must read "1,012,345.50".
            return texts.get(texts.indexOf("Оценка портфеля") + 1).equals("%,.2f".formatted(total));
        });
    }

    /** A share's row "name | N шт. по price | sum": N pieces, and the sum is N times the price shown. */
    static void assertPosition(List<String> rows, String name, int pieces) {
        for (String row : rows) {
            String[] cols = row.split(" \\| ");
            if (!cols[0].equals(name)) continue;
            assertTrue(row, cols[1].startsWith(pieces + " шт. по "));
            // A decimal comma in the price becomes a point, so with 200 pieces "200 шт. по 250,5"
            // gives 250.5.
            BigDecimal price = new BigDecimal(cols[1].substring((pieces + " шт. по ").length()).replace(",", "."));
            BigDecimal sum = new BigDecimal(cols[2].replace(",", ""));
            // compareTo ignores scale where equals would not: 250.5 × 200 = 50100.0, which still
            // matches a sum of "50,100.00".
            assertEquals(row, 0, price.multiply(BigDecimal.valueOf(pieces)).compareTo(sum));
            return;
        }
        // Reached only when no row's first column equals name exactly.
        throw new AssertionError(name + " not in " + rows);
    }
}
