package ru.mivorix.base.data.ui

import java.io.Serializable

/**
 * An order-book row handed from BidsFragment to RequestFragment: quantity, price and side.
 * Serializable, as it travels in the fragment's arguments.
 */
class BidInfo : Serializable {
    var count: Int = 0

    var price: Double = 0.0

    var buy: Boolean = false
}
