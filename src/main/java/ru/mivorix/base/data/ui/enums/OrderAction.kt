/*
 * Three order actions with no labels, conversions or toString override.
 */
package ru.mivorix.base.data.ui.enums

enum class OrderAction {
    SET, CHANGE, WITHDRAW
}
