package ru.mivorix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.api.WorkerThread;
import ru.mivorix.ui.login.LoginResult;
import ru.mivorix.ui.login.LoginSteps;
import stubserver.StandIn;
import stubserver.StubServer;

/** Job 27: the worker service in the foreground while the session runs; reconnecting after I/O failures. */
@RunWith(RobolectricTestRunner.class)
public class WorkerServiceTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test in the class, since every test here logs in against these
        // servers.
        StandIn.ensureStarted();
    }

    @Before
    public void before() {
        // Ending workers before as well as after each test lets each test start only after
        // whatever an earlier test left running has been ended.
        TestSupport.endWorkers();
    }

    @After
    public void end() {
        TestSupport.endWorkers();
    }

    @Test
    public void serviceRunsTheSessionInTheForeground() {
        // The service is hosted before the login so that the session runs through this instance,
        // and its shadow records the foreground calls made while it does.
        WorkerService service = TestSupport.hostWorkerService();
        ShadowService shadow = shadowOf(service);
        LoginSteps.loginHosted("demo", "DEMO123", 0);

        assertTrue(service.isRunning());
        // This is the notification given to the last startForeground call. Attached means it is
        // still shown, and foreground not stopped means the service has not yet left the
        // foreground state.
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue(shadow.isLastForegroundNotificationAttached());
        assertFalse(shadow.isForegroundStopped());
        assertEquals(service.getString(R.string.default_notification),
                shadowOf(notification).getContentTitle().toString());
        // FLAG_ONGOING_EVENT marks the notification as ongoing for as long as the session runs.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        LoginSteps.logout();
        // Logout stops the session and releases the binding, but Robolectric does not destroy the
        // service object by itself.
        assertFalse(service.isRunning());
        assertFalse(shadowOf(App.instance).getUnboundServiceConnections().isEmpty());
        // the host's part: its last client gone, Android destroys the bound service
        service.onDestroy();
        // Only onDestroy leaves the foreground, so the stopped state is checked after calling it
        // by hand.
        assertTrue(shadow.isForegroundStopped());
    }

    /** The port frees once the client has closed its side of the dropped connection. */
    private static void bindWhenFree(ServerSocket socket, int port) throws Exception {
        // Retries every 50 ms for up to ten seconds. Once past the deadline, the last
        // BindException is rethrown to fail the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try {
                // The hang-up socket binds to loopback on the exact port the session used, so the
                // worker's reconnects land on it.
                socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(50);
            }
        }
    }

    /**
     * The trading server drops the session: the worker reconnects after each I/O failure
     * (here the server's port answers and hangs up) and gives up after ten failures in all; the
     * app then falls back to the home screen.
     */
    @Test
    public void reconnectsAfterIoFailuresAndGivesUpAfterTen() throws Exception {
        // The server starts on port 0 and its actual port is read back, so the login and the later
        // hang-up socket use the same one.
        StubServer server = StubServer.start(0);
        int port = server.getPort();
        WorkerService service = TestSupport.hostWorkerService();
        LoginSteps.loginHosted("demo", "DEMO123", port);
        App app = App.instance;
        // Turned off before the activity starts, so the test reaches the bids tab asserted below.
        app.settings.setShouldChangePassword(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Idling the main looper lets the activity's posted work finish before the selected tab is
        // read.
        ShadowLooper.shadowMainLooper().idle();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.action_main_bids, nav.getSelectedItemId());
        // Both values are taken before the server stops: the worker thread, to join later, and the
        // current login result, which is handed to awaitLoginResult below.
        WorkerThread worker = service.getWorkerThread();
        LoginResult session = app.networkApi.getLoginResult().getValue();

        // Incremented on the acceptor thread and read on the test thread, hence atomic.
        AtomicInteger attempts = new AtomicInteger();
        // Stopping the server drops the live session, which counts as the first of the ten
        // failures.
        server.stop();
        try (ServerSocket hangUp = new ServerSocket()) {
            // SO_REUSEADDR lets the bind succeed while the dropped connection may still hold the
            // port in TIME_WAIT.
            hangUp.setReuseAddress(true);
            bindWhenFree(hangUp, port);
            // Each accepted socket is closed at once by try-with-resources, so every reconnect
            // connects and then fails on I/O. The loop returns when accept throws, which happens
            // once the outer try closes hangUp.
            Thread acceptor = new Thread(() -> {
                while (true) {
                    try (Socket s = hangUp.accept()) {
                        attempts.incrementAndGet();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            // A daemon thread cannot keep the JVM alive if accept never returns.
            acceptor.setDaemon(true);
            acceptor.start();

            // The ninety seconds must cover all ten failures plus any delay the worker waits
            // between reconnects.
            LoginResult result = LoginSteps.awaitLoginResult(session, 90000);
            assertNull(result.getSuccess());
            assertEquals(Integer.valueOf(100), result.getError());
            // The worker is joined before the count is read, so no reconnect can arrive after the
            // assertion.
            worker.join(30000);
            assertFalse(worker.isAlive());
            // the dropped session was the first failure, nine reconnects the rest
            assertEquals(9, attempts.get());
        }
        // Giving up sends the app back to the events tab. The looper is idled until that holds or
        // five seconds pass.
        TestSupport.idleUntil("home screen", 5000, () -> nav.getSelectedItemId() == R.id.action_main_events);
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
        // Choosing a trading tab without a session starts the login screen, which the shadow
        // records as the next started activity.
        nav.setSelectedItemId(R.id.action_main_bids);
        assertEquals("trading tabs ask for login again",
                "ru.mivorix.ui.login.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
