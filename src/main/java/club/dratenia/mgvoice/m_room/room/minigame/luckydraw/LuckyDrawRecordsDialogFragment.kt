/*
 * Shows a bottom-anchored dialog, three quarters of the screen tall, that lists a room's lucky
 * draw records page by page. onCreate reads room_id from the arguments. A paging presenter is
 * built lazily from a request factory that receives this fragment as its page view. initViews
 * wires the records view and then starts the first load. The presenter calls back into showData
 * for a refresh, which wipes the view's sections and items before merging. It calls appendData for
 * later pages, which merge on top of what is already listed.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import app.paging.PageDataView
import app.room.award.LuckyDrawRecordsRequestFactory

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordPackage

import logging.Logger

import com.blankj.utilcode.util.ScreenUtils

class LuckyDrawRecordsDialogFragment : BaseDialogFragment(), PageDataView<LuckyDrawRecordPackage> {

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_lucky_draw_record
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initHeight(): Int {
        // For example, a 2000 px screen gives a height of 1500 px.
        return (ScreenUtils.getScreenHeight() * 0.75f).toInt()
    }

    var roomId:String? = null

    /**
     * Lazy, so the presenter is first created by the refresh call in initViews, after the view and
     * its listener exist.
     */
    private val presenter by lazy(LuckyDrawRecordsRequestFactory(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getString("room_id")
        }
    }

    var recordsView: LuckyDrawRecordsView? = null

    override fun initViews(view: View?) {
        view?.findViewById<ImageView>(R.id.iv_lucky_draw_back)?.setOnClickListener { dismiss() }

        recordsView = view?.findViewById(R.id.records)
        // Retry re-runs the first-page load, while both close and dismiss end in dismissing this
        // dialog.
        recordsView?.listener = object : LuckyDrawRecordsView.RecordsListener {

            override fun onClose() {
                dismiss()
            }

            override fun onRetry() {
                presenter.refresh()
            }

            override fun dismiss() {
                this@LuckyDrawRecordsDialogFragment.dismiss()
            }
        }

        //加载第一页数据
        presenter.refresh()
    }

    /**
     * Hands the view's lifecycle, not the fragment's, to the paging side.
     */
    override fun getLiftCycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun showData(list: List<LuckyDrawRecordPackage>, isRefresh: Boolean) {
        // showRecords merges into existing sections, so a refresh must empty them first, or
        // records from the previous load would stay listed.
        recordsView?.apply {
            sections.clear()
            items.clear()
            adapter.notifyDataSetChanged()
        }
        recordsView?.showRecords(list)
    }

    override fun appendData(list: List<LuckyDrawRecordPackage>, isRefresh: Boolean) {
        recordsView?.showRecords(list)
    }

    override fun onError(throwable: Throwable) {
        if (recordsView != null) {
            val message = throwable.message.orEmpty()
            // With nothing listed, the full error view replaces the list, with the retry flag set.
            // Otherwise the error is only logged, so already loaded records stay visible.
            if (recordsView?.items.isNullOrEmpty()) {
                recordsView?.loadingLayout?.showErrorView(message, recordsView?.loadingLayout?.emptyIcon ?: 0, true)
            } else {
                Logger.error(message)
            }
        }
    }

}
