/*
 * A vertical box listing mini games in a four-column grid, with buttons that call the listener's
 * onShow and onClose and a daily red dot gated by game level. Item clicks record the game, pass it
 * to the listener, clear the store badge for the daily task and rebind the list. While attached,
 * the box observes the store badge count.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.m_room.room.minigame.adapter.MiniGameBoxAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.room.minigame.MiniGameHistory
import app.room.wheel.MiniGameBoxObserver
import app.util3.buildDailyKey
import app.util3.getPreferenceValue
import app.chat.view.setGone
import app.chat.view.showView
import storage.KeyValueStore

class MiniGameBox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * The same list is handed to the adapter and returned by getDatas without a copy.
     */
    private val datas = arrayListOf<MiniGameModel>()
    @JvmField var adapter: MiniGameBoxAdapter? = null
    val recyclerView: RecyclerView
    private var sendListener: OnSendMiniGameListener? = null
    var redDot: View
    /**
     * The dot is shown only when this is false; it stays true, with the dot hidden, when the user
     * has no game level info or a level below 1.
     */
    var redDotVisible = true
    /**
     * A single observer instance, so onDetachedFromWindow removes the same object that
     * onAttachedToWindow added.
     */
    private val storeObserver = MiniGameBoxObserver(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.room_view_mini_game_box, this, true)
        orientation = VERTICAL
        recyclerView = findViewById(R.id.rv_mini_game)
        redDot = findViewById(R.id.iv_taskRedDot)
        val levelOpenInfoModel = UserCenterManager.getUser()?.gameLevelInfo
        if (levelOpenInfoModel != null && levelOpenInfoModel.level >= 1) {
            // With nothing stored under the daily key, the default false applies and the dot
            // shows.
            redDotVisible = KeyValueStore.getInstance("").getPreferenceValue(buildDailyKey("key_game_task_join_red_dot"), false)
            if (redDotVisible.not()) {
                redDot.showView()
            } else {
                redDot.setGone()
            }
        } else {
            redDot.setGone()
        }
        val ivGameList = findViewById<ImageView>(R.id.iv_gameCenter)
        ivGameList.setOnClickListener {
            sendListener?.onShow()
        }

        val ivGameDailyTask = findViewById<View>(R.id.fl_gameDailyTask)
        ivGameDailyTask.setOnClickListener {
            sendListener?.onClose()
        }
    }

    /**
     * On ACTION_DOWN, ancestors are asked not to intercept, so a scrolling parent cannot take over
     * the gesture; ACTION_UP lifts the request.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getDatas(): List<MiniGameModel> = datas

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // observeForever has no lifecycle owner, so the observer stays registered until
        // onDetachedFromWindow removes it; a null LiveData skips both steps.
        StoreCenterManager.getStoreBadgeCount()?.observeForever(storeObserver)
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            StoreCenterManager.getStoreBadgeCount()?.removeObserver(storeObserver)
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        // Zero durations and no change animations mean the notifyDataSetChanged after each click
        // redraws items without animation.
        recyclerView.let {
            val animator = it.itemAnimator
            animator?.run {
                addDuration = 0
                changeDuration = 0
                moveDuration = 0
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
            it.layoutManager = GridLayoutManager(context, 4)
            adapter = MiniGameBoxAdapter(R.layout.item_mini_game_box_layout, datas).apply {
                bindToRecyclerView(it)
            }
            adapter?.setOnItemClickListener(this)
            it.adapter = adapter
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clicks from another adapter type, or on a null item, are ignored.
        val boxAdapter = (adapter as? MiniGameBoxAdapter) ?: return
        val data = boxAdapter.data[position] ?: return
        // History is recorded before the listener runs, and the listener's Boolean result is not
        // used.
        MiniGameHistory.recordGameType(data)
        sendListener?.onMiniGameSelected(position,data)
        if (data.isDailyTask()) {
            // Resetting the shared badge count to 0 reaches any active observers, including
            // storeObserver while the box is attached.
            StoreCenterManager.getStoreBadgeCount()?.setValue(0)
        }
        boxAdapter.notifyDataSetChanged()
    }

    fun setOnSendMiniGameListener(l: OnSendMiniGameListener?) {
        this.sendListener = l
    }

    /**
     * Returning true consumes touches on empty areas, so they are not passed on to the parent or
     * to views beneath.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    interface OnSendMiniGameListener {
        fun onShow()
        fun onHide()
        fun onClose()
        fun onMiniGameSelected(
                position: Int,
                model: MiniGameModel,
        ):Boolean
    }
}
