package alphavideo

import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog

/**
 * Kind 1: after the user card's preview video ended and its GL view was paused and resumed, plays
 * the rewound video again from the start. Nothing happens once the dialog is gone or the player
 * was released.
 */
class RestartPlaybackTask(private val dialog: UserInfoDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (!dialog.isAdded || dialog.view == null) return
        val player = dialog.exoPlayer ?: return
        player.prepare()
        player.playWhenReady = true
    }
}
