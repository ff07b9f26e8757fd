/*
 * Room relation result pairing an embedded Board with every Instrument whose boardCode equals that
 * board's code.
 */
package ru.mivorix.base.data.core

import androidx.room.Embedded
import androidx.room.Relation

data class BoardWithInstruments (

    @Embedded val board: Board,
    @Relation(
        parentColumn = "code",
        entityColumn = "boardCode"
    )
    val instruments: List<Instrument>
)
