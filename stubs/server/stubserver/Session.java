// Stand-in for the brokerage's trading server, for tests and local runs: one client connection (requests in, replies and table updates out).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One connection. Replies are lines: "OKK" for success, else the error text; login answers
 * "LOGIN OK", the server version and key=value lines. The update poll answers a bit mask (bit 0:
 * a session block follows, bit i: table i of the subscription list follows), then blocks split by
 * char 1: the session number, then per table its name line and rows of '^'-separated columns. A
 * table sends the rows that changed since they were last sent; subscribing or reloading sends it
 * whole.
 */
class Session {

    static final String OK = "OKK";
    static final String BAD_LOGIN = "Неверный логин или пароль";
    static final String ALL_TABLES = "SECURITIES MEMBERSPOSITIONS SHORDERS MESSAGES TESYSTIME DEALS_TIME PORTFOL STOPORDERS INDEXES LIMITS";

    private final Market market;
    private final String prefix;
    private Market.User user;
    private boolean closed;
    private long pollNo;

    private final List<String> subscription = new ArrayList<>();
    private final Map<String, Map<String, String>> sent = new HashMap<>();
    // until the client sends a filter, every security and every account of the user
    private Set<String> secFilter;
    private boolean secFilterAll = true;
    private Set<String> accFilter;
    private boolean accFilterAll = true;

    Session(Market market) {
        this.market = market;
        byte[] salt = new byte[4];
        new SecureRandom().nextBytes(salt);
        this.prefix = String.format("%08x", new BigInteger(1, salt));
        secFilter = new LinkedHashSet<>();
        accFilter = new LinkedHashSet<>();
    }

    boolean isClosed() {
        return closed;
    }

