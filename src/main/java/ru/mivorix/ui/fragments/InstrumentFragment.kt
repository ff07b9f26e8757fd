/*
 * Shows one instrument as two switchable panels: a candlestick chart and a list of bids.
 * onCreateView inflates the layout, binds every view field and configures the chart;
 * onActivityCreated then reads the InstrumentInfo stored by newInstance, builds the view model
 * keyed by the instrument code, connects the bids list and observers, and opens the chart tab. The
 * lateinit views must be bound before onActivityCreated calls setButtons, which relies on that
 * lifecycle order. Chart candles come from the seek-bar listener, which setupChart first triggers
 * by assigning progress values.
 */
package ru.mivorix.ui.fragments

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry

import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.BidsAdapter
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.ui.MainViewModelFactory

class InstrumentFragment :
    Fragment(),
    SeekBar.OnSeekBarChangeListener,
    BidsAdapter.ClickBid {

    /**
     * The seek bars and their labels are read by onProgressChanged on every change, so all five
     * must be bound before either progress is assigned.
     */
    private lateinit var chart: CandleStickChart
    private lateinit var seekBarX: SeekBar
    private lateinit var seekBarY: SeekBar
    private lateinit var tvX: TextView
    private lateinit var tvY: TextView

    private lateinit var viewModel: InstrumentViewModel
    private lateinit var instrumentInfo: InstrumentInfo

    private lateinit var chartSetup: ChartSetup

    private lateinit var bidsAdapter: BidsAdapter

    /**
     * The two panels that setButtons shows one at a time; exactly one is VISIBLE after each call.
     */
    private lateinit var bidsContent: FrameLayout
    private lateinit var chartContent: RelativeLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var tabText1: TextView
    private lateinit var tabText2: TextView

    /**
     * Each tab has a selected and a deselected image, and setButtons keeps exactly one of each
     * pair visible.
     */
    private lateinit var tab1Selected: AppCompatImageView
    private lateinit var tab1Deselected: AppCompatImageView
    private lateinit var tab2Selected: AppCompatImageView
    private lateinit var tab2Deselected: AppCompatImageView

    private lateinit var tab1: FrameLayout
    private lateinit var tab2: FrameLayout


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d("AAA", "InstrumentFragment - > onCreateView")
        val view = inflater.inflate(R.layout.instrument_fragment, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        tab1 = view.findViewById(R.id.tab1)
        tab2 = view.findViewById(R.id.tab2)

        bidsContent = view.findViewById(R.id.bidsContent)
        chartContent = view.findViewById(R.id.chartContent)
        tabText1 = view.findViewById(R.id.tabText1)
        tabText2 = view.findViewById(R.id.tabText2)

        tab1Selected = view.findViewById(R.id.tab1Selected)
        tab1Deselected = view.findViewById(R.id.tab1Deselected)
        tab2Selected = view.findViewById(R.id.tab2Selected)
        tab2Deselected = view.findViewById(R.id.tab2Deselected)

        recyclerView = view.findViewById(R.id.recyclerView)

        // setupChart runs after the tab views are bound but before the menu is set up, and it also
        // generates the first set of candles.
        setupChart(view)

        toolbar.inflateMenu(R.menu.stock_prices)
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)

        return view
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        item.itemId
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Log.d("AAA", "InstrumentFragment - > onActivityCreated")
        // Requires the arguments bundle from newInstance; a fragment created any other way has
        // null arguments and the !! throws here.
        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(activity!!.application as App, instrumentInfo.code)
        ).get(InstrumentViewModel::class.java)

        bidsAdapter = BidsAdapter(this, requireContext())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = bidsAdapter

        viewModel.allBids.observe (viewLifecycleOwner) {
            bidsAdapter.setBids(it, 0)
        }

        viewModel.instrument.observe(viewLifecycleOwner) {
            Log.d("AAA", "here in viewModel.instrument.observe")
            // The chart is requested only once the instrument data is non-empty; an empty emission
            // is ignored.
            if (it.isNotEmpty()) {
                viewModel.getChartForInstrument()
            }
        }

        viewModel.allChart.observe(viewLifecycleOwner) {
            it.isEmpty()
        }


        // Starts on tab 0, which shows the chart and hides the bids.
        setButtons(0)
    }

    /**
     * Works as a two-state toggle: 0 selects the chart tab, and any other value selects the bids
     * tab. The active tab's click listener is cleared so tapping it again does nothing. The other
     * tab is armed to call this method with the opposite number, so the two states keep handing
     * control back and forth.
     */
    private fun setButtons(tabNum: Int) {
        if (tabNum == 0) {

            tab1.setOnClickListener(null)

            tabText1.setTextColor(resources.getColor(R.color.tab_selected))
            tabText2.setTextColor(resources.getColor(R.color.tab_deselected))

            tab1Selected.visibility = View.VISIBLE
            tab1Deselected.visibility = View.GONE
            tab2Selected.visibility = View.GONE
            tab2Deselected.visibility = View.VISIBLE

            tab2.setOnClickListener { setButtons(1) }

            bidsContent.visibility = View.GONE
            chartContent.visibility = View.VISIBLE

        } else {

            tab2.setOnClickListener(null)

            tabText1.setTextColor(resources.getColor(R.color.tab_deselected))
            tabText2.setTextColor(resources.getColor(R.color.tab_selected))

            tab1Selected.visibility = View.GONE
            tab1Deselected.visibility = View.VISIBLE
            tab2Selected.visibility = View.VISIBLE
            tab2Deselected.visibility = View.GONE

            tab1.setOnClickListener { setButtons(0) }

            bidsContent.visibility = View.VISIBLE
            chartContent.visibility = View.GONE
        }
    }

    fun setupChart(v: View) {
        tvX = v.findViewById<View>(R.id.tvXMax) as TextView
        tvY = v.findViewById<View>(R.id.tvYMax) as TextView

        seekBarX = v.findViewById<View>(R.id.seekBar1) as SeekBar
        seekBarX.setOnSeekBarChangeListener(this)

        seekBarY = v.findViewById<SeekBar>(R.id.seekBar2)
        seekBarY.setOnSeekBarChangeListener(this)


        chart = v.findViewById<View>(R.id.chart1) as CandleStickChart
        chart.setBackgroundColor(Color.WHITE)

        chart.getDescription().setEnabled(false)
        // Chart value labels are drawn only while fewer than 60 entries are visible, so the 40
        // candles set below still get labels.
        chart.setMaxVisibleValueCount(60)

        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)

        val xAxis  = chart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        val leftAxis = chart.getAxisLeft()
        // Asks for about 7 left-axis labels without forcing that exact count.
        leftAxis.setLabelCount(7, false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)

        val rightAxis: YAxis = chart.getAxisRight()
        // The right axis is hidden because the data set is bound to the left axis.
        rightAxis.isEnabled = false
        // setting data
        seekBarX.progress = 40
        seekBarY.progress = 100

        chart.legend.isEnabled = false
    }

    // Fills the chart with random candles: seekBarX sets their count, seekBarY their base level
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tvX.text = seekBarX.progress.toString()
        tvY.text = seekBarY.progress.toString()

        chart.resetTracking()

        val values = ArrayList<CandleEntry>()

        // Worked example with X=40 and Y=100: mult is 101, so each centre lies in [101, 141). The
        // high is the centre plus [8, 17), and the low is the centre minus [8, 17). Open and close
        // sit 1 to 7 units from the centre, so the body always stays inside the wicks.
        for (i in 0 until seekBarX.progress) {
            val mult = seekBarY.progress + 1
            val `val` = (Math.random() * 40 + mult).toFloat()
            val high = (Math.random() * 9 + 8).toFloat()
            val low = (Math.random() * 9 + 8).toFloat()
            val open = (Math.random() * 6 + 1).toFloat()
            val close = (Math.random() * 6 + 1).toFloat()
            // Even indexes open above their close and are drawn red and filled as decreasing
            // candles. Odd indexes open below their close and are drawn as green stroked
            // increasing candles.
            val even = i % 2 == 0
            values.add(
                CandleEntry(
                    i.toFloat(), `val` + high, `val` - low,
                    (if (even) `val` + open else `val` - open),
                    (if (even) `val` - close else `val` + close),
                    resources.getDrawable(R.drawable.star)
                )
            )
        }

        val set1 = CandleDataSet(values, "Data Set")
        set1.setDrawIcons(false)
        // Ties the candles to the left axis, the only axis left enabled in setupChart.
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.shadowColor = Color.DKGRAY
        set1.shadowWidth = 0.7f
        set1.decreasingColor = Color.RED
        set1.decreasingPaintStyle = Paint.Style.FILL
        set1.increasingColor = Color.rgb(122, 242, 84)
        set1.increasingPaintStyle = Paint.Style.STROKE
        set1.neutralColor = Color.BLUE
        val data = CandleData(set1)
        // Each progress change replaces the whole data set rather than appending to it. invalidate
        // then redraws the chart.
        chart.setData(data)
        chart.invalidate()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onBidClick(bid: Bid) {
        TODO("not implemented")
    }

    /**
     * keyInfo is the bundle key shared by newInstance and onActivityCreated, so both must use the
     * same constant.
     */
    companion object {
        const val TAG = "InstrumentFragment"
        const val keyInfo = "instrumentInfo"

        fun newInstance(instrumentInfo: InstrumentInfo): InstrumentFragment = InstrumentFragment().apply {
            arguments = bundleOf(keyInfo to instrumentInfo)
        }
    }
}
