/*
 * Shows one user's profile page, reached through the "/me/home_page" route with the user's id
 * injected into userId. initViews2 runs once: it wires clicks and analytics and calls
 * loadUserHomeInfo. That call binds a cached profile at once and then refreshes it, or it fetches
 * with a loading indicator. bindUserInfo fills every section from a UserHomeInfo and can run more
 * than once, so each section replaces what an earlier bind left. The page keeps userHomeInfo,
 * binding, the medal adapter and the Rx disposables as shared state, and isMe(userId) picks the
 * owner's layout or the visitor's layout throughout.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.BaseStatPageActivity
import app.common.bindBadge
import app.common.setMoreArrowDrawable
import app.common.withHttpContext
import app.chat.user.UserCache
import card.UserHomeCardClickListener
import app.clicks.DialogClickListener
import app.clicks.DialogClickListener2
import app.clicks.WealthClickHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.UserCardInterface
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.core.dialog.UserTitleAdapter
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.core.model.SupporterBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.ConfirmDialogBuilder
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserHomeBinding
import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeCardAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.analytics.FirebaseAnalytics
import app.crystal.CrystalDialogClickListener
import app.crystal.InfoDialogClickListener
import app.crystal.UserHomeClickListener
import eventbus.EventBus
import app.clicks2.ActionClickListener
import app.clicks2.ContributorClickListener
import app.binding2.ImagePipelineInitializer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.wheel2.ActionPaintFactory
import c6.ImagePickerLauncher
import app.fenrilia.listeners.ClickDispatcher
import app.fenrilia.listeners.HomeOrSearchClickAction
import app.fenrilia.listeners.RoomPkClickListener
import app.common.resource.ResourceHelper
import app.gift.countdown.RoomEntranceClickHandler
import app.about.handlers.RouteHelper
import app.share.ShareActionCallback
import app.game.h5.StoreStatParams
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.SexAgeTag
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagOfficialRechargeBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import app.chat.helper.loadAvatar
import app.chat.helper.loadNoBorder
import app.user.AvatarBoxUpdater
import app.user.ChatButtonClickListener
import app.user.ConfirmDialogAction
import app.user.FamilyEntryClickListener
import app.user.FansClickListener
import app.user.GoodsDetailConsumer
import app.user.MyVehicleClickListener
import app.user.UserHomeBannerClickListener
import app.user.UserHomeConfirmListener
import app.user.UserHomeDialClickListener
import app.user.UserHomeMedalDialogShower
import app.user.UserHomeRefreshCallback
import app.user.UserIdListClickListener
import app.user.UserTitleClickListener
import app.user.UserTitleLoader
import app.user.visitOtherHome
import app.image.DpConverter as DimensionUtils
import app.observer.BaseObserver
import app.image.StringFormatter
import app.chat.view.setGone
import app.chat.view.showView
import com.jakewharton.rxbinding3.view.clicks

/**
 * showUserAvatarOrInfo builds this same path when a different user's avatar is tapped, so viewing
 * another profile opens a new instance of this page with its own userId.
 */
@Route(path = "/me/home_page", extras = 1)
class UserHomeActivity : BaseStatPageActivity() {

    /**
     * Looked up by id in initViews2 rather than through binding, so it is null until then;
     * bindUserInfo only uses safe calls on it, and a bind before the lookup would leave the medal
     * row untouched.
     */
    var wearingMedalsView: RecyclerView? = null

    /**
     * Also found by id in initViews2; bindUserInfo shows it only when the profile has a game medal
     * icon.
     */
    var gameMedalView: UserBadgesView? = null

    /**
     * Created on the first bind that has worn medals and kept afterwards, so a later bind swaps
     * data through setNewData instead of replacing the RecyclerView adapter.
     */
    var wearingMedalAdapter: WearingMedalAdapter? = null

    /**
     * Set in getViewBinding; every view access in this class goes through safe calls on it.
     */
    @JvmField var binding: ActivityUserHomeBinding? = null

    /**
     * Filled from the route's "userId" extra by the router's injection and stays empty if none is
     * given. It is the subject of the page: every isMe(userId) check picks the owner's layout or
     * the visitor's layout from it.
     */
    @JvmField
    @Autowired
    var userId: String = ""

    /**
     * Holds the last profile that was bound, from either the cache or the network; a failed fetch
     * leaves the earlier value in place.
     */
    @JvmField var userHomeInfo: UserHomeInfo? = null

