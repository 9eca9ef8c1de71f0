/*
 * Shows the gold wheel draw records as a centered dialog that is 90% of the screen width and as
 * tall as its content. getViewBinding inflates and stores the binding, and initViews uses it to
 * set the title, round the list container, close on the icon or the top space, and attach the
 * lazily built adapter. initViews also styles an EmptyView and gives it to that adapter. It then
 * starts fetchDrawRecords in a coroutine on the fragment's lifecycle. onDestroyView drops the
 * binding.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.databinding.RoomGoldWheelRecordDialogBinding
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelRecordAdapter
import color.ColorResolver
import app.common.context.AppContextHolder
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.allenix.listeners.fetchDrawRecords

/**
 * 抽奖记录列表
 */
class GoldWheelDrawRecordDialog : BaseDialogFragment() {
    /**
     * Set in getViewBinding and cleared in onDestroyView. Every other access uses safe calls, so
     * they do nothing while it is null.
     */
    var binding: RoomGoldWheelRecordDialogBinding? = null
    /**
     * The adapter is created on the first value access, which initViews makes.
     */
    val recordAdapterLazy = lazy { GoldWheelRecordAdapter(R.layout.room_gold_wheel_item_record, null) }
    /**
     * Stays null until initViews builds it, and the same instance is passed to the adapter.
     */
    var emptyView: EmptyView? = null

    override fun getLayoutId() = R.layout.room_gold_wheel_record_dialog
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        binding = RoomGoldWheelRecordDialogBinding.inflate(inflater, parent, false)
        // The property was assigned on the line above, so the non-null assertion holds for this
        // return.
        return binding!!
    }

    /**
     * 90% of the screen width, e.g. 1080 px gives 972 px.
     */
    override fun getWidthLayout(): Int = (ScreenUtils.getScreenWidth() * 0.9).toInt()
    override fun getHeightLayout(): Int =
        ConstraintLayout.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun initViews(parent: View) {
        binding?.goldWheelTitle?.titleView?.text = ResourceHelper.getStr(R.string.room_gold_wheel_record)
        binding?.recordContainer?.let {
            clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_8), it)
        }
        binding?.ivClose?.setOnClickListener { dismiss() }
        // The strip above the panel dismisses the dialog just as the close icon does.
        binding?.viewTopSpace?.setOnClickListener { dismiss() }
        binding?.recyclerView?.apply {
            layoutManager = ExceptionLinearLayoutManager(mContext)
            adapter = recordAdapterLazy.value
            // The list starts hidden.
            setGone()
        }
        emptyView = EmptyView(mContext).apply {
            imageRes = R.drawable.ic_gold_wheel_empty
            val imageWidth = ResourceHelper.getDimen(R.dimen.qb_px_50)
            val imageHeight = ResourceHelper.getDimen(R.dimen.qb_px_43)
            // layoutParams is assigned back so the 50 x 43 size takes effect; nothing changes when
            // imageView is null.
            imageView?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                it.layoutParams = layoutParams
            }
            titleText = ResourceHelper.getStr(R.string.common_empty_desc)
            val titleColor = ColorResolver.getColor(AppContextHolder.appContext, R.color.color_E5B465)
            titleView?.setTextColor(titleColor)
        }
        // The empty view is handed to the adapter, which owns when it shows.
        recordAdapterLazy.value.setEmptyView(emptyView)
        // The job belongs to the fragment's lifecycleScope rather than the view's, so it is
        // cancelled when the fragment is destroyed. It can still be running after onDestroyView
        // has set binding to null.
        lifecycleScope.launchWhenCreated {
            fetchDrawRecords(this@GoldWheelDrawRecordDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super; later binding accesses through safe calls then do nothing.
        binding = null
    }
}
