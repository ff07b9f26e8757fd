/*
 * Shows one instrument's price history as candle, line and volume bar charts plus a list, merging
 * older archived bars with the current day's bars from the view model. The instrument comes from
 * the fragment arguments, and the selected tab sets the view model's chart step. That step picks
 * the archive bucket, the archive folder name and the day count. Live data flows from allChart
 * through onData into todayData, while archives are fetched by DownloadService and then read from
 * local files by loadFromArchives into archiveData. Both lists are shared under lock, and
 * drawCharts joins them and redraws the three charts and the adapter.
 */
package ru.mivorix.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.ChartAdapter
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.getSeconds
import ru.mivorix.core.DownloadService
import ru.mivorix.databinding.FragmentChartBinding
import ru.mivorix.getSupportedBoardsByTypes
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.utils.ArchiveFile
import ru.mivorix.utils.DateUtils
import ru.mivorix.utils.MiscUtils
import ru.mivorix.utils.NanoFormatter

class ChartFragment : Fragment() {

    companion object {
        const val TAG = "ChartFragment"
        const val keyInfo = "instrumentInfo"

        /**
         * Puts the InstrumentInfo into the arguments, where onActivityCreated reads it back with
         * getSerializable; a fragment built without these arguments fails there on arguments!!.
         */
        fun newInstance(instrumentInfo: InstrumentInfo): ChartFragment {
            val fragment = ChartFragment()
            fragment.arguments = bundleOf(keyInfo to instrumentInfo)
            return fragment
        }
    }

    private lateinit var viewModel: ChartViewModel
    private lateinit var binding: FragmentChartBinding
    private lateinit var instrumentInfo: InstrumentInfo
    private lateinit var adapter: ChartAdapter

    private lateinit var tab1h: TabLayout.Tab
    private lateinit var tab4h: TabLayout.Tab
    private lateinit var tab1d: TabLayout.Tab
    private lateinit var tab1w: TabLayout.Tab
    private lateinit var tab1m: TabLayout.Tab
    private lateinit var tab1y: TabLayout.Tab

    /**
     * Archive interval folder names and how many past days to read, both indexed by
     * ChartStepOption.ordinal in startDownloadService and loadFromArchives, so their order has to
     * match the enum's declaration order; for a step with ordinal 3 the folder is "15 minutes" and
     * 10 days back are read.
     */
    private val fArcNames = arrayOf("Ticks", "1 minute", "5 minutes", "15 minutes", "30 minutes", "1 hour")
    private val fArcAgo = intArrayOf(0, 3, 5, 10, 15, 30)
    private var fArchivesLoaded = false
    /**
     * Guards archiveData and todayData; onData, checkArchiveChart, drawCharts and loadFromArchives
     * touch those lists only inside synchronized(lock).
     */
    val lock = Any()
    /**
     * Archived bars per chart step, all older than today. Only three steps start with an empty
     * list; an empty or missing entry makes checkArchiveChart fetch archives again, and
     * loadFromArchives replaces the whole list for the current step.
     */
    val archiveData: MutableMap<ChartStepOption, ArrayList<ChartTemp>> = mutableMapOf(
        ChartStepOption.FIVE_MINUTES to ArrayList<ChartTemp>(),
        ChartStepOption.FIFTEEN_MINUTES to ArrayList<ChartTemp>(),
        ChartStepOption.ONE_HOUR to ArrayList<ChartTemp>()
    )
    /**
     * Bars built from the view model's live allChart data for the current step; onData replaces
     * the whole list on each non-empty update.
     */
    val todayData = ArrayList<ChartTemp>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentChartBinding.inflate(inflater)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The same InstrumentInfo feeds the view model factory and supplies the board and security
        // codes used for archives.
        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo
        val factory = MainViewModelFactory(activity!!.application as App, instrumentInfo)
        viewModel = ViewModelProvider(this, factory).get(ChartViewModel::class.java)
        binding.viewModel = viewModel

