/*
 * Checks the home tiles of MainActivity and the links of LoginActivity. opensPage clicks a view,
 * expects a WebViewFragment in the content frame with mainContent hidden, checks the URL it loaded
 * and that JavaScript is on, then goes back with the toolbar arrow and expects an empty frame with
 * mainContent shown again. started reads the next recorded intent and checks its action and data;
 * intents are read in the order they were started, so the calls must follow the clicks one for
 * one. The last test calls the page's WebViewClient directly to see which addresses are passed out
 * of the WebView.
 */
package ru.mivorix.ui.fragments.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.ui.fragments.WebViewFragment;
import ru.mivorix.ui.login.LoginActivity;
import stubserver.StandIn;

/**
 * Job 5: the web pages of the home tiles and of the login screen open in WebViewFragment with the
 * tile's address (under Robolectric the WebView only records it); call and site links start the
 * dialer and the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    /** Clicks the view, checks the page shown and its address, then goes back with the toolbar arrow. */
    private static void opensPage(FragmentActivity activity, int id, String url) {
        Screens.click(activity.getWindow().getDecorView(), id);
        Fragment page = Screens.shown(activity);
        assertTrue(page instanceof WebViewFragment);
        // While a page is shown, the main content is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.mainContent).getVisibility());
        WebView web = page.requireView().findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        Screens.click(page.requireView(), R.id.toolbarHome);
        // After going back the content frame holds no fragment.
        assertNull(Screens.shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainContent).getVisibility());
    }

    private static Intent started(FragmentActivity activity, String action, String data) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        return intent;
    }

    @Test
    public void homeTilesOpenTheirPagesAndLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        opensPage(main, R.id.openShopLay, "https://shop.company.example");
        opensPage(main, R.id.personalCabinetLay, "https://lk.company.example/personal/");
        opensPage(main, R.id.openZberLay, "https://partner.example/object-invest/");

        Screens.click(main.getWindow().getDecorView(), R.id.callLay);
        started(main, Intent.ACTION_DIAL, "tel:80000000000");
        Screens.click(main.getWindow().getDecorView(), R.id.siteEnter);
        // The site link and the logo both open the same site address.
        started(main, Intent.ACTION_VIEW, "https://company.example/");
        Screens.click(main.getWindow().getDecorView(), R.id.logoMain);
        started(main, Intent.ACTION_VIEW, "https://company.example/");
    }

    @Test
    public void loginScreenOpensAccountAndConsentPages() {
        TestSupport.hostWorkerService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // first run: the consent boxes show, their texts link the documents
        assertEquals(View.VISIBLE, login.findViewById(R.id.layPolicy).getVisibility());
        opensPage(login, R.id.loginPolicyText, "https://broker.example/userfiles/mobile_app/agreement_for_mob-app.html");
        opensPage(login, R.id.loginPersonalText, "https://broker.example/userfiles/mobile_app/user_agreement_for_mob-app.html");
        opensPage(login, R.id.openAccount, "https://broker.example/open_account/");

        Screens.click(login.getWindow().getDecorView(), R.id.callLay);
        started(login, Intent.ACTION_DIAL, "tel:88000000000");
    }

    @Test
    public void paymentQrLinksLeaveTheWebViewOthersStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Drops the intents recorded while the activity started, so the null check below only sees
        // what the WebView client started.
        Screens.drainStarted(main);
        Screens.click(main.getWindow().getDecorView(), R.id.openShopLay);
        WebView web = Screens.shown(main).requireView().findViewById(R.id.webView);

        // false keeps the shop address in the WebView, and nothing is started outside it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.company.example/cart"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // This address returns true and is handed to a VIEW intent exactly as given, capitals
        // included.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://QR.NSPK.RU/AD10006M"));
        started(main, Intent.ACTION_VIEW, "https://QR.NSPK.RU/AD10006M");
    }
}
