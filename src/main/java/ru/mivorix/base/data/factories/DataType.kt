package ru.mivorix.base.data.factories

/**
 * Type a text column is parsed into. The date and time names give the expected text layout.
 */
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
