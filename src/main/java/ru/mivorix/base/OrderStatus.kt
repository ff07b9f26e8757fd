/*
 * Single-letter order status codes, with UNKNOWN for any unrecognised code.
 */
package ru.mivorix.base

enum class OrderStatus{
    O,
    M,
    W,
    F,
    R,
    C,
    T,
    E,
    D,
    Q,
    UNKNOWN
}
