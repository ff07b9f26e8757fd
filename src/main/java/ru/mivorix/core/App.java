/*
 * Application-wide hub that owns the settings, the bound socket-session service, the user's
 * workspace and the session's reference data, and passes session events on to one registered event
 * handler. startSession binds the service, and the connection callback calls setSession, which
 * attaches table listeners and starts the session with login, version and network profile. When
 * the session starts, the supported-securities list is rebuilt, the workspace is reloaded, the
 * initial tables are subscribed and the security filter is synced with the workspace. When the
 * session stops, the service is unbound and the workspace is saved, then cleared. Message and
 * server-time rows arrive through onTableChanged and end up in toasts and in the ongoing
 * notification.
 */
package ru.mivorix.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.security.auth.login.LoginException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.mivorix.R;
import ru.mivorix.data.DataRow;
import ru.mivorix.data.DataTable;
import ru.mivorix.data.IDataTableListener;
import ru.mivorix.data.MessagesRow;
import ru.mivorix.data.SystemTimeRow;
import ru.mivorix.utils.NanoFormatter;

public class App extends Application implements ISessionListener, IDataTableListener {
	
	/**
	 * Assigned in onCreate; addSecurity and other code reach the running application through it.
	 */
	public static App One;
	
	// Таблицы, на которые подписываемся при старте сессии
	private final String[] fInitialSubscription = new String[]{
		"SECURITIES",
		"MEMBERSPOSITIONS",
		"SHORDERS",
		"MESSAGES",
		"TESYSTIME",
		"DEALS_TIME", 
		"PORTFOL", 
		"STOPORDERS",
		"INDEXES"
	};
	
	// Обновления приложений
	public static final String UPDATE_URL = "https://updates.example/updates-android.xml";

	/**
	 * A plain version record, filled either from the update XML or from the installed package.
	 */
	public class VersionInfo{
		public int versionCode;
		public String versionName;
		public String url;
	}
		
	private Settings fSettings; 	// Настройки приложения
	private Session fSession; 		// Опубликованный сервис сокетной связи с сервером
	private Exception fLastException; // Последняя фатальная ошибка сессии
	private ArrayList<Netprofile> fNetprofiles; // Список сетевых профилей
	/**
	 * Set after the first successful session start and cleared only by destroySession; it chooses
	 * between the welcome notification and the reconnection notification.
	 */
	private boolean fHasLoggedIn = false; // Поднят флаг подключения или нет
	/**
	 * Holds the user's chosen securities and sleepTimeout, saved and reloaded per login.
	 */
	private final Workspace fWorkspace = new Workspace(this);
		
	// Инструменты поддерживаемых режимов торгов
	private final Securities fSupportedSecurities = new Securities(); 
	
	// Обработчик событий приложения
	private IEventHandler fEventHandler;
	
	private SessionInfo fSessionInfo; // информация о сессии
	
	// Обратный вызов биндинга сервиса, когда происходит коннект
	private final ServiceConnection fConnection = new ServiceConnection(){
		// Casts the binder to Session's LocalBinder to reach the in-process service; getting it
		// starts the login.
		@Override public void onServiceConnected(ComponentName comp, IBinder binder){
			setSession(((Session.LocalBinder) binder).getService());
		}
		// Nothing is reset here; cleanup happens in destroySession when the session reports that
		// it stopped.
		@Override public void onServiceDisconnected(ComponentName comp){
		}
	};

	public Securities getSupportedSecurities(){
		return fSupportedSecurities;
	}

	public ArrayList<Netprofile> getNetprofiles(){
		// Loaded on first call from the raw XML resource; loadNetprofiles returns null on any
		// parse failure, so the next call tries again.
		if (fNetprofiles == null)
			fNetprofiles = loadNetprofiles(this, R.raw.netprofiles);
		return fNetprofiles;
	}

	public Workspace getWorkspace(){
		return fWorkspace;
	}

	public Settings getSettings(){
		return fSettings;
	}

	/**
	 * Turns an exception into user text: the two known login codes get their own message, any
	 * other login failure reads as bad credentials, an IOException reads as server unreachable,
	 * and anything else uses its toString.
	 */
	public static String getExceptionText(Exception e){
		String s;
		if (e instanceof LoginException){
			s = ((LoginException) e).getMessage();
			if (s.equals("APP_NOT_ALLOWED"))
				s = "Подключение заблокировано!";
			else if (s.equals("USERLIMIT"))
				s = "Превышено одновременное число подключений";
			else
				s = "Неверный идентификатор или пароль!";
		} else { 
			if (e instanceof IOException){
				s = "Сервер недоступен!";
			} else {
				s = e.toString();
			}
		}
		return s;
	}

