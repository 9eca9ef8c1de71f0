/*
 * Turns activity invite messages into a party dialog on the foreground activity. intercept
 * consumes invites that have a bean and calls showPartyDialog with force set. That method drops
 * expired beans and hops to the main thread. It then either delays the work by DELAY_DIFF through
 * ActivityPartyNotifier, or replaces the current dialog. pendingTasks and currentDialog are only
 * touched after the main-thread check.
 */
package club.dratenia.mgvoice.m_message.biz

import androidx.fragment.app.FragmentActivity
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import club.dratenia.mgvoice.m_message.message.IMActivityBean
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.im.interceptor.ActivityPartyNotifier
import app.im.interceptor.MessageChain
import app.im.interceptor.MessageInterceptor
import app.im.interceptor.MultiTaskRunnable
import club.dratenia.mgvoice.m_message.message.IMActivityInviteMessage
import app.lifecycle.ForegroundTracker
import app.image.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import app.chat.view.cancelIfActive
import app.chat.view.isMainThread

class IMActivityPartyInterceptor : MessageInterceptor {

    @Autowired
    @JvmField
    var roomProvider: IRoomProvider? = null

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * Holds the delayed notifier tasks. A forced call cancels and clears them all, so if several
     * invites arrive within 100 ms, only the last one stays scheduled.
     */
    private val pendingTasks = mutableListOf<Disposable>()

    private var currentDialog: BaseDialogFragment? = null

    override fun intercept(chain: MessageChain): IMBaseMessage {
        val message = chain.message
        if (message is IMActivityInviteMessage) {
            val activityBean = message.activityBean()
            activityBean?.let {
                showPartyDialog(it, true)
                // Returning without chain.proceed keeps later interceptors from seeing the invite.
                return message
            }
        }
        return chain.proceed(message)
    }

    fun showPartyDialog(
        activityBean: IMActivityBean,
        force: Boolean
    ) {
        if (activityBean.isExpired()) {
            return
        }
        if (!isMainThread()) {
            EventBus.runOnMainThread(MultiTaskRunnable(this, 0, activityBean))
            return
        }
        // Matches the foreground activity by simple class name, so any class named SplashActivity
        // counts.
        val splashMessage = ForegroundTracker.instance.currentActivity?.javaClass?.simpleName == "SplashActivity"
        if (splashMessage || force) {
            if (force) {
                pendingTasks.forEach {
                    it.cancelIfActive()
                }
                pendingTasks.clear()
            }
            AndroidSchedulers.mainThread().scheduleDirect(ActivityPartyNotifier(this, activityBean), DELAY_DIFF, TimeUnit.MILLISECONDS).also {
                pendingTasks.add(it)
            }
            return
        }
        // Only one party dialog is kept. An attached one is dismissed before the new one takes its
        // place in currentDialog. Allowing state loss lets this run after the activity has saved
        // its state.
        if (currentDialog?.isAdded == true) {
            currentDialog?.dismissAllowingStateLoss()
        }
        // Nothing is shown if there is no current activity, if it is not a FragmentActivity, or if
        // roomProvider is null.
        ForegroundTracker.instance.currentActivity?.run {
            (this as? FragmentActivity)?.run {
                currentDialog = roomProvider?.createActivityPartyDialog(activityBean)
                currentDialog?.show(this)
            }
        }
    }

    companion object {

        private const val DELAY_DIFF = 100L
    }

}
