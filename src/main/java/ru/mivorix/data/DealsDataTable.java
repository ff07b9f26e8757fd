/*
 * Table of trades named DEALS_TIME, keyed by the string at item position 0, so reloading a trade
 * with the same key replaces its values in place. The constants give both each column's mapping
 * and the item position that DealsRow reads. These coincide for positions 0 to 10, while the time
 * column at position 11 has mapping 21.
 */
package ru.mivorix.data;

public class DealsDataTable extends DataTable implements  IDecimalsColumnsProvider  {
    public static final int ETC_VALUE = 10;
    public static final int ETC_TRADENO = 5;
    public static final int ETC_PRICE = 8;
    public static final int ETC_TRADETIME = 11;
    public static final int MEMBERID = 1;
    public static final int ETC_ACCOUNT = 2;
    public static final int ETC_SECBOARD = 3;
    public static final int ETC_SECCODE = 4;
    public static final int ETC_BUYSELL = 6;
    public static final int ETC_BUY = 7;
    public static final int ETC_SELL = 9;
    public static final int PK = 0;

    /**
     * getDecimalColumnMappings returns these board and code mappings, 3 and 4.
     */
    private final int[] fMappings = {
            ETC_SECBOARD,
            ETC_SECCODE
    };

    public DealsDataTable() {
        super(
                "DEALS_TIME",
                new DataColumn[]{
                        new DataColumn(PK, DataColumn.DataType.STRING),
                        new DataColumn(MEMBERID, DataColumn.DataType.STRING),
                        new DataColumn(ETC_ACCOUNT, DataColumn.DataType.STRING),
                        new DataColumn(ETC_SECBOARD, DataColumn.DataType.STRING),
                        new DataColumn(ETC_SECCODE, DataColumn.DataType.STRING),
                        new DataColumn(ETC_TRADENO, DataColumn.DataType.LONG),
                        new DataColumn(ETC_BUYSELL, DataColumn.DataType.STRING),
                        new DataColumn(ETC_BUY, DataColumn.DataType.LONG),
                        new DataColumn(ETC_PRICE, DataColumn.DataType.DECIMAL),
                        new DataColumn(ETC_SELL, DataColumn.DataType.LONG),
                        new DataColumn(ETC_VALUE, DataColumn.DataType.DOUBLE),
                        new DataColumn(21, DataColumn.DataType.TIME_HHMMSS)
                },
                true
        );
    }

    @Override public DataRow createRow() {return new DealsRow();}
    @Override public int[] getDecimalColumnMappings() {return fMappings;}
}
