/*
 * Holds the row models for the event list: a sealed hierarchy whose type is one of four constants,
 * which EventFragment compares with the adapter's view type when spacing rows.
 */
package club.dratenia.mgvoice.m_discover.event

import club.dratenia.mgvoice.core.model.FullPartyBean

sealed class EventItem(val type: Int) {

    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_PARTY = 1
        const val ITEM_SHRINK = 2
        const val ITEM_EMPTY = 3
    }

    /**
     * isShrink is mutable so a card's collapsed state can change in place, while allowShrink is
     * fixed at creation; EventFragment sets isSquare true only for square rows.
     */
    data class EventData(
        val partyBean: FullPartyBean,
        val isSquare: Boolean, var isShrink: Boolean,
        val allowShrink: Boolean
    ) : EventItem(ITEM_PARTY)

    data class EventTitle(val title: String) : EventItem(ITEM_TITLE)

    data class EventEmpty(val emptyDesc: String, val emptyIcon: Int) : EventItem(ITEM_EMPTY)

    // The item type only goes to the base class; equality and text depend on isShrink alone.
    class EventShrink(key: Int) : EventItem(key) {
        /**
         * EventFragment sets this to true right after creating the toggle.
         */
        var isShrink = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventShrink) return false
            return isShrink == other.isShrink
        }

        override fun hashCode(): Int = isShrink.hashCode()

        override fun toString(): String = "EventShrink(isShrink=$isShrink)"
    }


}
