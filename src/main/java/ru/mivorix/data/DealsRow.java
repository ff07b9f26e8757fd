/*
 * Typed accessors over one trade's item array, using DealsDataTable's constants as positions. Each
 * cast throws ClassCastException if the stored value has another type, and the primitive getters
 * throw NullPointerException on a null value.
 */
package ru.mivorix.data;

import java.math.BigDecimal;
import java.util.Date;

public class DealsRow extends DataRow {

    @Override
    public String getPK() {
        return (String) fItemArray[DealsDataTable.PK];
    }

    /**
     * @return Текущий режим торгов по данной бумаге
     */
    public String getBoard(){return (String) fItemArray[DealsDataTable.ETC_SECBOARD];}

    public String getBuySell() {
        return (String) fItemArray[DealsDataTable.ETC_BUYSELL];
    }

    /**
     * @return Код бумаги
     */
    public String getCode(){return (String) fItemArray[DealsDataTable.ETC_SECCODE];}

    /**
     * Position 11 holds the column declared with mapping 21 and type TIME_HHMMSS.
     */
    public Date getTime(){
        return (Date) fItemArray[DealsDataTable.ETC_TRADETIME];
    }

    public double getValue(){
        return (Double) fItemArray[DealsDataTable.ETC_VALUE];
    }

    public long getBuyQuantity(){return (Long) fItemArray[DealsDataTable.ETC_BUY];}
    public long getSellQuantity(){
        return (Long) fItemArray[DealsDataTable.ETC_SELL];
    }

    public long getTradeNo() {return (Long) fItemArray[DealsDataTable.ETC_TRADENO];}

    public BigDecimal getPrice() {return (BigDecimal) fItemArray[DealsDataTable.ETC_PRICE];}
}
