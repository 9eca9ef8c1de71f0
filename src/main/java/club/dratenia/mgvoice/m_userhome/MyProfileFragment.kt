/*
 * Builds the "me" tab: a header with the user's name, avatar, ID and tag rows, and a list of
 * entries such as store, CP, family, daily task, feedback, language and settings, drawn by
 * MyProfileMultiAdapter. initViews finds the views and draws the header from the locally cached
 * user. It then sets up the list, click listeners and LiveData observers, and fills itemList with
 * the fixed entries. onResume and onComplete call refreshUserInfo, which loads the user from the
 * network and passes the result to UserInfoCallback. bindUserInfo redraws the header, inserts or
 * removes the conditional entries in the same itemList the adapter holds, rewrites entry routes
 * and notifies the adapter.
 */
package club.dratenia.mgvoice.m_userhome

import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean
import app.chat.helper.PersonalLevel
import app.chat.helper.SexAgeTag
import app.chat.helper.GenderTag
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import app.chat.helper.TagBadgesBean
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.IUserProfileItem
import club.dratenia.mgvoice.core.model.NobleBean
import club.dratenia.mgvoice.core.model.UserInfo
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.GradientTextView
import club.dratenia.mgvoice.core.widget.ShowIDTextView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.m_userhome.model.IMyProfileItemMultiModel
import club.dratenia.mgvoice.m_userhome.model.UserBadgeFunction
import club.dratenia.mgvoice.m_userhome.model.UserBadgeItemModel
import club.dratenia.mgvoice.m_userhome.model.UserCpFunction
import club.dratenia.mgvoice.m_userhome.model.UserCpItemModel
import club.dratenia.mgvoice.m_userhome.model.UserFunction
import club.dratenia.mgvoice.m_userhome.model.UserFunctionItemModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import countdown.picker.OnCompleteListener
import app.common.resource.ResourceHelper
import userhome.CountryChangeDialogCallback
import userhome.DelegatingClickConsumer
import userhome.HomePageClickListener
import userhome.LevelClickListener
import userhome.MedalClickListener
import userhome.NobleClickListener
import userhome.ProfileOnChangeObserver
import userhome.ShowIdCopyClickListener
import userhome.SwitchBooleanObserver
import userhome.SwitchClickListener
import userhome.SwitchGiftObserver
import userhome.SwitchResultFunction
import userhome.UserInfoCallback
import userhome.MyProfileItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref
import storage.KeyValueStore
import app.billing2.PurchaseFlowLauncher
import app.util3.LocaleUtils
import java.util.Locale
import app.chat.view.arabicLocale
import app.chat.view.bengaliLocale
import app.chat.view.persianLocale
import app.chat.view.turkishLocale
import app.chat.view.portugueseLocale
import app.chat.view.russianLocale
import app.chat.view.hindiLocale
import app.chat.view.indonesianLocale
import app.net.ApiHostProvider
import app.net.ApiServices
import app.navigation.DailyTaskUrls
import app.common.context.AppContextHolder

@Route(path = "/me/tab", extras = 2)
class MyProfileFragment : BaseStatFragment(), OnCompleteListener {

    var avatarBox: AvatarBoxView? = null
    var userNameView: GradientTextView? = null
    var refreshRecycler: RefreshRecyclerView? = null
    var beautyTagRecycler: TagViewRecyclerView? = null
    var userIdView: ShowIDTextView? = null
    var profileTagRecycler: TagViewRecyclerView? = null
    var copyIdButton: ImageView? = null
    var userInfoLayout: View? = null

    @Autowired
    @JvmField
    var userBadgeProvider: IAwardedUserBadgeProvider? = null

