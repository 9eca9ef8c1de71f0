/*
 * Gives every TodayStarModel item the single view type 1, whatever its content, so all rows map to
 * the same type.
 */
package app.family.rank

import club.dratenia.mgvoice.family.model.TodayStarModel
import com.chad.library.adapter.base.util.MultiTypeDelegate

class TodayStarTypeDelegate : MultiTypeDelegate<TodayStarModel>() {
    override fun getItemType(entity: TodayStarModel): Int {
        return 1
    }
}
