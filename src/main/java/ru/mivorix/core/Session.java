/*
 * Runs a long-lived server session as an Android foreground service, with the network work on a
 * private worker thread. The worker connects, logs in, loads the basic tables, replays remembered
 * subscriptions and filters, and then loops: it sends queued order, filter and subscription
 * requests, polls for table updates and waits. Public methods called from other threads only put
 * requests in shared queues under fRequestLock and the subscription list under fSubscriptionLock,
 * and the worker drains them. Results and errors travel back as Handler messages to handleMessage,
 * which forwards them to the registered ISessionListener. startAsync begins a session, and stop
 * ends it by setting the terminate flag, waking the worker and joining it.
 */
package ru.mivorix.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.DataFormatException;

import javax.security.auth.login.LoginException;

import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.data.DataColumn;
import ru.mivorix.data.DataTable;
import ru.mivorix.data.IDecimalsColumnsProvider;
import ru.mivorix.data.ISingleSecurityTable;
import ru.mivorix.jmars.data.MarsDataFormatter;
import ru.mivorix.jmars.io.requests.MarsBasicRequest;
import ru.mivorix.jmars.io.requests.MarsFilterRequest;
import ru.mivorix.jmars.io.requests.MarsInfoRequest;
import ru.mivorix.jmars.io.requests.MarsLoginRequest;
import ru.mivorix.jmars.io.requests.MarsLogoutRequest;
import ru.mivorix.jmars.io.requests.MarsOrderRequest;
import ru.mivorix.jmars.io.requests.MarsReloadRequest;
import ru.mivorix.jmars.io.requests.MarsSubscribeRequest;
import ru.mivorix.jmars.io.requests.MarsUpdateRequest;
import ru.mivorix.jmars.io.responses.MarsBasicResponse;
import ru.mivorix.jmars.io.responses.MarsDefaultResponse;
import ru.mivorix.jmars.io.responses.MarsInfoResponse;
import ru.mivorix.jmars.io.responses.MarsLoginResponse;
import ru.mivorix.jmars.io.responses.MarsUpdateResponse;
import ru.mivorix.utils.ArrayUtils;
import ru.mivorix.utils.DebugUtils;
import ru.mivorix.utils.DistinctArrayList;
import ru.mivorix.utils.NanoFormatter;
import ru.mivorix.utils.StringUtils;

/**
 * Implements Handler.Callback so the messages posted by the worker thread through fHandler arrive
 * in handleMessage.
 */
public class Session extends Service implements Handler.Callback {

    /**
     * These codes are used as Message.what values by sendMessage and dispatched by handleMessage.
     */
    public static final int STARTED = 101;

    public static final int UPDATED = 303;

    public static final int STOPPED = 404;

    public static final int IO_EXCEPTION =  504;

    public static final int FATAL = 505;

    /**
     * Owns the whole connection lifecycle for one startAsync call; only this thread touches
     * Connector.One and fFormatter.
     */
    private class SessionThread extends Thread {
        /**
         * Tables that get a reload request after a filter change, but only those that are also in
         * the current subscription.
         */
        private final String[] RELOADABLES = {"SECURITIES", "MEMBERSPOSITIONS", "SHORDERS", "DEALS_TIME", "STOPORDERS"};

        private final SessionStartupInfo fInfo;

        /**
         * Shared by doWait and updateNow so another thread can cut a wait short.
         */
        private final Object fMonitor = new Object();

        /**
         * Volatile so that terminate, called from another thread, is seen by both loops on the
         * worker.
         */
        private volatile boolean fTerminated;

        /**
         * Delay in ms between update polls; volatile so changeSleepTimeout takes effect from the
         * next wait. The constructor always replaces the default with the startup value.
         */
        public volatile int sleepTimeout = 1 * 1000;

        public SessionThread(SessionStartupInfo info) {
            fInfo = info;
            sleepTimeout = info.sleepTimeout;
        }

        public void terminate() {
            fTerminated = true;
        }

        /**
         * notify wakes the worker only if it is in doWait at that moment; if not, the wake-up has
         * no effect and the worker's next wait runs its full timeout.
         */
        public void updateNow() {
            synchronized (fMonitor) {
                fMonitor.notify();
            }
        }

