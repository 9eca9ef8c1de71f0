package club.dratenia.mgvoice.m_room.gfitpack

import app.binding2.ImagePipelineInitializer
import app.chat.view.runAfterLayout
import app.billing2.PurchaseFlowLauncher
import app.common.resource.ResourceHelper
import app.nordanix.listeners.NordaNixAdapterRefresher
import app.nordanix.listeners.NordaNixClickAction
import app.nordanix.listeners.NordaNixCloseTimer
import app.nordanix.listeners.NordaNixManager
import app.nordanix.listeners.NordaNixPlatformProductHandler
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
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class NordaNixDialog : BaseDialogFragment() {

    override fun getThemeId() = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    override fun getGravity() = Gravity.CENTER
    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId() = R.layout.dialog_layout_gift_pack

    @JvmField var nordaNix: LimitedTimeNordaNix? = null
    var countDownTimer: NordaNixCloseTimer? = null

    var tvBubble: TextView? = null
    var tvValueDesc: TextView? = null
    var tvValue: TextView? = null
    @JvmField var tvCountDownLabel: TextView? = null
    var tvOriginPrice: TextView? = null
    var tvDiscount: TextView? = null
    var priceContainer: View? = null
    var giftBox: RecyclerView? = null
    @JvmField var adapter: NordaNixAdapter? = null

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
        // Vertical gradient (x stays 0) from y = current width to y = line height. Before layout
        // the width is 0. Yellow is held up to the 0.2 stop.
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
        tvOriginPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        tvDiscount = view?.findViewById(R.id.tv_discount)
        priceContainer = view?.findViewById(R.id.price_container)
        priceContainer?.setOnClickListener(NordaNixClickAction(this, 0))
        giftBox = view?.findViewById(R.id.gift_box)
        giftBox?.addItemDecoration(DividerDecoration(context, RecyclerView.HORIZONTAL, DpConverter.dpToPx(4)))
        // Five columns match the five-award cap in updateViews, so the awards fill one row.
        giftBox?.layoutManager = GridLayoutManager(context, 5)

        giftBox?.let {
            adapter = NordaNixAdapter(R.layout.room_layout_gift_pack_item, awards)
            it.adapter = adapter
        }

        view?.findViewById<View>(R.id.close)?.setOnClickListener(DialogClickListener(this, 1))
        updateViews()
    }

    fun updateViews() {
        tvBubble?.text = nordaNix?.getTitleSpan()

        tvValue?.text = nordaNix?.valuePercent
        tvValue?.let { applyGoldGradient(it) }

        tvCountDownLabel?.text = ResourceHelper.getFormattedString(R.string.gift_pack_count_down, nordaNix?.getCountDownStr())

        awards.clear()
        nordaNix?.awardList?.let {
            // Shows at most the first five awards, or fewer if the list is shorter.
            awards.addAll(it.take(5))
        }
        // The adapter refresh waits until the grid has laid out.
        giftBox.runAfterLayout(NordaNixAdapterRefresher(this) as () -> Unit)
        nordaNix?.sku?.appId?.let {
            // Queried on the IO scheduler and delivered on the main thread, so the handler can
            // touch views; errors are only printed.
            PurchaseFlowLauncher.queryProductDetails(hashCode(), arrayListOf(it))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NordaNixPlatformProductHandler(it, this), ThrowablePrinter())
        }
        // Prices from the pack show at once, without waiting for the product query.
        updatePrices()
    }

    fun updatePrices() {
        tvDiscount?.text = nordaNix?.getDiscountPriceText()
        tvOriginPrice?.text = nordaNix?.getOriginPrice()
    }

    override fun onDestroyView() {
        // Stopped before the views are torn down, so it no longer fires against them.
        countDownTimer?.cancel()
        countDownTimer = null
        val pendingPacks = NordaNixManager.pendingPacks
        // Closing this dialog shows the next queued pack. showing drops to false only when the
        // queue is empty or show throws.
        if (pendingPacks.size <= 0) {
            NordaNixManager.showing = false
        } else {
            try {
                // The pack is removed from the queue before show, so a pack that throws is not
                // tried again.
                NordaNixManager.show(pendingPacks.removeFirst(), "rechargePageAuto")
            } catch (e: Exception) {
                e.printStackTrace()
                NordaNixManager.showing = false
            }
        }
        // Runs after the manager is updated, so the queue is already advanced when teardown
        // finishes.
        super.onDestroyView()
    }

    class NordaNixAdapter(layoutResId: Int, data: List<Award?>) : BaseTorririxQuickAdapter<Award?, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Award?) {
            val imageView: BaseImageView = helper.getView(R.id.image)
            // A null award still binds, with a null picture url and a null title.
            ImagePipelineInitializer.createViewUrlRequest(imageView, item?.picUrl.orEmpty()).setRadiusDp(6).load()
            helper.getView<TextView>(R.id.title).text = item?.title
        }
    }

    companion object {
        @JvmStatic
        fun applyGoldGradient(textView: TextView) {
            // White to gold at 0.7, then back to white, laid out like the value_desc gradient. The
            // current width is read, so results depend on when this is called.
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
