/*
 * Typed read access to a securities row by position. getChangePercent unboxes a Double, so a null
 * at position 2 throws NullPointerException, while the BigDecimal getters return null.
 */
package ru.mivorix.data;

import java.math.BigDecimal;

public class SecuritiesRow extends DataRow
{
    @Override
    public String getPK() {
        return (String)fItemArray[0];
    }

    public BigDecimal getLastPrice()
    {
        return (BigDecimal)fItemArray[1];
    }

    public double getChangePercent()
    {
        return (Double)fItemArray[2];
    }

    public BigDecimal getPrevPrice()
    {
        return (BigDecimal)fItemArray[4];
    }
}