    byte[] handle(byte[] body) {
        String rq = new String(body, StandardCharsets.UTF_8);
        if (rq.isEmpty()) return text("Пустой запрос\n");
        char c = rq.charAt(0);
        if (rq.startsWith("vv")) return text(prefix + "\n1\n0\n");
        if (c == 'l') return text(login(rq.substring(1)));
        if (c == 'q') {
            closed = true;
            return null;
        }
        if (user == null) return text("Вход не выполнен\n");
        synchronized (market) {
            switch (c) {
                case 'i':
                    return text(basic());
                case 'a':
                case 'k':
                    return text(subscribe(rq.substring(1, rq.length() - 1), c == 'a') + "\n");
                case 'z':
                    return text(reload(rq.substring(1, rq.length() - 1)) + "\n");
                case 'f':
                    return text(filter(rq.substring(1)) + "\n");
                case 'x':
                    return update();
                case 'o':
                    return text(order(rq.charAt(1), rq.substring(2)) + "\n");
                case 'p':
                    return text(changePassword(rq.substring(1)) + "\n");
                default:
                    return text("Неизвестный запрос\n");
            }
        }
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- login ----

    private String login(String args) {
        String[] p = args.split(" ");
        if (p.length < 2) return BAD_LOGIN + "\n";
        Market.User u = market.user(p[0]);
        String password = market.password(p[0]);
        if (u == null || !md5(prefix + password).equalsIgnoreCase(p[1])) return BAD_LOGIN + "\n";
        user = u;
        return "LOGIN OK\n"
                + "StubServer 1.0\n"
                + "MemberName=" + u.name + "\n"
                + "MemberType=" + u.type + "\n"
                + "CurrentTime=" + Market.now("HH:mm:ss") + "\n"
                + "CurrentDate=" + Market.now("yyyy-MM-dd") + "\n"
                + "TradeOpenTime=10:00\n"
                + "\n";
    }

    private String changePassword(String args) {
        String[] p = args.split(" ", -1);
        if (p.length != 3 || !p[0].equals(user.login)) return "Неверный пользователь";
        return market.changePassword(p[0], p[1], p[2]) ? OK : "Неверный текущий пароль";
    }

    // ---- basic tables ----

    private String basic() {
        StringBuilder b = new StringBuilder();
        b.append("securities\n");
        List<Market.Sec> list = new ArrayList<>();
        for (Market.Sec s : market.secs.values()) if (!s.index) list.add(s);
        list.sort((x, y) -> x.board.compareTo(y.board));
        for (Market.Sec s : list) {
            b.append(s.board).append('^').append(s.boardName).append('^').append(Market.pad(s.code, 12))
                    .append('^').append(s.name).append('^').append(s.decimals).append('^')
                    .append(s.minStep).append('^').append(s.lot).append('\n');
        }
        b.append('\u0001').append("accounts\n");
        for (Market.Account a : user.accounts) {
            b.append(a.code).append('^').append(a.name).append('^').append(a.number).append('\n');
        }
        b.append('\u0001').append("indexinfo\n");
        for (Market.Sec s : market.secs.values()) {
            if (!s.index) continue;
            b.append(s.board).append('^').append(s.indexShortName).append('^').append(Market.pad(s.code, 12))
                    .append('^').append(s.indexName).append('^').append(s.indexShortName).append("^^")
                    .append(s.decimals).append('\n');
        }
        // the client takes a table only while data follows it
        b.append('\u0001').append('\u0001');
        b.append('\u0002').append('\u0002');
        return b.toString();
    }

    // ---- subscriptions and filters ----

    private boolean known(String table) {
        if ((" " + ALL_TABLES + " ").contains(" " + table + " ")) return true;
        if (table.startsWith("BIDS")) return market.secs.containsKey(table.substring(4));
        return market.secs.containsKey(table);
    }

    private String subscribe(String table, boolean on) {
        if (!known(table)) return "Неизвестная таблица " + table;
        if (on) {
            if (!subscription.contains(table)) subscription.add(table);
        } else {
            subscription.remove(table);
        }
        sent.remove(table);
        return OK;
    }

    private String reload(String table) {
        if (!known(table)) return "Неизвестная таблица " + table;
        sent.remove(table);
        return OK;
    }

    private String filter(String args) {
        boolean sec;
        String rest;
        if (args.startsWith("SecBC ")) {
            sec = true;
            rest = args.substring(6);
        } else if (args.startsWith("Clients ")) {
            sec = false;
            rest = args.substring(8);
        } else {
            return "Неизвестный фильтр";
        }
        Set<String> keys = new LinkedHashSet<>();
        boolean all = rest.equals("*");
        if (!all) {
            for (String part : rest.split(",")) {
                String k = part.trim().isEmpty() ? "" : part.substring(part.indexOf('\'') + 1, part.lastIndexOf('\''));
                // keys are board + code padded to 12; compared without the padding
                if (!k.isEmpty()) keys.add(k.replace(" ", ""));
            }
        }
        if (sec) {
            secFilterAll = all;
            secFilter = keys;
        } else {
            accFilterAll = all;
            accFilter = keys;
        }
        return OK;
    }

    private boolean secAllowed(Market.Sec s) {
        return secFilterAll || secFilter.contains(s.board + s.code);
    }

    private List<Market.Account> accounts() {
        List<Market.Account> list = new ArrayList<>();
        for (Market.Account a : user.accounts) {
            if (accFilterAll || accFilter.contains(a.code) || accFilter.contains(a.number)) list.add(a);
        }
        return list;
    }

    // ---- orders ----

    private String order(char asp, String args) {
        int sp = args.indexOf(' ');
        if (sp < 0) return "Неверная заявка";
        String type = args.substring(0, sp);
        String s = args.substring(sp + 1);
        try {
            switch (type) {
                case "ORDER":
                case "STOP_ORDER":
                    return newOrder(s, type.equals("STOP_ORDER"), null);
                case "CHANGE_ORDER":
                case "CHANGE_STOP_ORDER": {
                    boolean stop = type.equals("CHANGE_STOP_ORDER");
                    Market.Order old = market.find(Long.parseLong(s.substring(0, 12)), stop, user);
                    if (old == null || !"O".equals(old.status)) return "Заявка не найдена или не активна";
                    return newOrder(s.substring(stop ? 12 : 22), stop, old);
                }
                case "WD_ORDER_BY_NUMBER":
                case "WD_STOP_ORDER": {
                    Market.Order o = market.find(Long.parseLong(s.trim()), type.equals("WD_STOP_ORDER"), user);
                    if (o == null || !market.withdraw(o)) return "Заявка не найдена или не активна";
                    return OK;
                }
                default:
                    return "Неизвестный тип заявки " + type;
            }
        } catch (RuntimeException e) {
            return "Неверная заявка";
        }
    }

    /**
     * account, B/S, M/L, 'S', ' '/W/N, 'P', board (4), code (12), price (9, unscaled), lots (10),
     * client block (20), then ' ' or, for a stop order, G/L, stop price (9), ' ', date (8) and
     * two blank fields of 50.
     */
    private String newOrder(String s, boolean stop, Market.Order replaced) {
        Market.Account acc = null;
        for (Market.Account a : user.accounts) if (s.startsWith(a.number)) acc = a;
        if (acc == null) return "Неверный счёт";
        int p = acc.number.length();
        Market.Sec sec = market.secs.get(s.substring(p + 5, p + 9) + s.substring(p + 9, p + 21));
        if (sec == null || sec.index) return "Неизвестный инструмент";
        Market.Order o = new Market.Order();
        o.account = acc;
        o.sec = sec;
        o.side = s.charAt(p);
        o.kind = s.charAt(p + 1);
        o.attr = s.charAt(p + 3);
        o.price = Long.parseLong(s.substring(p + 21, p + 30));
        o.qty = Long.parseLong(s.substring(p + 30, p + 40));
        o.clientRef = s.substring(p + 40, Math.min(s.length(), p + 60)).trim();
        o.stop = stop;
        if (o.side != 'B' && o.side != 'S') return "Неверное направление";
        if (o.qty <= 0) return "Неверное количество";
        if (o.kind == 'L' && o.price <= 0) return "Неверная цена";
        if (stop) {
            String tail = s.substring(s.length() - 119);
            o.condition = tail.charAt(0);
            o.stopPrice = Long.parseLong(tail.substring(1, 10));
            o.stopDate = tail.substring(11, 19).trim();
            if (o.stopPrice <= 0) return "Неверная стоп-цена";
        }
        // a well-formed order that breaks a trading rule is taken as a refused row, as a server
        // does; a refused change leaves the old order as it was
        String[] refusal = market.refusal(o, replaced);
        if (refusal != null) {
            market.reject(o, refusal[0], refusal[1]);
            return OK;
        }
        if (replaced != null) market.withdraw(replaced);
        market.place(o);
        return OK;
    }

    // ---- update poll ----

    private byte[] update() {
        pollNo++;
        int n = subscription.size();
        byte[] mask = new byte[(n + 1 + 7) / 8];
        mask[0] |= 1;
        StringBuilder data = new StringBuilder();
        data.append(pollNo);
        for (int i = 0; i < n; i++) {
            String table = subscription.get(i);
            String block = tableBlock(table);
            if (block == null) continue;
            mask[(i + 1) / 8] |= (byte) (1 << ((i + 1) % 8));
            data.append('\u0001').append(table).append('\n').append(block);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(mask, 0, mask.length);
        byte[] text = text(data.toString());
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** The rows to send for a table, or null when nothing changed. */
    private String tableBlock(String table) {
        Map<String, String> sentRows = sent.computeIfAbsent(table, t -> new HashMap<>());
        if (table.startsWith("BIDS")) {
            String book = book(market.secs.get(table.substring(4)));
            if (book.equals(sentRows.get(""))) return null;
            sentRows.put("", book);
            return book;
        }
        Map<String, String> rows = rows(table);
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : rows.entrySet()) {
            if (e.getValue().equals(sentRows.get(e.getKey()))) continue;
            sentRows.put(e.getKey(), e.getValue());
            b.append(e.getValue()).append('\n');
        }
        return b.length() == 0 ? null : b.toString();
    }

    private static String join(Object... cols) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < cols.length; i++) {
            if (i > 0) b.append('^');
            b.append(cols[i] == null ? "" : cols[i]);
        }
        return b.toString();
    }

