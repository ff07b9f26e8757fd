/*
 * Room entity for one members_positions row, holding a member's current position and buy and sell
 * order amounts for a currency and security, plus read-only display values computed on each access
 * from currCode and currentPos.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.mivorix.App
import ru.mivorix.R

@Entity(tableName = "members_positions")
data class MembersPositions(
        @PrimaryKey val key : String,
        val memberId : String,
        val currCode : String,
        val secCode : String,
        val currentPos : Double,
        val orderBuy : Double,
        val orderSell : Double
) {
    override fun toString(): String {
        return "MembersPositions(key='$key', memberId='$memberId', currCode='$currCode', secCode='$secCode', currentPos=$currentPos, " +
                "orderBuy=$orderBuy, orderSell=$orderSell)"
    }

    val currencyName : String
        get() {
            return currCode
        }

    val currencyNormalName : String
        get() {
            // Matches SUR case-insensitively, so sur also shows the currency_rub string resource;
            // any other code is returned unchanged.
            return if (currCode.equals("SUR", true)) {
                App.instance.getString(R.string.currency_rub)
            } else {
                currCode
            }
        }

    val priceAsString: String
        get() {
            // Uses the default locale; e.g. 1234567.891 gives 1,234,567.89 in an English locale.
            return "%,.2f".format(currentPos)
        }
}
