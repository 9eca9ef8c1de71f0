/*
 * Lists room-lock goods in a two-column grid with a tips footer. When extra goods info arrives,
 * the title shows the lock expiry and the roomId is stored for later. Once the base loadGoodsList
 * returns, the fragment posts "tag_buy_room_lock_success" on EventBus. It then shows a
 * ConfirmDialog whose confirm button routes to the room with a settings flag, using that stored
 * roomId. Selecting or unselecting goods does nothing here.
 */
package club.dratenia.mgvoice.store.list

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import eventbus.EventBus
import app.image.StringFormatter
import decoration.GridSpacingItemDecoration
import app.roomlock.BundleUtils
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.GoodsExtraInfo
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.ConfirmDialog

class StoreGoodsListRoomLockFragment : StoreBaseGoodsListFragment() {

    var titleView: TextView? = null
    /**
     * Starts empty and is set only by onExtraInfoLoaded; the confirm listener navigates only when
     * this is non-null and non-empty.
     */
    var roomId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_goods_list_room_lock
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleView = view.findViewById(R.id.tv_goods_list_room_lock_title)
        view.findViewById<AppCompatImageView>(R.id.iv_room_lock_goods_bg)
            .setBackgroundResource(R.drawable.ic_room_lock_bg)
    }

    override fun getRecyclerView(): RecyclerView? {
        val recyclerView =
            view?.findViewById<RecyclerView>(R.id.rv_goods_list)
        recyclerView?.layoutManager =
            GridLayoutManager(context, 2)
        recyclerView?.addItemDecoration(
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15).let { spacing ->
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    spacing,
                    true,
                    true
                )
            }
        )
        // The footer borrows the RecyclerView only for layout params and is not attached to it; if
        // adapter is still null at this point the footer is never set.
        layoutInflater.inflate(
            R.layout.room_lock_tips_layout,
            recyclerView,
            false
        ).also {
            adapter?.setFooterView(it)
        }

        return recyclerView
    }

    override fun onGoodsSelected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        item: StoreGoodsDetail,
        position: Int
    ) {

    }

    override fun onGoodsUnselected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        item: StoreGoodsDetail,
        position: Int
    ) {

    }

    override fun onExtraInfoLoaded(extraInfo: GoodsExtraInfo?) {
        extraInfo?.run {
            this@StoreGoodsListRoomLockFragment.roomId = roomId
            when {
                // Expiry is in seconds with two special values: -1 shows the never-expired text, 0
                // hides the title, and any other value is shown as a date.
                roomLockExpiryDate == -1L -> {
                    // 永久
                    titleView?.showView()
                    titleView?.text = ResourceHelper.getString2(R.string.never_expired)
                }
                roomLockExpiryDate == 0L -> {
                    titleView?.setGone()
                }
                else -> {
                    titleView?.showView()
                    // Seconds become milliseconds for the formatter, e.g. 3600 becomes 3600000
                    // before being formatted as yyyy/MM/dd HH:mm.
                    titleView?.text = StringFormatter.format(
                        R.string.room_lock_expiry_date_desc,
                        MillisDateFormatter.format(
                            roomLockExpiryDate * 1000,
                            "yyyy/MM/dd HH:mm"
                        )
                    )
                }
            }
        }
    }

    /**
     * Holds the fragment itself so roomId is read when the button is pressed, not when the dialog
     * is built.
     */
    class GuideToSettingsListener :
        ConfirmDialog.ButtonListener {

        val fragment: StoreGoodsListRoomLockFragment

        constructor(fragment: StoreGoodsListRoomLockFragment) : super() {
            this.fragment = fragment
        }

        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            fragment.roomId?.let {
                if (it.isNotEmpty()) {
                    // Opens the room route with a flag asking it to jump straight to room settings
                    // for the stored room.
                    ARouter.getInstance()
                        .build("/room/room")
                        .withBoolean("key_guide_jump_to_room_settings", true)
                        .withString("room_id", fragment.roomId)
                        .navigation()
                }
            }
            // Returns false whether or not navigation happened; what that means for dismissal is
            // up to ConfirmDialog.
            return false
        }
    }

    override suspend fun loadGoodsList(
        adapter: StoreGoodsListAdapter,
        goods: StoreGoodsDetail
    ) {
        // The base call runs first, so the tag is posted and the dialog shown only if it returns
        // without throwing.
        super.loadGoodsList(adapter, goods)
        EventBus.instance.post("tag_buy_room_lock_success")

        val title = ResourceHelper.getString2(R.string.tips)
        val desc = ResourceHelper.getString2(R.string.room_lock_buy_success_guide_to_setting)

        ConfirmDialog().apply {
            // Title and message go in as argument pairs, and more_lines is added to the same
            // bundle.
            arguments =
                BundleUtils.createBundle(
                    "title",
                    title,
                    "message",
                    desc
                ).apply {
                    putBoolean("more_lines", true)
                }
            okText = ResourceHelper.getString2(R.string.guide_to_settings)
            // Uses the outer fragment, not the dialog that `this` refers to inside apply.
            listener = GuideToSettingsListener(this@StoreGoodsListRoomLockFragment)
        }.show(activity)
    }
}
