/*
 * Hosts a store customization page: subclasses supply the content view, texts and reset step,
 * while this class fills a fixed layout, sets up a goods list and performs the purchase.
 * onViewCreated builds the screen, onLazyLoad runs initData once the view lifecycle is created,
 * and submit sends the chosen URL with the goods SKU and then resets the editor on success. The
 * image URL is shared state: only setImageUrl writes it, and every write also empties cache.
 */
package club.dratenia.mgvoice.store.custom

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.buyGoodsWithCustom
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.ResumeLazyFragment
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter
import app.common.withHttpResultContext
import app.image.EventBus
import kotlinx.coroutines.launch
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.BarUtils
import app.util3.FormatToastRunnable
import store.ui.ImageUploadCallback
import store.ui.initData
import store.ui.StoreLazyFactory

abstract class StoreCustomBaseFragment : ResumeLazyFragment() {

    var loadingHelper: ImageUploadCallback? = null

    var imageUrl = ""
        private set

    val cache = hashMapOf<String, String>()

    var recyclerView: RecyclerView? = null

    /**
     * Built on first access, which happens in onViewCreated when it is attached to the list.
     */
    val adapter: StoreGoodsListAdapter by lazy { StoreLazyFactory(this, 0).invoke() as StoreGoodsListAdapter }

    final override fun getLayoutId(): Int {
        return R.layout.store_fragment_custom_base
    }

    final override fun onViewCreated(view: View) {
        view.findViewById<TextView>(R.id.tv_title)?.let {
            it.text = getTitleText()
        }
        view.findViewById<TextView>(R.id.tv_desc)?.let {
            it.text = getDescription()
        }
        view.findViewById<FrameLayout>(R.id.fl_container)?.let {
            it.addView(createContentView())
        }
        // The field is assigned even when the list is missing from the layout, in which case it
        // stays null.
        view.findViewById<RecyclerView>(R.id.recycler_view).also { this.recyclerView = it }?.let { recyclerView ->
            activity?.let {
                val statusBarHeight = BarUtils.getStatusBarHeight()
                // The height is the qb_px_139 dimension plus the status bar height, applied only
                // while the fragment is attached to an activity.
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    this.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_139) + statusBarHeight
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ItemSpacingDecoration())
        }
    }

    final override fun onLazyLoad() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { initData() }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops the reference when the fragment is destroyed so the helper is not held past the
        // fragment's life.
        loadingHelper = null
    }

    fun setImageUrl(value: String) {
        this.imageUrl = value
        this.cache.clear()
    }

     abstract fun createContentView(): View

     abstract fun getTitleText(): String

     abstract fun getDescription(): String

     abstract fun isPreviewEnabled(): Boolean

     abstract fun clearResource()

    fun submit(goodsDetail: StoreGoodsDetail, imageUrl: String) {
        // An empty URL never reaches the network: a toast is posted and the loading state is
        // hidden before returning.
        if(imageUrl.isEmpty()) {
            EventBus.post(FormatToastRunnable(ResourceHelper.getStr(R.string.store_custom_background_empty)))
            hideLoading()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading()
            val goodsSkuId = goodsDetail.goodsSkuId
            val buildRequest = withHttpResultContext {
                buyGoodsWithCustom(imageUrl, goodsSkuId)
            }
            // On failure the URL and editor are left as they were; the result toast and hiding the
            // loading state run either way.
            if(buildRequest.successFul) {
                goodsDetail.buySuccessAndUpdateAccount()
                setImageUrl("")
                clearResource()
            }
            buildRequest.simpleToast()
            hideLoading()
        }
    }


    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // 获取当前 Item 的位置
            val position = parent.getChildAdapterPosition(view)
            // Only the first row gets top spacing, while every row gets the same bottom spacing,
            // so neighbouring rows are one gap apart. A view whose position is NO_POSITION (-1)
            // gets no top spacing either.
            if (position == 0) {
                outRect.top = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
            }
            outRect.bottom = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
        }
    }

}
