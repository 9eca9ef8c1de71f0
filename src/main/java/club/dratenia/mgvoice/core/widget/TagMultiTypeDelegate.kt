package club.dratenia.mgvoice.core.widget

import app.chat.helper.TagBean
import com.chad.library.adapter.base.util.MultiTypeDelegate

/**
 * The tag's itemType is its view type.
 */
class TagMultiTypeDelegate : MultiTypeDelegate<TagBean>() {
    override fun getItemType(item: TagBean): Int {
        return item.itemType
    }
}
