/*
 * Describes one table column as an integer mapping plus a DataType, both fixed at construction.
 * The enum lists the value kinds a column may declare, including two date layouts and two time
 * layouts.
 */
package ru.mivorix.data;

public class DataColumn {
    public enum DataType {STRING, INTEGER, LONG, DECIMAL, DECIMAL_AS_DOUBLE, DOUBLE,
                          DATE_YYYYMMDD, TIME_HHMMSS, DATE_YYYY_MM_DD, TIME_HH_MM_SS
    }

    private final int fMapping;
    private final DataType fDataType;

    public DataColumn (int mapping, DataType dataType) {
        fMapping = mapping;
        fDataType = dataType;
    }

    public int getMapping() {return fMapping;}
    public DataType getDataType() {return fDataType;}
}
