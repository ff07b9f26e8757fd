/*
 * Places, changes and withdraws orders through the app's screens against the StandIn server. It
 * checks the results on screen and in the local tables, which it reads through dao() inside
 * query(). Each test first records the order numbers already in the table, then acts through the
 * RequestFragment form. awaitOrder or awaitStopOrder then waits for the first order outside that
 * record with the expected status. Where a test waits a second time, it first adds the order it
 * found to the record, so the second wait cannot return the same order. List rows and order views
 * are matched by their texts after a layout, and every wait has a time limit.
 */
package ru.mivorix.ui.fragments.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.mivorix.ui.fragments.request.OrderScreens.*;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.base.data.MembersPositions;
import ru.mivorix.base.data.Message;
import ru.mivorix.base.data.Order;
import ru.mivorix.base.data.StopOrder;
import ru.mivorix.ui.fragments.RequestFragment;
import ru.mivorix.ui.fragments.orders.OrderViewFragment;
import ru.mivorix.ui.fragments.orders.OrdersFragment;
import ru.mivorix.ui.fragments.orders.StopOrderViewFragment;
import ru.mivorix.ui.fragments.orders.StopOrdersFragment;
import stubserver.StandIn;

/**
 * Jobs 12-15: orders placed, changed and cancelled through the order form, the orders lists and
 * the order views, as trader, on YNDX (lot 1, a book of 4119.8 / 4121.0, previous close 4101.0),
 * against the stand-in server. Each test asserts on the orders it made itself. The tables keep
 * order prices unscaled (4121.0 at one decimal is 41210), as the order views read them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    // ---- job 12 ----

    @Test
    public void limitAtTheOfferAndMarketSellFillIntoDealsAndMoveThePosition() {
        MainActivity main = mainOnOrdersTab();
        // money() returns NaN until the ACC02 money row exists; without this wait, the baseline
        // below could be NaN and every later comparison would fail.
        TestSupport.idleUntil("money row", 10000, () -> !Double.isNaN(money()));
        // The baselines are taken before the order, so the assertions below check changes rather
        // than absolute amounts.
        Set<Long> before = orderNumbers();
        double posBefore = position("YNDX");
        double moneyBefore = money();
        int dealsBefore = query(() -> dao().getAllDealsAsList()).size();

        RequestFragment form = newRequest(main, "TQBR", "YNDX");
        View root = form.requireView();
        tap(root, R.id.buyBtn);
        type(root, R.id.countEdit, "2");
        tap(root, R.id.priceOffer);
        // Tapping the offer fills the price from the best offer, 4121.0.
        assertEquals(4121.0, form.viewModel.getRequest().getEditPrice(), 1e-9);
        assertEquals(main.getString(R.string.request_sent), confirm(root));

        // A buy at the offer executes at once, so it is awaited directly with status M.
        Order buy = awaitOrder(before, "M");
        before.add(buy.getOrderNo());
        assertEquals("B", buy.getBuysell());
        assertEquals(2, buy.getQuantity());
        assertEquals(41210.0, buy.getPrice(), 1e-9);
        // The exact == is reliable because whole lot counts are exactly representable as doubles.
        TestSupport.idleUntil("position after the buy", 10000, () -> position("YNDX") == posBefore + 2);
        // Money falls by 2 × 4121.0 = 8242.0, and the 0.001 delta covers floating-point error.
        assertEquals(moneyBefore - 2 * 4121.0, money(), 0.001);
        TestSupport.idleUntil("its deal", 10000, () -> query(() -> dao().getAllDealsAsList()).size() > dealsBefore);

        // a market sell of one lot fills at the best bid
        assertNotNull(send(newRequest(main, "TQBR", "YNDX"), false, "1", null));
        Order sell = awaitOrder(before, "M");
        assertEquals("S", sell.getBuysell());
        assertEquals("M", sell.getMktLimit());
        TestSupport.idleUntil("position after the sell", 10000, () -> position("YNDX") == posBefore + 1);
        // The sell adds back one lot at the bid: before − 8242.0 + 4119.8, that is before −
        // 4122.2.
        assertEquals(moneyBefore - 2 * 4121.0 + 4119.8, money(), 0.001);

        // both show in the orders list as filled
        layout(main);
        OrdersFragment list = fragment(main, OrdersFragment.class);
        TestSupport.idleUntil("rows in the list", 10000, () -> {
            layout(main);
            return row(list.requireView(), "Покупка 2 шт.", main.getString(R.string.order_status_m)) != null
                    && row(list.requireView(), "Продажа 1 шт.", main.getString(R.string.order_status_m)) != null;
        });

        // with the money rows replaced by the deals, a new form's "Доступно" is still money, not a position
        RequestFragment next = newRequest(main, "TQBR", "YNDX");
        TestSupport.idleUntil("money on the form", 10000, () -> {
            // Builds the exact "available" text for every SUR row, whatever its account, and
            // passes when the form shows any one of them.
            Set<String> money = new HashSet<>();
            for (MembersPositions p : query(() -> dao().getAllMpAsList())) {
                // request_summ_available formats the money row's current position, so a form
                // showing a security's quantity instead would match none of these texts.
                if (p.getSecCode().equals("SUR")) money.add(main.getString(R.string.request_summ_available, p.getCurrentPos()));
            }
            return TestSupport.texts(next.requireView()).stream().anyMatch(money::contains);
        });
    }

    // ---- job 13 ----

    @Test
    public void stopOrderGoesToStopOrdersAndWaitsForItsPrice() {
        MainActivity main = mainOnOrdersTab();
        Set<Long> before = stopOrderNumbers();
        // One day ahead in local time; it is given to pickDate as the stop date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        RequestFragment form = newRequest(main, "TQBR", "YNDX");
        View root = form.requireView();
        ((CompoundButton) root.findViewById(R.id.stopCheckBox)).setChecked(true);
        idle();
        // The idle before this lets the checkbox change reach the view model before it is
        // asserted.
        assertTrue(form.viewModel.getRequest().getStop());
        ((CompoundButton) root.findViewById(R.id.moreCheckBox)).setChecked(true);
        type(root, R.id.stopSummEdit, "4500");
        // no date yet: the form keeps the button off
        tap(root, R.id.buyBtn);
        type(root, R.id.countEdit, "5");
        type(root, R.id.priceEdit, "4121");
        assertNull(confirm(root));
        pickDate(root, tomorrow);
        assertEquals(main.getString(R.string.request_sent), confirm(root));

        StopOrder stop = awaitStopOrder(before, "O");
        assertEquals("B", stop.getBuySell());
        // getBuy carries the entered quantity of 5.
        assertEquals(5, stop.getBuy());
        // A 4500 stop on this buy gives condition G, while the 3500 sell stop in the withdraw test
        // gives L.
        assertEquals("G", stop.getCondition());
        // The 4500 entered is stored unscaled as 45000.0, the same way as the 4121 limit.
        assertEquals(45000.0, stop.getStopPrice(), 1e-9);
        assertEquals(41210.0, stop.getPrice(), 1e-9);
        // The date is only checked for length once '-' and '.' are stripped, so either separator
        // style passes as long as year, month and day are all there.
        assertTrue(stop.getStopDate().replace("-", "").replace(".", "").length() >= 8);

        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View[] stopRow = new View[1];
        TestSupport.idleUntil("the stop order in its list", 10000, () -> {
            layout(main);
            StopOrdersFragment list = fragment(main, StopOrdersFragment.class);
            // The fragment may not exist until the pager creates its page, so a null fragment
            // counts as not found yet.
            stopRow[0] = list == null ? null : row(list.requireView(), main.getString(R.string.order_line_buy) + " 5 шт.");
            return stopRow[0] != null;
        });

        // its view withdraws it as a stop order; withdrawn, it can no longer be changed
        stopRow[0].performClick();
        idle();
        StopOrderViewFragment view = fragment(main, StopOrderViewFragment.class);
        TestSupport.idleUntil("the stop order view", 10000, () -> {
            layout(main);
            return TestSupport.texts(view.requireView()).contains(main.getString(R.string.order_status_o));
        });
        menu(view, R.id.withdraw);
        answerYes();
        TestSupport.idleUntil("the stop order view withdrawn", 10000, () -> {
            layout(main);
            return TestSupport.texts(view.requireView()).contains(main.getString(R.string.order_status_w));
        });
        // The stop-orders table also records W, not only the view's text.
        assertEquals("W", stopStatus(stop.getOrderNo()));
        menu(view, R.id.edit);
        // Editing a withdrawn stop order is refused with a dialog instead of opening the form.
        assertEquals(main.getString(R.string.order_status_w_forbid), latestDialogMessage());
    }

    // ---- job 14 ----

    @Test
    public void editFromTheOrderViewReplacesTheOrderOnTheServerAndInTheList() {
        MainActivity main = mainOnOrdersTab();
        Set<Long> before = orderNumbers();
        // With the flag true, this order later appears as "Покупка 3 шт." at 40000.0, which is
        // 4000 unscaled; it rests in the book as an open order.
        assertNotNull(send(newRequest(main, "TQBR", "YNDX"), true, "3", "4000"));
        Order placed = awaitOrder(before, "O");
        before.add(placed.getOrderNo());
        assertEquals(40000.0, placed.getPrice(), 1e-9);

        OrderViewFragment view = openOrder(main, "Покупка 3 шт.", main.getString(R.string.order_status_o));
        menu(view, R.id.edit);
        RequestFragment form = fragment(main, RequestFragment.class);
        // The form fills from the order asynchronously. Waiting on both count and account ensures
        // the request has loaded before the price is edited.
        TestSupport.idleUntil("the form filled from the order", 10000,
                () -> form.viewModel.getRequest().getCount() == 3 && form.viewModel.getRequest().getAccount() != null);
        assertEquals(main.getString(R.string.title_order), ((TextView) form.requireView().findViewById(R.id.toolbarTitle)).getText());
        // The form carries the number of the order being changed.
        assertEquals(placed.getOrderNo(), (long) form.viewModel.getRequest().getOrderNo());
        type(form.requireView(), R.id.priceEdit, "4010");
        assertEquals(main.getString(R.string.request_sent), confirm(form.requireView()));

        // The change appears under a new order number with status O, so awaitOrder finds it; the
        // new price 4010 is stored as 40100.0.
        Order changed = awaitOrder(before, "O");
        assertEquals(40100.0, changed.getPrice(), 1e-9);
        assertEquals(3, changed.getQuantity());
        // The replaced order turns W on its own, without any withdraw step in the test.
        TestSupport.idleUntil("the old order withdrawn", 10000, () -> status(placed.getOrderNo()).equals("W"));
    }

    // ---- job 15 ----

    @Test
    public void withdrawFromTheOrderViewAndFromTheStopOrdersList() {
        MainActivity main = mainOnOrdersTab();
        Set<Long> before = orderNumbers();
        // A buy at 3990, below the 4121.0 offer, so it stays open (O) instead of executing.
        assertNotNull(send(newRequest(main, "TQBR", "YNDX"), true, "4", "3990"));
        Order placed = awaitOrder(before, "O");

        OrderViewFragment view = openOrder(main, "Покупка 4 шт.", main.getString(R.string.order_status_o));
        menu(view, R.id.withdraw);
        answerYes();
        TestSupport.idleUntil("the order view withdrawn", 10000,
                () -> TestSupport.texts(view.requireView()).contains(main.getString(R.string.order_status_w)));
        // a withdrawn order can be neither changed nor withdrawn again
        menu(view, R.id.withdraw);
        assertEquals(main.getString(R.string.order_status_w_forbid), latestDialogMessage());
        menu(view, R.id.edit);
        assertEquals(main.getString(R.string.order_status_w_forbid), latestDialogMessage());
        // Back leaves the order view before the next form is opened.
        main.onBackPressed();
        idle();

        // a stop order, withdrawn from the stop-orders list's long-press picker
        Set<Long> stopsBefore = stopOrderNumbers();
        RequestFragment form = newRequest(main, "TQBR", "YNDX");
        View root = form.requireView();
        ((CompoundButton) root.findViewById(R.id.stopCheckBox)).setChecked(true);
        type(root, R.id.stopSummEdit, "3500");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(root, tomorrow);
        // The flag is false and the stop is 3500, below the 4119.8 bid; the order later appears as
        // a sell row of 6.
        assertNotNull(send(form, false, "6", "3500"));
        StopOrder stop = awaitStopOrder(stopsBefore, "O");
        assertEquals("L", stop.getCondition());

        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View[] stopRow = new View[1];
        TestSupport.idleUntil("the stop order in its list", 10000, () -> {
            layout(main);
            StopOrdersFragment list = fragment(main, StopOrdersFragment.class);
            stopRow[0] = list == null ? null : row(list.requireView(), main.getString(R.string.order_line_sell) + " 6 шт.");
            return stopRow[0] != null;
        });
        // A long press opens the action picker, and pick chooses the withdraw entry by its label.
        stopRow[0].performLongClick();
        idle();
        pick(main, main.getString(R.string.order_action_withdraw));
        answerYes();
        TestSupport.idleUntil("the stop order withdrawn", 10000, () -> stopStatus(stop.getOrderNo()).equals("W"));
    }

    // ---- refusals ----

    @Test
    public void refusedOrdersShowTheirStatusAndReasonAndCanNotBeChanged() {
        MainActivity main = mainOnOrdersTab();
        Set<Long> before = orderNumbers();

        // zero lots: the form keeps the send button off
        RequestFragment form = newRequest(main, "TQBR", "YNDX");
        assertNull(send(form, true, "0", "4100"));
        // Back closes the form that was never sent before a new one opens.
        main.onBackPressed();
        idle();

        // a price outside the exchange's band (20% of the previous close) is refused by it
        assertNotNull(send(newRequest(main, "TQBR", "YNDX"), false, "1", "6000"));
        Order outside = awaitOrder(before, "R");
        before.add(outside.getOrderNo());
        // more than the free money is refused by the broker
        assertNotNull(send(newRequest(main, "TQBR", "YNDX"), true, "200", "4120"));
        Order costly = awaitOrder(before, "F");
        assertEquals(200, costly.getQuantity());

        // the reasons come as messages
        TestSupport.idleUntil("the reasons", 10000, () -> {
            // Joins all message texts so both reasons can be found anywhere in them. Each reason
            // includes its own order number.
            String all = "";
            for (Message m : query(() -> dao().getAllMessages())) all += m.getText() + "\n";
            return all.contains("Заявка " + outside.getOrderNo() + " YNDX отклонена: цена")
                    && all.contains("Заявка " + costly.getOrderNo() + " YNDX отклонена: недостаточно средств");
        });

        OrderViewFragment view = openOrder(main, "Продажа 1 шт.", main.getString(R.string.order_status_r));
        menu(view, R.id.edit);
        // R and F orders each answer edit or withdraw with their own refusal message.
        assertEquals(main.getString(R.string.order_status_r_forbid), latestDialogMessage());
        main.onBackPressed();
        idle();
        view = openOrder(main, "Покупка 200 шт.", main.getString(R.string.order_status_f));
        menu(view, R.id.withdraw);
        assertEquals(main.getString(R.string.order_status_f_forbid), latestDialogMessage());
    }

    // ---- helpers ----

    private static OrderViewFragment openOrder(MainActivity main, String line, String status) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        View[] found = new View[1];
        TestSupport.idleUntil("row " + line + " " + status, 10000, () -> {
            layout(main);
            OrdersFragment list = fragment(main, OrdersFragment.class);
            found[0] = list == null ? null : row(list.requireView(), line, status);
            return found[0] != null;
        });
        found[0].performClick();
        idle();
        OrderViewFragment view = fragment(main, OrderViewFragment.class);
        // The view fills asynchronously; it counts as loaded once its status text appears.
        TestSupport.idleUntil("the order view", 10000, () -> {
            layout(main);
            return TestSupport.texts(view.requireView()).contains(status);
        });
        return view;
    }

    /**
     * Records every order number currently in the local orders table.
     */
    static Set<Long> orderNumbers() {
        Set<Long> s = new HashSet<>();
        for (Order o : query(() -> dao().getAllOrders())) s.add(o.getOrderNo());
        return s;
    }

    static Set<Long> stopOrderNumbers() {
        Set<Long> s = new HashSet<>();
        for (StopOrder o : query(() -> dao().getAllStopOrders())) s.add(o.getOrderNo());
        return s;
    }

    static String status(long orderNo) {
        // Returns an empty string when the number is not in the table, so a comparison with a
        // status gives false instead of throwing.
        for (Order o : query(() -> dao().getAllOrders())) if (o.getOrderNo() == orderNo) return o.getStatus();
        return "";
    }

    static String stopStatus(long orderNo) {
        for (StopOrder o : query(() -> dao().getAllStopOrders())) if (o.getOrderNo() == orderNo) return o.getStatus();
        return "";
    }

    /** The first order not in before with the status, once the orders table has it. */
    static Order awaitOrder(Set<Long> before, String status) {
        Order[] found = new Order[1];
        TestSupport.idleUntil("a new order with status " + status, 10000, () -> {
            // Scans in the table's list order, so if two new orders share the status, the first
            // one listed is returned.
            for (Order o : query(() -> dao().getAllOrders())) {
                if (!before.contains(o.getOrderNo()) && o.getStatus().equals(status)) {
                    found[0] = o;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Same wait as awaitOrder, but over the stop-orders table.
     */
    static StopOrder awaitStopOrder(Set<Long> before, String status) {
        StopOrder[] found = new StopOrder[1];
        TestSupport.idleUntil("a new stop order with status " + status, 10000, () -> {
            for (StopOrder o : query(() -> dao().getAllStopOrders())) {
                if (!before.contains(o.getOrderNo()) && o.getStatus().equals(status)) {
                    found[0] = o;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static double position(String code) {
        for (MembersPositions p : query(() -> dao().getAllMpAsList())) {
            // Only account ACC02's row counts, and a missing row reads as 0 lots.
            if (p.getSecCode().equals(code) && p.getMemberId().equals("ACC02")) return p.getCurrentPos();
        }
        return 0;
    }

    static double money() {
        for (MembersPositions p : query(() -> dao().getAllMpAsList())) {
            if (p.getSecCode().equals("SUR") && p.getMemberId().equals("ACC02")) return p.getCurrentPos();
        }
        // NaN rather than 0 marks a missing money row, which is the condition the first wait in
        // job 12 polls for.
        return Double.NaN;
    }
}
