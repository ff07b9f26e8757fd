/*
 * Builds a two-area stock chart for one instrument and turns a growing list of trade records into
 * time-bucketed price and volume points. The upper area holds the price series and a hidden line
 * series, and the lower strip holds volume bars. init must run first. It stores the instrument
 * fields, builds the series and areas, restores a configuration saved under the instrument name
 * (or a default), applies its type and step, and installs the axis label formatters. updateChart
 * is then called repeatedly with the same list as it grows, and fLastRecord marks how many records
 * were already consumed.
 */
package ru.mivorix.ui.fragments

import android.content.Context
import android.graphics.Color
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Date

import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.stockchart.StockChartView
import ru.mivorix.stockchart.core.Area
import ru.mivorix.stockchart.core.Axis
import ru.mivorix.stockchart.core.AxisRange
import ru.mivorix.stockchart.misc.SmartScaleValuesProvider
import ru.mivorix.stockchart.points.BarPoint
import ru.mivorix.stockchart.points.LinePoint
import ru.mivorix.stockchart.points.StockPoint
import ru.mivorix.stockchart.series.BarSeries
import ru.mivorix.stockchart.series.LinearSeries
import ru.mivorix.stockchart.series.StockSeries
import ru.mivorix.utils.NanoFormatter

class ChartSetup(val chart: StockChartView, val context: Context) {
  private var mConfig: ChartConfiguration? = null

  /**
   * Durations in milliseconds, each built from the previous one; for example FIFTEEN_MINUTES is
   * 60000 * 5 * 3 = 900000.
   */
  val ONE_SECOND = 1000
  val ONE_MINUTE = ONE_SECOND * 60
  val FIVE_MINUTES = ONE_MINUTE * 5
  val FIFTEEN_MINUTES = FIVE_MINUTES * 3
  val THIRTY_MINUTES = FIFTEEN_MINUTES * 2
  val ONE_HOUR = THIRTY_MINUTES * 2

  private val fDefaultDate: Date = NanoFormatter.convertToTime_HH_mm_ss("10:00:00")

  private val fColors = intArrayOf(
    Color.BLACK,
    Color.BLUE,
    Color.CYAN,
    Color.DKGRAY,
    Color.GRAY,
    Color.GREEN,
    Color.LTGRAY,
    Color.MAGENTA,
    Color.RED,
    Color.YELLOW,
    Color.WHITE
  )

  /**
   * Bucket widths indexed by fCurrentStep, in the same order as fStepNames, fArcNames and fArcAgo;
   * index 0 uses one-second buckets under the name for ticks.
   */
  private val fSteps = intArrayOf(
    ONE_SECOND,
    ONE_MINUTE,
    FIVE_MINUTES,
    FIFTEEN_MINUTES,
    THIRTY_MINUTES,
    ONE_HOUR
  )

  private val fStepNames = arrayOf("Тики", "1 минута", "5 минут", "15 минут", "30 минут", "1 час")
  private val fArcNames = arrayOf("Ticks", "1 minute", "5 minutes", "15 minutes", "30 minutes", "1 hour")
  private val fArcAgo = intArrayOf(0, 3, 5, 10, 15, 30)
  private val fTypeNames = arrayOf("Линия", "Свечи", "Бары")

  /**
   * Board, code and name of the current instrument and the source table
   */
  private var fSecBoard: String? = null
  private var fSecCode: String? = null
  private var fSecName: String? = null
  private var fTable: String? = null
  private var fDecimals: Int = 0
  private var fLotSize: Int = 1

  /**
   * Starts at five-minute buckets and type 1. setCurrentStep and setCurrentType return early when
   * asked for the value already held, so a configuration asking for these defaults keeps the
   * series exactly as newChartView built them.
   */
  private var fCurrentStep = 2
  private var fCurrentType = 1

  private var fPriceArea: Area? = null
  private var fVolumeArea: Area? = null
  private var fPrice: StockSeries? = null
  private var fVolume: BarSeries? = null
  private var fPriceLine: LinearSeries? = null
  /**
   * Number of records from the updateChart list already turned into points; setCurrentStep resets
   * it to 0.
   */
  private var fLastRecord: Int = 0
  private var fArchivesLoaded: Boolean = false

  /**
   * Prepare chart for use with brand new instrument
   * @param instrumentFull
   */
  fun init(instrumentFull: InstrumentFull2) {
    fSecBoard = instrumentFull.instrument!!.boardCode
    fSecCode = instrumentFull.instrument!!.code
    fSecName = instrumentFull.instrument!!.name
    // Decimals come from the first security entry, so a non-null but empty security list throws
    // here.
    fDecimals = if (instrumentFull.security != null) instrumentFull.security!![0].decimals else 0
    fTable = "ALL_TRADES"
    fLotSize = instrumentFull.instrument!!.lotSize

    // Must run before setCurrentType and setCurrentStep, which dereference the series it creates.
    newChartView()

    // The file is keyed by instrument name, so instruments sharing a name share one configuration.
    mConfig = loadConfig(fSecName!!) ?: ChartConfiguration(context)

    setCurrentType(mConfig!!.type)
    setCurrentStep(mConfig!!.step)

    initChartView()
  }

