/*
 * Loads the user's game level info and fills GameFragment with it. currentLevel, levelInfoList and
 * pageTitle are stored on the fragment first, because the later steps read those fields back. Then
 * come the user header, the medal block with its countdown, the rights pager, the level progress
 * and the event list. Adapters are created on the first success and refilled with setNewData after
 * that. A failed result is only logged.
 */
package app.discover.gameui

import android.view.View
import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.game.api.getUserGameLevelInfo
import app.image.DpConverter as DimensionUtils
import logging.Logger
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_discover.game.GameEventAdapter
import club.dratenia.mgvoice.m_discover.game.GameFragment
import club.dratenia.mgvoice.m_discover.widget.DiscoverGameLevelRightsView

internal suspend fun GameFragment.reqUserGameLevelInfo() {
    val userGameLevelInfoResult = withHttpResultContext {
        getUserGameLevelInfo()
    }
    if (userGameLevelInfoResult.isSuccessFulAndDataNotNull()) {
        val data =  userGameLevelInfoResult.data
        if (data == null){
            return
        }
        this.currentLevel = data.level
        // The list is cleared and then refilled, so each load replaces the old levels; a null list
        // leaves it empty.
        this.levelInfoList.run {
            clear()
            this.addAll(data.levelInfoList.orEmpty())
        }
        this.pageTitle = data.rules
        data.user?.let { user ->
            binding?.ivAvatar?.run {
                bindUser(user)
            }
            binding?.tvNick?.run {
                this.text = user.name
            }
            binding?.tvShowID?.run {
                this.text = ResourceHelper.getFormattedString(R.string.id_prefix, user.showId)
            }
        }

        val currentLevel = this.currentLevel
        val gameLevelMedalInfo = data.levelIcon
        val levelMedalCountDIn = data.countdown
        // A level of 0 or below hides the medal block and starts no countdown.
        if (currentLevel <= 0) {
            binding?.clMedal?.run {
                visibility = View.GONE
            }
        } else {
            binding?.clMedal?.run {
                visibility = View.VISIBLE
            }
            binding?.vGameLevelMedal?.run {
                bindBadge(DimensionUtils.dp(44) to DimensionUtils.dp(44), gameLevelMedalInfo)
            }
            if (levelMedalCountDIn > 0) {
                // Converts seconds to milliseconds, e.g. 60 gives 60_000. The old timer is
                // cancelled first, so only one runs.
                val realCountdown = levelMedalCountDIn * 1_000L
                countDownTimer?.cancel()
                countDownTimer = GameCountdownTimer(realCountdown, this).start()
            }
        }

        val level = this.currentLevel
        val levelInfoList = this.levelInfoList
        // INVISIBLE, unlike the GONE used for the medal, keeps the rights view's space in the
        // layout.
        if (levelInfoList.isEmpty()) {
            binding?.gameLevelRights?.run {
                visibility = View.INVISIBLE
            }
        } else {
            binding?.gameLevelRights?.run {
                visibility = View.VISIBLE
            }
            binding?.gameLevelRights?.run {
                // Inside this run, binding resolves first against the rights view receiver, and
                // its vpRights pager is the one used below.
                val rightsBinding = binding
                // the rights pager shows at most the first seven levels
                this.levelInfos = if (levelInfoList.size > 7) levelInfoList.subList(0, 7) else levelInfoList
                // The index is used only if it is in range. Level 3 with 7 infos selects page 3,
                // while level 9 or -1 falls back to 0.
                this.selectedLevel = if (level < (this.levelInfos?.size ?: 0) && level >= 0) level else 0
                // rightClickCallback is attached only when the adapter is first built. Later loads
                // just swap the data.
                if (vpAdapter == null) {
                    val adapter = DiscoverGameLevelRightsView.GameLevelRightsVPAdapter(R.layout.item_game_level_rights_page, this.levelInfos)
                    vpAdapter = adapter
                    adapter.rightClickCallback = onRightClickCallback
                    rightsBinding?.vpRights?.adapter = adapter
                } else {
                    vpAdapter?.setNewData(this.levelInfos)
                }
                // The pager page index is the selected level, so page 0 is the first level info.
                rightsBinding?.vpRights?.setCurrentItem(selectedLevel)
            }
        }
        this.updateLevelProgress(currentLevel)

        // Null events become an empty list, so the adapter is always given a list.
        val eventList = userGameLevelInfoResult.data?.events ?: ArrayList()
        if (gameEventAdapter == null) {
            gameEventAdapter = GameEventAdapter(eventList)
            gameEventAdapter?.setOnItemClickListener(DiscoverGameClickListener(eventList, this))
            binding?.rvGameEvent?.adapter = gameEventAdapter
        } else {
            gameEventAdapter?.setNewData(eventList)
        }
    } else {
        Logger.error(userGameLevelInfoResult.errMsg)
    }
}
