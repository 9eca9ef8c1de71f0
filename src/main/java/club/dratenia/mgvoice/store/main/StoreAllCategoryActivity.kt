/*
 * Shows the store home page as a two-column grid of categories and opens the right page when a
 * category is tapped. initViews2 clears a stored flag, sets up the title bar's back arrow and "my
 * goods" action, and then hands the grid to StoreCategoryLoader, which runs on the lifecycle
 * scope. onItemClick reads the tapped StoreCategory from the adapter and picks a route by its type
 * string, passing the id, type and title as extras.
 */
package club.dratenia.mgvoice.store.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreCategory
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.common.BaseStatPageActivity
import store.goods.StoreGuidePreference
import app.store.StoreBackClickListener
import app.store.StoreCategoryLoader
import app.store.StoreOrRankClickListener
import app.about.handlers.RouteHelper
import text.StringUtils
import app.chat.view.logDebug

@Route(path = "/store/store_main")
class StoreAllCategoryActivity : BaseStatPageActivity(), BaseQuickAdapter.OnItemClickListener {
  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun getLayoutId2(): Int {
    return R.layout.store_activity_store_category_list
  }

  override fun initViews2() {
    // Each time the screen is built it stores false under "is_open_once"; apply writes the change
    // asynchronously.
    StoreGuidePreference.openOnceFlag.preferences.edit().putBoolean("is_open_once", false).apply()
    val toolbar = findViewById<TitleBar>(R.id.titlebar)
    toolbar.setTitle(getString(R.string.store))
    toolbar.setStartBackArrow(StoreBackClickListener(this, 0))
    toolbar.setEndText(
      getString(R.string.store_my_goods_title),
      StoreOrRankClickListener(this, 0)
    )
    val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.rv_store_main)
    recyclerView.layoutManager = GridLayoutManager(applicationContext, 2)
    // launchWhenCreated runs the loader block only while the lifecycle is at least CREATED and
    // suspends it otherwise; the loader gets this activity and the grid.
    lifecycleScope.launchWhenCreated(
      StoreCategoryLoader(
        this,
        recyclerView
      )
    )
  }


  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    // A different adapter type gives a null category through the safe cast, and the check below
    // then returns; a non-null item that is not a StoreCategory would throw in the cast.
    val categoryAdapter = adapter as? StoreAllCategoryAdapter
    val category = categoryAdapter?.getItem(position) as StoreCategory?
    val categoryId = category?.categoryId
    val categoryType = category?.categoryType
    val title = category?.categoryTitle
    // An id and a non-empty type are required, but the title may be null and is passed on as a
    // null extra.
    if (categoryId == null || categoryType == null || StringUtils.isEmpty(categoryType)) return
    when (categoryType) {
      "enter_effect", "room_theme", "chat_box", "room_lock", "vehicle", "avatar_box" -> {
        RouteHelper.buildPostcard("/store/store_goods_list")
          .withInt("id", categoryId)
          .withString("type", categoryType)
          .withString("title", title)
          .withBoolean("category_default_immersive", false)
          .navigation(this)
      }

      "custom_background" -> {
        // Custom backgrounds get their own route, which takes the same id, type and title extras
        // but no immersive flag.
        RouteHelper.buildPostcard("/store/store_custom")
          .withInt("id", categoryId)
          .withString("type", categoryType)
          .withString("title", title)
          .navigation(this)
      }

      "beauty_id" -> {
        // The beauty id list receives only the title, and it is built through ARouter directly
        // rather than RouteHelper.
        ARouter.getInstance().build("/store/beauty_id_list")
          .withString("title", title)
          .navigation(this)
      }

      else -> {
        // Unknown types only write a debug log line, and no page opens.
        logDebug(ResourceHelper.getString(R.string.store_goods_unknown_type))
      }
    }

  }


  override fun getPageName(): String {
    return "shopPage"
  }
}
