/*
 * Reports item type 1 for every FullPartyBean, so all party entries share one view type.
 */
package activity

import club.dratenia.mgvoice.core.model.FullPartyBean
import com.chad.library.adapter.base.util.MultiTypeDelegate

internal class FullPartyTypeDelegate : MultiTypeDelegate<FullPartyBean>() {
    override fun getItemType(entity: FullPartyBean): Int = 1
}