    var walletEntry: View? = null
    var levelEntry: View? = null
    var nobleEntry: View? = null
    var medalEntry: View? = null
    /**
     * Holds the last non-null noble_data seen by bindUserInfo; a user without noble data leaves
     * the earlier value in place.
     */
    var nobleData: NobleBean? = null
    var firstRechargeFlag: Boolean? = null
    /**
     * Set once a "bd" entry has been inserted, so the removal search in bindUserInfo runs only
     * when such an entry may exist.
     */
    var hasBdItem = false
    var hasInviteItem = false
    var firstRechargeEnabled = false
    var pendingRefresh = false

    /**
     * This list is the adapter's backing data, so every change to it must be followed by a notify
     * call. LazyThreadSafetyMode.NONE adds no locking, so it must be used from one thread.
     */
    val itemList: MutableList<MyProfileItemEntity<out IUserProfileItem>> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf()
    }

    /**
     * The adapter wraps the same list instance rather than a copy, which is why bindUserInfo can
     * change itemList and then just call notifyDataSetChanged.
     */
    val adapter: MyProfileMultiAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MyProfileMultiAdapter(itemList).also { it.fragment = this }
    }

    /**
     * Collects the store subscription made in initViews, so onDestroyView can dispose it with the
     * view.
     */
    val subscriptionHolder by lazy(LazyThreadSafetyMode.NONE) {
        io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * cpEntry and familyEntry keep direct references to these two entries, so bindUserInfo can
     * rewrite their routeLink in place without searching the list.
     */
    var cpEntry: MyProfileItemEntity<out IUserProfileItem>? = null
    var familyEntry: MyProfileItemEntity<out IUserProfileItem>? = null
    var cpNewFlag = true

    init {
        firstRechargeEnabled = AppContentHolder.firstRechargeEnable.value ?: false
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile
    }

    override fun initViews(view: View) {
        avatarBox = view.findViewById(
            R.id.avatar
        )
        userNameView = view.findViewById(
            R.id.user_name
        )
        refreshRecycler = view.findViewById(R.id.refresh_layout)

        beautyTagRecycler = view.findViewById(R.id.tag_view_recycler_beauty)

        userIdView = view.findViewById(R.id.user_id)
        profileTagRecycler = view.findViewById(R.id.tvr_myProfile)
        copyIdButton = view.findViewById(R.id.copy_id)
        userInfoLayout = view.findViewById(R.id.me_user_info_layout)
        walletEntry = view.findViewById(R.id.entry_wallet)
        levelEntry = view.findViewById(R.id.entry_level)
        nobleEntry = view.findViewById(R.id.entry_noble)
        medalEntry = view.findViewById(R.id.entry_medal)
        // Draws the header from the cached user before the network answer arrives. itemList is
        // still empty here and cpEntry and familyEntry are null, so list entries this call inserts
        // are dropped by the clear further down.
        UserCenterManager.getUser()?.let { bindUserInfo(UserInfo.localUserInfo(it)) }
        refreshRecycler?.setLayoutManager(LinearLayoutManager(context))
        refreshRecycler?.setAdapter(adapter)
        refreshRecycler?.setRefreshEnable(false)
        adapter.setOnItemClickListener(MyProfileItemClickListener(this))
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // attached again on the next initViews.
        AppContentHolder.firstRechargeEnable.observe(
            viewLifecycleOwner,
            ProfileOnChangeObserver(this)
        )

        walletEntry?.setOnClickListener(SwitchClickListener(this, 0))
        levelEntry?.setOnClickListener(LevelClickListener(this, 0))
        nobleEntry?.setOnClickListener(NobleClickListener(this, 0))
        medalEntry?.setOnClickListener(MedalClickListener(this, 0))

        // Asks for the first-recharge tip early, while the page is being set up.
        PurchaseFlowLauncher.loadFirstRechargeTip()

        // Asks the store provider for "avatar_box" goods; when no provider is registered the safe
        // call gives null and nothing is subscribed.
        val storeObservable = StoreCenterManager.storeProvider?.getGoods("avatar_box")
        if (storeObservable != null) {
            // The error and complete slots are empty consumers, so a failed store request is
            // dropped with no report.
            val observer = io.reactivex.internal.observers.LambdaObserver(
                DelegatingClickConsumer(SwitchResultFunction(this, 0)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
            storeObservable.subscribe(observer)
            // Registered in subscriptionHolder so onDestroyView disposes it together with the
            // view.
            subscriptionHolder.add(observer)
        }

        // The fragment and its lazy itemList outlive the view, so initViews can run again on the
        // same list; clearing first keeps the fixed entries from being added twice.
        itemList.clear()
        // The store entry is the only one built as FunctionItemEntity, with item type 3 and a
        // route that opens the store at tab 1.
        itemList.add(
            FunctionItemEntity(
                UserFunctionItemModel.newInstance(
                    item = UserFunction(
                        R.drawable.ic_profile_store,
                        ResourceHelper.getStr(R.string.store),
                        true
                    ),
                    routeLink = "/store/store_main?init_index=1&from=mePage"
                ),
                3
            )
        )


        // Read from the "__user__" store, defaulting to true when the key has never been written;
        // the flag goes into the CP entry.
        cpNewFlag = KeyValueStore.getInstance("__user__").getBoolean(
            "key_cp_new_flag", true
        )

        // The CP entry has type 8 and starts on the bind route; bindUserInfo switches it to
        // "/me/cp_space" when the user is bound.
        val cp = MyProfileItemEntity<IUserProfileItem>(
            UserCpItemModel.newInstance(
                UserCpFunction(
                    R.drawable.ic_profile_cp,
                    ResourceHelper.getStr(R.string.userhome_cp_space), cpNewFlag
                ),
                "/me/cp_bind"
            ), 8
        )
        cpEntry = cp
        itemList.add(cp)

        val me = UserCenterManager.getUser()
        // True only when a cached user exists and its family id is non-null and non-empty, e.g. an
        // id of "" counts as not in a family.
        val isInFamily = me != null && me.family?.id?.isNotEmpty() == true
        val family =
            MyProfileItemEntity.MyProfileItemFactory.createFunctionItem(
                model = UserFunction(
                    icon = R.drawable.ic_profile_family,
                    desc = resources.getString(R.string.title_family)
                ),
                routerLink = getFamilyRoute(isInFamily)
            )
        familyEntry = family
        itemList.add(
            family
        )
        // The "daily_task" id is what bindUserInfo searches for, both to place the invitation
        // entry and to rebuild this entry with task tips.
        itemList.add(
            MyProfileItemEntity(
                UserBadgeItemModel.newInstance(
                    "daily_task",
                    UserBadgeFunction(
                        icon = R.drawable.ic_profile_daily_task,
                        secondIcon = R.drawable.ic_bean,
                        desc = ResourceHelper.getStr(R.string.daily_task),
                        detail = ResourceHelper.getStr(R.string.get_bean)
                    ),
                    DailyTaskUrls.buildDailyTaskUrl("mePage")
                ),
                6
            )
        )
        itemList.add(
            MyProfileItemEntity.MyProfileItemFactory.createFunctionItem(
                model = UserFunction(
                    icon = R.drawable.ic_profile_feedback,
                    desc = resources.getString(R.string.help_feedback)
                ),
                routerLink = "/home/web?url=" + ApiHostProvider.buildUrl("/templates/help/tutorial")
            )
        )
        val gson = LocaleUtils.gson
        // Falls back to the application context when the fragment has no activity.
        val curLocal = LocaleUtils.getCurrentLocale(
            activity ?: AppContextHolder.appContext
        )
        // Only the language code is compared, so any country variant maps to the same label
        // (Locale("es","MX") gives the Spanish string). Languages not listed fall back to English.
        val langTitle = when (curLocal.language) {
            Locale.US.language -> {
                ResourceHelper.getStr(R.string.language_en)
            }
            arabicLocale().language -> {
                ResourceHelper.getStr(R.string.language_ar)
            }
            turkishLocale().language -> {
                ResourceHelper.getStr(R.string.language_tr)
            }
            Locale.FRANCE.language -> {
                ResourceHelper.getStr(R.string.language_fr)
            }

            Locale.CHINA.language -> {
                ResourceHelper.getStr(R.string.language_zh)
            }
            Locale("es", "ES").language -> {
                ResourceHelper.getStr(R.string.language_es)
            }
            persianLocale().language -> {
                ResourceHelper.getStr(R.string.language_fa)
            }
            bengaliLocale().language -> {
                ResourceHelper.getStr(R.string.language_bn)
            }
            russianLocale().language -> {
                ResourceHelper.getStr(R.string.language_ru)
            }
            portugueseLocale().language -> {
                // Portuguese is the one language split by country: country "BR" gives the
                // Brazilian label and any other country gives plain Portuguese.
                if (curLocal.country == "BR") {
                    ResourceHelper.getStr(R.string.language_pt_br)
                } else {
                    ResourceHelper.getStr(R.string.language_pt)
                }
            }
            hindiLocale().language -> {
                ResourceHelper.getStr(R.string.language_hi)
            }
            indonesianLocale().language -> {
                ResourceHelper.getStr(R.string.language_id)
            }
            else -> {
                ResourceHelper.getStr(R.string.language_en)
            }
        }

        itemList.add(
            MyProfileItemEntity.MyProfileItemFactory.createFunctionItem(
                model = UserFunction(
                    icon = R.drawable.ic_profile_language,
                    desc = resources.getString(R.string.language),
                    detail = langTitle
                ),
                routerLink = "/me/language"
            )
        )
        itemList.add(
            MyProfileItemEntity.MyProfileItemFactory.createFunctionItem(
                model = UserFunction(
                    icon = R.drawable.ic_profile_setting,
                    desc = resources.getString(R.string.title_setting)
                ),
                routerLink = "/me/setting"
            )
        )
        val context = AppContextHolder.appContext
        // The store config only exists when a store provider is registered; without one the safe
        // calls skip the observer.
        StoreCenterManager.storeProvider?.getStoreConfig()?.observe(
            viewLifecycleOwner,
            SwitchBooleanObserver(this, 0)
        )
        StoreCenterManager.getStoreBadgeCount()?.observe(viewLifecycleOwner, SwitchGiftObserver(this, 0))
    }

    override fun getPageName(): String {
        return "mePage"
    }


    override fun getScreenName(): String {
        return "mePage"
    }

    /**
     * After the base report, offers the country-change dialog only when autoChangeNation has
     * non-empty content and localHasOperate is not true. A missing autoChangeNation counts as not
     * yet operated.
     */
    override fun reportPageShow() {
        super.reportPageShow()
        // The flag is wrapped in a BooleanRef so that CountryChangeDialogCallback receives a
        // shared mutable holder instead of a copied boolean.
        val hasOperated = Ref.BooleanRef()
        val operate = AppContentHolder.autoChangeNation?.localHasOperate
        hasOperated.element = operate ?: false
        val content = AppContentHolder.autoChangeNation?.content
        if (!content.isNullOrEmpty() && !hasOperated.element) {
            val report = ConfirmDialog()
            val bundle = Bundle().apply {
                putString("message", content)
                putBoolean("more_lines", true)
            }
            report.arguments = bundle
            // canOutCancel is false, so a touch outside the dialog does not close it.
            report.canOutCancel = false
            report.okText = ResourceHelper.getStr(R.string.common_ok)
            report.cancelText = ResourceHelper.getStr(R.string.common_cancel)
            report.listener = CountryChangeDialogCallback(hasOperated, this)
            report.show(childFragmentManager, "county_dialog_tag")
        }

    }

    override fun isChatFansPage(): Boolean {
        return true
    }

    override fun isFamilyRankPage(): Boolean {
        return true
    }

    /**
     * Narrows MyProfileItemEntity to UserFunction data; in this code only the store entry is built
     * with it.
     */
    class FunctionItemEntity(
        model: IMyProfileItemMultiModel<out UserFunction>,
        itemType: Int
    ) : MyProfileItemEntity<UserFunction>(model, itemType)

    /**
     * Stops the tag row's auto-scroll while the page is hidden: clearing autoScrollPending and
     * removing the queued autoScrollTask from its handler. onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        val tagRecycler = profileTagRecycler
        if (tagRecycler != null) {
            tagRecycler.autoScrollPending = false
            tagRecycler.mHandler.removeCallbacks(tagRecycler.autoScrollTask)
        }
    }

    /**
     * Restarts auto-scroll and fetches the user again on every resume, so data changed on other
     * pages appears when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        profileTagRecycler?.startAutoScroll()
        refreshUserInfo()
    }

    /**
     * The OnCompleteListener callback also triggers a fresh user fetch.
     */
    override fun onComplete() {
        refreshUserInfo()
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so UserInfoCallback
     * can touch views. AutoDispose bound to this fragment's lifecycle disposes the request at the
     * matching lifecycle end event, so a late response does not reach a finished fragment.
     */
    fun refreshUserInfo() {
        ApiServices.getService().getMyUserInfoRx()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))
        ).subscribe(UserInfoCallback(this))
    }

    fun bindUserInfo(userInfo: UserInfo) {
        userNameView?.text = userInfo.name
        userNameView?.setUser(userInfo)
        avatarBox?.apply {
            style = "mePage"
            bindUser(userInfo)
        }
        // The beauty tag row is shown if either beauty-ID flag is set and hidden otherwise; it
        // then gets a single tag of type 13.
        val isBeautyId = userInfo.isBeautyId || userInfo.isNobleBeautyId
        beautyTagRecycler?.isVisible = isBeautyId
        if (isBeautyId) {
            val tags =
                arrayListOf(
                    TagBean(
                        13,
                        TagUserBeautyBean(
                            userInfo.isBeautyId,
                            userInfo.isNobleBeautyId,
                            4
                        )
                    )
                )
            beautyTagRecycler?.setTags(tags)
        }
        userIdView?.applyUserIdStyle(userInfo, null)
        // Tags are added in a fixed order that sets their display order: badge icons (type 4),
        // then age and gender (6) or gender only (7), wealth (10), level (11), noble icon (12) and
        // shown medals (4 again).
        val tagLists = mutableListOf<TagBean>()

        userInfo.badgeVIconsNew?.forEach { userBadge ->
            tagLists.add(
                TagBean(
                    4,
                    TagBadgesBean(
                        badge = userBadge
                    )
                )
            )
        }

        // An age of 0 or below counts as unknown, so only a gender tag is added; e.g. age 0 gives
        // type 7, age 22 gives type 6.
        if (userInfo.age > 0) {
            tagLists.add(
                TagBean(
                    6,
                    SexAgeTag(
                        gender = userInfo.gender,
                        age = userInfo.age
                    )
                )
            )
        } else {
            tagLists.add(
                TagBean(
                    7,
                    GenderTag(gender = userInfo.gender)

                )
            )
        }
        tagLists.add(
            TagBean(
                10,
                WealthLevelItem(wealthLevel = userInfo.wealthLevelInfo)

            )
        )
        tagLists.add(
            TagBean(
                11,
                PersonalLevel(userInfo.level)
            )
        )
        userInfo.nobleIcon?.let { nobleIcon ->
            tagLists.add(
                TagBean(
                    12,
                    TagNobleBean(
                        noble = nobleIcon
                    )
                )
            )
        }
        // Medals reuse the badge tag type 4, each wrapped in a UserBadge that has only its icon
        // set.
        userInfo.showingMedal?.forEach { medal ->
            tagLists.add(
                TagBean(
                    4,
                    TagBadgesBean(
                        badge = UserBadge(
                            icon = medal
                        )
                    )
                )
            )
        }
        // Passed as a new ArrayList, so the tag row keeps its own list, separate from tagLists.
        profileTagRecycler?.setTags(ArrayList(tagLists))
        // The copy listener is rebuilt on each bind so it holds the newest userInfo.
        copyIdButton?.setOnClickListener(ShowIdCopyClickListener(this, userInfo))
        userInfoLayout?.setOnClickListener(HomePageClickListener())
        userInfo.noble_data?.let {
            nobleData = it
        }
        val isInviteOpen = userInfo.is_invite_open
        // The invitation entry goes right after the last daily task entry, or first if there is none.
        var position = 0
        // position counts from 1, so dailyTaskPosition ends as the last daily task's index plus
        // one. E.g. a daily task at index 3 gives 4, and inserting at 4 puts the invitation just
        // after it; with no daily task it stays 0.
        var dailyTaskPosition = 0
        itemList.forEach { myProfileItemEntity ->
            position++
            if ((myProfileItemEntity.getItemData() as? UserBadgeItemModel)?.id == "daily_task") {
                dailyTaskPosition = position
            }
        }
        // The none check keeps repeated binds, from each resume, from adding a second invitation
        // entry.
        if (isInviteOpen && itemList.none { (it.getItemData() as? UserBadgeItemModel)?.id == "invitation" }) {
            itemList.add(
                dailyTaskPosition, MyProfileItemEntity(
                    UserBadgeItemModel.newInstance(
                        "invitation",
                        UserBadgeFunction(
                            icon = R.drawable.ic_profile_invitation,
                            secondIcon = R.drawable.ic_coin,
                            desc = ResourceHelper.getStr(R.string.profile_title_invitation),
                            detail = ResourceHelper.getStr(R.string.profile_desc_earn_coins)
                        ),
                        "/home/web?url=" + ApiHostProvider.buildUrl("/templates/invitation/index")
                    ), 6
                )
            )
        }
        (cpEntry?.getItemData() as? UserCpItemModel)?.routeLink = (if (userInfo.isCpBind) "/me/cp_space" else "/me/cp_bind")
        (familyEntry?.getItemData() as? UserFunctionItemModel)?.routeLink = getFamilyRoute(userInfo.isInFamily())
        // A non-empty partner_link adds one "bd" entry. It goes at index 1 when the first entry
        // has type 4 and at index 0 otherwise; the store entry has type 3, so the list from
        // initViews gets it at 0.
        if (userInfo.partner_link.isNullOrEmpty().not()) {
            if (itemList.find {
                    (it.getItemData() as? UserBadgeItemModel)?.id == "bd"
                } == null) {
                val index = if (itemList.firstOrNull()?.getItemType() == 4) {
                    1
                } else {
                    0
                }
                itemList.add(
                    index, MyProfileItemEntity(
                        UserBadgeItemModel.newInstance(
                            "bd",
                            UserBadgeFunction(
                                icon = R.drawable.torririx_my_icon_bd,
                                secondIcon = null,
                                desc = ResourceHelper.getStr(R.string.bd),
                                detail = null
                            ),
                            userInfo.partner_link.toString()
                        ),
                        6
                    )
                )
                hasBdItem = true
            }
        } else {
            // Removes the last entry whose id is "bd" when the link is gone, then resets the flag
            // so later binds skip the search.
            if (hasBdItem) {
                var bdIndex = -1
                itemList.forEachIndexed { index, myProfileItemEntity ->
                    if ((myProfileItemEntity.getItemData() as? UserBadgeItemModel)?.id == "bd") {
                        bdIndex = index
                    }
                }
                if (bdIndex != -1) {
                    itemList.removeAt(bdIndex)
                }
            }
            hasBdItem = false
        }

        // The old-user invite entry is placed just before the family entry, which is found by
        // reference (===) instead of by value.
        if (userInfo.inviteLink.isNullOrEmpty().not()) {
            if (itemList.find {
                    (it.getItemData() as? UserBadgeItemModel)?.id == "id_invite_old_user"
                } == null) {
                var localFamilyIndex = -1
                itemList.forEachIndexed { index, myProfileItemEntity ->
                    if (myProfileItemEntity === familyEntry) {
                        localFamilyIndex = index
                    }
                }
                // When the family entry is not in the list nothing is inserted, but hasInviteItem
                // is still set on the next line.
                if (localFamilyIndex >= 0) {
                    itemList.add(
                        localFamilyIndex, MyProfileItemEntity(
                            UserBadgeItemModel.newInstance(
                                "id_invite_old_user",
                                UserBadgeFunction(
                                    icon = R.drawable.torririx_my_icon_invite,
                                    secondIcon = null,
                                    desc = ResourceHelper.getStr(R.string.profile_title_invitation),
                                    detail = null
                                ), userInfo.inviteLink.toString()
                            ),
                            6
                        )
                    )
                }
                hasInviteItem = true
            }
        } else {
            // Mirrors the bd case: once inviteLink is empty, the last "id_invite_old_user" entry
            // is removed and the flag cleared.
            if (hasInviteItem) {
                var inviteIndex = -1
                itemList.forEachIndexed { index, myProfileItemEntity ->
                    if ((myProfileItemEntity.getItemData() as? UserBadgeItemModel)?.id == "id_invite_old_user") {
                        inviteIndex = index
                    }
                }
                if (inviteIndex != -1) {
                    itemList.removeAt(inviteIndex)
                }
            }
            hasInviteItem = false
        }
        // Replaces the first "daily_task" entry with a new one built from mineTaskTips, then stops
        // at break.
        for (i in 0 until itemList.size) {
            val model = itemList[i].getItemData() as? UserBadgeItemModel
            if (model?.id != "daily_task") {
                continue
            }
            itemList[i] = MyProfileItemEntity(
                UserBadgeItemModel.newInstance(
                    "daily_task",
                    userInfo.mineTaskTips.let {
                        // Without tips the entry shows the default bean text. With tips the title
                        // is trimmed and a blank result falls back to the same text, e.g. "  "
                        // gives the get_bean string. A trimmed empty icon gives a null
                        // secondIconUrl.
                        if (it == null) {
                            UserBadgeFunction(
                                icon = R.drawable.ic_profile_daily_task,
                                secondIcon = R.drawable.ic_bean,
                                desc = ResourceHelper.getStr(R.string.daily_task),
                                detail = ResourceHelper.getStr(R.string.get_bean)
                            )
                        } else {
                            UserBadgeFunction(
                                icon = R.drawable.ic_profile_daily_task,
                                secondIcon = R.drawable.ic_bean,
                                desc = ResourceHelper.getStr(R.string.daily_task),
                                detail = it.title.trim()
                                    .takeIf { title -> title.isNotBlank() }
                                    ?: ResourceHelper.getStr(R.string.get_bean),
                                secondIconUrl = it.icon.trim()
                                    .takeIf { icon -> icon.isNotEmpty() }
                            )
                        }
                    }, DailyTaskUrls.buildDailyTaskUrl("mePage")
                ),
                6
            )
            break

        }
        // A full refresh is needed because entries may have been inserted, removed or replaced at
        // various positions, and some routeLinks were changed in place.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // CompositeDisposable.clear disposes the held subscriptions but keeps the container
        // usable, so the next initViews can add a new one.
        subscriptionHolder.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getFamilyRoute(isInFamily: Boolean): String {
            return if (isInFamily) {
                val me = UserCenterManager.getUser()
                "/family/home?family_id=" + me?.family?.id + "&from=mePage"
            } else {
                "/family/family_rank_page?from=mePage"
            }
        }
    }
}
