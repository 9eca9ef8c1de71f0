/*
 * Mutable holder for a single game status flag, false unless set otherwise.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

@Keep
class SquareGameStatus {
    var status: Boolean = false

    constructor()

    constructor(status: Boolean) {
        this.status = status
    }
}
