/*
 * Shows one instrument's trades as a candlestick chart, a line chart and a volume histogram, plus
 * a list, for five time steps picked by tabs. Two sources feed it: day files read from external
 * storage once a download service reports back, kept per step in archiveData, and the view model's
 * live chart list, turned into todayData by onData. Both collections are guarded by lock.
 * drawCharts joins archive then today data, and prepareTrViewChart either rebuilds each series or
 * appends only the newest points, using firstTime and lastTime from the previous pass.
 * onActivityCreated must run first, because it sets up the view model, the tabs, the listeners and
 * the chart handles that every later call relies on.
 */
package ru.mivorix.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import com.tradingview.lightweightcharts.api.chart.models.color.surface.SolidColor
import com.tradingview.lightweightcharts.api.interfaces.ChartApi
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.ChartOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairLineOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairOptions
import com.tradingview.lightweightcharts.api.options.models.GridLineOptions
import com.tradingview.lightweightcharts.api.options.models.GridOptions
import com.tradingview.lightweightcharts.api.options.models.HandleScrollOptions
import com.tradingview.lightweightcharts.api.options.models.LayoutOptions
import com.tradingview.lightweightcharts.api.options.models.LocalizationOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleMargins
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import com.tradingview.lightweightcharts.api.series.enums.CrosshairMode
import com.tradingview.lightweightcharts.api.series.models.BarData
import com.tradingview.lightweightcharts.api.series.models.HistogramData
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.PriceFormat
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import com.tradingview.lightweightcharts.runtime.plugins.DateTimeFormat
import com.tradingview.lightweightcharts.runtime.plugins.PriceFormatter
import com.tradingview.lightweightcharts.runtime.plugins.TimeFormatter
import com.tradingview.lightweightcharts.view.ChartsView
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.getSupportedBoardsByTypes
import ru.mivorix.adapter.ChartAdapter
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.getMillis
import ru.mivorix.core.DownloadService
import ru.mivorix.databinding.FragmentChart3Binding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.utils.ArchiveFile
import ru.mivorix.utils.DateUtils
import ru.mivorix.utils.MiscUtils
import ru.mivorix.utils.NanoFormatter

class ChartFragment3 : Fragment() {

    /**
     * Times of the first and last points sent to the charts on the previous pass. A null value
     * makes prepareTrViewChart rebuild every series. firstTime is also cleared when a chart was
     * busy, so the next pass rebuilds the series it skipped.
     */
    var firstTime: Time? = null
    var lastTime: Time? = null

    private lateinit var binding: FragmentChart3Binding
    private lateinit var viewModel: ChartViewModel
    private lateinit var instrumentInfo: InstrumentInfo
    private lateinit var adapter: ChartAdapter
    /**
     * Handles for the candlestick view (chartsView), the line view (chartsView2) and the volume
     * view (chartsViewVolume). initChart sets them, and prepareTrViewChart dereferences them with
     * !!.
     */
    private var firstChartApi: ChartApi? = null
    private var secondChartApi: ChartApi? = null
    var volumnChartApi: ChartApi? = null

    /**
     * Series currently shown on each chart. Each is replaced only inside the creation callback of
     * setSeriesData. Until that callback runs, the value is null and incremental updates to that
     * chart are skipped by the safe calls.
     */
    private var currentSeriesApiFirstChart: SeriesApi? = null
    private var currentSeriesApiSecondChart: SeriesApi? = null
    private var currentSeriesApiVolumeChart: SeriesApi? = null


    /**
     * Visible time range read from the chart that is about to be hidden, so the other chart can be
     * scrolled to the same range after a filter switch.
     */
    var lastTimeRange: TimeRange? = null

    /**
     * Days back to search for archive files, indexed by the ordinal of the selected step. It is
     * also sent to the download service as "ago". For example, a step with ordinal 2 makes
     * loadFromArchives check the 30 previous days.
     */
    private val fArcAgo = intArrayOf(5, 10, 30, 60, 120)
    /**
     * Interval name per step ordinal. It is sent to the download service and passed to
     * getArchivePath to name the archive folder. Ordinals 2 to 4 pass the same name.
     */
    private val fArcNames = arrayOf("5 minutes", "15 minutes", "1 hour", "1 hour", "1 hour")

