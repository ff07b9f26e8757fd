/*
 * Typed getters over one stop order row, each casting a fixed position of fItemArray. The getters
 * for positions 16, 17 and 20 read the stop condition, stop price and stop date. getPK overrides
 * the DataRow key with position 0.
 */
package ru.mivorix.data;

import java.math.BigDecimal;
import java.util.Date;

public class StopOrdersRow extends DataRow {
    @Override
    public String getPK()
    {
        return (String)fItemArray[0];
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
    public String getOrderType() { return (String)fItemArray[7]; }
    public BigDecimal getStopPrice() { return (BigDecimal)fItemArray[17]; }
    public Date getStopDate() { return (Date)fItemArray[20]; }
    public String getCondition() { return (String)fItemArray[16]; }
    public String getCode()
    {
        return (String)fItemArray[4];
    }
    public Date getTime(){ return (Date)fItemArray[12]; }
    public Date getDate(){ return (Date)fItemArray[11];}
    public long getOrderNo() { return (long)fItemArray[6]; }
    public BigDecimal getPrice()
    {
        return (BigDecimal) fItemArray[9];
    }
    /**
     * The buy and sell quantities are separate LONG columns at positions 8 and 10, with the price
     * between them at 9. Casting to long unboxes, so a null there throws NullPointerException.
     */
    public long getBuyQuantity()
    {
        return (long) fItemArray[8];
    }
    public long getSellQuantity()
    {
        return (long) fItemArray[10];
    }
    public String getMarketLimited()
    {
        return (String) fItemArray[14];
    }
    public String getImmCancel()
    {
        return (String) fItemArray[15];
    }
    public String getBuySell()
    {
        return (String)fItemArray[5];
    }
    public String getStatus() {
        return (String)fItemArray[13];
    }
}
