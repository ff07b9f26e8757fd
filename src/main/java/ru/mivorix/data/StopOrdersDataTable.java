/*
 * Defines the STOPORDERS table as twenty-one columns covering the order's identity, side,
 * quantities, price, date, time and stop conditions, with StopOrdersRow as the row class. As in
 * the plain orders table, getDecimalColumnMappings hands out the mappings of the board and
 * security code columns, computed once per instance.
 */
package ru.mivorix.data;

public class StopOrdersDataTable extends DataTable implements IDecimalsColumnsProvider
{
    public StopOrdersDataTable() {
        // The array order fixes the positions. Entries 0 to 15 use constants of the same value,
        // and StopOrdersRow reads each slot at that index.
        super(
                "STOPORDERS", new DataColumn[] {
                new DataColumn(PK, DataColumn.DataType.STRING),
                new DataColumn(MEMBERID, DataColumn.DataType.STRING),
                new DataColumn(ETC_ACCOUNT, DataColumn.DataType.STRING),
                new DataColumn(ETC_SECBOARD, DataColumn.DataType.STRING),
                new DataColumn(ETC_SECCODE, DataColumn.DataType.STRING),
                new DataColumn(ETC_BUYSELL, DataColumn.DataType.STRING),
                new DataColumn(ETC_ORDERNO, DataColumn.DataType.LONG),
                new DataColumn(ETC_ORDERTYPE, DataColumn.DataType.STRING),
                new DataColumn(ETC_BUY, DataColumn.DataType.LONG),
                new DataColumn(ETC_PRICE, DataColumn.DataType.DECIMAL),
                new DataColumn(ETC_SELL, DataColumn.DataType.LONG),
                new DataColumn(ETC_DATE, DataColumn.DataType.DATE_YYYYMMDD),
                new DataColumn(ETC_TIME, DataColumn.DataType.TIME_HHMMSS),
                new DataColumn(ETC_STATUS, DataColumn.DataType.STRING),
                new DataColumn(ETC_MKTLIMIT, DataColumn.DataType.STRING),
                new DataColumn(ETC_IMMCANCEL, DataColumn.DataType.STRING),
                new DataColumn(20, DataColumn.DataType.STRING),
                new DataColumn(21, DataColumn.DataType.DECIMAL),
                new DataColumn(22, DataColumn.DataType.DECIMAL),
                new DataColumn(23, DataColumn.DataType.STRING),
                new DataColumn(24, DataColumn.DataType.DATE_YYYYMMDD),
        }, true);
    }

    @Override
    public DataRow createRow() {
        return new StopOrdersRow();
    }

    @Override
    public int[] getDecimalColumnMappings() {
        // Returns the same array instance on every call, so writing into it changes what every
        // later caller receives.
        return fMappings;
    }
    /**
     * Evaluated after the DataTable constructor returns, so fColumns must already be set up by
     * then. The two entries come from positions 3 and 4, board then code.
     */
    private final int[] fMappings = {
            fColumns[ETC_SECBOARD].getMapping(),
            fColumns[ETC_SECCODE].getMapping()
    };

    public static final int PK  = 0;
    public static final int MEMBERID = 1;
    public static final int ETC_ACCOUNT = 2;
    public static final int ETC_SECBOARD = 3;
    public static final int ETC_SECCODE = 4;
    public static final int ETC_BUYSELL = 5;
    public static final int ETC_ORDERNO = 6;
    public static final int ETC_ORDERTYPE = 7;
    public static final int ETC_BUY = 8;
    public static final int ETC_PRICE = 9;
    public static final int ETC_SELL = 10;
    public static final int ETC_DATE = 11;
    public static final int ETC_TIME = 12;
    public static final int ETC_STATUS = 13;
    public static final int ETC_MKTLIMIT = 14;
    public static final int ETC_IMMCANCEL = 15;
    /**
     * From here on the constant is the array position, not the number given to the DataColumn. For
     * example, ETC_CONDITION is position 16 but its column was created as 20, and so on up to
     * ETC_STOPDATE at position 20, created as 24.
     */
    public static final int ETC_CONDITION = 16;
    public static final int ETC_STOPPRICE = 17;
    public static final int ETC_STEPPRICE = 18;
    public static final int ETC_ACTION = 19;
    public static final int ETC_STOPDATE = 20;
}
