/*
 * Drives a real socket session through the shared Connector.One against a StubServer on a free
 * loopback port, using the jmars request and response classes directly. Each session connects and
 * sends an info request. It then logs in with the password prefix from the info reply, and @After
 * disconnects. Tests subscribe to tables and then poll with an update request whose reply flags
 * the subscribed tables it carries. Rows are decoded with MarsDataFormatter. Order strings are
 * built by hand in fixed-width layout, and the results are checked against the server's market.
 */
package ru.mivorix.jmars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.mivorix.core.Connector;
import ru.mivorix.jmars.data.MarsDataFormatter;
import ru.mivorix.jmars.io.requests.MarsBasicRequest;
import ru.mivorix.jmars.io.requests.MarsChangePasswordRequest;
import ru.mivorix.jmars.io.requests.MarsFilterRequest;
import ru.mivorix.jmars.io.requests.MarsInfoRequest;
import ru.mivorix.jmars.io.requests.MarsLoginRequest;
import ru.mivorix.jmars.io.requests.MarsOrderRequest;
import ru.mivorix.jmars.io.requests.MarsSubscribeRequest;
import ru.mivorix.jmars.io.requests.MarsUpdateRequest;
import ru.mivorix.jmars.io.responses.MarsBasicResponse;
import ru.mivorix.jmars.io.responses.MarsDefaultResponse;
import ru.mivorix.jmars.io.responses.MarsInfoResponse;
import ru.mivorix.jmars.io.responses.MarsLoginResponse;
import ru.mivorix.jmars.io.responses.MarsUpdateResponse;
import ru.mivorix.utils.StringUtils;
import stubserver.StubServer;

/**
 * The socket session through the app's own Connector and jmars classes against the stand-in
 * trading server.
 */
public class ProtocolRoundTripTest {

    private static StubServer server;
    /**
     * Order matters here: poll maps each flagged slot of the reply to the table subscribed in the
     * same position. JUnit creates one instance per test, so each test starts with an empty list.
     */
    private final List<String> subscription = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port, which login reads back through getPort.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void disconnect() {
        // Connector.One is a single shared connection, so each test ends by dropping it.
        Connector.One.disconnect();
    }

    private MarsLoginResponse login(String user, String password) throws Exception {
        return login(server, user, password);
    }

    private MarsLoginResponse login(StubServer on, String user, String password) throws Exception {
        Connector.One.connect("127.0.0.1", on.getPort(), 3000);
        MarsInfoResponse info = new MarsInfoResponse();
        // The info reply carries the password prefix the login request needs, so info must come
        // first on every connection.
        Connector.One.execute(new MarsInfoRequest("1.0.0.59", "test"), info);
        MarsLoginResponse login = new MarsLoginResponse();
        Connector.One.execute(new MarsLoginRequest(user, password, info.getPasswordPrefix()), login);
        return login;
    }

    private void ok(ru.mivorix.jmars.io.requests.MarsRequest rq) throws Exception {
        MarsDefaultResponse res = new MarsDefaultResponse();
        Connector.One.execute(rq, res);
        // When the reply is not OK, the failure message shows the request and the server's error
        // text.
        assertTrue(rq + " -> " + res.getError(), res.isOK());
    }

    private void subscribe(String table) throws Exception {
        // The table is recorded only after the server accepts the subscription, so poll can name
        // it in the reply.
        ok(new MarsSubscribeRequest(table, false, true));
        subscription.add(table);
    }

    /** One poll: table name to its rows, for the tables the reply flags. */
    private Map<String, List<String[]>> poll() throws Exception {
        // The response is sized to the number of subscriptions, so it can read one flag per table.
        MarsUpdateResponse res = new MarsUpdateResponse(subscription.size());
        Connector.One.execute(new MarsUpdateRequest(), res);
        MarsDataFormatter f = new MarsDataFormatter();
        f.setData(res.getData());
        Map<String, List<String[]>> tables = new HashMap<>();
        boolean[] order = res.getUpdateOrder();
        // Flag 0 is skipped, and flag i belongs to the (i-1)th subscription. Only flagged tables
        // appear in the data, so nextTable advances only for those. Example: subscriptions
        // [SHORDERS, TESYSTIME] with flags [x, false, true] give a single table, read as
        // TESYSTIME.
        for (int i = 1; i < order.length; i++) {
            if (!order[i]) continue;
            f.nextTable();
            List<String[]> rows = new ArrayList<>();
            while (f.nextRow()) rows.add(f.extractCols());
            tables.put(subscription.get(i - 1), rows);
        }
        return tables;
    }

    /** A limit order string laid out as Request.getOrderString lays it out. */
    private static String limitOrder(char side, String price, long lots) {
        return order(side, 'L', price, lots);
    }

