/*
 * Maps an ActivityRoll to view type 1 when it has gift-pack info or a non-empty url, and to type 0
 * otherwise.
 */
package app.myroom

import club.dratenia.mgvoice.core.model.ActivityRoll
import com.chad.library.adapter.base.util.MultiTypeDelegate

class ActivityRollTypeDelegate : MultiTypeDelegate<ActivityRoll>() {
    override fun getItemType(entity: ActivityRoll): Int {
        return when {
            entity.giftPackInfo != null -> 1
            entity.url.isNotEmpty() -> 1
            else -> 0
        }
    }
}
