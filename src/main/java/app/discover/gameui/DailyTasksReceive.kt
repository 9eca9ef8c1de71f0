/*
 * Sends the claim request for the daily task award. On success it marks the button as obtained,
 * posts a toast on the UI thread, reloads the dialog data in lifecycleScope and sets
 * callbackOnDismiss.
 */
package app.discover.gameui

import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.game.api.reqReceiveGameDailyTaskAward
import com.blankj.utilcode.util.ThreadUtils
import logging.Logger
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks

internal suspend fun DialogGameDailyTasks.reqReceiveDailyTask() {
    val receiveBoxResult = withHttpResultContext {
        reqReceiveGameDailyTaskAward()
    }
    if (receiveBoxResult.isSuccessFul()) {
        binding?.run {
            tvGet?.setText(ResourceHelper.getString2(R.string.already_obtained))
        }
        val tip = ResourceHelper.getString2(R.string.game_daily_task_get_tip2)
        ThreadUtils.runOnUiThread(FormatToastRunnable(tip))
        lifecycleScope.launchWhenCreated {
            fetchDailyTasksData()
        }
        callbackOnDismiss = true
    } else {
        Logger.error(receiveBoxResult.errMsg)
    }
    // This sits outside the branches, so the loading view hides after a failure too.
    setLoadingVisible(false)
}
