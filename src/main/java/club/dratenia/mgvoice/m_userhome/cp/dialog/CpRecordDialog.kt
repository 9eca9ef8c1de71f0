/*
 * Shows a paged list of CP score records in a centered dialog 75% of the screen wide. The dialog
 * is itself the DetailPageDataView passed to scoreLoader, so showData, appendData and onError are
 * the callbacks for its results. initViews builds the list, sets the cp_id query from the cpId
 * argument and calls refresh. showData and appendData both go through updateData, which replaces
 * or appends rows in RecordAdapter and sets the load-more footer state. More pages are requested
 * through the RecordLoadMoreListener attached to the adapter.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.clipToRoundedOutline
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.image.LoadMoreViewInstaller
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.ui.handlers.OptionClickListener
import app.ui.handlers.RecordAdapterSupplier
import app.ui.handlers.RecordLoadMoreListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.model.CpScore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager

class CpRecordDialog : BaseDialogFragment(), DetailPageDataView<CpScore> {

    /**
     * Built on first access, in initViews, from the supplier's result cast to RecordAdapter.
     */
    private val adapter by lazy { RecordAdapterSupplier().invoke() as RecordAdapter }

    /**
     * Loads score logs from this path as CpScore items and reports to this dialog; initViews sets
     * its query before the first refresh.
     */
    val scoreLoader = PagedDataLoader<CpScore>(
        this,
        "/cp/score/logs",
        CpScore::class.java
    )

    override fun getExtraType(): Class<*> = CpScore::class.java

    override fun bindExtra(extraObj: Any) {
        //do nothing
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    override fun getWidthLayout(): Int {
        return (ScreenUtils.getScreenWidth() * 0.75).toInt()
    }

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int = R.layout.dialog_cp_record

    override fun initViews(view: View?) {
        view?.findViewById<View>(R.id.container)?.let {
            clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_8), it)
        }
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(
            OptionClickListener(this@CpRecordDialog, 0)
        )

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.apply {
            layoutManager = ExceptionLinearLayoutManager(context)
            adapter = this@CpRecordDialog.adapter
            addItemDecoration(RecordSpaceDecoration())
        }
        // Gives the adapter the shared load-more footer, whose state loadMoreComplete, loadMoreEnd
        // and loadMoreFail change in this class.
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        adapter.setOnLoadMoreListener(
            RecordLoadMoreListener(this@CpRecordDialog),
            recyclerView
        )
        // A missing cpId becomes 0, which the query sends as the string "0".
        val id = arguments?.getInt("cpId") ?: 0
        scoreLoader.query = hashMapOf(
            "cp_id" to id.toString()
        )
        // Starts loading from the first page with the query set above.
        scoreLoader.refresh()
    }

    override fun showData(data: MutableList<CpScore>, hasMore: Boolean) {
        updateData(true, data, hasMore)
    }

    override fun appendData(data: MutableList<CpScore>, hasMore: Boolean) {
        updateData(false, data, hasMore)
    }

    /**
     * Load errors keep the current rows and mark the load-more footer as failed.
     */
    override fun onError(e: Throwable?) {
        adapter.loadMoreFail()
    }

    /**
     * Example: a refresh with 20 rows and hasMore true replaces the list and leaves load-more
     * enabled; an append with hasMore false adds the rows and calls loadMoreEnd(true), which ends
     * paging and hides the footer.
     */
    fun updateData(isRefresh:Boolean, list: MutableList<CpScore>, hasMore: Boolean) {
        if (isRefresh) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd(true)
        }
    }

    class RecordSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds a fixed gap below every row, the last one included; super leaves the other
            // sides at zero.
            outRect.bottom = ResourceHelper.getDimen(R.dimen.qb_px_1)
        }
    }

    class RecordAdapter : BaseQuickAdapter<CpScore, BaseViewHolder> {
        constructor() : super(0)

        constructor(layoutResId: Int, data: MutableList<CpScore?>?) : super(
            layoutResId,
            data
        )
        override fun convert(helper: BaseViewHolder, item: CpScore?) {
            // createdAt counts seconds: multiplying by 1000 gives milliseconds, so 1500 becomes
            // 1500000, which is then formatted as year/month/day hour:minute.
            item?.createdAt?.let { sec ->
                helper.setText(R.id.tv_time, MillisDateFormatter.format(sec.toLong() * 1000, "yyyy/MM/dd HH:mm"))
            }
            // A null item or field shows an empty string instead.
            helper.setText(R.id.tv_channel, item?.channel ?: "")
            helper.setText(R.id.tv_score, item?.score ?: "")
        }
    }
}
