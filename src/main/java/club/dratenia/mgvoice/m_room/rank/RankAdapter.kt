/*
 * Binds leaderboard rows for two kinds of entry, users (LevelUserBean) and rooms (LevelRoomBean),
 * into one shared row layout registered under a single item type. convert branches on the bean
 * class. Both branches fill the rank, name and coin text and give a tag list to
 * TagViewRecyclerView. User rows then show either the in-room indicator or a game medal, while
 * room rows show a room icon and a country tag. rankUrl is read on every bind and picks the coin
 * styling and whether the game medal may appear. Taps on user rows go through navigateToHomePage.
 */
package club.dratenia.mgvoice.m_room.rank

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.bindBadge
import club.dratenia.lib_ui.widget.recyclerview.LifeCycleAdapter
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.InRoomView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.m_room.model.LevelRoomBean
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.AppContextHolder
import app.image.dp
import app.rank.RankItemTypeDelegate
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import app.chat.helper.loadRoomAvatar
import app.chat.view.isRtlLocale
import app.chat.view.setInvisible
import app.chat.view.showView
import java.util.ArrayList

/**
 * The incoming list is cast to List<Any> for the base class. The layout argument is 0 because the
 * row layout is registered on the type delegate in init. statTag is handed to InRoomView in user
 * rows.
 */