    /**
     * Monitor for archiveData and todayData. onData and loadFromArchives write them, drawCharts
     * copies them, and prepareTrViewChart holds the same monitor while it builds and sends series.
     */
    val lock = Object()
    /**
     * Archive records per step, each list replaced as a whole by loadFromArchives. An empty list
     * makes checkArchiveChart fetch again.
     */
    val archiveData = mutableMapOf(
        Pair(ChartStepOption.FIVE_MINUTES, ArrayList<ChartTemp>()),
        Pair(ChartStepOption.FIFTEEN_MINUTES, ArrayList<ChartTemp>()),
        Pair(ChartStepOption.ONE_HOUR, ArrayList<ChartTemp>()),
        Pair(ChartStepOption.FOUR_HOURS, ArrayList<ChartTemp>()),
        Pair(ChartStepOption.ONE_DAY, ArrayList<ChartTemp>())
    )
    /**
     * Live records for the current step, cleared and refilled on each onData call.
     */
    val todayData = ArrayList<ChartTemp>()

    private lateinit var tab5m: TabLayout.Tab
    private lateinit var tab15m: TabLayout.Tab
    private lateinit var tab1h: TabLayout.Tab
    private lateinit var tab4h: TabLayout.Tab
    private lateinit var tab1d: TabLayout.Tab

    private var fArchivesLoaded = false

    /**
     * Start as true so the first pass can create series. A flag is set false while its chart's
     * series is being replaced, and set true again by the creation callback or by any Ready or
     * Error state of that chart.
     */
    private var chart1Ready = AtomicBoolean(true)
    private var chart2Ready = AtomicBoolean(true)
    private var chartVolumeReady = AtomicBoolean(true)

