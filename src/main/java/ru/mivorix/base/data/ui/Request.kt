/*
 * Holds one order being entered in the UI as a data-binding observable and turns it into a
 * fixed-width order record. Assigning instrumentFull fills the name, lot size and quote fields
 * from the first security entry. Each bindable setter notifies its BR id, and changing
 * useMarketPrice, stop or stopDateAsDate also recomputes valid through checkIsValid.
 * getOrderString reads account, instrumentFull, direction, price, count, references and stop
 * parameters, so account and instrumentFull must be set before it is called. getOrderActionString
 * and getOrderText pick a command name from the action and the stop flag.
 */
package ru.mivorix.base.data.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import ru.mivorix.BR
import ru.mivorix.base.data.core.Account
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.ui.enums.OrderAction
import ru.mivorix.base.data.ui.enums.OrderAttribute
import ru.mivorix.utils.StringUtils

class Request: BaseObservable() {

    var account: Account? = null

    var instrumentFull: InstrumentFull2? = null
        set(value) {
            // The field is stored before the null check, so clearing the instrument leaves the
            // copied name and prices at their previous values.
            field = value
            if (value == null) return
            // A non-null InstrumentFull2 must carry an instrument, or this throws a
            // NullPointerException.
            val instrument = value.instrument!!
            this.name = instrument.name + " (" + instrument.boardName + ")"
            this.lotSize = instrument.lotSize
            if (value.security == null) return
            if (value.security!!.isEmpty()) return
            // Only the first security entry is read, and price starts at the last trade so a limit
            // order defaults to it; with no entries the quote fields keep their old values.
            this.marketPrice = value.security!![0].last
            this.price = value.security!![0].last
            this.demandPrice = value.security!![0].bid
            this.offerPrice = value.security!![0].offer
            this.nominal = value.security!![0].nominal
            this.profitLast = value.security!![0].profitLast
            this.nkd = value.security!![0].nkd
        }

    // order
    var attribute: OrderAttribute = OrderAttribute.NONE
    /**
     * Goes into the order's 20-character reference field, formatted to width 8 after the account
     * id parts.
     */
    var brokerRef: String = ""
    var orderNo: Long? = null
    // old count
    var oldCount: Long? = null

    /* UI && data */