  /**
   * Writes the configuration bytes to filesDir/name; an IOException is only printed and init
   * continues unaffected.
   */
  private fun saveConfig(name: String, config: ChartConfiguration) {
    val f = File(context.filesDir.toString() + "/" + name)
    try {
      f.createNewFile()
      val fos = FileOutputStream(f)
      fos.write(config.toBytes())
      fos.flush()
      fos.close()
      Log.d("ChartActivity", "saved config: " + name)
    } catch (e: IOException) {
      e.printStackTrace()
    }

  }

  /**
   * Returns null when the file is absent or when reading or casting fails, which makes init fall
   * back to a fresh default configuration.
   */
  private fun loadConfig(name: String): ChartConfiguration? {
    val f = File(context.filesDir.toString() + "/" + name)
    var `is`: ObjectInputStream? = null
    var conf: ChartConfiguration? = null
    try {
      if (!f.exists()) {
        return null
      }
      `is` = ObjectInputStream(FileInputStream(f))
      Log.d("ChartActivity", "loaded config: " + name)
      // The log line is written before readObject, so it also appears when deserialization then
      // fails.
      conf = `is`!!.readObject() as ChartConfiguration

    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      `is`?.let {
        try {
          it.close()
        } catch (e: IOException) {
          e.printStackTrace()
        }

      }
    }
    return conf
  }

  /**
   * The volume area is fixed at 20 percent of the chart height, and one global bottom range lets
   * both areas scroll and zoom together.
   */
  private fun newChartView() {

    fPrice = StockSeries()
    fPrice!!.name = "price"

    fVolume = BarSeries()
    fVolume!!.name = "volume"

    fPriceLine = LinearSeries()
    fPriceLine!!.name = "priceLine"
    fPriceLine!!.isVisible = false

    fPriceArea = Area()
    fPriceArea!!.name = "priceArea"
    fPriceArea!!.topAxis!!.isVisible = false
    fPriceArea!!.leftAxis!!.isVisible = false
    fPriceArea!!.bottomAxis!!.isVisible = false

    fVolumeArea = Area()
    fVolumeArea!!.name = "volumeArea"
    fVolumeArea!!.isAutoHeight = false
    fVolumeArea!!.heightInPercents = 0.2f
    fVolumeArea!!.topAxis!!.isVisible = false
    fVolumeArea!!.leftAxis!!.isVisible = false
    fVolumeArea!!.rightAxis!!.linesCount = 2

    fPriceArea!!.series.add(fPrice)
    fPriceArea!!.series.add(fPriceLine)
    fVolumeArea!!.series.add(fVolume)

    chart.areas.add(fPriceArea!!)
    chart.areas.add(fVolumeArea!!)

    val bottomRange = AxisRange()
    bottomRange.isMovable = true
    bottomRange.isZoomable = true
    chart.enableGlobalAxisRange(Axis.Side.BOTTOM, bottomRange)

  }

  /**
   * Type 0 shows the line series, 1 candlesticks and 2 bars; any other value shows the price
   * series with its current view type.
   */
  private fun setCurrentType(type: Int) {

    if (type == fCurrentType) return
    fCurrentType = type

    when (type) {
      0 -> {
        fPrice!!.isVisible = false
        fPriceLine!!.isVisible = true
      }
      1 -> {
        fPrice!!.isVisible = true
        fPrice!!.viewType = StockSeries.ViewType.CANDLESTICK
        fPriceLine!!.isVisible = false
      }
      2 -> {
        fPrice!!.isVisible = true
        fPrice!!.viewType = StockSeries.ViewType.BAR
        fPriceLine!!.isVisible = false
      }
      else -> {
        fPrice!!.isVisible = true
        fPriceLine!!.isVisible = false
      }
    }

    chart.invalidate()
  }

  /**
   * A new bucket width invalidates every point, so all series and area lines are cleared and
   * fLastRecord is reset, making the next updateChart rebuild from the first record.
   */
  private fun setCurrentStep(step: Int) {
    if (step == fCurrentStep) return
    chart.resetView()
    fPriceLine!!.points.clear()
    fPrice!!.points.clear()
    fVolume!!.points.clear()
    fCurrentStep = step

    fLastRecord = 0
    fArchivesLoaded = false

    for (area in chart.areas) {
      area.lines.clear()
    }
  }

