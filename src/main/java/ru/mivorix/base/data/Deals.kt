/*
 * Defines a Room entity for the deals table, with one trade per row keyed by a text pk. Each row
 * holds member, account, board and security codes, a trade number, a direction, bought and sold
 * amounts, a price, a value, time strings and a numeric timestamp.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deals")
data class Deals(
    @PrimaryKey val pk: String,
    val memberId: String,
    val account: String,
    val secBoard: String,
    val secCode: String,
    val secKey: String,
    val tradeNo: Long,
    val buySell: String,
    val bought: Long,
    val price: Double,
    val sold: Long,
    val value: Double,
    val time: String,
    val quantity: Long,
    val dealDate: String,
    val dealDateTime: String,
    val timeTimestamp: Long
) {
    /**
     * The text leaves out dealDateTime and timeTimestamp.
     */
    override fun toString(): String {
        return "Deals(pk='$pk', memberId='$memberId', account='$account', secBoard='$secBoard', " +
                "secCode='$secCode', secKey='$secKey', tradeNo=$tradeNo, buySell='$buySell', " +
                "bought=$bought, price=$price, sold=$sold, value=$value, time='$time', " +
                "quantity=$quantity, dealDate='$dealDate')"
    }
}
