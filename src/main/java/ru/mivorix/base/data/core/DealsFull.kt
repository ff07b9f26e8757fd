/*
 * Read-only deal record that combines trade fields with an instrument name and a decimal count,
 * with helpers that turn the raw time, date, quantity, price and value into display strings.
 */
package ru.mivorix.base.data.core

import java.math.BigDecimal
import ru.mivorix.utils.NanoFormatter

data class DealsFull (
    val pk: String,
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
    val name: String,
    val decimals: Int,
    ) {

    fun valueAsString(): String {
        return "%.2f".format(value)
    }


    val dealTime: String
        get() {
            // Takes the first run of three two-digit groups joined by colons found anywhere in
            // time, so a time ending in 10:15:30 yields 10:15:30; with no match the result is an
            // empty string.
            val regex = Regex("(\\d\\d:\\d\\d:\\d\\d)")
            val matchResult = regex.find(this.time)
            return matchResult?.value ?: ""
        }

    // Converts a yyyyMMdd date into dd.MM.yyyy
    fun geNormalDealDate(): String {
        // Only an eight-character value is split, which keeps every substring in range; for
        // example, 12345678 becomes 78.56.1234, and any other length returns an empty string.
        if (dealDate.length == 8) {
            return String.format(
                "%s.%s.%s",
                dealDate.substring(6, 8),
                dealDate.substring(4, 6),
                dealDate.substring(0, 4)
            )
        }
        return ""
    }

    val dealCount: String
        get() {
            return quantity.toString()
        }

    val dealPrice: String
        get() {
            // The price is truncated to a whole number and read as an unscaled value with the
            // given number of decimals, so a price of 12345.0 with decimals 2 gives 123.45; any
            // fractional part of price is dropped.
            val priceDecimal = BigDecimal.valueOf(price.toLong(), decimals)
            return NanoFormatter.formatDouble(priceDecimal.toDouble(), decimals)
        }

    val fullName: String
        get() {
            return "$name (${secCode.trim()})"
        }

    override fun toString(): String {
        return "DealsFull(pk='$pk', memberId='$memberId', account='$account', secBoard='$secBoard', " +
                "secCode='$secCode', secKey='$secKey', tradeNo=$tradeNo, buySell='$buySell', bought=$bought, " +
                "price=$price, sold=$sold, value=$value, time='$time', quantity=$quantity, dealDate='$dealDate', " +
                "dealDateTime='$dealDateTime', name='$name', decimals=$decimals)"
    }
}
