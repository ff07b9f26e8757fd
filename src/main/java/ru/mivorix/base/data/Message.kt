/*
 * Room entity for the message table; Room generates id on insert when it is 0. toString leaves out
 * title.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message")
data class Message(
    @PrimaryKey(autoGenerate = true) val id:Int,
    val date: String,
    val time: String,
    val text: String,
    val title : String
) {
    override fun toString(): String {
        return "Message(id=$id, date='$date', time='$time', text='$text')"
    }
}
