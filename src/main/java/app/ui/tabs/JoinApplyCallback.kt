/*
 * Handles a join application from the family rank screen. On a choice it shows the
 * join_apply_succ_tips text in a confirm dialog and then invokes the state updater. Confirm and
 * message events are ignored.
 */
package app.ui.tabs

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.rank.FamilyRankActivity

/**
 * 申请加入家族的回调
 */

class JoinApplyCallback(
    private val context: FamilyRankActivity,
    private val callback: ApplyStateUpdater
) : family.home.ui.ApplyCallback {

    /**
     * The choice value is not read, so null and every number behave the same.
     */
    override fun onChoice(choice: Int?) {
        val string = context.resources.getString(R.string.join_apply_succ_tips)
        FamilyRankActivity.showConfirmDialog(context, string)
        callback.invoke()

    }

    override fun onConfirm() {
    }

    override fun onMessage(message: String) {
    }

}
