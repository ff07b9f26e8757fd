package ru.mivorix.base.data.factories

import ru.mivorix.utils.NanoFormatter

/**
 * Only the listed types are converted; any other type, STRING included, returns str unchanged.
 * decimals matters only for DECIMAL and DECIMAL_AS_DOUBLE.
 */
fun DataType.fromString(str: String, decimals: Int)
        = when (this) {
    DataType.DATE_YYYYMMDD -> NanoFormatter.convertToDate_yyyyMMdd(str)
    DataType.TIME_HHMMSS -> NanoFormatter.convertToTime_HHmmss(str)
    DataType.DATE_YYYY_MM_DD -> NanoFormatter.convertToDate_yyyy_MM_dd(str)
    DataType.TIME_HH_MM_SS -> NanoFormatter.convertToTime_HH_mm_ss(str)
    DataType.INTEGER -> NanoFormatter.convertToInteger(str)
    DataType.LONG -> NanoFormatter.convertToLong(str)
    DataType.DECIMAL -> NanoFormatter.convertToDecimal(str, decimals)
    DataType.DECIMAL_AS_DOUBLE -> NanoFormatter.convertToDouble(str, decimals)
    DataType.DOUBLE -> NanoFormatter.convertToDouble(str)
    else -> str
}
