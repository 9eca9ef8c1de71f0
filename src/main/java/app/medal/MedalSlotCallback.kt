/*
 * Acts as a single Function1 whose behaviour is fixed at construction by type. target is cast to
 * the slot adapter only in the clearing case, and the other case returns the gift availability
 * result.
 */
package app.medal

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.m_userhome.badge.MyMedalSlotAdapter
import app.gift2.resolveChannel

// type 0 clears the adapter slot holding the given medal; any other type looks up a gift resource
class MedalSlotCallback(
    private val target: Any?,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        when (type) {
            0 -> {
                val adapter = target as MyMedalSlotAdapter
                val medalSlot = item as MedalSlot
                // The loop keeps scanning after a match, so when several slots share a
                // medalLevelID, the last one is cleared.
                var removeIndex = -1
                for (index in adapter.getData().indices) {
                    val itemTmp = adapter.getData()[index]
                    if ((itemTmp as? MedalSlot)?.medalLevelID == medalSlot.medalLevelID) {
                        removeIndex = index
                    }
                }
                if (removeIndex != -1) {
                    // The slot is replaced with an empty MedalSlot instead of removed, so the list
                    // length and other positions stay unchanged and only that row is redrawn.
                    adapter.getData().set(removeIndex, MedalSlot())
                    adapter.notifyItemChanged(removeIndex)
                }
                return Unit
            }
            else -> {
                val gift = item as GiftResBean
                return resolveChannel("ovo").isGiftAvailableById(gift.id)
            }
        }
    }
}