	public void clearSecurities(){
		// Skips the filter update and save when there is nothing to remove.
		if (fWorkspace.Securities.size() > 0){
			fWorkspace.Securities.clear();
			// Uses the two-argument overload with no keys; the other calls in this class pass keys
			// for the same filter id.
			fSession.updateFilter(false, 10101);
			saveWorkspace();
		}
	}

	public void removeSecurity(Security s, boolean autoUpdateFilter){
		// The filter and saved workspace change only when the workspace actually held this
		// security.
		if (fWorkspace.Securities.remove(s)){
			if (autoUpdateFilter)
				fSession.updateFilter(10101, false, s.getKey());
			saveWorkspace();
		}
	}
	
	/**
	 * Sends every key in one call with true, while removeSecurity sends one key with false and
	 * addSecurity one key with true.
	 */
	public void updateSecurityFilter(Collection<Security> securities){
		ArrayList<String> keys = new ArrayList<String>();
		for (Security s : securities)
			keys.add(s.getKey());
		String[] values = new String[keys.size()];
		keys.toArray(values);
		fSession.updateFilter(10101, true, values);
	}
	
	public boolean addSecurity(Security s, boolean updateFilter){
		// When add returns false, nothing is sent or saved and the caller gets false.
		if (fWorkspace.Securities.add(s, true)){
			if (updateFilter)
				One.getSession().updateFilter(10101, true, s.getKey());
			saveWorkspace();
			return true;
		}	
		return false;
	}
	
	public boolean hasLastException(){
		return fLastException != null;
	}
	
	public void resetLastException(){
		fLastException = null;
	}
	
	public Exception getLastException(){
		return fLastException;
	}
	
	public boolean hasLoggedIn(){
		return fHasLoggedIn;
	}
	
	@Override public void onCreate(){
		super.onCreate();
		// One is set before anything else can use App.One, and Settings is built here so it exists
		// before startSession.
		One = this;
		fSettings = new Settings(this); // Создание настроек
	}
	
	// Присоединение к сервису сокетной связи
	private void setSession(Session session){
		fSession = session;
		// Listeners are attached before startAsync, so both tables already have this listener when
		// the session starts filling them.
		session.getStorage().getTable("MESSAGES").addListener(this); // ловим таблицу сообщений
		session.getStorage().getTable("TESYSTIME").addListener(this); // ловим время сервера
		
		session.setSessionListener(this);
		SessionStartupInfo info = new SessionStartupInfo();
		info.userName = fSettings.getLogin();
		info.password = fSettings.getPassword();
		info.appID = "DROID";
		info.version = One.getCurrentVersionInfo().versionName ;
		// The stored netprofile index selects an entry of the parsed list and must be within its
		// size.
		Netprofile np = getNetprofiles().get(fSettings.getNetprofileIndex());
		info.host = np.host;
		info.port = np.port;
		info.connectTimeout = 10000;
		info.sleepTimeout = getWorkspace().sleepTimeout;
		// Results come back through the session-listener methods of this class, which are
		// registered just above.
		session.startAsync(info);
	}
	
	// Можно ли выставлять заявки
	public boolean canSetOrders(){
		// No session info means no session has started yet, so orders are refused; otherwise the
		// user must be a client with at least one account.
		if (fSessionInfo == null)
			return false;
		return fSessionInfo.userType == SessionInfo.UserType.CLIENT && 
			fSessionInfo.BasicTables.Accounts.size() > 0;
	}
	
	public Session getSession(){
		return fSession;
	}
	
	public SessionInfo getSessionInfo(){
		return fSessionInfo;
	}
		
	/**
	 * These three getters read fSessionInfo, which stays null until onSessionStarted, so they need
	 * a started session.
	 */
	public Accounts getAccounts(){
		return fSessionInfo.BasicTables.Accounts;
	}

	public Boards getBoards(){
		return fSessionInfo.BasicTables.Boards;
	}
	
	public Securities getSecurities(){
		return fSessionInfo.BasicTables.Securities;
	}
	
	public void setEventHandler(IEventHandler ev){
		fEventHandler = ev;
	}
	
	public void removeEventHandler(IEventHandler ev){
		// Clears only when ev is the current handler, so a handler that was already replaced
		// cannot remove its successor.
		if (fEventHandler == ev)
			fEventHandler = null;
	}
	
