// Stand-in for the brokerage's trading server, for tests and local runs: its market state (users, accounts, securities, order books, orders, deals) and matching.
package stubserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import ru.mivorix.base.Constants;

/**
 * The market of the stand-in server, loaded from the CSV files of a data folder. Prices are kept
 * unscaled (price * 10^decimals), quantities of orders in lots, positions in pieces. All methods
 * that read or change state are synchronized on this object.
 */
public class Market {

    static final TimeZone ZONE = TimeZone.getTimeZone("GMT+03:00");

    static class User {
        String login, password, phone, email, name, type;
        final List<Account> accounts = new ArrayList<>();
    }

    static class Account {
        String code, name, number;
        BigDecimal money;
    }

    static class Sec {
        String board, boardName, code, name, key;
        int decimals, lot;
        long minStep, last, prev, volume;
        String nominal, nkd, couponValue, couponPeriod, nextCoupon, dividendValue, dividendDate;
        boolean index;
        String indexName, indexShortName;
        final List<Entry> bids = new ArrayList<>();   // best (highest) first, then by time
        final List<Entry> asks = new ArrayList<>();   // best (lowest) first, then by time
        final List<String[]> ticks = new ArrayList<>(); // time HHmmss, price, qty

        BigDecimal toMoney(long unscaled) {
            return BigDecimal.valueOf(unscaled, decimals);
        }

        /**
         * Money for one piece at the price: on the app's bond boards (its ui type 2) the price is a
         * percentage of the nominal, plus the nkd.
         */
        BigDecimal pieceMoney(long unscaled) {
            if (!Constants.INSTANCE.getUiTypes().get(2).contains(board)) return toMoney(unscaled);
            return new BigDecimal(nominal).multiply(toMoney(unscaled)).movePointLeft(2).add(new BigDecimal(nkd));
        }
    }

    /** Resting liquidity: an order of a user, or a level of the data file (order == null). */
    static class Entry {
        long price, qty;
        Order order;
    }

    static class Order {
        long no;
        boolean stop;
        Account account;
        Sec sec;
        char side;          // B or S
        char kind;          // L limit, M market
        char attr;          // ' ', W withdraw remainder, N immediate or cancel
        long price;         // unscaled; 0 for market
        long qty;           // lots
        long filled;        // lots
        String status;      // O active, M matched, W withdrawn
        String date, time;  // yyyyMMdd, HHmmss
        String clientRef;
        char condition;     // stop: G (last >= stop) or L (last <= stop)
        long stopPrice;
        String stopDate;
        long triggeredOrderNo;
    }

    static class Deal {
        long no;
        Order order;
        long price, qty;
        String date, time;
    }

    static class Msg {
        int id;
        String login, date, time, title, text;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Sec> secs = new LinkedHashMap<>();          // by key
    final Map<String, Long> positions = new LinkedHashMap<>();    // account code + "|" + sec key -> pieces
    final List<Order> orders = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    private long nextOrderNo = 1001;
    private long nextDealNo = 5000001;

