// Stand-in for the brokerage's servers, for tests and local runs: starts the trading stand-in (StubServer) and the REST stand-in (StubHttpServer) together on loopback.
package stubserver;

import java.io.IOException;

/**
 * Both stand-ins as one server: the socket side on {@link StubServer#DEFAULT_PORT} (the port of
 * res/raw/netprofiles.xml) and the HTTP side on {@link #HTTP_PORT}; REST logins check the trading
 * side's users, so a password changed over the socket holds for both.
 *
 * <pre>
 *   Run:    java -cp target/test-classes stubserver.StandIn
 *   Tests:  StandIn.ensureStarted();   // once per JVM; also sets the app's URL settings
 * </pre>
 */
public final class StandIn {

    public static final int HTTP_PORT = 17080;

    private static StubServer trading;

    private StandIn() {
    }

    /**
     * Starts both stand-ins unless this JVM has them already, and points the app's settings at
     * them. Returns the trading stand-in where this class loader started it, else null.
     */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (trading == null && !Boolean.getBoolean("stubserver.started")) {
            // Robolectric loads test classes once per sandbox, so the flag that tells the others
            // that this JVM serves already lives in the system properties.
            trading = StubServer.start(StubServer.DEFAULT_PORT);
            StubHttpServer.start(HTTP_PORT);
            Market market = trading.getMarket();
            StubHttpServer.setPasswordCheck((login, password) -> password.equals(market.password(login)));
            System.setProperty("stubserver.started", "true");
        }
        StubHttpServer.setAppProperties(HTTP_PORT);
        return trading;
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("Stand-in servers: trading 127.0.0.1:" + StubServer.DEFAULT_PORT
                + ", REST 127.0.0.1:" + HTTP_PORT);
        Thread.currentThread().join();
    }
}
