/*
 * Binds a mixed list of rooms, banners, guides, placeholders and recommendation blocks in one
 * RecyclerView adapter. The constructor installs a type delegate that maps each item's class and
 * flags to a view type, and registers one layout per type. convert then casts the item and passes
 * it to the binder for that type. isRecommendMode changes which layouts room entries get,
 * isEditMode changes the label on list rows, and parentFragment decides whether list rows show the
 * country badge picture. Several binders size views from the screen width and put frames on the
 * first three adapter positions.
 */
package club.dratenia.mgvoice.m_room.roomlist.adapter

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.CreateRoomGuideBean
import club.dratenia.mgvoice.core.model.EmptyRoomBean
import club.dratenia.mgvoice.core.model.find.RecomExtraActivityBeans
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.FamilyMedalView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.tab.MyCollectionRoomFragment
import club.dratenia.mgvoice.m_room.tab.MyJoinedRoomFragment
import club.dratenia.mgvoice.m_room.tab.MyRecentlyRoomFragment
import club.dratenia.mgvoice.m_room.widget.HotCountryView
import club.dratenia.mgvoice.m_room.widget.InterestedUsersView
import club.dratenia.mgvoice.m_room.widget.RecomActivityListView
import club.dratenia.mgvoice.m_room.widget.RecomThreeItemView
import club.dratenia.mgvoice.m_room.widget.ThreeInterestedUsersView
import club.dratenia.mgvoice.m_room.widget.TopRoomView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate

import app.binding2.ImagePipelineInitializer

import com.alibaba.android.arouter.launcher.ARouter

import app.common.resource.ResourceHelper

import app.about.handlers.RouteHelper
import app.store.dialogs.RoomClickListener
import banner.BannerClickListener
import club.dratenia.mgvoice.core.model.BannerItemInterface

import app.chat.helper.TagRoomBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.loadRoomAvatar

import kotlin.Pair

import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils

import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.showView

/**
 * The list is typed Any because it holds unrelated bean classes. Only the classes matched in
 * getItemType get a real layout; any other object falls through to the empty horizontal layout.
 */
class BaseListRoomAdapter(data: List<Any>) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(data) {
    companion object {
        /**
         * Recommend-mode grid type. Every type id from 0 to 11 is distinct, because the delegate
         * keys its layout table by these ids.
         */
        const val ROOM_RECOMMEND_ITEM_TYPE = 10
        const val CREATE_LAYOUT = R.layout.layout_my_room_create_room_container
        const val EMPTY_ROOM_LAYOUT = R.layout.layout_empty_room_item
        const val ROOM_LIST_LAYOUT = R.layout.list_room_item_layout
        const val ROOM_LIST_LAYOUT_RECOMMEND = R.layout.list_recommend_room_item_layout
        const val ROOM_GRID_LAYOUT = R.layout.layout_room_item_grid
        const val BANNER_LAYOUT = R.layout.layout_banner_view
        const val EMPTY_HORIZONTAL_LAYOUT = R.layout.item_empty_horizontal

        const val VERTICAL_TITLE_LAYOUT = R.layout.room_item_list_title
        const val TOP_ROOM_VIEW_LIST_LAYOUT = R.layout.layout_top_room_view_container
        const val RECOM_ACTIVITY_LIST_LAYOUT = R.layout.layout_recom_activity_view_container
        const val RECOMMEND_ROOM_ITEM_LAYOUT = R.layout.layout_recommend_room_item_grid
        /**
         * Fraction of screen width used as the recommend list row height. For example, on a 1080
         * px wide screen the row is (1080 × 0.24932249).toInt() = 269 px tall.
         */
        const val ROOM_ITEM_HEIGHT = 0.24932249f

        /**
         * View type ids. A new type needs an id not used here, a registerItemType call in init, a
         * branch in getItemType and a branch in convert, or its rows are never bound.
         */
        const val VIEW_TYPE_EMPTY_HORIZONTAL = 0
        const val VIEW_TYPE_STANDARD = 1
        const val VIEW_TYPE_BANNER = 2
        const val VIEW_TYPE_GRID_LIST = 3
        const val VIEW_TYPE_TITLE = 4
        const val VIEW_TYPE_EMPTY_CREATE = 5
        const val VIEW_TYPE_EMPTY_ROOM = 6
        const val VIEW_TYPE_MY_ROOM_CARD = 7
        const val VIEW_TYPE_EMPTY_TOP_ROOM = 8
        const val VIEW_TYPE_RECOM_ACTIVITY = 9
        const val ROOM_ITEM_TYPE_LIST = 11

        // the create-room guide row's tap (app.store.dialogs.RoomClickListener kind 2)
        @JvmStatic
        fun openCreateRoom(adapter: BaseListRoomAdapter) {
            // Opens the create-room route using the adapter's own context.
            RouteHelper.buildPostcard("/room/create").navigation(adapter.mContext)
        }

        // a banner item's tap (banner.BannerClickListener): its deeplink parsed as a Uri
        @JvmStatic
        fun openBannerLink(adapter: BaseListRoomAdapter, bannerItem: BannerItemInterface) {
            // A banner item whose deeplink is null does nothing on tap.
            bannerItem.deeplink?.let { ARouter.getInstance().build(Uri.parse(it)).navigation(adapter.mContext) }
        }
    }

