/*
 * Room entity stored in the accounts table, keyed by the string id, with name and account columns;
 * toString renders all three fields.
 */
package ru.mivorix.base.data.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "accounts")
class Account (

    @PrimaryKey
    var id: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "account")
    var account: String
) {

    override fun toString(): String {
        return "Account(id='$id', name='$name', account='$account')"
    }
}
