/*
 * Binds a family home screen whose single list mixes five row kinds, chosen in convert by
 * itemType: 1 is the family header, 2 is the top three stars, 3 is a room grid, 4 is a member list
 * and 5 is an empty room placeholder. Each itemType must be paired with its layout through
 * addItemType before rows are bound. Room and member rows each build a nested RecyclerView with
 * one of the two inner adapters declared at the bottom. Click listeners receive this adapter, and
 * the static helpers in the companion use its mContext to open a room or show a star level dialog.
 */
package club.dratenia.mgvoice.family.home

import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.handlers.RouteHelper
import app.binding2.ImagePipelineInitializer
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyIdentityBean
import app.chat.helper.loadRoomAvatar
import app.common.resource.ResourceHelper
import app.roomdialog.GuideOrFamilyClickListener
import app.roomdialog.MultiClickListener
import app.roomlock.BundleUtils
import app.userhome.medal.RoomListToggleClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.FamilyStarLevel
import club.dratenia.mgvoice.core.widget.InRoomView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.family.model.TodayStarModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import family.home.entity.EmptyPlaceholderItem
import family.home.entity.FamilyHomeItem
import family.home.entity.RoomListItem
import family.home.entity.TodayStarHeaderItem
import family.home.entity.TodayStarItem
import family.home.ui.FamilyInfoClickListener
import family.home.ui.FamilyStarItemClickListener
import family.home.ui.SendGoodMessageContinuation
import family.home.ui.TodayStarItemClickListener
import family.home.ui.TodayStarPrimaryClickListener
import family.home.ui.TodayStarSecondaryClickListener
import family.home.ui.TodayStarSelectListener
import family.home.ui.TodayStarTertiaryClickListener
import app.image.DpConverter as DensityUtils
import kotlin.collections.arrayListOf

class FamilyHomeAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    @JvmField
    var title: String? = null
    @JvmField
    var desc: String? = null

    @JvmField
    var listener: TodayStarSelectListener? = null

    constructor() : super(null) {
        throw NullPointerException()
    }

    /**
     * This is the constructor that yields a usable instance; the list, even null, is handed to the
     * base adapter as is.
     */
    constructor(list: List<MultiItemEntity>?) : super(list)

    /** Public so that FamilyHomeAdapterProvider (Java) can register the five row layouts. */
    public override fun addItemType(type: Int, layoutResId: Int) = super.addItemType(type, layoutResId)

    /**
     * A null item makes the when match nothing, so the row is left untouched. Each branch casts to
     * the class it expects, so an item whose itemType does not match its class throws
     * ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            1 ->{
                val infoModel = item as FamilyHomeItem
                // The header background is set on every bind, even when the model carries no
                // family.
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_family_home_head_bg,holder.getView(R.id.iv_family_home_top)).load()

                infoModel.home.family?.let {family->
                    val img = holder.getView<BaseImageView>(R.id.iv_family_icon)
                    // A null icon is passed as an empty string, and the placeholder and grayscale
                    // flag are set on the request before load().
                    val config = ImagePipelineInitializer.createViewUrlRequest(img,family.icon?:"")
                    config.placeholderResId = R.drawable.ic_family_avatar_default
                    config.grayscale = true
                    config.load()
                    holder.setText(R.id.tv_family_name,family.name)
                    holder.setText(R.id.tv_family_id,family.showId)
                    holder.setText(R.id.tv_family_count,family.memberCount.toString())
                    holder.setText(R.id.tv_family_home_head_intro,family.announceTitle)

                    val tvFamilyId = holder.getView<TextView>(R.id.tv_family_id)
                    val tvFamilyCountWarp = holder.getView<View>(R.id.tv_family_count_warp)
                    val tvFamilyStarLevelWarp = holder.getView<View>(R.id.tv_family_star_level_warp)

                    // A null star level counts as 0. Both branches set gravity, margins and badge
                    // visibility, so a recycled header never keeps the other branch's layout. For
                    // example, level 0 centres the id with a 40dp start margin, gives the count a
                    // 40dp end margin and hides the badge. Level 3 moves the id to the end with a
                    // 30dp start margin, sets the count margin to 0 and shows the badge with 3.
                    if(family.familyStarLevel?:0 == 0){
                        tvFamilyStarLevelWarp.visibility = View.GONE
                        (tvFamilyId.layoutParams as FrameLayout.LayoutParams).apply {
                            gravity = Gravity.CENTER
                            marginStart = DensityUtils.dp2px(40f)
                        }.also {
                            tvFamilyId.layoutParams = it
                        }

                        (tvFamilyCountWarp.layoutParams as ConstraintLayout.LayoutParams).apply {
                            marginEnd = DensityUtils.dp2px(40f)
                        }.also {
                            tvFamilyCountWarp.layoutParams = it
                        }
                    }else{
                        (tvFamilyId.layoutParams as FrameLayout.LayoutParams).apply {
                            gravity = Gravity.END
                            marginStart = DensityUtils.dp2px(30f)
                        }.also {
                            tvFamilyId.layoutParams = it
                        }

                        (tvFamilyCountWarp.layoutParams as ConstraintLayout.LayoutParams).apply {
                            marginEnd = DensityUtils.dp2px(0f)
                        }.also {
                            tvFamilyCountWarp.layoutParams = it
                        }
                        tvFamilyStarLevelWarp.visibility = View.VISIBLE
                        // The badge click is attached only when a level exists; with level 0 the
                        // badge is gone and cannot be tapped.
                        tvFamilyStarLevelWarp.setOnClickListener(FamilyInfoClickListener(this,family))
                        holder.getView<FamilyStarLevel>(R.id.family_star_level_text_id).level = family.familyStarLevel?:0
                    }
                }
            }
            2 ->{
                val starItem = item as TodayStarItem
                holder.setText(R.id.tv_family_home_item_title, mContext.resources.getString(R.string.family_star))

                // The drawables are crossed on purpose: ic_family_star_1 goes to the middle frame
                // and ic_family_star_2 to slot 1, which matches the rank-to-slot mapping used
                // below.
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_family_star_3,holder.getView(R.id.iv_family_guild_star_3_warp)).load()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_family_star_1,holder.getView(R.id.iv_family_guild_star_2_warp)).load()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_family_star_2,holder.getView(R.id.iv_family_guild_star_1_warp)).load()

                val iv1 = holder.getView<CommonAvatarView>(R.id.iv_family_guild_star_1)
                val iv2 = holder.getView<CommonAvatarView>(R.id.iv_family_guild_star_2)
                val iv3 = holder.getView<CommonAvatarView>(R.id.iv_family_guild_star_3)
                val tv1 = holder.getView<TextView>(R.id.tv_family_guild_star_1)
                val tv2 = holder.getView<TextView>(R.id.tv_family_guild_star_2)
                val tv3 = holder.getView<TextView>(R.id.tv_family_guild_star_3)
                // All six views start hidden, so a slot whose rank is missing stays empty and a
                // recycled row does not show a stale user.
                iv1.visibility = View.GONE
                iv2.visibility = View.GONE
                iv3.visibility = View.GONE
                tv1.visibility = View.GONE
                tv2.visibility = View.GONE
                tv3.visibility = View.GONE

                // rank 1 sits in the middle slot, rank 2 on the left, rank 3 on the right
                starItem.stars?.forEach {
                    val str = it.user?.name?:""
                    // Rank is compared as a string. Null or any value other than "1", "2" or "3"
                    // is ignored. If two entries share a rank, the later one overwrites the slot's
                    // name, avatar and click listener.
                    when(it.rank){
                        "1"->{
                            holder.setText(R.id.tv_family_guild_star_2,str)
                            iv2.visibility = View.VISIBLE
                            tv2.visibility = View.VISIBLE
                            iv2.bindAvatar(it.user)
                            // The listener goes on the frame around the avatar, not on the avatar
                            // view itself.
                            holder.getView<View>(R.id.iv_family_guild_star_2_warp).setOnClickListener(TodayStarPrimaryClickListener(this,it))
                        }
                        "2"->{
                            holder.setText(R.id.tv_family_guild_star_1,str)
                            iv1.visibility = View.VISIBLE
                            tv1.visibility = View.VISIBLE
                            iv1.bindAvatar(it.user)
                            holder.getView<View>(R.id.iv_family_guild_star_1_warp).setOnClickListener(TodayStarSecondaryClickListener(this,it))

                        }
                        "3"->{
                            holder.setText(R.id.tv_family_guild_star_3,str)
                            iv3.visibility = View.VISIBLE
                            tv3.visibility = View.VISIBLE
                            iv3.bindAvatar(it.user)
                            holder.getView<View>(R.id.iv_family_guild_star_3_warp).setOnClickListener(TodayStarTertiaryClickListener(this,it))

                        }
                        else->{}
                    }
                }

                // The title row's click listener is created with the value 1; the members row uses
                // 2.
                holder.getView<View>(R.id.family_home_item_title).setOnClickListener(MultiClickListener(this,1))
            }
            3 ->{
                val model = item as RoomListItem
                holder.setText(R.id.tv_family_home_item_title,mContext.resources.getString(R.string.family_room))
                // When the list is collapsed, the description and arrow are hidden and no title
                // click listener is attached in this bind.
                if(!model.expanded){
                    holder.getView<View>(R.id.tv_family_home_item_desc).visibility = View.GONE
                    holder.getView<View>(R.id.iv_family_home_item_title).visibility = View.GONE
                }else{
                    holder.getView<View>(R.id.tv_family_home_item_desc).visibility = View.VISIBLE
                    holder.getView<View>(R.id.iv_family_home_item_title).visibility = View.VISIBLE
                    holder.getView<View>(R.id.family_home_item_title).setOnClickListener(RoomListToggleClickListener(this,2))
                }

                val recyclerView = holder.getView<RecyclerView>(R.id.rv_item_guild_topic)
                // A new layout manager and adapter are created on every bind, so the inner grid is
                // rebuilt whenever this row rebinds. With three columns, seven rooms take three
                // rows.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                val adapter = FramilyGuildTopicAdapter(R.layout.item_family_guild_topic_item, model.rooms)
                // The listener gets the row model and this adapter, so it can pass both to
                // openRoom together with the tapped index.
                adapter.setOnItemClickListener(FamilyStarItemClickListener(model,this))
                recyclerView.adapter = adapter
            }
            4 ->{
                val membersItem = item as TodayStarHeaderItem
                holder.setText(R.id.tv_family_home_item_title,mContext.resources.getString(R.string.family_members))

                val recyclerView = holder.getView<RecyclerView>(R.id.rv_item_guild_members)
                // The members list is vertical and rebuilt on every bind, in the same way as the
                // room grid.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                val adapter = FramilyGuildMenbersAdapter(R.layout.item_family_guild_members_item, membersItem.stars)
                adapter.setOnItemClickListener(TodayStarItemClickListener(membersItem,this))
                recyclerView.adapter = adapter

                holder.getView<View>(R.id.family_home_item_title).setOnClickListener(GuideOrFamilyClickListener(this,2))

            }
            5 ->{
                // The placeholder reuses the room section title. The cast only checks the item's
                // class, and no field of it is read.
                val emptyItem = item as EmptyPlaceholderItem
                holder.getView<View>(R.id.tv_family_home_item_desc).visibility = View.GONE
                holder.getView<View>(R.id.iv_family_home_item_title).visibility = View.GONE
                holder.setText(R.id.tv_family_home_item_title, mContext.resources.getString(R.string.family_room))
            }
        }
    }
    companion object{
        @JvmStatic
        fun openRoom(model:RoomListItem,adapter: FamilyHomeAdapter, position: Int) {
            // position is an index into model.rooms. When rooms is null the call returns without
            // navigating, and an index out of range makes List.get throw.
            val roomBean = model.rooms?.get(position) ?: return
            RouteHelper.buildPostcard("/room/room")
                    .withString("room_id", roomBean.id)
                    .withString("from","FamilyHome")
                    .withInt("position",position+1)
                    .withBoolean("key_room_is_locked", roomBean.isRoomLocked)
                    .withBoolean("key_room_is_unlocked_for_me", roomBean.isRoomUnLockedForMe)
                    .navigation(adapter.mContext)
        }
        @JvmStatic
        fun showStarLevelDialog(adapter: FamilyHomeAdapter,model: FullFamilyModel){
            // A null star level is shown as 0. The level is formatted into the message string, so
            // level 4 substitutes "4".
            val level = model.familyStarLevel?:0
            val message = ResourceHelper.getString2(R.string.family_star_level_info_msg).format(level.toString())
            val title = ResourceHelper.getString2(R.string.family_star_level)
            ConfirmDialog().also {
                it.arguments = BundleUtils.createBundle(
                    "title",
                    title,
                        "message",
                        message
                )
                // The more_lines flag is added after the bundle is created; if arguments were
                // null, the safe call would skip it.
                it.arguments?.putBoolean("more_lines",true)
                it.showCancel = true
                it.cancelText = ResourceHelper.getString2(R.string.i_know)
                it.okText = ResourceHelper.getString2(R.string.view_info)
                it.listener = SendGoodMessageContinuation()
            }.run {
                (adapter.mContext as? FragmentActivity)?.let {
                    show(it)
                }
            }
        }
    }





    /**
     * Binds one room cell in the grid. A null room leaves the cell as it was.
     */
    class FramilyGuildTopicAdapter(layoutId:Int,list:List<BaseRoomBean>?): BaseQuickAdapter<BaseRoomBean,BaseViewHolder>(layoutId,list){
        override fun convert(holder: BaseViewHolder, item: BaseRoomBean?) {
            item?.let {
                holder.setText(R.id.item_room_text_name_id, it.nick)
                holder.setText(R.id.item_room_text_desc_id, it.announce_title)
                holder.setText(R.id.item_room_text_hot_num_id, it.active_count.toString())
                holder.setText(R.id.item_room_tag_id, it.tag)
                // Each cell gets exactly one tag: type 8, carrying the room's country icon.
                val list = arrayListOf(TagBean(8,TagCountryBean(it.country_icon)))
                holder.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(list)

                holder.getView<BaseImageView>(R.id.item_room_img_id).run {
                    // The avatar is requested at 100dp square, and the locked flag is passed along
                    // to the loader.
                    loadRoomAvatar(this,it.icon,it.isRoomLocked(),Point(DensityUtils.dp2px(100f),DensityUtils.dp2px(100f)))
                }

                val frameAnim = holder.getView<ImageView>(R.id.fav_bar_graph)
                // The background is reset and started on every bind. The safe cast skips start()
                // if the resource is not an AnimationDrawable.
                frameAnim.setBackgroundResource(R.drawable.anim_mini_room)
                (frameAnim.background as? AnimationDrawable)?.start()
            }
        }

    }
    class FramilyGuildMenbersAdapter(layoutId:Int,list:List<TodayStarModel>?): BaseQuickAdapter<TodayStarModel,BaseViewHolder>(layoutId,list){
        override fun convert(holder: BaseViewHolder, item: TodayStarModel?) {
            // The avatar box is looked up before the null check, but for a null item nothing is
            // bound to it.
            val box = holder.getView<AvatarBoxView>(R.id.rank_list_avatar_id)
            item?.let {
                box.bindUser(it.user)
                holder.setText(R.id.rank_list_name_id, it.user?.name)
                val tagList = arrayListOf<TagBean>()
                // Leader takes precedence over manager. A member who is neither gets resource id
                // 0, and the identity tag is still added.
                val manage = if(it.familyMember?.isLeader==true){
                    club.dratenia.mgvoice.R.drawable.ic_famliy_leader
                }else if(it.familyMember?.isManager==true){
                    club.dratenia.mgvoice.R.drawable.ic_family_manager
                }else{
                    0
                }
                // Tags are always added in the same order: identity (5), gender (7), then level
                // (11), with a null level sent as 0.
                tagList.add(TagBean(5, TagFamilyIdentityBean(manage)))
                tagList.add(TagBean(7, GenderTag(it.user?.gender
                )))
                tagList.add(TagBean(11, PersonalLevel(it.user?.level ?: 0)))
                holder.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tagList)
                //本家厅才显示
                if(UserCenterManager.getUser()?.family?.id == it.familyMember?.familyId){
                    holder.setText(R.id.rank_list_coin_id,it.charm)
                    holder.getView<View>(R.id.rank_list_coin_id).visibility = View.VISIBLE
                }else{
                    holder.getView<View>(R.id.rank_list_coin_id).visibility = View.GONE
                }
                // The safe call skips this block when the layout has no in_room view. statTag is
                // set after updateUser.
                holder.getView<InRoomView>(R.id.in_room)?.apply {
                    updateUser(it.user)
                    statTag = "familyMember"
                }
            }
        }
    }
}
