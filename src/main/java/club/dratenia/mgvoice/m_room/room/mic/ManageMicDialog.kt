/*
 * Shows a bottom-anchored, full-width sheet for one mic seat that lets the user take the seat, or
 * lock or unlock it. The seat, the room and the reason value are read lazily on first use, so they
 * are resolved only when initViews or a click handler touches them. Each click starts a coroutine
 * in lifecycleScope. When the server returns a non-null response, the handler posts the new seat
 * list as "tag_mic_info_changed" and dismisses. A null result leaves the dialog open.
 */
package club.dratenia.mgvoice.m_room.room.mic

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.room.api.CrystalViewCallback
import app.room.api.ErrorCallbackAdapter
import app.room.api.lockMicCoroutine
import app.room.api.unlockMic
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import app.room.api.requestRoomSuspend
import eventbus.EventBus
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import app.common.withHttpContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.room.mic.ManageMicBeanProvider
import app.room.mic.ManageMicLoadErrorHandler
import app.room.mic.ManageMicToastOnErrorFromDialog
import app.room.mic.ManageMicToastOnErrorFromOwner
import app.room.mic.UpMicReasonProvider
import room.presenter.LazyArgumentProvider
import recharge.RechargeInfoCache

class ManageMicDialog : BaseDialogFragment() {

    internal val micBean: RoomMicBean by lazy(ManageMicBeanProvider(this) as () -> RoomMicBean)

    val roomBean: FullRoomBean by lazy(LazyArgumentProvider(this, 1) as () -> FullRoomBean)

    /**
     * Null, or any value other than 31 and 32, makes upMic store reason 1 instead of this value.
     */
    private val micType: Int? by lazy(UpMicReasonProvider(this) as () -> Int?)

    override fun initViews(view: View?) {
        val titleLockMic = view?.findViewById<TextView>(R.id.manage_mic_lock)
        val titleUpMic = view?.findViewById<TextView>(R.id.manage_mic_up)
        val cancelBtn = view?.findViewById<TextView>(R.id.manage_mic_cancel)
        val upMicContainer = view?.findViewById<LinearLayout>(R.id.manage_mic_up_container)
        // The label is chosen once, when the views are built; after a successful toggle the dialog
        // dismisses instead of relabelling.
        titleLockMic?.text = getString(
            if (micBean.is_locked) {
                R.string.room_manage_mic_unlock
            } else {
                R.string.room_manage_mic_lock
            }
        )
        cancelBtn?.setOnClickListener {
            dismiss()
        }
        // When the seat is locked, only the lock/unlock row is offered; the take-seat row is
        // hidden, though its click listener is still attached below.
        upMicContainer?.visibility = if (micBean.is_locked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        titleUpMic?.setOnClickListener {
            lifecycleScope.launch {
                upMic(titleUpMic)
            }
        }
        // This reads is_locked at click time: a locked seat goes through micRequestRetry, which
        // unlocks it, and an unlocked seat goes through micRequest, which locks it.
        titleLockMic?.setOnClickListener {
            if (micBean.is_locked) {
                lifecycleScope.launch {
                    micRequestRetry()
                }
            } else {
                lifecycleScope.launch {
                    micRequest()
                }
            }
        }
    }

    /**
     * 上麦
     * @param it TextView
     */
    internal suspend fun upMic(it: TextView) {
        val map = HashMap<String, Int>()
        // Seat number 0 is never sent; the call returns without a request, an event or a dismiss.
        if (micBean.mike_num == 0) {
            return
        }
        map["mike_num"] = micBean.mike_num
        // Only a non-null result runs the block below; otherwise the dialog stays open, and the
        // tapped view is handed to the error handler.
        requestRoomSuspend(
            roomBean.id.toString(),
            map,
            ManageMicLoadErrorHandler(this, it)
        )?.let {
            EventBus.instance.post("room_behavior", "up_mic_success")
            //更新麦位
            EventBus.instance.post(
                "tag_mic_info_changed",
                RoomMicNotifyInfo(roomBean.id, it.micBeans)
            )
            // Example: a micType of 31 stores 31, while a micType of null or 5 stores 1. The
            // non-null assertion only runs after micType has matched 31 or 32.
            val reason = if (micType in listOf(31, 32)) {
                micType!!
            } else {
                1
            }
            RechargeInfoCache.store(reason, roomBean)
            dismiss()
        }
    }

    /**
     * 锁麦位
     */
    internal suspend fun CoroutineScope.micRequest() {
        val map = HashMap<String, Int>()
        map["mike_num"] = micBean.mike_num
        // The lock request runs through withHttpContext, and the error callback gets this dialog
        // and the launching scope; a null result skips the event and the dismiss.
        withHttpContext(
            { lockMicCoroutine(roomBean.id.toString(), map) },
            CrystalViewCallback(ManageMicToastOnErrorFromDialog(this@ManageMicDialog, this), 0)
        )?.let {
            //更新麦位
            EventBus.instance.post(
                "tag_mic_info_changed",
                RoomMicNotifyInfo(roomBean.id, it.micBeans)
            )
            dismiss()
        }
    }

    /**
     * 解锁麦位
     */
    internal suspend fun CoroutineScope.micRequestRetry() {
        val map = HashMap<String, Int>()
        map["mike_num"] = micBean.mike_num
        // This follows the same flow as micRequest but calls unlockMic, casts its result to
        // RoomMicResponse and uses a different error callback.
        withHttpContext(
            { unlockMic(roomBean.id.toString(), map) as RoomMicResponse },
            ManageMicToastOnErrorFromOwner(this@ManageMicDialog, this) as (CustomHttpException) -> Unit
        )?.let {
            //更新麦位
            EventBus.instance.post(
                "tag_mic_info_changed",
                RoomMicNotifyInfo(roomBean.id, it.micBeans)
            )
            dismiss()
        }
    }

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.BOTTOM

    override fun getLayoutId(): Int = R.layout.dialog_manage_mic
}
