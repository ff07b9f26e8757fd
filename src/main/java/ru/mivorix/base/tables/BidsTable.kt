/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.mivorix.base.tables

class BidsTable
