/*
 * Flat holder that carries a stop order's columns together with its instrument's board name, name
 * and decimal count in one object.
 */
package ru.mivorix.base.data.core

/**
 * Only secKey and the three instrument fields are mutable; price and stopPrice stay unscaled
 * Doubles here.
 */
class StopOrderFull2(
        val pk: String,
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
        val stopOrderTimestamp: Long,

        var boardName: String,
        var name: String,
        var decimals: Int,
)