        @Override
        public void run() {
            // An IOException is reported, followed by a one-second pause and a full reconnect on
            // the next pass. Any other exception, including a LoginException from doLogin, is
            // reported as FATAL and ends the thread without a STOPPED message.
            while (!fTerminated) {
                try {
                    doWork(fInfo);
                } catch (IOException e) {
                    sendMessage(Session.IO_EXCEPTION, e);
                    doWait(1000);
                } catch (Exception e) {
                    sendMessage(Session.FATAL, e);
                    return;
                }
            }
            // Reached only when the loop ends through terminate, so the listener gets STOPPED only
            // after a requested shutdown.
            sendMessage(STOPPED, null);
        }

        /**
         * Exceptions are logged here and passed on to run(). The finally block always
         * disconnects, so run() begins a fresh connect and login on its next pass unless
         * terminated.
         */
        private void doWork(SessionStartupInfo sinfo) throws Exception {
            try {
                doConnect(sinfo.host, sinfo.port, sinfo.connectTimeout);
                android.util.Log.d("AAA", "doLogin: " + sinfo.userName + "," + sinfo.version + "," + sinfo.appID);
                SessionInfo info = doLogin(sinfo.userName, sinfo.password, sinfo.version, sinfo.appID);
                doBasic(info.BasicTables);
                // Sent after the basic tables are parsed, so the listener receives a SessionInfo
                // with boards, securities, accounts and indexes filled in.
                sendMessage(STARTED, info);
                // Replays subscriptions and filters, so a reconnect after an IOException restores
                // what the user had before.
                doSendHistory();
                int sleepTime = 0;
                while (!fTerminated) {
                    doUpdateRequests();
                    // A large update (more than 250 rows in any table) makes the next wait only 1
                    // ms so the backlog is fetched quickly; otherwise the worker sleeps
                    // sleepTimeout, e.g. 1000 ms.
                    sleepTime = doUpdateData(info)? 1 : sleepTimeout;
                    doWait(sleepTime);
                }
                doLogout();
            } catch (Exception e) {
                android.util.Log.d("AAA", "err: " + e.getMessage());
                e.printStackTrace();
                throw e;
            } finally {
                doDisconnect();
            }
        }

        /**
         * Takes fSubscriptionLock before fRequestLock, the same order subscribeTable uses, so the
         * two cannot lock each other out. Responses here are not checked.
         */
        private void doSendHistory() throws IOException, DataFormatException {
            synchronized (fSubscriptionLock) {
                synchronized (fRequestLock) {
                    for (String table : fSubscription) {
                        MarsSubscribeRequest sub_req = fSubscriptionHistory.get(table);
                        if (sub_req != null) {
                            MarsDefaultResponse resp = new MarsDefaultResponse();
                            Connector.One.execute(sub_req, resp);
                        }
                    }
                    for (MarsFilterRequest req : fFilterHistory.values()) {
                        MarsDefaultResponse resp = new MarsDefaultResponse();
                        Connector.One.execute(req, resp);
                    }
                }
            }
        }

        /**
         * An interrupt is swallowed and just ends the wait early; termination is signalled by
         * fTerminated, not by interrupts.
         */
        private void doWait(int msec) {
            synchronized (fMonitor) {
                try {
                    fMonitor.wait(msec);
                } catch (InterruptedException ignored) {
                }
            }
        }

        private void doDisconnect() {
            Connector.One.disconnect();
        }

        private void doLogout() throws IOException, DataFormatException {
            Connector.One.execute(new MarsLogoutRequest(), null);
        }

        private void doConnect(String host, int port, int timeout) throws UnknownHostException, IOException {
            Connector.One.connect(host, port, timeout);
        }

