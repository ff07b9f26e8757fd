package ru.mivorix.ui.fragments.stockprice;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.api.WorkerThread;

/** Opens the watch list as a user reaches it and reads its rows. */
public final class WatchLists {

    private WatchLists() {
    }

    /** Logs in, starts the launcher activity and waits until its bids tab shows the watch list with rows. */
    public static MainActivity open(String login, String password, int rows) {
        TestSupport.endWorkers();
        TestSupport.login(login, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestSupport.idleUntil("watch list rows", 20000, () -> names(main).size() >= rows);
        return main;
    }

    public static StockPriceFragment fragment(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        return f instanceof StockPriceFragment ? (StockPriceFragment) f : null;
    }

    public static RecyclerView list(MainActivity main) {
        return fragment(main).getView().findViewById(R.id.recyclerView);
    }

    /** Runs a toolbar menu item of the watch list as a tap on it does. */
    public static void menu(MainActivity main, int id) {
        androidx.appcompat.widget.Toolbar toolbar = fragment(main).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Lays the list out and returns its row views. */
    public static List<View> rows(RecyclerView list) {
        ShadowLooper.shadowMainLooper().idle();
        TestSupport.layout(list, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The instrument names of the watch list's shown rows, top to bottom; empty while it is not shown. */
    public static List<String> names(MainActivity main) {
        StockPriceFragment f = fragment(main);
        List<String> out = new ArrayList<>();
        if (f == null || f.getView() == null) return out;
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        if (list.getVisibility() != View.VISIBLE) return out;
        for (View row : rows(list)) out.add(text(row, R.id.secTextView));
        return out;
    }

    /** The price text of the row named name, or null. */
    public static String price(MainActivity main, String name) {
        RecyclerView list = fragment(main).getView().findViewById(R.id.recyclerView);
        for (View row : rows(list)) {
            if (text(row, R.id.secTextView).equals(name)) return text(row, R.id.lastTextView);
        }
        return null;
    }

    /** An instrument's key as the session keys it: board, then the code padded to 12. */
    public static String key(String board, String code) {
        return board + String.format("%-12s", code);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
