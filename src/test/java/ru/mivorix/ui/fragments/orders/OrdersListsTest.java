/*
 * Places two opposing YNDX limit orders and one stop order as the user trader through
 * OrdersSupport, then opens the orders screen and walks its three pager pages: orders, stop orders
 * and deals. On each page it polls the RecyclerView for rows whose texts hold the expected parts,
 * filters it through the page's search field and, for the stop order, opens its view. StandIn is
 * started and the workers are ended before any test, and OrdersSupport.logout runs after each one.
 */
package ru.mivorix.ui.fragments.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import ru.mivorix.base.data.core.Account;
import ru.mivorix.base.data.core.InstrumentFull2;
import ru.mivorix.ui.fragments.DealsFragment;
import stubserver.StandIn;

/**
 * Job 16: orders, stop orders and deals placed through the app's own path (networkApi.addRequest,
 * as RequestFragment sends them) are listed under "Заявки", searched, and open in their views.
 * User trader; YNDX is traded against itself at its last price inside the spread, so the book
 * and the last price stay as the data file has them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersListsTest {

    /**
     * Used verbatim, trailing spaces included, as the key the database stores the instrument
     * under.
     */
    static final String YNDX = "TQBRYNDX        ";

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
        TestSupport.endWorkers();
    }

    @After
    public void logout() throws Exception {
        OrdersSupport.logout();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FullOrdersFragment full, int position, Class<T> type) {
        ViewPager2 pager = full.requireView().findViewById(R.id.viewPager);
        // false switches the page at once, without a smooth scroll.
        pager.setCurrentItem(position, false);
        Fragment[] found = new Fragment[1];
        TestSupport.idleUntil("page " + type.getSimpleName(), 5000, () -> {
            for (Fragment f : full.getChildFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null && found[0].getView() != null;
        });
        return (T) found[0];
    }

    static FullOrdersFragment openRequests(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.action_main_requests);
        // The fragment is read again after the wait because the tab switch runs through a fragment
        // transaction.
        TestSupport.idleUntil("orders screen", 5000, () ->
                main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof FullOrdersFragment);
        return (FullOrdersFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    static void search(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.search)).setText(text);
    }

    @Test
    public void placedOrdersStopOrdersAndDealsAreListedSearchedAndOpened() {
        TestSupport.login("trader", "TRADER456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        InstrumentFull2 yndx = OrdersSupport.instrument(YNDX);
        Account account = OrdersSupport.account();
        // A sale and a purchase of 2 lots at 4120.2 from the same account meet each other, so both
        // are listed below as executed with 0 left and two deals appear; the third order is a stop
        // order, since its stop price 4510.0 is above 0.
        OrdersSupport.limit(yndx, account, false, 4120.2, 2, 0);
        OrdersSupport.limit(yndx, account, true, 4120.2, 2, 0);
        OrdersSupport.limit(yndx, account, true, 4511.0, 3, 4510.0);

        FullOrdersFragment full = openRequests(main);
        OrdersFragment orders = page(full, 0, OrdersFragment.class);
        RecyclerView list = orders.requireView().findViewById(R.id.recyclerView);
        OrdersSupport.waitRow(list, 8000, "Яндекс ао (YNDX)", "Продажа 2 шт. по 4120,2, осталось 0", "Исполнена");
        OrdersSupport.waitRow(list, 8000, "Яндекс ао (YNDX)", "Покупка 2 шт. по 4120,2, осталось 0", "Исполнена");
        // The first text of the first row is the account's id.
        assertEquals(account.getId(), OrdersSupport.rows(list).get(0).get(0));

        search(orders, "Сбер");
        // A search for another issuer must leave no YNDX row.
        TestSupport.idleUntil("search", 5000, () -> OrdersSupport.rowWith(list, "YNDX") == null);
        search(orders, "Яндекс");
        OrdersSupport.waitRow(list, 5000, "Покупка 2 шт. по 4120,2");
        search(orders, "Нет такого");
        View empty = orders.requireView().findViewById(R.id.emptyLay);
        TestSupport.idleUntil("empty orders", 5000, () -> empty.getVisibility() == View.VISIBLE);
        // When the search finds nothing, the empty view replaces the list.
        assertEquals(View.GONE, list.getVisibility());
        // Clears the search so the orders list is full again.
        search(orders, "");

        StopOrdersFragment stops = page(full, 1, StopOrdersFragment.class);
        RecyclerView stopList = stops.requireView().findViewById(R.id.recyclerView);
        // The row is looked up again after every change, as the list may rebind or replace its row
        // views.
        View stopRow = OrdersSupport.waitRow(stopList, 8000, "Покупка 3 шт.", "Стоп-цена: 4510.0", "Активна");
        search(stops, "Газпром");
        TestSupport.idleUntil("stop search", 5000, () -> OrdersSupport.rowWith(stopList, "Стоп-цена: 4510.0") == null);
        search(stops, "Янд");
        stopRow = OrdersSupport.waitRow(stopList, 5000, "Покупка 3 шт.", "Стоп-цена: 4510.0");

        DealsFragment deals = page(full, 2, DealsFragment.class);
        RecyclerView dealList = deals.requireView().findViewById(R.id.recyclerView);
        // The deals page shows prices with a dot while the orders page uses a comma, so each
        // string matches its own screen.
        OrdersSupport.waitRow(dealList, 8000, "Яндекс ао (YNDX)", "Покупка", "2", "4120.2");
        OrdersSupport.waitRow(dealList, 8000, "Яндекс ао (YNDX)", "Продажа", "2", "4120.2");

        // Going back to the stop orders page keeps the stopList found earlier valid for the
        // lookup.
        page(full, 1, StopOrdersFragment.class);
        stopRow = OrdersSupport.waitRow(stopList, 5000, "Покупка 3 шт.", "Стоп-цена: 4510.0");
        stopRow.findViewById(R.id.card).performClick();
        TestSupport.idleUntil("stop order view", 5000, () ->
                main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof StopOrderViewFragment);
        View stopView = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent).requireView();
        // The view fills in some time after it shows; the stop price in comma form marks that it
        // has.
        TestSupport.idleUntil("stop order shown", 5000, () -> TestSupport.texts(stopView).contains("4510,0"));
        List<String> shown = TestSupport.texts(stopView);
        // "31.12.2099" is the stop date OrdersSupport sets for every stop order.
        assertTrue(shown.toString(), shown.containsAll(List.of("Яндекс ао (YNDX)", "Покупка", "3", "4511,0",
                "Активна", "31.12.2099", "ACC02")));
    }
}
