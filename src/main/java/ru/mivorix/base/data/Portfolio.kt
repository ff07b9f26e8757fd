/*
 * Room entity for the portfolio table: one row per unique pk, holding a member's identifiers and
 * five Double amounts, all read-only, so a change means building a new instance.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "portfolio")
data class Portfolio(
    @PrimaryKey val pk: String,
    val memberId: String,
    val memberName: String,
    val assets: Double,
    val liability: Double,
    val valuation: Double,
    val margin: Double,
    val equityEstimation: Double
) {
    /**
     * Keeps the generated data-class layout but wraps the String values in single quotes.
     */
    override fun toString(): String {
        return "Portfolio(pk='$pk', memberId='$memberId', memberName='$memberName', assets=$assets, " +
                "liability=$liability, valuation=$valuation, margin=$margin, equityEstimation=$equityEstimation)"
    }
}
