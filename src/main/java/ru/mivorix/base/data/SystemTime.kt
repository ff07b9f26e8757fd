/*
 * Room entity holding a date and a time string in the system_time table, keyed by an integer id.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "system_time")
data class SystemTime(@PrimaryKey val id: Int,
                      val date: String,
                      val time: String)
