/*
 * Defines the SHORDERS order table as fourteen columns with their value types, and makes OrdersRow
 * its row class. Through IDecimalsColumnsProvider it also hands out the mappings of the board and
 * security code columns. The constants at the end are used as indexes into fColumns by fMappings,
 * and OrdersRow reads fixed positions of fItemArray. The column array is passed to DataTable only
 * once, in the constructor.
 */
package ru.mivorix.data;

public class OrdersDataTable extends DataTable implements IDecimalsColumnsProvider
{
    public OrdersDataTable() {
        // The last two columns are built from literal numbers rather than constants; OrdersRow
        // reads position 12 as a long and position 13 as a Double.
        super(
                "SHORDERS", new DataColumn[] {
                new DataColumn(PK, DataColumn.DataType.STRING),
                new DataColumn(MEMBERID, DataColumn.DataType.STRING),
                new DataColumn(ETC_ACCOUNT,DataColumn.DataType.STRING),
                new DataColumn(ETC_SECBOARD, DataColumn.DataType.STRING),
                new DataColumn(ETC_SECCODE, DataColumn.DataType.STRING),
                new DataColumn(ETC_BUYSELL, DataColumn.DataType.STRING),
                new DataColumn(ETC_ORDERNO, DataColumn.DataType.LONG),
                new DataColumn(ETC_ORDERTIME, DataColumn.DataType.DECIMAL),
                new DataColumn(ETC_MKTLIMIT, DataColumn.DataType.TIME_HHMMSS),
                new DataColumn(ETC_IMMCANCEL, DataColumn.DataType.STRING),
                new DataColumn(ETC_QUANTITY, DataColumn.DataType.STRING),
                new DataColumn(ETC_VALUE, DataColumn.DataType.STRING),
                new DataColumn(14, DataColumn.DataType.LONG),
                new DataColumn(15, DataColumn.DataType.DOUBLE)
        }, true);
    }

    @Override
    public DataRow createRow() {
        return new OrdersRow();
    }

    @Override
    public int[] getDecimalColumnMappings() {
        return fMappings;
    }
    /**
     * Java runs this initializer only after super(...) has returned, so it sees whatever fColumns
     * the DataTable constructor set up. The two entries are, in order, the board column at
     * position 3 and the code column at position 4.
     */
    private final int[] fMappings = {
            fColumns[ETC_SECBOARD].getMapping(),
            fColumns[ETC_SECCODE].getMapping()
    };

    public static final int PK         = 0;
    public static final int MEMBERID   = 1;
    public static final int ETC_ACCOUNT = 2;
    public static final int ETC_SECBOARD = 3;
    public static final int ETC_SECCODE = 4;
    public static final int ETC_BUYSELL = 5;
    public static final int ETC_ORDERNO = 6;
    public static final int ETC_PRICE = 7;
    public static final int ETC_ORDERTIME = 8;
    public static final int ETC_STATUS = 9;
    public static final int ETC_MKTLIMIT = 10;
    public static final int ETC_IMMCANCEL = 11;
    public static final int ETC_QUANTITY = 12;
    public static final int ETC_VALUE = 13;
}
