/*
 * Shows a dialog that asks the user to accept or refuse a room PK invite. onCreate copies the room
 * id, invite id, description and timeout from the fragment arguments into fields, and initViews
 * later reads those fields to fill the text, wire both buttons and decide whether to show a
 * countdown. Each button launches a suspend call on the lifecycle scope. acceptInvite and
 * rejectInvite send the room id and invite id to the server, report any failure and then dismiss
 * the dialog. A successful accept also navigates to the room route with the returned PK session.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException

import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.fenrilia.listeners.startCountdown
import app.fenrilia.listeners.IgnoreThrowableConsumer
import app.fenrilia.listeners.RoomPkInviteDismisser
import app.fenrilia.listeners.TimeTextBinder
import app.room.api.AcceptRoomPkInvite
import app.room.api.refuseRoomPKInvite
import app.about.handlers.RouteHelper
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class RoomPKInviteDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.room_pk_invite_dialog
    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun isCanOutCancelable(): Boolean = false

    //需要传递进来的参数
    @JvmField var roomId: String? = null
    /**
     * Sent to the server as the PK session id. When it or roomId is null, both actions return
     * before any request and leave the dialog open.
     */
    private var inviteId: String? = null
    private var desc: String? = null
    /**
     * Passed as the countdown length. It is 0 when the argument is absent, which keeps the
     * countdown hidden.
     */
    private var timeout: Int = 0

    override fun initViews(contentView: View?) {
        val contentTv: TextView? = contentView?.findViewById(R.id.message)
        val agreeTv: SimpleShapeTextView? = contentView?.findViewById(R.id.ok_view)
        val disagreeTv: SimpleShapeTextView? = contentView?.findViewById(R.id.cancel_view)
        val countDownTv: TextView? = contentView?.findViewById(R.id.invite_count_down)
        // A null or empty description leaves the message text that the layout already sets.
        desc?.apply {
            if (this.isNotEmpty()) {
                contentTv?.text = desc
            }
        }
        if (agreeTv != null) {
            agreeTv.setOnClickListener {
                lifecycleScope.launch {
                    acceptInvite()
                }
            }
        }
        disagreeTv?.text = ResourceHelper.getString(R.string.cruel_rejection)
        disagreeTv?.setOnClickListener {
            lifecycleScope.launch {
                rejectInvite()
            }
        }

        // The countdown starts only when timeout is 4 or more. At 3 or less the countdown view is
        // not shown and no completion callback is attached. When there is a countdown, each tick
        // goes to the text binder, errors are ignored, and completion is handed to the dismisser
        // built with this dialog.
        if (timeout > 3) {
            countDownTv.showView()
            countDownTv?.let { tv ->
                tv.startCountdown(timeout.toLong())?.subscribe(
                    { TimeTextBinder(tv).invoke(it) },
                    IgnoreThrowableConsumer(),
                    RoomPkInviteDismisser(this)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            roomId = getString("room_id")
            inviteId = getString("inviteId")
            desc = getString("desc")
            timeout = getInt("timeout", 0)
        }
    }

    /**
     * 接受邀请
     */
    internal suspend fun acceptInvite() {
        val roomId = roomId ?: return
        val pkSessionId = inviteId ?: return
        val httpResult = withHttpResultContext {
            AcceptRoomPkInvite(
                roomId,
                pkSessionId
            )
        }
        // Success here also needs non-null data. The route then receives httpResult.data?.result
        // as the pk_session parcelable.
        if (httpResult.isSuccessFulAndDataNotNull()) {
            ARouter.getInstance().build("/room/room").withString("room_id", roomId).withParcelable(
                "pk_session",
                httpResult.data?.result
            ).navigation()

        } else {
            // A CustomHttpException is logged against the host activity, and only while the
            // fragment is attached. Any other failure posts errMsg through RouteHelper instead.
            val exception = httpResult.exception
            if (exception is CustomHttpException) {
                activity?.apply {
                    exception.logError(this, null)
                }

            } else {
                RouteHelper.postEvent(httpResult.errMsg)
            }
        }
        // Runs after success and after failure. dismissAllowingStateLoss still dismisses when the
        // host state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * 拒绝挑战
     */
    suspend fun rejectInvite() {

        val roomId = roomId ?: return
        val pkSessionId = inviteId ?: return
        val httpResult = withHttpResultContext {
            refuseRoomPKInvite(
                roomId,
                pkSessionId
            )
        }
        // Like accept, the dialog closes after success and failure alike. Failures are reported.
        if (!httpResult.successFul) {
            val exception = httpResult.exception
            if (exception is CustomHttpException) {
                activity?.apply {
                    exception.logError(this, null)
                }

            } else {
                RouteHelper.postEvent(httpResult.errMsg)
            }
        }
        dismissAllowingStateLoss()
    }
}