    /**
     * Holds the avatar-box goods subscription made in initViews2; onDestroy disposes it.
     */
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Two paths give the same final state. A forced refresh or a cache miss shows a loading
     * indicator and waits for the network. A cache hit binds the cached profile at once and then
     * refreshes quietly in the background. On success both paths store the result, bind it, write
     * it to UserCenterManager's cache and update any matching UserCache entry.
     */
    fun loadUserHomeInfo(userId: String, refresh: Boolean) {
        val cachedInfo = UserCenterManager.getUserFromCache(userId)
        // initViews2 passes refresh=false, so a profile seen before appears at once and the
        // blocking path runs only on the first visit or when a caller forces it.
        if (refresh || cachedInfo == null) {
            showLoading()
            lifecycleScope.launch {
                // The HTTP helper's result is cast to a nullable UserHomeInfo, and the null case
                // is what the comment below handles.
                val info = withHttpContext(UserHomeInfoCoroutine(userId)) as UserHomeInfo?
                // Dismissed before the null check, so a failed fetch still clears the loading
                // indicator. A null result keeps userHomeInfo as it was, and nothing is bound or
                // cached.
                dismissLoading()
                info?.run {
                    userHomeInfo = this
                    bindUserInfo(this)
                    // Writing to the cache here is what lets the next open of the same profile
                    // take the quick branch below.
                    UserCenterManager.putUserToCache(this)
                    // Only a user that UserCache already holds is updated; nothing new is added to
                    // that cache here.
                    UserCache.getCachedUser(id)?.update(this)
                }
            }
        } else {
            // Binding before the fetch means the page is filled right away, and the fetch below
            // binds a second time, so bindUserInfo has to tolerate running twice on one page.
            userHomeInfo = cachedInfo
            bindUserInfo(cachedInfo)
            lifecycleScope.launch {
                (withHttpContext(UserHomeInfoRetryCoroutine(userId)) as UserHomeInfo?)?.run {
                    // The outer qualifier is needed because inside run the receiver is the fetched
                    // info, not the activity.
                    this@UserHomeActivity.userHomeInfo = this
                    bindUserInfo(this)
                    UserCenterManager.putUserToCache(this)
                    UserCache.getCachedUser(id)?.update(this)
                }
            }
        }
    }

    /**
     * There are three outcomes. A user other than this page's subject opens that user's own home
     * page. The subject who is also the logged-in user gets the profile-edit dialog. Any other
     * subject gets a full-size preview of their avatar.
     */
    fun showUserAvatarOrInfo(user: User?) {
        // A null user has a null id, which never equals the non-null userId, so it takes the
        // navigation branch with an empty id.
        if (this.userId != user?.id) {
            RouteHelper.buildPostcard("/me/home_page")
                .withString("userId", user?.id ?: "").navigation(this)
        } else {
            // Reaching this branch means user?.id equalled the non-null userId, so user is not
            // null here and the !! holds.
            if (UserCenterManager.isMe(user!!.id ?: "")) {
                //编辑个人信息
                UserHomeInfoDialog().apply {
                    // The dialog gets this page through InfoDialogCallback.
                    host = InfoDialogCallback(this@UserHomeActivity)
                }.show(this)

            } else {
                //大图预览头像
                val images = arrayListOf(ImageInfo(user.getRealAvatarUrl()))
                // The preview list holds only the user's real avatar URL.
                ImagePickerLauncher.startImageDeleteFromView(this, images, 0, 23, null)
            }
        }
    }

    /**
     * Sends a "torririx_clickInUserHome" event with the clicked action, the viewed user's id and a
     * yes/no flag for whether the page is the viewer's own, computed fresh from isMe on each call.
     */
    fun reportTorririxClick(action: String) {
        hashMapOf<String, Any?>(
            Pair("torririx_clickType_var", action),
            Pair("torririx_beUserId_var", this.userId),
            Pair("torririx_isSelf_var", StoreStatParams.boolToYesNo(UserCenterManager.isMe(this.userId)))
        ).run {
            SalamStatManager.getInstance().statEvent("torririx_clickInUserHome", this)
        }
    }

    /**
     * Binds the message button for a visitor's page. operateState is a single mutable holder,
     * starting at "success", that is handed to the click listener so the listener reads and writes
     * one shared value.
     */
    fun bindMessageButton(userHomeInfo: UserHomeInfo) {
        val imIsOk = userHomeInfo.im_is_ok
        val operateState = Ref.ObjectRef<String>()
        operateState.element = "success"
        binding?.userhomeItemMessageLayout?.visitorOperationsChatText?.text = getString(R.string.message)
        //私信按钮
        binding?.userhomeItemMessageLayout?.root?.setOnClickListener(
            ChatButtonClickListener(
                this,
                imIsOk,
                operateState
            )
        )

    }

