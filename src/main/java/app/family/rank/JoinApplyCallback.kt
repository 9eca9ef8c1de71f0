/*
 * Reacts to the join dialog's result: any choice, null included, shows the join-applied tip on the
 * activity and then runs the supplied RankStateSupplier, while confirm and message events are
 * ignored.
 */
package app.family.rank

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.rank.members.FMRankActivity
import family.home.ui.ApplyCallback

class JoinApplyCallback(
    private val activity: FMRankActivity,
    private val onJoined: RankStateSupplier,
) : ApplyCallback {
    override fun onChoice(choice: Int?) {
        activity.showTipDialog(activity.resources.getString(R.string.join_apply_succ_tips))
        onJoined.invoke()
    }

    override fun onConfirm() {}

    override fun onMessage(message: String?) {}
}
