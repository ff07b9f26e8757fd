// Stand-in for the brokerage's REST server (RestApi paths, the feedback webhook, the chart archives), for tests and local runs on loopback.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the brokerage's REST server (the real one can't be had), for tests and local runs.
 * Serves on 127.0.0.1 what the app asks over HTTP:
 *
 * <pre>
 *   POST auth/login                        {login,key} -> {state,text=token}; 401 on a wrong password
 *   GET  /api/financialinstruments/default keys of the default watch list      (Bearer token)
 *   GET  api/financialinstruments          instrument groups {title,list}      (Bearer token)
 *   GET  api/financialinstruments/{code}   {id,code,description}; 404 if none (Bearer token)
 *   GET  images/{name}                     a logo file; images/all.zip: every logo zipped;
 *                                          images/version: the newest logo's time
 *   POST auth/v2/recover   {phone}          {state}; 404 {state:false} for an unknown phone
 *   POST auth/recoverform  {inits,nummer,email} {state}; 404 {state:false} for an unknown e-mail
 *   POST api/androidChanels {ids_chanel}    stores the push token of the user  (Bearer token)
 *   POST api/feedback {email,title,text}    stores it and answers it back
 *   POST rest/{user}/{hook}/im.message.add/ {DIALOG_ID,MESSAGE} -> {result=message number}
 *   GET  Archives/MMVB/{table}/{board}/{code}/{interval}/{yyyyMMdd}.dat (Basic auth)
 *        one day of candles in ArchiveFile's format, built from the trades of data/rest/trades.csv
 * </pre>
 *
 * Data (folder as StubServer: system property stubserver.data, else stubs/server/data):
 * users.csv (login,password,phone,email), rest/groups.csv, rest/instruments.csv, rest/trades.csv,
 * rest/archive_users.csv, rest/logos/*.png. Files are read on each request.
 * <pre>
 *   int port = StubHttpServer.start(0);   // 0: a free port
 *   StubHttpServer.setAppProperties(port); // the app's three URL settings, before the App starts
 *   ...
 *   StubHttpServer.stop();
 * </pre>
 */
public final class StubHttpServer {

    /** One request as received: method, path, login of its Bearer token (or null), body. */
    public static final class Received {
        public final String method, path, login, body;

        Received(String method, String path, String login, String body) {
            this.method = method;
            this.path = path;
            this.login = login;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " (" + login + ") " + body;
        }
    }

    private static final Gson GSON = new Gson();
    private static final LocalDateTime TIME64_START = LocalDateTime.of(2000, 1, 1, 0, 0);

    private static HttpServer server;
    private static ExecutorService executor;
    private static Path dataDir;
    private static BiPredicate<String, String> passwordCheck;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> login
    private static final List<String[]> received = sharedLog();

    private StubHttpServer() {
    }

    /**
     * Robolectric loads this class once per sandbox and the server runs in the copy that started
     * it, so every copy keeps the requests in the list of the system class loader's copy.
     */
    @SuppressWarnings("unchecked")
    private static List<String[]> sharedLog() {
        try {
            Class<?> root = Class.forName(StubHttpServer.class.getName(), true, ClassLoader.getSystemClassLoader());
            if (root != StubHttpServer.class) {
                java.lang.reflect.Field f = root.getDeclaredField("received");
                f.setAccessible(true);
                return (List<String[]>) f.get(null);
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // not on the system class path: this copy keeps its own
        }
        return Collections.synchronizedList(new ArrayList<>());
    }

    /** The folder given by the system property stubserver.data, else stubs/server/data. */
    static Path defaultDataDir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs", "server", "data");
        return Files.isDirectory(here) ? here : Paths.get("..", "stubs", "server", "data");
    }

