/*
 * Serializable record of one instrument's codes, name and coupon and dividend flags, with a
 * readable toString.
 */
package ru.mivorix.base.data.ui

import java.io.Serializable

class InstrumentInfo : Serializable {
    var code: String = ""
    var name: String = ""
    var boardCode: String = ""
    var secCode: String = ""
    var coupon: Boolean = false
    var dividend: Boolean = false

    /**
     * Quotes the String fields but not the booleans.
     */
    override fun toString(): String = "InstrumentInfo(" +
            "code='$code', " +
            "name='$name', " +
            "boardCode='$boardCode', " +
            "secCode='$secCode', " +
            "coupon=$coupon, " +
            "dividend=$dividend" +
            ")"
}
