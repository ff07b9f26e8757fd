/*
 * Holds the TESYSTIME table of a time column and a date column, built with the five-argument
 * DataTable constructor, and exposes its first row typed as SystemTimeRow.
 */
package ru.mivorix.data;

public class SystemTimeDataTable  extends DataTable {
    public SystemTimeDataTable() {
        super(
                "TESYSTIME", new DataColumn[] {
                new DataColumn(TIME, DataColumn.DataType.TIME_HHMMSS),
                new DataColumn(DATE, DataColumn.DataType.DATE_YYYYMMDD)
        }, false, false, true);
    }

    /**
     * The cast holds because createRow here only ever produces SystemTimeRow.
     */
    public SystemTimeRow getFirstRow() { return (SystemTimeRow) getRowAt(0); }

    @Override
    public DataRow createRow() {
        return new SystemTimeRow();
    }

    private static final int TIME = 0;
    private static final int DATE = 1;
}
