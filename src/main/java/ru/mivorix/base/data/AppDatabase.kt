/*
 * Declares an empty abstract class with no members or methods.
 */
package ru.mivorix.base.data

abstract class AppDatabase
