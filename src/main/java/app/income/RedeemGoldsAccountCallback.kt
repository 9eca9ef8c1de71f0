/*
 * Fills RedeemGoldsActivity from an account detail result. It stores the diamond balance and
 * exchange rate on the activity, shows the compact balance, and formats the second tip with both
 * rates scaled by 40000.
 */
package app.income

import app.common.formatCompact
import app.common.trimTrailingZeros
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity

internal class RedeemGoldsAccountCallback(val activity: RedeemGoldsActivity) : BaseRequestCallback<Any>(2) {
    override fun handleResult(result: Any?) {
        activity.run {
            (result as MyAccountDetailBean).run {
                diamondAmount = this.diamond
                exchangeRate = this.diamond_coin_rate

                binding?.redeemGoldsCount?.text = diamondAmount.formatCompact(true)
                // For example, a rate of 0.25 gives 10000.0, and that text goes through
                // trimTrailingZeros before filling the redeem_second_tips format.
                binding?.redeemGoldsSecondTips?.text = String.format(getString(R.string.redeem_second_tips),
                        (diamond_coin_rate * 40000).toString().trimTrailingZeros(),
                        (max_diamond_coin_rate * 40000).toString().trimTrailingZeros())
            }
        }
    }
}
