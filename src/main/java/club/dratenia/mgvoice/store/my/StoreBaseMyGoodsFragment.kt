/*
 * Shows one category of the user's owned store goods in a list, where the user can select one item
 * to dress up or take off, renew an item that needs renewal, or go to the store when the list is
 * empty. GoodsFragmentFactory writes the category type, title, id and goods list into the
 * arguments, and the lazy properties read them back. onViewCreated builds the adapter and empty
 * view. Item clicks keep at most one selection through selectedGoods and selectedPosition and set
 * the shared action button. Subclasses supply the button and list and override the open hooks, one
 * of which, onBuySuccess, is called by the suspending buyGoods after a successful request.
 */
package club.dratenia.mgvoice.store.my

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.store.model.StoreMyGoods
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.logDebug
import app.chat.view.secondsToDays
import app.chat.view.setGone
import app.chat.view.showView
import store.goods.MyGoodsManager
import app.common.withHttpResultContext
import org.parceler.Parcels
import store.net.suspend.DressUpContinuation
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import app.store.dialogs.BuyGoodsConfirmListener
import app.store.dialogs.DressUpClickListener
import app.store.dialogs.GetMyGoodsDataLambda
import app.store.dialogs.StoreGoodsTypeDelegate
import app.util3.ResIdToastRunnableTwo
import app.image.EventBus
import app.image.StringFormatter