        /**
         * Login takes two round trips: an info request supplies a password prefix, which is then
         * passed with the name and password to the login request. A rejected login throws
         * LoginException, which run treats as fatal.
         */
        private SessionInfo doLogin(String name, String password, String version, String appID) throws IOException, LoginException, DataFormatException{
            MarsInfoRequest req = new MarsInfoRequest(version, appID);
            MarsInfoResponse resp = new MarsInfoResponse();
            Connector.One.execute(req, resp);

            String prefix = resp.getPasswordPrefix();
            android.util.Log.d("AAA","fPrefix: "+ resp.getPasswordPrefix());

            MarsLoginRequest req1 = new MarsLoginRequest(name, password, prefix);
            MarsLoginResponse resp1 = new MarsLoginResponse();

            android.util.Log.d("AAA","Login OK!");
            Connector.One.execute(req1, resp1);

            if (!resp1.isOK()){
                throw new LoginException(resp1.getError());
            }

            SessionInfo sinfo = new SessionInfo();
            sinfo.login = name;
            sinfo.password = password;

            doParseLoginVars(resp1.vars, sinfo);

            return sinfo;
        }

        /**
         * Name and type come straight from the map even when absent; the time, date and open-time
         * fields are set only when their keys are present.
         */
        private void doParseLoginVars(TreeMap<String, String> vars, SessionInfo sinfo) {
            sinfo.userName = vars.get("MemberName");
            sinfo.userType = SessionInfo.parseUserType(vars.get("MemberType"));
            String lmt = vars.get("CurrentTime");
            if (lmt != null)
                sinfo.lastMessageTime = NanoFormatter.convertToTime_HH_mm_ss(lmt);
            String lmd = vars.get("CurrentDate");
            if (lmd != null) {
                sinfo.lastMessageDate = NanoFormatter.convertToDate_yyyy_MM_dd(lmd);
            }

            String tot = vars.get("TradeOpenTime");
            if (tot != null)
                sinfo.tradeOpenTime = NanoFormatter.convertToTime_HHmm(tot);
            android.util.Log.d("AAA", sinfo.toString());
        }


        private void doBasic(SessionInfo.BasicTables tables) throws IOException, DataFormatException {
            MarsBasicRequest req = new MarsBasicRequest();
            MarsBasicResponse resp = new MarsBasicResponse();

            Connector.One.execute(req, resp);

            String data = resp.getTableData();
            doParseBasicTables(data, tables);
        }

        /**
         * Orders go first, so they are not held back by filter or subscription traffic in the same
         * cycle.
         */
        private void doUpdateRequests() throws IOException, Exception {
            doUpdateOrders();
            doUpdateFilter();
            doUpdateSubscription();
        }

        /**
         * Orders go out in FIFO order. A request is removed before it is executed, so a rejected
         * order is not retried. Later orders stay queued after the exception ends the cycle.
         */
        private void doUpdateOrders() throws Exception {
            synchronized (fRequestLock) {
                while (!fOrderRequests.isEmpty()) {
                    MarsOrderRequest request = fOrderRequests.remove(0);
                    MarsDefaultResponse response = new MarsDefaultResponse();
                    Connector.One.execute(request, response);
                    if (!response.isOK())
                        throw new Exception("Can't execute order");
                }
            }
        }

        /**
         * Works on a snapshot of the subscription so fSubscriptionLock is not held during network
         * I/O. With no subscription no request is sent and false is returned, giving a full-length
         * wait.
         */
        private boolean doUpdateData(SessionInfo sinfo) throws IOException, InterruptedException, DataFormatException {
            String[] sub = cloneSubscriptionSync();

            MarsStorage updt = null;
            boolean res = false;
            if (sub != null) {
                MarsUpdateRequest req = new MarsUpdateRequest();
                MarsUpdateResponse resp = new MarsUpdateResponse(sub.length);

                Connector.One.execute(req, resp);

                // A fresh storage is filled each cycle and handed to the main thread, where
                // onStorageUpdated merges it into fStorage, so the worker never writes the shared
                // storage.
                updt = new MarsStorage();
                res = doUpdateStorage(
                        updt
                        , sinfo.BasicTables.Securities
                        , sinfo.BasicTables.Indexes
                        , resp.getData()
                        , sub
                        , resp.getUpdateOrder()
                );
            }

            // An update that produced no tables sends no UPDATED message.
            if (updt != null && updt.getTableCount() > 0) {
                sendMessage(UPDATED, updt);
            }

            return res;
        }

