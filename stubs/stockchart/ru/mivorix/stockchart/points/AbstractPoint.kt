// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.points

/** A point of a series: a key (its time, for the callers) and whether it is drawn. */
abstract class AbstractPoint {

    var id: Any? = null

    /** ChartSetup reads the key as id and ChartFragment2 as iD: both name the same value. */
    var iD: Any?
        get() = id
        set(value) {
            id = value
        }

    var isVisible: Boolean = true

    /** Lowest value of the point, for the vertical scale. */
    abstract fun getMin(): Double

    /** Highest value of the point, for the vertical scale. */
    abstract fun getMax(): Double
}