	// Отключение от сервиса сокетной связи
	public void stopSession(){
		if (fSession != null)
			fSession.stop();
	}
	
	// Закрытие сервиса сокетной связи
	public void destroySession(){
		// Unbinds only when a service was attached; the fields are reset either way.
		if (fSession != null)
			unbindService(fConnection);
		fSession = null;
		fHasLoggedIn = false;
	}
	
	// Подключение к сервису сокетной связи
	public void startSession(){
		// BIND_AUTO_CREATE creates the service if it is not running; login continues in
		// fConnection's onServiceConnected.
		bindService(new Intent(this, Session.class), fConnection, BIND_AUTO_CREATE);
	}
		
	@Override public void onSessionStarted(Object sender, SessionInfo info){
		// Привязка информации о сессии
		handleOnSessionStarted(info);
		
		// The handler gets code 101 only after all session state below has been set up.
		notifyListeners(101, info);
	}
		
	private void handleOnSessionStarted(SessionInfo info){
		fSessionInfo = info;
		
		// Cleared and refilled on every start, so securities from an earlier session do not
		// remain.
		reloadSupportedBoards(info); // фильтруем с кем хотим работать
		
		// Reloaded for the current login against the fresh securities list of this session.
		fWorkspace.reload(fSettings.getLogin(), fSessionInfo.BasicTables.Securities);
		
		// Подписка на начальные таблицы
		for (String s : fInitialSubscription)
			fSession.subscribeTable(s, true);
		
		// Sent after the subscriptions above and before the workspace keys are pushed.
		fSession.updateFilter(true, 20202);
		
		// Синхронизируемся с workspace`ом
		updateSecurityFilter(fWorkspace.Securities);
		
		// On the first start the ongoing notification is created; a later start while the flag is
		// still set is a reconnect, and the existing notification is updated instead.
		if (!fHasLoggedIn) 
			getSession().initOngoingNotification("Ожидание обновления...", "Добро пожаловать в ИТС-Нано!");
		else 
			getSession().updateOngoingNotification("Связь с сервером восстановлена!", true, true);
		
		fHasLoggedIn = true;
	}

	// Таблицы обновлены
	@Override public void onStorageUpdated(Object sender){
		notifyListeners(303, null);
	}

	@Override public void onSessionIoException(Object sender, Exception e){
		// The notification is touched only after a start, because initOngoingNotification runs
		// only there.
		if (fHasLoggedIn)
			getSession().updateOngoingNotification(getExceptionText(e), true, true);
		notifyListeners(504, e);
	}

	@Override public void onFatal(Object sender, Exception e){
		// Kept until resetLastException; I/O errors in onSessionIoException are not stored.
		fLastException = e;
		if (fHasLoggedIn)
			getSession().updateOngoingNotification(getExceptionText(e), true, true);
		notifyListeners(505, e);
	}

	@Override public void onSessionStopped(Object sender){
		// destroySession clears fHasLoggedIn, so the next start shows the welcome notification
		// again.
		destroySession();
		
		long time = System.currentTimeMillis();
		// Saved before clear, so the stored workspace still holds the user's securities.
		saveWorkspace();
		Log.d("!", "saving workspace ammount: " + 
			(System.currentTimeMillis() - time) + " ms");
		
		fWorkspace.clear();
		notifyListeners(404, null);
	}
	
	/**
	 * Blocks while fetching and parsing the update XML. Child elements that are missing leave
	 * their fields at 0 or null, a root not named android gives a record with all defaults, and
	 * any exception, such as a non-numeric versionCode, gives null.
	 */
	public VersionInfo getVersionInfoFromServer(){
		try{
             VersionInfo info = new VersionInfo();
             DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
             DocumentBuilder db = dbf.newDocumentBuilder();
             Document document = db.parse(UPDATE_URL); //Находим XML файл на сервере
             Element root = document.getDocumentElement(); 

             if (root.getTagName().equalsIgnoreCase("android")){
                 NodeList nodeList = root.getChildNodes();
                 for (int i = 0; i < nodeList.getLength(); i++) {
                         Node node = nodeList.item(i); //Находим данные в нем
                         if (node.getNodeName().equals("versionCode")){
                                 info.versionCode = Integer.parseInt(node.getFirstChild().getNodeValue());
                         } else if (node.getNodeName().equals("url")){
                                 info.url = node.getFirstChild().getNodeValue();
                         } else if (node.getNodeName().equals("versionName")){
                                 info.versionName = node.getFirstChild().getNodeValue();
                         }
                 }
             }
             return info;
         } catch (Exception e) {
             return null;
         }
	}
	