        /**
         * updateOrder[i] for i >= 1 says whether tableKeys[i - 1] has a section in data; k
         * advances even for skipped entries to keep that pairing. E.g. updateOrder {x, false,
         * true} with keys {"A","B"}: i=1 is skipped, then i=2, k=1 reads the first section into
         * table "B".
         */
        private boolean doUpdateStorage(MarsStorage updt
                , ISecurityProvider sp
                , IIndexProvider indxp
                , String data
                , String[] tableKeys
                , boolean[] updateOrder) {

            boolean res = false;

            // The formatter is shared with doParseBasicTables; both run only on the worker thread,
            // so they never interleave.
            fFormatter.setData(data);

            for (int i = 1, k = 0; i < updateOrder.length; i++, k++) {
                if (!updateOrder[i]) {
                    continue;
                }

                // Called only for flagged entries, since only they have a section in data.
                fFormatter.nextTable();

                DataTable table = updt.getTable(tableKeys[k]);
                boolean isSingleSecurity = table instanceof ISingleSecurityTable;
                int decimals = -1;
                IDecimalsColumnsProvider dcp = null;
                // For a single-security table one precision serves every row: an index's decimals
                // if the key names an index, else the security's decimals.
                if (isSingleSecurity) {
                    ISingleSecurityTable sst = (ISingleSecurityTable) table;
                    Index indx = indxp.findByKey(sst.getSecurityKey());
                    if (indx == null) {
                        Security sec = sp.findByKey(sst.getSecurityKey());
                        decimals = sec.getDecimals();
                    } else {
                        decimals = indx.getDecimals();
                    }
                } else if (table instanceof IDecimalsColumnsProvider) {
                    dcp = ((IDecimalsColumnsProvider) table);
                }

                // Counts every row, the metadata row included, for the 250-row threshold below.
                int rows = 0;

                boolean ready_meta = false;

                while (fFormatter.nextRow()) {
                    rows++;
                    String[] cols = fFormatter.extractCols();
                    // The first row of a table with metadata describes the columns, so it goes to
                    // setMetadata instead of being loaded as data.
                    if (!ready_meta && table.hasMetadata()) {
                        if (table.hasMetadata()) {
                            table.setMetadata(cols);
                            ready_meta = true;
                            continue;
                        }
                    }

                    // Extra source columns beyond what the table defines are dropped.
                    int clen = Math.min(cols.length, table.getColumnCount());
                    Object[] cells = new Object[clen];

                    if (dcp != null) {
                        int[] indices = dcp.getDecimalColumnMappings();
                        // With one mapping that column holds the decimals as an integer; with two,
                        // the two column values joined form the security key whose decimals are
                        // used. Other lengths keep the previous value.
                        if (indices.length == 1) {
                            decimals = NanoFormatter.convertToInteger(cols[indices[0]]);
                        } else if (indices.length == 2) {
                            decimals = sp.findByKey(cols[indices[0]] + cols[indices[1]]).getDecimals();
                        }
                    }

                    for (int j = 0; j < clen; j++) {
                        DataColumn col = table.getColumnAt(j);
                        // getMapping picks the source column, so cells follow the table's column
                        // order, not the order of the data.
                        cells[j] = NanoFormatter.formatString(cols[col.getMapping()], col.getDataType(), decimals);
                    }

                    table.loadDataRow(cells);
                }
                // Once any table in this update exceeds 250 rows the result stays true.
                if (!res && rows > 250)
                    res = true;
            }
            return res;
        }

        private void doUpdateSubscription() throws IOException, Exception {
            synchronized (fRequestLock) {
                while (!fSubscriptionRequests.isEmpty()) {
                    MarsSubscribeRequest request = fSubscriptionRequests.remove(0);
                    MarsDefaultResponse response = new MarsDefaultResponse();
                    Connector.One.execute(request, response);
                    if (!response.isOK())
                        throw new Exception("Invalid table!");
                }
            }
        }

