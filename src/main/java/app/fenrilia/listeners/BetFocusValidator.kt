/*
 * Clamps the bet typed into the PK creation dialog to the range minBet..maxBet when the field
 * loses focus. It writes the bound back into the field and logs a tip formatted with that bound.
 */
package app.fenrilia.listeners

import android.view.View
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate
import logging.Logger

class BetFocusValidator(
    private val dialog: DialogRoomPKCreate,
    private val minBet: Long,
    private val maxBet: Long
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        val b = dialog.binding
        val editable = b?.etBet?.text
        val length = editable.toString().length
        // Empty text or a value below minBet resets the field to minBet. Text that isn't a number
        // parses to null and counts as Long.MAX_VALUE, so it never takes this branch.
        if (length == 0 || (editable.toString().toLongOrNull() ?: Long.MAX_VALUE) < minBet) {
            b?.etBet?.setText(minBet.toString())
            val msg = ResourceHelper.getString(R.string.pk_create_min_bet_tip)
            Logger.log(String.format(msg, minBet))
        } else if ((editable.toString().toLongOrNull() ?: Long.MAX_VALUE) > maxBet) {
            b?.etBet?.setText(maxBet.toString())
            val msg = ResourceHelper.getString(R.string.pk_create_max_bet_tip)
            Logger.log(String.format(msg, maxBet))
        }
    }
}
