/*
 * Shows a loading dialog, requests the hot room and then opens that room. The request runs in the
 * dialog's lifecycle scope under launchTimeout, which is given a dismiss action for this dialog.
 * On a result, the dialog closes first and navigation follows only when the room has an id.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.room

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.mgvoice.core.model.BaseRoomBean

import com.alibaba.android.arouter.facade.annotation.Route

import dialog.action.DismissDialogAction

import app.common.withHttpContext
import app.net.findHotRoomRequest
import app.util3.launchTimeout

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/core/hot_room_top_one")
internal class ClickLoadingFindRoomDialog : AppLoadingDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchTimeout(lifecycleScope.launchWhenCreated {
            val bean = withHttpContext<BaseRoomBean> { findHotRoomRequest() }
            // Dismissed before the id check, so a null or empty result just closes the dialog.
            dismiss()
            val roomId = bean?.id
            if (!roomId.isNullOrEmpty()) {
                ARouter.getInstance().build("/room/room")
                    .withString("room_id", roomId)
                    .withBoolean("has_interest_user", true)
                    .navigation(context)
            }
        }, lifecycleScope, DismissDialogAction(this) as () -> Unit)
    }
}
