/*
 * Shows the gifts a user has received in a four-column grid with pull to refresh. initViews2
 * builds a LoadingLayout with a retry listener and sets it as the adapter's empty view. It then
 * wires the list, the span lookup and the refresh handler, turns the refresh indicator on and
 * calls reload. reload runs fetchAll once the activity is created. The adapter comes lazily from
 * GiftAdapterFactory and must be a RecvGiftAdapter. Each cell shows the gift icon, its name and
 * "x" followed by the received count. userId is filled from the intent by the generated ARouter
 * injector.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.BaseToolbarActivity
import app.giftview.callbacks.GiftReceivedRefreshHandler
import app.user.GiftAdapterFactory
import app.user.GiftReceivedRetryListener
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseGiftBean
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder

@Route(
    path = "/me/gift_received", extras = android.content.pm.ActivityInfo
        .SCREEN_ORIENTATION_PORTRAIT
)
class GiftReceivedActivity() : BaseToolbarActivity() {
    /**
     * Created on first access with no locking, so it must only be read from one thread, here the
     * main thread.
     */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE, GiftAdapterFactory())
    var recyclerView: RefreshRecyclerView? = null
    var loadingLayout: LoadingLayout? = null
    @JvmField
    @Autowired
    var userId: String = ""
    override fun isRulesPage() = true
    /**
     * The unchecked cast throws ClassCastException if the factory builds any other adapter type.
     */
    fun getRecvGiftAdapter(): RecvGiftAdapter = adapterLazy.value as RecvGiftAdapter
    override fun getLayoutId2(): Int = R.layout.activity_gift_received

    /** Loads all received gifts again (first load, retry, pull to refresh). */
    fun reload() {
        // launchWhenCreated suspends the block until the lifecycle reaches at least CREATED, so a
        // call made during setup waits safely.
        lifecycleScope.launchWhenCreated { fetchAll() }
    }

    override fun initViews2() {
        this.setupToolbar(this.resources.getString(R.string.user_home_gift_recv),
                -1)

        this.loadingLayout = LoadingLayout(this)
        this.loadingLayout!!.onLoadingClickListener = GiftReceivedRetryListener(this)
        // It starts hidden before it becomes the adapter's empty view.
        this.loadingLayout?.hide()
        getRecvGiftAdapter().setEmptyView(this.loadingLayout)

        this.recyclerView = findViewById(R.id.recv_recyclerview)
        this.recyclerView?.setAdapter(getRecvGiftAdapter())
        // Four columns per row, and GiftReceivedSpanSizeLookup decides how many columns each
        // position takes.
        this.recyclerView?.setLayoutManager(GridLayoutManager(this, 4).apply {
            this.spanSizeLookup = GiftReceivedSpanSizeLookup(this@GiftReceivedActivity)
        })

        // The indicator is shown before the first reload, so the initial fetch looks like a
        // pull-to-refresh.
        this.recyclerView?.setRefreshing(true)
        this.recyclerView?.setOnRefreshListener(GiftReceivedRefreshHandler(this))
        reload()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun isMainActivity(): Boolean = true

    class RecvGiftAdapter : BaseTorririxQuickAdapter<BaseGiftBean, BaseViewHolder> {
        constructor(layoutResId: Int, data: List<BaseGiftBean>?) : super(layoutResId, data) {
        }
        /**
         * A null item returns early, so a recycled cell keeps whatever it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: BaseGiftBean?) {
            item ?: return
            val context = holder.itemView.resources
            val normalGiftItemSize =
                context.getDimensionPixelSize(R.dimen.qb_px_50)
            val counterTextSize =
                context.getDimensionPixelSize(R.dimen.qb_px_11)
            // This value is used below as the subtitle's text size in pixels, not as padding.
            val subtitlepadding =
                context.getDimensionPixelSize(R.dimen.qb_px_12)
            val padding =
                context.getDimensionPixelSize(R.dimen.qb_px_2)
            // If the view is missing, the bind stops here and the cell is left as it was.
            val view = holder.getView<ImageTextViewGroup>(R.id.recv_gift_itemview) ?: return
            view.visibility= View.VISIBLE
            view.setIconUrl(normalGiftItemSize, normalGiftItemSize, item.image ?: "")
            view.setTitle((item.name ?: ""), counterTextSize, (R.color.secondaryText),
                    0)
            view.titleView!!.layoutParams=
            (view.titleView!!.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin= padding
            }
            // Received count shown under the gift name
            val counterString= "x" + item.recvCount
            view.subtitleView!!.visibility= View.VISIBLE
            if (subtitlepadding >= 0) {
                view.subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitlepadding.toFloat())
            }
            // For example, a recvCount of 3 shows "x3" under the gift name.
            view.subtitleView!!.text= counterString
            view.subtitleView!!.setTextColor(view.resources.getColor(R.color.primaryText))
            view.subtitleView!!.layoutParams=
            (view.subtitleView!!.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin= padding
            }
        }
    }
}
