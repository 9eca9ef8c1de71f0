/*
 * Fetches the aggregated config and spreads it across the app, with at most one run in flight at a
 * time. The config is stored in AppContentHolder and passed to every SignManager listener. A
 * new-user gift bag dialog is queued, or any pending call uri is opened instead. The config then
 * either auto-enters a room or schedules the sign popup and runs the dialog queue. SignManager
 * keeps the shared state: the in-flight flag, the fetch start time and the last processed config.
 */
package club.dratenia.mgvoice.core.sign

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import club.dratenia.mgvoice.core.dialog.BaseNewUserGifBagDialog
import club.dratenia.mgvoice.core.dialog.NewUserGifBagDialog
import club.dratenia.mgvoice.core.dialog.NewUserGifBagForInviteDialog
import club.dratenia.mgvoice.core.dialog.NewUserGiftBagModel
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import com.alibaba.android.arouter.launcher.ARouter
import app.net.ApiServices
import ovo.call.flow.OvoCallUtil
import app.common.resource.DialogController
import app.common.withHttpResultContext
import app.about.handlers.RouteHelper
import eventbus.EventBus
import app.common.context.AppContextHolder
import org.parceler.Parcels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object UpdateAggrConfigCoroutine {

    /**
     * Runs from isInitialized being set until the await returns, so a second call in that window
     * returns at once and does nothing.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        if (SignManager.isInitialized) {
            return
        }
        SignManager.isInitialized = true
        // Taken before the request starts, so the elapsed time checked below covers the network
        // call.
        SignManager.lastUpdateTime = SystemClock.elapsedRealtime()
        val httpResult = coroutineScope.async {
            withHttpResultContext {
                ApiServices.getService().getAggrConfig()
            }
        }
        val aggrConfig = httpResult.await().data
        // Cleared right after the response arrives, before any result is checked, so a null config
        // still lets the next run proceed.
        SignManager.isInitialized = false
        if (aggrConfig == null) {
            TorririxStatReporter.report(
                AppContextHolder.context, "new_user_gift_bag", "aggr_null", "1", null, null
            )
        }
        if (aggrConfig == null) {
            return
        }
        // A null userInvite counts as no invite, because `isEmtry != false` is true for null.
        // Without both a bonus and an invite, the pending call uri is opened without "&back=true"
        // and then cleared.
        if (aggrConfig.bonusList.isNullOrEmpty() || aggrConfig.userInvite?.isEmtry != false) {
            val uri = OvoCallUtil.uri
            if (uri != null) {
                Uri.parse(uri.toString().replace("&back=true", "")).let {
                    ARouter.getInstance().build(it).navigation(AppContextHolder.context)
                }
                OvoCallUtil.uri = null
            }
        } else {
            OvoCallUtil.uri = null
        }

        AppContentHolder.aggrConfig = aggrConfig

        // 检查当前业务指定tab
        val s = SystemClock.elapsedRealtime() - SignManager.lastUpdateTime
        if (!TextUtils.isEmpty(aggrConfig.tab) && s <= 1000 * 4) {
            SignManager.lastUpdateTime = SystemClock.elapsedRealtime()
            EventBus.instance.post("tag_config_aggr_succeed", aggrConfig.tab ?: "")
        }
        // Listeners get the config before any dialog is queued or the sign state changes.
        for (updateListener in SignManager.listeners) {
            updateListener.updateConfig(aggrConfig)
        }
        // A null list and an empty list send the same "bonus_null" report.
        if (aggrConfig.bonusList == null) {
            TorririxStatReporter.report(
                AppContextHolder.context, "new_user_gift_bag", "bonus_null", "2", null, null
            )
        } else if (aggrConfig.bonusList!!.isEmpty()) {
            TorririxStatReporter.report(
                AppContextHolder.context, "new_user_gift_bag", "bonus_null", "2", null, null
            )
        }
        if (!aggrConfig.bonusList.isNullOrEmpty()) {
            // Uses the same invite test as above, so the invite dialog is chosen only when
            // userInvite is non-null and isEmtry is false; only that branch sets inviteUser on the
            // model.
            val dialog:BaseNewUserGifBagDialog = if (aggrConfig.userInvite?.isEmtry != false) {
                val model = NewUserGiftBagModel()
                model.bonusList = aggrConfig.bonusList
                model.recommendRoomList = aggrConfig.recommendRoomList
                model.recommendUserList = aggrConfig.recommendUserList
                val dialog = NewUserGifBagDialog()
                val bundle = Bundle()
                bundle.putParcelable("data",Parcels.wrap(model))
                dialog.arguments = bundle
                dialog
            } else {
                val model = NewUserGiftBagModel()
                model.bonusList = aggrConfig.bonusList
                model.recommendRoomList = aggrConfig.recommendRoomList
                model.recommendUserList = aggrConfig.recommendUserList
                model.inviteUser = aggrConfig.userInvite
                val dialog = NewUserGifBagForInviteDialog()
                val bundle = Bundle()
                bundle.putParcelable("data",Parcels.wrap(model))
                dialog.arguments = bundle
                dialog
            }
            // Only queued here; it is shown later by showNextDialog, or not in this run if the
            // auto-enter room branch returns.
            DialogController.enqueue(dialog)
        }

        // 如果与上次配置的下次签到时间一样则不再处理
        val signConfigEquals = SignManager.aggrConfig != null &&
            aggrConfig?.signConfig?.nextSignTs == SignManager.aggrConfig?.signConfig?.nextSignTs
        if (!signConfigEquals) {
            SignManager.aggrConfig = aggrConfig

            if (aggrConfig?.isAutoEnterRoom() == true) {
                withContext(Dispatchers.Main.immediate) {
                    aggrConfig?.autoEnterRoom?.run {
                        // A null roomId counts as length 0, so nothing opens. Nothing opens either
                        // while a sign popup is showing.
                        if ((roomId?.length) ?: 0 > 0
                            && !SignManager.isPopupShowing){
                            RouteHelper.buildPostcard("/room/room")
                                .withString("room_id", roomId)
                                .withString("from","autoNew")
                                .navigation()
                        }
                    }
                }
                // Ends the run here, so the recall deeplink and the first-recharge update below
                // are skipped for an auto-enter config.
                return
            }else {
                aggrConfig?.signConfig?.let {
                    // Launched, so the wait for the next sign time holds back nothing below.
                    coroutineScope.launch(Dispatchers.Main.immediate) {
                        SignManager.checkAndShowSignPopup(it)
                    }
                }

                // Runs the dialog queue, which includes the gift bag dialog enqueued above.
                DialogController.showNextDialog()
            }
        }

        // This reads the config just fetched, even when nextSignTs did not change.
        aggrConfig.recallDeeplink?.let {
            // A parse exception is logged and gives null, so a bad deeplink opens nothing instead
            // of failing the run.
            val uri = try {
                Uri.parse(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (uri != null) {
                ARouter.getInstance().build(uri).navigation(AppContextHolder.context)
            }
        }

        // 更新首冲状态
        aggrConfig.firstRechargeData?.firstPayPopupStyle?.let {
            // Runs only when both firstRechargeData and its popup style are non-null.
            AppContentHolder.updateFirstRechargeType(it)
        }
    }
}
