/*
 * Hosts an ExpressionBox inside a full frame that closes on outside touches, and connects it to
 * the room backend. loadExpressions shows the progress state and loads the expression config on an
 * IO thread. On the main thread it either hands the expressions to the box's setAdapter or shows
 * the error state, where retry calls loadExpressions again. Taps from the box come back through
 * the send listener, which sends or plays only if the user is on mic or the test flag doesn't
 * require it; otherwise it hides the panel and asks to go on mic. sendExpression and playMiniGame
 * read roomId, so it must be set before the user can tap. Rx subscriptions and launched coroutines
 * are both dropped when the view detaches.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import api.ApiServices
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionBean
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.HttpResponseCallback
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel
import common.AppGlobals
import common.VisibilityHelper
import config.ExpressionConfigManager
import eventbus.EventBus
import eventbus.EventListener
import stat.GameStatNames
import helper.RoomHostCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lifecycle.ActivityChecks
import com.blankj.utilcode.util.NetworkUtils
import org.json.JSONObject
import toast.ToastUtil
import viewext.ViewVisibilityExt
import viewutil.ViewContexts

class ExpressionPanel(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs, 0), View.OnTouchListener, CoroutineScope by MainScope() {
    companion object {
        /**
         * Resolved once from the application context when the companion is first used.
         */
        val PANEL_HEIGHT = AppGlobals.context
            .resources
            .getDimensionPixelSize(R.dimen.qb_px_190)

        /**
         * The stat event is sent before the network check, so it is recorded even when the game
         * doesn't start; the coroutine runs in the panel's MainScope and is cancelled on detach.
         */
        fun playMiniGame(
            gridPanel: ExpressionPanel,
            model: MiniGameModel
        ) {
            val event = "torririx_playGame"
            val param = HashMap<String, Any>()
            param["torririx_gameName_var"] = GameStatNames.nameOf(model.gameType)
            // Uses the panel's hostId field, whereas sendExpression looks the host up in
            // RoomHostCache.
            param["torririx_hostId_var"] = gridPanel.hostId
            param["torririx_roomId_var"] = gridPanel.roomId
            SalamStatManager.getInstance().statEvent(event, param)
            // only game types 1 and 2 are started from the panel
            when (model.gameType) {
                1 -> {
                    if (!NetworkUtils.isConnected()) {
                        toast.ToastUtil.show(R.string.notice_network_unavailable)
                        return
                    }
                    val roomId = gridPanel.roomId
                    // A blank room id skips the launch silently, with no toast.
                    if (!roomId.isNullOrBlank()) {
                        gridPanel.launch(block = PlayMiniGameRoutine(gridPanel, model, null))
                    }
                }
                2 -> {
                    if (!NetworkUtils.isConnected()) {
                        toast.ToastUtil.show(R.string.notice_network_unavailable)
                        return
                    }
                    val roomId = gridPanel.roomId
                    if (!roomId.isNullOrBlank()) {
                        gridPanel.launch(block = PlayMiniGameRoutine(gridPanel, model, null))
                    }
                }
            }
        }
    }

    private val expressionBox: ExpressionBox

    private val billUpdateListener: BillUpdateListener

    var pending: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.room_view_expression_panel, this, true).run {
            expressionBox = findViewById(R.id.expression_box)
        }

        // In a RoomActivity the expression is sent only when the user is on mic or the test flag
        // doesn't require mic first; otherwise the panel is hidden and an up-mic request is made.
        // Outside a RoomActivity it is always sent.
        expressionBox.setOnSendExpressionListener(object : ExpressionBox.OnExpressionSendListener {
            override fun onExpressionSelected(data: ExpressionResData) {
                val activity = ViewContexts.findActivity(this@ExpressionPanel)
                // Nothing happens when the hosting activity is unavailable.
                if (ActivityChecks.isUnavailable(activity)) return
                if (activity is RoomActivity) {
                    if (activity.isOnMic(UserCenterManager.getId()) || !AppContentHolder.emojiABTest.upMicBeforeEmojiClick()) {
                        this@ExpressionPanel.sendExpression(roomId, data)
                    } else {
                        activity.hideExpressionPanel()
                        activity.requestUpMic()
                    }

                } else {
                    this@ExpressionPanel.sendExpression(roomId, data)
                }
            }

            override fun onMiniGameSelected(model: MiniGameModel) {
                val activity = ViewContexts.findActivity(this@ExpressionPanel)
                if (ActivityChecks.isUnavailable(activity)) return
                if (activity is RoomActivity) {
                    if (activity.isOnMic(UserCenterManager.getId()) || !AppContentHolder.emojiABTest.upMicBeforeEmojiClick()) {
                        playMiniGame(this@ExpressionPanel, model)
                    } else {
                        activity.hideExpressionPanel()
                        activity.requestUpMic()
                    }

                } else {
                    playMiniGame(this@ExpressionPanel, model)
                }
            }
        })

        expressionBox.setOnRetryLoadClickListener(object : ExpressionLoading.RetryListener {
            override fun onRetry() {
                loadExpressions()
            }
        })

        // Lets onTouch close the panel when the user touches outside the box.
        setOnTouchListener(this)
        val billListener = BillUpdateListener()
        // Listens for bill updates under BillUpdateListener.SCENE.
        EventBus.instance.observe(BillUpdateListener.SCENE, billListener)
        billUpdateListener = billListener
    }

    /**
     * Holds the config-load and send subscriptions until onDetachedFromWindow clears them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The early return keeps an already hidden panel from calling hideExpressionPanel again.
     */
    fun hide() {
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            return
        }
        // Uses a direct context cast here, unlike the findActivity lookup the listeners use.
        val activity = context as? RoomActivity
        activity?.hideExpressionPanel()
        VisibilityHelper.setVisibility(this, GONE)
    }

    var roomId: String = ""

    var hostId: String = ""

    fun loadExpressions() {
        // The grid group stays hidden until onSuccess has expressions to show.
        ViewVisibilityExt.gone(expressionBox.group)
        expressionBox.loadingView.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }

            progressView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }

        val dispose = object : HttpResponseCallback<ExpressionConfigModel>(2) {
            override fun onFailure(
                e: Throwable?,
                value: Int,
                message: String?,
                json: JSONObject?
            ) {
                super.onFailure(e, value, message, json)

                expressionBox.showLoadingState()
            }

            override fun onSuccess(value: ExpressionConfigModel) {
                expressionBox.run {
                    // Expressions come from ExpressionConfigManager.config, not from the value
                    // passed to onSuccess.
                    val expressions = ExpressionConfigManager.config?.expression
                        ?.takeIf {
                            it.isNotEmpty()
                        }
                    // Null or empty expressions lead to the error state, so the user can retry.
                    if (expressions == null ||
                        expressions.isEmpty()
                    ) {
                        showLoadingState()
                    } else {
                        ViewVisibilityExt.visible(group)
                        loadingView.visibility = View.GONE
                        setAdapter(expressions)
                    }
                }
            }
        }

        // Loads on an IO thread and delivers the callbacks on the main thread, where the views are
        // touched.
        ExpressionConfigManager.load()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(dispose)

        (dispose.disposable as Disposable?)?.let { disposables.add(it) }
    }

    /**
     * The stat event is sent before the network check, so it is recorded even offline. An
     * expression with price 0 is reported as free ("Y").
     */
    fun sendExpression(roomId: String, data: ExpressionResData) {
        val event = "torririx_sendEmoji"
        val arg = HashMap<String, Any>()
        arg["torririx_isFree_var"] = if (data.price == 0L) "Y" else "N"
        arg["torririx_emojiId_var"] = data.id.toString()
        arg["torririx_coinNum_var"] = data.price
        arg["torririx_pageNum"] = (expressionBox.curPageIndex + 1).toString()
        arg["torririx_roomId_var"] = roomId
        arg["torririx_roomPos_var"] =
            (ViewContexts.findActivity(this) as? RoomActivity)?.getRoomPos() ?: "unkown"
        // Calling toString on a null host id gives the string "null".
        arg["torririx_hostId_var"] = RoomHostCache.getHostId(roomId).toString()
        SalamStatManager.getInstance().statEvent(event, arg)

        if (!NetworkUtils.isConnected()) {
            toast.ToastUtil.show(R.string.notice_network_unavailable)
            return
        }

        val callback = object : HttpResponseCallback<ExpressionBean>(2) {
            override fun onFailure(
                e: Throwable?,
                code: Int,
                message: String?,
                json: JSONObject?
            ) {
                super.onFailure(e, code, message, json)

                // A CustomHttpException handles itself with the hosting activity; any other
                // failure shows the server message as a toast.
                if (e is CustomHttpException) {
                    e.handle(ViewContexts.findActivity(this@ExpressionPanel), null)

                } else {
                    ToastUtil.show(message)
                }
            }

            override fun onSuccess(value: ExpressionBean) {
                // Tells room-behavior listeners that the expression was sent.
                EventBus.instance.post("room_behavior", "send_emoticon_success")
            }
        }

        val params: MutableMap<String, Any> = LinkedHashMap()
        params["expression_id"] = data.id
        params["room_id"] = roomId

        ApiServices.room()
            .expressionSend(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(callback)
        (callback.disposable as Disposable?)?.let { disposables.add(it) }
        // The panel closes right after the request starts, without waiting for the response.
        hide()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren, unlike cancel, keeps the scope usable, so games can still be launched if
        // the view is attached again.
        coroutineContext.cancelChildren()
        disposables.clear()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event counts as a touch at (0, 0).
        val x: Float = event?.rawX ?: 0F
        val y: Float = event?.rawY ?: 0F

        val expressionBoxLoc = IntArray(2)
        val intX = x.toInt()
        val intY = y.toInt()
        val tempBounds = expressionBox
        tempBounds.getLocationOnScreen(expressionBoxLoc)
        val left = expressionBoxLoc[0]
        val top = expressionBoxLoc[1]
        val right = left + tempBounds.measuredWidth
        val bottom = top + tempBounds.measuredHeight
        // touches inside the box are left to it, touches outside close the panel
        if (intY in top..bottom && intX in left..right) {
            return false
        }
        hide()
        return true
    }

    /**
     * Handles the bill-update events that the panel's init registers through EventBus.
     */
    class BillUpdateListener : EventListener<Any?>() {
        override fun onEvent(value: Any?) {
            // the update carries an account detail bean
            value as MyAccountDetailBean
        }

        companion object {
            /**
             * The key the panel's init passes to EventBus.observe.
             */
            const val SCENE = "tag_uer_bill_update"
        }
    }
}
