/*
 * Holds app-wide settings and experiment flags in one singleton, and drives the first-recharge
 * offer from them. Assigning aggrConfig copies autoChangeNation out of it and applies the
 * first-recharge enable state. It also queries store product details for the first-recharge
 * products and, under the TimeLimit experiment, starts the countdown. Countdown state lives in
 * RechargeTimerState, which startFirstRechargeCountDown fills and updateFirstRechargeConfig
 * cancels and resets. The setter reads experimentRechargeType, so updateFirstRechargeType has to
 * run before aggrConfig is assigned for the time-limit branch to apply.
 */
package club.dratenia.mgvoice.core.model

import androidx.lifecycle.MutableLiveData

import app.billing2.PurchaseFlowLauncher

import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData
import club.dratenia.mgvoice.core.model.config.GiftBanner

import recharge.timer.RechargeCountDownTimer
import recharge.timer.RechargeTimerState

import app.common.withHttpContext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.net.postFirstRechargeCountDown

import com.blankj.utilcode.util.SPUtils

import app.util3.ServerClock

import java.util.concurrent.TimeUnit

object AppContentHolder {

    var aggrConfig: AggrConfig?=null
        set(value) {
            // autoChangeNation is only overwritten when the new config carries a non-null value,
            // so assigning null keeps the previous setting.
            value?.let {
                value.autoChangeNation?.let {
                    autoChangeNation = it
                }
            }
            value?.let {
                it.firstRechargeData?.currentGroupConfig?.let {  currentGroupConfig->
                    if (!currentGroupConfig.firstRechargeConfig.isNullOrEmpty()){
                        currentGroupConfig.firstRechargeConfig?.let { config->
                            updateFirstRechargeConfig(currentGroupConfig.isFirstRecharge ?: false)
                            // Product details are requested with this holder's hashCode() and the
                            // config's app ids, and results are delayed two seconds and delivered
                            // on the main thread. Each configured product whose appId is in the
                            // result map gets its platformProduct set, unmatched products keep
                            // their old value, and errors are only printed.
                            PurchaseFlowLauncher.queryProductDetails(hashCode(), RechargeProduct.collectAppIds(config))
                                .delay(2, TimeUnit.SECONDS, Schedulers.computation())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer { productMap ->
                                    config.forEach { product ->
                                        productMap[product.appId]?.let {
                                            product.platformProduct = it
                                        }
                                    }
                                }, Consumer {
                                    it.printStackTrace()
                                })
                        }
                    }

                    // The countdown starts only when the experiment is TimeLimit, the group is
                    // still first-recharge and expiredTs is positive.
                    if (experimentRechargeType == FirstRechargeType.TimeLimit && currentGroupConfig.isFirstRecharge == true){
                        //limit time
                        currentGroupConfig.expiredTs?.let { expired->
                            if (expired > 0){
                                startFirstRechargeCountDown()
                            }
                        }
                    }
                }
            }
            field = value
        }

    /**
     * 自动切换国家
     */
    var autoChangeNation:AutoChangeNation?=null
    var oneGiftBanner:GiftBanner?=null
    var signContent: SignContent? = null
    var emojiABTest: CustomEmojiABTest = CustomEmojiABTest.EmojiNotUpMic
    var experimentThirdPartyGetInfoType: String? = null
    var isOldDevice = false
    /**
     * A null or empty stored list reads back as the fixed default list, so assigning either one
     * restores the default filter.
     */
    var filter_voiceroom_msg_types: List<Int>? = null
        get() {
            return if(field?.isNotEmpty() == true){
                field
            }else{
                listOf(-2, 1, 2, 21, 22, 24, 25, 31)
            }

        }
    var anotherExperimentSignPopupType: String? = null
    /**
     * 我的headerBar UI实验字段
     */
    var experimentMinePageType:String?=null
    var experimentServerMinePageType:String?=null
    /**
     * Stays DisCount until updateFirstRechargeType sets it from a server type string.
     */
    var experimentRechargeType: FirstRechargeType? = FirstRechargeType.DisCount
    /**
     * Written with postValue, so updates can come from background threads and observers see them
     * on the main thread.
     */
    var firstRechargeEnable:MutableLiveData<Boolean> = MutableLiveData(false)
    //退出不跟随关注房主经验
    var experimentQuitFollowOwnerType:String?=null
    var experimentRecommendExploreLayoutType:String?=null
    var experimentSignPopupType:String?=null

    var bioAuth = true

    var tempVertifyCode=""

    /**
     * A message type is filtered only when it appears in the effective list, default included.
     */
    fun isFilterMessageType(msgType: Int): Boolean {
        return filter_voiceroom_msg_types?.contains(msgType) == true
    }

    /**
     * 房间内是否需要显示首冲弹窗
     */
    fun showRechargeDialogInRoom(roomId: String): Boolean {
        // False whenever no config or first-recharge data has been received.
        return aggrConfig?.firstRechargeData?.needShowRechargeDialog(roomId) ?: false
    }

    fun showRechargeDiscount(): Boolean {
        return aggrConfig?.firstRechargeData?.currentGroupConfig?.isFirstRecharge ?: false
    }

    /**
     * 用户经过实验逻辑检查需要显示首冲后，开始限时折扣倒计时功能
     */
    fun startFirstRechargeCountDown(){
        // expiredTs is multiplied by 1000 and compared with the server clock's elapsedMillis. For
        // example, expiredTs 1000 with elapsedMillis 400000 gives 600000 ms left. A missing,
        // non-positive or already passed value falls back to DEFAULT_COUNT_DOWN.
        aggrConfig?.firstRechargeData?.currentGroupConfig?.let { config->
            var millisInFuture = 0L
            config.expiredTs?.let {
                if (it <= 0){
                    millisInFuture = 0
                }else{
                    val days = it * 1000 - ServerClock.HOLDER.getInstance().elapsedMillis
                    if (days > 0){
                        millisInFuture = days
                    }else{
                        millisInFuture = 0
                    }

                }
            }
            if (millisInFuture <= 0L){
                millisInFuture = FirstRechargeData.DEFAULT_COUNT_DOWN
            }
            //if already exist timer，do nothing
            if (RechargeTimerState.timer == null ){
                if (RechargeTimerState.remainingMillis == -1L)
                {
                    RechargeTimerState.remainingMillis = millisInFuture
                }
                RechargeTimerState.timer= RechargeCountDownTimer(RechargeTimerState.remainingMillis,1).also { timer->
                    timer.start()
                }
            }
        }
        // The countdown report is posted on GlobalScope whenever an experiment type is set,
        // whether or not a timer was created above.
        experimentRechargeType?.type?.let {
            GlobalScope.launch {
                withHttpContext { postFirstRechargeCountDown(it) }
            }
        }
    }

    /**
     * The raw type string is also persisted in the experiment preferences so it survives restarts.
     */
    fun updateEmojiPanelType(type: String) {
        emojiABTest = ExperimentModel.getEmojiABTest(type)
        SPUtils.getInstance("_experiment_config_").put("key_emoji_experiment", type)
    }

    fun updateFirstRechargeConfig(enable:Boolean = false) {
        aggrConfig?.firstRechargeData?.currentGroupConfig?.isFirstRecharge = enable
        firstRechargeEnable.postValue(enable)
        // Disabling cancels and clears the timer, restores the -1 sentinel so the next start
        // recomputes the duration, and posts 0 as the remaining time.
        if (!enable){
            RechargeTimerState.timer?.cancel()
            RechargeTimerState.timer = null
            RechargeTimerState.remainingMillis = -1L
            RechargeTimerState.remainingLiveData.postValue(0)
        }

    }

    fun updateFirstRechargeType(type:String){
        // Any string other than TimeLimit's type, including an unknown one, maps to DisCount.
        experimentRechargeType = if (type == FirstRechargeType.TimeLimit.type){
            FirstRechargeType.TimeLimit
        }else{
            FirstRechargeType.DisCount
        }

        SPUtils.getInstance("_experiment_config_").put("key_first_recharge_experiment", type)
    }
}
