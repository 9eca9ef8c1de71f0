/*
 * Binds a game message row: it binds the game's sender if there is one, gives the game view a
 * no-op click listener, then either plays the game or clears the view.
 */
package app.room.message

import app.chat.helper.NoOpClickListener
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage
import club.dratenia.mgvoice.m_room.room.widget.MessageGameView
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 房间消息-游戏消息
 */
class GameMessageItem(
    callback: RoomMemberCallback,
    viewType: Int,
    layoutResId: Int
) : RoomMessageProvider(callback, viewType, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val gameHelper = helper as LifecycleViewHolder
        val gameMessage = item as RoomGameMessage?
        gameMessage?.let { message ->
            val game = message.game
            game?.fromUser?.let { singleUser ->
                bindUser(gameHelper, singleUser)
            }
            val gameView = gameHelper.getView<MessageGameView>(R.id.room_message_game_view)
            // The no-op listener makes the game view take taps itself.
            gameView?.setOnClickListener(NoOpClickListener())
            // With no game, the animation is stopped and the game, both drawables and the image
            // are cleared, so a recycled view shows nothing from an earlier game, and the bind
            // ends here.
            if (game == null) {
                gameView.stopAnimation()
                gameView.roomGame = null
                gameView.resultDrawable = null
                gameView.animationDrawable = null
                gameView.setImageDrawable(null)
                return
            }
            gameView.playGame(game)
        }
    }
}