        /**
         * Whether anything was queued is captured before draining, so tables are reloaded only
         * when at least one filter request was sent; the reload runs after fRequestLock is
         * released.
         */
        private void doUpdateFilter() throws IOException, Exception {
            boolean empty;
            synchronized (fRequestLock) {
                empty = fFilterRequests.isEmpty();
                while (!fFilterRequests.isEmpty()) {
                    MarsFilterRequest request = fFilterRequests.remove(0);
                    MarsDefaultResponse response = new MarsDefaultResponse();
                    Connector.One.execute(request, response);
                    if (!response.isOK())
                        throw new Exception("Invalid filter!");
                }
            }
            if (!empty)
                doReloadTables();
        }

        /**
         * Takes its own subscription snapshot and does nothing when nothing is subscribed; a
         * rejected reload throws and ends the cycle like other request errors.
         */
        private void doReloadTables() throws Exception {
            String[] key = cloneSubscriptionSync();
            if (key == null)
                return;
            for (String table : key) {
                if (ArrayUtils.indexOf(RELOADABLES, table) >= 0) {
                    MarsReloadRequest request = new MarsReloadRequest(table);
                    MarsDefaultResponse response = new MarsDefaultResponse();
                    Connector.One.execute(request, response);
                    if (!response.isOK())
                        throw new Exception("Invalid table!");
                }
            }
        }

        /**
         * Reads three named sections into resultTables; sections with other names are not parsed
         * here.
         */
        private void doParseBasicTables(String data, SessionInfo.BasicTables resultTables) {
            android.util.Log.d("session", data);
            DebugUtils.writeLog(Session.this, "Session::doParseBasicTables called:" + data.length() + " symbols");
            fFormatter.setData(data);
            String nextTableName;
            while (fFormatter.nextTable()) {
                nextTableName = fFormatter.getCurrentTableMetaInfo();
                DebugUtils.writeLog(Session.this, "Session::doParseBasicTables(): nextTableName = " + nextTableName);
                if (nextTableName.equals("securities")) {
                    Board currentBoard = null;
                    while (fFormatter.nextRow()) {
                        String[] cols = fFormatter.extractCols();
                        String br_code = cols[0];
                        String br_name = cols[1];
                        String sec_code = cols[2];
                        String sec_name = cols[3];
                        DebugUtils.writeLog(Session.this, "Session::doParseBasicTables(): security found: " + sec_name);
                        int lsize = Integer.parseInt(cols[4]);
                        int decimals = Integer.parseInt(cols[6]);
                        // The price value in column 5 is converted using the precision from column
                        // 6 of the same row.
                        double acl = NanoFormatter.convertToDouble(cols[5], decimals);

                        // Consecutive rows with the same board code share one Board; a new board
                        // is added whenever the code differs from the previous row's.
                        if (currentBoard == null || !currentBoard.getCode().equals(br_code)) {
                            currentBoard = resultTables.Boards.addBoard(br_code, br_name);
                        }

                        Security sec = currentBoard.addSecurity(sec_code, sec_name, decimals, lsize, acl);
                        resultTables.Securities.add(sec);
                        DebugUtils.writeLog(Session.this, "Session::doParseBaciTables(): security added ok");
                    }
                } else if (nextTableName.equals("accounts")) {
                    while (fFormatter.nextRow()) {
                        String[] cols = fFormatter.extractCols();
                        String acc_num = cols[0];
                        acc_num = StringUtils.unformatString(acc_num, 5);
                        String acc_name = cols[1];
                        String acc_type = cols[2];
                        resultTables.Accounts.add(new Account(acc_num, acc_name, acc_type));
                    }
                } else if (nextTableName.equals("indexinfo")) {
                    while (fFormatter.nextRow()) {
                        String[] cols = fFormatter.extractCols();
                        String ind_name = cols[0];
                        String ind_full_name = cols[2];
                        int lsize = Integer.parseInt(cols[6]);
                        resultTables.Indexes.add(new Index(ind_name, ind_full_name, lsize));

                    }
                }
            }
        }
    }

    /**
     * The merged storage, written only by onStorageUpdated on the handler's thread.
     */
    public MarsStorage getStorage() {
        return fStorage;
    }

    private final MarsStorage fStorage = new MarsStorage();

