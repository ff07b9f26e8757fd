/*
 * Table of index quotes named INDEXES, keyed by the string at item position 0. Its constants serve
 * as both the column mappings and the item positions that IndexesRow reads.
 */
package ru.mivorix.data;

public class IndexesDataTable extends DataTable implements IDecimalsColumnsProvider {
    static final int PK = 0;
    static final int BOARD = 1;
    static final int CODE = 2;
    static final int NAME = 3;
    static final int SHORT_NAME = 4;
    static final int CURRENT_VALUE = 5;
    static final int PREV_VALUE = 6;
    static final int DECIMALS = 7;

    /**
     * Instance field initialisers run after super(...) returns, so fColumns is already set here
     * and this array holds the decimals column's mapping, 7.
     */
    private final int[] fDecimalMappings = {
            fColumns[DECIMALS].getMapping()
    };

    public IndexesDataTable() {
        super(
                "INDEXES",
                new DataColumn[]{
                        new DataColumn(PK, DataColumn.DataType.STRING),
                        new DataColumn(BOARD, DataColumn.DataType.STRING),
                        new DataColumn(CODE, DataColumn.DataType.STRING),
                        new DataColumn(NAME, DataColumn.DataType.STRING),
                        new DataColumn(SHORT_NAME, DataColumn.DataType.STRING),
                        new DataColumn(CURRENT_VALUE, DataColumn.DataType.DECIMAL),
                        new DataColumn(PREV_VALUE, DataColumn.DataType.DECIMAL),
                        new DataColumn(DECIMALS, DataColumn.DataType.INTEGER)
                },
                true
        );
    }



    @Override public DataRow createRow() {return new IndexesRow();}
    @Override public int[] getDecimalColumnMappings() {return fDecimalMappings;}
}
