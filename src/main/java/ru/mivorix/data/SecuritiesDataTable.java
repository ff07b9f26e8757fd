/*
 * Defines the SECURITIES table: a string key at position 0 followed by thirteen columns created
 * from bare numbers, with SecuritiesRow as the row class. The constants name positions in that
 * array. getDecimalColumnMappings exposes the mapping of the INTEGER column at position DECIMALS.
 */
package ru.mivorix.data;

public class SecuritiesDataTable extends DataTable implements IDecimalsColumnsProvider
{
    public SecuritiesDataTable()
    {
        super("SECURITIES", new DataColumn[]
                {
                        new DataColumn(PK, DataColumn.DataType.STRING),
                        new DataColumn(38, DataColumn.DataType.DECIMAL),
                        new DataColumn(40, DataColumn.DataType.DOUBLE),
                        new DataColumn(15, DataColumn.DataType.INTEGER),
                        new DataColumn(14, DataColumn.DataType.DECIMAL),
                        new DataColumn(20, DataColumn.DataType.STRING),
                        new DataColumn(21, DataColumn.DataType.STRING),
                        new DataColumn(22, DataColumn.DataType.STRING),
                        new DataColumn(95, DataColumn.DataType.STRING),
                        new DataColumn(96, DataColumn.DataType.STRING),
                        new DataColumn(27, DataColumn.DataType.DECIMAL),
                        new DataColumn(31, DataColumn.DataType.DECIMAL),
                        new DataColumn(55, DataColumn.DataType.DECIMAL),
                        new DataColumn(67, DataColumn.DataType.DECIMAL)
                }, true);
    }

    @Override
    public int[] getDecimalColumnMappings()
    {
        return fDecimalMappings;
    }
    /**
     * Built after super(...) returns, from the column at position 3, which was created with number
     * 15 and type INTEGER. Reordering the constructor's array moves this to another column without
     * any error.
     */
    private final int[] fDecimalMappings = { fColumns[DECIMALS].getMapping() };

    @Override
    public DataRow createRow()
    {
        return new SecuritiesRow();
    }

    /**
     * Positions 1, 2 and 4 are the ones SecuritiesRow reads as last price, change percent and
     * previous price; positions 10 to 13 have no constant.
     */
    static final int PK = 0;
    static final int LASTPRICE = 1;
    static final int CHANGEPCT = 2;
    static final int DECIMALS = 3;
    static final int PREVPRICE = 4;
    static final int ETC_COUPONVALUE = 5;
    static final int ETC_COUPONPERIOD = 6;
    static final int ETC_NEXTCOUPON = 7;
    static final int ETC_DIVIDENDVALUE = 8;
    static final int ETC_DIVIDENDDATE = 9;

}
