/*
 * Consumes float-screen messages whose data has an item. The item and this interceptor go into a
 * FloatScreenRunnable, posted to the main thread through EventBus, and the chain stops there.
 * Messages without an item, and other types, continue down the chain.
 */
package club.dratenia.mgvoice.m_message.biz

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMFloatScreenMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.im.interceptor.FloatScreenRunnable
import app.im.interceptor.MessageChain
import app.im.interceptor.MessageInterceptor
import app.image.EventBus

class IMFloatScreenInterceptor : MessageInterceptor {

    @Autowired
    @JvmField
    var floatScreen: IRoomProvider? = null

    init {
        ARouter.getInstance().inject(this)
    }

    override fun intercept(chain: MessageChain): IMBaseMessage {
        val message = chain.message
        if(message is IMFloatScreenMessage){
            message.data.item?.run {
                EventBus.runOnMainThread(FloatScreenRunnable(this@IMFloatScreenInterceptor, this))
                return message
            }
        }
        return chain.proceed(message)
    }
}
