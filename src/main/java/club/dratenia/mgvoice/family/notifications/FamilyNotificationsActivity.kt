/*
 * Shows a paged list of family notification records with pull-to-refresh, load-more, an
 * empty/retry placeholder, and a multi-select mode for approving several records.
 * FamilyRecordLoader fetches the pages and reports back through showData, appendData and onError,
 * which all update the one adapter. The views come from the binding saved in getViewBinding, and
 * initViews2 skips its binding-based wiring if that binding is null. setSelectMode switches the
 * adapter, title bar, refresh, bottom bar and list margin between the normal and select states.
 */
package club.dratenia.mgvoice.family.notifications

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseStatPageActivity
import app.common.resource.ResourceHelper
import app.family4.ApproveClickListener
import app.family4.EmptyRetryListener
import app.family4.FamilyNotificationsClickListener
import app.family4.FamilyRecordLoader
import app.family4.SelectAllCheckListener
import app.gift5.FamilyNotificationsHandler
import app.http.FamilyRecordClickListener
import app.http.FamilyRecordLongClickListener
import discover.activity.FamilyRecordClickListener as FamilyRecordChildClickListener
import app.image.LoadMoreViewInstaller
import app.paging.DetailPageDataView
import app.roomdialog.DialogEventListener
import app.userhome.medal.ClickDispatcher
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.model.FullFamilyExtraModel
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyNotificationsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import logging.Logger
import androidx.viewbinding.ViewBinding

@Route(path = "/family/notifications")
class FamilyNotificationsActivity : BaseStatPageActivity(), DetailPageDataView<FamilyOperateRecord> {

