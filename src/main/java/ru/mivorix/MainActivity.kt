/*
 * Hosts the app's main screen: a static home panel (binding.mainContent) with tiles, plus a bottom
 * navigation bar that swaps fragments into R.id.fragmentContent. Control flows from taps and from
 * MainViewModel.loginResult. While its success is null, every tab except events, and the trading
 * tile, send the user to LoginActivity instead; once it is set, the observer jumps to the bids tab
 * and may offer a password change. Each show* method hides the home panel and replaces the
 * container, while clearStack removes all fragments and shows the panel again, so the two must
 * stay paired. Startup also sets up OneSignal, asks for notification or storage permissions,
 * downloads logos on an IO thread and logs the Firebase token.
 */
package ru.mivorix

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import io.reactivex.schedulers.Schedulers
import ru.mivorix.databinding.ActivityMainBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.FullPortfolioFragment
import ru.mivorix.ui.fragments.WebViewFragment
import ru.mivorix.ui.fragments.orders.FullOrdersFragment
import ru.mivorix.ui.fragments.settings.ChangePasswordFragment
import ru.mivorix.ui.fragments.settings.MainSettingsFragment
import ru.mivorix.ui.fragments.settings.NotificationFragment
import ru.mivorix.ui.fragments.stockprice.StockPriceFragment
import ru.mivorix.ui.login.LoginActivity
import ru.mivorix.ui.main.MainViewModel
import kotlin.system.exitProcess

class MainActivity : BaseAppActivity() {

    /**
     * View binding inflated in onCreate; every click handler and show* method reads it, so none of
     * them may run before onCreate sets it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds loginResult, which this class treats as the one source of login state: a non-null
     * success field counts as logged in everywhere below.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Request code passed to startActivityForResult when showLogin launches LoginActivity.
     */
    private val rq_login = 10001
    private val lastMessageMutex = Object()

