/*
 * Maps every entity to item type 1, so all rows share one type.
 */
package app.rank

import com.chad.library.adapter.base.util.MultiTypeDelegate

class RankItemTypeDelegate : MultiTypeDelegate<Any>() {
    override fun getItemType(entity: Any): Int {
        return 1
    }
}
