/*
 * Room entity for the instruments table, with one row per instrument keyed by the key string.
 * Every column is a var, so a loaded row can be edited in place before it is written back.
 */
package ru.mivorix.base.data.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "instruments")
class Instrument(
    @PrimaryKey var key:String,
    var boardCode: String,
    var boardName: String,
    var code: String,
    var name: String,
    var decimals: Int,
    var lotSize: Int,
    var minStep:Double,
    var trimmedCode: String,
    var supported:Int,
    var selected:Int,
) {


    /**
     * Lists every column in declaration order, with decimals under the shorter label dec.
     */
    override fun toString():String {
        return "Security(" +
                "key='$key', " +
                "boardCode='$boardCode', " +
                "boardName='$boardName', " +
                "code='$code', " +
                "name='$name', " +
                "dec=$decimals, " +
                "lotSize=$lotSize, " +
                "minStep=$minStep, " +
                "trimmedCode='$trimmedCode', " +
                "supported=$supported, selected=$selected)"
    }
}
