/*
 * Renders a room game message (dice or finger guess) as a frame animation that settles on a result
 * image. playGame resolves the result drawable first and builds the animation only when one
 * exists; a game already marked played shows the result directly. Attaching restarts the animation
 * for unplayed games. showResult marks the game played while attached and may schedule an auto
 * clear. Detaching stops playback, shows the result again for played games and drops any pending
 * clear.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import club.dratenia.mgvoice.m_room.model.message.game.GameDetail
import club.dratenia.mgvoice.m_room.model.message.game.RoomGame

import app.room2.MessageGameAnimListener
import app.room2.MessageGameResetTask

import state.listener.StateAnimationDrawable

import v3.FrameSpec

class MessageGameView(context:Context,attributeSet: AttributeSet?) : ImageView(context,attributeSet,0){


    companion object {
        const val DEFAULT_INDEX = 0
        // the result stays this long before an auto-clearing view clears it
        const val CLEAR_DELAY = 3000
    }

    @JvmField var animationDrawable:StateAnimationDrawable? = null

    // 结果图片
    @JvmField var resultDrawable:Drawable? = null

    /**
     * 是否自动隐藏
     */
    var autoClear:Boolean = false

    @JvmField var clearListener:ClearListener? = null

    private val autoClearRunnable = MessageGameResetTask(this)

    @JvmField var attached = false


    var roomGame:RoomGame? = null

    /**
     * Unknown gameType values return early, which leaves the drawables from any earlier game in
     * place.
     */
    fun playGame(game: RoomGame){
        roomGame = game

        val gameDetail = when(game.gameType){
            1 -> GameDetail.DICE
            2 -> GameDetail.FINGER_GUESS
            else -> null
        }

        if(gameDetail == null){
            return
        }

        resultDrawable = null
        // A res of 0 or below, or a missing res, leaves resultDrawable null, so neither an image
        // nor an animation is set.
        game.res?.toInt()?.let {resIndex ->
            if(resIndex > 0){
                // 显示结果
                try {
                    // res indexes resultIds directly, so slot 0 is never used; an out-of-range
                    // index or a missing resource is caught and also leaves no result.
                    val idIndex = gameDetail.resultIds[resIndex]
                    resultDrawable = resources.getDrawable(idIndex)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        if(resultDrawable != null){
            // 构建游戏
            val spec =  FrameSpec.Builder(resources).run {
                ids.addAll(gameDetail.resourceIds.toList())
                loopCount = gameDetail.loopCount
                frameDuration = gameDetail.frameDuration
                FrameSpec(this)
            }
            animationDrawable = StateAnimationDrawable(spec).apply {
                listener = MessageGameAnimListener(this@MessageGameView)
            }
            if(game.isPlayed){
                setImageDrawable(resultDrawable)
            }else {
                setImageDrawable(animationDrawable)
            }
        }

    }

    fun showResult(){
        if(attached){
            // isPlayed is set only while the view is attached; onAttachedToWindow reads it to
            // decide whether to restart the animation.
            roomGame?.isPlayed = true
        }
        setImageDrawable(resultDrawable)
        if (autoClear) {
            postDelayed(autoClearRunnable, CLEAR_DELAY.toLong())
        }
    }

    fun stopAnimation(){
        animationDrawable?.let {
            if(it.isRunning){
                animationDrawable?.stop()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true

        roomGame?.let {
            // Played games keep whatever drawable playGame set; only unplayed games switch back to
            // the animation, which is started if it is idle.
            if(it.isPlayed.not()){
                // 没有玩过游戏,并且正在显示
                animationDrawable?.let{animationDrawable ->

                    fun startAnim(){
                        setImageDrawable(animationDrawable)
                        if(animationDrawable.isRunning.not()){
                            animationDrawable.start()
                        }
                    }

                    startAnim()
                }

    }
    }
    }

    override fun onDetachedFromWindow() {
        attached = false

        roomGame?.let {

            // showResult may post the auto clear here, but removeCallbacks below runs after it and
            // drops that post.
            if(it.isPlayed){
                stopAnimation()
                showResult()
            }else {
                stopAnimation()
            }

        }

        removeCallbacks(autoClearRunnable)
        super.onDetachedFromWindow()
    }

    interface ClearListener{
        fun onCleared()
    }


}
