/*
 * Reads one index quote through casts at the positions defined in IndexesDataTable. Values are
 * returned as stored, so a value of another type throws ClassCastException, and getPK returns the
 * string at position 0 that the table's index uses.
 */
package ru.mivorix.data;

import java.math.BigDecimal;

public class IndexesRow extends DataRow {
    @Override
    public String getPK() {
        return (String) fItemArray[IndexesDataTable.PK];
    }

    public String getCode() {
        return (String) fItemArray[IndexesDataTable.CODE];
    }
    public String getBoard() {
        return (String) fItemArray[IndexesDataTable.BOARD];
    }
    public String getShortName() {
        return (String) fItemArray[IndexesDataTable.SHORT_NAME];
    }
    public Integer getDecimals() {return (Integer) fItemArray[IndexesDataTable.DECIMALS];}
    public String getName() {
        return (String) fItemArray[IndexesDataTable.NAME];
    }
    public BigDecimal getCurrentValue() {
        return (BigDecimal) fItemArray[IndexesDataTable.CURRENT_VALUE];
    }
    public BigDecimal getPrevValue() {
        return (BigDecimal) fItemArray[IndexesDataTable.PREV_VALUE];
    }
}
