package club.dratenia.mgvoice.core.sign

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.dialog.HomePageDialogManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.AggrConfig
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.SignConfig
import club.dratenia.mgvoice.core.model.SignPopupType
import kotlinx.coroutines.launch
import app.common.resource.DialogController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import app.sign.UserChangeHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sign recommend box (sign prompt)
 */
object SignManager {
    /**
     * MainScope, so coroutines started here run on the main thread.
     */
    val scope = MainScope()

    var isPopupShowing = false

    @JvmField
    var isSignInProgress = false

    var lastUpdateTime = 0L

    var isInitialized = false

    @JvmField
    var aggrConfig: AggrConfig? = null

    /**
     * Copy-on-write, so a view can remove itself while markSignedToday iterates without a
     * ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<SignStateListener>()

    init {
        Handler(Looper.getMainLooper())
        // observeForever is never removed; this object lives for the whole process.
        UserCenterManager.getLiveData()?.observeForever(Observer<User> { UserChangeHandler().invoke(it) })
    }

    /**
     * A null isTodayCanSign takes the else branch. ts and nextSignTs are seconds, null read as 0.
     * For example, nextSignTs 1000 and ts 400 wait 600 000 ms and then refresh. A gap of zero or
     * less does nothing.
     */
    suspend fun checkAndShowSignPopup(data: SignConfig) {
        if (data.isTodayCanSign()) {
            //Show sign-in popup window
            if (AppContentHolder.experimentSignPopupType == SignPopupType.AutoShow.type) {
                DialogController.enqueue(HomePageDialogManager.createSignDialog(data))
            }
        } else {
            // Is it out of the next sign time, prompt sign
            val nextTimeMillis = (data.nextSignTs ?: 0L) - (data.ts ?: 0L)
            if (nextTimeMillis > 0) {
                delay(nextTimeMillis * 1000)
                startSignCoroutine()
            }
        }
    }

    fun addListener(listener: SignStateListener) {
        // The new listener gets the cached config before it joins the list.
        aggrConfig?.let {
            listener.updateConfig(it)
        }
        listeners.add(listener)
    }

    /**
     * Flags the cached config as signed and resets every listener's animation.
     */
    fun markSignedToday() {
        aggrConfig?.let {
            it.isTodaySign = true
        }
        listeners.forEach { listener ->
            listener.resetAnimation()
        }
    }

    /**
     * Called when the app starts (splash). Touching this object registers the user observer; a
     * signed-in user whose sign fetch is not yet running starts it here, once, as the observer does.
     * The launch intent is taken for the caller's form; nothing in it changes the decision.
     */
    fun startSignWorkIfNeeded(intent: Intent?) {
        if (UserCenterManager.isLogin() && !isSignInProgress) {
            isSignInProgress = true
            startSignCoroutine()
        }
    }

    @JvmStatic
    fun startSignCoroutine() {
        scope.launch { UpdateAggrConfigCoroutine.run(this) }
    }

    interface SignStateListener {
        fun updateConfig(config: AggrConfig)
        fun resetAnimation()
    }

}
