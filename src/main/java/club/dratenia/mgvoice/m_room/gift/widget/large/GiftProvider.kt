/*
 * Registered with ARouter under /room/load_gift, this provider passes each gift message it is
 * given straight to GiftWareHouse's queue. Its init step does nothing.
 */
package club.dratenia.mgvoice.m_room.gift.widget.large

import android.content.Context
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.IMGiftProvider
import com.alibaba.android.arouter.facade.annotation.Route
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse

@Route(path = "/room/load_gift")
class GiftProvider : IMGiftProvider {

    override fun showGiftMessage(message: GiftMessage) {
        GiftWareHouse.enqueue(message)
    }

    override fun init(context: Context?) {
        // do nothing
    }
}
