/*
 * Flat order record holding the order's own columns plus the instrument's board name, name and
 * decimals, embedded whole by OrderFull3.
 */
package ru.mivorix.base.data.core

/**
 * secKey and secCode are the columns OrderFull3's relations join on.
 */
class OrderFull2(
    val pk: String,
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
    val orderTimestamp: Long,
    var boardName: String,
    var name: String,
    var decimals: Int,
)
