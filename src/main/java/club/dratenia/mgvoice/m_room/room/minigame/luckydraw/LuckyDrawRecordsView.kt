/*
 * Lays out lucky draw records in a four-column grid, grouped under time headers. showRecords
 * merges each incoming package into a TreeMap keyed by header item and ordered by the given
 * comparator. It then flattens the map into the items list that the adapter shares, each header
 * followed by its draws. The adapter picks section or item layouts through LuckyDrawTypeDelegate,
 * and a span lookup built from this view sizes the cells. An inflated empty view holds a loading
 * layout, and its retry and close actions reach the owner through listener.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.MillisDateFormatter
import app.common.trimTrailingZeros
import app.image.DpConverter
import app.room.award.RecordIdDescComparator
import app.room.award.RecordItemClickListener
import app.room.award.RecordsFooterItem
import app.room.award.RecordsSpanSizeLookup

import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordPackage

import com.chad.library.adapter.base.BaseViewHolder

import java.util.TreeMap

class LuckyDrawRecordsView : ConstraintLayout {
    val loadingLayout: LoadingLayout?
    val emptyContent: View?

    val sections = TreeMap<RecordsFooterItem, MutableList<LuckyDrawRecordItem>>(RecordIdDescComparator())
    /**
     * This is the same list object the adapter displays, so refilling it and calling
     * notifyDataSetChanged updates the grid without handing over a new list.
     */
    @JvmField val items: ArrayList<Any> = ArrayList()
    /**
     * Created during field initialization, before the constructor body runs, with this view
     * wrapped in a forwarder for item clicks.
     */
    val adapter: RecordsAdapter = RecordsAdapter(items, LuckyDrawRecordsListenerForwarder(this))

    var listener: RecordsListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_FLAGS) {
        val layoutManager = GridLayoutManager(context, 4)
        val recordList = RecyclerView(context)
        addView(recordList, RecyclerView.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT))
        recordList.layoutManager = layoutManager

        // Inflated with no parent, so the root's XML layout params are not applied. The adapter
        // shows this view only while items is empty.
        val view = LayoutInflater.from(context).inflate(R.layout.room_lucky_draw_record_empty, null)
        loadingLayout = view.findViewById<LoadingLayout?>(R.id.loading_layout)?.apply {
            // -0x1 is the colour int 0xFFFFFFFF, opaque white.
            mTitleView?.setTextColor(-0x1)
            // Progress shows from the start, so the empty view reads as loading until the first
            // showRecords hides it.
            showProgress()
            onLoadingClickListener = LuckyDrawRecordsRetryListener(this@LuckyDrawRecordsView)
        }
        // Stays hidden until a load actually returns nothing.
        emptyContent = view.findViewById<View?>(R.id.empty_content)?.apply {
            setGone()
        }
        view.findViewById<View>(R.id.btn_empty).setOnClickListener { listener?.onClose() }
        adapter.setEmptyView(view)
        recordList.adapter = adapter
        adapter.setSpanSizeLookup(RecordsSpanSizeLookup(this))
        // 15 dp of padding on every side.
        setPadding(DpConverter.dpToPx(15),  DpConverter.dpToPx(15),DpConverter.dpToPx(15),  DpConverter.dpToPx(15))
    }

    // merges the records into sections by draw time, then rebuilds the flat list
    fun showRecords(records:List<LuckyDrawRecordPackage>) {
        if (loadingLayout != null) {
            loadingLayout.hide()
        }
        records.forEach {
            // A missing time falls back to 0. The header's flag is true only for a package of
            // exactly 10 draws, which drives the ten_draws label.
            val footerId = it.luckyBoxTime ?: 0L
            val footer = RecordsFooterItem(footerId, it.luckyDrawItems?.size == 10)
            // Items already present (by equals) are skipped, so overlapping pages don't duplicate
            // draws. For example, 3 incoming items with 2 already present add only 1.
            if (sections.containsKey(footer)) {
                sections[footer]?.apply {
                    it.luckyDrawItems?.forEach { item ->
                        if (!contains(item)) {
                            add(item)
                        }
                    }
                }
            } else {
                // Copies into a fresh list, so the section never aliases the package's own list.
                val list = ArrayList<LuckyDrawRecordItem>()
                it.luckyDrawItems?.let { drawItems -> list.addAll(drawItems) }
                sections[footer] = list
            }
        }
        // The flat list is rebuilt from scratch in the map's key order on every call.
        items.clear()
        sections.keys.forEach {
            val list = sections[it]
            if (list != null) {
                items.add(it)
                items.addAll(list)
            }
        }
        if (items.isEmpty()) {
            emptyContent?.showView()
        } else {
            emptyContent?.setGone()
        }
        adapter.notifyDataSetChanged()
    }

    class RecordsAdapter(items: ArrayList<Any>, @JvmField val ownerView: LuckyDrawRecordsListenerForwarder) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(items) {
        init {
            // Type 0 is a header, type 1 a draw item, and -1 a fallback layout for anything else,
            // matching LuckyDrawTypeDelegate.
            multiTypeDelegate = LuckyDrawTypeDelegate()
            multiTypeDelegate.registerItemType(0, R.layout.room_lucky_draw_record_section)
            multiTypeDelegate.registerItemType(1, R.layout.room_lucky_draw_record_item)
            multiTypeDelegate.registerItemType(-1, R.layout.room_unknown_view)
        }

        public override fun convert(helper: BaseViewHolder, item: Any?) {
            when (item) {
                is RecordsFooterItem -> {
                    // footerId is in seconds and is scaled to milliseconds, for example 60 becomes
                    // 60000.
                    helper.getView<TextView>(R.id.time)?.text = MillisDateFormatter.format(item.footerId * 1000L, "yyyy-MM-dd HH:mm")
                    helper.getView<View>(R.id.ten_draws).visibility = if (item.hasMore) View.VISIBLE else View.GONE
                }

                is LuckyDrawRecordItem -> {
                    helper.getView<TextView>(R.id.tv_name).text = item.info?.name
                    helper.getView<TextView>(R.id.tv_gold).text = item.info?.price?.trimTrailingZeros()
                    ImagePipelineInitializer.createViewUrlRequest(helper.getView<BaseImageView>(R.id.iv_icon), item.info?.image.orEmpty()).apply { setRadiusDp(6) }.load()
                    helper.getView<View?>(R.id.receive)?.apply {
                        setOnClickListener(RecordItemClickListener(item, this@RecordsAdapter))
                        // The receive button is hidden for gold records and shown for all others.
                        visibility = if (item.isGolds()) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Implemented by the owner: onRetry for the loading layout's retry, onClose for the empty
     * view's button.
     */
    interface RecordsListener {
        fun onRetry()
        fun onClose()
        fun dismiss()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