    companion object {
        const val TAG = "ChartFragment3"
        const val keyInfo = "instrumentInfo"

        // Stores the instrument under keyInfo. onActivityCreated reads it back with !! and a cast,
        // so the fragment has to be built through this method.
        fun newInstance(instrumentInfo: InstrumentInfo) =
            ChartFragment3().apply {
                arguments = bundleOf(keyInfo to instrumentInfo)
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent. Every later method reads the lateinit binding,
        // so none of them may run before this.
        binding = FragmentChart3Binding.inflate(inflater)
        return binding.root
    }



    /**
     * Steps run in this order: read the argument, build the view model, attach the adapter, create
     * and select the tabs, register observers and click listeners, and finally check the archive
     * and set up the chart handles.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo
        // The factory receives the application cast to App and the instrument. The provider is
        // scoped to this fragment, so a kept chartStep selects the starting tab below.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                this.activity!!.application as App,
                instrumentInfo
            )
        ).get(ChartViewModel::class.java)

        binding.viewModel = viewModel

        adapter = ChartAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each tab's tag holds its ChartStepOption, which onTabSelected casts back.
        tab5m = binding.tabLay.newTab().setText(R.string.chart_new_5m).setTag(ChartStepOption.FIVE_MINUTES)
        tab15m = binding.tabLay.newTab().setText(R.string.chart_new_15m).setTag(ChartStepOption.FIFTEEN_MINUTES)
        tab1h = binding.tabLay.newTab().setText(R.string.chart_new_1h).setTag(ChartStepOption.ONE_HOUR)
        tab4h = binding.tabLay.newTab().setText(R.string.chart_new_4h).setTag(ChartStepOption.FOUR_HOURS)
        tab1d = binding.tabLay.newTab().setText(R.string.chart_new_1d).setTag(ChartStepOption.ONE_DAY)


        // Tabs are added before the selection listener is attached, so the selection below fires
        // no onTabSelected. The first data for the step comes from checkArchiveChart at the end of
        // this method and from the allChart observer.
        binding.tabLay.addTab(tab5m)
        binding.tabLay.addTab(tab15m)
        binding.tabLay.addTab(tab1h)
        binding.tabLay.addTab(tab4h)
        binding.tabLay.addTab(tab1d)

        // Selects the tab that matches the stored step. For any other value, the tab selection
        // stays as addTab left it.
        when (viewModel.chartStep) {
            ChartStepOption.FIVE_MINUTES -> { binding.tabLay.selectTab(tab5m) }
            ChartStepOption.FIFTEEN_MINUTES -> { binding.tabLay.selectTab(tab15m) }
            ChartStepOption.ONE_HOUR -> { binding.tabLay.selectTab(tab1h) }
            ChartStepOption.FOUR_HOURS -> { binding.tabLay.selectTab(tab4h) }
            ChartStepOption.ONE_DAY -> { binding.tabLay.selectTab(tab1d) }
            else -> {}
        }

        // Sets the bound instrument and the change arrows. A positive changePct shows only the up
        // arrow, a negative one shows only the down arrow. Zero, a null changePct, a null
        // instrumentFull or a board in the third group hide both. For example, changePct 1.5 shows
        // the up arrow.
        viewModel.instrument.observe(viewLifecycleOwner) {
            binding.instrument = it
            if (it.instrumentFull != null) {
                // Arrows are hidden for boards of the third supported type
                if (!requireContext().getSupportedBoardsByTypes()[2]!!.contains(
                        it.instrumentFull!!.boardCode) &&
                    it.instrumentFull!!.changePct != null
                ) {
                    if (it.instrumentFull!!.changePct!! > 0) {
                        binding.downArrow.isGone = true
                        binding.upArrow.isVisible = true
                    } else if (it.instrumentFull!!.changePct!! < 0) {
                        binding.downArrow.isVisible = true
                        binding.upArrow.isGone = true
                    } else {
                        binding.downArrow.isGone = true
                        binding.upArrow.isGone = true
                    }
                } else {
                    binding.downArrow.isGone = true
                    binding.upArrow.isGone = true
                }
            } else {
                binding.downArrow.isGone = true
                binding.upArrow.isGone = true
            }
        }

        // Switching tabs stores the new step, starts an archive fetch if that step has no archive
        // yet, and redraws from the latest live list, converted for the new step.
        binding.tabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {

                    viewModel.chartStep = it.tag as ChartStepOption
                    checkArchiveChart()
                    this@ChartFragment3.onData(viewModel.allChart.value)

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Acts only while the line chart is shown, that is, when switching to candles. The line
        // chart's range arrives through a callback into lastTimeRange. The candle chart applies
        // whatever value is there 100 ms later, which may be a value left over from an earlier
        // switch.
        binding.filter1.setOnClickListener {
            if (binding.lineChart.isVisible) {
                if (secondChartApi != null) {
                    secondChartApi?.timeScale?.getVisibleRange { lastTimeRange = it }
                }
                viewModel.filterChanged(1)
                binding.candleChart.postDelayed({
                    if (lastTimeRange != null && firstChartApi != null) {
                        firstChartApi?.timeScale?.setVisibleRange(lastTimeRange!!)
                    }
                }, 100)
            }
        }

        // Mirror of filter1: leaving the candle view copies its range to the line chart 100 ms
        // after the filter change.
        binding.filter2.setOnClickListener {
            if (binding.candleChart.isVisible) {
                if (firstChartApi != null) {
                    firstChartApi?.timeScale?.getVisibleRange { lastTimeRange = it }
                }
                viewModel.filterChanged(2)
                binding.lineChart.postDelayed({
                    if (lastTimeRange != null && secondChartApi != null) {
                        secondChartApi?.timeScale?.setVisibleRange(lastTimeRange!!)
                    }
                }, 100)
            }
        }

        // Toggles filter 3 in the view model and records the range of the visible chart. Nothing
        // in this listener applies that range again.
        binding.filter3.setOnClickListener {
            viewModel.filter3Changed()
            if (binding.candleChart.isVisible) {
                if (firstChartApi != null) {
                    firstChartApi?.timeScale?.getVisibleRange { lastTimeRange = it }
                }
            } else if (binding.lineChart.isVisible) {
                secondChartApi?.timeScale?.getVisibleRange { lastTimeRange = it }
            }
        }

        binding.filter4.setOnClickListener {
            viewModel.filter4Changed()
        }

        // Each new live list goes through onData, which replaces todayData and redraws.
        viewModel.allChart.observe(viewLifecycleOwner) {
            onData(it)
        }

        // Opens RequestFragment in fragmentContent and adds it to the back stack, so Back returns
        // here. viewModel.data must be an InstrumentInfo for the cast.
        binding.addRequest.setOnClickListener {
            this@ChartFragment3.activity!!.supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContent,
                    RequestFragment.newInstance(viewModel.data as InstrumentInfo),
                    "RequestFragment")
                .addToBackStack("RequestFragment")
                .commit()
        }

        // Starts the archive fetch for the current step. Its result reaches drawCharts later,
        // through the receiver.
        checkArchiveChart()
        initChart()
    }



    /**
     * Both Ready and Error set the flag true, so a chart that fails to load does not leave this
     * flag false. The other two subscribe methods do the same for their charts.
     */
    private fun subscribeOnChart1Ready(view: ChartsView) {
        view.subscribeOnChartStateChange {
            if (it is ChartsView.State.Ready) {
                chart1Ready.set(true)
            } else if (it is ChartsView.State.Error) {
                chart1Ready.set(true)
            }
        }
    }

    private fun subscribeOnChart2Ready(view: ChartsView) {
        view.subscribeOnChartStateChange {
            if (it is ChartsView.State.Ready) {
                chart2Ready.set(true)
            } else if (it is ChartsView.State.Error) {
                chart2Ready.set(true)
            }
        }
    }

    private fun subscribeOnChartVolumeReady(view: ChartsView) {
        view.subscribeOnChartStateChange {
            if (it is ChartsView.State.Ready) {
                chartVolumeReady.set(true)
            } else if (it is ChartsView.State.Error) {
                chartVolumeReady.set(true)
            }
        }
    }

    /**
     * Gives all three charts nearly the same options: white background, light gray grid, a left
     * price scale with 0.2 top and bottom margins, time labels with seconds, a normal crosshair,
     * horizontal drag only, and the ru-RU locale. The volume chart differs only in extra
     * positional price scale arguments and its price formatter pattern.
     */
    private fun initChart() {

        firstChartApi = binding.chartsView.api
        secondChartApi = binding.chartsView2.api
        volumnChartApi = binding.chartsViewVolume.api

        subscribeOnChart1Ready(binding.chartsView)
        subscribeOnChart2Ready(binding.chartsView2)
        subscribeOnChartVolumeReady(binding.chartsViewVolume)

        val colorBlack = IntColor(Color.BLACK)

        firstChartApi!!.applyOptions(
            ChartOptions(
                layout = LayoutOptions(
                    background = SolidColor(Color.WHITE),
                    textColor = colorBlack
                ),
                grid = GridOptions(
                    horzLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    ),
                    vertLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    )
                ),

                leftPriceScale = PriceScaleOptions(
                    true, null, null, null, null,
                    PriceScaleMargins(0.2f, 0.2f),
                    true
                ),
                timeScale = TimeScaleOptions(
                    borderVisible = true,
                    timeVisible = true,
                    secondsVisible = true
                ),

                crosshair = CrosshairOptions(
                    mode = CrosshairMode.NORMAL,
                    vertLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    ),
                    horzLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    )
                ),

