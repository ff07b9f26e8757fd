/*
 * Order-book table for one security. Its rows have no primary key and every load clears the table
 * first, so each load replaces the whole book, and the metadata strings carry the totals.
 */
package ru.mivorix.data;

import java.util.Arrays;

public class BidsDataTable extends DataTable implements ISingleSecurityTable {
    static final int BID = 0;
    static final int PRICE = 1;
    static final int OFFER = 2;

    public BidsDataTable(String name) {
        super(
                name,
                new DataColumn[]{
                        new DataColumn(0, DataColumn.DataType.INTEGER),
                        new DataColumn(1, DataColumn.DataType.DECIMAL),
                        new DataColumn(2, DataColumn.DataType.INTEGER)
                },
                false,
                true,
                true
        );
    }

    /**
     * The totals come from metadata positions 0 and 2; getMetaAt returns an empty string when the
     * metadata is missing or shorter than that.
     */
    public String getTotalBids() {return getMetaAt(0);}
    public String getTotalOffer() {return getMetaAt(2);}

    @Override public DataRow createRow() {return new BidsRow();}
    /**
     * Drops the first four characters of the table name: a name "ABCDKEY" gives "KEY", and a name
     * shorter than four characters throws.
     */
    @Override public String getSecurityKey() {return getName().substring(4);}

    @Override
    public String toString() {
        return "BidsDataTable{" +
                "fColumns=" + Arrays.toString(fColumns) +
                ", fMetadata=" + Arrays.toString(fMetadata) +
                ", fRows=" + fRows +
                '}';
    }
}
