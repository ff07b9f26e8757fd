/*
 * Typed getters over one order row: each reads a fixed position in fItemArray and casts it, so
 * that position must hold the type the getter expects. getPK overrides the DataRow key accessor
 * with position 0.
 */
package ru.mivorix.data;

import java.math.BigDecimal;
import java.util.Date;

public class OrdersRow extends DataRow
{
    @Override
    public String getPK()
    {
        return (String)fItemArray[0];
    }

    public String getImmCancel()
    {
        return (String)fItemArray[11];
    }

    public String getMemberId()
    {
        return (String)fItemArray[1];
    }
    public String getAccount()
    {
        return (String)fItemArray[2];
    }
    public String getBoard()
    {
        return (String)fItemArray[3];
    }
    public String getMarketLimited()
    {
        return (String)fItemArray[10];
    }
    public String getBuySell()
    {
        return (String)fItemArray[5];
    }
    public String getStatus()
    {
        return (String)fItemArray[9];
    }
    public String getCode()
    {
        return (String)fItemArray[4];
    }
    public Date getTime(){return (Date)fItemArray[8];}
    public double getValue()
    {
        return (Double)fItemArray[13];
    }
    /**
     * Casting Object to long unboxes a Long, so a null at position 12 throws NullPointerException
     * and any other boxed type throws ClassCastException; getOrderNo and getValue behave the same
     * way.
     */
    public long getQuantity()
    {
        return (long)fItemArray[12];
    }
    public long getOrderNo()
    {
        return (long)fItemArray[6];
    }
    public BigDecimal getPrice()
    {
        return (BigDecimal) fItemArray[7];
    }

}
