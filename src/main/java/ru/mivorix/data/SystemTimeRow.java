/*
 * Reads the time at position 0 and the date at position 1 of a TESYSTIME row as Date values.
 */
package ru.mivorix.data;

import java.util.Date;

public class SystemTimeRow extends DataRow {
    public Date getTime() {return (Date)fItemArray[0]; }
    public Date getDate() {return (Date)fItemArray[1]; }
}
