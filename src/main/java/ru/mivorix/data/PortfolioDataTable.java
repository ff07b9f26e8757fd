/*
 * Defines the PORTFOL table of member portfolios: key, member id and name as strings, then five
 * numeric figures as doubles. PortfolioRow is the row class, and the constants are
 * package-private.
 */
package ru.mivorix.data;

public class PortfolioDataTable extends DataTable {
    public PortfolioDataTable() {
        super(
                "PORTFOL", new DataColumn[] {
                new DataColumn(PK, DataColumn.DataType.STRING),
                new DataColumn(MEMBERID, DataColumn.DataType.STRING),
                new DataColumn(MEMBERNAME, DataColumn.DataType.STRING),
                new DataColumn(ASSETS, DataColumn.DataType.DOUBLE),
                new DataColumn(LIABILITY, DataColumn.DataType.DOUBLE),
                new DataColumn(VALUATION, DataColumn.DataType.DOUBLE),
                new DataColumn(MARGIN, DataColumn.DataType.DOUBLE),
                new DataColumn(EQUITY_ESTIMATION, DataColumn.DataType.DOUBLE),
        }, true);

    }

    @Override
    public DataRow createRow() {
        return new PortfolioRow();
    }

    static final int PK = 0;
    static final int MEMBERID = 1;
    static final int MEMBERNAME = 2;
    static final int ASSETS = 3;
    static final int LIABILITY = 4;
    static final int VALUATION = 5;
    static final int MARGIN = 6;
    /**
     * This column is the eighth in the array, position 7, which is where PortfolioRow reads it,
     * although the number given to its DataColumn is 8.
     */
    static final int EQUITY_ESTIMATION = 8;
}
