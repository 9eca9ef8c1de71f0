/*
 * Runs the game's round loop and exposes its state as LiveData. fetchConfig loads the round
 * config, then, depending on the stage, waits for betting to end, fetches the result, waits out
 * the settlement, settles the reward and starts over. All of these steps run in one job in
 * viewModelScope, and each new fetchConfig cancels the previous job. Balance and reward change
 * only through applyReward, whether the reward comes from the settlement request or from
 * pendingReward for the same game.
 */
package app.brivovio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.view.cancelActiveJob
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.room.api.getSuperWheelResult
import app.room.api.getSuperWheelReward
import app.room.api.getSuperWheelInfo
import app.util3.SingleLiveEvent
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGameConfig
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelResult
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelReward
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SuperWheelDialogViewModel : ViewModel() {
    /**
     * Null until the first successful load; SuperWheelBetLauncher drops bets while it is null.
     */
    var gameConfig: SuperWheelGameConfig? = null
        private set

    /**
     * Kept so that a new fetchConfig can cancel the round loop already running.
     */
    private var fetchConfigJob: Job? = null

    private val mutableGameInfo = MutableLiveData<SuperWheelUiConfig>()
    val gameInfo: MutableLiveData<SuperWheelUiConfig> = mutableGameInfo

    internal val mutableBalance = MutableLiveData<Double>()
    val balance: MutableLiveData<Double> = mutableBalance

    internal val mutableBetRecord = MutableLiveData<Pair<String, Int>>()
    val betRecord: MutableLiveData<Pair<String, Int>> = mutableBetRecord

    private val mutableStage = MutableLiveData<Int>()
    val stage: MutableLiveData<Int> = mutableStage

    private val mutableCountdown = SingleLiveEvent<Long>()
    val countdown: SingleLiveEvent<Long> = mutableCountdown

    private val mutableResult = SingleLiveEvent<SuperWheelResult>()
    val result: SingleLiveEvent<SuperWheelResult> = mutableResult

    /**
     * A reward held for one game id; settlePendingReward applies and clears it once that game
     * settles.
     */
    internal var pendingReward: SuperWheelReward? = null

    internal val mutableReward = SingleLiveEvent<SuperWheelReward>()
    val reward: SingleLiveEvent<SuperWheelReward> = mutableReward

    internal val mutableError = SingleLiveEvent<Pair<Int, String?>>()
    val error: SingleLiveEvent<Pair<Int, String?>> = mutableError

    /**
     * Loading starts when the view model is created, not when a view first observes it.
     */
    init {
        fetchConfig()
    }

    /** Applies the pending reward if it belongs to the given [gamId]. */
    fun settlePendingReward(gamId: String?): Boolean {
        val pending = pendingReward ?: return false
        // A pending reward for another game is left in place, and false is returned.
        if (pending.gamId != gamId) return false
        // A pending entry without a bet is still cleared and counts as settled, so no reward
        // request follows.
        if (pending.hasBet) applyReward(pending)
        pendingReward = null
        return true
    }

    fun applyReward(reward: SuperWheelReward) {
        // A balance that was never set counts as 0.0.
        val current = mutableBalance.value ?: 0.0
        // The balance is set before the reward event, so reward observers already see the new
        // total.
        mutableBalance.setValue(current + reward.rewardCoin)
        mutableReward.setValue(reward)
    }

    fun fetchConfig() {
        // Cancelling first keeps a single round loop running; the new job retries loadConfig until
        // it returns true.
        fetchConfigJob?.cancelActiveJob()
        fetchConfigJob = viewModelScope.launch(block = { retry { loadConfig() } })
    }

    /** Drives one config round. Returns `false` when the config request fails so [retry] tries again. */
    private suspend fun loadConfig(): Boolean {
        // Any failed or empty response returns false, which makes retry try again.
        val httpResult = withHttpResultContext { getSuperWheelInfo() }
        if (!httpResult.isSuccessFulAndDataNotNull()) return false
        val newGameConfig = httpResult.data!!
        this.gameConfig = newGameConfig
        // The UI config built next ends with whole seconds of betting: betEndTs 1,030,500 minus
        // startTs 1,000,000 gives 30 after integer division.
        val stage = newGameConfig.game.stage
        // 更新基础数据
        mutableGameInfo.setValue(
            SuperWheelUiConfig(
                newGameConfig.game.maxBetCoin,
                newGameConfig.animals,
                newGameConfig.game.coins,
                ((newGameConfig.game.betEndTs - newGameConfig.game.startTs) / 1000).toInt()
            )
        )
        mutableStage.setValue(stage)
        when (stage) {
            // In stage 1 the code waits until betting ends, fetches the result one second short of
            // settlement, waits out the rest, settles and reloads. For example, serverTs 100,000,
            // betEndTs 130,000 and endTs 145,000 give a 30,000 ms countdown and 15,000 ms until
            // settlement, so the result animation gets at most 14,000 ms.
            1 -> {
                //计算押注结束前的时间
                val waitCountdown = newGameConfig.game.betEndTs - newGameConfig.serverTs
                //计算押注结束到结算结束的时间
                val waitResult = newGameConfig.game.endTs - newGameConfig.game.betEndTs
                //发送押注结束前的时间到ui倒计时
                mutableCountdown.setValue(waitCountdown)
                // delay returns at once for zero or negative times, so a round joined late goes
                // straight to the result fetch.
                delay(waitCountdown)
                //记录下押注结束时间到操作返回时间
                val operateBegin = System.currentTimeMillis()
                //请求结果1s
                fetchResult(newGameConfig.game.gameId, waitResult - 1000)
                //算出时差
                val operateEstimate = System.currentTimeMillis() - operateBegin
                //计算出结算剩下的时间并修复时差
                val waitSettle = waitResult - operateEstimate
                //等待结算剩下的时间
                delay(waitSettle)
                // Settlement runs after the remaining wait; a result request that takes 300 ms
                // leaves 14,700 of the 15,000 ms.
                fetchSettlement(newGameConfig.game.gameId)
                // Replaces fetchConfigJob with the next round's loop.
                fetchConfig()
            }

            // Stages 2 and 3 only wait until endTs by the server clock and then reload; any other
            // stage value schedules no further fetch from here.
            2, 3 -> {
                //计算到结算结束的时间
                val countdown = newGameConfig.game.endTs - newGameConfig.serverTs
                delay(countdown)
                fetchConfig()
            }
        }
        // True ends the retry even when the stage matched no branch.
        return true
    }

    private suspend fun fetchResult(gameId: String, animDuration: Long) {
        val begin = System.currentTimeMillis()
        val httpResult = withHttpResultContext { getSuperWheelResult(gameId) }
        val cost = System.currentTimeMillis() - begin
        if (httpResult.isSuccessFulAndDataNotNull()) {
            val newResult = httpResult.data!!
            // The request time is taken off the animation budget: 14,000 ms minus a 300 ms request
            // leaves 13,700. If the request took longer than the budget, no result is posted.
            val newDuration = animDuration - cost
            if (newDuration > 0) {
                newResult.animDuration = newDuration
                mutableResult.setValue(newResult)
            }
        }
    }

    /**
     * A pending reward for this id takes precedence over the network; otherwise the fetched reward
     * is applied only when hasBet is set.
     */
    private suspend fun fetchSettlement(gamId: String) {
        //未结算的结算掉
        if (settlePendingReward(gamId)) return
        //结算真正的结算数据
        val httpResult = withHttpResultContext { getSuperWheelReward(gamId) }
        if (httpResult.isSuccessFulAndDataNotNull()) {
            val settlement = httpResult.data!!
            if (settlement.hasBet) {
                applyReward(settlement)
            }
        } else {
            //未结算的结算掉
            settlePendingReward(gamId)
        }
    }
}
