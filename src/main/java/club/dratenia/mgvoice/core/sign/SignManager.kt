package club.dratenia.mgvoice.core.sign

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.dialog.HomePageDialogManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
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

    var isSignInProgress = false

    var lastUpdateTime = 0L

    var isInitialized = false

    var aggrConfig: AggrConfig? = null

    /**
     * Copy-on-write, so a view can remove itself while markSignedToday iterates without a
     * ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<SignStateListener>()

    init {
        Handler(Looper.getMainLooper())
        // observeForever is never removed; this object lives for the whole process.
        UserCenterManager.INSTANCE.liveData?.observeForever(Observer(UserChangeHandler()))
    }

    /**
     * A null isTodayCanSign takes the else branch. ts and nextSignTs are seconds, null read as 0.
     * For example, nextSignTs 1000 and ts 400 wait 600 000 ms and then refresh. A gap of zero or
     * less does nothing.
     */
    suspend fun checkAndShowSignPopup(data: SignConfig) {
        if (data.isTodayCanSign == true) {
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

    fun startSignCoroutine() {
        scope.launch(block = UpdateAggrConfigCoroutine(2, null))
    }

    interface SignStateListener {
        fun updateConfig(config: AggrConfig)
        fun resetAnimation()
    }

}
