/*
 * Opens an instrument's card, moves its pager to the second page and checks the order book that
 * the BidsFragment there lists against the levels StandIn serves. The first test reads each row as
 * a price and volume pair, then clicks a row and follows the BidInfo it hands to RequestFragment
 * through to the price and side of the form. The second test writes into the BidsViewModel got for
 * that fragment, first a one-row book and then an empty one, and checks that the last full book
 * stays on screen until its timestamp is five minutes old.
 */
package ru.mivorix.ui.fragments.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.mivorix.ui.fragments.card.CardScreens.content;
import static ru.mivorix.ui.fragments.card.CardScreens.openCard;
import static ru.mivorix.ui.fragments.card.CardScreens.tab;
import static ru.mivorix.ui.fragments.card.CardScreens.waitFor;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Pair;
import org.joda.time.DateTime;
import ru.mivorix.base.data.Bid;
import ru.mivorix.base.data.ui.BidInfo;
import ru.mivorix.ui.fragments.BidsViewModel;
import ru.mivorix.ui.fragments.BidsFragment;
import ru.mivorix.ui.fragments.FullInstrumentFragment;
import ru.mivorix.ui.fragments.RequestFragment;
import stubserver.StandIn;

/** Job 10: the order book of the card from the BIDS table, and a row that opens an order with its price. */
@RunWith(RobolectricTestRunner.class)
public class OrderBookTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @After
    public void logout() {
        // Runs after every test, whether it passed or failed, so each test starts once
        // TestSupport.endWorkers has run.
        TestSupport.endWorkers();
    }

    /**
     * Only attached child views are read, in child order, so rows scrolled out of view are absent
     * and an empty list gives an empty result.
     */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(TestSupport.texts(list.getChildAt(i)));
        return out;
    }

    @Test
    public void bookLevelsShowAndARowOpensRequestWithItsPrice() {
        FullInstrumentFragment card = openCard("Сбербанк ао");
        MainActivity main = (MainActivity) card.requireActivity();
        ((ViewPager2) card.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // The wait demands exactly six children because the asserts below index rows up to 5; with
        // fewer, the test fails here with a named timeout and not with an index error.
        waitFor("order book", 15000, main, () -> tab(card) instanceof BidsFragment
                && ((RecyclerView) tab(card).requireView().findViewById(R.id.recyclerView)).getChildCount() == 6);
        View page = tab(card).requireView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        System.out.println("Order book: " + rows(list));
        // A hidden empty view shows that the list, not the placeholder, is on screen.
        assertEquals(View.GONE, page.findViewById(R.id.emptyLay).getVisibility());
        // the levels of the stand-in's book, highest price first: offers, then bids
        assertEquals(List.of("285.6", "120"), rows(list).get(0));
        // Rows 2 and 4 go unchecked; the checked prices fall from 285.6 at row 0 to 285.0 at row
        // 5.
        assertEquals(List.of("285.5", "80"), rows(list).get(1));
        assertEquals(List.of("285.3", "50"), rows(list).get(3));
        assertEquals(List.of("285.0", "150"), rows(list).get(5));

        // Row 1 is the 285.5 level with volume 80, and the asserts below expect it to give a buy
        // order at that price and count.
        list.getChildAt(1).performClick();
        waitFor("request", 5000, main, () -> content(main) instanceof RequestFragment);
        BidInfo bid = (BidInfo) content(main).requireArguments().getSerializable(RequestFragment.keyBidInfo);
        assertEquals(285.5, bid.getPrice(), 1e-9);
        assertEquals(80, bid.getCount());
        assertTrue(bid.getBuy());
        RequestFragment request = (RequestFragment) content(main);
        // The form's view model takes the price some time after the fragment shows, hence the
        // wait; an exact == works because the same 285.5 value is passed through.
        waitFor("price in the form", 10000, main, () -> request.viewModel.getRequest().getEditPrice() == 285.5);
        assertTrue(request.viewModel.getRequest().getBuy());
    }

    @Test
    public void aBookOfOneRowKeepsTheLastFullBookForFiveMinutes() {
        FullInstrumentFragment card = openCard("Газпром ао");
        MainActivity main = (MainActivity) card.requireActivity();
        ((ViewPager2) card.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // This book must lay out exactly four rows before it is copied as the full book.
        waitFor("order book", 15000, main, () -> tab(card) instanceof BidsFragment
                && ((RecyclerView) tab(card).requireView().findViewById(R.id.recyclerView)).getChildCount() == 4);
        BidsFragment bids = (BidsFragment) tab(card);
        View page = bids.requireView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<List<String>> full = rows(list);
        // The provider hands back the instance it keeps for this fragment as owner; the test
        // relies on the fragment's list following that instance.
        BidsViewModel model = new ViewModelProvider(bids).get(BidsViewModel.class);
        // Used verbatim, trailing spaces included, as the key of the injected Bid.
        String key = "TQBRGAZP        ";

        // the book thins out to one row: the last full book stays on screen
        model.getAllBids().setValue(List.of(new Bid(0, key, 0, 128.3, 200)));
        // The condition is true at once, so nothing is awaited beyond what waitFor runs before it
        // tests the condition.
        waitFor("update", 1000, main, () -> true);
        assertEquals(View.GONE, page.findViewById(R.id.emptyLay).getVisibility());
        // A single row does not replace the screen: the rows equal the copy taken before the
        // update.
        assertEquals(full, rows(list));

        // once the last full book is older than five minutes, the empty view shows
        model.setLastValidBids(new Pair<>(DateTime.now().minusMinutes(5), model.getLastValidBids().getSecond()));
        // An empty update with a stored book that is now too old makes the empty view show.
        model.getAllBids().setValue(List.of());
        waitFor("empty book", 1000, main, () -> page.findViewById(R.id.emptyLay).getVisibility() == View.VISIBLE);
    }
}