    /**
     * Sets the follow button's label, icon and click behaviour. RxBinding's clicks() sets the
     * view's click listener when subscribed, so each call replaces the handler from the previous
     * bind, and a second bind after a refresh leaves only the latest state's handler active.
     */
    fun bindFollowButton(followed: Boolean) {
        if(followed) {
            binding?.userhomeItemFollowLayout?.visitorOperationsFollowText?.text = getString(R.string.followed)
            binding?.userhomeItemFollowLayout?.visitorOperationsFollowImg?.setImageResource(R.drawable.usercenter_folllow_icon_f)

            //取消关注按钮处理
            binding?.userhomeItemFollowLayout?.visitorOperationsFollow?.run {
                // The enclosing run executes only when the view exists, so the !! re-read of the
                // same view cannot be null.
                binding?.userhomeItemFollowLayout?.visitorOperationsFollow!!.clicks()
                    .subscribe(object : BaseObserver<Any>() {
                        // Click-stream errors are dropped so that a failure does not end up in the
                        // default Rx error handler.
                        override fun onError(e: Throwable) = Unit

                        // For an already-followed user, a click does not unfollow directly. It
                        // opens a confirm dialog, and CancelFollowDialogListener decides what each
                        // button does.
                        override fun onNext(t: Any) {
                            val activity = this@UserHomeActivity
                            val msg = activity.getString(R.string.unfollow_not_find)

                            val dialog = ConfirmDialog()
                            val args = Bundle()
                            args.putString("message", msg)
                            dialog.arguments = args
                            dialog.okText = activity.getString(R.string.continue_follow)
                            dialog.cancelText = activity.getString(R.string.cancel_follow)
                            dialog.listener = CancelFollowDialogListener(activity)
                            dialog.show(activity)
                        }
                    })

            }
        }
        else {
            binding?.userhomeItemFollowLayout?.visitorOperationsFollowText?.text = getString(R.string.follow)
            binding?.userhomeItemFollowLayout?.visitorOperationsFollowImg?.setImageResource(R.drawable.usercenter_folllow_icon)

            //关注按钮处理
            binding?.userhomeItemFollowLayout?.visitorOperationsFollow?.run {
                binding?.userhomeItemFollowLayout?.visitorOperationsFollow!!.clicks()
                    .subscribe(object : BaseObserver<Any>() {
                        override fun onError(e: Throwable) = Unit

                        override fun onNext(t: Any) {
                            // The follow request runs in lifecycleScope, so it is cancelled if the
                            // page is destroyed before it finishes.
                            lifecycleScope.launch { FollowButtonUpdateCoroutine(this@UserHomeActivity).invoke() }
                        }
                    })

            }
        }
    }

