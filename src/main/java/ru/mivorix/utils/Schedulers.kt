/*
 * Declares Schedulers as a singleton object that has no members.
 */
package ru.mivorix.utils

object Schedulers
