package ru.mivorix.base.data

data class Limit(
    val pk : String,
    val memberId : String,
    val memberName : String,
    val limitBuy : Long,
    val limitSell : Long
) {
    /**
     * Quotes the string fields, unlike the generated data-class toString.
     */
    override fun toString(): String {
        return "Limit(pk='$pk', memberId='$memberId', memberName='$memberName', limitBuy=$limitBuy, limitSell=$limitSell)"
    }
}
