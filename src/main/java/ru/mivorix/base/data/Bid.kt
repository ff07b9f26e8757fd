/*
 * Defines a Room entity for the bids table: a row with a generated integer id, a text key, a
 * mutable bid count, a price and an offer. Equality and hashing use only key, bid, price and
 * offer, so two rows that differ only in id compare equal and hash alike.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bids")
data class Bid(@PrimaryKey(autoGenerate = true) val id: Int,
               val key: String,
               var bid: Int,
               val price: Double,
               val offer: Int) {

    /**
     * A positive offer marks a buy, and an offer of zero or less reads as not a buy.
     */
    val isBuy: Boolean
        get() = offer > 0

    override fun toString(): String {
        return "Bid(id=$id, key='$key', bid=$bid, price=$price, offer=$offer)"
    }

    // id is not part of a bid's identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bid

        if (key != other.key) return false
        if (bid != other.bid) return false
        if (price != other.price) return false
        return offer == other.offer
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + bid
        result = 31 * result + price.hashCode()
        result = 31 * result + offer
        return result
    }
}
