/*
 * Robolectric tests of the instrument card. The first opens a card from the watch list and checks
 * the title, the three tabs, the info page filled from REST, and the cached logo shown. The second
 * deletes one logo file, opens that instrument's card through a fragment transaction, and checks
 * that the info page downloads the logo again. Both use CardScreens to log in, open the card and
 * wait with the window laid out, and both end the workers after each test.
 */
package ru.mivorix.ui.fragments.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.mivorix.ui.fragments.card.CardScreens.openCard;
import static ru.mivorix.ui.fragments.card.CardScreens.tab;
import static ru.mivorix.ui.fragments.card.CardScreens.waitFor;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import java.io.File;
import ru.mivorix.App;
import ru.mivorix.base.data.core.CoreDatabase;
import ru.mivorix.base.data.core.Instrument;
import ru.mivorix.ui.fragments.ChartFragment3;
import ru.mivorix.ui.fragments.FullInstrumentFragment;
import ru.mivorix.ui.fragments.InstrumentInfoFragment;
import stubserver.StandIn;

/** Job 9: the instrument card opened from the watch list, its tabs, the info page from REST and the logo. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentCardTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        TestSupport.endWorkers();
    }

    @Test
    public void watchListRowOpensCardWithTabsAndInfoFromRest() {
        FullInstrumentFragment card = openCard("Сбербанк ао");
        MainActivity main = (MainActivity) card.requireActivity();
        View view = card.requireView();

        assertEquals("Сбербанк ао", ((TextView) view.findViewById(R.id.toolbarTitle)).getText().toString());
        TabLayout tabs = view.findViewById(R.id.tabLay);
        assertEquals(3, tabs.getTabCount());
        assertEquals("График", tabs.getTabAt(0).getText().toString());
        assertEquals("Стакан", tabs.getTabAt(1).getText().toString());
        assertEquals("Информация", tabs.getTabAt(2).getText().toString());
        // Waits for the chart page to become the child fragment before the pager is moved.
        waitFor("chart page", 5000, main, () -> tab(card) instanceof ChartFragment3);

        ((ViewPager2) view.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Moving the pager to the third tab replaces the child fragment. The wait holds until that
        // child is the info page and the REST description is shown.
        waitFor("description from REST", 10000, main, () -> tab(card) instanceof InstrumentInfoFragment
                && TestSupport.texts(tab(card).requireView()).stream().anyMatch(t -> t.startsWith("Сбербанк — крупнейший банк")));
        List<String> info = TestSupport.texts(tab(card).requireView());
        System.out.println("Card info: " + info);
        assertTrue(info.contains("Т+ Акции и ДР, SBER"));
        // Values follow their labels in the text list, so the item after the lot-size label is its
        // value.
        assertEquals("10", info.get(info.indexOf("Размер лота") + 1));
        // the logo: downloaded at the start (images/all.zip) and shown instead of the letter
        View page = tab(card).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgCard).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.emptyImgLay).getVisibility());
    }

    @Test
    public void logoMissingFromTheCacheIsFetchedFromTheServer() throws Exception {
        // This first card only supplies an activity, and is later told apart from the new card by
        // identity.
        FullInstrumentFragment list = openCard("Газпром ао");
        MainActivity main = (MainActivity) list.requireActivity();
        App app = App.instance;
        Instrument yndx = null;
        // Room refuses the main thread, as on a device
        for (Instrument i : java.util.concurrent.CompletableFuture.supplyAsync(
                () -> CoreDatabase.Companion.getDatabase(app).coreDao().getAllInstruments()).join()) {
            // Instrument codes are compared in trimmed form. The query above runs on the common
            // pool through supplyAsync, and join waits for its result.
            if (i.getTrimmedCode().equals("YNDX")) yndx = i;
        }
        // no logo cached yet: the info page asks the server for it
        File logo = new File(ru.mivorix.AppKt.getImagesPath(app), "YNDX.png");
        // A true result proves the logo file existed, so the later non-empty file can only come
        // from a new download.
        assertTrue(logo.delete());
        // Replacing the content fragment directly opens a card for an instrument that has no
        // watch-list row.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContent, FullInstrumentFragment.Companion.newInstance(yndx)).commit();
        // The new card must be a different object from the first one.
        waitFor("YNDX card", 5000, main, () -> CardScreens.content(main) instanceof FullInstrumentFragment
                && CardScreens.content(main) != list);
        FullInstrumentFragment card = (FullInstrumentFragment) CardScreens.content(main);
        ((ViewPager2) card.requireView().findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor("info page", 10000, main, () -> tab(card) instanceof InstrumentInfoFragment
                && TestSupport.texts(tab(card).requireView()).contains("Яндекс ао"));
        List<String> info = TestSupport.texts(tab(card).requireView());
        // The description is the last text on the info page.
        assertTrue(info.get(info.size() - 1).startsWith("Яндекс — технологическая компания"));
        // A non-empty file again shows that the logo was downloaded and saved, not just shown.
        assertTrue(logo.length() > 0);
        assertEquals(View.VISIBLE, tab(card).requireView().findViewById(R.id.imgCard).getVisibility());
    }
}
