/*
 * Shows a first-time guide pointing at the first open mic seat in a room, or falls back to the
 * chat input guide. It gives up silently if the activity is destroyed, no seat is open, or the
 * seat view, handler or context is missing. It also gives up if a right-wheel model exists or the
 * room config is paused. The use-mic guide appears only for locked rooms and only while a stored
 * flag is unset. Its dismiss listener receives the same arguments that showInputGuide gets.
 */
package app.room

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import app.room.dialogs.DismissAnimateListener
import app.room.dialogs.GuideUpMicStat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.m_room.room.RoomActivity
import guide.MicGuideCallback
import storage.KeyValueStore

class MicGuideRunnable(val activity: RoomActivity) : Runnable {

    override fun run() {
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        //查找第一个开麦
        val micList = activity.roomState.getMicList() ?: return
        // This index picks the seat view on screen; the callback below gets a separate index from
        // the handler's own mic list.
        val openMicIndex = micList.indexOfFirst { it.isOpen() }
        if (openMicIndex == -1) {
            return
        }

        //获取坑位view
        val gridView = activity.micContainerHolder?.micContainer ?: return
        val holderView =
            try {
                gridView.getChildAt(openMicIndex)
                    .findViewById<View>(R.id.room_mic_avatar)
            } catch (e: Exception) {
                return
            } ?: return
        val avatarViewRect = Rect()
        holderView.getGlobalVisibleRect(avatarViewRect)
        val inputRect = Rect()
        activity.bottomInputView?.getGlobalVisibleRect(inputRect)
        val viewModel = activity.lazyChatViewModel.value
        val self = activity.isBlocked(UserCenterManager.getId())
        val shareView= activity.headerView?.getShareView()
        val guide = viewModel.roomModel
        val roomMicHandler = guide.roomManagerHandler ?: return
        val context = guide.contextRef.get() ?: return
        if (roomMicHandler.getAggregation()?.getRightWheelModel() != null) {
            return
        }
        val roomConfigBean = roomMicHandler.getRoomConfig()
        if (roomConfigBean?.isPaused == true) {
            return
        }
        val isregionRoom = roomMicHandler.isRoomLocked()
        if (isregionRoom) {
            // The flag is written before the dialog is built, so it stays set even when no open
            // seat is found below.
            val hadShowUseMicGuide =
                KeyValueStore.getInstance("").getBoolean("key_had_show_use_mic_guide", false)
            if (!hadShowUseMicGuide) {
                KeyValueStore.getInstance("").putBoolean("key_had_show_use_mic_guide", true)
                val index = roomMicHandler.getMicList()?.indexOfFirst { it.isOpen() }
                if (index != null && index != -1) {
                    val tips = context.getString(R.string.guide_tips_use_mic)
                    // Offsets by half the avatar height; for example, a 96-pixel-high avatar gives
                    // 48f.
                    val offY = avatarViewRect.height() * 1.0f / 2
                    val baseGuideDialog =
                        BaseGuideDialog.Factory.newInstance(avatarViewRect, tips, offY, 56)
                    val guideHandler = MicGuideCallback(viewModel, index)
                    baseGuideDialog.presenter = guideHandler
                    baseGuideDialog.observer = GuideUpMicStat()
                    baseGuideDialog
                        .setOnDismissListener(
                            DismissAnimateListener(
                                viewModel,
                                self,
                                context.supportFragmentManager,
                                inputRect, shareView
                            )
                        )
                        .show(context)
                }
            } else {
                viewModel.showInputGuide(self, context.supportFragmentManager, inputRect, shareView)
            }
        } else {
            viewModel.showInputGuide(self, context.supportFragmentManager, inputRect, shareView)
        }
    }
}
