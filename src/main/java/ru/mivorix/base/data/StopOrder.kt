/*
 * Room entity for one row of the stop_order table, keyed by the string pk. Every property is
 * read-only except secKey, which can be reassigned after the object is built. The data class
 * equals, hashCode and copy still cover stopOrderTimestamp, even though the custom toString leaves
 * it out.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores each constructor property as a column. Two StopOrder objects with the same pk refer
 * to the same row.
 */
@Entity(tableName = "stop_order")
data class StopOrder(
    @PrimaryKey val pk: String,
    val memberId: String,
    val account: String,
    val secBoard: String,
    val secCode: String,
    var secKey: String,
    val buySell: String,
    val orderNo: Long,
    val orderType: String,
    val buy: Long,
    val price: Double,
    val sell: Long,
    val date: String,
    val time: String,
    val status: String,
    val mktLimit: String,
    val immCancel: String,
    val condition: String,
    val stopPrice: Double,
    val stepPrice: Double,
    val action: String,
    val stopDate: String,
    val stopOrderTimestamp: Long
) {
    // Quotes string values and leaves out stopOrderTimestamp
    override fun toString(): String {
        // The Double prices use Kotlin's default formatting, so a stopPrice of 100 prints as
        // stopPrice=100.0.
        return "StopOrder(pk='$pk', memberId='$memberId', account='$account', secBoard='$secBoard', " +
                "secCode='$secCode', secKey='$secKey', buySell='$buySell', orderNo=$orderNo, " +
                "orderType='$orderType', buy=$buy, price=$price, sell=$sell, date='$date', time='$time', " +
                "status='$status', mktLimit='$mktLimit', immCancel='$immCancel', condition='$condition', " +
                "stopPrice=$stopPrice, stepPrice=$stepPrice, action='$action', stopDate='$stopDate')"
    }
}
