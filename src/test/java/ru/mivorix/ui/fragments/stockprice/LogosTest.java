/*
 * Checks how instrument logos reach the screen: the instrument card's info tab must show a logo,
 * and the logos folder is refilled from the bundled zip only when it holds too few files. The card
 * test logs in through WatchLists, opens one row and then moves the card's pager to the info page.
 * The folder test writes files straight into the app's external files directory and then runs
 * DownloadLogosHelper2 twice. The second run reuses the folder state left by the first. Each test
 * ends any workers it started, so the next test begins without them.
 */
package ru.mivorix.ui.fragments.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.FullInstrumentFragment;
import ru.mivorix.ui.fragments.InstrumentInfoFragment;
import stubserver.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.DownloadLogosHelper2;

/** Job 25: the downloaded logos in the instrument card; the refill rule of the bundled zip (res/raw/logos.zip). */
@RunWith(RobolectricTestRunner.class)
public class LogosTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        TestSupport.endWorkers();
    }

    @Test
    public void theInstrumentCardShowsTheDownloadedLogo() {
        MainActivity main = WatchLists.open("demo", "DEMO123", 3);
        // Clicks the row whose name matches; if no row has that name, nothing opens and the
        // instanceof check below fails.
        for (View row : WatchLists.rows(WatchLists.list(main))) {
            if (WatchLists.text(row, R.id.secTextView).equals("Сбербанк ао")) row.findViewById(R.id.itemView).performClick();
        }
        // Runs the queued fragment transaction so the card replaces the list before it is looked
        // up.
        ShadowLooper.shadowMainLooper().idle();
        Fragment card = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        assertTrue(String.valueOf(card), card instanceof FullInstrumentFragment);
        ((ViewPager2) card.getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The info fragment is created lazily by the pager, and its logo loads asynchronously, so
        // the test polls for up to 10 seconds rather than checking once.
        TestSupport.idleUntil("info tab", 10000, () -> info(card) != null
                && info(card).getView().findViewById(R.id.imgCard).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info(card).getView().findViewById(R.id.emptyImgLay).getVisibility());
    }

    /**
     * Returns the card's info fragment only once its view exists, else null, so the polling
     * condition can call it repeatedly without failing.
     */
    private static Fragment info(Fragment card) {
        for (Fragment f : card.getChildFragmentManager().getFragments()) {
            if (f instanceof InstrumentInfoFragment && f.getView() != null) return f;
        }
        return null;
    }

    @Test
    public void anIncompleteFolderIsRefilledFromTheBundledZipAFullOneIsKept() throws Exception {
        App app = App.instance;
        File dir = new File(app.getExternalFilesDir(null), "logos");
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case
        // too.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        Files.write(new File(dir, "OLD.png").toPath(), new byte[]{1});

        // With only OLD.png present (one file, fewer than twenty), the folder counts as
        // incomplete. It is cleared and refilled from the bundled zip, which leaves 24 files.
        new DownloadLogosHelper2(app).download();
        assertFalse(new File(dir, "OLD.png").exists());
        assertEquals(24, dir.listFiles().length);
        assertTrue(new File(dir, "SBER.png").length() > 0);

        // Twenty files or more count as complete: nothing is unpacked over them.
        assertTrue(new File(dir, "SBER.png").delete());
        // After deleting SBER.png, the folder holds 23 bundled files plus MINE.png, which makes
        // 24. That is still at least twenty, so the second download must leave both the gap and
        // the foreign file as they are.
        Files.write(new File(dir, "MINE.png").toPath(), new byte[]{2});
        new DownloadLogosHelper2(app).download();
        assertFalse(new File(dir, "SBER.png").exists());
        assertTrue(new File(dir, "MINE.png").exists());
    }
}
