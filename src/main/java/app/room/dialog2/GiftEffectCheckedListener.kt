package app.room.dialog2

import android.widget.CompoundButton
import app.common.resource.ResourceHelper
import app.gift4.GiftConfig2
import club.dratenia.mgvoice.R
import storage.KeyValueStore
import logging.Logger
import java.util.Locale

class GiftEffectCheckedListener : CompoundButton.OnCheckedChangeListener {

    /**
     * isChecked is ignored. The stored setting is inverted on every call.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The tip reflects the state before the toggle: tips2 when turning off, tips1 with the
        // price threshold when turning on.
        val tips = if (GiftConfig2.lowPriceEffectEnabled) {
            ResourceHelper.getString2(R.string.room_more_gift_effect_tips2)
        } else {
            String.format(
                Locale.ENGLISH,
                ResourceHelper.getString2(R.string.room_more_gift_effect_tips1),
                GiftConfig2.priceThreshold
            )
        }
        Logger.error(tips)
        GiftConfig2.lowPriceEffectEnabled = !GiftConfig2.lowPriceEffectEnabled
        KeyValueStore.getInstance("__user__").putBoolean("key_room_gift_effect", GiftConfig2.lowPriceEffectEnabled)
    }
}
