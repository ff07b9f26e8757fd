package ru.mivorix.base.data

/**
 * Equality includes id, so identical date and time with different ids are unequal.
 */
data class SystemTime(val id: Int,
                      val date: String,
                      val time: String)
