package ru.mivorix.base.data

/**
 * Uses the generated toString, so its string fields print unquoted.
 */
data class ShoIndex(
    val pk:String,
    val board:String,
    val code:String,
    val name:String,
    val shortName:String,
    val current:Double,
    val close:Double,
    val prev:Int
)
