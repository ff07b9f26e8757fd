/*
 * Room entity storing one member's buy and sell limits per row of the limits table, keyed by pk;
 * toString prints every column.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "limits")
data class Limit(
    @PrimaryKey val pk : String,
    val memberId : String,
    val memberName : String,
    val limitBuy : Long,
    val limitSell : Long
) {
    override fun toString(): String {
        return "Limit(pk='$pk', memberId='$memberId', memberName='$memberName', limitBuy=$limitBuy, limitSell=$limitSell)"
    }
}
