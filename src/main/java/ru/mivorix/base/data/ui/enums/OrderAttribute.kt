/*
 * Plain order attribute constants with no behaviour; toString gives the default constant name.
 */
package ru.mivorix.base.data.ui.enums

enum class OrderAttribute {
    NONE, WITHDRAW_REMAINDER, IMM_CANCEL
}
