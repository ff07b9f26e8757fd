/*
 * Distinct request codes that tell apart results returned from picker screens, numbered
 * consecutively from 10000.
 */
package ru.mivorix.ui.other

object Constants {
    const val RequestCodePickSort = 10000
    const val RequestCodePickInterval = 10001
    const val RequestCodePickChartStep = 10002
    const val RequestCodePickChartType = 10003
    const val RequestCodePickFeedback = 10004
    const val RequestCodePickInstrument = 10005
    const val RequestCodePickOrderAction = 10006
    const val RequestCodePickStopOrderAction = 10007
 }
