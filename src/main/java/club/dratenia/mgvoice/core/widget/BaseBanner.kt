/*
 * Banner strip that shows a list of banner items in a Banner pager, with a CustomIndicatorView
 * attached to it. Image width and height from XML attributes are passed to a BaseBannerAdapter
 * that has two item types. Each emission from the adapter's throttled observable goes to
 * BannerItemHandler, which is given this view. Selecting a page reports that item to the exposure
 * listener. setBannerData replaces the adapter's items. Clicks are handled per item by the
 * adapter's own listener.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.widget.banner.Banner
import club.dratenia.mgvoice.core.widget.banner.CustomIndicatorView
import app.common.ThrottledAdapterHelper
import app.chat.helper.BannerItemHandler
import helper.BannerTypeDelegate
import ui.banner.BannerClickListener
import ui.banner.BannerExposureListener

class BaseBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable because both are found by id in view_banner; setBannerData does nothing if either
     * is missing.
     */
    val indicatorView: CustomIndicatorView?

    val bannerView: Banner?

    @JvmField var itemClickListener: BannerClickListener? = null

    /**
     * Called once for each page selection that falls inside the current data.
     */
    private var itemShowListener: BannerExposureListener? = null

    /**
     * Stays -1 until setPosition is called; this class never reads it.
     */
    @JvmField var position = -1

    private val adapter: BaseBannerAdapter

    fun setPosition(position: Int) {
        this.position = position
    }

    init {
        View.inflate(context, R.layout.view_banner, this)
        indicatorView = findViewById(R.id.cycle_circle_indicator)
        bannerView = findViewById(R.id.vp_banner)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseBanner)
        val imageWidth: Int
        val imageHeight: Int
        // The typed array is recycled in finally, even when reading an attribute throws.
        try {
            // Each is 0 when missing, and the adapter then falls back to the screen size.
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.BaseBanner_bannerImageWidth, 0)
            imageHeight = typedArray.getDimensionPixelSize(R.styleable.BaseBanner_bannerImageHeight, 0)
        } finally {
            typedArray.recycle()
        }
        adapter = BaseBannerAdapter(arrayListOf()).apply {
            // BannerTypeDelegate decides each item's type. Type 1 rows use layout_banner_item and
            // get an image load; type 0 rows use an empty horizontal layout and are not bound.
            setMultiTypeDelegate(BannerTypeDelegate())
            multiTypeDelegate.apply {
                registerItemType(1, R.layout.layout_banner_item)
                registerItemType(0, R.layout.item_empty_horizontal)
            }
            this.imageHeight = imageHeight
            this.imageWidth = imageWidth
        }
        val disposables = io.reactivex.disposables.CompositeDisposable()
        val observable = ThrottledAdapterHelper.createThrottledObservable(adapter)
        // Each emission calls BannerItemHandler.invoke. An error goes to
        // Functions.ON_ERROR_MISSING, which reports it to RxJavaPlugins as an unhandled error.
        val observer = io.reactivex.internal.observers.LambdaObserver<Any>(BannerItemHandler(this)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        observable.subscribe(observer)
        disposables.add(observer)
        bannerView?.let { bannerView ->
            //绑定
            bannerView.attachIndicator(indicatorView)
            // 页面选中时回调展示监听
            bannerView.onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val adapter = adapter
                    super.onPageSelected(position)
                    // Positions outside the current data raise no exposure event.
                    if (position in 0 until adapter.data.size) {
                        // Each adapter item must implement BannerItemInterface, or this cast
                        // throws ClassCastException.
                        val bannerItem = adapter.data[position] as BannerItemInterface
                        itemShowListener?.onBannerShow(bannerItem)
                    }
                }
            }
            // The callback and indicator are attached before the adapter is set.
            bannerView.setAdapter(adapter)
        }

    }

    fun setBannerData(data: List<BannerItemInterface>?) {
        // A missing pager, a missing indicator or null data keeps the old items; an empty list
        // still clears them.
        val bannerView = bannerView ?: return
        if (indicatorView == null || data == null) {
            return
        }
        adapter.replaceData(data)
    }

    fun setOnBannerItemClickListener(listener: BannerClickListener) {
        itemClickListener = listener
    }


    fun setOnBannerItemShowListener(listener: BannerExposureListener?) {
        itemShowListener = listener
    }

}
