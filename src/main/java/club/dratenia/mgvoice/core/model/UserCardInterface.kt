/*
 * Describes a user card with an image and a Type; its text fields default to empty, and leftMillis
 * works out the remaining time from untilTo.
 */
package club.dratenia.mgvoice.core.model

import app.util3.ServerClock

interface UserCardInterface {
    val imageUrl: String

    val type: Type

    val title: String
        get() = ""

    val desc: String
        get() = ""

    val countryUrl: String
        get() = ""

    /**
     * Example: untilTo 100 with elapsedMillis 90000 gives leftMillis 10000.
     */
    val untilTo: Long
        get() = 0

    // Milliseconds until untilTo (given in seconds), never negative
    val leftMillis: Long
        get() = (untilTo * 1000 - ServerClock.HOLDER.getInstance().elapsedMillis).takeIf { it > 0 }
                ?: 0

    sealed class Type(val ordinal: Int) {
        object empty : Type(0)
        object badge : Type(1)
        object gift : Type(2)
    }
}
