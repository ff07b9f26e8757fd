/*
 * Reads one order-book level from item positions 0 (bid), 1 (price) and 2 (offer).
 */
package ru.mivorix.data;

import java.math.BigDecimal;
import java.util.Arrays;

public class BidsRow extends DataRow {

    public boolean isBuy(){return getOffer() > 0;}
    /**
     * A positive offer marks a buy level whose quantity is the offer; otherwise the bid is used.
     * For example bid 0 and offer 15 give a buy of 15, while bid 7 and offer 0 give 7.
     */
    public int getQuantity(){return isBuy()?getOffer():getBid();}
    public int getBid(){return (Integer) fItemArray[BidsDataTable.BID];}
    public int getOffer(){return (Integer) fItemArray[BidsDataTable.OFFER];}
    public BigDecimal getPrice(){return (BigDecimal) fItemArray[BidsDataTable.PRICE];}

    @Override
    public String toString() {
        return "BidsRow{" +
                "fItemArray=" + Arrays.toString(fItemArray) +
                '}';
    }
}
