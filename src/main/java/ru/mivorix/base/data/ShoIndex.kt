/*
 * Read-only Room entity for the sho_index table, one row per pk; prev is an Int, unlike the Double
 * current and close.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sho_index")
data class ShoIndex(
    @PrimaryKey val pk:String,
    val board:String,
    val code:String,
    val name:String,
    val shortName:String,
    val current:Double,
    val close:Double,
    val prev:Int
)