abstract class StoreBaseMyGoodsFragment : BaseStatFragment(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Every use below is null-safe, so a subclass may return null and the button steps are then
     * skipped.
     */
    abstract fun getActionButton(): Button?
    abstract fun getRecyclerView(): RecyclerView?

    val goodsType by lazy(LazyThreadSafetyMode.NONE) {
        // Null when there are no arguments or no type was stored; getPageName then gives "unknown"
        // and the dressed-up lookup in onViewCreated is skipped.
        arguments?.getString("category_type")
    }
    val goodsTitle by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("category_title")
    }
    val goodsId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when arguments are missing; Bundle.getInt also returns 0 for a missing
        // key.
        arguments?.getInt("category_id") ?: 0
    }
    val goodsList by lazy(LazyThreadSafetyMode.NONE) {
        // Unwraps the Parceler wrapper stored by GoodsFragmentFactory; the result may be null,
        // which onViewCreated treats the same as an empty list.
        Parcels.unwrap<MutableList<StoreGoodsDetail>>(arguments?.getParcelable("category_my_goods_list"))
    }

    /**
     * selectedGoods and selectedPosition are always updated together in onItemClick; null and -1
     * mean nothing is selected.
     */
    var selectedGoods: StoreGoodsDetail? = null
    var emptyView: EmptyView? = null

    var adapter: StoreMyGoodsAdapter? = null

    var selectedPosition = -1
    /**
     * Index of the first owned and dressed-up item in MyGoodsManager's goods for this category, or
     * -1 when none is found or the type is blank.
     */
    var dressedUpIndex = -1

    /**
     * Category types not listed here, including a null type and "vehicle", map to "unknown".
     */
    override fun getPageName(): String {
        return when(goodsType) {
            "avatar_box" -> "myHeadFramePage"
            "room_theme" -> "myChatSubPage"
            "chat_box" -> "myChatFramePage"
            "enter_effect" -> "myEnterEffPage"
            "others" -> "myDecorationOthersPage"
            "data_card" -> "myUserCardBackgroundPage"
            else -> "unknown"
        }
    }

    override fun onViewCreated(view: View) {
        // Hidden until an item is selected; onItemClick shows it again for a selected item that
        // does not need renewal.
        getActionButton()?.setGone()
        getActionButton()?.setOnClickListener(DressUpClickListener(
            this, view))

        adapter = StoreMyGoodsAdapter(goodsList).apply {
            // The ids 0 to 7 must match what StoreGoodsTypeDelegate returns for each item, or an
            // item gets no registered layout.
            multiTypeDelegate = StoreGoodsTypeDelegate()
            multiTypeDelegate.registerItemType(0, R.layout.item_empty_horizontal)
            multiTypeDelegate.registerItemType(1, R.layout.store_item_my_goods_avatar_box)
            multiTypeDelegate.registerItemType(2, R.layout.store_item_my_goods_room_theme)
            multiTypeDelegate.registerItemType(3, R.layout.store_item_my_goods_chat_box)
            multiTypeDelegate.registerItemType(4, R.layout.store_item_my_goods_enter_effect)
            multiTypeDelegate.registerItemType(5, R.layout.store_item_my_goods_room_vehicle)
            multiTypeDelegate.registerItemType(6, R.layout.store_item_my_goods_others)
            multiTypeDelegate.registerItemType(7, R.layout.store_item_my_goods_user_card_background)
        }
        adapter?.setOnItemClickListener(this)
        adapter?.onItemChildClickListener = this

        // 设置选中的标志
        val type = goodsType
        // Local copy that shadows the field; the result is written back to the field after the
        // search.
        var dressedUpIndex = -1
        if (!type.isNullOrBlank()) {
            val cateGoods = MyGoodsManager.goodsByCategory(type)
            val goods = cateGoods?.goods
            if (goods != null) {
                for (index in 0 until goods.size) {
                    // The first match wins; for example, if items 1 and 3 are both dressed up,
                    // dressedUpIndex becomes 1.
                    if (goods[index].isOwnAndDressedUp) {
                        dressedUpIndex = index
                        break
                    }
                }
            }
        }
        this@StoreBaseMyGoodsFragment.dressedUpIndex = dressedUpIndex

        val emptyView = EmptyView(view.context)
        emptyView.imageRes = R.drawable.ic_empty_view_common
        // A null goodsTitle is formatted as the text "null".
        emptyView.titleText = String.format(getString(R.string.store_not_got_something), goodsTitle)
        emptyView.setEmptyGuideDesc(getString(R.string.store_to_get))

        emptyView.setOnEmptyGuideClickListener(object: EmptyView.GuideClickListener {
            override fun onGuideClicked(v: View?) {
                // Only room themes open the store list in immersive mode.
                val isImmersive = goodsType == "room_theme"
                RouteHelper.buildPostcard("/store/store_goods_list")
                    .withInt("id", goodsId)
                    .withString("type", goodsType)
                    .withString("title", goodsTitle)
                    .withBoolean("category_default_immersive", isImmersive)
                    .navigation(activity)
            }
        })
        this.emptyView = emptyView
        adapter?.setEmptyView(emptyView)

        getRecyclerView()?.setAdapter(adapter)

        // Covers both a missing list and an empty one.
        if ((goodsList == null) || (goodsList?.size == 0)) {
            getActionButton()?.setGone()
            // These two categories show the empty state without the guide that leads to the store.
            if (goodsType == "others" ||
                goodsType == "data_card") {
                this@StoreBaseMyGoodsFragment.emptyView!!.showEmptyWithoutGuide()
            } else {
                this@StoreBaseMyGoodsFragment.emptyView!!.empty()
            }
        }
    }

    /**
     * Example: with item 2 selected, a click on 5 marks 5, unmarks 2, and refreshes both with
     * payload 17, leaving selectedPosition at 5. A second click on 5 unmarks it, the
     * previous-position step unmarks it again, and the selection is cleared to -1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) {
            return
        }

        val storeAdapter = adapter as? StoreMyGoodsAdapter
        if (storeAdapter != null) {
            val item = storeAdapter.getItem(position)
            if (item != null) {
                if (item.isSelected) {
                    item.unselectedMark()
                } else {
                    item.selectedMark()
                }

                // Shadows the parameter; the cast cannot fail here because the safe cast above
                // already succeeded.
                val adapter = adapter as StoreMyGoodsAdapter
                adapter.notifyItemChanged(position, 17)
                if (selectedPosition != -1) {
                    adapter.getItem(selectedPosition)?.unselectedMark()
                    adapter.notifyItemChanged(selectedPosition, 17)
                }

                if (item.isSelected) {
                    selectedGoods = item
                    selectedPosition = position
                } else {
                    selectedGoods = null
                    selectedPosition = -1
                }

                if (item.isSelected) {
                    // An item that needs renewal cannot be dressed up from the button, so the
                    // button stays hidden and disabled; renewal goes through the item's renew
                    // child view.
                    if (item.isNeedRenewal) {
                        getActionButton()?.setGone()?.disableView()
                    } else {
                        getActionButton()?.showView()?.enableView()
                        // The label says take off when the item is already dressed up, and dress
                        // up otherwise.
                        updateActionButton(item.isOwnAndDressedUp)
                    }
                    onGoodsSelected(adapter, view, item, position)
                } else {
                    onGoodsDeselected(adapter, view, item, position)
                    getActionButton()?.setGone()
                }

                // Runs on every click, after the select or deselect hook.
                onGoodsItemClicked(storeAdapter, view, item, position)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) {
            return
        }
        val storeAdapter = adapter as? StoreMyGoodsAdapter
        if (storeAdapter != null) {
            val item = storeAdapter.getItem(position)
            if (item != null) {
                // Only the renew container gets the confirm dialog; any other child view is passed
                // to onGoodsChildClicked.
                if (view.id == R.id.fl_renew_container) {
                    val title = item.title
                    // Duration is in seconds; an item without SKU info shows 0 days.
                    val duration = item.skuInfo?.duration ?: 0L
                    val days = duration.secondsToDays()

                    val renewNotice =
                        StringFormatter.format(R.string.buy_not_own_normal_goods_comfirm_hint,
                            item.buyCoinOrBeans, title, goodsTitle, days)
                    // The dialog has an empty title and allows a multi-line message; its listener
                    // gets the fragment, adapter, position and item to act on when confirmed.
                    ConfirmDialog().apply {
                        arguments = BundleUtils.createBundle(
                            "title", "",
                            "message", renewNotice).apply {
                            putBoolean("more_lines",  true)
                        }
                        listener = BuyGoodsConfirmListener(this@StoreBaseMyGoodsFragment,
                            storeAdapter, position, item)
                    }.show(activity)
                } else {
                    onGoodsChildClicked(storeAdapter, view, item)
                }
            }
        }
    }

    open fun onGoodsChildClicked(adapter: StoreMyGoodsAdapter, view: View, item: StoreGoodsDetail) {
        // Intentionally empty
    }

    open fun onGoodsItemClicked(adapter: StoreMyGoodsAdapter, v: View, goodsDetail: StoreGoodsDetail, position: Int) {
        // Intentionally empty
    }

    open fun onGoodsUpdated(goodsDetail: StoreGoodsDetail) {
        // Intentionally empty
    }

    /**
     * Called from buyGoods only after the dress-up request succeeds and the account has been
     * updated.
     */
    open fun onBuySuccess(goodsDetail: StoreGoodsDetail) {
        // Intentionally empty
    }

    open fun onGoodsSelected(adapter: StoreMyGoodsAdapter, v: View, goodsDetail: StoreGoodsDetail, position: Int) {
        // Intentionally empty
    }

    open fun onGoodsDeselected(adapter: StoreMyGoodsAdapter, v: View, goodsDetail: StoreGoodsDetail, position: Int) {
        // Intentionally empty
    }

    /**
     * Only the label changes; visibility and enabled state are set by the caller.
     */
    fun updateActionButton(dressUp: Boolean) {
        if (dressUp) {
            getActionButton()?.text = ResourceHelper.getString2(R.string.dress_out)
        } else {
            getActionButton()?.text = ResourceHelper.getString2(R.string.dress_up)
        }
    }

    object GoodsFragmentFactory {
        @JvmStatic
        fun createFragment(myGoods: StoreMyGoods): StoreBaseMyGoodsFragment {
            val myGoodsFragment: StoreBaseMyGoodsFragment = when (myGoods.categoryType) {
                "room_theme" -> StoreMyGoodsRoomThemeFragment()
                "chat_box" -> StoreMyGoodsChatBubbleBoxFragment()
                "avatar_box" -> StoreMyGoodsAvatarBoxFragment()
                "enter_effect" -> StoreMyGoodsEnterEffectFragment()
                "others" -> StoreMyGoodsRoomOthersFragment()
                "data_card" -> StoreMyGoodsUserCardBackgroundFragment()
                "vehicle" -> StoreMyGoodsRoomVehicleFragment()
                else -> StoreMyGoodsAvatarBoxFragment()
            }
            // These keys must match the ones read by the lazy properties.
            myGoodsFragment.arguments = Bundle().apply {
                putString("category_type", myGoods.categoryType)
                putString("category_title", myGoods.categoryTitle)
                putInt("category_id", myGoods.categoryId)
                putParcelable("category_my_goods_list",
                    Parcels.wrap(myGoods.goods))
            }

            return myGoodsFragment
        }
    }

    companion object {
        @JvmStatic
        suspend fun buyGoods(fragment: StoreBaseMyGoodsFragment, adapter: StoreMyGoodsAdapter,
                             goodsDetail: StoreGoodsDetail) {
            val skuInfo = goodsDetail.skuInfo
            if (skuInfo != null) {
                // Sent only when SKU info is present; the price is reported as a Double.
                SalamStatManager.getInstance().statEvent(
                    "torririx_buyGoods",
                    hashMapOf(
                        "torririx_goodsName_var" to goodsDetail.categoryType,
                        // 商品ID
                        "torririx_goodsId_var" to skuInfo.goodsId.toString(),
                        "torririx_coinNum_var" to skuInfo.price.toDouble()))
            }

            // 直接同步更新数据
            val goods = MyGoodsManager.goodsByCategory(goodsDetail.categoryType)
            // The category is relayed only when the local buy call reports true.
            if ((goods != null) && (goods.buy(goodsDetail))) {
                MyGoodsManager.relayByCategory(goodsDetail.categoryType)
            }

            MyGoodsManager.findGoodsDetail(goodsDetail.goodsId,
                goodsDetail.categoryType)
            // Suspends until the dress-up request for this goods id completes.
            val httpResult: CoroutineHttpResult<*> =
                withHttpResultContext(DressUpContinuation(goodsDetail.goodsId))
            if (httpResult.successFul) {
                MyGoodsManager.dressUpGoods(
                    goodsDetail.goodsId,
                    goodsDetail.categoryType)

                goodsDetail.buySuccessAndUpdateAccount()
                fragment.onBuySuccess(goodsDetail)
                EventBus.post(ResIdToastRunnableTwo(R.string.goods_buy_succeed))
                // Runs GetMyGoodsDataLambda once the fragment's lifecycle is at least CREATED.
                fragment.lifecycleScope.launchWhenCreated(GetMyGoodsDataLambda(fragment, adapter))
            } else {
                // On failure the loading state is hidden and the error message, if any, is only
                // logged.
                fragment.hideLoading()
                httpResult.errMsg?.let {
                    logDebug(it)
                }
            }
        }
    }
}
