/*
 * Handles a tap on a level right. A non-empty deeplink is parsed to a Uri and opened through
 * ARouter. Otherwise DialogGameRightPresent is shown with the right and its level.
 */
package app.discover.gameui

import android.net.Uri
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import club.dratenia.mgvoice.m_discover.game.DialogGameRightPresent
import club.dratenia.mgvoice.m_discover.game.GameFragment
import com.alibaba.android.arouter.launcher.ARouter

class GameRightPresentHandler(
    private val fragment: GameFragment
) : Function2<Int, GameLevelRight, kotlin.Unit> {
    override fun invoke(level: Int, right: GameLevelRight) {
        if (right.deeplink.isNotEmpty()) {
            ARouter.getInstance()
            ARouter.getInstance().build(Uri.parse(right.deeplink))
                .navigation()
        } else {
            // With no attached activity, the tap does nothing.
            fragment.activity?.run {
                DialogGameRightPresent().apply {
                    this.gameLevel = right
                    this.level = level
                }.show(this, "GameRightPresentDialog")
            }
        }
    }
}