                handleScroll = HandleScrollOptions(
                    horzTouchDrag = true,
                    vertTouchDrag = false
                ),

                localization = LocalizationOptions(
                    locale = "ru-RU",
                    priceFormatter = PriceFormatter("{price:#1:#4}"),
                    timeFormatter = TimeFormatter("ru-RU", DateTimeFormat.DATE_TIME)
                )
            )
        )


        secondChartApi!!.applyOptions(
            ChartOptions(
                layout = LayoutOptions(
                    background = SolidColor(Color.WHITE),
                    textColor = colorBlack
                ),
                grid = GridOptions(
                    horzLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    ),
                    vertLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    )
                ),
                leftPriceScale = PriceScaleOptions(
                    true, null, null, null, null,
                    PriceScaleMargins(0.2f, 0.2f),
                    true
                ),
                timeScale = TimeScaleOptions(
                    borderVisible = true,
                    timeVisible = true,
                    secondsVisible = true
                ),

                crosshair = CrosshairOptions(
                    mode = CrosshairMode.NORMAL,
                    vertLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    ),
                    horzLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    )
                ),

                handleScroll = HandleScrollOptions(
                    horzTouchDrag = true,
                    vertTouchDrag = false
                ),

                localization = LocalizationOptions(
                    locale = "ru-RU",
                    priceFormatter = PriceFormatter("{price:#1:#4}"),
                    timeFormatter = TimeFormatter("ru-RU", DateTimeFormat.DATE_TIME)
                )
            )
        )

        volumnChartApi!!.applyOptions(
            ChartOptions(
                layout = LayoutOptions(
                    background = SolidColor(Color.WHITE),
                    textColor = colorBlack
                ),
                grid = GridOptions(
                    horzLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    ),
                    vertLines = GridLineOptions(
                        color = IntColor(Color.LTGRAY)
                    )
                ),
                leftPriceScale = PriceScaleOptions(
                    true, null, null, null, null,
                    PriceScaleMargins(0.2f, 0.2f),
                    true, null, false
                ),

                timeScale = TimeScaleOptions(
                    borderVisible = true,
                    timeVisible = true,
                    secondsVisible = true
                ),

                crosshair = CrosshairOptions(
                    mode = CrosshairMode.NORMAL,
                    vertLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    ),
                    horzLine = CrosshairLineOptions(
                        color = IntColor(Color.DKGRAY),
                        labelBackgroundColor = IntColor(Color.DKGRAY)
                    )
                ),

                handleScroll = HandleScrollOptions(
                    horzTouchDrag = true,
                    vertTouchDrag = false
                ),

                localization = LocalizationOptions(
                    locale = "ru-RU",
                    priceFormatter = PriceFormatter("{price:#1:#0}"),
                    timeFormatter = TimeFormatter("ru-RU", DateTimeFormat.DATE_TIME)
                )
            )
        )



        // Touch tracking is installed only after the handles exist and the options are applied.
        setupTimeChange()
    }


    /**
     * Last chart touched: 1 for candles, 2 for the line chart, 3 for volume. It is reset to -1
     * each time a series is rebuilt.
     */
    private var movingStart = -1
    private var movingHandled = 0

    // Remembers which chart the user touched last
    private fun setupTimeChange() {
        // Returning false leaves the event unconsumed, so the chart view still handles dragging.
        binding.chartsView.setOnTouchListener { view, motionEvent -> movingStart = 1
            return@setOnTouchListener false
        }

        binding.chartsView2.setOnTouchListener { view, motionEvent -> movingStart = 2
            return@setOnTouchListener false
        }

        binding.chartsViewVolume.setOnTouchListener { view, motionEvent -> movingStart = 3
            return@setOnTouchListener false
        }

    }

    /**
     * Removes the old series, logging and ignoring any exception, then adds a series of the kind
     * given by data.type. The points are set inside the library's creation callback, and only then
     * does onSeriesCreated store the new handle. A caller's ready flag therefore stays false until
     * the callback runs. Area series use a custom price format with a 0.02 minimum step.
     */
    private fun setSeriesData(data: Data, currentSeriesApi: SeriesApi?, chartApi: ChartApi, onSeriesCreated: (SeriesApi) -> Unit) {

        if (currentSeriesApi != null) {
            try {
                chartApi.removeSeries(currentSeriesApi)
            } catch (e: Exception) {
                Log.d("AAA", "chartApi.removeSeries -> " + e.message)
            }
        }

        when (data.type) {
            SeriesDataType.AREA -> chartApi.addAreaSeries(
                AreaSeriesOptions(
                    priceFormat = PriceFormat.priceFormatCustom(
                        PriceFormatter("{price}!"),
                        0.02f
                    )
                )
            ) { api ->
                api.setData(data.list)
                onSeriesCreated(api)
            }

            SeriesDataType.LINE -> chartApi.addLineSeries() { api ->
                api.setData(data.list)
                onSeriesCreated(api)
            }

            SeriesDataType.CANDLESTICK -> chartApi.addCandlestickSeries() { api ->
                api.setData(data.list)
                onSeriesCreated(api)
            }

            SeriesDataType.BAR -> chartApi.addBarSeries() { api ->
                api.setData(data.list)
                onSeriesCreated(api)
            }

            SeriesDataType.HISTOGRAM -> chartApi.addHistogramSeries() { api ->
                api.setData(data.list)
                onSeriesCreated(api)
            }

            else -> { }
        }
    }

    var lastX : Float? = null
    var lastY : Float? = null

    /**
     * Copies under lock the archive for the current step, followed by today's data when allowed,
     * then builds the charts outside the lock. The charts are touched only for a non-empty list,
     * because prepareTrViewChart calls first() and last(). The list adapter always gets the copy,
     * even when it is empty.
     */
    private fun drawCharts() {

        val tmpList = mutableListOf<ChartTemp>()
        synchronized(lock) {
            if (!archiveData[viewModel.chartStep].isNullOrEmpty()) {
                tmpList.addAll(archiveData[viewModel.chartStep]!!)
            }
            if (todayData.isNotEmpty()) {

                var currentDate: DateTime? = null
                try {
                    // If looking up the zone throws, the default zone is used. If both fail,
                    // currentDate stays null and today's data is left out.
                    currentDate = DateTime.now().withZone(DateTimeZone.forID("Europe/Moscow"))
                } catch (e : Exception) {
                    try { currentDate = DateTime.now().withZone(DateTimeZone.getDefault()) } catch (e : Exception) {}
                }
                // Today's data is shown on weekdays only, and on Monday from 10:00
                if (currentDate != null && currentDate.dayOfWeek != DateTimeConstants.SATURDAY
                    && currentDate.dayOfWeek != DateTimeConstants.SUNDAY
                    && (currentDate.dayOfWeek != DateTimeConstants.MONDAY || currentDate.hourOfDay >= 10)) {
                    tmpList.addAll(todayData)
                }
            }
        }

        if (tmpList.isNotEmpty()) {
            prepareTrViewChart(tmpList)
        }
        adapter.setChart(tmpList)

    }

    /**
     * Turns each record into a candle, a line point and a volume bar, with millisecond times cut
     * to whole seconds. For example, 90_500 ms becomes 90 s. It then either rebuilds all three
     * series or sends only the newest points. The list must not be empty and must be sorted by
     * time.
     */
    private fun prepareTrViewChart(tmpList: MutableList<ChartTemp>) {

        synchronized(lock) {
            val newCandleChart = mutableListOf<BarData>()
            val newLineChart = mutableListOf<LineData>()
            val newVolumeChart = mutableListOf<HistogramData>()

            val appendNewCandleChart = mutableListOf<BarData>()
            val appendNewLineChart = mutableListOf<LineData>()
            val appendNewVolumeChart = mutableListOf<HistogramData>()


            for (tmp in tmpList) {

                val candle = BarData(
                    time = Time.Utc(tmp.time / 1000),
                    open = tmp.open.toFloat(),
                    high = tmp.high.toFloat(),
                    low = tmp.low.toFloat(),
                    close = tmp.price.toFloat()
                )


                val line = LineData(
                    time = Time.Utc(tmp.time / 1000),
                    value = tmp.price.toFloat()
                )



                val volume = HistogramData(
                    time = Time.Utc(tmp.time / 1000),
                    value = tmp.quantity.toFloat()
                )

                newCandleChart.add(candle)
                newLineChart.add(line)
                newVolumeChart.add(volume)
            }


            // Reload whole series when the range start moved or the gap since the last point exceeds 5 minutes
            var needToLoadNew = false
            // Times are compared in milliseconds. For example, a previous last point at 10:00 and
            // a new last point at 10:07 are 7 minutes apart, more than 5, so the series are
            // rebuilt.
            if (firstTime == null || lastTime == null) {
                needToLoadNew = true
            } else if (firstTime!!.date.time != newCandleChart.first().time.date.time) {
                needToLoadNew = true
            } else if (newCandleChart.last().time.date.time - lastTime!!.date.time > 5 * 60 * 1000) {
                needToLoadNew = true
            }

            if (!needToLoadNew) {

                // The binary search looks for lastTime in the new line points by millisecond time,
                // which needs them in ascending order. If lastTime was at index 40 of 43, points
                // 40 to 42 are sent. The last point already drawn is sent again, and a series
                // update with an equal time replaces that point. A negative result means the point
                // is gone, so the series are rebuilt.
                val index = Collections.binarySearch(newLineChart, LineData(
                    time = lastTime!!,
                    value = 0.toFloat()
                )
                ) { tmp1, tmp2 ->
                    when {
                        tmp1.time.date.time > tmp2.time.date.time -> 1
                        tmp1.time.date.time < tmp2.time.date.time -> -1
                        else -> 0
                    }
                }

                if (index >= 0) {
                    appendNewCandleChart.addAll(newCandleChart.subList(index, newCandleChart.size))
                    appendNewLineChart.addAll(newLineChart.subList(index, newLineChart.size))
                    appendNewVolumeChart.addAll(newVolumeChart.subList(index, newVolumeChart.size))
                } else {
                    needToLoadNew = true
                }
            }

            // The bounds are updated before the series are sent. A chart that is busy below sets
            // firstTime to null again, so the next pass rebuilds.
            firstTime = newCandleChart.first().time
            lastTime = newCandleChart.last().time

            if (needToLoadNew) {

                val candleData = Data(newCandleChart, SeriesDataType.CANDLESTICK)
                Log.d("AAA", "first ready -> " + chart1Ready.get())
                // The series is replaced only if this chart is not already waiting for a new
                // series. Otherwise this chart is skipped on this pass, and clearing firstTime
                // forces a full rebuild next time. The line and volume blocks below follow the
                // same pattern.
                if (chart1Ready.get()) {
                    chart1Ready.set(false)
                    movingStart = -1
                    Log.d("AAA", "first ready 2 -> " + chart1Ready.get())
                    setSeriesData(candleData, currentSeriesApiFirstChart, firstChartApi!!) {
                        currentSeriesApiFirstChart = it
                        chart1Ready.set(true)
                        Log.d("AAA", "first ready 3 -> " + chart1Ready.get())
                    }
                } else {
                    firstTime = null
                }



                val lineData = Data(newLineChart, SeriesDataType.LINE)
                if (chart2Ready.get()) {
                    chart2Ready.set(false)
                    movingStart = -1
                    setSeriesData(lineData, currentSeriesApiSecondChart, secondChartApi!!) {
                        currentSeriesApiSecondChart = it
                        chart2Ready.set(true)
                    }
                } else {
                    firstTime = null
                }

                val volumeData = Data(newVolumeChart, SeriesDataType.HISTOGRAM)
                if (chartVolumeReady.get()) {
                    chartVolumeReady.set(false)
                    movingStart = -1
                    setSeriesData(volumeData, currentSeriesApiVolumeChart, volumnChartApi!!) {
                        currentSeriesApiVolumeChart = it
                        chartVolumeReady.set(true)
                    }
                } else {
                    firstTime = null
                }


            } else {
                // Incremental path: each new point is passed to update on the current series. A
                // chart whose series handle is still null gets nothing.
                if (appendNewCandleChart.isNotEmpty()) {
                    appendNewCandleChart.forEach { currentSeriesApiFirstChart?.update(it) }
                }
                if (appendNewLineChart.isNotEmpty()) {
                    appendNewLineChart.forEach { currentSeriesApiSecondChart?.update(it) }
                }
                if (appendNewVolumeChart.isNotEmpty()) {
                    appendNewVolumeChart.forEach { currentSeriesApiVolumeChart?.update(it) }
                }

            }
        }
    }



    /**
     * Null or empty lists are ignored, so the charts keep their last state. Otherwise the list is
     * converted for the current step, todayData is replaced under lock, and everything is redrawn.
     */
    private fun onData(data: List<Chart>?) {

        if (data == null || data.isEmpty()) { return }
        val newData = viewModel.getChartData(data, viewModel.chartStep)

        synchronized(lock) {
            todayData.clear()
            todayData.addAll(newData)
        }

        drawCharts()

    }

    /**
     * Does nothing if the current step already has archive data. Because canDownloadArchives
     * returns true, an empty archive always starts the download service, and loadFromArchives runs
     * later from the receiver.
     */
    private fun checkArchiveChart() {
        val step = viewModel.chartStep
        var emptyArchive: Boolean
        synchronized(lock) {
            emptyArchive = if (archiveData[step].isNullOrEmpty()) {
                true
            } else {
                false
            }
        }
        if (emptyArchive) {
            if (canDownloadArchives()) {
                Log.d("AAA", "canDownloadArchives")
                startDownloadService()
            } else {
                Log.d("AAA", "loadFromArchives")
                loadFromArchives()
            }
        }
    }

    /**
     * Always true, so the direct loadFromArchives branch in checkArchiveChart is never taken.
     */
    private fun canDownloadArchives() : Boolean {
        return true
    }

    /**
     * The URL comes from a system property, with a built-in default. The board and security codes
     * are trimmed. The request also carries the current time and the step's day count and interval
     * name. Handler() binds to the calling thread's Looper, so the receiver's callback, and
     * loadFromArchives with it, runs on the thread that started the download.
     */
    private fun startDownloadService() {

        val intent = Intent(requireContext(), DownloadService::class.java)
            .putExtra("url", System.getProperty("mivorix.archive.url", "http://203.0.113.10:8080/Archives/MMVB"))
            .putExtra("table", "ALL_TRADES")
            .putExtra("code", instrumentInfo.secCode.trim())
            .putExtra("board", instrumentInfo.boardCode.trim())
            .putExtra("username", "droid")
            .putExtra("password", "YOUR_PASSWORD")
            .putExtra("time", Date().time)
            .putExtra("ago", fArcAgo[viewModel.chartStep.ordinal])
            .putExtra("interval", fArcNames[viewModel.chartStep.ordinal])
            .putExtra("receiver", DownloadReceiver(Handler()))

        Log.d("AAA", "start DownloadService")

        requireActivity().startService(intent)

    }



    /**
     * Only result code 8344 triggers loading from the archive. All other codes are ignored.
     */
    private inner class DownloadReceiver(handler: Handler) : ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            if (resultCode == 8344) {
                loadFromArchives()
            }
        }

    }

    /**
     * Finds the step's archive folder and the day files in it, reads their records, shifts and
     * filters the record times, and merges records into candles for the four-hour and one-day
     * steps. It then sorts the result, stores it for the current step and redraws. Any exception
     * is logged and leaves the stored archive as it was.
     */
    private fun loadFromArchives() {
        try {

            val fileName = MiscUtils.getArchivePath(
                "ALL_TRADES",
                instrumentInfo.boardCode.trim(),
                instrumentInfo.secCode.trim(),
                fArcNames[viewModel.chartStep.ordinal]
            )

            var nowTime: DateTime? = null
            try {
                nowTime = DateTime.now().withZone(DateTimeZone.forID("Europe/Moscow"))
            } catch (e: Exception) {
                try {
                    nowTime = DateTime.now().withZone(DateTimeZone.getDefault())
                } catch (e: Exception) {
                }
            }

            if (nowTime == null) { return }

            val newData = ArrayList<ChartTemp>()
            val currentTime = Date().time
            // Subtracts the current hour count, so 14:25 gives 00:25 of the same day. Only records
            // before that moment are kept.
            val timeScopeSize = nowTime.let { it.minusHours(it.hourOfDay) }
            // Returns quietly if external storage, the archives folder or this instrument's folder
            // is missing. The step's archive then stays empty, so the next checkArchiveChart
            // fetches again.
            val filesPath = requireContext().getExternalFilesDir(null) ?: return
            val archivesDir = File(filesPath, "/archives")
            if (!archivesDir.exists()) { return }
            val files = File(archivesDir, "/$fileName")
            if (!files.exists()) { return }

            val findFileNames = mutableListOf<String>()
            val filesPathStr = files.absolutePath


            // One archive file per day, oldest first
            for (i in fArcAgo[viewModel.chartStep.ordinal] downTo 1) {
                // Each name is the date i days ago as yyyyMMdd plus ".dat". For a step with 5
                // days, i runs 5 down to 1, so today's file is never read. Missing and zero-length
                // files are skipped.
                val foundFile = File("$filesPathStr/${NanoFormatter.formatDate_yyyyMMdd(DateUtils.daysAgo(
                    currentTime,
                    i.toInt()
                ))}.dat")
                if (!foundFile.exists()) { continue }
                if (foundFile.length() == 0.toLong()) { continue }
                findFileNames.add("$filesPathStr/${NanoFormatter.formatDate_yyyyMMdd(DateUtils.daysAgo(currentTime, i.toInt()))}.dat")
            }

            for (fn in findFileNames) {
                try {
                    // Each file has its own try, so a file that fails to read is logged and
                    // skipped while the rest are still read. The finally block closes the file
                    // either way.
                    val archiveFile = ArchiveFile(fn)
                    try {
                    Log.d("AAA", "archive file = $fn")
                    // A file whose init returns false adds nothing.
                    if (archiveFile.init()) {
                        var old: ChartTemp? = null
                        while (true) {
                            // A null record ends that file.
                            val currentVolume = archiveFile.readNext() ?: break

                            // The record time is shifted by adding 30 years and then subtracting
                            // one day, before any comparison or bucketing.
                            var newTime: DateTime = DateTime(currentVolume.Time.time).plusYears(30)
                            newTime = newTime.minusDays(1)

                            if (newTime.isBefore(timeScopeSize)) {

                                if (viewModel.chartStep == ChartStepOption.FOUR_HOURS
                                    || viewModel.chartStep == ChartStepOption.ONE_DAY) {

                                    // Records are merged into candles of the selected step
                                    if (old == null) {
                                        old = ChartTemp(
                                            newTime.millis,
                                            currentVolume.Close,
                                            currentVolume.Volume.toLong(), currentVolume.Open,
                                            currentVolume.High, currentVolume.Low
                                        )
                                        newData.add(old)
                                    } else {
                                        // Both times are floored to a multiple of the step length
                                        // in milliseconds. With a step of 14_400_000, the times
                                        // 3_600_000 and 10_000_000 both floor to 0 and are merged.
                                        // A time of 15_000_000 floors to 14_400_000 and starts a
                                        // new candle.
                                        val tmpMillis = viewModel.chartStep.getMillis()
                                        if (newTime.millis / tmpMillis * tmpMillis == old.time / tmpMillis * tmpMillis) {
                                            // Merging passes the close, volume, high and low to
                                            // the bucket's existing candle. The candle keeps the
                                            // open and the time of its first record.
                                            old.setNextData(
                                                currentVolume.Close, currentVolume.Volume.toLong(),
                                                currentVolume.High, currentVolume.Low
                                            )
                                        } else {
                                            val tmpTemp = ChartTemp(
                                                newTime.millis,
                                                currentVolume.Close,
                                                currentVolume.Volume.toLong(),
                                                currentVolume.Open,
                                                currentVolume.High, currentVolume.Low
                                            )
                                            // The new candle opens at the previous candle's close,
                                            // so neighboring candles join up.
                                            tmpTemp.open = old.price
                                            newData.add(tmpTemp)
                                            old = tmpTemp
                                        }
                                    }

                                } else {

                                    newData.add(
                                        ChartTemp(
                                            newTime.millis,
                                            currentVolume.Close,
                                            currentVolume.Volume.toLong(), currentVolume.Open,
                                            currentVolume.High, currentVolume.Low
                                        )
                                    )

                                }


                            }

                        }
                    }
                    } finally {
                        archiveFile.close()
                    }
                } catch (e: Exception) {
                    Log.d("AAA", "loadFromArchives ex2: " + e.message, e)
                }

            }

            // Sorts by time ascending. drawCharts puts this list ahead of today's data, and
            // prepareTrViewChart relies on sorted order for first(), last() and its binary search.
            Collections.sort(newData) { o1, o2 -> o1.time.compareTo(o2.time) }

            if (newData.isNotEmpty()) {
                Log.d("AAA", "chart3 first -> " + DateTime(newData.first().time))
                Log.d("AAA", "chart3 last -> " + DateTime(newData.last().time))
            }

            synchronized(lock) {
                // Stored under the step selected when loading finishes, which is also the step
                // used above to pick the folder and the days.
                archiveData[viewModel.chartStep] = newData
            }

            // Redraws with the new archive joined to the current today's data.
            drawCharts()

        } catch (e: Exception) {
            Log.d("AAA", "load err: " + e.message)
        }
    }

}