    /** A row of width columns with the given values at their positions, the rest empty. */
    private static String row(int width, Object... posValue) {
        Object[] cols = new Object[width];
        for (int i = 0; i < posValue.length; i += 2) cols[(Integer) posValue[i]] = posValue[i + 1];
        return join(cols);
    }

    private static String num(BigDecimal v) {
        return v.toPlainString();
    }

    private Map<String, String> rows(String table) {
        Map<String, String> rows = new LinkedHashMap<>();
        switch (table) {
            case "SECURITIES":
                for (Market.Sec s : market.secs.values()) {
                    if (!secAllowed(s)) continue;
                    long bid = s.bids.isEmpty() ? 0 : s.bids.get(0).price;
                    long offer = s.asks.isEmpty() ? 0 : s.asks.get(0).price;
                    long allBid = 0, allOffer = 0;
                    for (Market.Entry e : s.bids) allBid += e.qty;
                    for (Market.Entry e : s.asks) allOffer += e.qty;
                    double changePct = s.prev == 0 ? 0 : Math.round((s.last - s.prev) * 10000.0 / s.prev) / 100.0;
                    rows.put(s.key, row(97,
                            0, s.key, 11, s.nominal, 14, s.prev, 15, s.decimals, 16, "0", 17, s.nkd,
                            20, s.couponValue, 21, s.couponPeriod, 22, s.nextCoupon, 27, bid, 29, allBid,
                            31, offer, 33, allOffer, 38, s.last, 40, changePct, 44, s.volume,
                            55, s.last, 67, s.prev, 95, s.dividendValue, 96, s.dividendDate));
                }
                break;
            case "SHORDERS":
            case "STOPORDERS":
                for (Market.Order o : market.orders) {
                    if (o.stop != table.equals("STOPORDERS") || !accounts().contains(o.account)) continue;
                    String pk = Long.toString(o.no);
                    BigDecimal value = o.sec.pieceMoney(o.price).multiply(BigDecimal.valueOf(o.qty * o.sec.lot));
                    if (!o.stop) {
                        rows.put(pk, row(41, 0, pk, 1, o.account.code, 2, o.account.number, 3, o.sec.board,
                                4, Market.pad(o.sec.code, 12), 5, o.side, 6, o.no,
                                7, o.side == 'B' ? o.filled : 0, 8, o.price, 9, o.side == 'S' ? o.filled : 0,
                                10, o.time, 11, o.status, 12, o.kind, 13, o.attr == 'N' ? "N" : " ",
                                14, o.qty, 15, num(value), 20, o.clientRef, 40, o.date));
                    } else {
                        rows.put(pk, row(25, 0, pk, 1, o.account.code, 2, o.account.number, 3, o.sec.board,
                                4, Market.pad(o.sec.code, 12), 5, o.side, 6, o.no, 7, "STOP",
                                8, o.side == 'B' ? o.qty : 0, 9, o.price, 10, o.side == 'S' ? o.qty : 0,
                                11, o.date, 12, o.time, 13, o.status, 14, o.price == 0 ? "M" : "L", 15, " ",
                                20, o.condition, 21, o.stopPrice, 22, 0,
                                23, o.triggeredOrderNo == 0 ? "" : Long.toString(o.triggeredOrderNo), 24, o.stopDate));
                    }
                }
                break;
            case "DEALS_TIME":
                for (Market.Deal d : market.deals) {
                    Market.Order o = d.order;
                    if (!accounts().contains(o.account)) continue;
                    String pk = Long.toString(d.no);
                    BigDecimal value = o.sec.pieceMoney(d.price).multiply(BigDecimal.valueOf(d.qty * o.sec.lot));
                    rows.put(pk, row(46, 0, pk, 1, o.account.code, 2, o.account.number, 3, o.sec.board,
                            4, Market.pad(o.sec.code, 12), 5, d.no, 6, o.side, 7, o.side == 'B' ? d.qty : 0,
                            8, d.price, 9, o.side == 'S' ? d.qty : 0, 10, num(value), 21, d.time,
                            39, d.qty, 45, d.date));
                }
                break;
            case "PORTFOL":
                for (Market.Account a : accounts()) {
                    BigDecimal valuation = market.valuation(a);
                    BigDecimal assets = a.money.add(valuation);
                    rows.put(a.code, row(9, 0, a.code, 1, a.code, 2, a.name, 3, num(assets), 4, "0",
                            5, num(valuation), 6, "0", 7, "", 8, num(assets)));
                }
                break;
            case "MEMBERSPOSITIONS":
                for (Market.Account a : accounts()) {
                    rows.put(a.code + "SUR", row(12, 0, a.number, 1, a.code, 2, a.name, 3, "SUR", 4, "SUR",
                            7, num(a.money), 10, num(market.pendingMoney(a)), 11, "0"));
                    for (Market.Sec s : market.secs.values()) {
                        long pos = market.position(a, s);
                        long buy = market.pending(a, s, 'B'), sell = market.pending(a, s, 'S');
                        if (pos == 0 && buy == 0 && sell == 0 && !market.positions.containsKey(a.code + "|" + s.key)) continue;
                        rows.put(a.code + s.key, row(12, 0, a.number, 1, a.code, 2, a.name, 3, "", 4, s.code,
                                7, pos, 10, buy, 11, sell));
                    }
                }
                break;
            case "LIMITS":
                for (Market.Account a : accounts()) {
                    for (Market.Sec s : market.secs.values()) {
                        if (s.index || s.last <= 0) continue;
                        BigDecimal lotPrice = s.pieceMoney(s.last).multiply(BigDecimal.valueOf(s.lot));
                        long buy = a.money.signum() <= 0 ? 0 : a.money.divideToIntegralValue(lotPrice).longValue();
                        long sell = Math.max(0, market.position(a, s) / s.lot);
                        rows.put(a.code + s.key, row(7, 0, a.number, 1, a.code, 2, a.name, 3, s.code, 4, s.board,
                                5, buy, 6, sell));
                    }
                }
                break;
            case "MESSAGES":
                for (Market.Msg m : market.messages) {
                    if (m.login != null && !m.login.isEmpty() && !m.login.equals(user.login)) continue;
                    rows.put(Integer.toString(m.id), join(m.id, m.date, m.time, m.text, m.title));
                }
                break;
            case "TESYSTIME":
                rows.put("", join(Market.now("HHmmss"), Market.now("yyyyMMdd")));
                break;
            case "INDEXES":
                for (Market.Sec s : market.secs.values()) {
                    if (!s.index) continue;
                    rows.put(s.key, join(s.key, s.board, Market.pad(s.code, 12), s.indexName, s.indexShortName,
                            s.last, s.prev, s.decimals));
                }
                break;
            default: {
                // the chart table of one security: price, quantity, -, -, time
                Market.Sec s = market.secs.get(table);
                for (int i = 0; i < s.ticks.size(); i++) {
                    String[] t = s.ticks.get(i);
                    rows.put(Integer.toString(i), join(t[1], t[2], "", "", t[0]));
                }
            }
        }
        return rows;
    }

    /** First row: totals of bids, levels, totals of offers; then levels, highest price first. */
    private String book(Market.Sec s) {
        Map<Long, long[]> levels = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        long totalBid = 0, totalOffer = 0;
        for (Market.Entry e : s.bids) {
            levels.computeIfAbsent(e.price, k -> new long[2])[0] += e.qty;
            totalBid += e.qty;
        }
        for (Market.Entry e : s.asks) {
            levels.computeIfAbsent(e.price, k -> new long[2])[1] += e.qty;
            totalOffer += e.qty;
        }
        StringBuilder b = new StringBuilder();
        b.append(join(totalBid, levels.size(), totalOffer)).append('\n');
        for (Map.Entry<Long, long[]> e : levels.entrySet()) {
            b.append(join(e.getValue()[0], e.getKey(), e.getValue()[1])).append('\n');
        }
        return b.toString();
    }
}
