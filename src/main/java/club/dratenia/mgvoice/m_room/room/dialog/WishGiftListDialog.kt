/*
 * Lets the user pick a gift from a four-column grid. The caller fills gifts before the content is
 * ready, and onContentReady copies them into the lazily built adapter. Later edits to gifts are
 * therefore not shown unless onContentReady runs again. initViews looks up the RecyclerView, and
 * item clicks go to a WishGiftItemClickListener built with this dialog.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.common.resource.ResourceHelper
import app.gift2.GiftConfigManager
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.room.callbacks.WishWidgetCallback
import app.room.dialog2.WishGiftAdapterFactory
import app.room.dialog2.WishGiftItemClickListener
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WishGiftListDialog : WishStyleDialog() {

    var giftItemListener: WishWidgetCallback? = null
    private var rewardList: LifecycleRecyclerView? = null
    val giftAdapter: WishGiftAdapter by lazy(WishGiftAdapterFactory())

    /**
     * Read only in onContentReady, so it must be filled before the content is ready.
     */
    var gifts = arrayListOf<GiftResBean>()

    override fun getContentLayoutId(): Int {
        return R.layout.wish_gift_list_layout
    }

    override fun onContentReady() {
        titleView?.text = ResourceHelper.getStr(R.string.wish_gift_title)
        // rewardList is set in initViews. If it is null here, the whole list setup, click listener
        // included, is skipped.
        rewardList?.apply {
            layoutManager = GridLayoutManager(this@WishGiftListDialog.context, 4)
            adapter = giftAdapter
            // Clearing before adding keeps duplicates out if onContentReady runs more than once.
            giftAdapter.data.clear()
            giftAdapter.data.addAll(gifts)
            giftAdapter.notifyDataSetChanged()
            giftAdapter.setOnItemClickListener(WishGiftItemClickListener(this@WishGiftListDialog))
        }
    }

    override fun initViews(root: View?) {
        super.initViews(root)
        rewardList = root?.findViewById(R.id.reward_list)
    }


    /**
     * Binds one GiftResBean per cell. The image name goes through
     * GiftConfigManager.translateGiftName before loading, and a missing name shows as an empty
     * string.
     */
    class WishGiftAdapter(layoutResId: Int, data: MutableList<GiftResBean>?) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Any?) {
            val giftRes: GiftResBean? = item as GiftResBean?
            helper.getView<BaseImageView>(R.id.gift_ic)?.let { createViewUrlRequest(it, GiftConfigManager.translateGiftName(giftRes?.image)) }?.load()
            helper.getView<TextView>(R.id.gift_name)?.text = giftRes?.name ?: ""
            helper.getView<TextView>(R.id.gift_price)?.text = giftRes?.getRealPrice().toString()
        }
    }
}