        adapter = ChartAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each tab carries its ChartStepOption as its tag, which onTabSelected casts back to set
        // viewModel.chartStep.
        tab1d = binding.tabLay.newTab().setText(R.string.chart_1d).setTag(ChartStepOption.FIVE_MINUTES)
        tab1w = binding.tabLay.newTab().setText(R.string.chart_1w).setTag(ChartStepOption.FIFTEEN_MINUTES)
        tab1y = binding.tabLay.newTab().setText(R.string.chart_1y).setTag(ChartStepOption.ONE_HOUR)
        binding.tabLay.addTab(tab1h)
        binding.tabLay.addTab(tab4h)
        binding.tabLay.addTab(tab1d)
        binding.tabLay.addTab(tab1w)
        binding.tabLay.addTab(tab1m)
        binding.tabLay.addTab(tab1y)
        // Restores the tab for a step kept in the view model. This runs before the tab listener is
        // registered, so it does not trigger loading; the final checkArchiveChart call and the
        // allChart observer do the first load instead. FOUR_HOURS and ONE_DAY have no tab to
        // select.
        when (viewModel.chartStep) {
            ChartStepOption.FIVE_MINUTES -> {binding.tabLay.selectTab(tab1d)}
            ChartStepOption.FIFTEEN_MINUTES -> {binding.tabLay.selectTab(tab1w)}
            ChartStepOption.ONE_HOUR -> {binding.tabLay.selectTab(tab1y)}
            ChartStepOption.FOUR_HOURS -> {}
            ChartStepOption.ONE_DAY -> {}
        }

        // Binds the latest instrument and picks the arrow: up when changePct is above zero, down
        // when below, neither when it is zero or null.
        viewModel.instrument.observe(viewLifecycleOwner, Observer {full ->
            binding.instrument = full

            // direction arrows are shown only for boards outside the supported group 2
            if (full.instrumentFull != null
                && requireContext().getSupportedBoardsByTypes()[2]!!.indexOf(full.instrumentFull!!.boardCode) == -1) {

                if (full.instrumentFull!!.changePct != null && full.instrumentFull!!.changePct!! > 0) {
                    binding.downArrow.visibility = View.GONE
                    binding.upArrow.visibility = View.VISIBLE
                } else if (full.instrumentFull!!.changePct != null && full.instrumentFull!!.changePct!! < 0) {
                    binding.downArrow.visibility = View.VISIBLE
                    binding.upArrow.visibility = View.GONE
                } else {
                    binding.downArrow.visibility = View.GONE
                    binding.upArrow.visibility = View.GONE
                }
            } else {
                binding.downArrow.visibility = View.GONE
                binding.upArrow.visibility = View.GONE
            }
        })

        // Switching tab changes the step, fetches that step's archive if its bucket is empty, and
        // rebuilds todayData from the current allChart value for the new step.
        binding.tabLay.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    viewModel.chartStep = tab.tag as ChartStepOption

                    checkArchiveChart()

                    onData(viewModel.allChart.value)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        binding.filter1.setOnClickListener {
            viewModel.filterChanged(1)
        }
        binding.filter2.setOnClickListener {
            viewModel.filterChanged(2)
        }
        binding.filter3.setOnClickListener {
            viewModel.filter3Changed()
        }
        binding.filter4.setOnClickListener {
            viewModel.filterChanged(4)
        }

        // The three charts are configured once here; later data only replaces their datasets.
        setupCandleChart()
        setupLineChart()
        setupBarChart()

        // Each live update rebuilds todayData for the current step and redraws.
        viewModel.allChart.observe(viewLifecycleOwner, Observer {
            onData(it)
        })