    public Market(Path dataDir) throws IOException {
        for (Map<String, String> r : csv(dataDir.resolve("accounts.csv"))) {
            Account a = new Account();
            a.code = r.get("code");
            a.name = r.get("name");
            a.number = r.get("account");
            a.money = new BigDecimal(r.get("money"));
            accounts.put(a.code, a);
        }
        for (Map<String, String> r : csv(dataDir.resolve("users.csv"))) {
            User u = new User();
            u.login = r.get("login");
            u.password = r.get("password");
            u.phone = r.get("phone");
            u.email = r.get("email");
            u.name = r.get("name");
            u.type = r.get("type");
            for (String code : r.get("accounts").split(" ")) {
                if (accounts.containsKey(code)) u.accounts.add(accounts.get(code));
            }
            users.put(u.login, u);
        }
        for (Map<String, String> r : csv(dataDir.resolve("securities.csv"))) {
            Sec s = new Sec();
            s.board = r.get("board");
            s.boardName = r.get("boardName");
            s.code = r.get("code");
            s.name = r.get("name");
            s.decimals = Integer.parseInt(r.get("decimals"));
            s.lot = Integer.parseInt(r.get("lotSize"));
            s.minStep = unscale(r.get("minStep"), s.decimals);
            s.last = unscale(r.get("last"), s.decimals);
            s.prev = unscale(r.get("prev"), s.decimals);
            s.nominal = r.get("nominal");
            s.nkd = r.get("nkd");
            s.couponValue = r.get("couponValue");
            s.couponPeriod = r.get("couponPeriod");
            s.nextCoupon = r.get("nextCoupon");
            s.dividendValue = r.get("dividendValue");
            s.dividendDate = r.get("dividendDate");
            s.key = key(s.board, s.code);
            secs.put(s.key, s);
        }
        for (Map<String, String> r : csv(dataDir.resolve("indexes.csv"))) {
            Sec s = new Sec();
            s.index = true;
            s.board = r.get("board");
            s.boardName = "";
            s.code = r.get("code");
            s.name = r.get("name");
            s.indexName = r.get("name");
            s.indexShortName = r.get("shortName");
            s.decimals = Integer.parseInt(r.get("decimals"));
            s.lot = 1;
            s.last = unscale(r.get("current"), s.decimals);
            s.prev = unscale(r.get("close"), s.decimals);
            s.nominal = s.nkd = s.couponValue = s.couponPeriod = s.dividendValue = "0";
            s.nextCoupon = s.dividendDate = "";
            s.key = key(s.board, s.code);
            secs.put(s.key, s);
        }
        for (Map<String, String> r : csv(dataDir.resolve("book.csv"))) {
            Sec s = secs.get(key(r.get("board"), r.get("code")));
            Entry e = new Entry();
            e.price = unscale(r.get("price"), s.decimals);
            e.qty = Long.parseLong(r.get("qty"));
            rest(s, r.get("side").charAt(0), e);
        }
        for (Map<String, String> r : csv(dataDir.resolve("positions.csv"))) {
            positions.put(r.get("account") + "|" + key(r.get("board"), r.get("code")),
                    Long.parseLong(r.get("pieces")));
        }
        for (Map<String, String> r : csv(dataDir.resolve("ticks.csv"))) {
            Sec s = secs.get(key(r.get("board"), r.get("code")));
            s.ticks.add(new String[]{r.get("time"), Long.toString(unscale(r.get("price"), s.decimals)), r.get("qty")});
        }
        for (Map<String, String> r : csv(dataDir.resolve("messages.csv"))) {
            Msg m = new Msg();
            m.id = messages.size() + 1;
            m.login = r.get("login");
            m.date = r.get("date");
            m.time = r.get("time");
            m.title = r.get("title");
            m.text = r.get("text");
            messages.add(m);
        }
    }

    /** Board code (4 characters) followed by the security code padded to 12. */
    static String key(String board, String code) {
        return board + pad(code, 12);
    }

    static String pad(String s, int n) {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < n) b.append(' ');
        return b.toString();
    }

    static long unscale(String value, int decimals) {
        return new BigDecimal(value).setScale(decimals).unscaledValue().longValue();
    }

    static String now(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f.format(new Date());
    }

