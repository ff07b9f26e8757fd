/*
 * Room entity for the security table, one row per pk, carrying quote, coupon, dividend and
 * order-book fields. Unlike the other entities, last, changePct, nominal, profitLast, nkd, allBid
 * and allOffer are var, so holders can change them in place; Room stores such changes only when
 * the object is written again.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "security")
data class Security(
    @PrimaryKey val pk:String,
    var last:Double,
    var changePct:Double,
    val decimals:Int,
    val prev:Double,
    val couponValue:Double,
    val couponPeriod:Long,
    val nextCoupon:String,
    val dividendValue:Double,
    val dividendDate:String,
    val bid:Double,
    val offer:Double,
    val marketPrice1:Double,
    val marketPrice2:Double,
    val volumeToday:Long,
    var nominal:Double,
    var profitLast:Double,
    var nkd:Double,
    var allBid:Long,
    var allOffer:Long) {

    /**
     * Quotes only the String fields pk, nextCoupon and dividendDate, leaving numbers bare.
     */
    override fun toString(): String {
        return "Security(pk='$pk', last=$last, changePct=$changePct, decimals=$decimals, prev=$prev, " +
                "couponValue=$couponValue, couponPeriod=$couponPeriod, nextCoupon='$nextCoupon', " +
                "dividendValue=$dividendValue, dividendDate='$dividendDate', bid=$bid, offer=$offer, " +
                "marketPrice1=$marketPrice1, marketPrice2=$marketPrice2, volumeToday=$volumeToday, " +
                "nominal=$nominal, profitLast=$profitLast, nkd=$nkd, allBid=$allBid, allOffer=$allOffer)"
    }
}
