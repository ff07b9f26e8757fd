/*
 * Application-wide holder for the network API, settings and REST client, plus the glue that binds
 * WorkerService and runs its worker thread. startThread first publishes login info into
 * networkApi.loginInfo and then binds the service; the connection callback later reads that same
 * value, so that order is required. Chart and instrument lookups go through the worker thread
 * taken from the service, and answer empty or null until the service has connected. Server
 * profiles are parsed lazily from a raw XML resource. The Context extensions at the end reach this
 * singleton by casting applicationContext, and add small text, toast, dialog and file-path
 * helpers.
 */
package ru.mivorix

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.IBinder
import android.util.Log
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.multidex.MultiDexApplication
import androidx.appcompat.app.AlertDialog

import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import ru.mivorix.api.Network
import ru.mivorix.api.NetworkApi
import ru.mivorix.api.WorkerThread
import ru.mivorix.api.rest.RestApi
import ru.mivorix.api.rest.RestFactory
import ru.mivorix.base.Constants
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.Order
import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.ui.Request
import ru.mivorix.core.Netprofile
import ru.mivorix.core.SessionStartupInfo
import ru.mivorix.service.WorkerService
import ru.mivorix.ui.fragments.BidsViewModel

@Suppress("FunctionName")
class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned first thing in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    /**
     * Cache for getNetProfiles; it stays null after a failed parse, so a failure is retried on the
     * next call rather than remembered.
     */
    private var fNetprofiles: ArrayList<Netprofile>? = null
    lateinit var networkApi: NetworkApi
    lateinit var restApi: RestApi
    private var serviceConnected = false
    /**
     * Set as soon as bindService is called, not when the connection arrives, and cleared before
     * unbinding, so unbindService runs at most once per bind.
     */
    private var serviceBound = false
    lateinit var settings: AppSettings
    /**
     * Stays null until onServiceConnected hands over the service's thread.
     */
    private var workerThread:  WorkerThread? = null
    private val threadMonitor = Any()

    // Доступные для торгов площадки (пока поддерживаются только эти)
    private var supportedBoards: List<String> = Constants.supportedBoards
    // Maps uiType to supported boards
    private var supportedBoardsByTypes: Map<Int, List<String>> = Constants.uiTypes

    var downloadingLogos = AtomicBoolean(false)

    // Tag to ViewModel
    var modelsMap = HashMap<String, ViewModel>()

    override fun onCreate() {
        super.onCreate()
        Log.d("AAA", "APP onCreate")
        instance = this
        networkApi = Network(this)
        settings = AppSettings(this)
        restApi = RestFactory.getRestApi(settings)
    }


    // ServiceConnection to mivoRix service
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // This flag reports the live connection; it goes false on an unexpected disconnect as
            // well as on a normal one.
            serviceConnected = true
            // The cast works only when the binder is the service's LocalBinder, which is handed
            // out to callers in this process.
            startServiceThread((service as WorkerService.LocalBinder).service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceConnected = false
        }
    }

    /**
     * Connection happens asynchronously: bindService returns at once, and onServiceConnected fires
     * later, which is what reads the login info pushed here. BIND_AUTO_CREATE starts the service
     * if it is not running.
     */
    fun startThread(sessionStartupInfo: SessionStartupInfo) {

        networkApi.loginInfo.onNext(sessionStartupInfo)

        // Start service process
        bindService(Intent(this, WorkerService::class.java),
            serviceConnection,
                Context.BIND_AUTO_CREATE)
        serviceBound = true
    }


    // Runs the worker thread with the current login info once the service is bound
    fun startServiceThread(service: WorkerService) {
        // The !! throws if no login info has been published, which is why startThread pushes it
        // before binding.
        service.runWorkerThread(
                networkApi.loginInfo.value!!, service, false)
        // Read only after runWorkerThread returns, so the getters below see either null or the
        // thread the service has just started.
        workerThread = service.workerThread
    }



    /**
     * Lazy load: the first call parses the resource, and later calls return the same list unless
     * the first attempt gave null.
     */
    fun getNetProfiles(): ArrayList<Netprofile>? {
        if (fNetprofiles == null) {
            fNetprofiles =
                loadNetProfiles(this, R.raw.netprofiles)
        }
        return fNetprofiles
    }

    // Reads server profiles from the bundled XML resource; returns null on any error
    fun loadNetProfiles(c: Context, resId: Int): java.util.ArrayList<Netprofile>? {
        val res: java.util.ArrayList<Netprofile>
        var inputStream: java.io.InputStream? = null
        try {
            inputStream = c.resources.openRawResource(resId)
            res = java.util.ArrayList<Netprofile>()
            val domFactory: javax.xml.parsers.DocumentBuilderFactory =
                javax.xml.parsers.DocumentBuilderFactory.newInstance()
            val builder: javax.xml.parsers.DocumentBuilder = domFactory.newDocumentBuilder()
            val doc: org.w3c.dom.Document = builder.parse(inputStream)
            val doc_e: org.w3c.dom.Element = doc.documentElement
            if (doc_e.tagName.equals("netprofiles", ignoreCase = true)) {
                val nodes: org.w3c.dom.NodeList =
                    org.w3c.dom.Element::class.java.cast(doc_e).getChildNodes()
                val count: Int = nodes.length
                // Only direct children are walked; whitespace text nodes between items are skipped
                // by the name check below.
                for (i in 0 until count) {
                    val node: org.w3c.dom.Node = nodes.item(i)
                    if (node.getNodeName() == "item") {
                        val np = Netprofile()
                        np.host = node.getAttributes().getNamedItem("ip").nodeValue
                        np.port = node.getAttributes().getNamedItem("port").nodeValue.toInt()
                        np.name = node.firstChild.nodeValue
                        res.add(np)
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // One malformed item therefore discards every profile, not only itself; the finally
            // block still closes the stream.
            return null
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (io: java.io.IOException) {
                    io.printStackTrace()
                }
            }
        }
        return res
    }

    fun getSelectedInstruments(): List<String> {
        // Before the service connects this returns an empty list rather than null.
        if (workerThread == null) return listOf()
        return workerThread!!.selectedInstruments
    }

    fun deleteChart(key: String) {
        if (workerThread != null && workerThread!!.chartMap != null) {
            // A missing key or an absent thread is a silent no-op; the removed map is not used.
            val map = workerThread!!.chartMap!!.remove(key)
        }
    }

    fun getChart(key: String): HashMap<Long, ChartTemp>? {
        if (workerThread != null && workerThread!!.chartMap != null) {
            // Null here means either that the thread or its chart map is not ready yet, or that no
            // chart exists for the key; callers cannot tell which.
            return workerThread!!.chartMap!![key]
        }
        return null
    }

    fun isConnected(): Boolean {
        return serviceConnected
    }

    /**
     * Android only calls onTerminate in emulated processes, so settings.finit and model cleanup
     * cannot rely on this path on a device.
     */
    override fun onTerminate() {
        super.onTerminate()
        settings.finit()
        finishAllModels()
    }

    fun finishAllModels() {
        for (model in modelsMap.values) {
            // Only BidsViewModel instances get finit; any other model in the map is just dropped.
            if (model is BidsViewModel) model.finit()
        }
        modelsMap.clear()
    }

    fun getStartupInfo(login: String, password: String, remember: Boolean): SessionStartupInfo {
        val startupInfo = SessionStartupInfo()
        startupInfo.userName = login
        startupInfo.password = password
        startupInfo.remember = remember
        startupInfo.version = "1.0.0.37"
        startupInfo.appID = "DROID"
        // Вход осуществляется
        // через первый профиль
        val profiles = getNetProfiles()
        startupInfo.index = 0
        // Throws a NullPointerException if the profiles failed to load, and
        // IndexOutOfBoundsException if the resource held no items.
        startupInfo.host = profiles!![0].host
        startupInfo.port = profiles[0].port
        return startupInfo
    }

    /**
     * Order matters: models are finished, logout is signalled with 1 on networkApi.logout, and
     * only then is the service unbound. Failures while unbinding are logged and swallowed.
     */
    fun exitApp() {
        finishAllModels()
        networkApi.logout.onNext(1)
        try {
            if (serviceBound) {
                serviceBound = false
                unbindService(serviceConnection)
            }
        } catch (ex: Exception) {
            Log.d("AAA", "exitApp Err: ${ex.message}")
        }
    }

    /**
     * Unbinds exactly as exitApp does but skips model cleanup and the logout signal.
     */
    fun stopNfkService() {
        try {
            if (serviceBound) {
                serviceBound = false
                unbindService(serviceConnection)
            }
        } catch (ex: Exception) {
            Log.d("AAA", "stopService ")
        }
    }



    fun hasSDCard(): Boolean {
        // Only MEDIA_MOUNTED counts; storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
    }

    @Suppress("CascadeIf")
    fun createFakeOrder(request: Request) {
        if (request.stop) {
            val order = StopOrder("-2", "2", "2",
                request.instrumentFull!!.instrument!!.boardCode,
                request.instrumentFull!!.instrument!!.code,
                    request.instrumentFull!!.instrument!!.boardCode +
                            request.instrumentFull!!.instrument!!.code,
                    if (request.buy) "B" else "S",
                        -2L, "STOP",1000L,
                            request.price,
                        1000L, Date().toString(),
                        Date().toString(), "O",
                            if (request.useMarketPrice) "M" else "",
                            "A",
                            if (request.more) "G" else "L",
                        request.stopPrice, 0.0,
                            "", request.stopDate, 0L)
            CoreDatabase.getDatabase(this).appDao().insert(order)
        } else {
            val order = Order("-1", "2", "2",
                request.instrumentFull!!.instrument!!.boardCode,
                request.instrumentFull!!.instrument!!.code,
                    request.instrumentFull!!.instrument!!.boardCode +
                            request.instrumentFull!!.instrument!!.code,
                    if (request.buy) "B" else "S",
                        -1L, 0L,
                            request.price,
                        0L, Date().toString(),
                        "O", if (request.useMarketPrice) "M" else "",
                            "A",
                            request.count.toLong(),
                            123.45, "asd",
                        "20201010", 0L)
            CoreDatabase.getDatabase(this).appDao().insert(order)
        }
    }

    fun setSupportedBoards(all: List<String>,
                           byTypes: Map<Int, List<String>>) {
        // The lists given are kept as they are, replacing the Constants defaults for every later
        // getter call.
        supportedBoards = all
        supportedBoardsByTypes = byTypes
    }

    fun getSupportedBoardsAll(): List<String> = supportedBoards

    fun getSupportedBoardsByTypes(): Map<Int, List<String>> = supportedBoardsByTypes
}

/**
 * Each Context extension here casts applicationContext to App and throws ClassCastException if the
 * process runs a different Application class.
 */
fun Context.networkApi(): NetworkApi {
    return (applicationContext as App).networkApi
}

fun Context.appSettings(): AppSettings {
        return (applicationContext as App).settings
}

fun Context.restApi(): RestApi {
    return (applicationContext as App).restApi
}

fun Context.deleteChart(key: String) {
    (applicationContext as App).deleteChart(key)
}

fun Context.getChart(key: String): HashMap<Long, ChartTemp>? {
    return (applicationContext as App).getChart(key)
}

fun Context.exitApplication() {
    (applicationContext as App).exitApp()
}

fun Context.stopNfkService() {
    (applicationContext as App).stopNfkService()
}

fun Context.createFakeOrder(request: Request) {
    (applicationContext as App).createFakeOrder(request)
}

fun Context.setSupportedBoards(all: List<String>, byTypes: Map<Int, List<String>>) {
    (applicationContext as App).setSupportedBoards(all, byTypes)
}

fun Context.getSupportedBoardsAll() : List<String> {
    return (applicationContext as App).getSupportedBoardsAll()
}

fun Context.getSupportedBoardsByTypes() : Map<Int, List<String>> {
    return (applicationContext as App).getSupportedBoardsByTypes()
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null", since Kotlin's toString
            // on a nullable value yields that text.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}


/**
 * Uses the receiving Context, so calling from a background thread needs a Looper like any Toast.
 */
fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The callback runs only for OK; dismissing with back or a tap outside closes the dialog without
 * calling it.
 */
fun Context.alert(
    title: CharSequence,
    message: CharSequence,
    callback: () -> Unit
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton("OK") { _, _ -> callback() }
        .create()

    alert.show()
}

/**
 * Same dialog as the CharSequence version, with title and message given as string resource ids.
 */
fun Context.alert(
    title: Int,
    message: Int,
    callback: () -> Unit
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton("OK") { _, _ -> callback() }
        .create()

    alert.show()
}

/**
 * callbackDismiss runs on every dismissal, including after Yes or No because both buttons dismiss
 * the dialog, so it fires in addition to those callbacks.
 */
fun Context.alertYesNo(
    title: Int,
    message: Int,
    callbackYes: () -> Unit,
    callbackNo: () -> Unit,
    callbackDismiss: () -> Unit
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
            callbackYes.invoke()
        }
        .setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
            callbackNo.invoke()
        }
        .setOnDismissListener {
            callbackDismiss.invoke()
        }
        .create()

    alert.show()
}


// Returns the logos directory path only if it already exists
fun Context.getImagesPath() : String? {
    // getExternalFilesDir can return null when external storage is unavailable, which gives null.
    // Constants.logosDir is appended with no separator added, so it must carry its own leading
    // one.
    return this.getExternalFilesDir(null)?.let {
        val path = it.absolutePath + Constants.logosDir
        val imgDir = File(path)
        if (imgDir.exists()) imgDir.absolutePath else null
    }
}
