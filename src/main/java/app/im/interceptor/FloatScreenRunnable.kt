package app.im.interceptor

import club.dratenia.mgvoice.m_message.biz.IMFloatScreenInterceptor
import club.dratenia.mgvoice.m_message.message.FloatSreenBean
import kotlin.jvm.internal.Ref

class FloatScreenRunnable(val interceptor: IMFloatScreenInterceptor, val floatScreenBean: Ref.ObjectRef<FloatSreenBean>) : Runnable {

    override fun run() {
        // element is read when run() executes, not when the runnable is created, so changes made
        // to the ref before then are shown. Nothing happens if floatScreen is null.
        interceptor.floatScreen?.updateRoomInfo(
                floatScreenBean.element.reason, floatScreenBean.element.icon, floatScreenBean.element.content,
                floatScreenBean.element.deeplink, floatScreenBean.element.values, floatScreenBean.element.colors)
    }
}
