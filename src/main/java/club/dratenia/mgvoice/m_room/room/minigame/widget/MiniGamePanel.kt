/*
 * Shows a mini game list inside a sliding box and hides it when the user touches outside that box.
 * show() and hide() animate the box's alpha and vertical offset and share the animating flag, so
 * only one animation runs at a time. setGameList filters the models, links a pair of lucky wheels
 * and refills the box adapter. A selection in the box is logged to stats and the trace report, and
 * may start a send on the panel's main-thread scope. It then either stays open or hides, depending
 * on the outer listener and playGame.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox

import kotlinx.coroutines.launch

import app.room.wheel.doSendMiniGame

import com.blankj.utilcode.util.NetworkUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import stat.GameStatNames


import toast.ToastUtil

import app.net.TraceReporter


import app.chat.view.cancelScope
import app.chat.view.setGone
import app.chat.view.showView

import kotlin.coroutines.CoroutineContext

/**
 * Panel that shows the mini game list; touching outside the [MiniGameBox] hides it.
 */
class MiniGamePanel : FrameLayout , View.OnTouchListener , CoroutineScope {

    /**
     * Receives onShow and onClose forwarded from the box and onHide from hide(), and can intercept
     * game selections.
     */
    var listener: MiniGameBox.OnSendMiniGameListener? = null
    /**
     * True from animation start to animation end; while it is set, show() and hide() return at
     * once, so a second call during an animation is dropped rather than queued.
     */
    var animating = false
    /* room */
    var room: FullRoomBean? = null
    /**
     * Set once in the constructor from the inflated layout; animations, the touch bounds check and
     * list updates all act on it.
     */
    val box:MiniGameBox

    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.room_view_mini_game_panel, this , true)
        box = findViewById(R.id.mini_game_box)
    }

    fun hide(){
        if (animating){
            return
        }
        if (visibility==View.INVISIBLE || visibility==View.GONE){
            return
        }

        this.visibility = View.VISIBLE

        val vp1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        // The box slides down by its own height while fading out; for example, a 600 px box moves
        // from 0 to 600 px below its rest position as alpha goes from 1 to 0 over 500 ms.
        val vp2 = PropertyValuesHolder.ofFloat("translationY",0f, box.height.toFloat())
        val animator = ObjectAnimator.ofPropertyValuesHolder(this.box, vp1, vp2)
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                // Only the panel becomes INVISIBLE here; the box keeps alpha 0 and its offset, and
                // show() starts from exactly those values.
                this@MiniGamePanel.visibility = View.INVISIBLE
            }
        })
        animator.start()
        // Fires as soon as the animation starts, not when it ends.
        listener?.onHide()
    }

    fun show(){
        if (animating){
            return
        }
        // Acts only while the panel is hidden, whether GONE or INVISIBLE, so repeated show() calls
        // do nothing.
        if (visibility!=View.GONE && visibility!=View.INVISIBLE){
            return
        }
        // The panel must be visible before the box animates back in; showing takes 200 ms, faster
        // than the 500 ms hide.
        this.visibility = View.VISIBLE

        val vp1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val vp2 = PropertyValuesHolder.ofFloat("translationY", box.height.toFloat(), 0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(this.box, vp1, vp2)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                this@MiniGamePanel.visibility = View.VISIBLE
            }
        })
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * 1 forces the red dot visible and 2 forces it gone; any other value toggles it based on
     * box.redDotVisible.
     */
    fun setBoxVisibility(visibility:Int){
        val dotView =  box.redDot
        if (visibility==1){
            dotView.showView()
        }else if (visibility==2){
            dotView.setGone()
        }else{
            if (box.redDotVisible){
                dotView.setGone()
            }else{
                dotView.showView()
            }
        }

    }

    /**
     * A null list leaves the adapter unchanged; null entries and games of type 1 and 2 are dropped
     * before display.
     */
    fun setGameList(it:List<MiniGameModel>?){
        it?:return
        val data = mutableListOf(
                *it.filterNotNull().filter {
                    game->
                    game.gameType != 1 && game.gameType != 2
                }.toTypedArray()
        )

        data.let {list ->
            val specialList: MutableList<MiniGameModel> = mutableListOf()
            specialList.addAll(list.filter { originGame ->
                originGame is LuckyWheelBox
            })

            // With exactly two lucky wheels, the first in list order is linked to the second and
            // removed. For example, [wheelA, X, wheelB] becomes [X, wheelB] with
            // wheelB.local_Wheel_ref = wheelA. With one or three wheels, all of them stay.
            if (specialList.size == 2) {
                val localWheel = specialList[0] as LuckyWheelBox
                val serverWheel = specialList[1] as LuckyWheelBox
                serverWheel.local_Wheel_ref = localWheel
                list.remove(localWheel)
            }

            // Clears and refills the list returned by box.getDatas() in place, then notifies the
            // adapter; the contains check keeps only the first of any equal games.
            val adapterData = this.box.getDatas() as ArrayList<MiniGameModel>
            adapterData.clear()
            if (list.isNotEmpty()) {
                list.forEach { game ->
                    if (!adapterData.contains(game) && game != null) {
                        // Every shown game gets its title refreshed, but its cover only when
                        // needUpdateCover() says so.
                        game.updateLocalTitle()
                        if (game.needUpdateCover()) {
                            game.updateLocalCover()
                        }
                        adapterData.add(game)
                    }
                }
            }
            this.box.adapter?.notifyDataSetChanged()
        }



    }

    /**
     * Coroutines launched through this panel, such as the send in playGame, run on the main
     * dispatcher of this MainScope.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the flag so that a detach during an animation does not leave show() and hide()
        // blocked after the view is reattached.
        animating = false
        cancelScope()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor, no listeners are wired.
        if (isInEditMode) return

        box.setOnSendMiniGameListener(object : MiniGameBox.OnSendMiniGameListener {
            override fun onShow() {
                listener?.onShow()
            }

            // The box's own hide event is not forwarded; the outer listener's onHide comes from
            // hide() instead.
            override fun onHide() {
            }

            override fun onClose() {
                listener?.onClose()
            }

            override fun onMiniGameSelected(position: Int, game: MiniGameModel): Boolean {

                val params = HashMap<String, Any>()
                params["torririx_gameName_var"] = GameStatNames.nameOf(game.gameType)
                // With no room, the host id becomes the text "null" from Kotlin's null toString,
                // while the room id falls back to an empty string.
                params["torririx_hostId_var"] = this@MiniGamePanel.room?.creator_id.toString()
                params["torririx_roomId_var"] = this@MiniGamePanel.room?.id ?: ""
                SalamStatManager.getInstance().statEvent("torririx_playGame", params)
                playGame(game)

                // Reported as 0 for games that are not H5 and for H5 games without a config.
                val gameId: Int = if (game is H5GameModel) {
                    (game.getGameConfig()?.id ?: 0)
                } else {
                    0
                }
                TraceReporter.reportGameClick(
                        gameId,
                        game.gameType,
                        1)
                var intercept = false
                listener?.let {
                    intercept = it.onMiniGameSelected(position, game)
                }
                // The panel hides only when the listener does not intercept and playGame returns
                // false; intercept is also what the box receives back.
                if (!intercept && !playGame(game)) {
                    hide()
                }
                return intercept
            }
        })

        setOnTouchListener(this)
    }

    /**
     * @return true if the panel stays open after the click
     * */
    private fun playGame(game: MiniGameModel): Boolean {
        // For types 1 and 2, being offline shows a toast; otherwise, a send is launched on the
        // panel scope when the room id is non-null and not blank, and the panel stays open either
        // way. Types 3, 4 and 9 to 13 return false so the caller hides the panel, and every other
        // type returns true.
        when (game.gameType) {
            1, 2 -> {
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.show(R.string.notice_network_unavailable)
                    return true
                }
                val roomId = room?.id
                room?.id?.run {
                    if (!isBlank()) {
                        this@MiniGamePanel.launch { doSendMiniGame(roomId, game, this@MiniGamePanel) }
                    }
                }
                return true
            }
            3, 4, 9, 10, 11, 12, 13 -> return false
            else -> return true
        }
    }

    /**
     * Compares the touch's raw screen position with the box's on-screen rectangle, edges included;
     * a null event counts as point 0,0. Inside returns false so the box handles the event; outside
     * hides the panel and consumes the touch.
     */
    override fun onTouch(view: View?, e: MotionEvent?): Boolean {
        if (isInEditMode) return true
        val x = (e?.rawX ?: 0f).toInt()
        val y = (e?.rawY ?: 0f).toInt()
        val l = IntArray(2)
        box.getLocationOnScreen(l)
        val left = l[0]
        val top = l[1]
        // Uses the measured size, so before the box is measured its rectangle shrinks to its
        // top-left corner.
        val right = left + box.measuredWidth
        val bottom = top + box.measuredHeight
        if (y in top..bottom && x in left..right) {
            return false
        }
        hide()
        return true
    }

    fun setOnSendMiniGameListener(listener: MiniGameBox.OnSendMiniGameListener?) {
        this.listener = listener
    }
}