    /** A plain limit order string without its closing space, as a stop order starts. */
    private static String stopBody(char side, String price, long lots) {
        // Drops the trailing space, so the stop fields can follow the order body directly.
        String s = order(side, 'L', price, lots);
        return s.substring(0, s.length() - 1);
    }

    private static String order(char side, char kind, String price, long lots) {
        // Builds fixed-width fields: the code padded to 12, the price to 9 and the lots to 10,
        // then a 20-wide account field and a closing space. Prices are in hundredths, so 28545
        // means 285.45.
        return "L01+00000F01" + side + kind + "S P" + "TQBR" + StringUtils.unformatString("SBER", 12)
                + StringUtils.unformatLong(Long.parseLong(price), 9) + StringUtils.unformatLong(lots, 10)
                + StringUtils.unformatString("ACC01/ACC01 " + StringUtils.unformatString("", 8), 20) + " ";
    }

    private static String[] rowWith(List<String[]> rows, int col, String value) {
        if (rows == null) return null;
        String[] found = null;
        // Keeps the last match, so a row updated within one poll yields its latest state; returns
        // null when nothing matches or when the table was missing from the poll.
        for (String[] r : rows) if (r[col].equals(value)) found = r;
        return found;
    }

    @Test
    public void goodPasswordLogsInAndBasicTablesArrive() throws Exception {
        MarsLoginResponse login = login("demo", "DEMO123");
        assertTrue(login.getError(), login.isOK());
        assertEquals("CLIEN", login.vars.get("MemberType"));

        MarsBasicResponse basic = new MarsBasicResponse();
        Connector.One.execute(new MarsBasicRequest(), basic);
        MarsDataFormatter f = new MarsDataFormatter();
        f.setData(basic.getTableData());
        Map<String, Integer> counts = new HashMap<>();
        // Counts rows per table by its meta name: the basic data must carry 6 securities rows, 1
        // account row and 2 index rows.
        while (f.nextTable()) {
            int n = 0;
            while (f.nextRow()) n++;
            counts.put(f.getCurrentTableMetaInfo(), n);
        }
        assertEquals(Integer.valueOf(6), counts.get("securities"));
        assertEquals(Integer.valueOf(1), counts.get("accounts"));
        assertEquals(Integer.valueOf(2), counts.get("indexinfo"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        MarsLoginResponse login = login("demo", "wrong");
        assertFalse(login.isOK());
        // The refusal text is the server's own message for a wrong login or password.
        assertEquals("Неверный логин или пароль", login.getError());
    }

    @Test
    public void orderBecomesActiveAndCancelWithdrawsIt() throws Exception {
        assertTrue(login("demo", "DEMO123").isOK());
        subscribe("SHORDERS");
        subscribe("TESYSTIME");
        ok(new MarsFilterRequest(true, MarsFilterRequest.FILTER_ACCOUNTS));
        // the server's clock: HHmmss and yyyyMMdd
        String[] time = poll().get("TESYSTIME").get(0);
        assertEquals(6, time[0].length());
        assertEquals(8, time[1].length());

        // Places a buy limit at 280.00 for one lot; the newest SHORDERS row is that order, with
        // status O in column 11 and the price in column 8.
        ok(new MarsOrderRequest("ORDER", 'o', limitOrder('B', "28000", 1)));
        Map<String, List<String[]>> t = poll();
        String[] order = t.get("SHORDERS").get(t.get("SHORDERS").size() - 1);
        assertEquals("O", order[11]);
        assertEquals("28000", order[8]);

        // Withdraws by the order number from column 6, padded to 12. The row then reads W, and a
        // second withdrawal of the same number must be refused.
        ok(new MarsOrderRequest("WD_ORDER_BY_NUMBER", 'o', StringUtils.unformatLong(Long.parseLong(order[6]), 12)));
        String[] withdrawn = rowWith(poll().get("SHORDERS"), 6, order[6]);
        assertNotNull(withdrawn);
        assertEquals("W", withdrawn[11]);

        MarsDefaultResponse again = new MarsDefaultResponse();
        Connector.One.execute(new MarsOrderRequest("WD_ORDER_BY_NUMBER", 'o',
                StringUtils.unformatLong(Long.parseLong(order[6]), 12)), again);
        assertFalse(again.isOK());
    }

    @Test
    public void orderMeetingTheBookFillsAndMovesThePosition() throws Exception {
        assertTrue(login("demo", "DEMO123").isOK());
        subscribe("MEMBERSPOSITIONS");
        subscribe("DEALS_TIME");
        // The bids table name is the instrument key padded with spaces, and the same padded name
        // is used to read it back.
        subscribe("BIDSTQBRSBER        ");
        Map<String, List<String[]>> before = poll();
        // Takes the position before the trade from column 7 of the SBER row, and the lots offered
        // at 285.45 from column 2 of that price level.
        long pieces = Long.parseLong(rowWith(before.get("MEMBERSPOSITIONS"), 4, "SBER")[7]);
        long askAt28545 = Long.parseLong(rowWith(before.get("BIDSTQBRSBER        "), 1, "28545")[2]);

        // the best offer is 285.45 for 40 lots: 3 lots fill there
        ok(new MarsOrderRequest("ORDER", 'o', limitOrder('B', "28545", 3)));
        Map<String, List<String[]>> after = poll();
        String[] deal = after.get("DEALS_TIME").get(after.get("DEALS_TIME").size() - 1);
        assertEquals("28545", deal[8]);
        assertEquals("3", deal[39]);
        // The 3 lots added 30 pieces, so a lot holds 10 pieces here; the offer at that level
        // shrinks by the 3 lots taken.
        assertEquals(pieces + 30, Long.parseLong(rowWith(after.get("MEMBERSPOSITIONS"), 4, "SBER")[7]));
        assertEquals(askAt28545 - 3, Long.parseLong(rowWith(after.get("BIDSTQBRSBER        "), 1, "28545")[2]));
    }

    @Test
    public void passwordChangeChangesTheStoredPassword() throws Exception {
        // Uses a separate user, so the password change does not touch the demo logins the other
        // tests use.
        assertTrue(login("trader", "TRADER456").isOK());
        MarsDefaultResponse wrongOld = new MarsDefaultResponse();
        // A wrong old password must be refused before the real change is made.
        Connector.One.execute(new MarsChangePasswordRequest("trader", "nope", "x1"), wrongOld);
        assertFalse(wrongOld.isOK());
        ok(new MarsChangePasswordRequest("trader", "TRADER456", "SECRET789"));
        Connector.One.disconnect();
        try {
            assertFalse(login("trader", "TRADER456").isOK());
            Connector.One.disconnect();
            assertTrue(login("trader", "SECRET789").isOK());
        } finally {
            // Puts the original password back on the shared server even when an assertion fails,
            // so later logins as this user still work.
            server.getMarket().changePassword("trader", "SECRET789", "TRADER456");
        }
    }

    @Test
    public void securityFilterLimitsTheSecuritiesRows() throws Exception {
        assertTrue(login("demo", "DEMO123").isOK());
        subscribe("SECURITIES");
        // more keys than fit in 200 bytes, so the request goes out deflated
        String[] keys = new String[30];
        // The 30 keys are 16 characters each, 480 bytes in all, which is more than the 200 bytes
        // named above. Only key 7 names a real security.
        for (int i = 0; i < keys.length; i++) keys[i] = "TQBR" + StringUtils.unformatString("X" + i, 12);
        keys[7] = "TQBR" + StringUtils.unformatString("SBER", 12);
        ok(new MarsFilterRequest(keys, MarsFilterRequest.FILTER_SECURITIES));
        List<String[]> rows = poll().get("SECURITIES");
        // Only SBER passes the filter; it arrives with all 97 columns and 2 in column 15.
        assertEquals(1, rows.size());
        assertEquals(keys[7], rows.get(0)[0]);
        assertEquals("2", rows.get(0)[15]);
        assertEquals(97, rows.get(0).length);
    }

    @Test
    public void stopOrderBecomesAnOrderWhenTheLastPriceMeetsIt() throws Exception {
        // A separate server, so the book and last price start as the comments below describe,
        // untouched by orders from other tests.
        StubServer fresh = StubServer.start(0);
        try {
            assertTrue(login(fresh, "demo", "DEMO123").isOK());
            subscribe("STOPORDERS");
            subscribe("SHORDERS");
            // sell 1 lot at 285.00 once the last price falls to 285.20 (it is 285.40)
            ok(new MarsOrderRequest("STOP_ORDER", 's', stopBody('S', "28500", 1)
                    + "L" + StringUtils.unformatLong(28520, 9) + " 20991231"
                    + StringUtils.unformatString(" ", 50) + StringUtils.unformatString(" ", 50)));
            String[] stop = poll().get("STOPORDERS").get(0);
            // Status O means the stop waits while its trigger is unmet.
            assertEquals("O", stop[13]);

            // a market sell of 60 lots takes 50 at 285.30 and 10 at 285.20
            ok(new MarsOrderRequest("ORDER", 'o', order('S', 'M', "0", 60)));
            Map<String, List<String[]>> t = poll();
            stop = rowWith(t.get("STOPORDERS"), 0, stop[0]);
            assertEquals("M", stop[13]);
            // Column 23 of the triggered stop holds the number of the order it created; that order
            // is found in SHORDERS by column 6 and has M in column 11.
            String[] triggered = rowWith(t.get("SHORDERS"), 6, stop[23]);
            assertNotNull(triggered);
            assertEquals("M", triggered[11]);
        } finally {
            // Drops the connection before stopping the extra server; @After calls disconnect again
            // afterwards.
            Connector.One.disconnect();
            fresh.stop();
        }
    }
}