        // Opens RequestFragment in place of this one, on the back stack so Back returns here;
        // viewModel.data is cast to InstrumentInfo for it.
        binding.addRequest.setOnClickListener {
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, RequestFragment.newInstance(viewModel.data as InstrumentInfo), "RequestFragment")
                .addToBackStack("RequestFragment")
                .commit()
        }

        // First archive check for the step restored above.
        checkArchiveChart()
    }

    /**
     * Builds one time series with the current step's archived bars first and today's bars after
     * them, copying both under lock so the charts draw from their own list. Today's bars are left
     * out on Saturday, Sunday and Monday before 10:00 Moscow time; for example Monday 09:30 shows
     * the archive only, while Monday 10:00 appends today's bars.
     */
    private fun drawCharts() {
        val chartTempNew: ArrayList<ChartTemp> = ArrayList()

        synchronized(lock) {
            val archive = archiveData[viewModel.chartStep]
            if (archive != null) {
                chartTempNew.addAll(archive)
            }

            if (todayData.isNotEmpty()) {
                val now = DateTime.now().withZone(DateTimeZone.forID("Europe/Moscow"))
                if (now.dayOfWeek != DateTimeConstants.SATURDAY
                    && now.dayOfWeek != DateTimeConstants.SUNDAY
                    && (now.dayOfWeek != DateTimeConstants.MONDAY || now.hourOfDay >= 10)
                ) {
                    chartTempNew.addAll(todayData)
                }
            }
        }

        // Candle and bar charts are drawn before drawLineChart stores this list in lastLineData,
        // which the x-axis formatters of all three charts read by index when the axes are
        // rendered.
        drawCandleChart(chartTempNew)
        drawBarChart(chartTempNew)
        drawLineChart(chartTempNew)
        adapter.setChart(chartTempNew)
    }

    /**
     * Null or empty lists are ignored, so todayData keeps its previous contents. Otherwise the
     * view model converts the raw Chart rows for the current step, and the result replaces
     * todayData before a full redraw.
     */
    private fun onData(list: List<Chart>?) {
        if (!list.isNullOrEmpty()) {

            val chartTempNew = viewModel.getChartData(list, viewModel.chartStep)
            synchronized(lock) {
                todayData.clear()
                todayData.addAll(chartTempNew)
            }

            drawCharts()
        }
    }

    /**
     * Fetches archives only when the current step has no archived bars yet, either an empty list
     * or no entry at all, as for FOUR_HOURS and ONE_DAY. Because canDownloadArchives returns true,
     * this starts DownloadService, and the files are read once the service reports back through
     * DownloadReceiver.
     */
    private fun checkArchiveChart() {
        var needreload = false
        synchronized(lock) {
            val check = archiveData[viewModel.chartStep]
            if (check.isNullOrEmpty())
                needreload = true
        }

        if (needreload) {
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
     * Hands the service the archive source, table, trimmed instrument codes, the current time in
     * epoch milliseconds, and the day count and interval folder for the current step. The
     * DownloadReceiver gets a Handler on the calling thread's looper, so its result callback runs
     * on that thread.
     */
    private fun startDownloadService() {
        val intent = Intent(requireContext(), DownloadService::class.java).apply {
            putExtra("url", "http://203.0.113.10:8080/Archives/MMVB")
            putExtra("table", "ALL_TRADES")
            putExtra("code", instrumentInfo.secCode.trim())
            putExtra("board", instrumentInfo.boardCode.trim())
            putExtra("username", "archive_user")
            putExtra("password", "YOUR_PASSWORD")
            putExtra("time", Date().time)
            putExtra("ago", fArcAgo[viewModel.chartStep.ordinal])
            putExtra("interval", fArcNames[viewModel.chartStep.ordinal])
            putExtra("receiver", DownloadReceiver(Handler()))
        }
        Log.d("AAA", "start DownloadService")
        requireActivity().startService(intent)
    }

    /**
     * Sets up the candle chart once: no description or legend, grid lines only on the left axis,
     * and x labels along the bottom at every whole index.
     */
    private fun setupCandleChart() {
        binding.candleChart.setBackgroundColor(Color.WHITE)

        binding.candleChart.getDescription().setEnabled(false)

        // if more than 100 entries are displayed in the chart, no values will be
        // drawn
        binding.candleChart.setMaxVisibleValueCount(100)

        // scaling can now only be done on x- and y-axis separately
        binding.candleChart.setPinchZoom(false)
        binding.candleChart.setDrawGridBackground(false)

        val axisLeft = binding.candleChart.getAxisLeft()
        axisLeft.setDrawGridLines(true)
        axisLeft.setDrawAxisLine(true)

        val xAxis = binding.candleChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        // X values are bar indexes into lastLineData. A bar whose time is exactly 10:00 in Moscow
        // time gets date and time, others time only; the check uses the Moscow zone while
        // SimpleDateFormat formats in the device's default zone. A null list, an index out of
        // range or a non-positive time yields an empty label.
        xAxis.setValueFormatter(object : ValueFormatter() {
            private val mFormat = SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH)
            private val mFormat2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            override fun getFormattedValue(value: Float): String? {
                try {
                    val index = value.toInt()
                    val item = lastLineData !!.get(index)
                    val time = item.time
                    if (time > 0) {
                        val d: DateTime = DateTime(time)
                            .withZone(DateTimeZone.forID("Europe/Moscow"))
                        val date = Date(time)
                        return if (d.getHourOfDay() == 10 && d.getMinuteOfHour() == 0) {
                            mFormat.format(date)
                        } else {
                            mFormat2.format(date)
                        }
                    }
                } catch (e: Exception) {

                }

                return ""
            }
        })

        val rightAxis = binding.candleChart.getAxisRight()
        rightAxis.setEnabled(true)

        binding.candleChart.getLegend().setEnabled(false)
    }

    var lastX: Float? = null

    var lastY: Float? = null

    /**
     * The list last drawn by drawLineChart; the x-axis formatters of all three charts map an x
     * index to its time through it.
     */
    var lastLineData: List<ChartTemp>? = null

    /**
     * Draws one candle per bar at x = list index, with high and low as the shadow, open as open
     * and price as close; an empty list gives an empty dataset. A new CandleDataSet is built on
     * every call.
     */
    private fun drawCandleChart(data: List<ChartTemp>) {
        binding.candleChart.resetTracking()
        binding.candleChart.getLegend().setEnabled(false)
        val values = ArrayList<CandleEntry>()
        val startTime = if (!data.isNullOrEmpty()) data[0].time else 0L
        val seconds = viewModel.chartStep.getSeconds()
        val max = data.size - 1
        for (i in 0..max) {
            val closePrice = data[i].price
            val FHigh = data[i].high.toFloat()
            val FLow = data[i].low.toFloat()
            val FOpen = data[i].open.toFloat()
            val FClose = data[i].price.toFloat()
            values.add(CandleEntry(i.toFloat(), FHigh, FLow, FOpen, FClose))
        }
        val set1: CandleDataSet
        // create a dataset and give it a type
        set1 = CandleDataSet(values, "Data Set")
        set1.setDrawIcons(false)
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setShadowColor(Color.DKGRAY)
        set1.setShadowWidth(1f)
        // Falling candles are filled red, rising ones green, and candles whose open equals their
        // close use the neutral blue.
        set1.setDecreasingColor(Color.rgb(192, 23, 23))
        set1.setDecreasingPaintStyle(Paint.Style.FILL)
        set1.setIncreasingColor(Color.rgb(32, 134, 112))
        set1.setIncreasingPaintStyle(Paint.Style.FILL)
        set1.setNeutralColor(Color.BLUE)
        set1.setDrawValues(false)

        // create a data object with the datasets
        val data = CandleData(set1)

        // set data
        binding.candleChart.setData(data)
        binding.candleChart.invalidate()
    }

    /**
     * Configures the line chart with drag, scale and highlight-per-drag, no legend or description,
     * and bottom x labels taken from lastLineData.
     */
    private fun setupLineChart() {
        // disable description text
        binding.lineChart.getDescription().setEnabled(false)

        // enable touch gestures
        binding.lineChart.setTouchEnabled(true)

        // enable scaling and dragging
        binding.lineChart.setDragDecelerationFrictionCoef(0.9f)
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)

        binding.lineChart.setMaxVisibleValueCount(100)

        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setHighlightPerDragEnabled(true)

        binding.lineChart.setBackgroundColor(Color.WHITE)

        // get the legend
        val l = binding.lineChart.getLegend()
        l.setEnabled(false)

        val xl = binding.lineChart.getXAxis()
        xl.setPosition(XAxis.XAxisPosition.BOTTOM)
        xl.setDrawGridLines(false)
        xl.setGranularity(1f)
        xl.setEnabled(true)
        // Same labelling as the candle chart's formatter.
        xl.setValueFormatter(object : ValueFormatter() {
            private val mFormat = SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH)
            private val mFormat2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            override fun getFormattedValue(value: Float): String? {
                try {
                    val index = value.toInt()
                    val item = lastLineData!!.get(index)
                    val time = item.time
                    if (time > 0) {
                        val d = DateTime(time)
                            .withZone(DateTimeZone.forID("Europe/Moscow"))
                        val date = Date(time)
                        return if (d.hourOfDay == 10 && d.minuteOfHour == 0) {
                            mFormat.format(date)
                        } else {
                            mFormat2.format(date)
                        }
                    }
                } catch (e: Exception) {

                }

                return ""
            }
        })

        val leftAxis = binding.lineChart.getAxisLeft()
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setTextColor(ColorTemplate.getHoloBlue())
        leftAxis.setDrawGridLines(true)
        // This later call replaces the holo blue text color set above, so the left axis labels are
        // black.
        leftAxis.setTextColor(Color.rgb(0,0,0))

        val rightAxis = binding.lineChart.getAxisRight()
        rightAxis.setEnabled(true)

    }

    /**
     * Plots price against list index with no circles or value labels, and records the list in
     * lastLineData before handing the data to the chart, so axis labels match the points.
     */
    private fun drawLineChart(data: List<ChartTemp>) {
        val values = ArrayList<Entry>()
        val seconds = viewModel.chartStep.getSeconds()
        val max = data.size - 1
        for (i in 0..max) {
            values.add(Entry(i.toFloat(), data[i].price.toFloat()))
        }
        val set1: LineDataSet
        // create a dataset and give it a type
        set1 = LineDataSet(values, "DataSet 1")
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(ColorTemplate.getHoloBlue())
        set1.setValueTextColor(ColorTemplate.getHoloBlue())
        set1.setLineWidth(1.5f)
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.setFillAlpha(65)
        set1.setFillColor(ColorTemplate.getHoloBlue())
        set1.setHighLightColor(Color.rgb(244, 117, 117))
        set1.setDrawCircleHole(false)

        // create a data object with the data sets
        val lineData = LineData(set1)
        // set data
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        lastLineData = data
        binding.lineChart.setData(lineData)
        binding.lineChart.invalidate()
    }

    /**
     * Configures the volume bar chart; animateY plays a 1500 ms rise on the bars.
     */
    private fun setupBarChart() {

        binding.barChart.getDescription().setEnabled(false)

        // if more than 100 entries are displayed in the chart, no values will be
        // drawn
        binding.barChart.setMaxVisibleValueCount(100)

        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawGridBackground(false)

        val xAxis = binding.barChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        // Same labelling as the candle chart's formatter.
        xAxis.setValueFormatter(object : ValueFormatter() {
            private val mFormat = SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH)
            private val mFormat2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            override fun getFormattedValue(value: Float): String? {
                try {
                    val index = value.toInt()
                    val item = lastLineData !!.get(index)
                    val time = item.time
                    if (time > 0) {
                        val d = DateTime(time)
                            .withZone(DateTimeZone.forID("Europe/Moscow"))
                        val date = Date(time)
                        return if (d.hourOfDay == 10 && d.minuteOfHour == 0) {
                            mFormat.format(date)
                        } else {
                            mFormat2.format(date)
                        }
                    }
                } catch (e: Exception) {

                }

                return ""
            }
        })

        binding.barChart.getAxisLeft().setDrawGridLines(false)

        // add a nice and smooth animation
        binding.barChart.animateY(1500)

        binding.barChart.getLegend().setEnabled(false)
    }

    /**
     * Plots quantity per bar at x = list index. After the first call it reuses dataset 0 and swaps
     * its values, notifying both the data and the chart so axis ranges are recomputed; setFitBars
     * is applied only when the dataset is first created.
     */
    private fun drawBarChart(data: List<ChartTemp>) {
        val values = ArrayList<BarEntry>()
        val seconds = viewModel.chartStep.getSeconds()

        val max = data.size - 1
        for (i in 0..max) {
            values.add(BarEntry(i.toFloat(), data[i].quantity.toFloat()))
        }

        val set1: BarDataSet
        if (binding.barChart.getData() != null && binding.barChart.getData().getDataSetCount() > 0) {
            set1 = binding.barChart.getData().getDataSetByIndex(0) as BarDataSet
            set1.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryGreen))
            set1.setValues(values)
            binding.barChart.getData().notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = BarDataSet(values, "Data Set")
            set1.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryGreen))
            set1.setDrawValues(false)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            binding.barChart.setData(data)
            binding.barChart.setFitBars(true)
        }
        binding.barChart.invalidate()
    }

    /**
     * Reads the current step's archive files from external storage, one .dat file per day, from
     * fArcAgo days ago down to yesterday. The bars are sorted and stored as that step's
     * archiveData entry before redrawing. A missing storage directory, archives folder or
     * instrument folder returns without changes and leaves the bucket empty. Any exception is
     * logged and also leaves the bucket unchanged.
     */
    private fun loadFromArchives() {
        try {

            val fArcCode = instrumentInfo.boardCode.trim()
            val fArcSec = instrumentInfo.secCode.trim()

            val relPath: String = MiscUtils.getArchivePath(
                "ALL_TRADES", fArcCode, fArcSec, fArcNames[viewModel.chartStep.ordinal]
            )

            val now = DateTime.now().withZone(DateTimeZone.forID("Europe/Moscow"))
            // Cutoff for archive bars: subtracting only the hours keeps minutes and seconds, so at
            // 14:25:10 the cutoff is 00:25:10 of the same day; bars at or after it are skipped,
            // and todayData supplies the current day.
            val today = now.minusHours(now.hourOfDay)

            val dir: File? = requireContext().getExternalFilesDir(null)

            if (dir == null) return

            val fileArc = File(dir, "/archives")
            if (!fileArc.exists()) return

            val file = File(fileArc, "/" + relPath)
            if (!file.exists()) return

            val current = Date().getTime()
            val baseDir = file.absolutePath

            val result = ArrayList<ChartTemp>()
            // Goes oldest day first; a day whose file fails init is skipped.
            for (i in fArcAgo[viewModel.chartStep.ordinal] downTo 1) {
                val ago = DateUtils.daysAgo(current, i)
                val fileName = NanoFormatter.formatDate_yyyyMMdd(ago)

                val arcFile = baseDir + "/" + fileName + ".dat"
                val dFile: ArchiveFile = ArchiveFile(arcFile)
                Log.d("AAA", "archive file = $arcFile")
                if (!dFile.init()) continue
                try {
                var t: ArchiveFile.Record? = null
                // The lambda assigns the next record to t and returns it, so the loop ends when
                // readNext returns null; the finally block closes the file even if reading throws.
                while ({t = dFile.readNext(); t} () != null) {
                    val time: Long = t!!.Time.time
                    // stored timestamps are shifted: add 30 years and convert from UTC+3
                    val work = DateTime(time).plusYears(30).minusHours(3)
                    if (work.isBefore(today)) {
                        // Close becomes the price and Volume the quantity, which are the fields
                        // the charts plot.
                        result.add(
                            ChartTemp(
                                work.millis, t!!.Close,
                                t!!.Volume.toLong(), t!!.Open, t!!.High, t!!.Low
                            )
                        )
                    }
                }
                } finally {
                dFile.close()
                }
            }

            // Sorts ascending by time so the archive bars take increasing x positions ahead of
            // today's bars in drawCharts.
            Collections.sort(result, Comparator<ChartTemp> { a, b ->
                a.time.compareTo(b.time)
            })

            // Replaces the step's list instead of appending, so loading the same step again does
            // not duplicate bars.
            synchronized(lock) {
                val archive: MutableMap<ChartStepOption, ArrayList<ChartTemp>> = archiveData
                val step: ChartStepOption = viewModel.chartStep
                val loaded: ArrayList<ChartTemp> = result
                archive.put(step, loaded)
            }
            drawCharts()

        } catch (e: Exception) {
            Log.d("AAA","load err: " + e.message)
        }
    }

    /**
     * Returns true, so checkArchiveChart takes the download branch.
     */
    private fun canDownloadArchives(): Boolean {
        return true
    }


    /**
     * Inner class, so it keeps a reference to this fragment; it is passed to DownloadService in
     * the intent, and result codes other than the one below are ignored.
     */
    private inner class DownloadReceiver(handler: Handler) :
        ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)

            // result code reported by DownloadService when the archives are ready
            if (resultCode == 8344) {
                // Reads the downloaded files for whatever step is current when the result arrives.
                loadFromArchives()
            }
        }
    }
}