    /**
     * Used only by the worker thread's parse methods.
     */
    private final MarsDataFormatter fFormatter = new MarsDataFormatter();
    /**
     * Current filter values per category; updateFilter changes them and sends the whole set.
     */
    private final TreeSet<String> fSecFilter = new TreeSet<>();
    private final TreeSet<String> fAccFilter = new TreeSet<>();

    private SessionThread fThread;

    /**
     * Created during service construction, so it binds to the looper of the thread creating the
     * service, and handleMessage runs there.
     */
    private Handler fHandler = new Handler(this);

    private ISessionListener fListener;

    private NotificationManager fNManager;

    private Notification fOngoingNotification;


    /**
     * On Android O and later the foreground notification needs a channel, so that path goes
     * through startMyOwnForeground; both paths call startForeground with ID_ONGOING_NOTIFICATION.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        fNManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }else{
            fOngoingNotification = new NotificationCompat.Builder(this)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(getString(R.string.default_notification))
                    .build();
            startForeground(ID_ONGOING_NOTIFICATION, fOngoingNotification);
        }
    }

    /**
     * Creates the channel with IMPORTANCE_NONE, then posts the ongoing notification on it and
     * keeps it in fOngoingNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "ru.mivorix.nchannel";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.default_notification))
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        fOngoingNotification = notification;
        startForeground(ID_ONGOING_NOTIFICATION, notification);
    }

    /**
     * Does nothing before startAsync; the value is not kept for later sessions, which take their
     * timeout from SessionStartupInfo.
     */
    public void changeSleepTimeout(int msec) {
        if (fThread != null) {
            fThread.sleepTimeout = msec;
        }
    }


    /**
     * The pre-increment gives ids 3, 4 and so on, never the ongoing id 1, so each call adds a new
     * notification instead of replacing one.
     */
    public void addNotification(int pimg, String title, String text, String hint, Class<?> calledActivity) {
        Notification notification = createNotification(pimg, title, text, hint, calledActivity);
        fNManager.notify(++ID_NOTIFICATION, notification);
    }