    /**
     * Fills every section of the page from one profile. It shows or hides sections based on
     * whether the data is present and on whether the page is the viewer's own. Lists, banners,
     * tags and the vehicle fragment are replaced on every call, so binding the cached profile and
     * then the fresh one leaves only the fresh data.
     */
    fun bindUserInfo(userHomeInfo: UserHomeInfo) {
        // This check uses the profile's own id and keeps the global current-user record in step
        // whenever the logged-in user's profile is loaded. The check below uses the page's userId
        // and picks the layout.
        if (UserCenterManager.isMe(userHomeInfo.id)) {
            UserCenterManager.update(userHomeInfo)
        }

        // On the owner's page the visitor bar and its placeholder are hidden and the change-id
        // entry is shown; the id-count check further down may hide it again.
        if (UserCenterManager.isMe(userId)) {
            binding?.userHomeViewHoldPlcae?.visibility = View.GONE
            binding?.bottomOperateContainer?.visibility = View.GONE
            binding?.changeId?.showView()
        } else {
            binding?.userHomeViewHoldPlcae?.visibility = View.VISIBLE
            binding?.bottomOperateContainer?.visibility = View.VISIBLE

            //私信按钮
            bindMessageButton(userHomeInfo)

            //关注按钮
            val relation = userHomeInfo.relation
            var followed = false
            if (relation != null) {
                followed = relation.is_follow
            }
            bindFollowButton(followed)

            bindVideoCallButton(userHomeInfo)

            binding?.changeId?.setGone()
            //用户信息更新
            UserCache.cacheUser(userHomeInfo, userHomeInfo.id)
        }
        val userIdList = userHomeInfo.idList
        // The change-id entry needs at least two ids to switch between. For example, a list of one
        // id hides it. On a visitor's page it is already gone, so in practice this only matters
        // for the owner.
        if (userIdList == null || userIdList.isEmpty() || userHomeInfo.idList!!.size < 2) {
            binding?.changeId?.setGone()
        }

        binding?.iProfileRelation?.followCount?.text = userHomeInfo.follow_count.toString()
        binding?.iProfileRelation?.fansCount?.text = userHomeInfo.fan_count.toString()
        binding?.iProfileRelation?.visitCount?.text = userHomeInfo.visit_count.toString()

        // 处理背景图片
        val bannerItems: MutableList<BannerItem> = ArrayList()
        // Each background picture becomes one banner page, in the order the server sent them.
        if (userHomeInfo.bg_pics?.isNotEmpty() == true) {
            for (bgPicsBean in userHomeInfo.bg_pics.orEmpty()) {
                val item = BannerItem()
                item.pic_url = bgPicsBean.pic_url
                bannerItems.add(item)
            }
        }

        // The default background is added when there are no custom pictures and either the list is
        // null or default_bg is non-empty. For example, null pictures add the default even if
        // default_bg is empty. An empty list with an empty default_bg adds nothing. An empty list
        // with a set default_bg adds just that one page. TextUtils.isEmpty counts a null
        // default_bg as empty too.
        val notUseDefaultBg: Boolean =
            userHomeInfo.bg_pics != null && (userHomeInfo.bg_pics?.isNotEmpty() == true || TextUtils.isEmpty(
                userHomeInfo.default_bg
            ))
        if (!notUseDefaultBg) {
            //没有设置新背景，使用默认背景
            val item = BannerItem()
            item.pic_url = userHomeInfo.default_bg
            bannerItems.add(item)
        }

        binding?.userHomeMoreOperate?.visibility = View.VISIBLE
        //背景轮播指示器位置
        binding?.userHomeBgView?.indicatorView?.run {
            // The indicator is pinned to the bottom end with a 15-unit margin on the trailing
            // side: the right margin for left-to-right layouts and the left margin for
            // right-to-left ones. Layout params of any other type are left as they are.
            if (layoutParams is FrameLayout.LayoutParams) {
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.BOTTOM
                (layoutParams as FrameLayout.LayoutParams).bottomMargin = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
                if (binding!!.userHomeBgView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    (layoutParams as FrameLayout.LayoutParams).rightMargin = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
                } else {
                    (layoutParams as FrameLayout.LayoutParams).leftMargin = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
                }
            }
        }
        binding?.userHomeBgView?.setBannerData(bannerItems)
        // The banner click handler captures this profile, so a later bind installs a new handler
        // that uses the newer data.
        binding?.userHomeBgView?.setOnBannerItemClickListener(UserHomeBannerClickListener(userHomeInfo, this))
        //头像框
        binding?.userHomeIcon?.run {
            style = "userHomePage"
            bindUser(userHomeInfo)
        }

        // The partner's avatar frame is only made visible here and is not hidden again when cpUser
        // is null.
        if (userHomeInfo.cpUser != null) {
            binding?.cpUserHomeIcon?.visibility = View.VISIBLE
            binding?.cpUserHomeIcon?.run {
                style = "userHomePage"
                bindUser(userHomeInfo.cpUser)
            }
        }

        // Both the on-mic state and the in-room state share this container, and the branch below
        // only changes its background, icon and label.
        if (userHomeInfo.isInRoom()) {
            //用户在房间
            binding?.userHomeInRoomContainer?.visibility = View.VISIBLE
        } else {
            binding?.userHomeInRoomContainer?.visibility = View.GONE
        }

        //用户在麦上
        if (userHomeInfo.isInRoom()) {
            if (userHomeInfo.isOnMic) {
                binding?.userHomeInRoomContainer?.setBackgroundResource(R.drawable.user_home_on_mic_shape)
                binding?.imgRoomIconId?.let {
                    ImagePipelineInitializer.createViewRequest(
                        R.drawable.ic_user_home_on_mic,
                        it
                    ).apply {
                        placeholderResId = R.drawable.ic_user_home_on_mic
                        progressive = true
                    }.load()
                }
                binding?.userHomeInRoom?.setText(R.string.user_on_mike)
            }
            //用户不在麦上
            else {
                binding?.userHomeInRoomContainer?.setBackgroundResource(R.drawable.user_home_in_room_shape)
                binding?.imgRoomIconId?.let {
                    ImagePipelineInitializer.createViewRequest(
                        R.drawable.ic_user_in_room,
                        it
                    ).apply {
                        placeholderResId = R.drawable.ic_user_home_in_room
                        progressive = true
                    }.load()
                }
                binding?.userHomeInRoom?.setText(R.string.user_in_room)
            }
        }

        val medals: List<MedalSlot>? = userHomeInfo.wearingMedal
        if (medals != null && medals.isNotEmpty()) {
            wearingMedalsView?.showView()
            //设置列数
            val row = medals.size
            // The column count equals the medal count, so all worn medals sit in one row. For
            // example, three medals give a three-column grid. The non-empty check also keeps the
            // span count at least one, which GridLayoutManager requires.
            wearingMedalsView?.layoutManager = GridLayoutManager(this, row)
            if (null == wearingMedalAdapter) {
                wearingMedalAdapter = WearingMedalAdapter(medals)
                wearingMedalsView?.adapter = wearingMedalAdapter
            } else {
                wearingMedalAdapter?.setNewData(medals)
            }
        } else {
            wearingMedalsView?.setGone()
        }

        // This recycler gets a single tag built from the two beauty-id flags.
        val list: MutableList<TagBean> = arrayListOf(TagBean(
            13,
            TagUserBeautyBean(
                userHomeInfo.isBeautyId,
                userHomeInfo.isNobleBeautyId
            )
        ))
        // The view gets a copy of the list, not the builder list itself.
        binding?.tagViewRecyclerBeauty?.setTags(ArrayList(list))
        binding?.userHomeUserid?.applyUserIdStyle(userHomeInfo, null)

        //等级图标
        val list1 = mutableListOf<TagBean>()
        val iconPlus = userHomeInfo.icon_plus
        if(iconPlus!=null && iconPlus.isNotEmpty()){
            val tagOfficialRechargeBean = TagOfficialRechargeBean(iconPlus)
            list1.add(TagBean(3,tagOfficialRechargeBean))
        }

        if(userHomeInfo.age > 0){
            val sexAgeTag = SexAgeTag(userHomeInfo.gender,userHomeInfo.age)
            list1.add(TagBean(6,sexAgeTag))
        }
        else {
            val sexTag = GenderTag(userHomeInfo.gender)
            list1.add(TagBean(7,sexTag))
        }
        val wealthLevelItem = WealthLevelItem(userHomeInfo.wealthLevelInfo)
        list1.add(TagBean(10,wealthLevelItem))

        val personalLevel = PersonalLevel(userHomeInfo.level)
        list1.add(TagBean(11,personalLevel))

        binding?.tagViewRecyclerAge?.setTags(ArrayList(list1))
        binding?.userHomeName?.text = userHomeInfo.name
        binding?.userHomeName?.setUser(userHomeInfo)

        val list2 = mutableListOf<TagBean>()
        // With no badge icons the list stays empty, and setTags still runs, so badges from an
        // earlier bind are cleared.
        userHomeInfo.badgeVIconsNew?.let { badgeVIcons ->
            for (badgeVIcon in badgeVIcons) {
                val tagBadgesBean = TagBadgesBean(badgeVIcon)
                list2.add(TagBean(4, tagBadgesBean))
            }
        }
        binding?.tagViewRecycler?.setTags(ArrayList(list2))

        val defaultLocation = resources.getString(R.string.user_home_location_default)
        val defaultDesc = resources.getString(R.string.user_home_desc_default)

        //没有设置国家时显示默认
        binding?.userHomeLocation?.text = userHomeInfo.intl_country
        // The country text is written first and then replaced by the default when it is null or
        // empty.
        if (TextUtils.isEmpty(userHomeInfo.intl_country)) {
            binding?.userHomeLocation?.setText(defaultLocation)
        }
        binding?.userHomeDesc?.text = userHomeInfo.introduction
        // Same pattern as the location: an empty or null introduction falls back to the default
        // description.
        if (TextUtils.isEmpty(userHomeInfo.introduction)) {
            binding?.userHomeDesc?.text = defaultDesc
        }

        //秀场勋章
        binding?.iUserHomeBadges?.userBadgesContainer
            ?.updateMedals(userHomeInfo.medalInfo, userHomeInfo.myMedals?.toMutableList())
        //积分点击
        binding?.iUserHomeBadges?.userBadgesContainer
            ?.onClickScoreCallback = { UserHomeMedalDialogShower(userHomeInfo, this@UserHomeActivity).invoke() }
        //排行点击
        binding?.iUserHomeBadges?.userBadgesContainer
            ?.onClickRankCallback = { ActionPaintFactory(1).invoke() }
        //勋章点击
        binding?.iUserHomeBadges?.userBadgesContainer
            ?.onClickMedalCallback = ShareActionCallback(this, 2)

        //收到的礼物
        binding?.iUserHomeRevGift?.giftContianerId?.run {
            val title = ResourceHelper.getStr(R.string.user_home_gift_recv)
            label?.text = title
            //初始化内容
            var requestGiftList = userHomeInfo.recv_gift_list
            // With no received gifts the whole gift card is hidden, but its item click listener is
            // still set below.
            if (requestGiftList != null && requestGiftList.isNotEmpty()) {
                //有数据显示
                showView()
                // At most four gifts are shown. For example, six gifts keep indices 0 to 3.
                // subList is a view of the original, so toMutableList below copies it before it
                // reaches the adapter.
                if (requestGiftList.size > 4) {
                    requestGiftList = requestGiftList.subList(0, 4)
                }
                val adapter = UserHomeCardAdapter(requestGiftList.toMutableList<UserCardInterface>())
                adapter.onItemClickListener =
                    UserHomeCardClickListener(this, adapter)

                //recyclerview的内容
                cardList?.adapter = adapter
            } else {
                setGone()
            }
            //布局item点击事件
            listener = HomeOrSearchClickAction(this@UserHomeActivity, 1)
        }

        //CP
        binding?.iUserHomeCP?.userCpContainer?.setOnClickListener(
            ClickDispatcher(
                userHomeInfo,
                this
            )
        )
        // The viewer's side of the partner card always shows this profile's avatar, whether or not
        // a partner exists.
        binding?.iUserHomeCP?.icMineAvatar?.let { loadNoBorder(it,
            userHomeInfo.avatar,
            R.drawable.ic_placeholder_user_avatar
        ) }
        val cpInfo = userHomeInfo.cpInfo
        if (cpInfo != null) {
            //cp头像
            binding?.iUserHomeCP?.icCpAvatar?.let { loadNoBorder(it,
                cpInfo.userInfo?.avatar,
                R.drawable.ic_placeholder_user_avatar
            ) }
            //等级图标
            binding?.iUserHomeCP?.ivCpLevelIcon?.let { loadAvatar(it,
                cpInfo.levelIcon
            ) }
            //CP天数
            binding?.iUserHomeCP?.tvCpDays?.text = ResourceHelper.formatLocalizedString(
                R.string.userhome_cp_days,
                cpInfo.bindDays ?: 0
            )
        } else {
            //没有cp则显示空头像
            binding?.iUserHomeCP?.icCpAvatar?.setActualImageResource(R.drawable.ic_cp_avatar_empty)
        }

        //家族
        binding?.iUserHomeFamily?.userFamilyContainer?.visibility =
            if (userHomeInfo.fullFamilyInfo?.isValid() == true) View.VISIBLE else View.GONE
        val familyInfo = userHomeInfo.fullFamilyInfo
        if (familyInfo != null) {
            val image =  binding?.iUserHomeFamily?.familyAvatar
            image?.run {
                val avatarView = binding?.iUserHomeFamily?.familyAvatar
                val path = familyInfo.icon ?: ""
                // The avatarView !! holds because this runs inside image?.run on the same view; a
                // missing icon loads an empty path, which leaves the placeholder to show.
                ImagePipelineInitializer.createViewUrlRequest(avatarView!!, path).apply {
                    placeholderResId = R.drawable.ic_family_avatar_default
                    grayscale = true
                }.load()
            }
            binding?.iUserHomeFamily?.familyName?.text = familyInfo.name
            binding?.iUserHomeFamily?.familyCount?.text = familyInfo.memberCount.toString()
            binding?.iUserHomeFamily?.familyDesc?.text = familyInfo.announceTitle
            val tagCountry = TagCountryBean(familyInfo.countryIcon ?: "")
            val listFamily: MutableList<TagBean> = arrayListOf(TagBean(8, tagCountry))
            binding?.iUserHomeFamily?.tagViewRecyclerFamily?.setTags(ArrayList(listFamily))
            // A null star level is shown as level 0.
            binding?.iUserHomeFamily?.familyStarLevelTextId?.level = familyInfo.familyStarLevel ?: 0
            //家族点击事件
            binding?.iUserHomeFamily?.userFamilyContainer?.setOnClickListener(
                FamilyEntryClickListener(
                    this,
                    familyInfo
                )
            )
        }

        //勋章
        if (userHomeInfo.gameLevelInfo?.medalIcon?.isNotEmpty() == true) {
            gameMedalView?.visibility = View.VISIBLE
            // The badge is drawn in an 80 dp square, converted to pixels.
            gameMedalView?.bindBadge(
                Pair(DimensionUtils.dp2px(80), DimensionUtils.dp2px(80)),
                userHomeInfo.gameLevelInfo!!.medalIcon,
                false
            )
        } else {
            gameMedalView?.visibility = View.GONE
        }

        //座驾
        val myVehicleList = userHomeInfo.myVehicleList
        // An empty vehicle list hides the section, a null list leaves its visibility unchanged,
        // and only a non-empty list gets the branch below.
        if (myVehicleList != null && myVehicleList.isEmpty()) {
            binding?.iUserHomeVehicle?.userVehicleContainer?.setGone()
        }
        // An empty list is turned into null here, so the branch below runs only when there is at
        // least one vehicle.
        val vehicleList = myVehicleList?.run { if (isEmpty()) null else this }
        if (vehicleList != null) {
            binding?.iUserHomeVehicle?.userVehicleContainer
                ?.showView()
                ?.setOnClickListener(MyVehicleClickListener(this))
            binding?.iUserHomeVehicle?.userHomeVehicleMore
                ?.showView()
                ?.setMoreArrowDrawable()

            //展示座驾详情
            binding?.iUserHomeVehicle?.userVehicleContainer?.showView()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = RoomVehicleFragment()
            // The fragment is told to show at most four vehicles for this page's user, with
            // refresh disabled, and gets the already-loaded list so it does not need its own
            // fetch.
            fragment.arguments = Bundle().apply {
                putInt("key_max_size", 4)
                putString("key_uid", userId)
                putBoolean("key_can_refresh", false)
                if (vehicleList.isNotEmpty()) {
                    putParcelableArrayList("key_data", ArrayList(vehicleList))
                }
            }

            // replace swaps out any fragment from an earlier bind instead of stacking a second one
            // in the container.
            fragmentTransaction.replace(R.id.user_home_vehicle_container, fragment, null)

            fragmentTransaction.commit()
        }

        //进入的房间
        binding?.userHomeJoinedRoomMore?.text = StringFormatter.format(
            ResourceHelper.getStr(
                R.string.title_room_with_count
            ), userHomeInfo.userRoomsCount
        )
        binding?.userHomeJoinedRoomMore?.setMoreArrowDrawable()
        binding?.userHomeJoinedRoomMore?.setOnClickListener(
            RoomEntranceClickHandler(
                this,
                1
            )
        )

        val supporterList: List<SupporterBean>? = userHomeInfo.supporterList
        binding?.superSupporterView?.run {
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.qb_px_17))
            titleView?.typeface = Typeface.DEFAULT_BOLD

