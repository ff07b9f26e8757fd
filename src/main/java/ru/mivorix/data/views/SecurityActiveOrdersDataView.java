/*
 * Narrows the active-order filter to one security fixed at construction: a row passes only when
 * the parent's status check passes and both its board and its code equal those of that security.
 */
package ru.mivorix.data.views;

import ru.mivorix.core.Security;
import ru.mivorix.data.DataRow;
import ru.mivorix.data.OrdersRow;

public class SecurityActiveOrdersDataView extends ActiveOrdersDataView {

    private final Security fSecurity;

    public SecurityActiveOrdersDataView(Security security) {
        fSecurity = security;
    }

    @Override
    public boolean checkRow(DataRow row) {
        boolean ret = false;
        boolean rowStatus = super.checkRow(row);
        // The cast and the board and code comparisons run only for rows that already passed the
        // status check.
        if (rowStatus) {
            OrdersRow orderRow = (OrdersRow) row;
            if (orderRow.getBoard().equals(fSecurity.getBoard().getCode())
                    && orderRow.getCode().equals(fSecurity.getCode())) {
                ret = true;
            }
        }
        return ret;
    }
}
