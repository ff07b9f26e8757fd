/*
 * Enumerates the chart series kinds available for plotting data.
 */
package ru.mivorix.ui.fragments

enum class SeriesDataType {
    BAR, AREA, LINE, CANDLESTICK, HISTOGRAM
}