    var bond: Boolean = false
        @Bindable get
        set(value) {
            // The equality guard skips notifications when the value does not change; setters
            // without it, such as lotSize, notify on every assignment.
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.bond)
        }

    var name: String = ""
        @Bindable get
        set(value) {
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.name)
        }

    var buy: Boolean = true
        @Bindable get
        set(value) {
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.buy)
        }

    var count: Int = 0
        @Bindable get
        set(value) {
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.count)
        }

    var lotSize: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.lotSize)
        }

    var maxCount: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.maxCount)
        }

    var price: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    var editPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.editPrice)
        }

    var marketPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.marketPrice)
        }

    var useMarketPrice: Boolean = false
        @Bindable get
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.useMarketPrice)
            // valid is recomputed after the notification because the market-price flag changes
            // whether editPrice is required.
            valid = checkIsValid()
        }

    var demandPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.demandPrice)
        }

    var offerPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerPrice)
        }

    var sum: Double = 0.0
        @Bindable get
        set(value) {
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.sum)
        }

    var maxSum: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.maxSum)
        }

    /* STOP MODE */

    var stop: Boolean = false
        @Bindable get
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.stop)
            // Switching stop mode adds or removes the stop price and stop date requirements, so
            // valid is recomputed.
            valid = checkIsValid()
        }

    var stopPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.stopPrice)
        }

    var editStopPrice: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.editStopPrice)
        }

    var more: Boolean = false
        @Bindable get
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.more)
        }

    var stopDate: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.stopDate)
        }

    var stopDateAsDate: Calendar? = null
        set(value) {
            field = value
            // A null value throws here. Calendar months are zero-based, so day 5 with month index
            // 2 becomes "05.03." followed by the year.
            stopDate = String.format("%02d.%02d.%d", value!!.get(Calendar.DAY_OF_MONTH), value.get(Calendar.MONTH) + 1, value.get(Calendar.YEAR))
            valid = checkIsValid()
        }

    var valid: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    var nominal: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.nominal)
        }

    var nkd: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.nkd)
        }

    var profitLast: Double = 0.0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.profitLast)
        }

    var limitBuy = 0L
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.limitBuy)
        }

    var limitSell = 0L
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.limitSell)
        }

    /**
     * A null or unhandled action yields an empty string.
     */
    fun getOrderActionString(action: OrderAction?): String {
        when (action) {
            OrderAction.SET -> {
                return getOrderText()
            }
            OrderAction.CHANGE -> {
                return "CHANGE_" + getOrderText()
            }
            OrderAction.WITHDRAW -> {
                // Withdrawal uses a different command for stop orders than for plain orders, which
                // are withdrawn by number.
                return if (!stop) "WD_ORDER_BY_NUMBER" else "WD_STOP_ORDER"
            }
            else -> {}
        }
        return ""
    }

    fun getOrderText(): String {
        return if (stop) "STOP_ORDER" else "ORDER"
    }

    fun getOrderChar(): Char {
        return if (stop) 's' else 'o'
    }

    /**
     * Fields are appended in a fixed order: account, B or S, M or L, a constant S, W, N or space
     * for the attribute, P, board code at width 4, instrument code at width 12, price at width 9,
     * count at width 10 and a 20-character reference. Plain orders end with one space, and stop
     * orders end with the stop fields instead.
     */
    fun getOrderString(): String {
        val sb = StringBuilder()
        sb.append(account!!.account)
        sb.append(if (buy) "B" else "S")
        sb.append(if (useMarketPrice) "M" else "L")
        sb.append("S")
        if (attribute === OrderAttribute.WITHDRAW_REMAINDER) {
            sb.append("W")
        } else if (attribute === OrderAttribute.IMM_CANCEL) {
            sb.append("N")
        } else {
            sb.append(" ")
        }
        sb.append("P")
        sb.append(StringUtils.unformatString(instrumentFull!!.instrument!!.boardCode, 4))
        sb.append(StringUtils.unformatString(instrumentFull!!.instrument!!.code, 12))
        var locprice = editPrice
        // A zero editPrice falls back to price, which the instrument setter seeds with the last
        // trade.
        if (locprice == 0.0) locprice = price
        android.util.Log.d("AAA", "mxm order final price: $locprice")
        android.util.Log.d("AAA", "mxm inst decimals: " + instrumentFull!!.instrument!!.decimals)
        // A price with more fractional digits than the instrument's decimals is rounded half up.
        android.util.Log.d("AAA", "mxm price = " +
                StringUtils.unformatDecimals(
                        BigDecimal.valueOf(locprice).setScale(instrumentFull!!.instrument!!.decimals, RoundingMode.HALF_UP), 9))
        if (useMarketPrice) {
            // Market orders send a zero-filled price field of width 9 rather than a price.
            sb.append(StringUtils.padRight("0", '0', 9))
        } else {
            // The price is rounded half up to the instrument's decimals, so 101.005 with 2
            // decimals becomes 101.01 before formatting.
            sb.append(StringUtils.unformatDecimals(BigDecimal.valueOf(locprice)
                    .setScale(instrumentFull!!.instrument!!.decimals, RoundingMode.HALF_UP), 9))
        }
        sb.append(StringUtils.unformatLong(count.toLong(), 10))
        // For stop orders the first id part is formatted to width 5 and the second uses the full
        // trimmed id; plain orders swap these. The whole text, including a space and brokerRef, is
        // formatted to width 20.
        sb.append(StringUtils.unformatString(
                StringUtils.unformatString(account!!.id.trim { it <= ' ' }, if (stop) 5 else account!!.id.trim { it <= ' ' }.length) + "/" +
                        StringUtils.unformatString(account!!.id.trim { it <= ' ' }, if (!stop) account!!.id.trim { it <= ' ' }.length else 5) + " " +
                        StringUtils.unformatString(brokerRef, 8), 20))
        if (!stop) {
            sb.append(" ")
        }
        if (stop) {
            // G or L marks whether the stop fires above or below the stop price, following the
            // more flag.
            sb.append(if (more) "G" else "L")
            // A positive editStopPrice takes precedence over stopPrice.
            if (editStopPrice > 0.0) {
                sb.append(StringUtils.unformatDecimals(BigDecimal.valueOf(editStopPrice)
                        .setScale(instrumentFull!!.instrument!!.decimals), 9))
            } else {
                sb.append(StringUtils.unformatDecimals(BigDecimal.valueOf(stopPrice)
                        .setScale(instrumentFull!!.instrument!!.decimals), 9))
            }
            sb.append(" ")
            // The expiry date goes out as eight yyyymmdd characters, followed by two blank fields
            // of width 50.
            sb.append(StringUtils.unformatString(toYmdFormat(), 8))
            sb.append(StringUtils.unformatString(" ", 50))
            sb.append(StringUtils.unformatString(" ", 50))
        }
        val s = sb.toString()
        android.util.Log.d("AAA", "mxm final order str: $s")
        return s
    }

    /**
     * Without a Calendar, stopDate must hold three dot-separated parts, which are reordered so
     * dd.mm.yyyy becomes yyyymmdd; an empty stopDate makes split[2] throw.
     */
    fun toYmdFormat(): String {
        if (stopDateAsDate == null) {
            val split = stopDate.split(".")
            return String.format("%s%s%s", split[2], split[1], split[0])
        } else {
            val date = stopDateAsDate!!
            // The Calendar path adds one to the zero-based month, and the other path does not need
            // to because stopDate already holds 1-based months.
            return String.format("%d%02d%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
        }
    }

    /**
     * An empty stopDate gives null. Otherwise the time is set to midnight, and the milliseconds
     * keep the value from Calendar.getInstance.
     */
    fun stopDateToCalendar(): Calendar? {
        if (stopDate.isEmpty()) return null
        val split = stopDate.split(".")
        val cal = Calendar.getInstance()
        cal.set(split[2].toInt(), split[1].toInt() - 1, split[0].toInt(), 0, 0, 0)
        return cal
    }

    /**
     * Uses the count field. The deviation check also runs for market orders whenever editPrice is
     * set. For example, marketPrice 100 and editPrice 190 deviate by 0.9, which exceeds 0.8, so
     * the order is invalid.
     */
    fun checkIsValid(): Boolean {
        if (instrumentFull == null) return false
        if (account == null) return false
        if (count < 1) return false
        if (!useMarketPrice) {
            if (editPrice <= 0) return false
        }

        if (editPrice > 0
                && marketPrice > 0
                && Math.abs(editPrice - marketPrice) / marketPrice > 0.8) {
            return false
        }
        if (stop) {
            if (stopPrice <= 0 && editStopPrice <= 0) return false
            if (stopDate.isEmpty()) return false
        }
        return true
    }

    /**
     * The parameter shadows the count field. This variant requires a non-zero marketPrice and
     * limits the deviation of a limit order to 0.5, so editPrice 160 against marketPrice 100 (0.6)
     * fails here but passes the other variant.
     */
    fun checkIsValid(count: Int): Boolean {
        if (instrumentFull == null) return false
        if (account == null) return false
        if (count < 1) return false
        if (!useMarketPrice) {
            if (editPrice <= 0) return false
        } else {
            if (marketPrice <= 0) return false
        }
        // This check also guarantees that the division below never runs with a zero marketPrice.
        if (marketPrice == 0.0) return false
        if (!useMarketPrice && Math.abs(editPrice - marketPrice) / marketPrice > 0.5) {
            return false
        }

        if (stop) {
            if (stopPrice <= 0 && editStopPrice <= 0) return false
            if (stopDate.isEmpty()) return false
        }
        return true
    }

    /**
     * Lists only the quantity, price, stop and sum fields, not the account or instrument.
     */
    override fun toString(): String {
        return "Request(" +
        "count=$count, price=$price" +
        ", marketPrice=$marketPrice" +
        ", editPrice=$editPrice" +
        ", stopPrice=$stopPrice" +
        ", stopDate=$stopDate" +
        ", sum=$sum" +
        ", useMarketPrice='$useMarketPrice')"
    }
}
