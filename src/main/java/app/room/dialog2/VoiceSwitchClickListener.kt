package app.room.dialog2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import com.youme.voiceengine.api
import voice.VoiceEngineInitializer

class VoiceSwitchClickListener(
    private val dialog: MoreOperateDialog,
    private val voiceView: ImageTextViewGroup2,
    private val adapter: MoreOperateDialog.MoreOperatorAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag and icon change before the dialogRef check, so they update even when no holder
        // exists.
        dialog.isSpeakMute = !dialog.isSpeakMute
        val imgRes =
            if (dialog.isSpeakMute) R.drawable.ic_bottom_origin_voice_close
            else R.drawable.ic_bottom_origin_voice
        val iconSize =
            adapter.iconSize
        voiceView.run {
            imageView!!.setImageDrawable(
                resources.getDrawable(imgRes)
            )
            val iconParams =
                imageView!!.layoutParams as ConstraintLayout.LayoutParams
            iconParams.width = iconSize
            iconParams.height = iconSize
            imageView!!.layoutParams = iconParams
        }
        val holder = dialog.dialogRef ?: return
        val isMute = dialog.isSpeakMute
        val callback = holder.callback
        callback.listener?.let {
            // The same mute state goes to the voice controller, the engine, both gift animation
            // views and the current player.
            val activity = it.activity
            activity.voiceController?.setMute(isMute)
            VoiceEngineInitializer.init()
            api.setSpeakerMute(isMute)
            activity.selriLioView?.setVolume(isMute)
            activity.findViewById<LargeGiftFullScreenAnimView>(R.id.gift_large_anim_layout)
                ?.setVolume(isMute)
            activity.roomManager.currentPlayer()?.muted = isMute
        }
        // Stats are reported only when presenter is non-null, whether or not listener was present.
        callback.presenter?.let {
            RoomStatReporter.reportClickInRoom(
                attr = "voiceSwitch",
                roomName = it.roomName,
                roomId = it.roomId
            )
        }
    }
}
