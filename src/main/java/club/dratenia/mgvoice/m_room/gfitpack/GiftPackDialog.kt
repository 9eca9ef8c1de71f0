/*
 * Full-screen dialog that presents one limited-time gift pack. It shows the pack's title, value,
 * countdown, up to five award icons and its prices. `initViews` finds the views, styles them and
 * calls `updateViews`. `updateViews` fills the views from `giftPack`, starts a store product query
 * on an IO thread and writes the prices stored on the pack. When the view is destroyed, the dialog
 * cancels its timer and hands control back to `GiftPackManager`, which either shows the next
 * queued pack or clears its `showing` flag.
 */
package club.dratenia.mgvoice.m_room.gfitpack

import app.binding2.ImagePipelineInitializer
import app.chat.view.runAfterLayout
import app.billing2.PurchaseFlowLauncher
import app.common.resource.ResourceHelper
import app.nordanix.listeners.GiftPackAdapterRefresher
import app.nordanix.listeners.GiftPackClickAction
import app.nordanix.listeners.GiftPackCloseTimer
import app.nordanix.listeners.GiftPackManager
import app.nordanix.listeners.GiftPackPlatformProductHandler
import app.nordanix.listeners.ThrowablePrinter
import app.image.DpConverter
import torririx.DialogClickListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import decoration.DividerDecoration

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.nordanix.Award
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class GiftPackDialog : BaseDialogFragment() {

    override fun getThemeId() = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    override fun getGravity() = Gravity.CENTER
    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId() = R.layout.dialog_layout_gift_pack

    @JvmField var giftPack: LimitedTimeGiftPack? = null
    var countDownTimer: GiftPackCloseTimer? = null

    var tvBubble: TextView? = null
    var tvValueDesc: TextView? = null
    var tvValue: TextView? = null
    @JvmField var tvCountDownLabel: TextView? = null
    var tvOriginPrice: TextView? = null
    var tvDiscount: TextView? = null
    var priceContainer: View? = null
    var giftBox: RecyclerView? = null
    @JvmField var adapter: GiftPackAdapter? = null

    /**
     * Backing list for the award grid, shared by reference with `adapter` and refilled by
     * `updateViews`.
     */
    val awards = ArrayList<Award>()

    init {
        // The gradient is created but never applied to any view.
        LinearGradient(
            0f,
            0f,
            0f,
            20f,
            intArrayOf(Color.parseColor("#FFDD00"), Color.WHITE),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun initViews(view: View?) {
        tvBubble = view?.findViewById(R.id.tv_bubble)

        tvValueDesc = view?.findViewById(R.id.value_desc)
        val valuePaint = tvValueDesc?.paint
        // The gradient runs vertically from y = width to y = lineHeight. For example, with width 0
        // and lineHeight 40, text stays yellow down to y = 8 (20% of 40) and blends to white at y
        // = 40. CLAMP keeps every pixel past either end at the end colour.
        val linearGradient = LinearGradient(
            0f,
            (tvValueDesc?.width?.toFloat() ?: 0f),
            0f,
            (tvValueDesc?.lineHeight?.toFloat() ?: 0f),
            intArrayOf(Color.parseColor("#FFDD00"), Color.WHITE),
            floatArrayOf(0.2f, 1f),
            Shader.TileMode.CLAMP
        )
        valuePaint?.shader = linearGradient

        tvValue = view?.findViewById(R.id.tv_value)
        view?.findViewById<TextView?>(R.id.value_plus)?.let { applyGoldGradient(it) }
        tvCountDownLabel = view?.findViewById(R.id.tv_count_down)
        tvOriginPrice = view?.findViewById(R.id.tv_origin_price)
        // The strike-through bit is OR-ed into the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        tvOriginPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        tvDiscount = view?.findViewById(R.id.tv_discount)
        priceContainer = view?.findViewById(R.id.price_container)
        priceContainer?.setOnClickListener(GiftPackClickAction(this, 0))
        giftBox = view?.findViewById(R.id.gift_box)
        giftBox?.addItemDecoration(DividerDecoration(context, RecyclerView.HORIZONTAL, DpConverter.dpToPx(4)))
        // With five spans and at most five awards (see `updateViews`), all award icons fit in a
        // single row.
        giftBox?.layoutManager = GridLayoutManager(context, 5)

        giftBox?.let {
            adapter = GiftPackAdapter(R.layout.room_layout_gift_pack_item, awards)
            it.adapter = adapter
        }

        view?.findViewById<View>(R.id.close)?.setOnClickListener(DialogClickListener(this, 1))
        updateViews()
    }

    fun updateViews() {
        // Every field is read through safe calls, so a null `giftPack` just clears or blanks the
        // texts instead of throwing.
        tvBubble?.text = giftPack?.getTitleSpan()

        tvValue?.text = giftPack?.valuePercent
        tvValue?.let { applyGoldGradient(it) }

        tvCountDownLabel?.text = ResourceHelper.getFormattedString(R.string.gift_pack_count_down, giftPack?.getCountDownStr())

        // Truncated to the first five awards to match the five grid columns. A null award list
        // leaves the grid empty.
        awards.clear()
        giftPack?.awardList?.let {
            awards.addAll(it.take(5))
        }
        giftBox.runAfterLayout(GiftPackAdapterRefresher(this) as () -> Unit)
        // Runs only when the pack carries a store product id. The query is keyed by this dialog's
        // `hashCode()`, and its result is delivered on the main thread. Any error goes to
        // `ThrowablePrinter` instead of crashing.
        giftPack?.sku?.appId?.let {
            PurchaseFlowLauncher.queryProductDetails(hashCode(), arrayListOf(it))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GiftPackPlatformProductHandler(it, this), ThrowablePrinter())
        }
        // Runs right away with the pack's own price texts. The product query above completes later
        // and asynchronously.
        updatePrices()
    }

    fun updatePrices() {
        tvDiscount?.text = giftPack?.getDiscountPriceText()
        tvOriginPrice?.text = giftPack?.getOriginPrice()
    }

    /**
     * The timer is cancelled first so it cannot fire against a dialog whose views are being torn
     * down.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        val pendingPacks = GiftPackManager.pendingPacks
        // Checking the size first keeps `removeFirst` from running on an empty queue, where it
        // would throw.
        if (pendingPacks.size <= 0) {
            GiftPackManager.showing = false
        } else {
            // The next queued pack is removed before it is shown, so it is shown only once even if
            // `show` fails.
            try {
                GiftPackManager.show(pendingPacks.removeFirst(), "rechargePageAuto")
            } catch (e: Exception) {
                e.printStackTrace()
                GiftPackManager.showing = false
            }
        }
        super.onDestroyView()
    }

    class GiftPackAdapter(layoutResId: Int, data: List<Award?>) : BaseTorririxQuickAdapter<Award?, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Award?) {
            val imageView: BaseImageView = helper.getView(R.id.image)
            // A null award or null URL becomes an empty URL string, and the image gets 6 dp
            // rounded corners.
            ImagePipelineInitializer.createViewUrlRequest(imageView, item?.picUrl.orEmpty()).setRadiusDp(6).load()
            helper.getView<TextView>(R.id.title).text = item?.title
        }
    }

    companion object {
        @JvmStatic
        fun applyGoldGradient(textView: TextView) {
            val linearGradient = LinearGradient(
                0f, textView.width.toFloat(), 0f, textView.lineHeight.toFloat(),
                intArrayOf(Color.WHITE, Color.parseColor("#FFDD00"), Color.WHITE),
                floatArrayOf(0.2f, 0.7f, 1f),
                Shader.TileMode.CLAMP
            )
            textView.paint?.shader = linearGradient
        }
    }
}
