/*
 * Data Binding adapters that render order, stop-order, deal and request data into TextView and
 * AppCompatEditText widgets. Each adapter is tied to an app: attribute in layouts and runs when
 * the bound value changes. Most skip null input and otherwise read the nested order with !!, so a
 * wrapper whose order is null throws. Buy or sell is decided by a case-insensitive match on "B",
 * with anything else counting as sell, and status colors come from parseOrderStatus. The edit-text
 * adapters leave the field alone while it has focus.
 */
package ru.mivorix.base.data.ui

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ru.mivorix.R
import ru.mivorix.base.OrderStatus
import ru.mivorix.base.getFullName
import ru.mivorix.base.parseOrderStatus
import ru.mivorix.base.data.core.DealsFull
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.core.StopOrderFull
import ru.mivorix.base.data.core.StopOrderFull3

/**
 * Holds nothing; every adapter here is a top-level extension function.
 */
object Converter

/**
 * Taking an old and a new value lets Data Binding pass both. The text changes only when they
 * differ, and a new value of 0.0 keeps the old one shown, so old 12.5 and new 0.0 display "12.5".
 */
@BindingAdapter("app:sum")
fun TextView.setSum(oldSum: Double, newSum: Double) {
    if (oldSum != newSum) {
        val text = if (newSum != 0.0) newSum else oldSum
        setText(text.toString())
    }
}

/**
 * Same rule as setSum, but for Int: old 4 and new 0 display "4", while old 4 and new 7 display
 * "7".
 */
@BindingAdapter("app:count")
fun TextView.setCount(oldCount: Int, newCount: Int) {
    if (oldCount != newCount) {
        val text = if (newCount != 0) newCount else oldCount
        setText(text.toString())
    }
}

/**
 * Fills the order_line template with the side, the total quantity, the price with dots turned into
 * commas, and the remaining quantity; for example, a buy of 10 with buy = 3 and price "101.5"
 * gives 10, "101,5" and 7.
 */
@BindingAdapter("app:orderLine")
fun TextView.setOrderLine(orderFull: OrderFull?) {
    if (orderFull != null) {
        val context = context

        // equals with ignoreCase true means "b" and "B" both count as buy; any other value takes
        // the sell branch.
        val isBuy = orderFull.order!!.buysell.equals("B", true)
        val buySell = context.getString(
            if (isBuy) R.string.order_line_buy else R.string.order_line_sell
        )

        // The last argument is the remaining (unfilled) quantity
        val text = context.getString(
            R.string.order_line,
            buySell,
            orderFull.order!!.quantity,
            orderFull.getOrderPrice().replace(".", ","),
            orderFull.order!!.quantity - if (isBuy) orderFull.order!!.buy else orderFull.order!!.sell
        )
        setText(text)
    }
}

/**
 * Builds the same text as setOrderLine, from OrderFull3.
 */
@BindingAdapter("app:orderLine3")
fun TextView.setOrderLine3(orderFull: OrderFull3?) {
    if (orderFull != null) {
        val context = context

        val isBuy = orderFull.order!!.buysell.equals("B", true)
        val buySell = context.getString(
            if (isBuy) R.string.order_line_buy else R.string.order_line_sell
        )

        // The last argument is the remaining (unfilled) quantity
        val text = context.getString(
            R.string.order_line,
            buySell,
            orderFull.order!!.quantity,
            orderFull.getOrderPrice().replace(".", ","),
            orderFull.order!!.quantity - if (isBuy) orderFull.order!!.buy else orderFull.order!!.sell
        )
        setText(text)
    }
}

/**
 * The status text comes from getFullName; the color is red for C, grey for W and green for every
 * other status.
 */
@BindingAdapter("app:orderStatus")
fun TextView.setOrderStatus(orderFull: OrderFull?) {
    if (orderFull != null) {
        val context = context
        val status = parseOrderStatus(orderFull.order!!.status)

        val text = status.getFullName(context)

        val color = when (status) {
            OrderStatus.C -> {
                // Red
                ContextCompat.getColor(context, R.color.color_red)
            }
            OrderStatus.W -> {
                // Grey
                ContextCompat.getColor(context, R.color.bnv_color_gray)
            }
            else -> {
                // Green
                ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            }
        }

        setText(text)
        setTextColor(color)
    }
}

/**
 * Same mapping as setOrderStatus, for OrderFull3.
 */
@BindingAdapter("app:orderStatus3")
fun TextView.setOrderStatus3(orderFull: OrderFull3?) {
    if (orderFull != null) {
        val context = context
        val status = parseOrderStatus(orderFull.order!!.status)

        val text = status.getFullName(context)

        val color = when (status) {
            OrderStatus.C -> {
                // Red
                ContextCompat.getColor(context, R.color.color_red)
            }
            OrderStatus.W -> {
                // Grey
                ContextCompat.getColor(context, R.color.bnv_color_gray)
            }
            else -> {
                // Green
                ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            }
        }

        setText(text)
        setTextColor(color)
    }
}

/**
 * Unlike the order line, the quantity shown is the raw buy or sell field, not the quantity minus
 * fills; buy rows are green and all others red.
 */
