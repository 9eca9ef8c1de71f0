/*
 * Lists owned "other" goods in a two-column grid with three action buttons. Which buttons show
 * depends on the selected item's othersType. A recharge-rebate item shows only the return-point
 * button. Anything else shows the gift and apply buttons. The selection lives in selectedGoods2.
 * The button listeners receive this fragment. removeGoods drops the selected item from both the
 * local list and MyGoodsManager's shared roomOthersGoods, then clears the selection and hides the
 * buttons.
 */
package club.dratenia.mgvoice.store.my

import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.DrawableButton
import app.room.adapter.DialogFragmentClickListener
import store.goods.MyGoodsManager
import app.common.resource.ResourceHelper
import app.store.dialogs.ReturnPointClickListener
import app.store.dialogs.UseUniqueIdClickListener
import toast.ToastUtil
import decoration.GridSpacingItemDecoration
import app.chat.view.gone

class StoreMyGoodsRoomOthersFragment : StoreBaseMyGoodsFragment() {

    /**
     * Passed to the base class through getActionButton.
     */
    var dressUpButton: Button? = null


    var applyButton: DrawableButton? = null
    var giftsButton: DrawableButton? = null
    var pointButton: DrawableButton? = null

    /**
     * The item the action buttons act on; null while nothing is selected.
     */
    var selectedGoods2: StoreGoodsDetail? = null


    override fun getLayoutId(): Int =
        R.layout.store_fragment_my_goods_others

    override fun onViewCreated(view: View) {
        // Assigned before super.onViewCreated so getActionButton already returns it if called
        // during that call.
        dressUpButton = view.findViewById(R.id.btn_dress_up) as Button?
        super.onViewCreated(view)
        applyButton = view.findViewById(R.id.btn_apply) as DrawableButton?
        giftsButton = view.findViewById(R.id.btn_gifts) as DrawableButton?
        pointButton = view.findViewById(R.id.btn_point) as DrawableButton?

        applyButton?.setOnClickListener(UseUniqueIdClickListener(this))
        // type = 1 is passed to the shared dialog click listener.
        giftsButton?.setOnClickListener(DialogFragmentClickListener(this, type = 1))

        pointButton?.setOnClickListener(ReturnPointClickListener(this))
    }

    override fun getActionButton(): Button? {
        return dressUpButton
    }

    override fun getRecyclerView(): RecyclerView? {
        val recyclerView = view?.findViewById(R.id.rv_goods_list) as RecyclerView?
        recyclerView?.let { rv ->
            rv.layoutManager = GridLayoutManager(context, 2)
        }
        val sideDp = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
        // Two columns with equal horizontal and vertical spacing; unlike the theme, vehicle and
        // card tabs, the last flag is true.
        recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, sideDp, sideDp, true, true))
        return recyclerView
    }

    override fun onGoodsChildClicked(adapter: StoreMyGoodsAdapter, view: View, item: StoreGoodsDetail) {
    }

    override fun onGoodsSelected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        goods: StoreGoodsDetail,
        position: Int
    ) {
        selectedGoods2 = goods
        // For example, othersType "recharge_rebate" shows only pointButton, and any other value,
        // null included, shows giftsButton and applyButton.
        when (goods.othersType) {
            "recharge_rebate" -> {
                pointButton?.isVisible = true
                giftsButton?.isVisible = false
                applyButton?.isVisible = false
            }
            else -> {
                pointButton?.isVisible = false
                giftsButton?.isVisible = true
                applyButton?.isVisible = true
            }
        }
    }


    override fun onGoodsDeselected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        goods: StoreGoodsDetail,
        position: Int
    ) {
        selectedGoods2 = null
        // isInvisible keeps the buttons' layout space, whereas selection hides buttons with
        // isVisible = false, which removes it.
        giftsButton?.isInvisible = true
        applyButton?.isInvisible = true
        pointButton?.isInvisible = true
    }


    /**
     * 移除当前选中物品, 重新刷新列表.
     *
     */
    fun removeGoods(errCode: Int) {
        // Does nothing when no item is selected, and no toast is shown either.
        selectedGoods2?.let { goods ->
            goodsList?.remove(goods)
            adapter?.notifyDataSetChanged()
            // When the list ends up empty, the dress-up button is removed and an empty state is
            // shown.
            if (goodsList == null || goodsList?.size == 0) {
                dressUpButton.gone()
                // The "others" and "data_card" tabs use the empty view without a guide; other
                // goods types use the standard empty state.
                if (goodsType == "others" ||
                    goodsType == "data_card"
                ) {
                    emptyView?.showEmptyWithoutGuide()
                } else
                    emptyView?.empty()
            }
            val goodsId = goods.goodsId
            // The shared cache is filtered by goodsId, so every cached entry with that id goes,
            // while the local remove drops only the first equal item.
            MyGoodsManager.roomOthersGoods.apply { this.goods = this.goods?.filter { it.goodsId != goodsId }?.let { it.toMutableList() } }
            selectedGoods2 = null
            giftsButton?.isInvisible = true
            applyButton?.isInvisible = true
            pointButton?.isInvisible = true

            // errCode is handed straight to ToastUtil to report why the item was removed.
            ToastUtil.show(errCode)
            selectedGoods2 = null
        }
    }


}
