/*
 * Shows the beauty-ID template categories in a list and opens the detail page for the category the
 * user taps. initViews2 wires the RecyclerView first: it sets the layout manager, the adapter, the
 * adapter's empty view and this activity as the item-click listener, each taken from a lazy
 * provider. It then shows loading, asks BeautyIdViewModel to load the templates and passes
 * templateState updates to TemplateStateObserver. onItemClick ignores union-title rows. For any
 * other row it records a stat event and routes to "/store/beauty_id_template_detail" with that
 * row's template id and title. The lazies use LazyThreadSafetyMode.NONE, which has no locking, so
 * they must only be read from one thread.
 */
package club.dratenia.mgvoice.store.solrator

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseStatPageActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsTemplateListBeautyIdAdapter
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdState
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.clicks2.DismissOrFinishClickListener
import app.clicks2.StoreEmptyOrTitleProvider
import app.clicks2.GoodsTemplateAdapterFactory
import app.clicks2.StoreListProvider
import app.clicks2.TemplateStateObserver
import storevm.BeautyIdViewModel

@Route(path = "/store/beauty_id_template")
class StoreTemplateListBeautyIdActivity :
    BaseStatPageActivity(),
    BaseQuickAdapter.OnItemClickListener {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    @JvmField
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE, GoodsTemplateAdapterFactory())
    @JvmField
    val layoutManagerLazy = lazy(LazyThreadSafetyMode.NONE, StoreListProvider(this, 0))
    @JvmField
    val emptyViewLazy = lazy(LazyThreadSafetyMode.NONE, StoreEmptyOrTitleProvider(this, 0))

    override fun getPageName(): String {
        return "moreBeautifulIdPage"
    }

    override fun getLayoutId2(): Int {
        return R.layout.store_activity_goods_template_room_beauty_id
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * Adapter positions count header rows and getItem indexes only data, so headerLayoutCount is
     * subtracted; with one header, a tap at position 3 reads item 2. A null item ends the click.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val itemData =
            (adapter as? StoreGoodsTemplateListBeautyIdAdapter)?.getItem(position - (adapter as StoreGoodsTemplateListBeautyIdAdapter).headerLayoutCount)
                ?: return
        // [埋点]饰牌类型点击率
        when (itemData.templateItemType) {
            // Alternate rows are the union-title rows, which the adapter binds with union_title,
            // so a tap on them records nothing and navigates nowhere.
            BeautyIdState.BeautyIdStateAlternate.instance -> {
                return
            }
        }
        // The stat value is the row's alpha_desc, which is the same text the adapter shows on
        // content rows.
        SalamStatManager.getInstance().statEvent(
            "torririx_clickBeautifulIdType",
            hashMapOf(
                "torririx_beautifulIdType_var" to itemData.alpha_desc
            )
        )
        // The detail page receives the id under "category_beauty_template_id" together with the
        // row title, and it is opened from this activity.
        ARouter.getInstance()
            .build("/store/beauty_id_template_detail")
            .withInt("category_beauty_template_id", itemData.tempalteId)
            .withString("title", itemData.title)
            .navigation(this@StoreTemplateListBeautyIdActivity)
    }

    override fun initViews2() {
        findViewById<RecyclerView>(R.id.rv_store_beauty_id).also {
            // Reading value creates each provider's object on first access. The casts narrow the
            // lazy results to the types RecyclerView and the adapter expect.
            it.layoutManager = layoutManagerLazy.value as RecyclerView.LayoutManager
            val adapter = adapterLazy.value
            // The adapter shows this view in place of rows whenever its data list is empty.
            adapter.emptyView = emptyViewLazy.value as View
            adapter.setOnItemClickListener(this@StoreTemplateListBeautyIdActivity)
            it.adapter = adapter
        }
        // Loading is shown before the request starts, so the screen is never blank while the
        // templates are on their way.
        showLoading()

        // 异步加载模板数据
        val viewModel = ViewModelProvider(this)[BeautyIdViewModel::class.java]
        viewModel.loadTemplates()
        // Observing with the activity as LifecycleOwner ties template updates to this activity's
        // lifecycle.
        viewModel.templateState.observe(this, TemplateStateObserver(this))
        findViewById<TitleBar>(R.id.titlebar).also {
            it.setTitle(ResourceHelper.getStr(R.string.store_goods_more_beauty_id))
            it.setStartBackArrow(DismissOrFinishClickListener(this, 0))
        }
    }
}
