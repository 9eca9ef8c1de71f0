/*
 * Handles a tap on a family's apply button in the rank list. When the adapter has a fragment and
 * the user already belongs to a family, it shows the join_before_out message, logs an alreadyJoin
 * stat event and stops. The membership comes either from the user center or from a valid
 * familyInfo in the fragment's extra. Otherwise it opens FamilyApplyToJoinDialog with the family
 * id and name. That dialog gets a JoinApplyCallback wrapping an ApplyStateUpdater, so a chosen
 * application can update applyBtn.
 */
package app.ui.tabs

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog
import club.dratenia.mgvoice.family.model.FamilyRankInfo
import club.dratenia.mgvoice.family.rank.FamilyRankActivity
import club.dratenia.mgvoice.family.rank.FamilyRankAdapter
import kotlin.jvm.internal.Ref

class JoinFamilyClickListener(
    private val adapter: FamilyRankAdapter, private val textOrContext: Ref.ObjectRef<Any>,
    private val res: Resources, private val rankInfo: FamilyRankInfo, private val applyBtn: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // When the adapter has no fragment, the membership check is skipped entirely and the apply
        // dialog opens.
        adapter.fragment?.let { fragment ->
            val userInfo = UserCenterManager.getUser()
            if (userInfo?.isInFamily() == true ||
                (fragment.extra?.myFamily != null && fragment.extra?.myFamily!!.familyInfo != null && fragment.extra?.myFamily!!.familyInfo!!.isValid())
            ) {
                // If element is not a FamilyRankActivity, no message is shown, but the event is
                // still logged and the click still ends here.
                if (textOrContext.element is FamilyRankActivity) {
                    FamilyRankActivity.showConfirmDialog(
                        textOrContext.element as FamilyRankActivity,
                        res.getString(R.string.join_before_out)
                    )
                }

                // A missing family name is logged as unknown.
                val familyName = rankInfo.familyInfo?.name ?: "unknown"
                SalamStatManager.getInstance().statEvent(
                    "torririx_applyJoinFamily",
                    hashMapOf(
                        Pair(
                            "torririx_familyName_var",
                            familyName
                        ),
                        Pair(
                            "torririx_operateResult_var",
                            "alreadyJoin"
                        )
                    )
                )


                return
            }


        }






        // Both the dialog and its callback need the activity, so a tap with any other element does
        // nothing here.
        if (textOrContext.element is FamilyRankActivity) {


            // Missing id or name are passed as empty strings, unlike the unknown fallback used in
            // the stat event.
            val id = rankInfo.familyInfo?.id ?: ""
            val familyName = rankInfo.familyInfo?.name ?: ""
            val fragment = FamilyApplyToJoinDialog()
            val bundle = Bundle()
            bundle.putString("family_id", id)
            bundle.putString("family_name", familyName)
            fragment.arguments = bundle
            fragment.joinListener =
                JoinApplyCallback(
                    textOrContext.element as FamilyRankActivity,
                    ApplyStateUpdater(rankInfo, applyBtn, res)
                )
            fragment.show(textOrContext.element as FamilyRankActivity)
        }
    }
}
