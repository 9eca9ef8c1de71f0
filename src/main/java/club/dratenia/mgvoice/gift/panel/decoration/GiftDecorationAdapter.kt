/*
 * Binds decoration entries into grid cells, each with a title and an image. A cell loads the
 * remote cover URL when there is one and otherwise uses the entry's bundled drawable. It also
 * supplies seven built-in entries. All seven have an empty cover, so they take the drawable path.
 * All but beauty_id link to the goods list route.
 */
package club.dratenia.mgvoice.gift.panel.decoration

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer
import app.gift3.GiftDecorationItem
import app.common.resource.ResourceHelper

/**
 * Items come from DefaultDecorationItems or from store categories mapped by GiftDecorationBox.
 */
class GiftDecorationAdapter(layoutResId: Int, data: List<GiftDecorationItem>?) :
    BaseQuickAdapter<GiftDecorationItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GiftDecorationItem?) {
        // A null item leaves the cell with whatever it last showed.
        item?:return
        val cover = item.cover
        helper.setText(R.id.txt_title, item.name)
        val imgTitleSds = helper.getView<BaseImageView>(R.id.img_title)
        // A null, empty or whitespace cover takes the bundled-resource path below.
        if (!cover.isNullOrBlank()) {
            val request = ImagePipelineInitializer.createViewUrlRequest(imgTitleSds, cover)
            // Set before load, so the placeholder shows while the remote image is fetched.
            request.placeholderResId = R.drawable.ic_placehold_preview
            request.load()
        } else {
            val resId = item.coverRes
            // Note the argument order: the resource id comes first here, while the URL request
            // takes the view first.
            val request = ImagePipelineInitializer.createViewRequest(resId, imgTitleSds)
            request.placeholderResId = R.drawable.ic_placehold_preview
            request.load()
        }

    }

    /**
     * Shown before server data arrives, and kept when that data is empty or fails.
     */
    object DefaultDecorationItems {
        fun buildDefaults(): List<GiftDecorationItem> {
            // Builds a new list each call, resolving the titles from string resources at that
            // moment; the type strings are what GiftDecorationBox checks and sends as the route
            // extra.
            return listOf(
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_avatar_box_title),
                    coverRes = R.drawable.ic_decoration_avatar_box,
                    link = "/store/store_goods_list",
                    type = "avatar_box",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_chat_bubble_box_title),
                    coverRes = R.drawable.ic_decoration_chat_box,
                    link = "/store/store_goods_list",
                    type = "chat_box",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_room_vehicle_title),
                    coverRes = R.drawable.ic_decoration_vehicle,
                    link = "/store/store_goods_list",
                    type = "vehicle",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_enter_effect_title),
                    coverRes = R.drawable.ic_decoration_enter_effect,
                    link = "/store/store_goods_list",
                    type = "enter_effect",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_room_theme_title),
                    coverRes = R.drawable.ic_decoration_room_theme,
                    link = "/store/store_goods_list",
                    type = "room_theme",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_room_lock_title),
                    coverRes = R.drawable.ic_decoration_room_lock,
                    link = "/store/store_goods_list",
                    type = "room_lock",
                    cover = ""
                ),
                GiftDecorationItem(
                    name = ResourceHelper.getStr(R.string.store_goods_beauty_id_title),
                    coverRes = R.drawable.ic_decoration_beauty_id,
                    link = "/store/beauty_id_list",
                    type = "beauty_id",
                    cover = ""
                )
            )
        }
    }
}
