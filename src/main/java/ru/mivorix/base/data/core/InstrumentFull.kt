/*
 * Plain holder that pairs an instrument's fixed columns with nullable price, coupon, dividend and
 * order-book figures, so an object can be built whether or not any market data is present. Only
 * selected and last are var, so a caller can change the selection flag and the latest price on an
 * existing object while every other value stays as constructed. The nullable properties need null
 * checks wherever they are read, and toString prints them as the text null.
 */
package ru.mivorix.base.data.core

/**
 * The first eleven parameters match the Instrument entity's columns; pk and the figures after it
 * are the optional market-data part.
 */
class InstrumentFull(
    val key:String,
    val boardCode: String,
    val boardName: String,
    val code: String,
    val name: String,
    val decimals: Int,
    val lotSize: Int,
    val minStep:Double,
    val trimmedCode: String,
    val supported:Int,
    var selected:Int,
    val pk:String?,
    var last:Double?,
    val changePct:Double?,
    val security_decimals: Int?,
    val prev:Double?,

    val couponValue:Double?,
    val couponPeriod:Long?,
    val nextCoupon:String?,
    val dividendValue:Double?,
    val dividendDate:String?,

    val bid:Double?,
    val offer:Double?,
    val marketPrice1:Double?,
    val marketPrice2:Double?,
    val volumeToday:Long?,

    val nominal:Double?,
    val profitLast:Double?,
    val nkd:Double?,//Купонный доход

    val allBid:Long?,//Совокупное предложение на покупку
    val allOffer:Long?//Совокупное предложение на продажу
) {
    /**
     * Prints all thirty-one properties in constructor order, so any new constructor parameter
     * should also be added here to keep log output complete.
     */
    override fun toString():String {
        return "InstrumentFull(" +
                "key='$key', " +
                "boardCode='$boardCode', " +
                "boardName='$boardName', " +
                "code='$code', " +
                "name='$name', " +
                "decimals=$decimals, " +
                "lotSize=$lotSize, " +
                "minStep=$minStep, " +
                "trimmedCode='$trimmedCode', " +
                "supported=$supported, " +
                "selected=$selected, " +
                "pk=$pk, " +
                "last=$last, " +
                "changePct=$changePct, " +
                "security_decimals=$security_decimals, " +
                "prev=$prev, " +
                "couponValue=$couponValue, " +
                "couponPeriod=$couponPeriod, " +
                "nextCoupon=$nextCoupon, " +
                "dividendValue=$dividendValue, " +
                "dividendDate=$dividendDate, " +
                "bid=$bid, " +
                "offer=$offer, " +
                "marketPrice1=$marketPrice1, " +
                "marketPrice2=$marketPrice2, " +
                "volumeToday=$volumeToday, " +
                "nominal=$nominal, " +
                "profitLast=$profitLast, " +
                "nkd=$nkd, " +
                "allBid=$allBid, " +
                "allOffer=$allOffer)"
    }
}
