/*
 * Keeps only order rows whose status is exactly "O"; the comparison is case-sensitive and the
 * status is not trimmed.
 */
package ru.mivorix.data.views;

import ru.mivorix.data.DataRow;
import ru.mivorix.data.DataView;
import ru.mivorix.data.OrdersRow;

public class ActiveOrdersDataView extends DataView {

    @Override
    public boolean checkRow(DataRow row) {
        return ((OrdersRow) row).getStatus().equals("O");
    }
}