    /** Starts on 127.0.0.1 with the data of stubs/server/data; port 0 takes a free port. */
    public static int start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static synchronized int start(int port, Path data) throws IOException {
        if (server != null) stop();
        dataDir = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubHttpServer::handle);
        HttpContext archives = server.createContext("/Archives/", StubHttpServer::archive);
        archives.setAuthenticator(new BasicAuthenticator("Archives") {
            @Override
            public boolean checkCredentials(String user, String password) {
                return csv("rest/archive_users.csv").stream()
                        .anyMatch(r -> r.get("login").equals(user) && r.get("password").equals(password));
            }
        });
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        tokens.clear();
        received.clear();
    }

    /**
     * Points the app's settings at this server on the port: mivorix.rest.url (RestFactory),
     * mivorix.webhook.url (FeedbackViewModel), mivorix.archive.url (ChartFragment3). Set them before
     * the App is created, because RestFactory reads its setting in App.onCreate.
     */
    public static void setAppProperties(int port) {
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("mivorix.rest.url", base);
        System.setProperty("mivorix.webhook.url", base + "rest/USER_ID/WEBHOOK_TOKEN/im.message.add/");
        System.setProperty("mivorix.archive.url", base + "Archives/MMVB");
    }

    /**
     * Replaces the users.csv password check, e.g. with the trading stand-in's users, whose
     * passwords change over the socket.
     */
    public static void setPasswordCheck(BiPredicate<String, String> check) {
        passwordCheck = check;
    }

    /** The requests received since start, oldest first. */
    public static List<Received> received() {
        synchronized (received) {
            return received.stream().map(r -> new Received(r[0], r[1], r[2], r[3])).collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------- REST

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String login = bearerLogin(ex);
            received.add(new String[]{method, path, login, body});

            if (method.equals("POST")) {
                JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                if (path.equals("/auth/login")) login(ex, json);
                else if (path.equals("/auth/v2/recover")) recoverPhone(ex, json);
                else if (path.equals("/auth/recoverform")) recoverForm(ex, json);
                else if (path.equals("/api/androidChanels")) {
                    if (login == null) json(ex, 401, Map.of("state", false));
                    else json(ex, 200, Map.of("state", true));
                } else if (path.equals("/api/feedback")) json(ex, 200, json);
                else if (path.matches("/rest/[^/]+/[^/]+/im\\.message\\.add/?")) {
                    long number;
                    synchronized (received) {
                        number = received.stream().filter(r -> r[1].equals(path)).count();
                    }
                    json(ex, 200, Map.of("result", number));
                } else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET")) {
                if (path.startsWith("/api/")) {
                    if (login == null) {
                        json(ex, 401, Map.of("state", false));
                        return;
                    }
                    if (path.equals("/api/financialinstruments/default")) {
                        json(ex, 200, csv("rest/instruments.csv").stream()
                                .filter(r -> r.get("default").equals("1"))
                                .map(r -> key(r.get("board"), r.get("code")))
                                .collect(Collectors.toList()));
                        return;
                    }
                    if (path.equals("/api/financialinstruments")) {
                        List<Map<String, Object>> groups = new ArrayList<>();
                        for (Map<String, String> r : csv("rest/groups.csv")) {
                            Map<String, Object> g = new LinkedHashMap<>();
                            g.put("title", r.get("title"));
                            g.put("list", List.of(r.get("boards").trim().split(" +")));
                            groups.add(g);
                        }
                        json(ex, 200, groups);
                        return;
                    }
                    if (path.startsWith("/api/financialinstruments/")) {
                        String code = path.substring("/api/financialinstruments/".length());
                        for (Map<String, String> r : csv("rest/instruments.csv")) {
                            if (r.get("code").equalsIgnoreCase(code) && !r.get("description").isEmpty()) {
                                Map<String, Object> d = new LinkedHashMap<>();
                                d.put("id", Integer.parseInt(r.get("id")));
                                d.put("code", r.get("code"));
                                d.put("description", r.get("description"));
                                json(ex, 200, d);
                                return;
                            }
                        }
                    }
                    json(ex, 404, Map.of("state", false));
                } else if (path.equals("/images/all.zip")) {
                    send(ex, 200, "application/zip", logosZip());
                } else if (path.equals("/images/version")) {
                    long newest = 0;
                    for (Path p : logos()) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis() / 1000);
                    send(ex, 200, "text/plain", String.valueOf(newest).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/images/")) {
                    String name = path.substring("/images/".length());
                    Path p = dataDir.resolve("rest/logos").resolve(name).normalize();
                    if (p.startsWith(dataDir.resolve("rest/logos").normalize()) && Files.isRegularFile(p))
                        send(ex, 200, "image/png", Files.readAllBytes(p));
                    else send(ex, 404, "text/plain", "no logo".getBytes(StandardCharsets.UTF_8));
                } else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else send(ex, 405, "text/plain", new byte[0]);
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void login(HttpExchange ex, JsonObject json) throws IOException {
        String login = str(json, "login");
        String key = str(json, "key");
        boolean ok = passwordCheck != null
                ? passwordCheck.test(login, key)
                : csv("users.csv").stream().anyMatch(r -> r.get("login").equals(login) && r.get("password").equals(key));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (ok) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, login);
            answer.put("state", true);
            answer.put("text", token);
            json(ex, 200, answer);
        } else {
            answer.put("state", false);
            answer.put("text", "");
            json(ex, 401, answer);
        }
    }

    private static void recoverPhone(HttpExchange ex, JsonObject json) throws IOException {
        String phone = digits(str(json, "phone"));
        boolean known = !phone.isEmpty()
                && csv("users.csv").stream().anyMatch(r -> digits(r.get("phone")).equals(phone));
        json(ex, known ? 200 : 404, Map.of("state", known));
    }

    private static void recoverForm(HttpExchange ex, JsonObject json) throws IOException {
        String email = str(json, "email").trim();
        boolean known = !email.isEmpty()
                && csv("users.csv").stream().anyMatch(r -> r.get("email").equalsIgnoreCase(email));
        json(ex, known ? 200 : 404, Map.of("state", known));
    }

    private static String bearerLogin(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return tokens.get(auth.substring("Bearer ".length()).trim());
    }

    /** Board code followed by the security code padded to 12, the key form of the trading stand-in. */
    static String key(String board, String code) {
        StringBuilder b = new StringBuilder(board).append(code);
        while (b.length() < board.length() + 12) b.append(' ');
        return b.toString();
    }

    private static List<Path> logos() throws IOException {
        Path dir = dataDir.resolve("rest/logos");
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(".png")).sorted().collect(Collectors.toList());
        }
    }

    private static byte[] logosZip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Path p : logos()) {
                zip.putNextEntry(new ZipEntry(p.getFileName().toString()));
                zip.write(Files.readAllBytes(p));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- archives

    /**
     * /Archives/{market}/{table}/{board}/{code}/{interval}/{yyyyMMdd}.dat: the trades of that day
     * (trades.csv rows whose daysAgo puts them on it) as candles of the interval. Header: start and
     * end of the day in ms from 2000, record count, interval in ms; records: time in ms from 2000,
     * open, close, low, high, volume, each a little-endian long, prices as mantissa << 4 | decimals.
     */
    private static void archive(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().split("/");
            received.add(new String[]{ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getPrincipal() == null ? null : ex.getPrincipal().getUsername(), ""});
            // "", Archives, market, table, board, code, interval, date.dat
            if (parts.length != 8 || !parts[7].endsWith(".dat")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String board = parts[4], code = parts[5];
            long intervalMs = intervalMillis(parts[6]);
            LocalDate day = LocalDate.parse(parts[7].substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
            long daysAgo = ChronoUnit.DAYS.between(day, LocalDate.now());

            List<Map<String, String>> trades = csv("rest/trades.csv").stream()
                    .filter(r -> r.get("board").equals(board) && r.get("code").equals(code))
                    .collect(Collectors.toList());
            if (trades.isEmpty() || intervalMs <= 0) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }

            // candle start (ms from 2000) -> open, close, low, high, volume
            Map<Long, BigDecimal[]> candles = new java.util.TreeMap<>();
            for (Map<String, String> r : trades) {
                if (Long.parseLong(r.get("daysAgo")) != daysAgo) continue;
                LocalDateTime t = LocalDateTime.of(day, LocalTime.parse(r.get("time")));
                long ms = time64(t);
                long start = ms / intervalMs * intervalMs;
                BigDecimal price = new BigDecimal(r.get("price"));
                BigDecimal qty = new BigDecimal(r.get("qty"));
                BigDecimal[] c = candles.get(start);
                if (c == null) candles.put(start, new BigDecimal[]{price, price, price, price, qty});
                else {
                    c[1] = price;
                    c[2] = c[2].min(price);
                    c[3] = c[3].max(price);
                    c[4] = c[4].add(qty);
                }
            }

            ByteBuffer buf = ByteBuffer.allocate(32 + 48 * candles.size()).order(ByteOrder.LITTLE_ENDIAN);
            buf.putLong(time64(day.atStartOfDay()));
            buf.putLong(time64(day.plusDays(1).atStartOfDay()) - 1);
            buf.putLong(candles.size());
            buf.putLong(intervalMs);
            for (Map.Entry<Long, BigDecimal[]> e : candles.entrySet()) {
                buf.putLong(e.getKey());
                for (BigDecimal v : e.getValue()) buf.putLong(fixed(v));
            }
            send(ex, 200, "application/octet-stream", buf.array());
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** "5 minutes", "15 minutes", "1 hour", "1 day" -> ms; 0 if not understood. */
    static long intervalMillis(String interval) {
        String[] w = interval.trim().split(" +");
        if (w.length != 2) return 0;
        long n = Long.parseLong(w[0]);
        if (w[1].startsWith("minute")) return n * 60_000L;
        if (w[1].startsWith("hour")) return n * 3_600_000L;
        if (w[1].startsWith("day")) return n * 86_400_000L;
        return 0;
    }

    /** Wall-clock ms counted from 2000-01-01 00:00, as DateUtils.Time64ToDate reads them. */
    static long time64(LocalDateTime t) {
        return t.toInstant(ZoneOffset.UTC).toEpochMilli() - TIME64_START.toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** The low 4 bits hold the number of decimal places, the rest the mantissa. */
    static long fixed(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        if (s.scale() < 0) s = s.setScale(0);
        if (s.scale() > 15) s = s.setScale(15, java.math.RoundingMode.HALF_UP);
        return (s.unscaledValue().longValueExact() << 4) | s.scale();
    }

    // ---------------------------------------------------------------- plumbing

    /** Rows of a CSV file of the data folder, by header name; the last column takes the rest. */
    static List<Map<String, String>> csv(String name) {
        try {
            List<String> lines = Files.readAllLines(dataDir.resolve(name), StandardCharsets.UTF_8).stream()
                    .filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());
            List<Map<String, String>> rows = new ArrayList<>();
            if (lines.isEmpty()) return rows;
            String[] header = lines.get(0).trim().split(",");
            for (String line : lines.subList(1, lines.size())) {
                String[] cells = line.split(",", header.length);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i].trim() : "");
                rows.add(row);
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataDir.resolve(name), e);
        }
    }

    private static String str(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static void json(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : defaultDataDir());
        System.out.println("Stand-in REST server on http://127.0.0.1:" + port + "/, data " + dataDir.toAbsolutePath());
        System.out.println("App settings: -Dmivorix.rest.url=http://127.0.0.1:" + port + "/"
                + " -Dmivorix.webhook.url=http://127.0.0.1:" + port + "/rest/USER_ID/WEBHOOK_TOKEN/im.message.add/"
                + " -Dmivorix.archive.url=http://127.0.0.1:" + port + "/Archives/MMVB");
    }
}
