/*
 * A centred dialog, 75% of the screen wide, that offers a recharge rebate. It reads a
 * StoreGoodsDetail from its arguments and puts the detail's rate into the title and description.
 * Order rows are listed in a RecyclerView through a lazily created adapter, whose checkedPosition
 * decides which row shows the checked icon. The confirm button starts disabled and uses a
 * RechargeConfirmClickListener, while cancel uses a DialogDismissClickListener. When initViews
 * ends, fetchRebateOrders is launched in the lifecycle scope, so rows arrive after the views are
 * set up.
 */
package club.dratenia.mgvoice.store.my

import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.clipToRoundedOutline
import app.chat.view.disableView
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import app.room.adapter.DialogDismissClickListener
import app.store.dialogs.BundleArgs
import app.store.dialogs.RechargeConfirmClickListener
import app.store.dialogs.TabFragmentsFactory
import app.room.ui2.DialogLazyProvider
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.store.model.Order
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils

class RechargeReturnPointDialog : BaseDialogFragment() {

    var presenter: TabFragmentsFactory? = null
    var goodsDetail: StoreGoodsDetail? = null
    /**
     * Built on first access, which is the RecyclerView setup in initViews; the object from
     * DialogLazyProvider(this, 1) is cast to Adapter, so any other type throws ClassCastException.
     */
    val adapter by lazy { DialogLazyProvider(this, 1).invoke() as Adapter }
    /**
     * Assigned in initViews and null before it runs, like emptyView.
     */
    var confirmButton: DrawableButton? = null
    var emptyView: EmptyView? = null


    override fun getLayoutId()=R.layout.store_dialog_recharge_return_point

    /**
     * The width is 75% of the screen, truncated, for example 810 px on a 1080 px screen.
     */
    override fun getWidthLayout()= (ScreenUtils.getScreenWidth()*0.75).toInt()

    override fun getHeightLayout()=ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity()=Gravity.CENTER

    override fun initViews(view: View?) {
        // From API 33 (TIRAMISU) the detail comes through BundleArgs.getPropDetails; older
        // versions use the deprecated untyped getParcelable. Both give null when there are no
        // arguments.
        goodsDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.run{ BundleArgs.getPropDetails(this) }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("propDetails")
        }
        confirmButton=view?.findViewById(R.id.tv_confirm)
        view?.findViewById<ConstraintLayout>(R.id.cl_root)?.let { clipToRoundedOutline(DensityUtils.dpToPx(10f), it) }
        // A null detail or rate passes null as the format argument.
        view?.findViewById<TextView>(R.id.tv_title)?.text = ResourceHelper.getFormattedString(R.string.store_return_point_title, goodsDetail?.rate?.toString())
        view?.findViewById<TextView>(R.id.tv_desc)?.text = ResourceHelper.getFormattedString(R.string.store_return_point_desc, goodsDetail?.rate?.toString())
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(DialogDismissClickListener(this,
            1
        ))
        confirmButton?.setOnClickListener(RechargeConfirmClickListener(this))
        // The button starts disabled even though its listener is already attached.
        confirmButton?.disableView()
        emptyView=view?.findViewById(R.id.empty_view)
        // The empty view gets a common empty icon and a rebate-specific title.
        emptyView?.imageRes=R.drawable.ic_empty_view_common
        emptyView?.titleText=ResourceHelper.getStr(R.string.store_return_point_record_empty)
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.run {
            layoutManager = LinearLayoutManager(activity)
            // The qualified this is needed because inside run the bare name adapter would mean the
            // RecyclerView's own property.
            adapter=this@RechargeReturnPointDialog.adapter
            addItemDecoration(SpaceItemDecoration())
        }
        // lifecycleScope ties the suspend fetch to this dialog's lifecycle, so it is cancelled
        // when the dialog is destroyed.
        lifecycleScope.launchWhenCreated { fetchRebateOrders() }
    }

    class SpaceItemDecoration:RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // super first sets the rect to zero, and then only the bottom gets the qb_px_12
            // dimension, so each item has spacing below it and none on the other sides.
            outRect.bottom=ResourceHelper.getDimen(R.dimen.qb_px_12)
        }
    }

    class Adapter : BaseQuickAdapter<Any?, BaseViewHolder> {

        /**
         * This constructor passes layout id 0 to the base adapter.
         */
        constructor() : super(0)

        constructor(layoutResId: Int, data: MutableList<Any?>?) : super(layoutResId, data)

        /**
         * Index of the row drawn as checked, so the first row starts checked; it is a plain field,
         * and changing it does not redraw rows on its own.
         */
        var checkedPosition = 0

        override fun convert(
            helper: BaseViewHolder,
            item: Any?
        ) {
            // Items are held as Any? and cast to Order?; for a null item the time falls back to 0L
            // and the coin text is set to null.
            val order = item as Order?
            val resId = if (helper.absoluteAdapterPosition == checkedPosition) R.drawable.ic_common_checked2 else R.drawable.ic_common_unchecked2
            // The row whose absoluteAdapterPosition equals checkedPosition gets the checked
            // drawable, and every other row gets the unchecked one.
            helper.getView<ImageView>(R.id.iv_checked)?.setImageResource(resId)
            // time is multiplied by 1000L to turn seconds into the milliseconds the formatter
            // expects.
            helper.getView<TextView>(R.id.tv_recharge_time)?.text=MillisDateFormatter.format((order?.time ?: 0L)*1000L,"MM-dd HH:mm:ss")
            helper.getView<TextView>(R.id.tv_recharge_gold)?.text=order?.coin?.toString()

        }
    }
}