@BindingAdapter("app:stopOrderLine1")
fun TextView.setStopOrderLine1(stopOrderFull: StopOrderFull?) {
    if (stopOrderFull != null) {
        val context = context
        val buySell = if (stopOrderFull.stopOrder!!.buySell.equals("B", true))
            context.getString(R.string.order_line_buy) else context.getString(R.string.order_line_sell)

        val text = context.getString(
            R.string.stop_order_line1,
            buySell,
            if (stopOrderFull.stopOrder!!.buySell.equals("B", true))
                stopOrderFull.stopOrder!!.buy else stopOrderFull.stopOrder!!.sell)
        setText(text)

        setTextColor(
            if (stopOrderFull.stopOrder!!.buySell.equals("B", true)) ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            else ContextCompat.getColor(context, R.color.color_red)
        )
    }
}

/**
 * This overload is picked by parameter type, and its distinct attribute name keeps it apart in
 * layouts.
 */
@BindingAdapter("app:stopOrder3Line1")
fun TextView.setStopOrderLine1(stopOrderFull: StopOrderFull3?) {
    if (stopOrderFull != null) {
        val context = context
        val buySell = if (stopOrderFull.stopOrder!!.buySell.equals("B", true))
            context.getString(R.string.order_line_buy) else context.getString(R.string.order_line_sell)

        val text = context.getString(
            R.string.stop_order_line1,
            buySell,
            if (stopOrderFull.stopOrder!!.buySell.equals("B", true))
                stopOrderFull.stopOrder!!.buy else stopOrderFull.stopOrder!!.sell)
        setText(text)

        setTextColor(
            if (stopOrderFull.stopOrder!!.buySell.equals("B", true)) ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            else ContextCompat.getColor(context, R.color.color_red)
        )
    }
}

/**
 * Inserts the stop price string from getOrderStopPrice unchanged, with no dot-to-comma swap.
 */
@BindingAdapter("app:stopOrderLine2")
fun TextView.setStopOrderLine2(stopOrderFull: StopOrderFull?) {
    if (stopOrderFull != null) {
        val context = context
        val text = context.getString(R.string.stop_order_line2, stopOrderFull.getOrderStopPrice())
        setText(text)
    }
}

/**
 * Same as above, for StopOrderFull3.
 */
@BindingAdapter("app:stopOrder3Line2")
fun TextView.setStopOrderLine2(stopOrderFull: StopOrderFull3?) {
    if (stopOrderFull != null) {
        val context = context
        val text = context.getString(R.string.stop_order_line2, stopOrderFull.getOrderStopPrice())
        setText(text)
    }
}

/**
 * Applies the same red, grey and green status coloring as the order adapters, read from the stop
 * order.
 */
@BindingAdapter("app:stopOrderStatus")
fun TextView.setStopOrderStatus(stopOrderFull: StopOrderFull?) {
    if (stopOrderFull != null) {
        val context = context
        val status = parseOrderStatus(stopOrderFull.stopOrder!!.status)

        val text = status.getFullName(context)

        val color = when (status) {
            OrderStatus.C -> {
                // Red
                ContextCompat.getColor(context, R.color.color_red)
            }
            OrderStatus.W -> {
                // Grey
                ContextCompat.getColor(context, R.color.bnv_color_gray)
            }
            else -> {
                // Green
                ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            }
        }

        setText(text)
        setTextColor(color)
    }
}

/**
 * StopOrderFull3 version of the stop-order status.
 */
@BindingAdapter("app:stopOrder3Status")
fun TextView.setStopOrderStatus(stopOrderFull: StopOrderFull3?) {
    if (stopOrderFull != null) {
        val context = context
        val status = parseOrderStatus(stopOrderFull.stopOrder!!.status)

        val text = status.getFullName(context)

        val color = when (status) {
            OrderStatus.C -> {
                // Red
                ContextCompat.getColor(context, R.color.color_red)
            }
            OrderStatus.W -> {
                // Grey
                ContextCompat.getColor(context, R.color.bnv_color_gray)
            }
            else -> {
                // Green
                ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            }
        }

        setText(text)
        setTextColor(color)
    }
}

/**
 * With useMarketPrice set, the field shows request.price; otherwise it shows request.editPrice.
 * Every call logs the request under the tag AAA, even when the request is null.
 */
@BindingAdapter("app:editPrice")
fun AppCompatEditText.setEditPrice(request: Request?) {
    Log.d("AAA", "here in app:editPrice" + request)
    if (request != null) {
        val context = context

        // Don't overwrite what the user is typing
        if (!hasFocus()) {
            if (request.useMarketPrice) {
                val text = request.price.toString()
                setText(text)
            } else {
                val text = request.editPrice.toString()
                setText(text)
            }
        }
    }
}

/**
 * Reads buySell straight from the deal, with no nested object, so only a null deal is skipped; buy
 * is green and anything else red.
 */
@BindingAdapter("app:dealsType")
fun TextView.setDealsType(dealsFull: DealsFull?) {
    if (dealsFull != null) {
        val context = context
        val buySell = if (dealsFull.buySell.equals("B", true))
            context.getString(R.string.deals_line_buy) else context.getString(R.string.deals_line_sell)

        setText(buySell)
        setTextColor(
            if (dealsFull.buySell.equals("B", true)) ContextCompat.getColor(context, R.color.colorPrimaryGreen)
            else ContextCompat.getColor(context, R.color.color_red)
        )
    }
}

/**
 * Shares the app:count attribute with the TextView adapter, and the view class decides which one
 * runs. The request is non-null here, and a count of 0 or below clears the field instead of
 * showing "0".
 */
@BindingAdapter("app:count")
fun AppCompatEditText.setCount(request: Request) {
    val context = context

    // Don't overwrite what the user is typing
    if (!hasFocus()) {
        if (request.count > 0) {
            val text = request.count.toString()
            setText(text)
        } else {
            setText("")
        }
    }
}
