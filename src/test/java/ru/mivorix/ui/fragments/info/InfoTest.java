/*
 * Opens InfoFragment from the settings of a logged-in user, checks the version line built from
 * BuildConfig, and clicks each button, reading in click order the intents that Robolectric's
 * activity shadow records. The second test restricts the package manager to an activity for http
 * and https VIEW intents, so the store's market: link resolves to nothing and rating the app has
 * to open the store's web page instead.
 */
package ru.mivorix.ui.fragments.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.mivorix.BuildConfig;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.ui.fragments.settings.InfoFragment;
import ru.mivorix.ui.fragments.settings.MainSettingsFragment;
import stubserver.StandIn;

/** Job 23: the info screen of the settings: version, rating in the store, legal documents. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void infoShowsTheVersionAndOpensStoreAndDocuments() {
        MainActivity main = Screens.loggedInMain("demo", "DEMO123");
        Fragment info = Screens.openSettingsEntry(main, R.id.info);
        assertTrue(info instanceof InfoFragment);
        View root = info.requireView();

        String version = ((TextView) root.findViewById(R.id.versionView)).getText().toString();
        // The version string is formatted with the version name first, then the version code.
        assertEquals(main.getString(R.string.code_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE), version);
        assertTrue(version.contains(BuildConfig.VERSION_NAME));

        Screens.click(root, R.id.btRateApp);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());
        // The store is opened with NO_HISTORY set.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // Each document button starts a VIEW intent; getNextStartedActivity returns them in the
        // order they were started.
        Screens.click(root, R.id.btPolicy);
        assertEquals("https://company.example/userfiles/mobile_app/agreement_for_mob-app.html",
                shadowOf(main).getNextStartedActivity().getDataString());
        Screens.click(root, R.id.btUserAgreement);
        assertEquals("https://company.example/userfiles/mobile_app/user_agreement_for_mob-app.html",
                shadowOf(main).getNextStartedActivity().getDataString());

        // The toolbar arrow goes back to the settings screen.
        Screens.click(root, R.id.toolbarHome);
        assertTrue(Screens.shown(main) instanceof MainSettingsFragment);
    }

    @Test
    public void withoutAStoreAppRatingOpensTheStoreWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // only a browser is installed: market: links find no activity
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // The filter lists CATEGORY_DEFAULT because an implicit intent only resolves to activities
        // that accept that category.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContent, new InfoFragment()).commitNow();
        // Drops the intents recorded while the activity started, so the next read is the one from
        // the click.
        Screens.drainStarted(main);
        Screens.click(Screens.shown(main).requireView(), R.id.btRateApp);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID), page.getData());
        // Exactly one activity was started by the click: the web page.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
