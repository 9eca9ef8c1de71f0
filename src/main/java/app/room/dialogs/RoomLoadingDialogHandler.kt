/*
 * Drives the room's reconnect UI while the connection is down. doInOffline starts two coroutines
 * on the activity's lifecycle scope: after 3 s a connecting dialog with a close button appears,
 * and after 30 s the network-unavailable dialog replaces it. doInOnline cancels both coroutines
 * and closes the dialogs. The error dialogs are built lazily by the factories, and their button
 * callbacks call back into this handler, either to restart the countdowns or to rejoin the voice
 * channel as speaker or audience.
 */
package app.room.dialogs

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.chat.helper.BackTipsDialog
import app.chat.helper.PairCallback
import app.chat.view.cancelActiveJob
import app.provider.ProviderHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.dialog.RoomLoadingDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomLoadingDialogHandler(@JvmField val activity: RoomActivity,val resources: Resources){
    private var loadingDialog: RoomLoadingDialog?=null
    /**
     * Computed on first read by the provider objects given this handler, then cached for the
     * handler's lifetime.
     */
    val roomId:String by lazy (RoomIdProvider(this))
    val hostId:String by lazy (RoomOwnerProvider(this))
    /**
     * Each dialog is built once, on first access, so later shows and dismisses act on that same
     * instance.
     */
    private val networkDialog:BackTipsDialog by lazy (NetworkErrorDialogFactory(this))
    private val connectDialog:BackTipsDialog by lazy (ConnectErrorDialogFactory(this))

    private var offlineHandled=false
    private var timerJob: Job?=null
    private var offlineJob:Job?=null

    fun doInOffline(){
        // Cancelling unfinished jobs first means a repeated offline call restarts both countdowns
        // rather than leaving the earlier ones to fire as well.
        if (timerJob?.isCompleted==false) timerJob?.cancelActiveJob()
        if (offlineJob?.isCompleted == false) offlineJob?.cancelActiveJob()

        // Example: going offline at t=0 with no online call shows the connecting dialog at 3 s; at
        // 30 s the network dialog appears and the connecting one closes.
        timerJob=activity.lifecycleScope.launch(Dispatchers.Main+exceptionHandler){
            delay(30000)
            if (networkDialog.isShowing) networkDialog.dismiss()
            networkDialog.show()
            loadingDialog?.dismiss()
        }
        if (offlineJob?.isCompleted == false) offlineJob?.cancelActiveJob()
        offlineJob=activity.lifecycleScope.launch {
            delay(3000)
            val msg=resources.getString(R.string.connecting)
            // The old dialog is closed before the field is overwritten, because afterwards nothing
            // refers to it.
            loadingDialog?.dismiss()
            val dialog = RoomLoadingDialog()
            dialog.arguments = Bundle()
            loadingDialog = dialog
            if (dialog.isVisible) loadingDialog?.dismiss()
            loadingDialog?.apply {
                descText=msg
                closeListener= DialogClickListener(this@RoomLoadingDialogHandler,DialogClickListener.TYPE_CLOSE_LOADING_DIALOG)
            }?.show(activity)
        }
    }

    /** Back online: the pending countdowns stop and the connecting and network dialogs close. */
    fun doInOnline(){
        timerJob?.cancelActiveJob()
        offlineJob?.cancelActiveJob()
        loadingDialog?.dismiss()
        // Reading networkDialog builds it here if no timer has shown it yet.
        if (networkDialog.isShowing) networkDialog.dismiss()
    }

    // Exceptions thrown by the timer coroutine are ignored.
    class CoroutineErrorHandler:AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private val exceptionHandler= CoroutineErrorHandler()

    class TimeoutCallback(private val handler:RoomLoadingDialogHandler):PairCallback{
        // Retry restarts both countdowns unless offlineHandled is set; exit only shows a toast.
        override fun onPrimary() { if (!handler.offlineHandled) handler.doInOffline() }
        override fun onSecondary() {
            handler.activity.showToast("socketTimeout")
        }
    }

    class RetryCallback(private val handler:RoomLoadingDialogHandler,private val dialog:BackTipsDialog):PairCallback{
        override fun onPrimary() {
            // isMuted is the room's on-mic check: users on a mic rejoin the channel as speakers.
            if (handler.activity.isMuted(UserCenterManager.getId())) RoomLoadingDialogHandler.reportRoomState(handler, true) else RoomLoadingDialogHandler.reportRoomState(handler, false)
            dialog.dismiss()
        }
        override fun onSecondary() {
            handler.activity.showToast("youmeFailed")
        }
    }

    companion object{
        /**
         * Passes the current user's id and the activity's nickname to the provider, with an
         * EmptyCallback.
         */
        private fun reportRoomState(handler: RoomLoadingDialogHandler, muted: Boolean) {
            val userId: String = UserCenterManager.getId()
            val name = handler.activity.nickname
            // A user on a mic rejoins the voice channel as a speaker, any other as audience.
            if (muted) ProviderHolder.getProvider().joinAsSpeaker(userId, name, EmptyCallback()) else ProviderHolder.getProvider().joinAsAudience(userId, name, EmptyCallback())
        }
    }
}
