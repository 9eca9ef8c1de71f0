/*
 * Loads the daily task info over HTTP and fills the DialogGameDailyTasks views with it: the user
 * header, the three score labels, the level badge, the reward list and the claim button. A
 * positive countdown restarts countDownTimer. The reward adapter is built once and refilled on
 * later calls. A failed or data-less result only logs errMsg and leaves the views unchanged.
 * reqReceiveDailyTask runs this again after a successful claim.
 */
package app.discover.gameui

import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.game.api.getGameDailyTaskInfo
import app.image.DpConverter as DimensionUtils
import logging.Logger
import app.ui.handlers.ActionClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks

internal suspend fun DialogGameDailyTasks.fetchDailyTasksData() {
    val dailyTasksResult = withHttpResultContext {
        getGameDailyTaskInfo()
    }
    // This check is what makes the later data!! reads on the success path non-null.
    if (dailyTasksResult.isSuccessFulAndDataNotNull()) {
        dailyTasksResult.data!!.let { info ->
            binding?.run {
                ivAvatar.bindUser(info.user)
                tvNick.text = info.user?.name
                tvShowID.text = ResourceHelper.getFormattedString(R.string.id_prefix, info.user?.showId)

                tvCurrentPoint.text = info.currentScore
                tvNeedPoint.text = info.diffScore
                tvTargetPoint.text = info.targetScore

                vGameLevelMedal.bindBadge(
                    DimensionUtils.dp(16) to DimensionUtils.dp(16),
                    info.levelIcon
                )
            }
            // A zero or negative countdown leaves any running timer as it is.
            if (info.countdown > 0) {
                // The server value is in seconds, so 90 becomes 90_000 ms for the timer.
                val countdown = info.countdown * 1_000L
                // The old timer is cancelled before it is replaced, so two timers never tick on
                // the same dialog.
                countDownTimer?.cancel()
                countDownTimer = DailyTaskCountdownTimer(countdown, this@fetchDailyTasksData).start()
            }
        }
        dailyTasksResult.data!!.rewardList?.let { rewardList ->
            if (rewardList.isNotEmpty()) {
                binding?.run {
                    if (awardAdapter == null) {
                        DialogGameDailyTasks.GameDailyTasksAwardAdapter(R.layout.item_game_daily_tasks_award, rewardList)
                            .also { awardAdapter = it }
                            .also { rvAward.adapter = it }
                    } else {
                        awardAdapter?.setNewData(rewardList)
                    }
                }
            }
        }
        val status = dailyTasksResult.data!!.status
        binding?.run {
            tvGet?.run {
                // Only status 1 gets the confirm background; 2 shows the already-obtained text; 0
                // and every other value show the claim text on the disabled shape.
                when (status) {
                    0 -> {
                        setText(ResourceHelper.getString2(R.string.sign_get))
                        setBackgroundResource(R.drawable.common_shape_btn_disable)
                    }
                    1 -> {
                        setText(ResourceHelper.getString2(R.string.sign_get))
                        setBackgroundResource(R.drawable.common_dialog_confirm_btn)
                    }
                    2 -> {
                        setText(ResourceHelper.getString2(R.string.already_obtained))
                        setBackgroundResource(R.drawable.common_shape_btn_disable)
                    }
                    else -> {
                        setText(ResourceHelper.getString2(R.string.sign_get))
                        setBackgroundResource(R.drawable.common_shape_btn_disable)
                    }
                }
                // The listener is set for every status and receives the status, so a click can
                // tell the cases apart.
                setOnClickListener(DailyTaskActionListener(status, this@fetchDailyTasksData))
            }
        }
        binding?.run {
            // The whole result is handed to the rules listener together with the constant 2.
            ivRules?.setOnClickListener(ActionClickListener(dailyTasksResult, 2))
        }
    } else {
        Logger.error(dailyTasksResult.errMsg)
    }
}
