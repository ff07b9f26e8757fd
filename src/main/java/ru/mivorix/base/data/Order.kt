/*
 * Room entity for one orders row, keyed by pk, holding the order's member, account, board,
 * security, side, quantities, price, status and timing. secKey is the only var, so it can be
 * reassigned after construction, and because it is a constructor property this also changes equals
 * and hashCode.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "orders")
data class Order(
    @PrimaryKey val pk: String,
    val memberId: String,
    val account: String,
    val secBoard: String,
    val secCode: String,
    var secKey: String,
    val buysell: String,
    val orderNo: Long,
    val buy: Long,
    val price: Double,
    val sell: Long,
    val orderTime: String,
    val status: String,
    val mktLimit: String,
    val immCancel: String,
    val quantity: Long,
    val value: Double,
    val firma: String,
    val orderDate: String,
    val orderTimestamp: Long
) {
    /**
     * Prints every column except orderTimestamp, so two orders that differ only in that timestamp
     * print the same text, although the generated equals still tells them apart.
     */
    override fun toString(): String {
        return "Order(pk='$pk', " +
                "memberId='$memberId', " +
                "account='$account', " +
                "secBoard='$secBoard', " +
                "secCode='$secCode', " +
                "secKey='$secKey', " +
                "buysell='$buysell', " +
                "orderNo=$orderNo, " +
                "buy=$buy, " +
                "price=$price, " +
                "sell=$sell, " +
                "orderTime='$orderTime', " +
                "status='$status', " +
                "mktLimit='$mktLimit', " +
                "immCancel='$immCancel', " +
                "quantity=$quantity, " +
                "value=$value, " +
                "firma='$firma', " +
                "orderDate='$orderDate')"
    }


}
