/*
 * Checks the start path under Robolectric: it resolves the launcher entry through the package
 * manager, builds and shows MainActivity inside the real App, and reads its visible texts through
 * TestSupport. It also draws the window to a PNG with TestSupport and taps a trading tab in the
 * bottom navigation. StandIn.ensureStarted runs once for the class, before any activity is built,
 * so the servers are up when the screens start.
 */
package ru.mivorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ru.mivorix.ui.login.LoginActivity;
import stubserver.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the README's run command runs it: the stand-in servers, then the manifest's
 * launcher activity through the real App; prints what the screen holds and writes it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void launcherShowsHomeTilesAndAsksForLoginOnTradingTabs() throws Exception {
        // Resolves the launcher the way the system does, with ACTION_MAIN plus CATEGORY_LAUNCHER
        // limited to this package, so the first match must be MainActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(MainActivity.class.getName(), launchers.get(0).activityInfo.name);
        // Robolectric must have created the application class the manifest names, so MainActivity
        // starts with the app's own setup rather than a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        // setup() drives create, start and resume; visible() attaches the window, so the decor
        // view has content to read and draw.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        List<String> texts = TestSupport.texts(main.getWindow().getDecorView());
        // The screen.png system property can redirect the picture; by default it goes under
        // target.
        File png = TestSupport.screenshot(main, System.getProperty("screen.png", "target/screen-start.png"));
        System.out.println("Screen of " + main.getClass().getSimpleName() + ":");
        for (String t : texts) System.out.println("  " + t);
        System.out.println("Picture: " + png.getAbsolutePath());
        // The home tiles must put more than three non-empty visible texts on screen.
        assertTrue(texts.size() > 3);

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        assertEquals(5, nav.getMenu().size());
        // Choosing the bids item without a login must not switch tabs: the app starts
        // LoginActivity instead, and the selection stays on the events item.
        nav.setSelectedItemId(R.id.action_main_bids);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.action_main_events, nav.getSelectedItemId());
    }
}
