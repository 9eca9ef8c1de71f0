/*
 * Handles a click on the activity party dialog by opening its deeplink through ARouter and then
 * closing the dialog. The Ref holders are read at click time, so the room and host ids sent are
 * whatever the owner last stored in them.
 */
package app.room.dialog2

import android.net.Uri
import android.view.View
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.dialog.ActivityPartyDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class ActivityPartyClickListener(
    private val dialog: ActivityPartyDialog,
    private val shouldTrack: Ref.BooleanRef,
    private val roomId: Ref.ObjectRef<String?>,
    private val hostId: Ref.ObjectRef<String?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val strDeepLink = dialog.activityBean.deeplink
        // With no deeplink the click does nothing, and the dialog is not dismissed either.
        if (strDeepLink.isNullOrEmpty()) {
            return
        }

        if (shouldTrack.element) {
            val pairs = mapOf(
                "torririx_roomId_var" to roomId.element,
                "torririx_hostId_var" to hostId.element
            )
            SalamStatManager.getInstance().statEvent("torririx_beginSubjectActivity", pairs)

            // startPartyCall runs in GlobalScope, so it is not cancelled when the dialog is
            // dismissed just below.
            GlobalScope.launch { dialog.startPartyCall() }
        }
        val uri = Uri.parse(dialog.activityBean.deeplink)
        ARouter.getInstance().build(uri).navigation()

        dialog.dismissAllowingStateLoss()
    }
}
