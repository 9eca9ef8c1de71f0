/*
 * Routes error codes from gift requests to a response and ties Rx subscriptions to a lifecycle.
 * handleError ignores some codes, logs and resets the "ovo" channel's loaded flag for others, and
 * shows an error or recharge dialog on the activity that confirmDialog holds. onDestroy disposes
 * every subscription that callers added to disposables.
 */
package gift

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import app.gift2.resolveChannel
import app.chat.view.logDebug
import java.lang.ref.SoftReference

/**
 * The Context is held softly, so it can be collected; each dialog branch acts only when get()
 * returns a FragmentActivity, and otherwise does nothing.
 */
class GiftDialogLifecycle(val confirmDialog: SoftReference<Context>) :
    androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Callers add live request subscriptions here so onDestroy can cancel them all at once.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    fun handleError(code: Int, errMsg: String, e: Throwable?) {
        when (code) {
            -26, -14 -> {
                return
            }

            -21, -8 -> {
                logDebug(errMsg)
                resolveChannel("ovo").setLoaded(false)
                return
            }

            -18 -> {
                // For -18, nothing happens unless the throwable is a CustomHttpException.
                if (e is CustomHttpException) {
                    (confirmDialog.get() as? androidx.fragment.app.FragmentActivity)?.let {
                        e.logError(it, null)
                    }
                }
                return
            }

            -6 -> {
                (confirmDialog.get() as? androidx.fragment.app.FragmentActivity)?.let {
                    // For -6, a RechargeConfirmDialog opens with "from" set to "1v1PayGuide".
                    RechargeConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", "1v1PayGuide")
                        }
                    }.show(it)
                }
                return
            }

            else -> {
                logDebug(errMsg)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After dispose, the CompositeDisposable disposes any later additions at once.
        disposables.dispose()
    }

}
