/*
 * Holds extension helpers for room screens. Two of them resolve a RoomController from a View's
 * context or a Fragment's activity. Three of them build a parameter map from a FullRoomBean and
 * send it to SalamStatManager under a fixed event name. Every stat map includes the room id and
 * creator id, and the other keys depend on the event.
 */
package torririx

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.room.contract.RoomController
import app.game.h5.StoreStatParams

/**
 * The safe cast returns null rather than throwing when the context is not a RoomController.
 */
fun View.getActivityFromView() = context as? RoomController

fun Fragment.getActivityFromFragment() = activity as? RoomController

fun FullRoomBean.statJoinClub(coinNumber: Int, position: String?) {
    hashMapOf<String, Any?>(
        "torririx_roomId_var" to id,
        "torririx_hostId_var" to creator_id,
        "torririx_roomPos_var" to (position ?: "unkown"),
        "torririx_coinNum_var" to coinNumber
    ).let { SalamStatManager.getInstance().statEvent("torririx_joinClub", it) }
}

fun FullRoomBean.statOperateMic(result: String?) {
    hashMapOf<String, Any?>(
        "torririx_roomId_var" to id,
        "torririx_hostId_var" to creator_id,
        "torririx_isMyRoom_var" to StoreStatParams.boolToYesNo(TextUtils.equals(creator_id, UserCenterManager.getId())),
        "torririx_operateResult_var" to result,
        "torririx_clubIsFree_var" to if (gold_cost_for_member > 0) "N" else "Y"
    ).let { SalamStatManager.getInstance().statEvent("torririx_operateMic", it) }
}

fun FullRoomBean.statMicOperate(operateType: String?) {
    hashMapOf<String, Any?>(
        "torririx_roomId_var" to id,
        "torririx_hostId_var" to creator_id,
        "torririx_operateType_var" to operateType
    ).let { SalamStatManager.getInstance().statEvent("torririx_micOperate", it) }
}
