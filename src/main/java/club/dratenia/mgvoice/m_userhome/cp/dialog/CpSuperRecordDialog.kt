/*
 * Shows a centered dialog 75% of the screen wide that pages through users one at a time, each with
 * a rank table and totals. initViews rounds the container and total background, wires the arrow,
 * cancel and confirm views to click-listener classes, sets up the rank list and launches
 * fetchCpSuperRecord with this dialog on the lifecycle scope. users and index are public state:
 * showCurrentUser renders users[index] into the binding and superAdapter, and moveIndex steps
 * index within bounds and renders again. The binding lives from getViewBinding until
 * onDestroyView, and every view access goes through safe calls.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.helper.loadAvatar
import app.chat.view.clipToRoundedOutline
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.ui.handlers.fetchCpSuperRecord
import app.ui.handlers.DeepLinkClickListener
import app.ui.handlers.DoneClickListener
import app.ui.handlers.FragmentClickListener
import app.ui.handlers.RecordClickListener
import app.ui.handlers.SuperRecordAdapterSupplier
import app.ui.handlers.SuperRecordClickListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import club.dratenia.mgvoice.m_userhome.databinding.DialogCpSuperRecordBinding
import club.dratenia.mgvoice.m_userhome.model.CpRank
import club.dratenia.mgvoice.m_userhome.model.CpSuperRankInfo
import club.dratenia.mgvoice.m_userhome.model.CpSuperRankUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager

class CpSuperRecordDialog : BaseDialogFragment() {

    var rankInfo: CpSuperRankInfo? = null
    var binding: DialogCpSuperRecordBinding? = null
    /**
     * Position in users of the entry on screen. moveIndex only moves it within 0 until users.size,
     * and showCurrentUser returns early when it is not below users.size.
     */
    var index = 0
    /**
     * The supplier serves as the lazy initializer, so the adapter is made on first access, in
     * initViews.
     */
    private val superAdapter by lazy(SuperRecordAdapterSupplier())
    val pageHolder by lazy(DoneClickListener(this@CpSuperRecordDialog))
    /**
     * Nothing in this class adds to this list; showCurrentUser and moveIndex only read it.
     */
    val users = ArrayList<CpSuperRankUser>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? = DialogCpSuperRecordBinding.inflate(inflater, container, false)
        .also { binding = it }

    override fun getLayoutId(): Int = R.layout.dialog_cp_super_record

    override fun getWidthLayout(): Int {
        return (ScreenUtils.getScreenWidth() * 0.75).toInt()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initViews(view: View?) {
        binding?.container?.let { clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_13), it) }
        binding?.totalBg?.let { clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_13), it) }

        binding?.ivArrowLeft?.setOnClickListener(SuperRecordClickListener(this@CpSuperRecordDialog, 0))
        binding?.ivArrowRight?.setOnClickListener(FragmentClickListener(this@CpSuperRecordDialog, 0))
        binding?.tvCancel?.setOnClickListener(DeepLinkClickListener(this@CpSuperRecordDialog, 0))
        // Confirm is hidden when the host activity is CpSpaceActivity and shown otherwise.
        binding?.tvConfirm?.visibility = if (activity is CpSpaceActivity) View.GONE else View.VISIBLE
        binding?.tvConfirm?.setOnClickListener(RecordClickListener(this@CpSuperRecordDialog, 0))
        binding?.recyclerView?.apply {
            layoutManager = ExceptionLinearLayoutManager(context)
            adapter = superAdapter

            addItemDecoration(SuperRecordSpaceDecoration())
        }
       // launchWhenCreated runs the fetch only while the lifecycle is at least CREATED and cancels
       // it with the lifecycle scope.
       lifecycleScope.launchWhenCreated { fetchCpSuperRecord(this@CpSuperRecordDialog) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showCurrentUser() {
        // With 0 users and index 0 this returns at once, so nothing is drawn and the arrows keep
        // their alpha.
        if (index >= users.size) return
        val user = users[index]
        binding?.ivLevelIcon?.let {
             loadAvatar(it, user.levelIcon ?: "")
        }
        binding?.ivCpRight?.let {
            it.bindAvatar(user.userInfo)
        }
        binding?.tvCpRightName?.apply {
            text = user.userInfo?.name ?: ""
        }
        // The table and totals change only when the user has rank info; a null total leaves the
        // three total labels as they were.
        user.supperRankInfo?.let { rank ->
            superAdapter.setNewData(rank.ranks)
            rank.total?.let {
                binding?.tvTotalLabel?.text = it.name ?: ""
                binding?.tvTotalDuration?.text = it.time ?: ""
                binding?.tvTotalRanking?.text = it.rank ?: ""
            }
        }
        // Alpha 0.2 dims an arrow with no user in that direction and 1 shows it fully. Index 0 is
        // checked first, so with one user both arrows are dim because size is not above 1; with 3
        // users, index 2 matches users.size - 1 and only the right arrow is dimmed.
        when(index) {
            0 -> {
                binding?.ivArrowLeft?.alpha = 0.2f
                binding?.ivArrowRight?.alpha = if (users.size > 1) 1f else 0.2f
            }
            users.size - 1 -> {
                binding?.ivArrowLeft?.alpha = 1f
                binding?.ivArrowRight?.alpha = 0.2f
            }
            else -> {
                binding?.ivArrowLeft?.alpha = 1f
                binding?.ivArrowRight?.alpha = 1f
            }
        }
    }

    fun moveIndex(isNext: Boolean) {
        // Example: with 3 users, index 2 and isNext true, 3 < 3 fails and the else branch returns
        // before the assignment, so index and the views stay unchanged.
        index = if (isNext && (index + 1 < users.size)) {
            index + 1
        } else if (!isNext && (index - 1 >= 0)) {
            index - 1
        } else {
            return
        }
        showCurrentUser()
    }

    class SuperRecordSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds a fixed gap below every rank row, the last one included.
            outRect.bottom = ResourceHelper.getDimen(R.dimen.qb_px_10)
        }
    }

    class SuperRecordAdapter : BaseQuickAdapter<CpRank, BaseViewHolder> {
        constructor() : super(0)

        constructor(layoutResId: Int, data: MutableList<CpRank?>?) : super(
            layoutResId,
            data
        )

        override fun convert(helper: BaseViewHolder, item: CpRank?) {
            // A null item or field shows an empty string instead.
            helper.setText(R.id.tv_label, item?.name ?: "")
            helper.setText(R.id.tv_duration, item?.time ?: "")
            helper.setText(R.id.tv_ranking, item?.rank ?: "")
        }
    }
}
