/*
 * Shows a full-screen, dimmed dialog that offers to minimize or close the current room, alongside
 * a horizontal list of rooms the current user recently visited. The paged base class loads that
 * list through the loader built in createPresenter, and the loader's query carries the id of
 * roomBean, which handleAragments reads from the arguments. initViews wires the touch and click
 * listeners and starts the first load. bindView slides the minimize and close panels in from
 * opposite edges toward the middle of the screen, and animateToMini plays that motion in reverse.
 * Tapping a list entry either opens a password dialog or navigates straight to that room.
 */
package club.dratenia.mgvoice.m_room.room.minimize

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roomlock.BundleUtils
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.page.BasePageDialogFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.latest.RoomLatestAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.window.NotchCompat
import decoration.DividerDecoration
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import app.chat.handlers2.ChatClickHandler
import listeners.MiniClickListener
import listeners.MiniCloseAnimatorListener
import listeners.MiniTouchListener
import listeners.MiniUnlockListener
import app.chat.helper.QuickLoadMoreView
import app.paging.PagedDataLoader
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import app.common.context.AppInitializer
import app.chat.view.setGone
import app.chat.view.showView
import java.util.HashMap

/**
 * MiniRoomDialog: 最小化房间弹窗
 */
class MiniRoomDialog : BasePageDialogFragment<BaseRoomBean>() {
    /**
     * Pixel sizes are resolved once from dimension resources. MINI_ROOM_SIZE is both the
     * off-screen start offset of the panel animations and a term in computeOffset.
     */
    companion object {
        @JvmField
        val MINI_ROOM_SIZE = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_110)
        @JvmField
        val MINI_ROOM_HEIGHT = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_70)
    }

    var miniLayout: LinearLayout? = null
    var closeLayout: LinearLayout? = null
    /**
     * Wraps the recent-rooms list. onDataLoaded hides it when a load returns no rooms and shows it
     * otherwise.
     */
    var emptyView2: View? = null
    var recyclerView: RecyclerView? = null
    override fun getLayoutId() = R.layout.dialog_mini_room_layout
    override fun getGravity() = Gravity.CENTER
    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Outside touches do not cancel the dialog. Touches on the root view go to MiniTouchListener
     * instead.
     */
    override fun isCanOutCancelable() = false
    override fun getDimAmount() = 0.7f


    /**
     * Lays the recent rooms out in one horizontal row that is not reversed.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun createAdapter(): BaseQuickAdapter<BaseRoomBean, BaseViewHolder> {
        return RoomLatestAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The gap is given as 10 dp and converted to pixels for the current screen density.
        return DividerDecoration(
            context,
            0,
            DensityUtils.dp2px(10f),
        )
    }

    override fun getExtraType(): Class<BaseRoomBean> {
        return BaseRoomBean::class.java
    }

    override fun createPresenter(): PagedDataLoader<BaseRoomBean> {
        // The endpoint path embeds the current user's id through the %s placeholder.
        val loader = PagedDataLoader<BaseRoomBean>(
            this,
            String.format(
                "/room/list/user/%s/latest",
                UserCenterManager.getId(),
            ),
            BaseRoomBean::class.java
        )
        val map = HashMap<String, String>()
        // If roomBean is still null here, the request is sent with an empty room_id value.
        map["room_id"] = roomBean?.id ?: ""
        loader.query = map
        return loader
    }


    var roomBean: FullRoomBean? = null

    /**
     * Reads the current room from the "key_data" parcelable. Without it the dialog dismisses
     * itself, because the minimize and close actions have no room to act on.
     */
    override fun handleAragments(args: Bundle) {
        super.handleAragments(args)
        roomBean = args.getParcelable("key_data")
        if (roomBean == null) {
            dismiss()
        }
    }

    /**
     * Callbacks the host implements for choosing or closing a room. onRebuildDialogListener
     * restores this reference.
     */
    interface Listener : BaseDialogFragment.DialogListener {
        fun onRoomSelected(roomBean: FullRoomBean)

        fun onRoomClosed(roomBean: FullRoomBean)
    }

    var listener: Listener? = null
    /**
     * Both animators are kept only so that onDestroyView can cancel them.
     */
    var miniAnimator: ObjectAnimator? = null
    var closeAnimator: ObjectAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View?) {
        // findRecyclerView returns this field, so it is assigned before super.initViews runs.
        recyclerView = view?.findViewById(R.id.recycler_view_room_latest)
        super.initViews(view)
        miniLayout = view?.findViewById(R.id.ll_room_mini)
        closeLayout = view?.findViewById(R.id.ll_room_close)
        emptyView2 = view?.findViewById(R.id.cl_room_latest_mini)
        // The listener is attached to the fragment's root view, which fills the screen because
        // width and height are MATCH_PARENT.
        this.view?.setOnTouchListener(MiniTouchListener(this))
        miniLayout?.setOnClickListener(MiniClickListener(this))
        closeLayout?.setOnClickListener(ChatClickHandler(this, 1))
        // Requests the first page of recent rooms as soon as the views are wired.
        presenter.refresh()
    }

    override fun configureAdapter(
        adapter: BaseQuickAdapter<BaseRoomBean, BaseViewHolder>
    ) {
        adapter.setLoadMoreView(QuickLoadMoreView(0))
    }

    /**
     * Both panels start one MINI_ROOM_SIZE beyond opposite edges: the minimize panel at -size and
     * the close panel at +size. They travel to mirrored offsets, ±computeOffset(). Each runs for
     * 500 ms with an overshoot.
     */
    override fun bindView(v: View?) {
        miniLayout?.visibility = View.VISIBLE
        val moveDistance = computeOffset()
        miniAnimator = ObjectAnimator.ofFloat(
            miniLayout,
            View.TRANSLATION_Y,
            -MINI_ROOM_SIZE.toFloat(),
            moveDistance
        ).apply {
            duration = 500
            interpolator = AnticipateOvershootInterpolator()
            start()
        }
        closeLayout?.visibility = View.VISIBLE
        closeAnimator = ObjectAnimator.ofFloat(
            closeLayout,
            View.TRANSLATION_Y,
            MINI_ROOM_SIZE.toFloat(),
            -moveDistance
        ).apply {
            duration = 500
            interpolator = AnticipateOvershootInterpolator()
            start()
        }
    }


    /**
     * Example: with a 2000 px screen, a 60 px status bar, a 120 px navigation bar, and sizes of 70
     * and 110 px, the result is (2000-60-120)/2 - 35 - 110 = 765.
     */
    fun computeOffset(): Float {
        return (
            // 屏幕高度减去状态栏和虚拟按键的高度后取一半，再减去迷你布局高度的一半和迷你布局尺寸
            (
                ScreenUtils.getScreenHeight() -
                    AppInitializer.getStatusBarHeight(context) -
                    AppInitializer.getNavigationBarHeight(context)
                ) /
                2.0f -
                MINI_ROOM_HEIGHT / 2.0f -
                MINI_ROOM_SIZE
            )
    }

    /**
     * Reverses the entry motion in 200 ms, returning each panel to the edge it came from. Only the
     * minimize animation carries the close listener. Neither animator is stored, so onDestroyView
     * does not cancel them.
     */
    fun animateToMini() {
        closeLayout?.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(
            closeLayout,
            View.TRANSLATION_Y,
            -computeOffset(),
            MINI_ROOM_SIZE.toFloat()
        ).apply {
            duration = 200
            start()
        }
        miniLayout?.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(
            miniLayout,
            View.TRANSLATION_Y,
            computeOffset(),
            -MINI_ROOM_SIZE.toFloat()
        ).apply {
            duration = 200
            addListener(MiniCloseAnimatorListener(this@MiniRoomDialog))
            start()
        }
    }

    /**
     * The position is sent one-based, so the first list item is reported as 1.
     */
    fun navigateToRoom(bean: BaseRoomBean, position: Int, roomLockToken: String = "") {
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", bean.id)
            .withString("from", "latestListQuit")
            .withInt("position", position + 1)
            .withBoolean("key_room_is_locked", bean.isRoomLocked)
            .withBoolean("key_room_is_unlocked_for_me", bean.isRoomUnLockedForMe)
            .withString("host_id", bean.creator_id)
            .withString("key_room_lock_token", roomLockToken)
            .navigation(activity)
    }

    /**
     * Window flags are applied before the base class builds the content view. The second
     * systemUiVisibility assignment replaces the first one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
                NotchCompat.applyCutout(window)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun findRecyclerView(): RecyclerView? {
        return recyclerView
    }

    /**
     * Stops the entry animations so they do not keep animating views that are being torn down.
     */
    override fun onDestroyView() {
        miniAnimator?.cancel()
        closeAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Only the visibility of the list container changes here. Filling the list itself is left to
     * the base class.
     */
    override fun onDataLoaded(data: List<BaseRoomBean>) {
        if (data.isEmpty()) {
            emptyView2.setGone()
        } else {
            emptyView2.showView()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        // Entries that are not BaseRoomBean are ignored.
        val `object` = adapter.getItem(position)
        if (`object` is BaseRoomBean) {
            val roomBean = `object`
            // When isRoomUnLockedForMe is set, a password dialog opens with the room id, creator
            // id and a tip. It returns early, so navigation is left to MiniUnlockListener, which
            // receives the room and the position.
            if (roomBean.isRoomUnLockedForMe) {
                val dialog = RoomLockEnterPasswordDialog()
                val bundle = BundleUtils.createBundle(
                    "room_id",
                    roomBean.id,
                    "creator_Id",
                    roomBean.creator_id
                )
                bundle.putString(
                    "tips",
                    ResourceHelper.getString2(R.string.room_lock_dialog_tips)
                )
                dialog.setArguments(bundle)
                dialog.listener = MiniUnlockListener(this, roomBean, position)
                dialog.show(activity)
                return
            }
            // Navigates first and then plays the exit animation of the dialog.
            navigateToRoom(roomBean, position)
            animateToMini()
        }
    }

    /**
     * Any other listener type is ignored, so the existing listener stays in place.
     */
    override fun onRebuildDialogListener(dialogListener: BaseDialogFragment.DialogListener) {
        if (dialogListener is Listener) {
            listener = dialogListener
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        // Records a statistics event each time the dialog is shown, tagged with the "quit"
        // operation type.
        SalamStatManager.getInstance()
            .statEvent("torririx_latestRoomShowInRoom", hashMapOf<String, Any>("torririx_operateType_var" to "quit"))
    }
}
