/*
 * Matches order rows whose price equals the one given to setPrice; while unset, fPrice is null and
 * nothing matches.
 */
package ru.mivorix.data.queries;

import java.math.BigDecimal;

import ru.mivorix.data.DataRow;
import ru.mivorix.data.DataRowCollection;
import ru.mivorix.data.OrdersRow;

public class OrdersPriceQuery implements DataRowCollection.IQuery {

    private BigDecimal fPrice;

    public BigDecimal getPrice() {
        return fPrice;
    }

    public void setPrice(BigDecimal price) {
        this.fPrice = price;
    }

    @Override
    public boolean checkRow(DataRow row) {
        OrdersRow orderRow = (OrdersRow) row;
        // BigDecimal.equals also compares scale, so a row priced 10.0 does not match a query price
        // of 10.00.
        if (orderRow.getPrice().equals(fPrice)) {
            return true;
        }
        return false;
    }
}
