package helper

import club.dratenia.mgvoice.core.model.BannerItem
import com.chad.library.adapter.base.util.MultiTypeDelegate

/** A BannerItem shows its picture (type 1); any other entry gets the empty placeholder (type 0). */
class BannerTypeDelegate : MultiTypeDelegate<Any>() {
    override fun getItemType(entity: Any): Int = if (entity is BannerItem) 1 else 0
}
