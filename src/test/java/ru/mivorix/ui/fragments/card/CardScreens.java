package ru.mivorix.ui.fragments.card;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.FullInstrumentFragment;
import ru.mivorix.ui.fragments.stockprice.StockPriceFragment;

/** The way to the instrument card as a user takes it: log in, the watch list, a tap on a row. */
final class CardScreens {

    private CardScreens() {
    }

    /** Idles the main looper, laying the window out, until the condition holds. */
    static void waitFor(String what, long ms, MainActivity main, java.util.function.BooleanSupplier condition) {
        View root = main.getWindow().getDecorView();
        TestSupport.idleUntil(what, ms, () -> {
            TestSupport.layout(root, 800);
            return condition.getAsBoolean();
        });
    }

    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    /** The child fragment the card shows under its tabs. */
    static Fragment tab(FullInstrumentFragment card) {
        return card.getChildFragmentManager().findFragmentById(R.id.subFragmentContainer);
    }

    /** Logs in as demo, starts MainActivity and taps the watch-list row of the instrument named. */
    static FullInstrumentFragment openCard(String name) {
        TestSupport.login("demo", "DEMO123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View[] row = new View[1];
        waitFor("watch list row " + name, 20000, main, () -> {
            if (!(content(main) instanceof StockPriceFragment)) return false;
            RecyclerView rows = ((StockPriceFragment) content(main)).binding.recyclerView;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (TestSupport.texts(rows.getChildAt(i)).contains(name)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.itemView).performClick();
        waitFor("card", 5000, main, () -> content(main) instanceof FullInstrumentFragment);
        return (FullInstrumentFragment) content(main);
    }
}
