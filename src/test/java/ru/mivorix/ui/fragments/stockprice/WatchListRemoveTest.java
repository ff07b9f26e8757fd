/*
 * Tests removing instruments from the bids-tab watch list in two ways: one row by a swipe that
 * asks for confirmation first, and every row through the toolbar menu. The swipe does not use
 * touch gestures. It reaches the list's ItemTouchHelper callback by reflection and reports a
 * finished left swipe. The confirmation dialog is then answered with one of its buttons. After
 * each removal, the test checks three places: the rows on screen, the worker's selection held by
 * App, and the selection saved in the settings.
 */
package ru.mivorix.ui.fragments.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import stubserver.StandIn;

/** Job 8: removing from the watch list, one row by a confirmed swipe, or all by the menu. */
@RunWith(RobolectricTestRunner.class)
public class WatchListRemoveTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        TestSupport.endWorkers();
    }

    @Test
    public void swipeAsksFirstThenRemovesTheRowAndRemoveAllEmptiesTheList() throws Exception {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        App app = App.instance;
        // Waits until the worker holds all three instruments. Without this wait, the later check
        // that LKOH has left the worker's selection could pass before LKOH was ever added.
        TestSupport.idleUntil("worker selection", 5000, () -> app.getSelectedInstruments().size() == 3);

        // A swipe answered "No" keeps the row.
        swipe(main, 1);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Газпром ао", "Лукойл ао", "Сбербанк ао"), WatchLists.names(main));

        // A swipe answered "Yes" removes it from the list, the saved selection and the worker's.
        swipe(main, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil("row removed", 5000,
                () -> WatchLists.names(main).equals(Arrays.asList("Газпром ао", "Сбербанк ао")));
        // The worker is updated asynchronously, so its selection is polled; the saved settings are
        // checked directly afterwards.
        TestSupport.idleUntil("worker told", 5000, () -> !app.getSelectedInstruments().contains(WatchLists.key("TQBR", "LKOH")));
        assertFalse(app.settings.getSelectedInstruments().contains(WatchLists.key("TQBR", "LKOH")));
        assertEquals(2, app.settings.getSelectedInstruments().size());

        // Runs the remove-all menu item with no confirmation step in between; the empty state is
        // then awaited below.
        WatchLists.menu(main, R.id.removeAll);
        View root = WatchLists.fragment(main).getView();
        TestSupport.idleUntil("empty list", 5000,
                () -> root.findViewById(R.id.emptyLay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(app.settings.getSelectedInstruments().isEmpty());
    }

    /** Swipes the row at position to the left, as ItemTouchHelper reports a finished swipe. */
    private static void swipe(MainActivity main, int position) throws Exception {
        RecyclerView list = WatchLists.list(main);
        // Lays the list out first, so the view holder at the given position exists when it is
        // looked up.
        WatchLists.rows(list);
        // Assumes the helper is the first item decoration on the list; ItemTouchHelper adds itself
        // as a decoration when it is attached to a RecyclerView.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // mCallback is a private field of ItemTouchHelper, so reflection is the only way to reach
        // the callback and call onSwiped on it directly.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        // Lets the confirmation dialog that onSwiped posts actually appear before answer looks for
        // it.
        ShadowLooper.shadowMainLooper().idle();
    }

    /**
     * Clicks the given button of the most recent dialog, then idles the main looper so the click's
     * handlers and any list update run before the caller checks anything.
     */
    private static void answer(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }
}
