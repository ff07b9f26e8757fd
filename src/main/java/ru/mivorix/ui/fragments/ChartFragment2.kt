/*
 * Shows a price and volume chart for one instrument, passed in as a serializable argument, with
 * tabs that pick the time step and buttons that send filter numbers to a view model. Chart lists
 * from the view model go through onData into updateChart, which buckets each record by the current
 * step into a candle, a volume bar and a hidden line point, and fills gaps with invisible flat
 * points; the same list also feeds the list adapter. On the first update after each step change,
 * daily archive files are read, either directly or after a download service reports back through a
 * result receiver, and inserted ahead of the live points with a separator line per day.
 * newChartView must run before initChartView and before any step or type change, since they all
 * use the series and areas it creates. fCurrentStep selects entries of the parallel arrays fSteps,
 * fArcAgo and fArcNames.
 */
package ru.mivorix.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import java.util.Date
import android.os.ResultReceiver
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.ChartAdapter
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.getMillis
import ru.mivorix.core.DownloadService
import ru.mivorix.databinding.FragmentChart2Binding
import ru.mivorix.stockchart.core.Area
import ru.mivorix.stockchart.core.Axis
import ru.mivorix.stockchart.core.AxisRange
import ru.mivorix.stockchart.core.Line
import ru.mivorix.stockchart.misc.SmartScaleValuesProvider
import ru.mivorix.stockchart.points.BarPoint
import ru.mivorix.stockchart.points.LinePoint
import ru.mivorix.stockchart.points.StockPoint
import ru.mivorix.stockchart.series.BarSeries
import ru.mivorix.stockchart.series.LinearSeries
import ru.mivorix.stockchart.series.StockSeries
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.utils.ArchiveFile
import ru.mivorix.utils.DateUtils
import ru.mivorix.utils.MiscUtils
import ru.mivorix.utils.NanoFormatter

class ChartFragment2: Fragment() {

    companion object {
        const val keyInfo = "instrumentInfo"

        /**
         * Stores the info under keyInfo as a Serializable, which is what the getSerializable cast
         * in onActivityCreated reads back.
         */
        fun newInstance(instrumentInfo: InstrumentInfo): ChartFragment2 {
            val result = ChartFragment2()
            result.arguments = bundleOf(keyInfo to instrumentInfo)
            return result
        }

        const val TAG = "ChartFragment2"
    }

    private lateinit var viewModel: ChartViewModel
    private lateinit var adapter: ChartAdapter
    private lateinit var binding: FragmentChart2Binding
    private lateinit var instrumentInfo: InstrumentInfo


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChart2Binding.inflate(inflater)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment was created without arguments, that is, without
        // newInstance.
        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo
        // The provider is scoped to this fragment, so the same ChartViewModel and its chartStep
        // are returned while the fragment lives.
        viewModel = ViewModelProvider(this, MainViewModelFactory(requireActivity().application as App, instrumentInfo))
            .get(ChartViewModel::class.java)
        binding.viewModel = viewModel

        adapter = ChartAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each tab's tag carries its ChartStepOption, which onTabSelected reads back; for example
        // the tab labelled chart_1d maps to FIVE_MINUTES.
        tab1d = binding.tabLay.newTab().setText(R.string.chart_1d).setTag(ChartStepOption.FIVE_MINUTES)
        tab1w = binding.tabLay.newTab().setText(R.string.chart_1w).setTag(ChartStepOption.FIFTEEN_MINUTES)
        tab1y = binding.tabLay.newTab().setText(R.string.chart_1y).setTag(ChartStepOption.ONE_HOUR)
        binding.tabLay.addTab(tab1h)
        binding.tabLay.addTab(tab4h)
        binding.tabLay.addTab(tab1d)
        binding.tabLay.addTab(tab1w)
        binding.tabLay.addTab(tab1m)
        binding.tabLay.addTab(tab1y)

        // The restored step is selected before the listener is attached, so this selection does
        // not call setCurrentStep; any other step keeps whatever tab is selected by default.
        when (viewModel.chartStep) {
            ChartStepOption.FIVE_MINUTES -> binding.tabLay.selectTab(tab1d)
            ChartStepOption.FIFTEEN_MINUTES -> binding.tabLay.selectTab(tab1w)
            ChartStepOption.ONE_HOUR -> binding.tabLay.selectTab(tab1y)
            else -> {}
        }

