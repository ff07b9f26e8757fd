/*
 * Walks a text payload as tables, rows and columns held in three MarsString buffers, each filled
 * by popping from the one above. Call setData first, then nextTable to take the next table, popped
 * using character code 1 as the delimiter, with its first line kept as meta info, then nextRow per
 * line, and nextCol or extractCols for '^'-separated fields. Each level resets the buffers below
 * it.
 */
package ru.mivorix.jmars.data;

import ru.mivorix.jmars.utils.MarsString;

public class MarsDataFormatter {

    private final MarsString fData = new MarsString();
    private String fSessionNo;
    private final MarsString fTableData = new MarsString();
    private String fTableMetaInfo;
    private final MarsString fRowData = new MarsString();

    public MarsDataFormatter() {

    }

    public void setData(String string) {
        fData.setString(string);
        fSessionNo = null;
        fTableMetaInfo = null;
        fTableData.setString(null);
        fRowData.setString(null);
    }

    public String getSessionNo() {
        return fSessionNo;
    }

    public boolean nextTable() {
        String tableData = fData.popString((char)1);
        tableData = tableData.trim();
        fTableData.setString(tableData);
        fRowData.setString(null);
        fTableMetaInfo = fTableData.popLn();
        // Reports whether more data remains after this table, so the final table is already loaded
        // when this returns false and should still be read.
        return fData.length() > 0;
    }

    public String getCurrentTableMetaInfo() {
        return fTableMetaInfo;
    }

    public String getCurrentRow() {
        return fRowData.toString();
    }

    public boolean nextRow() {
        // An exhausted table stops row iteration without touching the current row buffer.
        if (fTableData.length() == 0) {
            return false;
        }
        String rowData = fTableData.popLn();
        fRowData.setString(rowData);
        return fRowData.length() > 0;
    }

    public String[] extractCols() {
        return fRowData.popAll("\\^");
    }

    public String nextCol() {
        if (fRowData.length() > 0) {
            // Each call pops one '^'-delimited field off the row; null signals that the row is
            // used up.
            return fRowData.popString('^');
        }
        return null;
    }
}
