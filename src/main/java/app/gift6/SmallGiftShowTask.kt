/*
 * Runnable that reads host only when run, casts its view to SmallGiftItemLayoutV2 and calls
 * showMessage with the gift and false.
 */
package app.gift6

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftItemLayoutV2
import kotlin.jvm.internal.Ref

class SmallGiftShowTask(
    val host: Ref.ObjectRef<out View?>,
    val gift: GiftMessage
) : Runnable {
    override fun run() {
        (host.element as SmallGiftItemLayoutV2).showMessage(gift, false)
    }
}
