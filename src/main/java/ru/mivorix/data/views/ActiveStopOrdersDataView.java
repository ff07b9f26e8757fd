/*
 * Keeps stop-order rows only when the status is exactly "O" and the order type is exactly "STOP",
 * both case-sensitive.
 */
package ru.mivorix.data.views;

import ru.mivorix.data.DataRow;
import ru.mivorix.data.DataView;
import ru.mivorix.data.StopOrdersRow;

public class ActiveStopOrdersDataView extends DataView {
    @Override
    public boolean checkRow(DataRow row) {
        StopOrdersRow r = (StopOrdersRow) row;
        return (r.getStatus().equals("O") && r.getOrderType().equals("STOP"));
    }
}