    /**
     * Whether the personal list is edited; list items then show the joined / collected label
     */
    var isEditMode = false

    /**
     * Whether grid and list room items use the recommended layouts
     */
    var isRecommendMode = false
    /**
     * Read by bindRoomItem on every bind. If it is one of the joined, recently-visited or
     * collection tab fragments, list rows use country_icon instead of the country badge picture.
     */
    var parentFragment : Fragment? = null

    init {
        // Evaluates the flags and isRecommendMode each time a type is requested. Flipping
        // isRecommendMode only changes rows the adapter re-lays out, so rows already bound keep
        // their previous layout until the data is refreshed.
        setMultiTypeDelegate(object : MultiTypeDelegate<Any>() {
            override fun getItemType(entity: Any): Int {
                return when {
                    entity is BannerBean -> VIEW_TYPE_BANNER
                    entity is CreateRoomGuideBean ->VIEW_TYPE_EMPTY_CREATE
                    entity is EmptyRoomBean -> VIEW_TYPE_EMPTY_ROOM
                    entity is BaseRoomBean -> {
                        // For a BaseRoomBean the checks run in this order: grid, then title, then
                        // card, then plain list. For example, a grid bean gives 10 in recommend
                        // mode and 3 otherwise. A bean that is neither grid, title nor card gives
                        // 11 in recommend mode and 1 otherwise.
                        if (entity.isGridType) if (isRecommendMode) ROOM_RECOMMEND_ITEM_TYPE else VIEW_TYPE_GRID_LIST else if (entity.isItemTitleType) VIEW_TYPE_TITLE else if (entity.isCardType) VIEW_TYPE_MY_ROOM_CARD else if (isRecommendMode)ROOM_ITEM_TYPE_LIST else VIEW_TYPE_STANDARD
                    }

                    // Recommended rooms
                    entity is RecommendRooms -> VIEW_TYPE_EMPTY_TOP_ROOM
                    // Recommend activities
                    entity is RecomExtraActivityBeans -> VIEW_TYPE_RECOM_ACTIVITY
                    else -> VIEW_TYPE_EMPTY_HORIZONTAL
                }
            }
        })
        // Each id returned by getItemType is paired with its layout here. An id with no
        // registration has no layout to inflate.
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_STANDARD, ROOM_LIST_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_GRID_LIST, ROOM_GRID_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_BANNER, BANNER_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_EMPTY_HORIZONTAL, EMPTY_HORIZONTAL_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_TITLE, VERTICAL_TITLE_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_EMPTY_CREATE, CREATE_LAYOUT)
        // The card type reuses the create-room layout. The two types then show different
        // containers of it: type 5 shows only the create container, and bindMyRoomItem shows the
        // card containers.
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_MY_ROOM_CARD, CREATE_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_EMPTY_ROOM, EMPTY_ROOM_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_EMPTY_TOP_ROOM, TOP_ROOM_VIEW_LIST_LAYOUT)
        getMultiTypeDelegate().registerItemType(VIEW_TYPE_RECOM_ACTIVITY, RECOM_ACTIVITY_LIST_LAYOUT)
        getMultiTypeDelegate().registerItemType(ROOM_RECOMMEND_ITEM_TYPE, RECOMMEND_ROOM_ITEM_LAYOUT)
        getMultiTypeDelegate().registerItemType(ROOM_ITEM_TYPE_LIST, ROOM_LIST_LAYOUT_RECOMMEND)
    }

    /**
     * Picks the binder from the holder's view type, not from the item class. Each cast therefore
     * relies on getItemType having given that type only to that class. Any exception thrown inside
     * is caught and printed, and the row keeps whatever was bound before the throw.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        try {
            when (helper.itemViewType) {
                VIEW_TYPE_STANDARD -> {
                    // Ordinary room list
                    item as BaseRoomBean
                    bindRoomItem(helper, item)
                }
                // Rooms recommend the list
                ROOM_ITEM_TYPE_LIST ->{
                    item as BaseRoomBean
                    bindRecommendListItem(helper, item)
                }

                VIEW_TYPE_BANNER -> {
                    // Banner
                    item as BannerBean
                    // The banner view may be missing from the layout, so every step is
                    // null-guarded. Its corners are clipped to a 10 dp radius, and taps go through
                    // BannerClickListener back to this adapter.
                    val bannerView: BaseBanner? = helper.getView(R.id.layout_banner_view)
                    bannerView?.setBannerData(item.banners)
                    bannerView?.let { clipToRoundedOutline(DensityUtils.dpToPx(10f), it) }
                    bannerView?.setOnBannerItemClickListener(BannerClickListener(this))
                }
                VIEW_TYPE_GRID_LIST -> {
                    item as BaseRoomBean
                    bindRoomGridItem(helper, item)
                }
                ROOM_RECOMMEND_ITEM_TYPE -> {
                    item as BaseRoomBean
                    bindRecommendGridItem(helper, item)
                }
                VIEW_TYPE_TITLE -> {
                    item as BaseRoomBean
                    helper.setText(R.id.tv_list_title, item.itemTitle)
                }
                VIEW_TYPE_EMPTY_CREATE -> {
                    item as CreateRoomGuideBean
                    helper.setVisible(R.id.tab_my_room_create_container, true)
                        .setVisible(R.id.tab_my_room_whole_container, false)
                    helper.itemView.setOnClickListener(RoomClickListener(this, 2))
                }
                VIEW_TYPE_EMPTY_ROOM -> {
                    item as EmptyRoomBean
                    helper.setText(R.id.empty_view_title, item.desc)

                    // The top margin from the bean is applied only when the empty view has margin
                    // layout params. Otherwise the value is ignored.
                    val params: ViewGroup.MarginLayoutParams? = helper.getView<View>(R.id.empty_view).layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.topMargin = item.topMargin
                    }
                }
                VIEW_TYPE_EMPTY_TOP_ROOM ->{
                    item as RecommendRooms
                    bindTopRoomView(helper, item)
                }
                VIEW_TYPE_RECOM_ACTIVITY ->{
                    item as RecomExtraActivityBeans
                    val activityListView = helper.getView<RecomActivityListView>(R.id.recom_activity_view)
                    // A null objects list is passed as an empty list, so the view is always given
                    // a non-null list.
                    activityListView?.setActivities(item.objects ?: ArrayList())
                }
                VIEW_TYPE_MY_ROOM_CARD -> {
                    item as BaseRoomBean
                    bindMyRoomItem(helper, item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the row, avatar and tint strip from the screen width. It then adds rank decoration for
     * the first three adapter positions and finishes with the shared list binding in bindRoomItem.
     * The sizes are set on every bind, so recycled rows always get the current screen width.
     */
    private fun bindRecommendListItem(helper: BaseViewHolder, item: BaseRoomBean) {
        val cl_Root = helper.getView<View>(R.id.cl_root)
        val v_roomColor = helper.getView<View>(R.id.v_roomColor)
        val item_room_img = helper.getView<BaseImageView>(R.id.item_room_img_id)
        cl_Root.apply {
            val screenWidth = ScreenUtils.getScreenWidth()
            val layoutParams = this.layoutParams
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth * ROOM_ITEM_HEIGHT).toInt()
            this.layoutParams = layoutParams
        }
        item_room_img.apply {
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            // With a 1080 px screen the avatar is 222 px square, its start margin is 32 px and its
            // bottom margin is 14 px. These values come from the three width fractions truncated
            // by toInt.
            val imgSize = (ScreenUtils.getScreenWidth() * 0.20596206f).toInt()
            lp.width = imgSize
            lp.height = imgSize
            val tenDp = (ScreenUtils.getScreenWidth() * 0.029810298f).toInt()
            val horizontalGap = (ScreenUtils.getScreenWidth() * 0.013550135f).toInt()
            lp.setMargins(tenDp, 0, 0, horizontalGap)
            this.layoutParams = lp
        }

        v_roomColor.apply{
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            val tenDp = (ScreenUtils.getScreenWidth() * 0.029810298f).toInt()
            // Uses the same start-margin fraction on both sides of the tint strip, for example 32
            // px each on a 1080 px screen.
            lp.setMargins(tenDp, 0, tenDp,0)
            this.layoutParams =  lp
        }
        var iv_roomFrame = helper.getView<ImageView>(R.id.iv_roomFrame)
        // Positions count over the whole adapter. Any row placed before the rooms, such as a
        // banner or title, therefore shifts which rooms get the tint and frame.
        if (helper.absoluteAdapterPosition in 0..2) {
            v_roomColor.visibility = View.VISIBLE
            iv_roomFrame.visibility = View.VISIBLE
            when (helper.absoluteAdapterPosition) {
                0 -> {
                    v_roomColor.setBackgroundColor(Color.parseColor("#1AFCB020"))
                    iv_roomFrame.setImageResource(R.drawable.list1box)
                }

                1 -> {
                    v_roomColor.setBackgroundColor(Color.parseColor("#1A4480FF"))
                    iv_roomFrame.setImageResource(R.drawable.list2box)
                }

                2 -> {
                    v_roomColor.setBackgroundColor(Color.parseColor("#1AAC3D0D"))
                    iv_roomFrame.setImageResource(R.drawable.list3box)
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the tint and frame still take up layout space.
            // Resetting them here also clears decoration a recycled holder carried from positions
            // 0–2.
            v_roomColor.visibility = View.INVISIBLE
            iv_roomFrame?.visibility = View.INVISIBLE
        }
        bindRoomItem(helper,item)
    }

    /**
     * Fills the text fields, then builds the tag strip in a fixed order: a country tag of type 8,
     * a room tag of type 9, and a family tag of type 15 only when family is non-null. After that
     * it loads a 76 dp avatar. Finally it chooses between the edit-mode label, the interested-user
     * avatars and the logo drawable for the description text.
     */
    private fun bindRoomItem(helper: BaseViewHolder, item: BaseRoomBean) {
        helper.setText(R.id.item_room_text_name_id, item.nick)
        helper.setText(R.id.item_room_text_desc_id, item.announce_title)
        helper.setText(R.id.item_room_text_hot_num_id, item.active_count.toString())
        val tags = ArrayList<TagBean>()
        val isJoinedFragment = parentFragment is MyJoinedRoomFragment
        val isRecentlyFragment = parentFragment is MyRecentlyRoomFragment
        val isMyFavoritesFragment = parentFragment is MyCollectionRoomFragment
        val countryBadgePic = item.countryBadgePic
        // The badge picture with its width and height is used only outside the three personal tabs
        // and only when the picture string is non-empty. Every other case falls back to
        // country_icon, so a country tag is always present.
        if ( !isJoinedFragment && !isRecentlyFragment && !isMyFavoritesFragment && !TextUtils.isEmpty(countryBadgePic) && countryBadgePic != null && countryBadgePic.isNotEmpty()) {
            val countryTag = TagCountryBean(
                countryBadgePic,
                viewSize = Pair(item.countryBadgeWidth, item.countryBadgeHeight)
            )
            tags.add(TagBean(8, countryTag))
        } else {
            val countryTag = TagCountryBean(
                item.country_icon
            )
            tags.add(TagBean(8, countryTag))
        }
        val tag = item.tag
        val roomTag = TagRoomBean(tag)
        tags.add(TagBean(9, roomTag))

        // Family Medal
        val family = item.family
        if (family != null) {
            val t = TagFamilyMedalBean(family)
            tags.add(TagBean(15, t))
        }
        val tag_view_recycler = helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)
        tag_view_recycler.setTags(tags)


        val item_room_img_id = helper.getView<BaseImageView>(R.id.item_room_img_id)
        loadRoomAvatar(item_room_img_id, item.icon, item.isRoomLocked, Point(DensityUtils.dpToPx(76f), DensityUtils.dpToPx(76f)))
        //设置分割线
        helper.setVisible(R.id.item_room_divider, true)
        val bar_graph: ImageView = helper.getView(R.id.fav_bar_graph)
        bar_graph.setBackgroundResource(R.drawable.anim_bar_graph)
        val related = helper.getView<TextView>(R.id.item_room_text_desc_id)
        var showRelated = false
        // The related label can be shown only in edit mode, and then only for rooms that are
        // joined or collected.
        if (isEditMode) {
            showRelated = item.isJoined || item.isCollected
        }
        helper.setGone(R.id.item_room_related_id, showRelated)
        helper.setVisible(R.id.item_room_person_in_mic, item.logo == 5) // 5 onmic
        val mic = helper.getView<View>(R.id.item_room_person_in_mic)
        // The mic icon request is built and loaded on every bind, whether or not the mic view was
        // just made visible.
        val micRequest = ImagePipelineInitializer.createViewRequest(R.drawable.ic_person_in_mic, mic)
        micRequest.progressive = true
        micRequest.load()
        val avatarsView = helper.getView<ThreeInterestedUsersView>(R.id.item_room_user_avatars)
        // Hidden first so a recycled row never keeps another room's avatars. The avatars are shown
        // again only by the interested-users branch below.
        avatarsView?.setGone()
        // Joined is checked before collected, so a room that is both shows the joined string. In
        // edit mode and when interested users are shown, the description's compound drawables are
        // cleared. Only the last branch lets the bean set its logo drawable.
        if (isEditMode) {
            var relatedText = ""
            when {
                item.isJoined -> relatedText = ResourceHelper.getStr(R.string.sub_tab_joined)
                item.isCollected -> relatedText = ResourceHelper.getStr(R.string.sub_tab_collections)
            }
            helper.setText(R.id.item_room_related_id, relatedText)
            related.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        } else if (item.interest_person?.isNotEmpty() == true) {
            avatarsView?.apply {
                this.showView()
                setUsers(item.interest_person)
            }
            related.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            item.setLogoDrawable(related)
        }
        (bar_graph.background as? AnimationDrawable)?.start()
    }

    /**
     * Unlike the list row, the tag strip here holds only the country tag. The room tag goes in a
     * plain text view, the family is shown through its own medal view, and the avatar box is 100
     * dp.
     */
    private fun bindRoomGridItem(helper: BaseViewHolder, item: BaseRoomBean) {
        helper.setText(R.id.item_room_text_name_id, item.nick)
        helper.setText(R.id.item_room_text_desc_id, item.announce_title)
        helper.setText(R.id.item_room_text_hot_num_id, item.active_count.toString())
        helper.setText(R.id.item_room_tag_id, item.tag)
        val tags = ArrayList<TagBean>()
        val countryBadgePic = item.countryBadgePic
        if (!TextUtils.isEmpty(countryBadgePic) && countryBadgePic != null && countryBadgePic.isNotEmpty()) {
            val countryTag = TagCountryBean(countryBadgePic, viewSize = Pair(item.countryBadgeWidth, item.countryBadgeHeight))
            tags.add(TagBean(8, countryTag))
        } else {
            val countryTag = TagCountryBean(
                item.country_icon
            )
            tags.add(TagBean(8, countryTag))
        }
        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)

        val item_room_img_id = helper.getView<BaseImageView>(R.id.item_room_img_id)
        loadRoomAvatar(item_room_img_id, item.icon, item.isRoomLocked, Point(DensityUtils.dpToPx(100f), DensityUtils.dpToPx(100f)))

        // 粉丝牌
        val family = item.family;
            // The medal view is visible only when family exists and reports valid. setFamilyMedal
            // is still called with the raw value, which can be null.
            helper.setVisible(R.id.family_medal_view, family != null && family.isValid())
            helper.getView<FamilyMedalView>(R.id.family_medal_view).apply {
                setFamilyMedal(item.family)
            }
        val bar_graph: ImageView = helper.getView(R.id.fav_bar_graph)
        bar_graph.setBackgroundResource(R.drawable.anim_mini_room)
        (bar_graph.background as? AnimationDrawable)?.start()
    }

    /**
     * Width per item is half the screen. For example, a 1080 px screen gives itemWidth 540, avatar
     * 486, gap 54, side padding 27, top padding 36 (two thirds of the gap) and bottom padding 21
     * (0.4 of the gap, truncated).
     */
    private fun bindRecommendGridItem(helper: BaseViewHolder, item: BaseRoomBean) {
        // Two items per row; the avatar takes 90% of the item width
        val itemWidth = ScreenUtils.getScreenWidth() / 2
        val itemWidthF = itemWidth.toFloat()
        val imgSize = 0.9f * itemWidthF
        val img_container = helper.getView<View>(R.id.item_room_img_container)
        val gap = itemWidthF - imgSize
        val sidePadding = (gap / 2.0f).toInt()
        img_container.setPadding(sidePadding, (0.6666667f * gap).toInt(), sidePadding, (gap * 0.4f).toInt())
        img_container.layoutParams?.width = itemWidth

        val item_room_img_id = helper.getView<BaseImageView>(R.id.item_room_img_id)
        loadRoomAvatar(item_room_img_id, item.icon, item.isRoomLocked, Point(imgSize.toInt(), imgSize.toInt()))
        helper.setText(R.id.item_room_text_name_id, item.nick)
        helper.setText(R.id.item_room_text_hot_num_id, item.active_count.toString())
        helper.setText(R.id.tv_roomID, "ID:" + item.show_id)
        item.setLogoDrawable(helper.getView<TextView>(R.id.tv_logo))

        val iv_roomFrame = helper.getView<ImageView>(R.id.iv_roomFrame)
        // Adapter positions 0, 1 and 2 each get their own frame drawable. From position 3 on the
        // frame is GONE, and that visibility also drives the rounded flag of the later avatar
        // load.
        if (helper.absoluteAdapterPosition < 3) {
            iv_roomFrame?.visibility = View.VISIBLE
            when (helper.absoluteAdapterPosition) {
                0 -> iv_roomFrame.setImageResource(R.drawable.torririx_rooms_roombox1)
                1 -> iv_roomFrame.setImageResource(R.drawable.torririx_rooms_roombox2)
                2 -> iv_roomFrame.setImageResource(R.drawable.torririx_rooms_roombox3)
            }
        } else {
            iv_roomFrame?.visibility = View.GONE
        }

        val tags = ArrayList<TagBean>()
        val countryBadgePic = item.countryBadgePic
        if (!TextUtils.isEmpty(countryBadgePic) && countryBadgePic != null && countryBadgePic.isNotEmpty()) {
            val countryTag = TagCountryBean(countryBadgePic, viewSize = Pair(item.countryBadgeWidth, item.countryBadgeHeight))
            tags.add(TagBean(8, countryTag))
        } else {
            val countryTag = TagCountryBean(
                item.country_icon
            )
            tags.add(TagBean(8, countryTag))
        }
        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)

        val item_room_avatar = helper.getView<BaseImageView>(R.id.item_room_img_id)
        // The avatar is rounded only when no frame is shown. Because of this, the frame visibility
        // must be settled before this call.
        loadRoomAvatar(item_room_avatar, item.icon, item.isRoomLocked, Point(DensityUtils.dpToPx(100f), DensityUtils.dpToPx(100f)), rounded = iv_roomFrame.visibility != View.VISIBLE)

        val bar_graph: ImageView = helper.getView(R.id.fav_bar_graph)
        bar_graph.setBackgroundResource(R.drawable.anim_bar_graph)
        (bar_graph.background as? AnimationDrawable)?.start()
    }

    /**
     * Shows the card containers of the shared create-room layout and hides its create container.
     * This is the reverse of what convert does for the create-guide type.
     */
    private fun bindMyRoomItem(helper: BaseViewHolder, item: BaseRoomBean) {
        helper.setVisible(R.id.tab_my_room_create_container, false)
            .setVisible(R.id.tab_my_room_container, true)
            .setVisible(R.id.tab_my_room_whole_container, true)

        // Gives the hot count a 10 dp end margin when its params support margins, and skips it
        // otherwise.
        helper.getView<View>(R.id.item_room_text_hot_num_id)?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let { marginLay ->
            marginLay.setMarginEnd(DensityUtils.dpToPx(10f))
        }

        helper.setText(R.id.item_room_text_name_id, item.nick)
        helper.setText(R.id.item_room_text_desc_id, item.announce_title)
        helper.setText(R.id.item_room_text_hot_num_id, item.active_count.toString())
        // The my-room label is visible only when the room's creator is the current user. Its image
        // is set either way.
        helper.setVisible(R.id.item_room_my_room_label, UserCenterManager.isMe(item.creator_id))
        helper.getView<ImageView>(R.id.item_room_my_room_label).setImageResource(R.drawable.ic_my_room_label)

        // The tag strip is built the same way as in bindRoomItem, except the country badge picture
        // is used here whenever it is non-empty, whatever the parent fragment.
        val tags = ArrayList<TagBean>()
        val countryBadgePic = item.countryBadgePic
        if (!TextUtils.isEmpty(countryBadgePic) && countryBadgePic != null && countryBadgePic.isNotEmpty()) {
            val countryTag = TagCountryBean(countryBadgePic, viewSize = Pair(item.countryBadgeWidth, item.countryBadgeHeight))
            tags.add(TagBean(8, countryTag))
        } else {
            val countryTag = TagCountryBean(
                item.country_icon
            )
            tags.add(TagBean(8, countryTag))
        }
        val tag = item.tag
        val roomTag = TagRoomBean(tag)
        tags.add(TagBean(9, roomTag))
        // 粉丝牌
        val family = item.family
        if (family != null) {
            val t = TagFamilyMedalBean(family)
            tags.add(TagBean(15, t))
        }
        val tag_view_recycler = helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)
        tag_view_recycler.setTags(tags)

        val item_room_img_id = helper.getView<BaseImageView>(R.id.item_room_img_id)
        loadRoomAvatar(item_room_img_id, item.icon, item.isRoomLocked, Point(DensityUtils.dpToPx(100f), DensityUtils.dpToPx(100f)))

        val bar_graph: ImageView = helper.getView(R.id.fav_bar_graph)
        bar_graph.setBackgroundResource(R.drawable.anim_bar_graph)
        (bar_graph.background as? AnimationDrawable)?.start()
    }

    /**
     * Hides all three sections, then shows those named in item.layout. Unknown names are ignored.
     * A null or empty layout list leaves all three hidden and never pushes data to them.
     */
    private fun bindTopRoomView(helper: BaseViewHolder, item: RecommendRooms) {
        val topRoomView: TopRoomView? = helper.getView(R.id.top_room_view)
        topRoomView?.apply {
            val hotUI: InterestedUsersView? = interestView
            val insterestUI: RecomThreeItemView? = recomThreeItemView
            val countryView: HotCountryView? = hotCountryView
            countryView?.setGone()
            insterestUI?.setGone()
            hotUI?.setGone()

            item.layout?.apply {
                this.forEach {
                    when (it) {
                        "interest_person" -> {
                            hotUI?.showView()
                        }
                        "position_icon" -> insterestUI?.showView()
                        "hot_country" -> countryView?.showView()
                    }
                    // These three setters run inside the loop, once per layout entry. A layout of
                    // three names therefore sets the same data three times, and every view gets
                    // data even when its own name is absent.
                    countryView?.setCountries(item.hotCountry, item.showCountry())
                    insterestUI?.updatePositions(null, item.showPositionIcon())
                    hotUI?.updateList(item.interestUsers, item.showInterestUser())
                }
            }
        }
    }


}
