/*
 * Consumes family recall messages that have a non-null, valid bean. In the foreground the bean
 * goes to the recall provider; in the background it becomes a system notification whose tap opens
 * SchemeFilterActivity. Null or invalid beans, and other message types, go on down the chain.
 */
package club.dratenia.mgvoice.m_message.biz

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import club.dratenia.mgvoice.core.arouter.provider.family.IFamilyRecallProvider
import club.dratenia.mgvoice.core.deeplink.SchemeFilterActivity
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMFamilyRecallMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.common.context.AppContextHolder
import app.common.context.NotificationTarget
import app.im.interceptor.MessageChain
import app.im.interceptor.MessageInterceptor
import app.lifecycle.ForegroundTracker

class IMFamilyRecallMessageInterceptor : MessageInterceptor {

    @Autowired
    @JvmField
    var provider: IFamilyRecallProvider? = null

    init {
        ARouter.getInstance().inject(this)
    }

    override fun intercept(chain: MessageChain): IMBaseMessage {
        val message = chain.message
        if (message is IMFamilyRecallMessage) {
            val bean = message.data
            val inForeground = ForegroundTracker.instance.inForeground
            if (bean != null && bean.valid()) {
                if (inForeground) {
                    // provider is nullable. With no injected service, a foreground recall is still
                    // consumed but has no effect.
                    provider?.handleFamilyRecall(bean)
                } else {
                    val notifier = NotificationTarget(AppContextHolder.getContext())
                    val classTarget =
                        Intent(AppContextHolder.getContext(), SchemeFilterActivity::class.java)
                    // A null or blank deeplink leaves the intent without data, so the tap just
                    // opens SchemeFilterActivity.
                    bean.deeplink?.run {
                        if (!isBlank()) {
                            classTarget.data = Uri.parse(this)
                        }
                    }
                    // Every recall uses request code 0. Intents with equal data share one
                    // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras rather than
                    // making a new one.
                    val pi =
                        PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            0,
                            classTarget,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    notifier.setIntent(pi)
                    notifier.createNotification(
                        276,
                        bean.getTitleText(),
                        bean.recallReason
                    )
                }
                return message
            }
        }
        return chain.proceed(message)
    }
}
