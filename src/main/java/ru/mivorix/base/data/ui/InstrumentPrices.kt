/*
 * Holds three prices that all default to 0.0; only offerPrice is settable outside the class.
 */
package ru.mivorix.base.data.ui

class InstrumentPrices {
    var price: Double = 0.0
        private set

    var demandPrice: Double = 0.0
        private set

    var offerPrice: Double = 0.0
}
