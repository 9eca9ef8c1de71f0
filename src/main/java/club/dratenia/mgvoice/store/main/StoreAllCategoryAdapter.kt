/*
 * Binds one StoreCategory grid cell: its title, gradient background, sample image with a
 * placeholder, and up to two small icons. Items are typed as Any and cast when bound, so a null
 * item leaves the cell's views untouched.
 */
package club.dratenia.mgvoice.store.main

import android.view.View
import app.chat.helper.loadAvatar
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.StoreCategory
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.chat.view.setGone
import app.chat.view.showView

class StoreAllCategoryAdapter(resId: Int, dataList: MutableList<Any>?)
  : BaseTorririxQuickAdapter<Any, BaseViewHolder>(resId, dataList) {
  override fun convert(helper: BaseViewHolder, item: Any?) {
    // The cast throws for a non-null item of another type; a null item skips all of the binding
    // below.
    val category = item as StoreCategory?
    category?.let {
      helper.setText(R.id.tv_goods_list_avatar_box_title, category.categoryTitle)
      helper.getView<View>(R.id.cl_root)
        .setBackground(category.getGradientDrawable())
      createViewUrlRequest(
        helper.getView<BaseImageView>(R.id.iv_sample_image),
        category.sampleImage
      ).apply {
        placeholderResId = R.drawable.ic_placeholder
      }.load()

      val ivIcons = helper.getView<View>(R.id.iv_icons)
      // A null or empty icon list hides the whole icon row.
      if ((category.icons?.size ?: 0) <= 0) {
        ivIcons.setGone()
      } else {
        ivIcons.showView()
        val icon: BaseImageView = helper.getView(R.id.icon)
        val icon2: BaseImageView = helper.getView(R.id.icon_2)
        // Both icons are hidden first because the holder may be reused, and then one is shown per
        // available entry; with three icons, entries 0 and 1 are shown and the third is ignored.
        icon.setGone()
        icon2.setGone()
        if ((category.icons?.size?: 0) > 0) {
          icon.showView()
          // A null entry is passed to loadAvatar as an empty string.
          loadAvatar(icon, category.icons?.get(0)?:"", 6)
          if ((category.icons?.size?: 0) > 1) {
            icon2.showView()
            loadAvatar(icon2, category.icons?.get(1)?:"", 6)
          }
        }
      }
    }

  }
}