	public VersionInfo getCurrentVersionInfo(){
		PackageInfo pinfo;
		try{
			// Flags 0 are enough, since only versionCode and versionName are read.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			VersionInfo ver = new VersionInfo();
			ver.url = "http://localhost";
			ver.versionCode = pinfo.versionCode;
			ver.versionName = pinfo.versionName;
			return ver;
		} catch (PackageManager.NameNotFoundException e){
			return null;
		}
	}
	
	public void saveWorkspace(){
		fWorkspace.save(fSettings.getLogin());
	}
	
	private static boolean isBoardSupported(Board b){
		String code = b.getCode();
		if (!code.startsWith("TQ")) 
			return false;
		return !code.equals("EQCC") && !code.equals("EQDP");
	}
	
	private void reloadSupportedBoards(SessionInfo info){
		// Keeps only securities whose board passes isBoardSupported, then sorts the result.
		fSupportedSecurities.clear();
		for(Security security : info.BasicTables.Securities){
			if (isBoardSupported(security.getBoard()))
				fSupportedSecurities.add(security);
		}
		fSupportedSecurities.sort(true);
	}

	private void notifyListeners(int code, Object args){
		// Events are dropped while no handler is registered.
		if (fEventHandler != null)
			fEventHandler.handleEvent(this, code, args);
	}
	
	/**
	 * Reads item elements under a netprofiles root: the ip and port attributes become host and
	 * port, and the element text becomes the name. Any other root gives an empty list, while a
	 * parse error, a missing attribute or a bad port gives null. The stream is closed in every
	 * case.
	 */
	private static ArrayList<Netprofile> loadNetprofiles(Context context, int netprofiles){
		InputStream in = null;
		try{
			in = context.getResources().openRawResource(netprofiles);
			ArrayList<Netprofile> items = new ArrayList<Netprofile>();
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(in);
            Element root = document.getDocumentElement();
            
            if (root.getTagName().equalsIgnoreCase("netprofiles")){
                NodeList nodeList = root.getChildNodes();
                for(int i = 0; i < nodeList.getLength(); i++){
                	Node node = nodeList.item(i);
                	if (node.getNodeName().equals("item")){
                		Netprofile np = new Netprofile();
                		np.host = node.getAttributes().getNamedItem("ip").getNodeValue();
                		np.port =  Integer.parseInt(node.getAttributes().getNamedItem("port").getNodeValue());
                		np.name = node.getFirstChild().getNodeValue();
                		items.add(np);
                	}
                }
            }
            
			return items;
			
		} catch(Exception e){
			return null;
		} finally {
			if (in != null)
				try { in.close(); } catch (IOException e){ e.printStackTrace(); }
		}
	}
	
	// Интерфейс сообщения-обработчика
	public interface IEventHandler{
		void handleEvent(Object sender, int msg, Object args);
	}
	
	@Override public void onTableChanged(DataTable table, ChangeType op, DataRow row){
		if (table.getName().equals("MESSAGES")){
			final MessagesRow msgRow = (MessagesRow) row;
			
			boolean showMessage = true;
			// A message shows if its date is later than the last known date, or the same date with
			// a later time. For example, with a last known time of 10:00 on a date, a 10:05
			// message that day shows and a 09:59 one does not. With no stored time, every message
			// shows.
			Date minT = fSessionInfo.lastMessageTime;
			Date minD = fSessionInfo.lastMessageDate;
			if (minT != null) // Показываем только сообщения новее последнего известного
				showMessage = msgRow.getMessageDate().compareTo(minD) > 0 ||
					(msgRow.getMessageDate().compareTo(minD) == 0 && msgRow.getMessageTime().compareTo(minT) > 0);
			if (showMessage)
				Toast.makeText(this, msgRow.getMessageText(), Toast.LENGTH_LONG).show();
			
		} else if (table.getName().equals("TESYSTIME")){
			// Null rows are skipped; each time row rewrites the notification text with the server
			// date and time.
			if (row != null){
				SystemTimeRow tRow = (SystemTimeRow) row;
				String sD = NanoFormatter.formatToDate_yyyy_MM_dd(tRow.getDate());
				String sT = NanoFormatter.formatToTime_HH_mm_ss(tRow.getTime());
				this.getSession().updateOngoingNotification("Время сервера: " + sD + " " + sT, false, false);
			}
		}	
	} 
	
	// При выходе из приложения
	public void exitInstance(){
		stopSession();
	}
}
