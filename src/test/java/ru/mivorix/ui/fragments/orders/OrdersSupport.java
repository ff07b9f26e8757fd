package ru.mivorix.ui.fragments.orders;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import ru.mivorix.App;
import ru.mivorix.TestSupport;
import ru.mivorix.api.WorkerThread;
import ru.mivorix.base.data.core.Account;
import ru.mivorix.base.data.core.CoreDatabase;
import ru.mivorix.base.data.core.InstrumentFull2;
import ru.mivorix.base.data.ui.Request;

/** Orders placed the way RequestFragment places them, reading of the shown lists, and logout. */
public final class OrdersSupport {

    private OrdersSupport() {
    }

    /**
     * Logs out through networkApi.logout, as the settings' exit does, and waits until the session's
     * WorkerThread has ended: the database is one per JVM, so a session left running would keep
     * writing its user's rows into the next test's screens.
     */
    public static void logout() throws Exception {
        App app = App.instance;
        java.lang.reflect.Field f = App.class.getDeclaredField("workerThread");
        f.setAccessible(true);
        Thread worker = (Thread) f.get(app);
        app.networkApi.getLogout().onNext(1);
        if (worker != null) TestSupport.idleUntil("logout", 10000, () -> !worker.isAlive());
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
    }

    /** The instrument of a security as the request form loads it, once WorkerThread has stored it. */
    static InstrumentFull2 instrument(String key) {
        App app = App.instance;
        // as RequestViewModel.setInstrumentInfo asks the server for the security's prices
        app.networkApi.getSelectSecurities().onNext(new ArrayList<>(List.of(key)));
        List<InstrumentFull2>[] found = new List[1];
        TestSupport.idleUntil("instrument " + key, 15000, () -> {
            found[0] = CoreDatabase.Companion.getDatabase(app).appDao().getInstrumentByKey(key).blockingFirst();
            return !found[0].isEmpty() && found[0].get(0).getSecurity() != null
                    && !found[0].get(0).getSecurity().isEmpty();
        });
        return found[0].get(0);
    }

    /** The first account, as RequestViewModel picks it. */
    static Account account() {
        App app = App.instance;
        List<Account>[] found = new List[1];
        TestSupport.idleUntil("accounts", 15000, () -> {
            found[0] = CoreDatabase.Companion.getDatabase(app).coreDao().getAllAccounts3().blockingFirst();
            return !found[0].isEmpty();
        });
        return found[0].get(0);
    }

    /** A limit order (or a stop order when stopPrice > 0) sent through networkApi.addRequest. */
    static Request limit(InstrumentFull2 instrument, Account account, boolean buy, double price, int lots,
                         double stopPrice) {
        return send(new Request(), instrument, account, buy, price, lots, stopPrice);
    }

    /** A limit order that the server cancels at once if it does not meet the book (attribute N). */
    private static Request send(Request request, InstrumentFull2 instrument, Account account, boolean buy,
                                double price, int lots, double stopPrice) {
        request.setInstrumentFull(instrument);
        request.setAccount(account);
        request.setBuy(buy);
        request.setEditPrice(price);
        request.setCount(lots);
        if (stopPrice > 0) {
            request.setStop(true);
            request.setMore(true);
            request.setEditStopPrice(stopPrice);
            request.setStopDate("31.12.2099");
        }
        if (!request.checkIsValid()) throw new AssertionError("request not valid: " + request);
        App.instance.networkApi.getAddRequest().onNext(request);
        return request;
    }

    /** The texts of each row the recycler view shows, in order. */
    static List<List<String>> rows(RecyclerView list) {
        TestSupport.layout(list, 4000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(TestSupport.texts(list.getChildAt(i)));
        return rows;
    }

    /** The first row whose texts contain every one of the parts; null if none. */
    static View rowWith(RecyclerView list, String... parts) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            String all = String.join(" | ", TestSupport.texts(list.getChildAt(i)));
            boolean ok = true;
            for (String p : parts) ok &= all.contains(p);
            if (ok) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits until a row shows every one of the parts; the failure names what the list showed. */
    static View waitRow(RecyclerView list, long ms, String... parts) {
        View[] row = new View[1];
        try {
            TestSupport.idleUntil("row " + String.join(", ", parts), ms, () -> (row[0] = rowWith(list, parts)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + dump(list));
        }
        return row[0];
    }

    static String dump(RecyclerView list) {
        return rows(list).toString();
    }
}
