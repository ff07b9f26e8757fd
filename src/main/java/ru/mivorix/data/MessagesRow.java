/*
 * Gives typed read access to one MESSAGES row by casting the objects at positions 0, 1 and 2 to a
 * date, a time and a text.
 */
package ru.mivorix.data;

import java.util.Date;

public class MessagesRow extends DataRow {
    public Date getMessageDate() {
        return (Date)fItemArray[0];
    }

    public Date getMessageTime() {
        return (Date)fItemArray[1];
    }

    public String getMessageText() {
        return (String)fItemArray[2];
    }
}
