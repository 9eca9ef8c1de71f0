/*
 * Maps every FamilyRankInfo entity to item type 1, so all rows share one view type.
 */
package app.ui.tabs

import club.dratenia.mgvoice.family.model.FamilyRankInfo
import com.chad.library.adapter.base.util.MultiTypeDelegate

class FamilyRankDelegate : MultiTypeDelegate<FamilyRankInfo>() {


    override fun getItemType(entity: FamilyRankInfo): Int {
        return 1
    }



}