  private fun initChartView() {
    // Price scale values use the instrument's decimals, while volume uses whole numbers.
    fPriceArea!!.rightAxis!!.scaleValuesProvider = SmartScaleValuesProvider(fDecimals) as Axis.IScaleValuesProvider
    fVolumeArea!!.rightAxis!!.scaleValuesProvider = SmartScaleValuesProvider(0) as Axis.IScaleValuesProvider

    val priceLabels = Axis.ILabelFormatProvider { oldLabel, value ->
      if (value.isNaN()) null
      else NanoFormatter.formatDouble(value, fDecimals)
    }

    fPriceArea!!.rightAxis!!.labelFormatProvider = priceLabels

    // Maps a fractional axis position to a clock time: the point's own start time, plus the
    // fraction past it times the step, plus half a step. With a 5-minute step, a point at 10:00
    // and value index+0.4, this gives 10:00 + 120000 + 150000 ms = 10:04:30, shown as 10:04.
    // Positions past the last point get no label.
    val timeLabels = Axis.ILabelFormatProvider { oldLabel, value ->

      var index = fPrice!!.convertToArrayIndex(value)

      if (index < 0) index = 0

      if (index < 0 || index >= fPrice!!.pointCount) null
      else {
        val startDate = (fPrice!!.points!![index] as StockPoint).id as Date
        val m = (startDate.time + (fSteps[fCurrentStep] * (value - index).toDouble()).toLong() +
          fSteps[fCurrentStep] / 2)
        val result = NanoFormatter.formatToTime_HH_mm(Date(m))
        result
      }
    }
    fVolumeArea!!.rightAxis!!.labelFormatProvider = Axis.ILabelFormatProvider { oldLabel, value ->
      if (value.isNaN()) null
      else NanoFormatter.formatDouble(value, 0)
    }
    fVolumeArea!!.bottomAxis!!.labelFormatProvider = timeLabels
  }

  /**
   * Each new record either opens a new bucket or updates the last one, so records must arrive in
   * time order for buckets to stay ascending.
   */
  fun updateChart(values: List<Chart>) {

    if (fArchivesLoaded == false) {
      fArchivesLoaded = true
    }

    for (i in fLastRecord until values.size) {
      val rec = values[i]
      // A new candle takes its open, high and low from its own first record.
      val open = rec.price!!
      // High and low both start at this single trade price, so an existing bucket widens only by
      // the prices of later trades.
      val mMax = open
      val mMin = open
      val time = fSteps[fCurrentStep]

      /** round the time value to needed step(ONE_SECOND, ONE_MINUTE, etc) */
      val datetime = alignTime(rec.asDate, time)

      var lastStockPoint: StockPoint? = null
      var lastBarPoint: BarPoint? = null
      var lastLinePoint: LinePoint? = null

      // The three series always gain points together, so checking fPrice alone is enough to read
      // the last point of each.
      if (fPrice!!.hasPoints()) {

        lastStockPoint = fPrice!!.lastPoint as StockPoint
        lastBarPoint = fVolume!!.lastPoint as BarPoint
        lastLinePoint = fPriceLine!!.lastPoint as LinePoint
      }

      /** hasNewDate determines that new candle is forming */
      var hasNewDate = true
      if (lastStockPoint != null)
        // A record belongs to the last bucket exactly when its aligned time equals that point's
        // id.
        hasNewDate = datetime.compareTo((lastStockPoint.id as Date)) != 0

      /** if new candle, just add new candle to series */
      if (hasNewDate) {
        if (lastStockPoint != null) {
          val close = lastStockPoint.close
          var datePointer = lastStockPoint.id as Date
          /** fill the space between last point and new point with empty points (it will be
           * invisible) */
          var b = datePointer.time + time
          while (b < datetime.time) {
            datePointer = Date(b)
            val stockPoint = StockPoint(close, close, close, close)
            val barPoint = BarPoint(0.0, 0.0)
            val linePoint = LinePoint(close)
            stockPoint.id = datePointer
            barPoint.id = datePointer
            linePoint.id = datePointer
            stockPoint.isVisible = false
            barPoint.isVisible = false
            linePoint.isVisible = false
            fPrice!!.points.add(stockPoint)
            fVolume!!.points.add(barPoint)
            fPriceLine!!.points.add(linePoint)

            b += time
          }
        }

        val value = rec.price!!

        fPrice!!.addPoint(open, mMax, mMin, value).id = datetime

        // Volume is counted in units: the record quantity times the lot size.
        fVolume!!.addPoint(rec.quantity!!.toDouble() * fLotSize, 0.0).id = datetime

        fPriceLine!!.addPoint(value).id = datetime
      }
      else {
        // Later trades in the same bucket move the close to the newest price; the open stays as
        // set by the bucket's first record.
        lastStockPoint!!.close = rec.price!!
        /** update low price */
        if (mMin < lastStockPoint.low)
          lastStockPoint.low = mMin
        /** update high price */
        if (mMax > lastStockPoint.high)
          lastStockPoint.high = mMax

        lastLinePoint!!.value = rec.price!!

        /** update value of volume bars */
        lastBarPoint!!.setValueAt(0, lastBarPoint.getValueAt(0) + rec.quantity!!.toDouble() * fLotSize)
      }

      fPrice!!.setLastValue((rec.price)!!)
      fPriceLine!!.setLastValue((rec.price)!!)
    }

    /** update chart only if new points received */
    if (fLastRecord < values.size) {
      fLastRecord = values.size
      chart.recalcIndicators()
      chart.invalidate()
    }
  }

  /**
   * Integer division floors the epoch milliseconds to a multiple of msec; for example 10:07:42
   * with 300000 becomes 10:05:00. msec must be non-zero, which holds for every fSteps entry.
   */
  fun alignTime(time: Date, msec: Int): Date {
    val x = msec.toLong()
    return Date(time.time / x * x)
  }

}
