/*
 * Handles a click on the apply-to-join control of the member rank screen by opening a join dialog
 * for the fragment's family and connecting the dialog's result back to the fragment. Nothing
 * happens unless the fragment's context is an FMRankActivity, which hosts both the dialog and the
 * success tip.
 */
package app.family.rank

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog
import club.dratenia.mgvoice.family.rank.members.FMRankActivity
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment

class FamilyApplyClickListener(private val fragment: FamilyMemberRankFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.context
        // A null context, such as when the fragment is not attached, or any other host fails this
        // check, so the click is silently ignored.
        val activity = if (context is FMRankActivity) context else null
        if (activity != null) {
            val value = fragment.familyId
            val model = fragment.extraModel
            // If the model, its family or the name is missing, the family name becomes an empty
            // string rather than null.
            val name = model?.family?.name ?: ""
            val onJoined = RankStateSupplier(fragment, 0)
            val dialog = FamilyApplyToJoinDialog()
            val bundle = Bundle()
            bundle.putString("family_id", value)
            bundle.putString("family_name", name)
            dialog.arguments = bundle
            dialog.joinListener = JoinApplyCallback(activity, onJoined)
            dialog.show(activity)
        }
    }
}
