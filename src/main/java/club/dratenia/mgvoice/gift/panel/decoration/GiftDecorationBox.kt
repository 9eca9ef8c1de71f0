/*
 * A vertical container holding a four-column grid of decoration categories. It shows the built-in
 * defaults first. If the context is a LifecycleOwner, it then fetches the store category list and
 * replaces the defaults when the list is non-empty. A tap records a stat event and, for types
 * known to ShopConstants, opens the item's link through ARouter with the title and, except for
 * beauty_id, the type. The adapter field is shared by construction, the fetch callback and click
 * handling.
 */
package club.dratenia.mgvoice.gift.panel.decoration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.MapUtils
import app.common.withHttpResultContext
import app.chat.view.logDebug
import app.gift3.GiftDecorationItem
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.navigation.ShopConstants
import app.net.storeCategoryListCoroutine

class GiftDecorationBox : LinearLayout, BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in the constructor; the fetch callback later swaps its data.
     */
    var adapter: GiftDecorationAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL
        // Inflates into this view, so findViewById below searches the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.gift_panel_decoration, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_gift_panel_gift_decoration)
        // If the grid is missing, the adapter is still created but never bound.
        if (recyclerView != null) {
            recyclerView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        }
        val items = GiftDecorationAdapter.DefaultDecorationItems.buildDefaults()
        // The field has not been assigned yet at this point in the constructor.
        val bound = adapter
        if (bound == null) {
            val created =
                GiftDecorationAdapter(R.layout.gift_item_decoration, items)
            adapter = created
            if (recyclerView != null) {
                // Binding through the adapter attaches it to the grid as well.
                created.bindToRecyclerView(recyclerView)
            }
            // Routes cell taps to onItemClick below.
            created.onItemClickListener = this
        } else {
            bound.setNewData(items)
        }

        (context as? LifecycleOwner)?.lifecycleScope?.launchWhenCreated {
            // Only runs when the context is a LifecycleOwner; otherwise the defaults stay.
            val result = withHttpResultContext {
                storeCategoryListCoroutine()
            }
            // A failed request or null data keeps the defaults.
            if (result.isSuccessFulAndDataNotNull()) {
                val list = result.data?.objects.orEmpty()
                if (list.isNotEmpty()) {
                    val mapped = if (list.isEmpty()) {
                        GiftDecorationAdapter.DefaultDecorationItems.buildDefaults()
                    } else {
                        val result = list.map { category ->
                            val link = if (category.categoryType == "beauty_id") {
                                "/store/beauty_id_list"
                            } else {
                                "/store/store_goods_list"
                            }
                            // Server items get coverRes 0 and rely on giftPanelCover for their
                            // image; beauty_id gets its own list route.
                            GiftDecorationItem(
                                name = category.categoryTitle,
                                coverRes = 0,
                                link = link,
                                type = category.categoryType,
                                cover = category.giftPanelCover
                            )
                        }
                        result.toList()
                    }
                    // Replaces the defaults with the server categories.
                    adapter?.setNewData(mapped)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taps on positions without a GiftDecorationItem are ignored.
        val item = (adapter?.getItem(position) as? GiftDecorationItem) ?: return
        val type = item.type

        // 埋点
        SalamStatManager.getInstance().statEvent(
            "torririx_clickDecorPannel",
            MapUtils.createMap("torririx_clickType_var", type)
        )

        // 跳转路由
        val context = context
        val title = item.name
        val link = item.link
        // The stat event is already sent, so unknown types are counted but only logged, not
        // opened.
        if (!ShopConstants.ShopCategories.CATEGORIES.contains(type)) {
            logDebug(ResourceHelper.getStr(R.string.store_goods_unknown_type))
            return
        }
        // beauty_id opens its list with the title only; every other known type also passes its
        // type.
        if (type == "beauty_id") {
            ARouter.getInstance()
                .build(link)
                .withString("title", title)
                .navigation(context)
        } else {
            ARouter.getInstance()
                .build(link)
                .withString("title", title)
                .withString("type", type)
                .navigation(context)
        }
    }
}
