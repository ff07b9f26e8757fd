/*
 * Builds one candle from ticks. The first item array sets open, high and low. Each later array
 * passed to setItemArray for the same row widens high or low and adds its quantity, while the
 * latest price serves as close.
 */
package ru.mivorix.data;

import java.util.Date;

public class ChartRow extends DataRow {
    private double fOpen = Double.NaN;
    private double fHigh = Double.NaN;
    private double fLow = Double.NaN;

    public double getPrice() {
        return  (Double) fItemArray[ChartDataTable.PRICE];
    }

    public double getLow() {
        return fLow;
    }

    public double getHigh() {
        return fHigh;
    }

    public double getClose() {
        return getPrice();
    }

    public double getOpen() {
        return fOpen;
    }

    public Integer getQuantity() {
        return (Integer) fItemArray[ChartDataTable.QUANTITY];
    }

    // The time column is the third item of the row
    public Date getDate() {
        return (Date) fItemArray[2];
    }

    @Override
    public String getPK() {
        return String.valueOf(getDate().getTime());
    }

    /**
     * Truncates to a multiple of the interval: 1234567 ms with 1000 gives 1234000. An interval of
     * zero throws ArithmeticException.
     */
    public static Date alignTime(Date date, int milliseconds) {
        long time = date.getTime();
        long n = time / milliseconds;
        return new Date(n * milliseconds);
    }

    @Override
    public void setItemArray(Object[] itemArray) {
        double itemPrice = (Double) itemArray[ChartDataTable.PRICE];
        Integer itemQuantity = (Integer) itemArray[ChartDataTable.QUANTITY];
        // Aligning to whole seconds gives every tick in one second the same getPK, which lets
        // DataTable route them all to this row. The array is changed in place.
        itemArray[2] = alignTime((Date) itemArray[2], 1000);


        if (fItemArray == null) {
            fOpen = fHigh = fLow = itemPrice;
        }
        else {
            // Quantities accumulate: a stored 5 and an incoming 3 store 8. Prices 10, 12 and then
            // 9 leave open 10, high 12, low 9 and close 9.
            itemArray[ChartDataTable.QUANTITY] = itemQuantity + getQuantity();
            if (itemPrice > fHigh) {
                fHigh = itemPrice;
            }
            else if (itemPrice < fLow) {
                fLow = itemPrice;
            }
        }

        super.setItemArray(itemArray);
    }
}
