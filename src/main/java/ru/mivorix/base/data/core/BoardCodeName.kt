/*
 * Plain result holder, not an entity, whose nullable fields are filled from query columns named
 * code and name.
 */
package ru.mivorix.base.data.core

import androidx.room.ColumnInfo

class BoardCodeName {

    @ColumnInfo(name = "code")
    var boardCode: String? = null

    @ColumnInfo(name = "name")
    var boardName: String? = null

    override fun toString(): String {
        return "($boardCode, $boardName)"
    }
}