        binding.tabLay.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // The tag cast relies on every added tab having a ChartStepOption tag; stepIndex
                // turns it into an fSteps index, and setCurrentStep ignores an unchanged index.
                viewModel.chartStep = tab.tag as ChartStepOption
                setCurrentStep(stepIndex(viewModel.chartStep))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.filter1.setOnClickListener { viewModel.filterChanged(1) }
        binding.filter2.setOnClickListener { viewModel.filterChanged(2) }
        binding.filter3.setOnClickListener { viewModel.filterChanged(3) }
        binding.filter4.setOnClickListener { viewModel.filterChanged(4) }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.allChart.observe(viewLifecycleOwner) {
            onData(it)
        }


        // Opens the request screen in place of this one and pushes it onto the back stack, so Back
        // returns to the chart; viewModel.data must hold an InstrumentInfo or the cast throws.
        binding.addRequest.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContent,
                    RequestFragment.newInstance(viewModel.data as InstrumentInfo),
                    "RequestFragment")
                .addToBackStack("RequestFragment")
                .commit()
        }


        newChartView()
        initChartView()
        // The step follows the one restored from the view model. The type matches the field
        // default, so that call returns at once and the series keep the setup from newChartView.
        setCurrentStep(stepIndex(viewModel.chartStep))
        setCurrentType(1)
    }


    /**
     * A null or empty list is ignored. The list is reduced with the fixed FIVE_MINUTES option,
     * then updateChart buckets it again by fSteps[fCurrentStep].
     */
    private fun onData(list: List<Chart>?) {
        if (!list.isNullOrEmpty()) {

            val result = viewModel.getChartData(list, ChartStepOption.FIVE_MINUTES)
            updateChart(result)
            adapter.setChart(result)

        }
    }




    /**
     * The three series are kept index-aligned: every path that adds or clears points does so on
     * all three, and each point's id is the Date of its bucket start.
     */
    private lateinit var fPriceLine: LinearSeries
    private lateinit var fPrice: StockSeries
    private lateinit var fVolume: BarSeries
    private lateinit var fPriceArea: Area
    private lateinit var fVolumeArea: Area
    /**
     * Zero decimals are used both for the price scale and for the right-axis labels.
     */
    private var fDecimals = 0



    private lateinit var tab1h: TabLayout.Tab
    private lateinit var tab4h: TabLayout.Tab
    private lateinit var tab1d: TabLayout.Tab
    private lateinit var tab1w: TabLayout.Tab
    private lateinit var tab1m: TabLayout.Tab
    private lateinit var tab1y: TabLayout.Tab





    /**
     * Builds a price area with candles and the hidden line, and a volume area below it with a
     * fixed 0.2 height fraction; one movable, zoomable AxisRange is set as the global range for
     * the bottom side.
     */
    private fun newChartView() {

        fPrice = StockSeries()
        fPrice.name = "price"

        fVolume = BarSeries()
        fVolume.name = "volume"

        fPriceLine = LinearSeries()
        fPriceLine.name = "priceLine"
        fPriceLine.isVisible = false

        fPriceArea = Area()
        fPriceArea.name = "priceArea"
        fPriceArea.topAxis.isVisible = false
        fPriceArea.leftAxis.isVisible = false
        fPriceArea.bottomAxis.isVisible = false


        fVolumeArea = Area()
        fVolumeArea.name = "volumeArea"
        fVolumeArea.isAutoHeight = false
        fVolumeArea.heightInPercents = 0.2f
        fVolumeArea.topAxis.isVisible = false
        fVolumeArea.leftAxis.isVisible = false
        fVolumeArea.rightAxis.linesCount = 2

        // Both price series live in one area, so setCurrentType only has to swap their visibility.
        fPriceArea.series.add(fPrice)
        fPriceArea.series.add(fPriceLine)
        fVolumeArea.series.add(fVolume)

        binding.stockView.areas.add(fPriceArea)
        binding.stockView.areas.add(fVolumeArea)

        val fAxisRange = AxisRange()
        fAxisRange.isMovable = true
        fAxisRange.isZoomable = true

        binding.stockView.enableGlobalAxisRange(Axis.Side.BOTTOM, fAxisRange)
    }


    private var fCurrentType = 1
    /**
     * Type 0 shows the line series, 1 candlesticks and 2 bars; any other value shows fPrice with
     * its previous view type. Because the field starts at 1, the first setCurrentType(1) returns
     * at once without a redraw.
     */
    private fun setCurrentType(ntype: Int) {
        if (ntype == fCurrentType) return
        fCurrentType = ntype

        if (fCurrentType == 0){ // line
            fPrice.isVisible = false
            fPriceLine.isVisible = true
        } else {
            fPrice.isVisible = true
            fPriceLine.isVisible = false

            if (fCurrentType == 1) { // candlestick
                fPrice.viewType = StockSeries.ViewType.CANDLESTICK
            } else if (fCurrentType == 2) { // bar
                fPrice.viewType = StockSeries.ViewType.BAR
            }
        }

        binding.stockView.invalidate()
    }





    /**
     * Record quantities are multiplied by this value to give volume; at 1 the volume equals the
     * quantity.
     */
    private val fLotSize = 1   // размер лота инструмента

    /**
     * Changing the step discards all points and day lines. Resetting fLastRecord makes the next
     * updateChart rebuild from the first record, and clearing fArchivesLoaded makes it load
     * archives for the new step. Nothing is redrawn here; the chart is refilled only by the next
     * updateChart call.
     */
    private fun setCurrentStep(nstep: Int) {
        if (nstep == fCurrentStep) return

        binding.stockView.resetView()

        fPriceLine.points.clear()
        fPrice.points.clear()
        fVolume.points.clear()
        fCurrentStep = nstep
        fLastRecord = 0
        fArchivesLoaded = false

        // убрать все линии
        for (area in binding.stockView.areas) {
            area.lines.clear()
        }
    }

    /**
     * Step lengths in milliseconds, for example FIFTEEN_MINUTES is 60000 × 5 × 3 = 900000 and
     * ONE_HOUR is 3600000.
     */
    val ONE_SECOND = 1000
    val ONE_MINUTE = ONE_SECOND * 60
    val FIVE_MINUTES = ONE_MINUTE * 5
    val FIFTEEN_MINUTES = FIVE_MINUTES * 3
    val THIRTY_MINUTES = FIFTEEN_MINUTES * 2
    val ONE_HOUR = THIRTY_MINUTES * 2



    /**
     * fCurrentStep indexes fSteps, fArcAgo and fArcNames in parallel. Tab selection passes the
     * index of the chosen step's length in fSteps.
     */
    private var fCurrentStep = 2   // шаг по умолчанию 5 минут
    private val fSteps = intArrayOf(
        ONE_SECOND,
        ONE_MINUTE,
        FIVE_MINUTES,
        FIFTEEN_MINUTES,
        THIRTY_MINUTES,
        ONE_HOUR
    )

    /**
     * Days of archives per step; the ticks step has 0, so loadFromArchives reads no files for it,
     * while the five-minute step reads five daily files.
     */
    private val fArcAgo = intArrayOf(0, 3, 5, 10, 15, 30)     // на сколько дней назад загружать архивы
    private val fArcNames = arrayOf("Ticks", "1 minute", "5 minutes", "15 minutes", "30 minutes", "1 hour")   // название таблиц архивов

    /** The fSteps index of a chart step; a step that fSteps lacks keeps the current one. */
    private fun stepIndex(step: ChartStepOption) =
        fSteps.indexOf(step.getMillis().toInt()).takeIf { it >= 0 } ?: fCurrentStep

    /**
     * Must follow newChartView, since it configures the axes of the areas created there.
     */
    private fun initChartView() {
        fPriceArea.rightAxis.scaleValuesProvider = SmartScaleValuesProvider(fDecimals)
        fVolumeArea.rightAxis.scaleValuesProvider = SmartScaleValuesProvider(0)


        // Double.compare treats NaN as equal to NaN, so this test does detect NaN, unlike value ==
        // NaN; NaN gets no label.
        val provider = Axis.ILabelFormatProvider { _, value ->
            if (java.lang.Double.compare(value, java.lang.Double.NaN) == 0) {
                null
            } else {
                NanoFormatter.formatDouble(value, fDecimals)

            }
        }
        fPriceArea.rightAxis.labelFormatProvider = provider
        fVolumeArea.rightAxis.labelFormatProvider = provider

        // The axis value is a fractional point index. Example with a five-minute step: if value is
        // 10.4, index is 10 and point 10 starts at 10:00, then add is 0.4 × 300000 = 120000 ms,
        // plus half a step of 150000 gives 10:04:30, shown as 10:04. Indexes past the last point
        // give no label.
        fVolumeArea.bottomAxis.labelFormatProvider = Axis.ILabelFormatProvider { _, value ->
            var index = fPrice.convertToArrayIndex(value)
            index = if (index < 0) 0 else index
            if (index >= 0 && index < fPrice.pointCount) {
                val begin = (fPrice.points[index].id as Date).time
                val add = (value - index) * (fSteps[fCurrentStep])   // смещение во времени внутри шага
                val time = begin + add.toLong() + (fSteps[fCurrentStep] / 2)
                NanoFormatter.formatToTime_HH_mm(Date(time))
            } else {
                null
            }
        }
    }




    /**
     * Number of records already applied; updateChart skips records before this index, so only
     * records appended since the last call are processed.
     */
    private var fLastRecord = 0
    private fun updateChart(values: List<ChartTemp>) {

        // Archives are requested once per step; the flag is set right away, even when loading
        // happens later through the download service.
        if (!fArchivesLoaded) {    // загрузить если архивов не было по этому шагу
            if (canDownloadArchives()) {
                Log.d("AAA", "canDownloadArchives")
                startDownloadService()
            } else {
                Log.d("AAA", "loadFromArchives")
                loadFromArchives()
            }

            fArchivesLoaded = true
        }


        var index = fLastRecord
        val arrayIndex: Int = values.size - 1

        while (index <= arrayIndex) {
            val candle = values[index]

            // Rounds the record time into its step bucket; the !! throws if alignTime2 returns
            // null.
            val time_round = ChartTemp.alignTime2(candle.time, fSteps[fCurrentStep])!!

            var lastPoint: StockPoint? = null
            var lastLine: LinePoint? = null
            var lastBar: BarPoint? = null

            val addNewPoint: Boolean
            // Because the three series have the same length, their last points share one bucket; a
            // new bucket starts when the rounded time differs from the last candle's date.
            if (fPrice.hasPoints()) {
                lastPoint = fPrice.lastPoint as StockPoint
                lastBar = fVolume.lastPoint as BarPoint
                lastLine = fPriceLine.lastPoint as LinePoint
                addNewPoint = time_round.compareTo(lastPoint.id as Date) != 0
            } else {
                addNewPoint = true
            }


            // Fills each missing step with an invisible flat point at the last close and zero
            // volume. Example: last bucket 10:00, step five minutes, record rounded to 10:15; t
            // starts at 10:05, so 10:05 and 10:10 are added and the loop stops at 10:15.
            if (addNewPoint && lastPoint != null) {
                val c = lastPoint!!.close
                var t = (lastPoint!!.id as Date).time + fSteps[fCurrentStep] // начиная со следующего

                while (t < time_round.time) {
                    val point = StockPoint(c, c, c, c)
                    val bar = BarPoint(0.0, 0.0)
                    val line = LinePoint(c)
                    point.id = Date(t)
                    bar.id = Date(t)
                    line.id = Date(t)
                    point.isVisible = false
                    bar.isVisible = false
                    line.isVisible = false

                    fPrice.points.add(point)
                    fVolume.points.add(bar)
                    fPriceLine.points.add(line)
                    t += fSteps[fCurrentStep]
                }
            }

            val value = candle.price
            val upper = candle.high  // high
            val lower = candle.low  // low
            val opened = candle.open
            val volume = candle.quantity.toDouble() * fLotSize


            // A new bucket opens a candle from the record's own open, high, low and price. A
            // repeated bucket keeps its open, moves the close to the latest price, widens high and
            // low, and adds the volume to the bar.
            if (addNewPoint) {
                fPrice.addPoint(opened, upper, lower, value).id = time_round
                fVolume.addPoint(volume, 0.0).id = time_round
                fPriceLine.addPoint(value).id = time_round
            } else {
                // устанавливаем координаты последней точки
                lastPoint!!.close = value

                // обновляем верхний и нижний уровни
                if (lower < lastPoint!!.low) lastPoint!!.low = lower
                if (upper > lastPoint!!.high) lastPoint!!.high = upper

                lastLine!!.value = value
                lastBar!!.setValueAt(0, lastBar!!.getValueAt(0) + volume)
            }

            // Done for every record, so the last-value marker tracks the latest price even within
            // a bucket.
            fPrice.setLastValue(value)
            fPriceLine.setLastValue(value)
            index++
        }

        // A redraw happens only when at least one new record was processed.
        if (fLastRecord < values.size) {
            fLastRecord = values.size

            binding.stockView.recalcIndicators()
            binding.stockView.invalidate()
        }
    }


    /**
     * Passes the download service the instrument codes and, from the current step, the number of
     * days and the interval name. Handler() binds to the calling thread's looper, so results
     * arrive on the UI thread.
     */
    private fun startDownloadService() {
        // url-адрес архива; параметры: url, имя файла архива
        val intent: Intent = Intent(requireContext(), DownloadService::class.java)  // создание интента

        intent.putExtra(
            "url",
            "http://203.0.113.1:25002/Archives/MMVB"
        ) // базовый адрес папки, где хранится архив

        intent.putExtra(
            "table",
            "ALL_TRADES"
        ) // название таблицы
        intent.putExtra(
            "code",
            instrumentInfo.secCode.trim()
        ) // код инструмента

        intent.putExtra(
            "board",
            instrumentInfo.boardCode.trim()
        ) // код площадки

        intent.putExtra(
            "username",
            "USERNAME_PLACEHOLDER"
        ) // логин


        intent.putExtra(
            "password",
            "PASSWORD_PLACEHOLDER"
        ) // пароль
        intent.putExtra("time", Date().time) // текущая дата


        intent.putExtra(
            "ago",
            fArcAgo[fCurrentStep]
        ) // количество дней архивов
        intent.putExtra(
            "interval",
            fArcNames[fCurrentStep]
        ) // интервал ("Ticks", "1 minute", ...)
        intent.putExtra(
            "receiver",
            DownloadReceiver(Handler())
        ) // приемник сообщений

        requireActivity().startService(intent) // запуск сервиса

    }

    /**
     * An inner class, so it can call loadFromArchives on this fragment; only result code 8344
     * triggers loading, and all other codes are ignored.
     */
    private inner class DownloadReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            // код завершения загрузки архивов
            if (resultCode == 8344) {
                loadFromArchives()
            }
        }
    }

    private var fArchivesLoaded = false   // флаг загрузки архивов по шагу
    /**
     * Reads one archive file per day, from fArcAgo days ago down to one day ago; today is excluded
     * because the loop stops at count 0. Example: with 5 days it reads the files for 5, 4, 3, 2
     * and 1 days ago. Points are inserted from index 0 upward, so older days come first and all
     * archived points sit ahead of the live ones.
     */
    private fun loadFromArchives() {
        val path = MiscUtils.getArchivePath(
            "ALL_TRADES",
            instrumentInfo.boardCode.trim(),
            instrumentInfo.secCode.trim(),
            fArcNames[fCurrentStep])

        val sdCard =  Environment.getExternalStorageDirectory().absolutePath

        val today = Date().time

        var baseName = sdCard
        baseName += "/nfkapp/archives"
        baseName += "/$path"

        // цена и объем
        var index = 0
        var count = fArcAgo[fCurrentStep]
        while (count > 0) {
            val date = DateUtils.daysAgo(today, count)
            val filename = NanoFormatter.formatDate_yyyyMMdd(date) + ".dat"
            val fullName = "$baseName/$filename"


            // чтение архива за день
            val file = ArchiveFile(fullName)
            // A file whose init fails is skipped, and no day line is drawn for it.
            if (file.init()) {
                var item: ArchiveFile.Record? = null
                while (file.readNext().also { item = it } != null) {
                    val itemPoint = item!!

                    // цена
                    val point = StockPoint(
                        itemPoint.Open, itemPoint.High, itemPoint.Low, itemPoint.Close
                    )
                    point.id = itemPoint.Time
                    val line = LinePoint(itemPoint.Close)
                    line.id = itemPoint.Time

                    // объем
                    val bar = BarPoint(itemPoint.Volume, 0.0)
                    bar.id = itemPoint.Time
                    fPrice.points.add(index, point)
                    fPriceLine.points.add(index, line)
                    fVolume.points.add(index, bar)
                    index++
                }
                // Marks the end of a day between points: after 120 archived points the line sits
                // at 119.5, between points 119 and 120. The same Line object is added to every
                // area.
                val line = Line(index.toDouble() - 0.5, Axis.Side.BOTTOM)
                line.appearance.outlineWidth = 1.0f
                line.appearance.outlineColor = Color.BLUE



                // добавить линию на все области графика
                for (area in binding.stockView.areas) {
                    area.lines.add(line)
                }


                file.close()
            }
            count--
        }


        // Indicators are recalculated and the view redrawn once, after all daily files are read.
        binding.stockView.recalcIndicators()
        binding.stockView.invalidate()
    }

    /**
     * Returning true means updateChart always starts the download service and reads archives only
     * when the receiver reports back.
     */
    private fun canDownloadArchives(): Boolean {
        return true
    }

}
