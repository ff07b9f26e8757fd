/*
 * Names the column formats that a row parser understands; fromString converts one string into the
 * given format through NanoFormatter.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.utils.NanoFormatter

enum class DataType {
    STRING,
    INTEGER,
    LONG,
    DECIMAL,
    DECIMAL_AS_DOUBLE,
    DOUBLE,
    DATE_YYYYMMDD,
    TIME_HHMMSS,
    DATE_YYYY_MM_DD,
    TIME_HH_MM_SS
}

/**
 * Only DECIMAL and DECIMAL_AS_DOUBLE use decimals, and STRING falls to else and returns str
 * unchanged. The branches share no specific type, so callers cast the result, as BidDataFactory
 * does.
 */
fun fromString(type: DataType, str: String, decimals: Int)
        = when (type) {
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