            // Passes the profile id, the supporter count as text, the "userHome" source tag and
            // the possibly null supporter list to the view.
            setData(userHomeInfo.id, userHomeInfo.supporterCount.toString(), "userHome", supporterList)
        }

        // Repeats the owner/visitor split for the follow entry, so the owner never sees a follow
        // button even though the visitor bar is also hidden.
        if (UserCenterManager.isMe(userId)) {
            binding?.userhomeItemFollowLayout?.root?.setGone()
        } else {
            binding?.userhomeItemFollowLayout?.root?.showView()
        }

        binding?.userhomeItemVideoCallLayout?.visitorOperationsVideoCallImg?.run {
            ImagePipelineInitializer.createViewRequest(
                R.drawable.ic_user_home_video_call_small,
                this
            ).apply {
                placeholderResId = R.drawable.ic_user_home_video_call_default
                progressive = true
            }.load()
        }

        val userTitle = userHomeInfo.userTitle
        // The title card needs a preview picture; a missing picUrl loads an empty path.
        if (userTitle?.previewPic != null) {
            binding?.clUserTitle?.visibility = View.VISIBLE
            binding?.userTitleView?.load(userTitle.previewPic?.picUrl ?: "", null)
            // The change-title controls are only made visible on the owner's page and are never
            // hidden again by a later bind.
            if (UserCenterManager.isMe(userId)) {
                binding?.changeUserTitle?.visibility = View.VISIBLE
                binding?.vChangeUserTitle?.visibility = View.VISIBLE
                binding?.vChangeUserTitle?.setOnClickListener(UserTitleClickListener(userHomeInfo, this))
            }
        } else {
            binding?.clUserTitle?.visibility = View.GONE
        }
        val titleList = userHomeInfo.userTitleList
        if (!titleList.isNullOrEmpty()) {
            binding?.rvUserTitle?.visibility = View.VISIBLE
            binding?.tvUserTitleLabel?.visibility = View.VISIBLE
            // Titles are laid out two per row and cannot be selected on this page.
            binding?.rvUserTitle?.layoutManager = GridLayoutManager(this, 2)
            binding?.rvUserTitle?.adapter = UserTitleAdapter(R.layout.item_user_title, userHomeInfo.userTitleList!!.toMutableList<Any>()).apply {
                selectable = false
            }
        }
    }

    /**
     * bindUserInfo calls this for visitors' pages. It leaves the video-call entry gone but still
     * attaches a dial listener for the current profile.
     */
    fun bindVideoCallButton(userHomeInfo: UserHomeInfo) {
        binding?.userhomeItemVideoCallLayout?.root?.setGone()
        binding?.userhomeItemVideoCallLayout?.root?.setOnClickListener(UserHomeDialClickListener(userHomeInfo))
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_home
    }

    /**
     * initViews2 sets up a transparent status bar itself, so the base class's default one is
     * turned off.
     */
    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    override fun getViewBinding() : ViewBinding? {
        // Stores the inflated binding before returning it, which is what every later binding?.
        // access depends on.
        binding = ActivityUserHomeBinding.inflate(layoutInflater)
        return binding
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * The title view and Rx subscriptions are released before the base class tears down.
     */
    override fun onDestroy() {
        binding?.userTitleView?.release()
        disposables.dispose()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // The screen class is the part of localClassName after the last dot. For example,
        // "user.UserHomeActivity" gives "UserHomeActivity", and a name with no dot gives
        // lastIndexOf -1, so it is kept whole.
        FirebaseAnalytics.getInstance(applicationContext).setCurrentScreen(this, getPageName(),
            localClassName.substring(localClassName.lastIndexOf(".") + 1))
    }

    /**
     * The status bar is set up first, and the medal views are looked up before loadUserHomeInfo,
     * because a cached profile is bound synchronously and needs those views. The rest wires click
     * handlers, analytics, refresh events and the avatar-box stream.
     */
    public override fun initViews2() {
        val bar = statusBar
        bar.statusBarColor(android.R.color.transparent)
        bar.statusBarStyle(0.0f, false)
        bar.apply()

        wearingMedalsView = findViewById(R.id.rv_wearingMedals)
        gameMedalView = findViewById(R.id.ubv_gameMedal)

        // refresh=false lets a cached profile appear without a loading indicator.
        loadUserHomeInfo(userId, false)

        //非当前用户，请求拜访数据
        if (!UserCenterManager.isMe(userId)) {
            // The value is copied into a local so the coroutine uses the id as it was at launch.
            val userId = userId
            lifecycleScope.launch { visitOtherHome(userId) }
        }

        binding?.iProfileRelation?.followCountContainer?.setOnClickListener(WealthClickHandler(this, 1))
        binding?.iProfileRelation?.fansCountContainer?.setOnClickListener(FansClickListener(this))
        binding?.iProfileRelation?.visitorCountContainer?.setOnClickListener(InfoDialogClickListener(this, 1))

        binding?.userHomeIcon?.setOnClickListener(DialogClickListener(this, 2))
        binding?.cpUserHomeIcon?.setOnClickListener(DialogClickListener2(this, 3))
        binding?.userHomeInRoomContainer?.setOnClickListener(ActionClickListener(this, 3))

        binding?.userHomeBack?.setOnClickListener(ContributorClickListener(this, 2))

        // The same control is an edit icon on the owner's page and a more-options icon on a
        // visitor's page, with one listener that handles both.
        binding?.userHomeMoreOperate?.setImageResource(
            if (UserCenterManager.isMe(userId)) R.drawable.user_home_info_edit
            else R.drawable.ic_more_operate
        )
        binding?.userHomeMoreOperate?.setOnClickListener(UserHomeClickListener(this))
        binding?.userHomeUserid?.setOnClickListener(RoomPkClickListener(this, 1))

        binding?.changeId?.setOnClickListener(
            UserIdListClickListener(
                this
            )
        )

        // The admin entry depends on the logged-in user, not on the profile being viewed.
        if (UserCenterManager.getUser()?.superAdminor == true) {
            binding?.ivAdmin?.showView()
            binding?.ivAdmin?.setOnClickListener(CrystalDialogClickListener(this, 1))
        }
        // Recorded once per page creation, with the viewed id and an own-page yes/no flag.
        SalamStatManager.getInstance().statEvent("torririx_visitUserHome",
            HashMap<String, Any>(2).apply {
                this["torririx_beUserId_var"] = userId
                this["torririx_isSelf_var"] = StoreStatParams.boolToYesNo(UserCenterManager.isMe(userId))
            }
        )
        // Both events run the same refresh callback for as long as this page is observing.
        EventBus.observe(this, "tag_user_info_need_update", UserHomeRefreshCallback(this))
        EventBus.observe(this, "tag_room_create_success", UserHomeRefreshCallback(this))
        // Nothing is subscribed when there is no store provider or it returns no goods stream.
        StoreCenterManager.storeProvider?.getGoods("avatar_box")?.let {
            val avatarBoxUpdater = AvatarBoxUpdater(this)
            // GoodsDetailConsumer feeds each result to AvatarBoxUpdater. Completion and the
            // subscribe callback do nothing, and errors go to the missing-handler default, which
            // hands them to RxJavaPlugins.onError.
            io.reactivex.internal.observers.LambdaObserver(GoodsDetailConsumer(avatarBoxUpdater), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
                .run {
                    it.subscribe(this)
                    // Adding the observer here is what lets onDestroy dispose it.
                    disposables.add(this)
                }
        }
    }

    /**
     * The same page name is reported to the analytics screen call in onResume.
     */
    override fun getPageName(): String? = "userHomePage"

    public companion object {
        @JvmField
        val FLAG_NONE = 0

        /**
         * Asks for confirmation before blacklisting. The confirm action runs ConfirmDialogAction
         * with the given loader, and the dialog is tied to the activity's lifecycle.
         */
        fun showBlackConfirm(activity: UserHomeActivity, loadblackdata: UserTitleLoader) {
            val msg: String = activity.resources.getString(R.string.title_for_black_person)
            val multiLineMsg: String = activity.resources.getString(R.string.message_for_black_person)

            val dialog = ConfirmDialogBuilder(0).apply {
                lifecycleOwner = activity
                title = msg
                message = multiLineMsg
                moreLines = true
                multiText = true
                tertiaryText = activity.getString(R.string.common_cancel)
                secondaryText = activity.getString(R.string.common_ok)
                onConfirm = ConfirmDialogAction(loadblackdata)
            }.build()

            dialog.show(activity)
        }

        /**
         * Asks for confirmation before removing a user from the blacklist, using the simpler
         * confirm dialog; UserHomeConfirmListener receives the result along with the loader.
         */
        fun showUnblackConfirm(activity: UserHomeActivity, loadblackdata: UserTitleLoader) {
            val msg = activity.getString(R.string.title_for_unblack_person)
            val dialog = ConfirmDialog()
            val args = Bundle()
            args.putString("message", msg)
            dialog.arguments = args
            dialog.cancelText = activity.getString(R.string.common_cancel)
            dialog.okText = activity.getString(R.string.common_ok)
            dialog.listener = UserHomeConfirmListener(loadblackdata)
            dialog.show(activity)
        }

        @JvmStatic fun navigateToFansOrFollow(uid: String, go_page: String) {
            ARouter.getInstance().build("/user/fans_or_follow")
                .withString("userId", uid)
                .withString("goPage", go_page)
                .navigation()
        }
    }

    /** Hands the avatar sheet (UserHomeInfoDialog) the page it acts for. */
    class InfoDialogCallback(@JvmField val activity: UserHomeActivity)

}