    static List<Map<String, String>> csv(Path file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] header = lines.get(0).split(",", -1);
        for (int i = 1; i < lines.size(); i++) {
            if (lines.get(i).trim().isEmpty()) continue;
            String[] cols = lines.get(i).split(",", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 0; c < header.length; c++) row.put(header[c], c < cols.length ? cols[c] : "");
            rows.add(row);
        }
        return rows;
    }

    // ---- users ----

    public synchronized User user(String login) {
        return users.get(login);
    }

    /** The stored password of a login, or null for an unknown login. */
    public synchronized String password(String login) {
        User u = users.get(login);
        return u == null ? null : u.password;
    }

    /** Changes the password (in memory) if the old one matches. */
    public synchronized boolean changePassword(String login, String oldPassword, String newPassword) {
        User u = users.get(login);
        if (u == null || !u.password.equals(oldPassword) || newPassword.isEmpty()) return false;
        u.password = newPassword;
        return true;
    }

    public synchronized long position(Account a, Sec s) {
        Long p = positions.get(a.code + "|" + s.key);
        return p == null ? 0 : p;
    }

    // ---- orders ----

    /** Places an order or a stop order; a plain order is matched against the book at once. */
    public synchronized Order place(Order o) {
        o.no = nextOrderNo++;
        o.status = "O";
        o.date = now("yyyyMMdd");
        o.time = now("HHmmss");
        orders.add(o);
        if (!o.stop) {
            match(o);
        } else {
            checkStops(o.sec);
        }
        return o;
    }

    /**
     * Why the order can't be taken, as a status and a message, or null when it can: a limit price
     * outside 20% of the previous close ("R", the exchange's price band), or a buy that costs more
     * than the money free of other active buys ("F", the broker's check). A replaced order's money
     * counts as free.
     */
    public synchronized String[] refusal(Order o, Order replaced) {
        if (o.price > 0 && o.sec.prev > 0
                && (o.price < o.sec.prev * 0.8 || o.price > o.sec.prev * 1.2)) {
            return new String[]{"R", "цена " + o.sec.toMoney(o.price).toPlainString() + " вне допустимых границ "
                    + o.sec.toMoney(o.sec.prev * 8 / 10).toPlainString() + " - "
                    + o.sec.toMoney(o.sec.prev * 12 / 10).toPlainString()};
        }
        if (o.side == 'B' && !o.stop) {
            long price = o.kind == 'M' ? (o.sec.asks.isEmpty() ? o.sec.last : o.sec.asks.get(0).price) : o.price;
            BigDecimal cost = o.sec.pieceMoney(price).multiply(BigDecimal.valueOf(o.qty * o.sec.lot));
            BigDecimal free = o.account.money.subtract(pendingMoney(o.account));
            if (replaced != null && replaced.side == 'B' && !replaced.stop && "O".equals(replaced.status)) {
                free = free.add(replaced.sec.pieceMoney(replaced.price)
                        .multiply(BigDecimal.valueOf((replaced.qty - replaced.filled) * replaced.sec.lot)));
            }
            if (cost.compareTo(free) > 0) {
                return new String[]{"F", "недостаточно средств: нужно " + cost.toPlainString()
                        + ", доступно " + free.toPlainString()};
            }
        }
        return null;
    }

    /** Records a refused order as a row of the given status, and a message with the reason to its owner. */
    public synchronized Order reject(Order o, String status, String reason) {
        o.no = nextOrderNo++;
        o.status = status;
        o.date = now("yyyyMMdd");
        o.time = now("HHmmss");
        orders.add(o);
        Msg m = new Msg();
        m.id = messages.size() + 1;
        m.login = ownerOf(o.account);
        m.date = now("yyyy-MM-dd");
        m.time = now("HH:mm:ss");
        m.title = "Заявка отклонена";
        m.text = "Заявка " + o.no + " " + o.sec.code + " отклонена: " + reason;
        messages.add(m);
        return o;
    }

    public synchronized Order find(long no, boolean stop, User u) {
        for (Order o : orders) {
            if (o.no == no && o.stop == stop && u.accounts.contains(o.account)) return o;
        }
        return null;
    }

    /** Withdraws an active order or stop order; false if it is not active. */
    public synchronized boolean withdraw(Order o) {
        if (!"O".equals(o.status)) return false;
        o.status = "W";
        removeResting(o);
        return true;
    }

    private void removeResting(Order o) {
        o.sec.bids.removeIf(e -> e.order == o);
        o.sec.asks.removeIf(e -> e.order == o);
    }

    private void rest(Sec s, char side, Entry e) {
        List<Entry> list = side == 'B' ? s.bids : s.asks;
        int i = 0;
        while (i < list.size() && (side == 'B' ? list.get(i).price >= e.price : list.get(i).price <= e.price)) i++;
        list.add(i, e);
    }

    private void match(Order o) {
        Sec s = o.sec;
        List<Entry> opposite = o.side == 'B' ? s.asks : s.bids;
        while (o.filled < o.qty && !opposite.isEmpty()) {
            Entry best = opposite.get(0);
            boolean crosses = o.kind == 'M'
                    || (o.side == 'B' ? best.price <= o.price : best.price >= o.price);
            if (!crosses) break;
            long q = Math.min(o.qty - o.filled, best.qty);
            fill(o, best.price, q);
            best.qty -= q;
            if (best.order != null) fill(best.order, best.price, q);
            s.last = best.price;
            s.volume += q;
            s.ticks.add(new String[]{now("HHmmss"), Long.toString(best.price), Long.toString(q)});
            if (best.qty == 0) opposite.remove(0);
        }
        if (o.filled < o.qty) {
            if (o.kind == 'M' || o.attr == 'W' || o.attr == 'N') {
                o.status = "W";
            } else {
                Entry e = new Entry();
                e.price = o.price;
                e.qty = o.qty - o.filled;
                e.order = o;
                rest(s, o.side, e);
            }
        }
        checkStops(s);
    }

    /** One side's fill of q lots at price: a deal row, the order's filled count, position and money. */
    private void fill(Order o, long price, long q) {
        Sec s = o.sec;
        o.filled += q;
        if (o.filled >= o.qty) o.status = "M";
        Deal d = new Deal();
        d.no = nextDealNo++;
        d.order = o;
        d.price = price;
        d.qty = q;
        d.date = now("yyyyMMdd");
        d.time = now("HHmmss");
        deals.add(d);
        long pieces = q * s.lot;
        String pk = o.account.code + "|" + s.key;
        long pos = position(o.account, s);
        BigDecimal value = s.pieceMoney(price).multiply(BigDecimal.valueOf(pieces));
        if (o.side == 'B') {
            positions.put(pk, pos + pieces);
            o.account.money = o.account.money.subtract(value);
        } else {
            positions.put(pk, pos - pieces);
            o.account.money = o.account.money.add(value);
        }
        Msg m = new Msg();
        m.id = messages.size() + 1;
        m.login = ownerOf(o.account);
        m.date = now("yyyy-MM-dd");
        m.time = now("HH:mm:ss");
        m.title = "Сделка";
        m.text = (o.side == 'B' ? "Куплено " : "Продано ") + pieces + " шт. " + s.code + " по "
                + s.toMoney(price).toPlainString() + ", заявка " + o.no;
        messages.add(m);
    }

    private String ownerOf(Account a) {
        for (User u : users.values()) if (u.accounts.contains(a)) return u.login;
        return null;
    }

    /** Active stop orders whose condition the last price meets become plain orders. */
    private void checkStops(Sec s) {
        for (Order st : new ArrayList<>(orders)) {
            if (!st.stop || st.sec != s || !"O".equals(st.status)) continue;
            boolean met = st.condition == 'G' ? s.last >= st.stopPrice : s.last <= st.stopPrice;
            if (!met) continue;
            st.status = "M";
            st.filled = st.qty;
            Order o = new Order();
            o.account = st.account;
            o.sec = s;
            o.side = st.side;
            o.kind = st.price == 0 ? 'M' : 'L';
            o.attr = ' ';
            o.price = st.price;
            o.qty = st.qty;
            o.clientRef = st.clientRef;
            st.triggeredOrderNo = place(o).no;
        }
    }

    // ---- figures of an account ----

    /** Market value of an account's positions at last prices. */
    public synchronized BigDecimal valuation(Account a) {
        BigDecimal v = BigDecimal.ZERO;
        for (Sec s : secs.values()) {
            long p = position(a, s);
            if (p != 0) v = v.add(s.pieceMoney(s.last).multiply(BigDecimal.valueOf(p)));
        }
        return v;
    }

    /** Lots (pieces) in active orders of an account for one security and side. */
    public synchronized long pending(Account a, Sec s, char side) {
        long n = 0;
        for (Order o : orders) {
            if (!o.stop && o.account == a && o.sec == s && o.side == side && "O".equals(o.status)) {
                n += (o.qty - o.filled) * s.lot;
            }
        }
        return n;
    }

    /** Money held by the account's active buy orders. */
    public synchronized BigDecimal pendingMoney(Account a) {
        BigDecimal v = BigDecimal.ZERO;
        for (Order o : orders) {
            if (!o.stop && o.account == a && o.side == 'B' && "O".equals(o.status)) {
                v = v.add(o.sec.pieceMoney(o.price).multiply(BigDecimal.valueOf((o.qty - o.filled) * o.sec.lot)));
            }
        }
        return v;
    }
}
