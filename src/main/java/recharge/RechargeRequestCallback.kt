/*
 * Receives the recharge list response for GoldRechargeView and updates the view's state from it.
 * On success it rebuilds items as the RechargeInfo, an optional RechargeError and then the skus,
 * refreshes the adapter, and may show the first recharge dialog once. On error it reports, shows a
 * toast, and shows an error layout if no items exist. Both paths report the request time from
 * startTime, reset it to 0, clear loading and refresh state, and send the same interface status
 * stat.
 */
package recharge

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.common.MapUtils
import app.common.fragment.asFragmentManager
import com.blankj.utilcode.util.ThreadUtils
import app.lifecycle.ForegroundTracker
import io.reactivex.disposables.Disposable
import app.stat.InstrumentStat
import app.stat.LastKeyHolder
import storage.KeyValueStore
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.core.model.RechargeInfo
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class RechargeRequestCallback(
    private val view: GoldRechargeView,
    private val startTime: Ref.LongRef
) : BaseRequestCallback<Any>(2) {
    @SuppressLint("MissingSuperCall")
    override fun onSubscribe(d: Disposable) {
        view.context.apply {
            if (this is LifecycleOwner) {
                view.lifecycleDisposables.add(d)
            } else {
                view.disposables.add(d)
            }
        }
    }

    override fun printError(t: Throwable, errCode: Int, msg: String, response: JSONObject?) {
        InstrumentStat.reportRechargeRequestTime(errCode, startTime.element)
        startTime.element = 0L
        view.loading = false
        // Existing items stay on screen after a failed refresh, because the error layout only
        // covers an empty list; noCacheFail is only recorded when no cache status exists yet.
        if (view.items.isEmpty()) {
            view.loadingLayout?.showError(msg)
            if (view.cacheStatus == null) {
                view.cacheStatus = "noCacheFail"
            }
        }
        super.printError(t, errCode, msg, response)
        view.reportPayListLoad(msg)
        view.refreshRecyclerView?.setRefreshing(false)
        ThreadUtils.runOnUiThread(FormatToastRunnable(msg))
        val reportStr = MapUtils.createMap("torririx_operateType_var", "rechargReq")
        reportStr["torririx_operateResult_var"] = errCode.toString()
        reportStr["torririx_isFront_var"] =
            if (ForegroundTracker.getInstance().inForeground) "Y" else "N"
        reportStr["torririx_pageName_var"] = LastKeyHolder.value
        SalamStatManager.getInstance().statEvent("torririx_interfaceAndAppStatus", reportStr)
    }

    override fun handleResult(result: Any?) {
        (result as RechargeInfo).let { rechargeInfo ->
            if (view.cacheStatus == null || view.cacheStatus == "noCacheFail") {
                view.cacheStatus =
                    if (rechargeInfo.stat == 2) "noCacheSuccess" else "useCache"
            }
            InstrumentStat.reportRechargeRequestTime(200, startTime.element)
            startTime.element = 0L
            view.loading = false
            view.rechargeInfo = rechargeInfo
            view.refreshRecyclerView?.setRefreshing(false)
            // Order matters to RechargeSpanSizeLookup: the info and error rows take the full three
            // spans, and each sku takes one.
            val items = view.items
            items.clear()
            items.add(rechargeInfo)
            val error = rechargeInfo.error
            if (error != null) {
                items.add(error)
                view.reportPayListLoad(error.error)
            } else {
                view.reportPayListLoad("success")
            }
            items.addAll(rechargeInfo.skus)
            view.adapter.notifyDataSetChanged()
            val reportStr = MapUtils.createMap("torririx_operateType_var", "rechargReq")
            reportStr["torririx_operateResult_var"] = 200.toString()
            reportStr["torririx_isFront_var"] =
                if (ForegroundTracker.getInstance().inForeground) "Y" else "N"
            reportStr["torririx_pageName_var"] = LastKeyHolder.value
            SalamStatManager.getInstance().statEvent("torririx_interfaceAndAppStatus", reportStr)

            // The dialog shows at most once per stored flag, and only when this is a first
            // recharge and the view is selected; otherwise the flag stays false and a later
            // response can still show it.
            if (!KeyValueStore.getInstance("").getBoolean("first_recharge_has_shown", false)) {
                val firstRecharge = rechargeInfo.isFirstRecharge
                if (firstRecharge && view.beSelected) {
                    //弹首充弹框
                    NewRechargeDiscountDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", "rechargePageAuto")
                        }
                    }.show(view.asFragmentManager())
                    KeyValueStore.getInstance("").putBoolean("first_recharge_has_shown", true)
                }
            }
        }
    }
}
