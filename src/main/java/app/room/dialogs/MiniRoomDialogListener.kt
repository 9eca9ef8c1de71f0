/*
 * Decides what happens when the mini room dialog closes a room. In a locked room, or when any
 * check fails, it only calls showToast("quit"). Otherwise it logs a popup-show stat, opens a
 * ConfirmDialog whose buttons FollowOwnerConfirmListener handles, and increments a per-day
 * counter. The counter is stored as "<millis>_<count>", where the millis are the time of the last
 * write. overTimesRate reads this value to cap how often the dialog can appear in a day, and
 * onRoomClosed rewrites it after every show. Selecting a room is passed straight to the
 * controller.
 */
package app.room.dialogs

import android.os.SystemClock
import android.text.TextUtils
import app.chat.view.isToday
import app.common.MapUtils
import app.roomlock.BundleUtils
import app.common.resource.ResourceHelper
import room.presenter.RoomAggregationPresenter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.QuitFollowOwnerType
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog
import storage.KeyValueStore

class MiniRoomDialogListener(private val handler: RoomDialogController) : MiniRoomDialog.Listener {

  override fun onRoomSelected(bean: FullRoomBean) {
    handler.handleRoomBean(bean)
  }

  override fun onRoomClosed(bean: FullRoomBean) {
    // 锁房状态下直接退出房间
    val lockRoomState = handler.presenter.roomInfo?.isRoomLocked == true
    if (!lockRoomState) {
      val roomConfig = handler.presenter.roomConfig
      val closePopConfig = roomConfig?.aggregationInfo?.closePopConfig
      // inTime is true only once more than followOwnerDialogTime seconds have passed since
      // nextTimeoutMillis on the uptime clock. For example, a config of 30 needs a difference
      // above 30000 ms. A missing config gives false, so no dialog is shown.
      val inTime = if (roomConfig != null && closePopConfig != null) {
        // 配置单位为秒
        val inTimeConfig = closePopConfig.followOwnerDialogTime
        SystemClock.uptimeMillis() - roomConfig.nextTimeoutMillis > inTimeConfig * 1000
      } else {
        false
      }
      val overRate = overTimesRate(roomConfig)
      val showFollowOwnerExperiment =
        AppContentHolder.experimentQuitFollowOwnerType == QuitFollowOwnerType.ShowFollowOwner.type

      // All four checks must pass: enough time has elapsed, today's cap has not been reached, the
      // experiment group is ShowFollowOwner, and the current user is not the host.
      val validReason =
        inTime && !overRate && showFollowOwnerExperiment && !isHostReason(roomConfig)
      if (!validReason) {
        handler.getRoomActivity()?.showToast("quit")
        return
      }

      val roomName = handler.presenter.roomName
      val currentRoomInfo = handler.presenter.roomInfo
      // Missing room info falls back to "unknown". The check below maps an empty creator id to
      // "-1".
      val roomHostId = currentRoomInfo?.creator_id ?: "unknown"
      MapUtils.createMap("torririx_popName_var", "quitFollowHostPopup").apply {
        set(
          "torririx_hostId_var", if (roomHostId.isNotEmpty()) {
            roomHostId
          } else "-1"
        )
        set("torririx_roomId_var", roomName)
        SalamStatManager.getInstance().statEvent("torririx_popShow", this@apply)
      }


      val title = ResourceHelper.getString2(R.string.room_guide_follow_owner_title)
      val message = ResourceHelper.getString2(R.string.room_guide_follow_owner_desc)

      // The listener receives the closed room bean, and that bean's creator is the user who gets
      // followed. The counter below is incremented right after showing, whatever button the user
      // later picks.
      ConfirmDialog().apply {
        arguments = BundleUtils.createBundle(
          "title", title, "message", message
        ).apply {
          putBoolean("more_lines", true)
        }
        okText = ResourceHelper.getString2(R.string.room_follow_owner_dialog_confirm)
        cancelText = ResourceHelper.getString2(R.string.room_follow_owner_dialog_cancel)
        listener = FollowOwnerConfirmListener(handler, bean)
        show(handler.activity)
      }

      // 记录当天弹框展示次数
      val quitFollowOwnerDialogTimes =
        KeyValueStore.getInstance(ROOM_HOUR_SHARE_CONFIG_CACHE_FILE_NAME).getString(
          KEY_ROOM_SHARE_TIMES, ""
        )
      // The count restarts at 0 unless the stored timestamp is from today. For example,
      // "<todayMillis>_2" gives 2, so "<nowMillis>_3" is written next.
      var showDialogTimes = 0
      val quitFollowOwnerDialogSplits =
        quitFollowOwnerDialogTimes!!.split(USER_TIPS_GUIDE_SOCIAL_STATUS_DIVIDER)
      if (quitFollowOwnerDialogSplits.size > 1) {
        val key = quitFollowOwnerDialogSplits[0].toLongOrNull()
        if (key != null && isToday(key)) {
          val showDialogTimeStr = quitFollowOwnerDialogSplits[1].toIntOrNull()
          if (showDialogTimeStr != null) {
            showDialogTimes = showDialogTimeStr
          }
        }
      }
      // The timestamp is refreshed to now on every write, so the day check always refers to the
      // latest show.
      val showDialogTimesNew =
        System.currentTimeMillis().toString() + USER_TIPS_GUIDE_SOCIAL_STATUS_DIVIDER + (showDialogTimes + 1)

      KeyValueStore.getInstance(ROOM_HOUR_SHARE_CONFIG_CACHE_FILE_NAME)
        .putString(KEY_ROOM_SHARE_TIMES, showDialogTimesNew)
    } else {
      handler.getRoomActivity()?.showToast("quit")
    }
  }

