/*
 * Loads the family recall details over HTTP while a loading indicator shows, then removes the
 * indicator. If a model comes back, it records a success stat event and opens the recall post
 * dialog. The dialog gets the model, the room id and the host id as bundle arguments.
 */
package app.room.action

import android.os.Bundle
import app.common.MapUtils
import app.common.withHttpContext
import app.room.api.getFamilyRecallDetail
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallModel
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog
import app.room.RoomHttpErrorToastAction

suspend fun familyRecall(activity: RoomActivity, controller: RoomBottomPresenter) {
    activity.showLoading()
    // A failed request shows its message in a toast on the room.
    val handler = RoomHttpErrorToastAction(activity)
    // A null result skips both the stat event and the dialog.
    val model: FamilyRecallModel? =
        withHttpContext({ getFamilyRecallDetail() }, handler) as FamilyRecallModel?
    activity.dismissLoading()

    if (model != null) {
        val map =
            MapUtils.createMap("torririx_operateResult_var", "success")
        SalamStatManager.getInstance().statEvent("torririx_clickFamilyCallUpBt", map)
        val roomId: String = activity.roomId
        val zhuboUid: String = activity.getHostId()
        val frpd = FamilyRecallPostDialog()
        val bundle = Bundle()
        bundle.putParcelable("data", model)
        bundle.putString("room_id", roomId)
        bundle.putString("host_id", zhuboUid)
        frpd.arguments = bundle
        // The dialog is shown on the presenter's room activity, not on the activity passed in.
        frpd.show(controller.roomActivity)
    }
}
