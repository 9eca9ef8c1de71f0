/*
 * Result callback whose kind decides the owner and payload types. Kind 0 treats the owner as
 * MyBillActivity and the result as a RecordCategory. Any other kind treats them as
 * SuperWheelDialogFragment and a Pair of error code and message. Either cast throws
 * ClassCastException on a mismatch.
 */
package app.income

import logging.Logger
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import club.dratenia.mgvoice.m_userhome.income.BaseBillFragment
import club.dratenia.mgvoice.m_userhome.income.MyBillActivity
import club.dratenia.mgvoice.m_userhome.model.RecordCategory

class ResultHandler(val owner: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                (owner as MyBillActivity).run {
                    (result as RecordCategory).run {
                        val adapter = pagerAdapter
                        // With no ViewPager, the first tab is used.
                        val fragment = adapter.getTabFragment(viewPager?.currentItem ?: 0)
                        if (fragment is BaseBillFragment) {
                            // Reloads only when the category is non-negative and differs from the
                            // tab's current type, so re-picking the same one does not reload.
                            // Example: category 3 with baseUrl "/bill" sets url to
                            // "/bill?coin_category=3" and hands it to the presenter before the
                            // refresh.
                            if (fragment.type != category && category >= 0) {
                                fragment.type = category
                                fragment.url = fragment.baseUrl + "?coin_category=$category"
                                fragment.presenter?.url = fragment.url!!
                                fragment.presenter?.refresh()
                            }
                        }
                    }
                }
            }
            else -> {
                (owner as SuperWheelDialogFragment).run {
                    (result as Pair<*, *>).run {
                        // first may be any Number and is truncated to Int.
                        val errorCode = (first as Number).toInt()
                        val errorMsg = second as String?
                        if (errorCode == -6) {
                            // Code -6 opens the recharge dialog tagged "turntableGameReward" over
                            // the host activity, and nothing is shown if no dialog is returned.
                            // Other codes only log a non-blank message.
                            val fragment = UserHomeManager.getRechargeDialog(UserHomeManager.instance, "turntableGameReward")
                            fragment?.show(activity)
                        } else if (errorMsg != null && !errorMsg.isBlank()) {
                            Logger.logTest(errorMsg)
                        }
                    }
                }
            }
        }
    }
}
