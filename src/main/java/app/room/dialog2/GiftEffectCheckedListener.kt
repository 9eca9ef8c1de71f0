/*
 * Flips the low-price gift effect flag when the switch changes and saves the new value in the user
 * store under key_room_gift_effect.
 */
package app.room.dialog2

import android.widget.CompoundButton
import app.common.resource.ResourceHelper
import app.gift4.GiftEffectConfig
import club.dratenia.mgvoice.R
import storage.KeyValueStore
import logging.Logger
import java.util.Locale

class GiftEffectCheckedListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The tip is chosen from the flag before it is flipped, and it is only logged.
        val tips = if (GiftEffectConfig.lowPriceEffectEnabled) {
            ResourceHelper.getString2(R.string.room_more_gift_effect_tips2)
        } else {
            String.format(
                Locale.ENGLISH,
                ResourceHelper.getString2(R.string.room_more_gift_effect_tips1),
                GiftEffectConfig.priceThreshold
            )
        }
        Logger.error(tips)
        // The new value is the negation of the stored flag; isChecked is not read.
        GiftEffectConfig.lowPriceEffectEnabled = !GiftEffectConfig.lowPriceEffectEnabled
        KeyValueStore.getInstance("__user__").putBoolean("key_room_gift_effect", GiftEffectConfig.lowPriceEffectEnabled)
    }
}
