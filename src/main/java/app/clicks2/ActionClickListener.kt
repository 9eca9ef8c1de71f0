/*
 * Routes clicks from several screens through one listener: the integer type picks a branch, and
 * target is cast to the class that branch expects, so a mismatched pair fails with a
 * ClassCastException at click time. Type 0 closes a store screen, 1 opens a start-time picker for
 * creating a room PK, 2 posts a gift-panel event and closes the crystal dialog, and any other
 * value opens the room the viewed user is in.
 */
package app.clicks2

import android.os.Build
import android.os.Bundle
import android.view.View
import club.dratenia.lib_ui.widget.DateTimePicker
import club.dratenia.lib_ui.widget.DateTimePickerCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import club.dratenia.mgvoice.store.solrator.StoreGoodsListBeautyIdActivity
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import eventbus.EventBus

class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val backClick = target as StoreGoodsListBeautyIdActivity
                backClick.onBackPressed()
            }
            1 -> {
                val createClick = target as DialogRoomPKCreate
                val currentTime = System.currentTimeMillis()
                // 600000 ms is ten minutes, so the earliest selectable start is ten minutes after
                // the click.
                val minDuration = 600000L
                val minTime = currentTime + minDuration
                val minDurationTip = ResourceHelper.getStr(R.string.pk_create_min_duration_tip)
                // SDK levels above UPSIDE_DOWN_CAKE get the compat picker and its own listener
                // type; both pickers receive identical bounds arguments.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    DateTimePickerCompat().apply {
                        arguments = Bundle().apply {
                            putLong("min", minTime)
                            // The window spans 172800000 ms, which is 48 hours past the earliest
                            // start; for example, at now = 0 the range is 600000 to 173400000.
                            putLong("max", minTime + 172800000L)
                            putBoolean("is_default_min", true)
                            putString("min_tip", minDurationTip)
                        }
                        listener = DialogRoomPKCreate.CompatStartTimeListener(createClick)
                    }.show(createClick.activity)
                else
                    DateTimePicker().apply {
                        arguments = Bundle().apply {
                            putLong("min", minTime)
                            putLong("max", minTime + 172800000L)
                            putBoolean("is_default_min", true)
                            putString("min_tip", minDurationTip)
                        }
                        listener = DialogRoomPKCreate.StartTimeListener(createClick)
                    }.show(createClick.activity)
            }
            2 -> {
                val it = target as CrystalInfoDialog
                // The gift-panel request is sent under the room-edit tag with no preselected user
                // and is marked as coming from the crystal dialog.
                EventBus.instance.post(
                    "tag_room_edit_success",
                    ShowGiftPanelUserWapper(null, ShowGiftPanelFrom.CRYSTAL)
                )
                it.dismiss()
            }
            else -> {
                val it = target as UserHomeActivity
                // Nothing happens if the user home info has not loaded; otherwise the room id is
                // passed as a string.
                it.userHomeInfo?.apply {
                    RouteHelper.buildPostcard("/room/room")
                        .withString("room_id", inRoomId.toString())
                        .withString("from", "userHome")
                        .navigation()
                }
            }
        }
    }

}
