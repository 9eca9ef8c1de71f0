/*
 * Runnable that copies a float screen bean's fields into the interceptor's float screen view. The
 * view is looked up when run executes, not when the runnable is built.
 */
package app.im.interceptor

import club.dratenia.mgvoice.m_message.biz.IMFloatScreenInterceptor
import club.dratenia.mgvoice.m_message.message.FloatSreenBean

class FloatScreenRunnable(val interceptor: IMFloatScreenInterceptor, val floatScreenBean: FloatSreenBean) : Runnable {

    override fun run() {
        // Nothing happens if floatScreen is null.
        interceptor.floatScreen?.updateRoomInfo(
                floatScreenBean.reason, floatScreenBean.icon, floatScreenBean.content,
                floatScreenBean.deeplink, floatScreenBean.values, floatScreenBean.colors)
    }
}
