/*
 * Deferred work for two cases chosen by kind. For a finished daily task it copies the task into
 * DailyTaskInfo and registers it with the store provider. Otherwise it shows a guide dialog over
 * the room list's style button and then sets a stored flag.
 */
package app.im.interceptor

import android.graphics.Rect
import app.common.resource.DialogController
import app.common.resource.ResourceHelper
import app.image.DownsampleSizer
import app.myroom.GuideStatReporter
import storage.KeyValueStore
import app.store.dailytask.DailyTaskInfo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.m_message.message.IMDailyTaskDone
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment

class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // kind picks how target is cast. 0 expects IMDailyTaskDone, and any other value expects
        // TabRecommendRoomFragment. A mismatch throws ClassCastException.
        when (kind) {
            0  -> {
                val iMDailyTaskDone =
                        target as IMDailyTaskDone
                val dailyTaskInfo =
                        DailyTaskInfo()
                dailyTaskInfo.taskId = iMDailyTaskDone.taskId
                dailyTaskInfo.amount = iMDailyTaskDone.amount
                dailyTaskInfo.icon = iMDailyTaskDone.icon ?: ""
                if (StoreCenterManager.storeProvider != null) {
                    StoreCenterManager.storeProvider?.registerListener(dailyTaskInfo)
                }
            }
            else -> {

                val fragment = target as TabRecommendRoomFragment
                // The rect stays empty when binding or the button is null, so the dialog is
                // skipped.
                val guidDialogRect = Rect()
                fragment.binding?.ivChangeStyle?.getGlobalVisibleRect(guidDialogRect)
                if (!guidDialogRect.isEmpty) {
                    val desc = ResourceHelper.getStr(R.string.recommend_room_list_style_change_guide)
                    // The third argument is half the rect height: a rect 80 high gives 40f.
                    val dialog = BaseGuideDialog.Factory.newInstance(guidDialogRect, desc, guidDialogRect.height() / 2f, 24)
                    dialog.presenter = DownsampleSizer
                    dialog.observer = GuideStatReporter() as () -> Unit
                    // The dialog is queued first, then showNextDialog asks the controller to show
                    // from its queue.
                    DialogController.enqueue(dialog)
                    DialogController.showNextDialog()
                    // The flag is written only after a dialog is queued; a skipped dialog leaves
                    // it unset.
                    KeyValueStore.getInstance("").also {
                        it.putBoolean("key_show_room_list_change_style_guide_flag", true)
                    }
                }
            }
        }
    }
}