    /**
     * Only below Android O does this change the ongoing notification, pointing its tap at
     * MainActivity with FLAG_ACTIVITY_CLEAR_TOP; on newer versions it does nothing.
     */
    public void initOngoingNotification(String title, String ticker) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            fOngoingNotification.icon = R.drawable.icon;
            fOngoingNotification.when = System.currentTimeMillis();
            fOngoingNotification.tickerText = ticker;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent activityIntent = PendingIntent.getActivity(this, 0, intent, 0);
            fOngoingNotification.contentIntent = activityIntent;
        }
    }

    /**
     * Re-posting under ID_ONGOING_NOTIFICATION replaces the shown ongoing notification; on Android
     * O and later nothing happens.
     */
    public void updateOngoingNotification(String title,boolean updateTicker, boolean isError) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            fOngoingNotification.icon = R.drawable.icon;
            if(updateTicker) fOngoingNotification.tickerText = title;
            fNManager.notify(ID_ONGOING_NOTIFICATION, fOngoingNotification);
        }
    }

    public Notification createNotification(int pimg, String title, String text, String hint, Class<?> calledActivity) {
        int icon = pimg;
        long when = System.currentTimeMillis();

        Intent intent = new Intent(this, calledActivity);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(icon)
                .setTicker(hint)
                .setWhen(when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pIntent)
                .build();
        // Assignment replaces any flags the builder set, leaving only FLAG_AUTO_CANCEL, so the
        // notification is removed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    /**
     * stop joins the worker, so this blocks until the worker finishes its current step, logs out
     * and disconnects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        this.stopForeground(true);
        fNManager.cancelAll();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return fBinder;
    }

    public void setSessionListener(ISessionListener listener) {
        fListener = listener;
    }

    public ISessionListener getSessionListener() {
        return fListener;
    }

    public class LocalBinder extends Binder {
        Session getService() {
            return Session.this;
        }
    }

    /**
     * Guards fSubscription; both history maps are written under fRequestLock instead.
     */
    private final Object fSubscriptionLock = new Object();
    private final DistinctArrayList<String> fSubscription = new DistinctArrayList<>();
    /**
     * Latest subscribe request per table, replayed by doSendHistory after each login;
     * unsubscribing removes the entry.
     */
    private final TreeMap<String, MarsSubscribeRequest> fSubscriptionHistory = new TreeMap<>();
    /**
     * Latest filter request per category, replayed the same way; each new request for a category
     * overwrites the last.
     */
    private final TreeMap<Integer, MarsFilterRequest> fFilterHistory = new TreeMap<>();

    /**
     * A chart subscription uses board code plus security code as the table key and sets the chart
     * flag.
     */
    public void subscribeChart(String boardCode, String secCode, boolean sub) {
        subscribeTable(boardCode + secCode, true, sub);
    }

    public void subscribeBids(String boardCode, String secCode, boolean sub) {
        subscribeTable("BIDS" + boardCode + secCode, sub);
    }

    public void subscribeTable(String table, boolean sub) {
        subscribeTable(table, false, sub);
    }

    /**
     * A request is queued only when the subscription list actually changed, so repeated subscribe
     * or unsubscribe calls send nothing. The worker is not woken, so the request goes out on its
     * next cycle.
     */
    public void subscribeTable(String table, boolean chart, boolean sub) {
        synchronized (fSubscriptionLock) {
            boolean changed;
            if (sub) {
                changed = fSubscription.add(table, true);
            } else {
                changed = fSubscription.remove(table);
            }

            if (changed) {
                synchronized (fRequestLock) {
                    MarsSubscribeRequest request = new MarsSubscribeRequest(table, chart, sub);
                    if (!sub) {
                        fSubscriptionHistory.remove(table);
                    } else {
                        fSubscriptionHistory.put(table, request);
                    }
                    fSubscriptionRequests.add(request);
                }
            }
        }
    }

    /**
     * Sends the whole resulting set, not just the change. E.g. filter {"A"} with add "A","B" gives
     * count 1 and a request carrying ["A","B"]; if no value changed, nothing is queued. The filter
     * sets themselves are changed outside any lock.
     */
    public void updateFilter(int category, boolean add, String... params) {
        int count = 0;
        TreeSet<String> filter = getFilter(category);
        for (String s : params) {
            boolean result;
            if (add) {
                result = filter.add(s);
            } else {
                result = filter.remove(s);
            }
            if (result) {
                count++;
            }
        }

        if (count > 0) {
            String[] arr = new String[filter.size()];
            filter.toArray(arr);
            synchronized (fRequestLock) {
                MarsFilterRequest request = new MarsFilterRequest(arr, category);
                fFilterHistory.put(category, request);
                fFilterRequests.add(request);
            }
        }
    }

    /**
     * Always empties the local set and queues a request, whether or not anything was filtered
     * before.
     */
    public void updateFilter(boolean clear, int category) {
        TreeSet<String> filter = getFilter(category);
        filter.clear();
        synchronized (fRequestLock) {
            MarsFilterRequest request = new MarsFilterRequest(clear, category);
            fFilterHistory.put(category, request);
            fFilterRequests.add(request);
        }
    }

    /**
     * Each call creates and starts a new worker; stop and changeSleepTimeout act on the one stored
     * last.
     */
    public void startAsync(SessionStartupInfo sinfo) {
        fThread = new SessionThread(sinfo);
        fThread.start();
    }

    /**
     * Order matters: the flag is set first, then the wake-up ends a pending wait so the loops see
     * it, and join waits for logout, disconnect and the STOPPED message to be posted.
     */
    public void stop() {
        if (fThread != null) {
            fThread.terminate();
            doUpdateNow();
            try {
                fThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            fThread = null;
        }
    }

    private void doUpdateNow() {
        if (fThread != null) {
            fThread.updateNow();
        }
    }

    /**
     * One category value selects the security filter; every other value selects the account
     * filter.
     */
    private TreeSet<String> getFilter(int itemType) {
        return itemType == 10101 ? fSecFilter : fAccFilter;
    }

    /**
     * FIFO queues filled by the public methods and drained by the worker, all under fRequestLock.
     */
    private final ArrayList<MarsFilterRequest> fFilterRequests = new ArrayList<>();
    private final ArrayList<MarsSubscribeRequest> fSubscriptionRequests = new ArrayList<>();
    private final ArrayList<MarsOrderRequest> fOrderRequests = new ArrayList<>();
    private Object fRequestLock = new Object();

    /**
     * The optional part is the transaction id formatted with width 12, then the previous amount
     * with width 10 for non-stop orders only, then the order string. The worker is woken so the
     * order goes out without waiting for the poll delay.
     */
    public void changeOrder(Order order, long transactionID, long prevOrderAmount) {
        StringBuilder optional = new StringBuilder();
        optional.append(StringUtils.unformatLong(transactionID, 12));
        if (!order.isStop) {
            optional.append(StringUtils.unformatLong(prevOrderAmount, 10));
        }
        optional.append(order.getOrderString());

        MarsOrderRequest request = new MarsOrderRequest(order.getOrderActionString(Order.OrderAction.CHANGE), order.getOrderChar(), optional.toString());
        synchronized (fRequestLock) {
            fOrderRequests.add(request);
        }
        doUpdateNow();
    }

    /**
     * The order number formatted with width 12 is the only optional data sent for a withdrawal.
     */
    public void withdrawOrder(Order order) {
        MarsOrderRequest request = new MarsOrderRequest(order.getOrderActionString(Order.OrderAction.WITHDRAW), order.getOrderChar(), StringUtils.unformatLong(order.orderNo, 12));
        synchronized (fRequestLock) {
            fOrderRequests.add(request);
        }
        doUpdateNow();
    }

    public void setOrder(Order order) {
        MarsOrderRequest request = new MarsOrderRequest(order.getOrderActionString(Order.OrderAction.SET), order.getOrderChar(), order.getOrderString());
        synchronized (fRequestLock) {
            fOrderRequests.add(request);
        }
        doUpdateNow();
    }

    protected void onSessionStarted(SessionInfo sinfo) {
        if (fListener != null) {
            fListener.onSessionStarted(this, sinfo);
        }
    }

    /**
     * Merges the worker's per-cycle storage into fStorage before telling the listener, so
     * listeners reading getStorage see the new data.
     */
    protected void onStorageUpdated(MarsStorage storage) {
        fStorage.loadFrom(storage);
        if (fListener != null) {
            fListener.onStorageUpdated(this);
        }
    }

    protected void onSessionStopped() {
        if (fListener != null) {
            fListener.onSessionStopped(this);
        }
    }

    protected void onFatal(Exception e) {
        if (fListener != null)
            fListener.onFatal(this, e);
    }

    protected void onSessionIoException(Exception e) {
        if (fListener != null)
            fListener.onSessionIoException(this, e);
    }

    /**
     * Runs on the handler's thread; unknown codes are ignored but still reported as handled.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        android.util.Log.d("AAA", msg.toString());
        switch (msg.what) {
            case STARTED:
                onSessionStarted((SessionInfo) msg.obj);
                break;
            case UPDATED:
                onStorageUpdated((MarsStorage) msg.obj);
                break;
            case STOPPED:
                onSessionStopped();
                break;
            case FATAL:
                onFatal((Exception)msg.obj);
                break;
            case IO_EXCEPTION:
                onSessionIoException((Exception) msg.obj);
                break;
        }
        return true; //Необходимо вернуть истину если сообщение обработано
    }

    /**
     * Called from the worker thread; the message is delivered later on the handler's thread, so
     * the caller never blocks.
     */
    protected void sendMessage(int msg, Object object) {
        Message message = new Message();
        message.what = msg;
        message.obj = object;
        fHandler.sendMessage(message);
    }

    /**
     * Returns null rather than an empty array when nothing is subscribed; both callers test for
     * null.
     */
    private String[] cloneSubscriptionSync() {
        synchronized (fSubscriptionLock) {
            if (fSubscription.size() > 0) {
                String[] sub = new String[fSubscription.size()];
                fSubscription.toArray(sub);
                return sub;
            } else
                return null;
        }
    }

    /**
     * ID_ONGOING_NOTIFICATION is fixed, and ID_NOTIFICATION is the counter that addNotification
     * increments before each use.
     */
    private int ID_ONGOING_NOTIFICATION = 1;
    private int ID_NOTIFICATION = 2;

    private final IBinder fBinder = new LocalBinder();
}
