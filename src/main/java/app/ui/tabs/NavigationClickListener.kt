/*
 * Picks a click action by size. With 0, obj is a route URI: it navigates there through ARouter and
 * logs a stat event. With 1, obj is a RoomInfoDialog whose unfollowRoom runs in a coroutine. Any
 * other value forwards the click to obj as a CallHost.View.
 */
package app.ui.tabs

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.MapUtils
import app.ovo.call.CallHost
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

class NavigationClickListener(private val obj: Any, private val size: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (size) {
            0 -> {
                // Casts throw ClassCastException when obj does not match the type size implies.
                val url = obj as String
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                SalamStatManager.getInstance().statEvent(
                    "torririx_familyBattleCLick",
                    MapUtils.createMap("", "")
                )
            }
            1 -> {
                val dialog = obj as RoomInfoDialog
                // The coroutine is tied to the dialog's view lifecycle and is cancelled when that
                // lifecycle is destroyed.
                dialog.viewLifecycleOwner.lifecycleScope.launch { dialog.unfollowRoom() }
            }
            else -> {
                val block: CallHost.View = obj as CallHost.View
                block.onViewClicked()
            }
        }
    }

}
