/*
 * Serializable, fully mutable record of one order, including stop-order fields, with every field
 * starting at an empty, zero, false or null value.
 */
package ru.mivorix.base.data.ui

import java.io.Serializable

class OrderInfo : Serializable {
    var pk: String = ""

    var buy: Boolean = false

    var orderNo: Long = 0

    var orderCount: Long = 0

    /**
     * Stays null until assigned, and then toString prints it as null.
     */
    var orderChar: Char? = null

    var isStop: Boolean = false

    var price: Double = 0.0

    var stopPrice: Double = 0.0

    var condition: String = ""

    var stopDate: String = ""

    /**
     * Lists every field, quoting only the String ones.
     */
    override fun toString(): String = 
        "OrderInfo(" +
                "pk='$pk', " +
                "buy=$buy, " +
                "orderNo=$orderNo, " +
                "orderCount=$orderCount, " +
                "orderChar=$orderChar, " +
                "isStop=$isStop, " +
                "price=$price, " +
                "stopPrice=$stopPrice, " +
                "condition='$condition', " +
                "stopDate='$stopDate')"

}
