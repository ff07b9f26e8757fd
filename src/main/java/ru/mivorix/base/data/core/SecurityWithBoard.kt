/*
 * Pairs an Instrument with its Board as one immutable value.
 */
package ru.mivorix.base.data.core

data class SecurityWithBoard(val instrument: Instrument,
                             val board: Board
)