  // 当前用户是否为房主
  private fun isHostReason(roomConfig: RoomAggregationPresenter?): Boolean {
    // 房主不展示弹框
    val currentRoomInfo = roomConfig?.aggregationInfo?.roomInfo
    // Reads the room info inside the aggregation info, not presenter.roomInfo. If either is null,
    // hostId is null, and the result is true only if getId() also returns null.
    val hostId =
      if (currentRoomInfo != null) currentRoomInfo.creator_id else null
    val currentUserId = UserCenterManager.getId()
    return hostId == currentUserId
  }

  // 当天弹框展示次数是否已达上限
  private fun overTimesRate(roomConfig: RoomAggregationPresenter?): Boolean {
    val quitFollowOwnerDialogTimes =
      KeyValueStore.getInstance(ROOM_HOUR_SHARE_CONFIG_CACHE_FILE_NAME).getString(
        KEY_ROOM_SHARE_TIMES, ""
      )
    // -1 means "no count for today". An empty value or a timestamp that is unparsable or not from
    // today keeps -1, and the method then returns false. A timestamp from today with an unparsable
    // count gives 0.
    var showDialogTimes = -1
    if (!TextUtils.isEmpty(quitFollowOwnerDialogTimes)) {
      val quitFollowOwnerDialogSplits =
        quitFollowOwnerDialogTimes!!.split(USER_TIPS_GUIDE_SOCIAL_STATUS_DIVIDER)
      val key = quitFollowOwnerDialogSplits[0].toLongOrNull()
      if (key != null && isToday(key)) {
        showDialogTimes = quitFollowOwnerDialogSplits[1].toIntOrNull() ?: 0
      }
    }

    val openFollowDialogConfig = roomConfig?.aggregationInfo
    val closePopConfig =
      if (openFollowDialogConfig != null) openFollowDialogConfig.closePopConfig else null
    // 弹框展示次数上限
    val closeTimesConfig =
      closePopConfig?.showFollowOwnerDialogMaxTimes ?: DEFAULT_SHOW_FOLLOW_OWNER_MAX_TIMES

    // With the default cap of 1, a single earlier show today gives 1 >= 1, so the dialog is
    // suppressed.
    return if (showDialogTimes != -1) {
      showDialogTimes >= closeTimesConfig
    } else {
      false
    }
  }

  companion object {
    /**
     * Cap used when the config gives no showFollowOwnerDialogMaxTimes.
     */
    const val DEFAULT_SHOW_FOLLOW_OWNER_MAX_TIMES = 1
    const val ROOM_HOUR_SHARE_CONFIG_CACHE_FILE_NAME = "__room_guide__"
    const val KEY_ROOM_SHARE_TIMES = "key_follow_owner_dialog_display_count"
    /**
     * Separator between the timestamp and the count in the stored value.
     */
    const val USER_TIPS_GUIDE_SOCIAL_STATUS_DIVIDER = "_"
  }
}
