/*
 * Side-panel dialog that lists the rooms the current user visited recently, loaded page by page
 * through a PagedDataLoader and shown with RoomLatestAdapter. The base fragment uses the adapter,
 * divider and layout manager returned here. Clicking an item either opens the room password dialog
 * or routes straight into the room. Showing the dialog records an exposure event tagged with the
 * "from" argument.
 */
package club.dratenia.mgvoice.m_room.room.latest

import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.roomlock.BundleUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageDialogFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils

import app.chat.view.isRtlLocale

import app.paging.PagedDataLoader

import app.common.resource.ResourceHelper

import app.room.ui.DismissOnArrivalCallback
import app.room.ui.RoomLockJoinCallback

import app.about.handlers.RouteHelper

import app.chat.helper.QuickLoadMoreView

import decoration.DividerDecoration

import java.util.HashMap

/**
 * 最近来过房间的列表
 */
class RoomLatestDialog : BaseSwipeRefreshPageDialogFragment<BaseRoomBean>() {

    /**来源*/
    private var fromSource = ""

    override fun createAdapter(): BaseQuickAdapter<BaseRoomBean, BaseViewHolder> {
        return RoomLatestAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        DividerDecoration(context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(10f))

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun initViews(root: View?) {
        super.initViews(root)
        root?.findViewById<ImageView>(R.id.iv_room_latest_close)?.setOnClickListener {
            dismiss()
        }
        // The source tag comes from the "from" argument and is empty when that argument is absent.
        fromSource = arguments?.getString("from") ?: ""
    }

    override fun configureAdapter(adapter: BaseQuickAdapter<BaseRoomBean, BaseViewHolder>) {
        adapter.setLoadMoreView(QuickLoadMoreView(1))
    }

    override fun createPresenter(): PagedDataLoader<BaseRoomBean> {
        //最近来过的房间
        val userId = UserCenterManager.getId()
        // The user id is placed into the path, so id 42 requests /room/list/user/42/latest.
        val path = String.format("/room/list/user/%s/latest", userId)
        val dataLoader = PagedDataLoader(this, path, BaseRoomBean::class.java)
        val query = HashMap<String, String>()
        // room_id is sent as a query parameter only when the arguments contain it. Otherwise the
        // query map stays empty.
        arguments?.also { bundle ->
            val roomId = bundle.getString("room_id")
            roomId?.let {
                query["room_id"] = it
            }
        }
        dataLoader.query = query
        return dataLoader
    }

    override fun getExtraType(): Class<BaseRoomBean> = BaseRoomBean::class.java

    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Positions whose item is not a BaseRoomBean are ignored.
        if (item !is BaseRoomBean) return
        // When isRoomUnLockedForMe is true, the password dialog opens with the room id, creator id
        // and tip text, and RoomLockJoinCallback receives the room and its position. Otherwise
        // navigation happens at once.
        if (item.isRoomUnLockedForMe) {
            val tips = ResourceHelper.getString(R.string.room_lock_dialog_tips)
            val dialog = RoomLockEnterPasswordDialog()
            val bundle = BundleUtils.createBundle(
                "room_id",
                item.id,
                "creator_Id",
                item.creator_id
            )
            bundle.putString("tips", tips)
            dialog.arguments = bundle
            dialog.listener = RoomLockJoinCallback(this, item, position)
            dialog.show(activity)
        } else {
            navigateToRoom(item, position)
        }
    }

    fun navigateToRoom(itemData: BaseRoomBean, position: Int) {
        // The room page receives a one-based position, so the first row sends 1.
        // DismissOnArrivalCallback is given this dialog.
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", itemData.id)
            .withString("from", "latestListInRoom")
            .withInt("position", position + 1)
            .withBoolean("key_room_is_locked", itemData.isRoomLocked)
            .withBoolean("key_room_is_unlocked_for_me", itemData.isRoomUnLockedForMe)
            .withString("host_id", itemData.creator_id)
            .navigation(activity, DismissOnArrivalCallback(this))
    }

    override fun getWidthLayout() = DensityUtils.dpToPx(96f)

    /**
     * Uses 82% of the screen height, truncated to an integer, so a 2000 px screen gives 1640 px.
     */
    override fun getHeightLayout(): Int =
        (ScreenUtils.getScreenHeight() * 0.82f).toInt()

    override fun getLayoutId(): Int = R.layout.dialog_room_latest

    override fun getGravity(): Int {
        // Gravity and the enter/exit animation both depend on isRtlLocale: START under an RTL
        // locale and END otherwise. This keeps the panel side and its animation changing together.
        return if (isRtlLocale()) {
            Gravity.START
        } else {
            Gravity.END
        }
    }

    override fun getThemeId(): Int {
        return R.style.DialogFragmentTheme
    }

    override fun getAnimStyle(): Int {
        return if (isRtlLocale()) {
            R.style.Common_DefaultStartEnterExitAnimation
        } else {
            R.style.Common_DefaultEndEnterExitAnimation
        }
    }

    override fun show(fragmentActivity: FragmentActivity) {
        super.show(fragmentActivity)
        // The argument is read again here so the exposure event carries the "from" tag. A missing
        // value is sent as an empty string.
        fromSource = arguments?.getString("from") ?: ""
        val from = fromSource
        //最新房间弹框曝光事件
        SalamStatManager.getInstance()
            .statEvent("torririx_latestRoomShowInRoom", hashMapOf<String, Any>("torririx_operateType_var" to from))
    }
}
