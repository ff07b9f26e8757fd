/*
 * Describes the MESSAGES table as three columns (date, time and text) and makes MessagesRow its
 * row class. MessagesRow reads these columns at positions 0 to 2, in the order listed here,
 * although the numbers given to the columns start at 1.
 */
package ru.mivorix.data;

public class MessagesDataTable extends  DataTable {
    public MessagesDataTable() {
        super(
                "MESSAGES", new DataColumn[]{
                new DataColumn(MESSAGE_DATE, DataColumn.DataType.DATE_YYYY_MM_DD),
                new DataColumn(MESSAGE_TIME, DataColumn.DataType.TIME_HH_MM_SS),
                new DataColumn(MESSAGE_TEXT, DataColumn.DataType.STRING),
            }, false
        );
    }

    @Override
    public DataRow createRow() {
        return new MessagesRow();
    }

    public static final int MESSAGE_DATE = 1;
    public static final int MESSAGE_TIME = 2;
    public static final int MESSAGE_TEXT = 3;
    
}
