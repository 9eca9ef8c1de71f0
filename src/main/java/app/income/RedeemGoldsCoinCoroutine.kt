/*
 * Runs the diamond-to-coin exchange as a suspend extension on RedeemGoldsActivity. It sends the
 * diamond count with the activity's current coin amount and rate, and errors are routed to
 * HttpErrorCallback wrapping MedalLevelCallback. Only a non-null response resets the form, shows
 * the new balance, broadcasts success, records a stat event and finishes the activity.
 */
package app.income

import app.common.formatCompact
import app.common.withHttpContext
import eventbus.EventBus
import app.api.diamondExchange
import app.api.HttpErrorCallback
import app.medal.MedalLevelCallback
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity
import club.dratenia.mgvoice.m_userhome.model.ExchangeDiamondResponse
import java.text.SimpleDateFormat
import java.util.Date

internal suspend fun RedeemGoldsActivity.exchangeDiamondForCoin(id: Long?) {
    // A null id is sent as 0 diamonds.
    val params = hashMapOf<String, Any>(
            "cost_diamond" to (id ?: 0L),
            "recv_coin" to coinAmount,
            "diamond_coin_rate" to exchangeRate
    )
    val exchangeResponse = withHttpContext(
            { diamondExchange(params) },
            HttpErrorCallback(MedalLevelCallback(this, 1))
        ) as ExchangeDiamondResponse?
    exchangeResponse?.run {
        // 当前显示的金币数
        val coinCount = binding?.redeemGoldsCoin?.text.toString().toFloat()

        binding?.redeemGoldsInput?.setText("")
        // The new balance is taken from the response rather than computed locally.
        diamondAmount = exchangeResponse.diamond.toDouble()
        binding?.redeemGoldsCount?.text = diamondAmount.formatCompact(true)
        ToastHelper.makeTextToast(this@exchangeDiamondForCoin, getString(R.string.redeem_success)).show()
        //发个消息通知一下
        EventBus.instance.post("tag_redeem_coin_success", Any())
        binding?.redeemGoldsConfirm?.isClickable = true


        val statParams = hashMapOf<String, Any?>(
                "torririx_diamondNum_int" to id,
                "torririx_singleIdentify_var" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
                "torririx_diamondToCoin_float" to coinCount
        )
        SalamStatManager.getInstance().statEvent("torririx_diamondToCoin", statParams)
        // The activity is finished last, after the stat event has been sent.
        finish()
    }
}