    //Для пушей
    val perRequestCode = 12888
    /**
     * Requested below API 33 when either storage permission is not yet granted; both go in one
     * request.
     */
    private val permissionsBeforeAPI33 = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Requested on API 33 and later, where posting notifications needs a runtime grant.
     */
    private val permissionsAfterAPI33 = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
    )
    private val ONESIGNAL_APP_ID:String = "YOUR_ONESIGNAL_APP_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // OneSignal Initialization
        val mContext: Context = this
        OneSignal.initWithContext(mContext)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        // Completing the event with null tells OneSignal not to display a notification that
        // arrives while the app is in the foreground.
        OneSignal.setNotificationWillShowInForegroundHandler { notificationReceivedEvent ->
            notificationReceivedEvent.complete(null)
        }
        //Запрос разрешений на уведомления (API 33+) или на доступ к хранилищу
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // On API 33+ only the notification permission is checked; storage permissions are not
            // requested on that branch.
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ){
                ActivityCompat.requestPermissions(this, permissionsAfterAPI33, perRequestCode)
            }
        }
        else if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

            // Uses the same perRequestCode as the API 33 branch, so both outcomes arrive in
            // onRequestPermissionsResult under one code.
            ActivityCompat.requestPermissions(this, permissionsBeforeAPI33, perRequestCode)
        }
        // The ViewModel is scoped to this activity through the factory, so it survives
        // configuration changes, and the loginResult observer below is attached again each time
        // onCreate runs.
        val factory = MainViewModelFactory(application as App, "")
        viewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]
        // The home tiles either start an external intent, open a WebViewFragment over the home
        // panel, or depend on login state.
        binding.callLay.setOnClickListener {
            startActivity(Intent("android.intent.action.DIAL",
                Uri.parse("tel:80000000000")))
        }
        binding.siteEnter.setOnClickListener {
            startActivity(Intent("android.intent.action.VIEW",
                Uri.parse("https://company.example/")))
        }
        binding.logoMain.setOnClickListener {
            startActivity(Intent("android.intent.action.VIEW",
                Uri.parse("https://company.example/")))
        }
        binding.openShopLay.setOnClickListener {
            showWebView("https://shop.company.example")
        }
        binding.personalCabinetLay.setOnClickListener {
            showWebView("https://lk.company.example/personal/")
        }
        // Logged in: selecting the bids tab fires the navigation listener, which clears fragments
        // and opens StockPriceFragment. Not logged in: LoginActivity is started instead.
        binding.stockTradeLay.setOnClickListener {
            if (viewModel.loginResult.value?.success != null){
                binding.bottomNavigationView.selectedItemId = R.id.action_main_bids
            }
            else{
                showLogin()
            }
        }
        binding.openZberLay.setOnClickListener {
            showWebView("https://partner.example/object-invest/")
        }

        // Unlike the show* methods, this transaction goes on the back stack and leaves mainContent
        // visible; a later back press pops it through the default handler.
        binding.notifyLay.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, NotificationFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
        // When logged in, a confirmation dialog appears; confirming calls exitApplication, closes
        // every activity of this task and then ends the process with status 0. When not logged in,
        // the tile behaves like a back press.
        binding.exitLay.setOnClickListener {
            if (viewModel.loginResult.value?.success != null){
                alertYesNo(
                    R.string.alert_title_attention,
                    R.string.alert_text_exit_app,
                    {
                        exitApplication()
                        finishAffinity()
                        exitProcess(0)
                    },
                    {},
                    {}
                )
            } else{
                onBackPressed()
            }
        }
        // Reacts to every login state change. Example: success null, error 1000, current tab bids:
        // the tab switches to events, whose listener shows the home panel, and LoginActivity
        // opens. If the tab is already events, nothing happens, even for error 1000.
        viewModel.loginResult.observe(this) { found->
            if (found.success==null) {
                if (binding.bottomNavigationView.selectedItemId!=R.id.action_main_events) {
                    binding.bottomNavigationView.selectedItemId = R.id.action_main_events
                    if (found.error!=null) {
                        if (found.error==1000) {
                            showLogin()
                        }
                    }
                }
            }
            else {
                // Selecting bids runs the navigation listener, which opens StockPriceFragment
                // because success is now non-null; the password prompt then appears over it.
                binding.bottomNavigationView.selectedItemId = R.id.action_main_bids
                checkPasswordChange()
            }
        }
        // The listener is removed first so that selecting the events tab at startup only sets the
        // highlight without routing; clearStack and the visibility line then do that work
        // directly.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(null)
        binding.bottomNavigationView.selectedItemId = R.id.action_main_events
        clearStack()
        binding.mainContent.visibility = View.VISIBLE
        // The return value decides whether the tapped item becomes the highlighted one. The events
        // tab is always allowed and shows the home panel; every other tab needs a non-null login
        // success, and each clears all fragments before showing its own.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (item.itemId == R.id.action_main_events){
                clearStack()
                binding.mainContent.visibility = View.VISIBLE
                return@setOnNavigationItemSelectedListener true
            }
            if (viewModel.loginResult.value?.success != null){
                when (item.itemId) {
                    R.id.action_main_events -> {
                        clearStack()
                        binding.mainContent.visibility = View.VISIBLE
                    }
                    R.id.action_main_bids -> {
                        clearStack()
                        showStockPriceFragment()
                    }
                    R.id.action_main_portfolio -> {
                        clearStack()
                        showFullPortfolioFragment()
                    }
                    R.id.action_main_requests -> {
                        clearStack()
                        showFullOrdersFragment()
                    }
                    R.id.action_main_settings -> {
                        clearStack()
                        showSettingsFragment()
                    }
                }
            }
            else{
                // Returning false keeps the previous tab highlighted while LoginActivity opens.
                showLogin()
                return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener true
        }

        //Для рисования логотипов
        loadLogos()


        //Для пушей
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (!task.isSuccessful) {
                // On failure the exception is logged under tag "AA" and nothing else is done with
                // the token.
                Log.w(
                    "AA",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

            // Concatenating with an empty string turns a null result into the text "null" instead
            // of throwing.
            val msg = "" + task.result
            Log.d("AA", msg)
        }
    }

    /**
     * Opens the notifications screen when the activity was started with IS_FROM_NOTIFY set to
     * true.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        if (intent != null && intent.getBooleanExtra("IS_FROM_NOTIFY", false)
        ) {
            // Clearing the stored intent stops the next onResume, such as after returning from
            // another app, from opening the notifications screen again.
            this.intent = null
            // callOnClick runs the notifyLay listener set in onCreate, so the notifications screen
            // opens exactly as if the tile had been tapped.
            binding.notifyLay.callOnClick()
        }
    }

    /**
     * Runs the two logo downloads one after the other on an RxJava IO thread, off the main thread.
     */
    private fun loadLogos() {
        val scheduler = Schedulers.io()
        scheduler.scheduleDirect {
            try {
                // Set atomic ensures that this task not executing parallel
                if (App.instance.downloadingLogos.compareAndSet(false, true)) {
                        // The shared downloadingLogos flag, flipped by the compareAndSet just
                        // above, lets only one caller run these downloads at a time; a call made
                        // while they run skips them entirely.
                        DownloadLogosHelper(App.instance).download()
                   DownloadLogosHelper2(App.instance).download()
                    App.instance.downloadingLogos.set(false)
                }
            } catch (e: Exception) {
                Log.d("AAA", "Cannot load logos2: " + e.message)
                // Resets the flag after a failure in either download so a later call can try
                // again; if the first download throws, the second does not run.
                App.instance.downloadingLogos.set(false)
            }
        }
    }

    /**
     * Results are passed to the base class only; nothing here branches on whether the permissions
     * were granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    fun showWebView(url: String){
        showWebViewFragment(url)
    }

    /**
     * Removes every fragment the manager currently holds, each in its own commit, then shows the
     * home panel again.
     */
    fun clearStack() {
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (frag in fragments) {
            // commit only queues the removal, so the fragment list can still contain these
            // fragments until the main thread runs the transaction.
            supportFragmentManager.beginTransaction().remove(frag).commit()
        }
        binding.mainContent.visibility = View.VISIBLE
    }
    /**
     * The tab methods share one pattern: hide the home panel, then replace the container
     * synchronously with commitNow and no back-stack entry, so back navigation between tabs is
     * handled by onBackPressed rather than the fragment back stack.
     */
    private fun showStockPriceFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager
        .beginTransaction()
        .replace(R.id.fragmentContent, StockPriceFragment.newInstance())
        .commitNow()
    }

    /**
     * Opens LoginActivity when no successful login is stored; taps while logged in do nothing.
     */
    private val homeClicks = View.OnClickListener {
        if (viewModel.loginResult.value?.success == null){
            showLogin()
        }
    }
    private fun showFullPortfolioFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, FullPortfolioFragment.newInstance())
            .commitNow()
    }
    private fun showFullOrdersFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, FullOrdersFragment.newInstance())
            .commitNow()
    }
    fun showSettingsFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, MainSettingsFragment.newInstance())
            .commitNow()
    }
    /**
     * Reached from the shop, personal cabinet and partner tiles through showWebView; a back press
     * here returns to the home panel through clearStack.
     */
    fun showWebViewFragment(url: String){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, WebViewFragment.newInstance(url))
            .commitNow()
    }

    // Предлагает сменить пароль, если это требуется после входа
    private fun checkPasswordChange() {
        // Both answers clear shouldChangePassword in the app settings; only the first also opens
        // the change form, and the third callback changes nothing.
        if (viewModel.shouldChangePassword()) {
            alertYesNo(
                R.string.alert_title_attention,
                R.string.alert_text_want_change_password,
                {
                    (application as App).settings.shouldChangePassword = false
                    showChangePasswordFragment()
                },
                {
                    (application as App).settings.shouldChangePassword = false
                },
                {}
            )
        }
    }

    /**
     * Pushed onto the back stack under the name ChangePasswordFragment with an asynchronous
     * commit, so a back press pops it; the home panel's visibility is left as it is.
     */
    fun showChangePasswordFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, ChangePasswordFragment.newInstance(1))
            .addToBackStack("ChangePasswordFragment")
            .commit()
    }

    /**
     * Chooses the back action from the fragments currently held. With none, a logged-in user gets
     * the exit dialog and anyone else gets the default behaviour; with exactly one, tabs step back
     * toward home.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isEmpty()) {
            if (viewModel.loginResult.value?.success != null) {
                alertYesNo(
                    R.string.alert_title_attention,
                    R.string.alert_text_exit_app,
                    {
                        exitApplication()
                        finishAffinity()
                        exitProcess(0)
                    },
                    {},
                    {}
                )
            } else {
                super.onBackPressed()
            }
        } else if (supportFragmentManager.fragments.size == 1) {
            // Example: on the portfolio tab, back selects bids and shows StockPriceFragment; back
            // again selects events and shows the home panel. A single fragment of any other type,
            // such as the notifications screen, goes to the default handler, which pops the back
            // stack.
            when (supportFragmentManager.fragments[0]) {
                is WebViewFragment -> clearStack()
                is StockPriceFragment ->
                    binding.bottomNavigationView.selectedItemId = R.id.action_main_events
                is FullPortfolioFragment ->
                    binding.bottomNavigationView.selectedItemId = R.id.action_main_bids
                is FullOrdersFragment ->
                    binding.bottomNavigationView.selectedItemId = R.id.action_main_bids
                is MainSettingsFragment ->
                    binding.bottomNavigationView.selectedItemId = R.id.action_main_bids
                else -> super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The result comes back under rq_login; the rest of this class reads login state from
     * viewModel.loginResult.
     */
    private fun showLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), rq_login)
    }

    /**
     * Caret-separated rows, one per line, each with five fields: a field code, a Russian caption,
     * then three further values. The string begins with a newline, so splitting it on line breaks
     * yields an empty first row.
     */
    val tbl: String =
        "\n" +
                "ETC_SECBOARD^Режим^4^0^1\n" +
                "ETC_SECCODE^Код инструмента^12^0^3\n" +
                "ETC_SECNAME^Наименование^30^0^0\n" +
                "ETC_REMARKS^Примечания^8^0^0\n" +
                "ETC_SHORTNAME^Инструмент^10^0^0\n" +
                "ETC_STATUS^Статус^1^TSecStatus^0\n" +
                "ETC_TRADINGSTATUS^Состояние^1^TTradingStatus^0\n" +
                "ETC_MARKETCODE^Рынок^4^0^0\n" +
                "ETC_LOTSIZE^Размер лота^8^1^0\n" +
                "ETC_MINSTEP^Мин. шаг цены заявки^9^3^0\n" +
                "ETC_FACEVALUE^Номинал^17^22^0\n" +
                "ETC_FACEUNIT^Валюта номинала^4^0^0\n" +
                "ETC_PREVDATE^Дата послед. торгов^8^4^0\n" +
                "ETC_PREVPRICE^Последняя пред. дня^9^3^0\n" +
                "ETC_DECIMALS^Кол-во десят. знаков^2^1^0\n" +
                "ETC_YIELD^Доходность по последней^9^2^0\n" +
                "ETC_ACCRUEDINT^НКД^17^22^0\n" +
                "ETC_PRIMARYDIST^Размещение^1^TYesNo^0\n" +
                "ETC_MATDATE^Дата погашения^8^4^0\n" +
                "ETC_COUPONVALUE^Величина купона^13^2^0\n" +
                "ETC_COUPONPERIOD^Длительность купона^4^1^0\n" +
                "ETC_NEXTCOUPON^Дата окончания купона^8^4^0\n" +
                "ETC_ISSUESIZE^Объем выпуска^16^1^0\n" +
                "ETC_PREVWAPRICE^Оценка пред. дня^9^3^0\n" +
                "ETC_YIELDATPREVWAPRICE^Доходность по оценке пред. дня^9^2^0\n" +
                "ETC_REPO2PRICE^Цена второй части РЕПО^9^3^0\n" +
                "ETC_BID^Спрос^9^3^0\n" +
                "ETC_BIDDEPTH^Лотов на покупку по лучшей^16^1^0\n" +
                "ETC_BIDDEPTHT^Совокупный спрос^16^1^0\n" +
                "ETC_NUMBIDS^Заявок на покупку^6^1^0\n" +
                "ETC_OFFER^Предложение^9^3^0\n" +
                "ETC_OFFERDEPTH^Лотов на продажу по лучшей^16^1^0\n" +
                "ETC_OFFERDEPTHT^Совокупное предложение^16^1^0\n" +
                "ETC_NUMOFFERS^Заявок на продажу^6^1^0\n" +
                "ETC_OPEN^Первая^9^3^0\n" +
                "ETC_HIGH^Максимум^9^3^0\n" +
                "ETC_LOW^Минимум^9^3^0\n" +
                "ETC_LAST^Последняя^9^3^0\n" +
                "ETC_CHANGE^К последней пред. дня^9^3^0\n" +
                "CHANGE_PCT^К закрытию,%^9^2!img=UpDownArrow^0\n" +
                "ETC_QTY^Лотов в последней^16^1^0\n" +
                "ETC_TIME^Время последней^6^5^0\n" +
                "ETC_VOLTODAY^Количество за сегодня^16^1^0\n" +
                "ETC_VALTODAY^Объем за сегодня^16^1^0\n" +
                "ETC_VALUE^Объем в последней^16^2^0\n" +
                "ETC_WAPRICE^Оценка^9^3^0\n" +
                "ETC_HIGHBID^Лучший спрос^9^3^0\n" +
                "ETC_LOWOFFER^Лучшее предложение^9^3^0\n" +
                "ETC_NUMTRADES^Сделок за сегодня^9^1^0\n" +
                "ETC_YIELDATWAPRICE^Доходн.по оценке^9^2^0\n" +
                "ETC_PRICEMINUSPREVWAPRICE^К оценке пред. дня^10^3^0\n" +
                "ETC_CLOSEPRICE^Цена послеторгового периода^9^3^0\n" +
                "ETC_CLOSEYIELD^Доходность по цене послеторгового периода^9^2^0\n" +
                "ETC_LASTSETTLECODE^Код расчетов в последней^3^0^0\n" +
                "ETC_MARKETPRICE^Рыноч.цена пред.дня^9^3^0\n" +
                "ETC_CURRENCYID^Валюта расчетов^5^0^0\n" +
                "ETC_INSTRID^Группа инструментов^4^0^0\n" +
                "ETC_BUYBACKPRICE^Цена базовая для расчета доходности^9^3^0\n" +
                "ETC_BUYBACKDATE^Дата, к которой расчитывается доходность^6^5^0\n" +
                "ETC_AGENTID^Агент по размещению^12^0^0\n" +
                "ETC_QUOTEBASIS^Тип цены^1^TQuoteBasis^0\n" +
                "ETC_ISIN^ISIN^12^0^0\n" +
                "ETC_LATNAME^Англ. наименование^30^0^0\n" +
                "ETC_REGNUMBER^Регистрационный номер^30^0^0\n" +
                "ETC_LASTBID^Спрос сессии^9^3^0\n" +
                "ETC_LASTOFFER^Предложение сессии^9^3^0\n" +
                "ETC_MARKETPRICETODAY^Рыночная цена^9^3^0\n" +
                "ETC_DURATION^Дюрация^7^2^0\n" +
                "ETC_SETTLECODE^Код расчетов^12^0^0\n" +
                "ETC_LOPENPRICE^Цена открытия^9^3^0\n" +
                "ETC_LCURRENTPRICE^Текущая цена^9^3^0\n" +
                "ETC_LCLOSEPRICE^Цена закрытия^9^3^0\n" +
                "ETC_MARKETPRICE2^Рыночная цена 2^9^3^0\n" +
                "ETC_ADMITTEDQUOTE^Признаваемая котировка^9^3^0\n" +
                "ETC_PREVLEGALCLOSEPRICE^Пред. цена закрытия^9^3^0\n" +
                "ETC_PREVADMITTEDQUOTE^Пред. признаваемая котировка^9^3^0\n" +
                "ETC_SECTYPE^Тип ценной бумаги^1^TSecType^0\n" +
                "ETC_ACTIVATIONDATE^Дата активации^8^4^0\n" +
                "ETC_PREVLOTSIZE^Пред. размер лота^8^1^0\n" +
                "ETC_LOTSIZECHANGEDATE^Дата посл. изм. размера лота^8^4^0\n" +
                "ETC_OPENPERIODPRICE^Цена предторгового периода^9^3^0\n" +
                "ETC_COUNTERPRICE^Цена контрагента^9^3^0\n" +
                "ETC_MIN_CURR_LAST^Минимальная текущая цена^9^3^0\n" +
                "MIN_CURR_LAST_TIME^Время изм. мин. тек. цены^6^5^0\n" +
                "ETC_CLOSING_AUCTION_PRICE^Цена аукциона закрытия^9^3^0\n" +
                "ETC_CLOSING_AUCTION_VOLUME^Количество аукциона закрытия^16^1^0\n" +
                "ETC_ISSUESIZEPLACED^Объем в обращении^16^1^0\n" +
                "ETC_DPVALINDICATORBUY^Заявок на покупку (АКП)^1^TDPValIndicator^0\n" +
                "ETC_DPVALINDICATORSELL^Заявок на продажу (АКП)^1^TDPValIndicator^0\n" +
                "BOARDNAME^Название режима^32^120^0\n" +
                "ETC_ASSET^Актив^12^0^0\n" +
                "ETC_NFAPRICE^Цена НФА^9^3^0\n" +
                "ETC_LISTLEVEL^Уровень листинга^1^1^0\n" +
                "ETC_COMMENTS^Комментарии^128^0^0\n" +
                "ETC_DIVIDENDVALUE^Величина дивидендов^16^2^0\n" +
                "ETC_DIVIDENDDATE^Дата закрытия реестра^8^4^0\n" +
                "ETC_BASEPRICE^Базовый курс^9^3^0\n" +
                "ETC_SUBORDBOND^Субординированность^1^TYesNo^0\n" +
                "ETC_LOTDIVIDER^Коэффициент дробления^8^1^0\n" +
                "ETC_GCPOOLID^Идентификатор пула^12^0^0\n" +
                "ETC_SETTLEDATE1^Дата расчетов 1^8^4^0\n" +
                "ETC_SETTLEDATE2^Дата расчетов 2^8^4^0"
}
