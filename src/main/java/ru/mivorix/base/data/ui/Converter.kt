package ru.mivorix.base.data.ui

/**
 * This object has no members.
 */
object Converter
