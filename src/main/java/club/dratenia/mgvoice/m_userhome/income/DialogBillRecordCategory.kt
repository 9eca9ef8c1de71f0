/*
 * Presents the record categories as a full-screen list dialog and reports the one tapped.
 * initViews builds a list adapter over categories and highlights the row matching selectedIndex. A
 * row tap hands its RecordCategory to itemClickListener and then closes the dialog, while a tap on
 * the root view just closes it. The caller must set categories, selectedIndex and
 * itemClickListener before the views are built, since they are read only in initViews.
 */
package club.dratenia.mgvoice.m_userhome.income

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_userhome.model.RecordCategory
import com.chad.library.adapter.base.BaseViewHolder
import color.ColorResolver
import app.income.ResultHandler
import app.common.context.AppContextHolder
import java.util.ArrayList

/**
 * 记录类型筛选弹窗
 */
class DialogBillRecordCategory : BaseDialogFragment() {

    @JvmField var categories: List<RecordCategory> = ArrayList()
    /**
     * Compared with each RecordCategory.category value, not with a list position.
     */
    @JvmField var selectedIndex = 0

    @JvmField var itemClickListener: ResultHandler? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bill_record_category
    }

    override fun initViews(view: View?) {
        val rvCategory = view?.findViewById<RecyclerView>(R.id.rv_category)
        rvCategory?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = BillRecordCategoryAdapter(R.layout.item_bill_record_category, categories)
        adapter.selectedCategory = -1
        // The -1 is replaced at once; the highlighted row is the one whose category equals
        // selectedIndex.
        adapter.selectedCategory = selectedIndex
        rvCategory?.adapter = adapter
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val model = baseAdapter.data[position]
            // The adapter's data is typed Any, so a non-category item is ignored and the dialog
            // stays open.
            if (model !is RecordCategory) return@setOnItemClickListener
            itemClickListener?.invoke(model)
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        val flRoot = view?.findViewById<View>(R.id.fl_root)
        flRoot?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    class BillRecordCategoryAdapter(layoutResId: Int, data: List<RecordCategory>) :
        BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

        var selectedCategory = 0
        override fun convert(helper: BaseViewHolder, item: Any) {
            val category = item as RecordCategory
            val tvName = helper.getView<TextView>(R.id.tv_name)
            tvName.text = category.name

            // For example, with selectedCategory 2, only the row whose category is 2 gets
            // color_FF9A00 and all others get color_33.
            if (selectedCategory == category.category) {
                tvName.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.color_FF9A00))
            } else {
                tvName.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.color_33))
            }
            // 最后一条隐藏Line
            val vLine = helper.getView<View>(R.id.v_line)
            // Hides the divider on the final row only, e.g. position 3 of 4 items. Every other row
            // sets it visible again, which matters because view holders are reused.
            if (helper.adapterPosition == data.size - 1) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }
        }
    }
}
