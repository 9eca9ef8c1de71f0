/*
 * A MultiTypeAdapter over AutoIdEntity items, with a DiffUtil callback that matches old and new
 * lists purely by auto id.
 */
package app.ui.actions2

import androidx.recyclerview.widget.DiffUtil
import app.data.AutoIdEntity
import com.drakeet.multitype.MultiTypeAdapter

class OvoItemAdapter(list: List<AutoIdEntity>?, initialCapacity: Int) :
    MultiTypeAdapter(list ?: emptyList<Any>(), initialCapacity) {

    var items2: List<AutoIdEntity>? = null

    class OvoItemDiffCallback(val oldList: List<AutoIdEntity>,
                              val newList: List<AutoIdEntity>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getAutoId() == newList[newItemPosition].getAutoId()
        }

        /**
         * Uses the same id comparison as areItemsTheSame, so an item whose id is unchanged counts
         * as unchanged even if its other fields differ, and DiffUtil will not rebind it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getAutoId() == newList[newItemPosition].getAutoId()
        }
    }
}
