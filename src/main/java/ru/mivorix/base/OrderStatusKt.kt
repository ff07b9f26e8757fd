/*
 * Turns order status codes into enum values and maps each status to localized display and
 * restriction texts. JvmName keeps the Java class name OrderStatusKt, so Java calls look like
 * OrderStatusKt.getFullName(status, context) rather than using the default OrderStatusKtKt.
 */
@file:JvmName("OrderStatusKt")

package ru.mivorix.base

import android.content.Context
import ru.mivorix.R

/**
 * The when lists every constant, so adding a status forces a new branch here. UNKNOWN shows a
 * literal dash without any resource lookup.
 */
fun OrderStatus.getFullName(context : Context) =
        when(this){
            OrderStatus.O -> context.getString(R.string.order_status_o)
            OrderStatus.M -> context.getString(R.string.order_status_m)
            OrderStatus.W -> context.getString(R.string.order_status_w)
            OrderStatus.F -> context.getString(R.string.order_status_f)
            OrderStatus.R -> context.getString(R.string.order_status_r)
            OrderStatus.C -> context.getString(R.string.order_status_c)
            OrderStatus.T -> context.getString(R.string.order_status_t)
            OrderStatus.E -> context.getString(R.string.order_status_e)
            OrderStatus.D -> context.getString(R.string.order_status_d)
            OrderStatus.Q -> context.getString(R.string.order_status_q)
            OrderStatus.UNKNOWN -> "-"
        }

/**
 * Only W, F, R, C and D have a restriction text. Every other status, UNKNOWN included, yields an
 * empty string.
 */
fun OrderStatus.getForbidText(context: Context) =
        when(this){
            OrderStatus.W -> context.getString(R.string.order_status_w_forbid)
            OrderStatus.F -> context.getString(R.string.order_status_f_forbid)
            OrderStatus.R -> context.getString(R.string.order_status_r_forbid)
            OrderStatus.C -> context.getString(R.string.order_status_c_forbid)
            OrderStatus.D -> context.getString(R.string.order_status_d_forbid)
            else -> ""
        }


/**
 * Matching ignores case through the locale-independent uppercase(), so "w" gives W. Untrimmed or
 * longer input such as " W", "OK" or "" falls to UNKNOWN.
 */
fun parseOrderStatus(v : String) =
        when (v.uppercase()) {
            "M" -> OrderStatus.M
            "O" -> OrderStatus.O
            "T" -> OrderStatus.T
            "W" -> OrderStatus.W
            "Q" -> OrderStatus.Q
            "R" -> OrderStatus.R
            "C" -> OrderStatus.C
            "D" -> OrderStatus.D
            "E" -> OrderStatus.E
            "F" -> OrderStatus.F
            else -> OrderStatus.UNKNOWN
        }
