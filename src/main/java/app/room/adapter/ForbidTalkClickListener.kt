package app.room.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import kotlinx.coroutines.launch

/**
 * The mute button of the user info dialog: toggles the user's in-room mute (ForbidTalkCoroutine)
 * while the dialog's view lives.
 */
internal class ForbidTalkClickListener(private val dialog: UserInfoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.viewLifecycleOwner.lifecycleScope.launch { ForbidTalkCoroutine(dialog).run() }
    }
}
