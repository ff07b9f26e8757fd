/*
 * Declares an empty singleton object that has no members.
 */
package ru.mivorix.ui.other

object EnumFormatter
