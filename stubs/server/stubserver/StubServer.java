// Stand-in for the brokerage's trading server, for tests and local runs: speaks the app's socket protocol (ru.mivorix.jmars) on loopback.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Stand-in for the brokerage's trading server (the real one can't be had), for tests and local
 * runs.
 *
 * <pre>
 *   Run:    java -cp target/test-classes stubserver.StubServer [port] [dataDir]
 *           (port defaults to DEFAULT_PORT, 17001, the port of res/raw/netprofiles.xml;
 *            dataDir defaults to stubs/server/data)
 *   Tests:  StubServer server = StubServer.start(0);   // a free loopback port
 *           int port = server.getPort();
 *           ...
 *           server.stop();
 *   Data:   stubs/server/data/*.csv: users.csv (login,password,phone,email,name,type,accounts),
 *           accounts.csv, securities.csv, book.csv, positions.csv, indexes.csv, ticks.csv,
 *           messages.csv. getMarket() gives the loaded state (users and their passwords).
 * </pre>
 *
 * Framing (as MarsWriter writes and MarsReader reads): one flags byte (bits 0-1: length code of the
 * size field, bits 5-6: of the unpacked size, 0x80: deflated, 0x04: two bytes to skip), the size as
 * a little-endian integer of 0, 1, 2 or 4 bytes, then the body; a deflated body starts with its
 * unpacked size. Bodies are text: requests start with a letter (vv info, l login, i basic, a/k
 * subscribe/unsubscribe, f filter, z reload, x update, o order, p password change, q logout).
 */
public class StubServer {

    public static final int DEFAULT_PORT = 17001;

    private final ServerSocket serverSocket;
    private final Market market;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean stopped;

    private StubServer(ServerSocket serverSocket, Market market) {
        this.serverSocket = serverSocket;
        this.market = market;
    }

    /** Starts on 127.0.0.1 with the data of stubs/server/data; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        Market market = new Market(dataDir);
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        StubServer server = new StubServer(ss, market);
        Thread t = new Thread(server::acceptLoop, "stub-server-accept");
        t.setDaemon(true);
        t.start();
        return server;
    }

    /** The folder given by the system property stubserver.data, else stubs/server/data. */
    public static Path defaultDataDir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs", "server", "data");
        if (Files.isDirectory(here)) return here;
        return Paths.get("..", "stubs", "server", "data");
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public Market getMarket() {
        return market;
    }

    /** Closes the listening socket and every open connection. */
    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket s = serverSocket.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "stub-server-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (stopped) return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            Session session = new Session(market);
            while (true) {
                byte[] request = readPacket(in);
                byte[] reply = session.handle(request);
                if (reply != null) writePacket(out, reply);
                if (session.isClosed()) return;
            }
        } catch (IOException | DataFormatException e) {
            // connection closed
        } finally {
            clients.remove(s);
        }
    }

    // ---- framing ----

    private static int codeToLength(int code) {
        return code == 3 ? 4 : code;
    }

    private static int lengthCode(int size) {
        if (size == 0) return 0;
        if (size < 0x100) return 1;
        if (size < 0x10000) return 2;
        return 3;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) throw new IOException("closed");
            off += r;
        }
        return b;
    }

    private static int readLittleEndian(InputStream in, int n) throws IOException {
        byte[] b = readFully(in, n);
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[i] & 0xFF);
        return v;
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, int value, int n) {
        for (int i = 0; i < n; i++) out.write((value >>> (8 * i)) & 0xFF);
    }

    static byte[] readPacket(InputStream in) throws IOException, DataFormatException {
        int flags = in.read();
        if (flags < 0) throw new IOException("closed");
        int size = readLittleEndian(in, codeToLength(flags & 0x03));
        if ((flags & 0x04) != 0) {
            readFully(in, 2);
            size -= 2;
        }
        if ((flags & 0x80) == 0) return readFully(in, size);
        int unpackedLength = codeToLength((flags >> 5) & 0x03);
        int unpacked = readLittleEndian(in, unpackedLength);
        byte[] packed = readFully(in, size - unpackedLength);
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(packed);
            byte[] body = new byte[unpacked];
            int n = 0;
            while (n < unpacked) {
                int r = inflater.inflate(body, n, unpacked - n);
                if (r == 0 && (inflater.finished() || inflater.needsInput())) break;
                n += r;
            }
            return body;
        } finally {
            inflater.end();
        }
    }

    static void writePacket(OutputStream out, byte[] body) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        int flags = 0;
        byte[] payload = body;
        if (body.length > 200) {
            Deflater deflater = new Deflater();
            deflater.setInput(body);
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                packed.write(buf, 0, n);
            }
            deflater.end();
            int code = lengthCode(body.length);
            ByteArrayOutputStream withSize = new ByteArrayOutputStream();
            writeLittleEndian(withSize, body.length, codeToLength(code));
            packed.writeTo(withSize);
            payload = withSize.toByteArray();
            flags |= 0x80 | (code << 5);
        }
        int code = lengthCode(payload.length);
        flags |= code;
        packet.write(flags);
        writeLittleEndian(packet, payload.length, codeToLength(code));
        packet.write(payload, 0, payload.length);
        out.write(packet.toByteArray());
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataDir();
        StubServer server = start(port, data);
        System.out.println("Stand-in trading server on 127.0.0.1:" + server.getPort() + ", data " + data.toAbsolutePath());
        Thread.currentThread().join();
    }
}