class RankAdapter(val statTag: String, list: ArrayList<*>) :
    LifeCycleAdapter<Any, LifecycleViewHolder>(0, list as List<Any>) {

    /**
     * This is the only item type given a layout in init. convert binds nothing for rows whose view
     * type differs from it.
     */
    private val TYPE_LEVEL = 1

    /**
     * Compared with the gift-received and game rank paths in convert. A null value, or any other
     * value, gets the orange coin text and never shows the game medal.
     */
    var rankUrl: String? = null//用来区分列表类型

    override fun createHolder(view: View): LifecycleViewHolder {
        // The holder is anonymous so that destroying it also calls clearAvatarBox on the row's
        // avatar view.
        return object : LifecycleViewHolder(view) {
            override fun destroy() {
                super.destroy()
                getView<AvatarBoxView>(R.id.rank_list_avatar_id)?.clearAvatarBox()
            }
        }
    }

    init {
        // The delegate decides each item's view type; only TYPE_LEVEL has a layout registered
        // here.
        multiTypeDelegate = RankItemTypeDelegate()
        //多种条目布局
        multiTypeDelegate
            .registerItemType(TYPE_LEVEL, R.layout.rank_list_item_layout)
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val viewHolder = helper as LifecycleViewHolder
        // Null items and other view types leave the holder untouched. A non-null item that is
        // neither bean class is also skipped.
        if(item != null && viewHolder.itemViewType == TYPE_LEVEL) {
            if(item is LevelUserBean) {
                val dt = item
                val name = dt.name
                val rank = dt.rank
                val coin = dt.coin

                helper.getView<TextView>(R.id.rank_list_rank_id).text = rank

                val avatarBoxView = helper.getView<AvatarBoxView>(R.id.rank_list_avatar_id)
                val roomBackGroundView = helper.getView<BaseImageView>(R.id.rank_list_room_icon_id)
                // User and room rows share one layout, so a recycled holder may still show a room
                // icon. Hiding the icon and re-showing the avatar leaves only the user's picture
                // visible.
                roomBackGroundView.setInvisible()
                avatarBoxView.style = "rankList"
                avatarBoxView.setInvisible()
                avatarBoxView.showView()
                avatarBoxView.bindUser(dt)

                //画像点击
                helper.getView<View>(R.id.rank_list_avatar_id).setOnClickListener {
                    navigateToHomePage(dt.id)
                }
                //点击事件
                helper.itemView.setOnClickListener{
                    navigateToHomePage(dt.id)
                }

                helper.getView<TextView>(R.id.rank_list_name_id).text = name

                val mCoinTv: TextView = helper.getView(R.id.rank_list_coin_id)
                // Gift-received rankings put a gold icon beside the coin text. The first call
                // places it on the left. In RTL locales the second call replaces that and puts the
                // icon on the right.
                if ("/user/list/rank/gift/recv" == rankUrl) {
                    val drawable = ResourceHelper.getDrawable(R.drawable.ic_family_gold)
                    mCoinTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    if (isRtlLocale()) {
                        mCoinTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    mCoinTv.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_purple))
                } else {
                    mCoinTv.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.orangeText))
                }
                mCoinTv.text = coin

                /* 设置用户徽章 */
                val tagBeans = mutableListOf<TagBean>()


                /** 获取用户徽章列表 */
                dt.badgeVIconsNew?.let { badges ->
                    for (iconBadge in badges) {
                        // Tags appear in the order they are added: new badges, wealth level,
                        // personal level, the noble icon when present, the beauty tag, then the
                        // showing medals.
                        val k = TagBadgesBean(iconBadge)
                        tagBeans.add(TagBean(4, k))
                    }
                }

                // 1. 设置财富等级
                val netProvider = WealthLevelItem(dt.wealthLevelInfo)
                // The wealth, personal-level and beauty tags are added on every bind. The noble
                // and medal tags depend on non-null fields.
                tagBeans.add(TagBean(10, netProvider))

                // 2. 设置个人等级
                val provider = PersonalLevel(dt.level)
                tagBeans.add(TagBean(11, provider))

                // 3. 设置贵族
                dt.nobleIcon?.apply {
                    val k = TagNobleBean(this)
                    tagBeans.add(TagBean(12, k))
                }

                //获取用户美丽标签
                val k = TagUserBeautyBean(dt.isBeautyId, dt.isNobleBeautyId)
                tagBeans.add(TagBean(13, k))

                //获取用户徽章列表
                dt.showingMedal?.forEach {
                    val k = TagBadgesBean(UserBadge(it))
                    tagBeans.add(TagBean(4, k))
                }
                helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tagBeans)


                val inRoomView = helper.getView<InRoomView>(R.id.in_room)
                val userBadgesView = helper.getView<UserBadgesView>(R.id.ubv_medal)

                // The medal replaces the in-room indicator only for the game ranking and only when
                // medalIcon is non-empty. For example, rankUrl "/user/list/rank/game" with an
                // empty medalIcon falls through to the else branch.
                if ("/user/list/rank/game" == rankUrl && dt.gameLevelInfo?.medalIcon?.isNotEmpty() == true) {
                    inRoomView.visibility = View.GONE
                    userBadgesView.visibility = View.VISIBLE
                    //游戏等级设置勋章
                    val size = Pair(24.dp, 24.dp)
                    // The non-null assertion relies on the medalIcon check in the condition above.
                    userBadgesView.bindBadge(size, dt.gameLevelInfo?.medalIcon!!)
                } else {
                    userBadgesView.visibility = View.GONE
                    //设置在不在房间
                    inRoomView?.apply {
                        visibility = View.VISIBLE
                        // statTag is copied from the adapter's constructor value before updateUser
                        // binds the user.
                        statTag = this@RankAdapter.statTag
                        updateUser(dt)
                    }
                }


            } else if(item is LevelRoomBean) {
                val dt = item
                val icon = dt.icon
                val nick = dt.nick
                val countryIcon = dt.country_icon
                val rank = dt.rank
                val coin = dt.coin

                helper.getView<TextView>(R.id.rank_list_rank_id).text = rank

                val avatarBoxView = helper.getView<AvatarBoxView>(R.id.rank_list_avatar_id)
                val roomBackGroundView = helper.getView<BaseImageView>(R.id.rank_list_room_icon_id)
                // This mirrors the user branch: the avatar box is hidden and the room icon is
                // shown. The icon loads with the lock state from isRoomLocked, and with an empty
                // path when icon is null.
                avatarBoxView.setInvisible()
                roomBackGroundView.setInvisible()
                roomBackGroundView.showView()
                loadRoomAvatar(
                    roomBackGroundView!!,
                    icon ?: "",
                    dt.isRoomLocked(),
                )

                helper.getView<TextView>(R.id.rank_list_name_id).text = nick

                val mCoinTv: TextView = helper.getView(R.id.rank_list_coin_id)
                if ("/user/list/rank/gift/recv" == rankUrl) {
                    val drawable = ResourceHelper.getDrawable(R.drawable.ic_family_gold)
                    mCoinTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    if (isRtlLocale()) {
                        mCoinTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    mCoinTv.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_purple))
                } else {
                    mCoinTv.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.orangeText))
                }
                mCoinTv.text = coin

                /* 设置用户徽章 */
                val tagBeans = mutableListOf<TagBean>()

                //国家标签
                val countryTagBean = TagCountryBean(countryIcon!!)
                // This requires country_icon to be non-null; the assertion throws
                // NullPointerException otherwise. Room rows carry only this one tag.
                tagBeans.add(TagBean(8, countryTagBean))

                helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tagBeans)

                //设置在不在房间
                val inRoomViews = helper.getView<InRoomView>(R.id.in_room)
                // Room rows always hide the in-room indicator.
                inRoomViews.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the home page for uid only when a current user exists and is not flagged isRiskUser;
     * otherwise the tap does nothing. uid is passed through even when null.
     */
    fun navigateToHomePage(uid: String?) {
        val user = UserCenterManager.getUser()
        if (user != null && !user.isRiskUser) {
            ARouter.getInstance().build("/me/home_page")
                .withString("userId", uid).navigation(mContext)
        }
    }

}
