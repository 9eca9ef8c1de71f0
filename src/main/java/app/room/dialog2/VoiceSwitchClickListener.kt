/*
 * Toggles speaker mute from the more-operations dialog. It flips the dialog's isSpeakMute flag and
 * swaps the speaker icon. Then, when dialogRef exists, it pushes the new state out and reports the
 * click.
 */
package app.room.dialog2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import com.youme.voiceengine.api
import app.provider.ProviderHolder

class VoiceSwitchClickListener(
    private val dialog: MoreOperateDialog,
    private val voiceView: ImageTextViewGroup2,
    private val adapter: MoreOperateDialog.MoreOperatorAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is flipped first so the icon and the mute calls both read the new state.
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
            // The icon is forced to a square of the adapter's iconSize; assigning layoutParams
            // back requests a new layout.
            iconParams.width = iconSize
            iconParams.height = iconSize
            imageView!!.layoutParams = iconParams
        }
        // Without dialogRef only the icon changes; nothing is muted or reported.
        val holder = dialog.dialogRef ?: return
        val isMute = dialog.isSpeakMute
        val callback = holder.callback
        // With no listener, the stat below is still reported even though nothing was muted.
        callback.listener?.let {
            // The same mute state goes to the room's config (read again when going up the mic), the
            // engine (built on first use) and the large gift animation view.
            val activity = it.activity
            callback.roomController?.getRoomConfig()?.isSpeakerMuted = isMute
            ProviderHolder.getProvider()
            api.setSpeakerMute(isMute)
            activity.findViewById<LargeGiftFullScreenAnimView>(R.id.gift_large_anim_layout)
                ?.setVolume(isMute)
        }
        // The controller's roomName is sent as the room id and its roomId as the host id.
        callback.roomController?.let {
            RoomStatReporter.reportClickInRoom(
                type = "voiceSwitch",
                roomId = it.roomName,
                hostId = it.roomId
            )
        }
    }
}
