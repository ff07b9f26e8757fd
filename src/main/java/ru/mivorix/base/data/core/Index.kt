/*
 * Room entity for the indexes table, keyed by the key column, recording a board, a code and an
 * integer decimals value.
 */
package ru.mivorix.base.data.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "indexes")
class Index(

    @PrimaryKey
    @ColumnInfo(name = "key")
    var key: String,

    @ColumnInfo(name = "board")
    var board: String,
    @ColumnInfo(name = "code")
    var code: String,

    @ColumnInfo(name = "decimals")
    var decimals: Int
) {

    override fun toString(): String {
        return "Index(key='$key', board='$board', code='$code', decimals=$decimals)"
    }
}
