/*
 * A rounded panel that shows a ranked list of gold wheel winners under a count label, or an
 * empty-state placeholder when there are no entries. The constructor inflates the layout, wires
 * the list to a lazily built adapter and hides the list. It also builds the placeholder and hands
 * it to that adapter. setData is the only way to fill the panel: it sets the label, reveals the
 * list, replaces the adapter data and toggles the placeholder.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelLuckyAdapter
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelRankItem
import color.ColorResolver
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import app.common.resource.ResourceHelper
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.showView

class GoldWheelLuckyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Built on first access, which is inside init, so the adapter exists before the list is wired
     * to it and before setEmptyView is called.
     */
    private val mAdapter: GoldWheelLuckyAdapter by lazy {
        GoldWheelLuckyAdapter(R.layout.room_gold_wheel_item_lucky, null)
    }

    val recyclerView: MaxHeightRecyclerView?
    val labelView: TextView?
    val emptyView: EmptyView

    init {
        View.inflate(context, R.layout.room_gold_wheel_lucky_view, this)

        // Clips the whole panel, including the list and placeholder, to rounded corners whose
        // radius comes from the qb_px_8 dimension.
        val radius = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8)
        clipToRoundedOutline(radius, this)

        recyclerView = findViewById(R.id.recycler_view)
        labelView = findViewById(R.id.tv_label)

        // The list starts gone and is only shown by setData, so nothing, not even the placeholder,
        // appears before data arrives.
        recyclerView?.apply {
            layoutManager = ExceptionLinearLayoutManager(context)
            adapter = mAdapter
            setGone()
        }

        // The placeholder is sized in code: its image is forced to the qb_px_50 by qb_px_43
        // dimensions, and the whole view spans the parent's width at a fixed qb_px_145 height.
        emptyView = EmptyView(context).apply {
            imageRes = R.drawable.ic_gold_wheel_empty
            val w = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_50)
            val h = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_43)
            imageView?.let {
                val params = it.layoutParams
                params.width = w
                params.height = h
                it.layoutParams = params
            }
            val emptyTipText = ResourceHelper.getStr(R.string.room_gold_wheel_list_empty)
            titleText = emptyTipText

            // 使用应用级 Context 取色
            val color = ColorResolver.getColor(AppContextHolder.appContext, R.color.color_E5B465)
            titleView?.setTextColor(color)

            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_145))
        }

        // The placeholder is given to the adapter rather than added to this layout, so it appears
        // inside the list area.
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Null data is passed straight to the adapter. For example, setData(null, 3) still formats the
     * label with 3, then switches the placeholder into its empty state.
     */
    fun setData(data: ArrayList<GoldWheelRankItem>?, luckyCount: Int) {
        labelView?.text = ResourceHelper.formatLocalizedString(R.string.room_gold_wheel_list_label, luckyCount)
        recyclerView?.showView()

        mAdapter.setNewData(data)

        // A null list and an empty list are handled the same way: both call empty() on the
        // placeholder, and any other list calls hide().
        if(data == null || data.isEmpty()) {
            emptyView.empty()
        } else {
            emptyView.hide()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