    /**
     * The adapter starts on this list, but showData later hands the loader's list to setNewData.
     */
    val records = ArrayList<FamilyOperateRecord>()
    /**
     * Mirrors the select-all checkbox, so pages appended while it is on arrive already selected.
     * It is reset when select mode ends.
     */
    var selectAllChecked = false
    @JvmField var emptyView: EmptyView? = null
    /**
     * Created on first access without locking, so it should only be touched from the main thread.
     */
    val adapter: FamilyNotificationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FamilyNotificationAdapter(R.layout.list_item_family_notification, records)
    }
    @JvmField val presenter = FamilyRecordLoader<FamilyOperateRecord>(this)
    var extraModel: FullFamilyExtraModel? = null

    override fun getLayoutId2(): Int = R.layout.activity_family_notifications


    var binding: ActivityFamilyNotificationsBinding? = null

    override fun getExtraType(): Class<FullFamilyExtraModel> {
        return FullFamilyExtraModel::class.java
    }

    /**
     * Keeps the extra only when it is a FullFamilyExtraModel; otherwise extraModel stays null.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is FullFamilyExtraModel) {
            extraModel = extraObj
        }
    }

    /**
     * Wires the title bar, select-all box, list, placeholder, load-more and click listeners, then
     * requests the first page.
     */
    override fun initViews2() {
        binding?.let { binding ->
            binding.titleBar?.apply {
                setTitle(getString(R.string.title_family_notifications))
                setStartIcon(
                    ResourceHelper.getDrawable(R.drawable.ic_back_arrow),
                    ClickDispatcher(this@FamilyNotificationsActivity, 2)
                )
            }

            //全选
            binding.operateSelectAll?.setOnCheckedChangeListener(
                SelectAllCheckListener(this)
            )

            //加载数据
            binding.rvFamilyNotifications?.setAdapter(adapter)
            binding.rvFamilyNotifications?.setLayoutManager(
                LinearLayoutManager(this@FamilyNotificationsActivity)
            )
            binding.rvFamilyNotifications?.setOnRefreshListener(
                DialogEventListener(
                    this@FamilyNotificationsActivity
                )
            )
        }

        // The adapter shows this placeholder when it has no rows. It starts in the loading state
        // until showData or onError turns it into empty or retry.
        emptyView = EmptyView(this@FamilyNotificationsActivity).apply {
            imageRes = R.drawable.ic_empty_family
            titleText = ResourceHelper.getStr(R.string.family_empty_desc)
            setOnRetryClickListener(
                EmptyRetryListener(this@FamilyNotificationsActivity)
            )
            showLoading()
        }
        adapter.emptyView = emptyView
        // with brings the LoadMoreViewInstaller object into scope, so that its member extension
        // can be called on the adapter.
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        // Load-more is bound only when the refresh layout exposes its inner RecyclerView.
        binding?.rvFamilyNotifications?.recyclerView?.let { recyclerView ->
            adapter.setOnLoadMoreListener(
                FamilyNotificationsHandler(this@FamilyNotificationsActivity),
                recyclerView
            )
        }
        adapter.onItemClickListener = FamilyRecordClickListener(
            this@FamilyNotificationsActivity
        )
        adapter.onItemChildClickListener = FamilyRecordChildClickListener(
            this@FamilyNotificationsActivity
        )
        adapter.setOnItemLongClickListener(FamilyRecordLongClickListener(this@FamilyNotificationsActivity))
        //全部同意
        binding?.operateApproveAll?.setOnClickListener(
            ApproveClickListener(this@FamilyNotificationsActivity)
        )
        // Results come back asynchronously through showData, appendData or onError.
        presenter.refresh()
    }

    /**
     * Replaces the whole list. hasMore chooses between loadMoreComplete, which allows another
     * page, and loadMoreEnd, which shows the end footer.
     */
    override fun showData(data: MutableList<FamilyOperateRecord>, hasMore: Boolean) {
        adapter.setNewData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }

        // An empty page switches the placeholder to empty and clears the end text, so approve-all
        // is only offered when there are records.
        if (data.size == 0) {
            emptyView?.empty()
            binding?.titleBar?.setEndText("", null)
        } else {
            binding?.titleBar?.setEndText(ResourceHelper.getStr(R.string.family_approve_all),
                FamilyNotificationsClickListener(this@FamilyNotificationsActivity)
            )
        }
        binding?.rvFamilyNotifications?.setRefreshing(false)
    }

    override fun appendData(data: MutableList<FamilyOperateRecord>, hasMore: Boolean) {
        // While select-all is on, new records are marked selected before they are added, so they
        // match the rows that are already checked.
        if(selectAllChecked){
            data.forEach {record ->
                record.isSelected = true
            }
        }
        adapter.addData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }

        binding?.rvFamilyNotifications?.setRefreshing(false)
    }

    /**
     * The spinner is stopped first because both branches below end the request.
     */
    override fun onError(throwable: Throwable?) {
        binding?.rvFamilyNotifications?.setRefreshing(false)
        //没数据的情况
        if (throwable is CustomHttpException && throwable.code == 9606) {
            //设置无数据提示
            emptyView?.apply {
                // Code 9606 counts as "no data": its message becomes the placeholder title and the
                // list is emptied. Any other error shows retry and is logged.
                titleText = throwable.message.toString()
                empty()
            }
            //清空列表
            adapter.data.clear()
            // Clearing adapter.data directly does not notify the adapter, so a full redraw is
            // needed.
            adapter.notifyDataSetChanged()
            return
        }
        //加载失败提示
        emptyView?.showRetry()
        Logger.error(throwable?.message)
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Inflates the layout and stores the binding that every other method reads.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityFamilyNotificationsBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, late loader callbacks find a null binding and skip binding-based view
        // updates.
        binding = null
    }

    /**
     * Example: passing true sets the end text to cancel, disables refresh, shows the approve-all
     * bar and adds the qb_px_70 bottom margin so the list clears that bar. Passing false restores
     * the approve-all text and refresh, sets the margin to 0 and unchecks select-all.
     */
    fun setSelectMode(selectMode: Boolean) {
        adapter.selectMode = selectMode

        // titlebar set cancel
        val cancelStr = if (selectMode) {
            ResourceHelper.getStr(R.string.common_cancel)
        } else {
            ResourceHelper.getStr(R.string.family_approve_all)
        }
        binding?.titleBar?.apply {
            // The end icon is hidden in both modes, so only the text remains.
            endTextView?.text = cancelStr
            endImageView?.visibility = View.GONE
        }

        // set refresh
        binding?.rvFamilyNotifications?.setRefreshEnable(!selectMode)

        // all approve button
        binding?.operationApproveAllContainer?.visibility = if (selectMode) View.VISIBLE else View.GONE

        // recycler view layout
        if (selectMode) {
            (binding?.rvFamilyNotifications?.layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin =
                ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_70)
        } else {
            (binding?.rvFamilyNotifications?.layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin = 0
        }
        // Only leaving select mode resets select-all; entering it keeps the previous state.
        if (!selectMode) {
            selectAllChecked = false
            binding?.operateSelectAll?.isChecked = selectAllChecked
        }
        // Rebinds every row so each one re-evaluates agree button versus checkbox under the new
        // mode.
        adapter.notifyDataSetChanged()
    }

}
