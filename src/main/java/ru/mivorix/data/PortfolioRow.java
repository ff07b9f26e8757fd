/*
 * Reads one portfolio row. The getters return a boxed Double, so a null at a position comes back
 * as null instead of throwing.
 */
package ru.mivorix.data;

public class PortfolioRow extends DataRow {
    @Override
    public String getPK() {
        return (String)fItemArray[0];
    }

    public Double getValuation() {
        return (Double) fItemArray[5];
    }

    public Double getEquityEstimation() {
        return (Double) fItemArray[7];
    }

    public Double getMarginLevel() {
        return (Double) fItemArray[6];
    }
}
