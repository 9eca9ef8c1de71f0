/*
 * Builds the room's bottom "more" panel, a five-column grid of action tiles whose set depends on
 * the caller's role flags. onCreate copies those flags from the fragment arguments. initViews
 * turns them into an ordered list of item constants, and MoreOperatorAdapter binds each constant
 * to its icon, label, optional red dot or switch, and click listener. Every click listener is
 * handed this dialog, so the click handling lives in those listener classes rather than here. The
 * list is built from whatever the flags hold at the moment initViews runs.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import app.dialog.ClickDispatcher
import app.image.DpConverter as DimensionUtils
import app.image.StringFormatter
import app.room.action.CallbackPresenterHolder
import app.room.dialog2.BgMusicClickListener
import app.room.dialog2.KickHistoryClickListener
import app.room.dialog2.MoreOperateTopicClickListener
import app.room.dialog2.RoomPanelClickListener
import app.room.dialog2.VoiceSwitchClickListener
import app.volume.BackgroundMusicManager
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.bgmusic.widget.BgMusicView
import com.chad.library.adapter.base.BaseViewHolder
import eltavo.MoreOperateClickListener
import eltavo.MoreOperateImageClickListener
import eltavo.MoreOperatePkClickListener
import eltavo.MoreOperatePopupClickListener
import eltavo.MoreOperateRuleGameClickListener
import eltavo.SwitchedClickListener
import storage.KeyValueStore

class MoreOperateDialog : BaseDialogFragment() {

    private var isRoomOwner = false
    /**
     * Public, unlike the other flags, and read again on every bind of the microphone tile, so a
     * value assigned from outside shows once that tile is rebound.
     */
    var isSpeakMute = false
    private var isOnMic = false

    private var isFamilyOwner = false
    private var showRoomTopic = false

    private var isManager = false
    private var isSuperAdmin = false
    private var isShowPKCreateEnter = false
    /*
    LudoPlus房间
    * */
    private var isLudoPlusOpen = false

    /**
     * Holds the item constants in display order and is the adapter's data list; one grid cell per
     * entry.
     */
    private val menuItems = ArrayList<Int>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every flag falls back to false when its key or the whole arguments bundle is missing, so
        // a dialog opened without arguments shows only the items initViews always adds.
        arguments?.apply {
            // the room id is read but not kept
            getString("room_id")
            isRoomOwner = getBoolean("isRoomOwen", false)
            isSpeakMute = getBoolean("isSpeakMute", false)
            isOnMic = getBoolean("isOnMic", false)
            isFamilyOwner = getBoolean("isFamilyOwner", false)
            showRoomTopic = getBoolean("showRoomTopic", false)
            isManager = getBoolean("isManager", false)
            isSuperAdmin = getBoolean("isSuperAdmin", false)
            isShowPKCreateEnter = getBoolean("isShowPKCreateEnter", false)
            isLudoPlusOpen = getBoolean("isLudoPlusOpen", false)
        }
    }

    /**
     * The values serve two roles: they are the entries stored in menuItems and the keys that
     * convert switches on. Two items must never share a value.
     */
    private companion object {
        val ONLINE_EYE_ITEM = 0
        val MIC_ITEM = 1
        val IMAGE_ITEM = 2
        val WISH_ITEM = 3
        val FAMILY_RECALL_ITEM = 4
        val TOPIC_ITEM = 5
        val KICK_HISTORY_ITEM = 6
        val GIFT_EFFECT_ITEM = 7
        val CLEAR_CHAT_LIST_ITEM = 8
        val RED_PACKET_ITEM = 9
        val PK_ITEM = 10
        val RULE_GAME_ITEM = 11
    }

    override fun getLayoutId(): Int {
        return R.layout.room_more_operate_dialog_layout
    }

    /**
     * The append order here is the on-screen order, filled row by row across five columns. For
     * example, a room owner who is not on mic, not a family owner, and has topic and PK off gets
     * MIC, IMAGE, WISH, KICK_HISTORY, GIFT_EFFECT, CLEAR_CHAT_LIST, RED_PACKET and RULE_GAME: 8
     * tiles, a row of 5 and a row of 3.
     */
    override fun initViews(view: View?) {
        menuItems.apply {

            if (isOnMic) {
                add(ONLINE_EYE_ITEM)
            }

            // MIC, IMAGE, GIFT_EFFECT, RED_PACKET and RULE_GAME are added for every user, so the
            // grid always has at least these five tiles and at most all twelve.
            add(MIC_ITEM)
            add(IMAGE_ITEM)

            if (isRoomOwner) {
                add(WISH_ITEM)
            }

            if (isFamilyOwner) {
                add(FAMILY_RECALL_ITEM)
            }

            if (showRoomTopic) {
                add(TOPIC_ITEM)
            }

            // Any one of the four roles is enough, so kick history is visible to a wider group
            // than the clear-chat tile below, which needs owner or manager.
            if (isRoomOwner || isFamilyOwner || isManager || isSuperAdmin) {
                add(KICK_HISTORY_ITEM)
            }

            add(GIFT_EFFECT_ITEM)

            if (isRoomOwner || isManager) {
                add(CLEAR_CHAT_LIST_ITEM)
            }

            add(RED_PACKET_ITEM)
            if (isShowPKCreateEnter) {
                add(PK_ITEM)
            }

            add(RULE_GAME_ITEM)

        }

        recyclerView = view?.findViewById(R.id.more_list_container)
        // Five columns: twelve items at most give three rows of 5, 5 and 2.
        recyclerView?.layoutManager = GridLayoutManager(context, 5)
        adapter = MoreOperatorAdapter(menuItems)
        recyclerView?.adapter = adapter
        // The decoration adds the same bottom gap under every cell, the last row included.
        recyclerView?.addItemDecoration(BottomSpaceDecoration())
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    inner class MoreOperatorAdapter : BaseTorririxQuickAdapter<Int, BaseViewHolder> {

        /**
         * Computed once per adapter and reused as both width and height of every tile icon.
         */
        val iconSize = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_30)

        /**
         * Only ONLINE_EYE_ITEM and MIC_ITEM get an explicit layout here. ONLINE_EYE_ITEM uses the
         * background-music layout, whose views convert reads by the music ids; every other branch
         * reads R.id.more_item.
         */
        constructor(menuItems: ArrayList<Int>) : super(menuItems) {
            multiTypeDelegate = ItemTypeDelegate().apply {

                registerItemType(ONLINE_EYE_ITEM, R.layout.room_more_item_bg_music)
                registerItemType(MIC_ITEM, R.layout.room_more_item)
            }
        }

        /**
         * A null item, or a value that matches no constant, falls through to the empty else branch
         * and leaves the cell as inflated.
         */
        override fun convert(holder: BaseViewHolder, item: Int?) {

            when (item) {
                ONLINE_EYE_ITEM -> {          //背景音乐

                    val bgMusicView =
                        holder?.getView<BgMusicView>(R.id.more_background_music_operate_id)
                    val bgMusicContainer =
                        holder?.getView<View?>(R.id.more_background_music_container)

                    bgMusicContainer?.setOnClickListener(BgMusicClickListener(this@MoreOperateDialog))
                    // Rotation runs only while the manager's state equals 1. The explicit stop in
                    // the other case makes each bind match the current state instead of keeping
                    // whatever the view did before.
                    if (BackgroundMusicManager.state == 1) {
                        bgMusicView?.startRotation()
                    } else {
                        bgMusicView?.stopRotation()
                    }
                }
                MIC_ITEM -> {           // 麦克风开关
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {

                        // The icon is picked from isSpeakMute at bind time; the listener is given
                        // this tile and the adapter as well as the dialog.
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.desc_voice),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            if (isSpeakMute) R.drawable.ic_bottom_origin_voice_close else R.drawable.ic_bottom_origin_voice,
                            iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        // Every tile except RULE_GAME hides its switch, because the same view
                        // class carries one.
                        this.hideSwitchView()
                        this.setOnClickListener(
                            VoiceSwitchClickListener(
                                this@MoreOperateDialog,
                                this, this@MoreOperatorAdapter
                            )
                        )
                    }
                }
                IMAGE_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.room_more_operator_send_photo),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_room_more_operate_image, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            MoreOperateImageClickListener(
                                this@MoreOperateDialog,
                                1
                            )
                        )
                    }
                }
                WISH_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.room_more_operator_wish),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_room_more_make_wish, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(RoomPanelClickListener(this@MoreOperateDialog))
                    }
                }
                FAMILY_RECALL_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {

                        this.setImageAndText(
                            ResourceHelper.getString(R.string.room_more_operator_family_recall),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_room_more_family_recall, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            SwitchedClickListener(
                                this@MoreOperateDialog,
                                1, this
                            )
                        )

                        // The key embeds the current user's id, so each account on the device has
                        // its own flag. With default true, the dot shows until a false value has
                        // been stored under that key.
                        val raffleRedPoint = KeyValueStore.getInstance("").getBoolean(
                            StringFormatter.formatUS(
                                "key_more_operator_red_dot_%s",
                                UserCenterManager.getId()
                            ), true)
                        this.tipView?.apply {

                            this.visibility = if (raffleRedPoint) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
                TOPIC_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {

                        this.setImageAndText(
                            ResourceHelper.getString(R.string.topic_box),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_room_more_topic, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            MoreOperateTopicClickListener(this@MoreOperateDialog, this)
                        )

                        // Unlike the family-recall dot, this key is fixed and does not include the
                        // user id; it also defaults to showing the dot.
                        val raffleRedPoint = KeyValueStore.getInstance("").getBoolean(
                            "key_more_operator_topic_red_dot",
                            true
                        )
                        this.tipView?.apply {

                            this.visibility = if (raffleRedPoint) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
                KICK_HISTORY_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.more_op_history),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_room_more_op_history, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            KickHistoryClickListener(
                                this@MoreOperateDialog,
                                this
                            )
                        )
                    }
                }
                GIFT_EFFECT_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {

                        this.setImageAndText(
                            ResourceHelper.getString(R.string.room_more_gift_effect),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_bottom_gift_frequency, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            ClickDispatcher(
                                this@MoreOperateDialog,
                                1
                            )
                        )

                    }
                }
                CLEAR_CHAT_LIST_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.room_more_clear_chat_list),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.fj_icon_yjqp, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            MoreOperateClickListener(
                                this@MoreOperateDialog,
                                1
                            )
                        )
                    }
                }
                RED_PACKET_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.red_packet),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.ic_high_red_packet, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            MoreOperatePopupClickListener(
                                this@MoreOperateDialog,
                                1
                            )
                        )

                        // Same default-true rule: the dot stays visible until false is stored
                        // under this key.
                        val raffleRedPoint =
                            KeyValueStore.getInstance("").getBoolean(
                                StringFormatter.formatUS(
                                    "key_more_operate_red_packet_red_dot",
                                    UserCenterManager.getId()
                                ), true)
                        this.tipView?.apply {
                            this.visibility = if (raffleRedPoint) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
                PK_ITEM -> {
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            ResourceHelper.getString(R.string.pk),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.torririx_icon_pk, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        this.hideSwitchView()
                        this.setOnClickListener(
                            MoreOperatePkClickListener(
                                this@MoreOperateDialog,
                                1
                            )
                        )
                    }
                }
                RULE_GAME_ITEM ->{
                    holder?.getView<ImageTextViewGroup2>(R.id.more_item)?.apply {
                        this.setImageAndText(
                            "LudoPlus",
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_12),
                            R.drawable.img_ludo_plus, iconSize, iconSize
                        )
                        this.setTextTopMargin(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8))
                        // The switch reflects isLudoPlusOpen as passed in the arguments; it is not
                        // re-read after onCreate, so it changes only if the dialog is rebuilt.
                        val isOpen = isLudoPlusOpen
                        // This tile shows its switch where every other tile hides it, and the
                        // selected state marks the feature as on.
                        with(this.switchView){
                            this?.visibility = View.VISIBLE
                            this?.isSelected = isOpen
                        }
                        this.setOnClickListener(
                            MoreOperateRuleGameClickListener(
                                this@MoreOperateDialog,
                                1
                            )
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Both are assigned in initViews and stay null until then.
     */
    var recyclerView: RecyclerView? = null
    var adapter: MoreOperatorAdapter? = null
    @JvmField var dialogRef: CallbackPresenterHolder? = null

    private class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A fixed 20 dp gap below each cell separates the grid rows; the other sides stay at
            // zero.
            outRect.bottom = DimensionUtils.dp(20)
        }
    }

}
