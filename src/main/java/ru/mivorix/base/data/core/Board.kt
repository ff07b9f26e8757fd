/*
 * Room entity for the boards table, keyed by the board code, holding a display name and a
 * supported flag; toString prints all three.
 */
package ru.mivorix.base.data.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "boards")
class Board(

    @PrimaryKey
    var code: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "supported")
    var supported: Boolean

) {

    override fun toString(): String {
        return "Board(code='$code', name='$name', supported=$supported)"
    }
}
