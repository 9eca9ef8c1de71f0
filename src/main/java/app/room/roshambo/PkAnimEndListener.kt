/*
 * Reacts to the end of the PK animation on a RoshamboPKAnimView by showing both players' chosen
 * gestures and then, after a pause, the result. The accepter's option picks a _start drawable for
 * the left image, and the initiator's option picks an _end drawable for the right image. A
 * coroutine launched on the view then waits two seconds and reads the game's pkResult to fill the
 * result view. Every result branch hides pkContent.
 */
package app.room.roshambo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.launcher.launch
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboPKAnimView
import kotlinx.coroutines.delay

/**
 * PK动画播完的监听
 */
class PkAnimEndListener(
        private val animView: RoshamboPKAnimView,
        private val game: RoomRoshamboGame
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        //显示拳头
        game.acceptPkData?.let {
            val optionId = it.optionId
            animView.leftRockImage?.setBackgroundResource(
                when (optionId) {
                    1 -> {
                        //剪刀
                        R.drawable.ic_mini_game_roshambo_scissors_start
                    }
                    2 -> {
                        //石头
                        R.drawable.ic_mini_game_roshambo_rock_start
                    }
                    3 -> {
                        //布
                        R.drawable.ic_mini_game_roshambo_raper_start
                    }
                    else -> {
                        //石头
                        R.drawable.ic_mini_game_roshambo_rock_start
                    }
                }
            )
        }
        game.initiatorPKData?.let {
            val optionId = it.optionId
            animView.rightRockImage?.setBackgroundResource(
                when (optionId) {
                    1 -> {
                        //剪刀
                        R.drawable.ic_mini_game_roshambo_scissors_end
                    }
                    2 -> {
                        //石头
                        R.drawable.ic_mini_game_roshambo_rock_end
                    }
                    3 -> {
                        //布
                        R.drawable.ic_mini_game_roshambo_raper_end
                    }
                    else -> {
                        //石头
                        R.drawable.ic_mini_game_roshambo_rock_end
                    }
                }
            )
        }

        // The gestures are set at once when the animation ends, but the result only appears after
        // this coroutine's 2000 ms delay.
        animView.launch {
            //2秒后开始显示动画
            delay(2000)
            // pkResult 1 shows initiatorUser as winner and 2 shows acceptUser; 3 fills the result
            // view by hand as a tie; any other value only hides pkContent and shows no result.
            when(game.pkResult) {
                1 -> {
                    animView.resultView?.showWinner(game.initiatorUser)
                    animView.pkContent.setGone()
                }
                2 -> {
                    animView.resultView?.showWinner(game.acceptUser)
                    animView.pkContent.setGone()
                }
                3 -> {
                    // When resultView is null nothing is shown for the tie, yet pkContent is still
                    // hidden after this block.
                    animView.resultView?.let {
                        val s = game.initiatorUser
                        val p = game.acceptUser
                        it.showView()
                        it.resultText?.text =
                            ResourceHelper.getString(R.string.mini_game_roshambo_tie)
                        //头像
                        it.accepterAvatar.showView()?.setAvatarUrl(
                            p,
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_4),
                        )
                        it.initiatorAvatar.showView()?.setAvatarUrl(
                            s,
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_4),
                        )
                        //启动光环旋转动画
                        it.startLightRotation()
                    }
                    animView.pkContent.setGone()
                }
                else -> {
                    animView.pkContent.setGone()
                }
            }
        }
    }
}
