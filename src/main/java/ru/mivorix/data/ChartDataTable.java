/*
 * Price chart table for one security, whose name is the security key. Rows are keyed by
 * ChartRow.getPK, so a load merges ticks that fall in the same second into one candle instead of
 * clearing the table.
 */
package ru.mivorix.data;

public class ChartDataTable extends DataTable implements ISingleSecurityTable  {
    /**
     * TIME serves only as the source mapping of the time column; ChartRow reads that column at
     * item position 2.
     */
    static final int PRICE = 0;
    static final int QUANTITY = 1;
    static final int TIME = 4;

    public ChartDataTable(String name) {
        super(
                name,
                new DataColumn[]{
                        new DataColumn(PRICE, DataColumn.DataType.DECIMAL_AS_DOUBLE),
                        new DataColumn(QUANTITY, DataColumn.DataType.INTEGER),
                        new DataColumn(TIME, DataColumn.DataType.TIME_HHMMSS)
                },
                true
        );
    }

    @Override public DataRow createRow() {return new ChartRow();}

    @Override
    public String getSecurityKey() {
        return getName();
    }
}
