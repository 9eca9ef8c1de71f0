/*
 * One page of the gift picker. newInstance packs a category name and its goods into arguments.
 * initView unpacks them into a two-column grid driven by GiveWelcomeGIftGoodsAdapter, with no cell
 * selected at first. The cell layout depends on the signed-in user's adminIdentify. The adapter's
 * click handler is built around this fragment, and selectedGoods holds the chosen item.
 */
package club.dratenia.mgvoice.m_userhome.give_welcome_gift

import android.os.Build
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.WelcomeGoodsItem

import app.userhome.gift.GoodsCategorySelectHandler
import chat.dialog.BundleListReader

class GiveWelcomeGiftCategoryFragment : BaseFragment(){

    var selectedGoods: WelcomeGoodsItem? = null
    var goodsAdapter: GiveWelcomeGIftGoodsAdapter? = null


    override fun getLayoutId(): Int {
        return  R.layout.fragment_give_welcome_gift_category
    }


    override fun initView(view: View) {
        // Without arguments the page stays empty and goodsAdapter stays null.
        if (arguments != null) {
            val category = arguments?.getString("category")
            val arguments =  arguments
            var data : MutableList<WelcomeGoodsItem?>? = null
            // From Android 13 (TIRAMISU) onward the goods are read through BundleListReader.
            // Earlier versions read the "data" list from the bundle directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (arguments != null) {
                    data = BundleListReader.getGoodsList(arguments)
                }
            }else{
                data = arguments?.getParcelableArrayList("data")
            }

            val rv = view.findViewById<RecyclerView>(R.id.rv_goodsList)
            rv?.apply {
                layoutManager = GridLayoutManager(requireContext(),2)
            }
            // A missing user counts as 0, which picks the default cell layout.
            val adminIdentify = UserCenterManager.getUser()?.adminIdentify?:0
            // An adminIdentify of 1 uses the _sa cell layout and 2 uses the _ca layout. Any other
            // value uses the plain item_give_welcome_gift layout.
            val layoutId =  when(adminIdentify){
                1->  R.layout.item_give_welcome_gift_sa
                2->  R.layout.item_give_welcome_gift_ca
                else ->  R.layout.item_give_welcome_gift

            }
            goodsAdapter = GiveWelcomeGIftGoodsAdapter(layoutId,data).apply {
                this.category = ""
                // -1 starts the page with no highlighted cell, as long as no item id is -1.
                this.selectedId =  -1
                // Overrides the line above: the category argument wins, and a missing one ends as
                // an empty string.
                this.category =  category ?: ""
                goodsClickListener = GoodsCategorySelectHandler(this@GiveWelcomeGiftCategoryFragment)
            }
            // The adapter is attached after it is fully configured, so the first bind already sees
            // the category and the selection.
            rv?.adapter = goodsAdapter
        }
    }


    companion object {
        /** A page of one gift category: its name ("category"), its goods ("data") and the page type ("type"). */
        fun newInstance(type: Int, category: String, goods: ArrayList<WelcomeGoodsItem>) =
            GiveWelcomeGiftCategoryFragment().apply {
                arguments = android.os.Bundle().apply {
                    putInt("type", type)
                    putString("category", category)
                    putParcelableArrayList("data", goods)
                }
            }
    }
}
