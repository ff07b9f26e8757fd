/*
 * Pairs lightweight-charts series points with the SeriesDataType describing them.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.common.SeriesData

data class Data(val list: List<SeriesData>, val type: SeriesDataType)
