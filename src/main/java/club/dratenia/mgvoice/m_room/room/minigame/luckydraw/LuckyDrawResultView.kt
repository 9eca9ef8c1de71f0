/*
 * Shows the outcome of a lucky draw as an overlay on a translucent background. The constructor
 * inflates its layout into itself, keeps references to the parts it needs, and attaches a
 * four-column grid backed by resultItems. draw_more calls listener.onDraw(1) and draw_ten calls
 * listener.onDraw(10), leaving the actual draw to whoever owns the listener. Tapping any area of
 * the overlay that is not handled by a child hides the whole view. Callers fill resultItems and
 * notify the adapter themselves.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.helper.NoOpClickListener
import app.chat.helper.loadInside
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.common.context.AppContextHolder

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult

import com.chad.library.adapter.base.BaseViewHolder

import color.ColorResolver

class LuckyDrawResultView : ConstraintLayout {
    val coinText: BaseCoreTextView?
    var resultOne: BaseImageView?
    var resultOneContainer: View?
    var btnDrawMore: View?
    var resultList: RecyclerView?
    val resultItems = ArrayList<LuckyDrawRecordItem>()

    var result: LuckyDrawResult? = null

    var listener: ResultListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_FLAGS) {
        // Attaching to this makes the inflated views direct children, so the findViewById calls
        // below resolve.
        LayoutInflater.from(context).inflate(R.layout.room_dialog_lucky_draw_result, this, true)

        coinText = findViewById(R.id.tv_coin)
        resultOne = findViewById(R.id.iv_one_result)
        resultOneContainer = findViewById(R.id.one_result_container)
        resultList = findViewById<RecyclerView?>(R.id.list_result)?.apply {
            layoutManager = GridLayoutManager(context, 4)
        }
        // The adapter holds the same resultItems list, so callers change results by mutating that
        // list.
        resultList?.adapter = ResultAdapter(resultItems)

        btnDrawMore = findViewById<View?>(R.id.draw_more)?.apply {
            setOnClickListener {
                listener?.onDraw(1)
            }
        }
        findViewById<View?>(R.id.draw_ten)?.apply {
            setOnClickListener {
                listener?.onDraw(10)
            }
        }
        setBackgroundColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.black_60_percent_transparent))
        // Clickable children consume their own taps. Only touches on the backdrop or on
        // non-clickable areas reach this listener and hide the overlay.
        setOnClickListener {
            setGone()
        }
    }

    class ResultAdapter(items: ArrayList<LuckyDrawRecordItem>) : BaseTorririxQuickAdapter<LuckyDrawRecordItem, BaseViewHolder>(R.layout.layout_lucky_draw_result_item, items) {

        public override fun convert(helper: BaseViewHolder, item: LuckyDrawRecordItem?) {
            // EMPTY is a placeholder slot. Making it invisible rather than gone keeps its grid
            // cell, so the remaining cards stay in position.
            if (item == LuckyDrawRecordItem.EMPTY) {
                helper.itemView.setInvisible()
                helper.itemView.setOnClickListener(null)
            } else {
                // Holders are reused, so a cell that last showed EMPTY must get its visibility and
                // listener back.
                helper.itemView.showView()
                // A no-op listener makes the card clickable, which keeps a tap on it from falling
                // through to the overlay and hiding it.
                helper.itemView.setOnClickListener(clickListener)
                val imageView = helper.getView<BaseImageView?>(R.id.image)
                if (imageView != null && item != null) {
                    loadInside(imageView, item.coverImage, R.drawable.ic_lucky_draw_card_placeholder)
                }
            }
        }

        private val clickListener = NoOpClickListener()
    }

    interface ResultListener {
        /**
         * drawCount is 1 or 10, depending on which button was tapped.
         */
        fun onDraw(drawCount: Int)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
