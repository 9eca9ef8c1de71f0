/*
 * Reuses the invite dialog layout to show that a PK match is being searched for. The confirm
 * button is handed to MedalClickListener, and the cancel button calls cancelWait. onCreate reads
 * the room id, session id and countdown from the fragment arguments before initViews uses them.
 * initViews starts the countdown only when it is positive. cancelWait asks the server to cancel
 * the match, reports any failure, then posts a cancel event and dismisses.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.chat.helper.MedalClickListener
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.fenrilia.listeners.startCountdown
import app.fenrilia.listeners.LongTextBinder
import app.fenrilia.listeners.RoomPkWaitDismisser
import app.fenrilia.listeners.IgnoreThrowableConsumer
import app.room.api.cancelRoomPKMatch
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import app.about.handlers.RouteHelper
import kotlinx.coroutines.launch
import eventbus.EventBus

class RoomPKWaitDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.room_pk_invite_dialog
    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    //需要传递进来的参数
    var roomId: String? = null
    private var pkSessionId: String? = null
    /**
     * Read from the place_holder_1 argument, and 0 when that argument is absent.
     */
    private var countDown = 0

    override fun initViews(contentView: View?) {
        val contentTv: TextView? = contentView?.findViewById(R.id.message)
        val agreeTv: SimpleShapeTextView? = contentView?.findViewById(R.id.ok_view)
        val disagreeTv: SimpleShapeTextView? = contentView?.findViewById(R.id.cancel_view)
        val countDownTv: TextView? = contentView?.findViewById(R.id.invite_count_down)

        contentTv?.setText(ResourceHelper.getString(R.string.search_pk_player))
        agreeTv?.setText(ResourceHelper.getString(R.string.i_know))
        agreeTv?.setOnClickListener(MedalClickListener(this, 1))
        disagreeTv?.setText(ResourceHelper.getString(R.string.common_cancel))
        disagreeTv?.setOnClickListener {
            lifecycleScope.launch {
                cancelWait()
            }
        }

        // Any positive value starts the countdown here, while the invite dialog needs more than 3.
        // Completion is handed to the wait dismisser built with this dialog.
        if (countDown > 0) {
            countDownTv.showView()
            countDownTv?.let { tv ->
                tv.startCountdown(countDown.toLong())?.subscribe(
                    { LongTextBinder(tv).invoke(it) },
                    IgnoreThrowableConsumer(),
                    RoomPkWaitDismisser(this)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            roomId = getString("room_id")
            pkSessionId = getString("pk_session_id")
            countDown = getInt("place_holder_1")
        }
    }

    /**
     * 取消匹配
     */
    internal suspend fun cancelWait() {

        // A null session id returns at once: no request is sent, no event is posted and the dialog
        // stays open.
        val pkSessionId = pkSessionId ?: return
        val httpResult = withHttpResultContext {
            cancelRoomPKMatch(pkSessionId)
        }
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
        // Posted whether or not the server accepted the cancel, so listeners for this tag are
        // notified even after a failed request.
        EventBus.post("tag_room_pk_game_cancel")
        dismissAllowingStateLoss()
    }
}
