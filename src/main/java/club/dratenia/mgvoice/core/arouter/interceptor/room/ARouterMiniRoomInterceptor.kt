/*
 * Posts the mini-room event before any route whose extra has bit 2 set, unless its URI asks to
 * skip this with no_mini_room=1. Every route then continues, whether or not the event was posted.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.room

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

import eventbus.EventBus

@Interceptor(priority = 2)
class ARouterMiniRoomInterceptor : IInterceptor {
    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard counts as extra 0. For example, extra 6 gives 6 and 2 = 2, so the flag
        // is set; extra 5 gives 0, so it is not.
        val hasMiniRoomFlag = (postcard?.extra ?: 0) and 2 == 2
        if (hasMiniRoomFlag) {
            val noMiniRoom =
                postcard?.uri?.getQueryParameter("no_mini_room") == "1"
            if (!noMiniRoom) {
                EventBus.instance.post("tag_room_mini_room")
            }
        }
        callback?.onContinue(postcard)
    }

}
