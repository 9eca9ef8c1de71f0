/*
 * A horizontal strip of tag chips for a user that filters incoming tags, binds each kind to its
 * own layout and slowly scrolls back and forth when the content overflows. setTags drops tags that
 * have nothing to show and hands the rest to the inner adapter, whose convert picks a binding
 * branch by item type. Auto-scrolling is a chain of AutoScrollTask posts on a main-thread Handler,
 * sharing the reverseScroll and autoScrollPending flags with the view. The chain is started by
 * startAutoScroll and stopped or reset by the lifecycle observer, the idle event observer and
 * detaching from the window. Touches pass through a gesture-detecting interceptor before the list
 * sees them.
 */
package club.dratenia.mgvoice.core.widget

import app.chat.helper.CachedConfigProvider
import app.chat.helper.GenderTag
import app.chat.helper.IntPair
import app.chat.helper.ItemSizeListener
import app.chat.helper.LayoutBiasRunnable
import app.chat.helper.PersonalLevel
import app.chat.helper.RefreshRunnable
import app.chat.helper.RoomChatNameTag
import app.chat.helper.TagRoomBean
import app.chat.helper.SexAgeTag
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyIdentityBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.TagInRoomBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagOfficialRechargeBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.TagUserNickBean
import app.chat.helper.ViewRefreshRunnable
import app.chat.helper.VisibilityHandler
import app.chat.helper.WealthLevelItem
import app.chat.helper.loadAvatar
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.widget.GenderAndAgeView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper
import app.common.bindBadge
import color.ColorResolver
import app.image.DpConverter
import app.image.DpConverter as DensityUtils
import eventbus.EventBus
import eventbus.EventListener
import app.binding2.ImagePipelineInitializer
import app.common.context.AppContextHolder
import app.common.context.NameFormatter
import app.chat.view.isRtl

/**
 * Item type ids are shared by three places: the filter in setTags, the layout registration in
 * TagAdapter and the branches in convert. A new type must be added to all three; in setTags an
 * unknown id falls to the else branch and is kept.
 */
class TagViewRecyclerView : RecyclerView {


    companion object {
        /**
         * Adapter position the strip jumps back to whenever scrolling is paused or reset.
         */
        const val INITIAL_INDEX = 0

        /**
         * Gives outside code the private adapter, for example to read the filtered list after
         * setTags.
         */
        fun adapterOf(view: TagViewRecyclerView): TagAdapter = view.mAdapter
    }

    /**
     * Only the XML inflation constructor exists, so the view has to be created from a layout or
     * with an explicit AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Created on first access, which is the adapter assignment in init; TagAdapter is an inner
     * class, so it needs this instance to exist.
     */
    private val mAdapter: TagAdapter by lazy {
        TagAdapter(ArrayList())
    }
    /**
     * Every auto-scroll step, reset and refresh is posted here, so all of them run on the main
     * thread. It is declared above init so it already exists when init runs.
     */
    val mHandler = Handler(Looper.getMainLooper())
    // 滚动速度控制参数
    val scrollThreshold = 60
    /**
     * Milliseconds between 5 px steps, which gives a speed of about 83 px per second.
     */
    val autoScrollInterval = 60L // 调整滚动速度
    /**
     * Pause in milliseconds at each end of a pass, and after setTags, before the posted refresh
     * runnable runs.
     */
    val resetDelay = 1000L // 重置延迟
    /**
     * True while a scroll chain is running. It is cleared at each end and on every reset, and
     * onAttachedToWindow reads it to resume a chain that was cut off by detaching.
     */
    var autoScrollPending = false
    /**
     * False means scrolling toward the end (canScrollHorizontally(1)); true means scrolling back
     * toward the start. It flips at each end.
     */
    var reverseScroll = false
    /**
     * Stays null when the context is not a LifecycleOwner. In that case no lifecycle or idle
     * events reach this view, and scrolling starts only if startAutoScroll is called directly.
     */
    private var lifecycleObserver: TagViewLifecycleObserver? = null

    /**
     * Skipped in the layout editor so that the preview does not build the adapter, observers or
     * snap helper.
     */
    init {
        if (!isInEditMode) {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            // Adds horizontal spacing after each chip.
            addItemDecoration(TagViewItemDecoration())
            adapter = mAdapter
            // 添加触摸拦截器
            addOnItemTouchListener(
                TouchInterceptListener(
                    context,
                    this,
                    VisibilityHandler(this)
                )
            )
            // After a fling, LinearSnapHelper settles the list so that the nearest chip is
            // centered.
            val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            snapHelper.attachToRecyclerView(this@TagViewRecyclerView)

            // 添加生命周期监听
            if (context is androidx.lifecycle.LifecycleOwner) {
                // The same observer instance is kept in a field so onAttachedToWindow and
                // onDetachedFromWindow can add and remove exactly this object.
                lifecycleObserver = TagViewLifecycleObserver(
                    this
                )
                (context as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(
                    lifecycleObserver!!
                )

                // The listener is bound to the context's lifecycle. Each value posted under this
                // key toggles the shared enabled flag and starts or resets scrolling.
                EventBus.instance.observe(
                    context as androidx.lifecycle.LifecycleOwner,
                    "tag_scroll_recycle_idle",
                    TagViewIdleObserver(this)
                )
            }
        }
    }

    /**
     * A single task instance, so that removeCallbacks(autoScrollTask) can cancel any pending step
     * of the chain.
     */
    val autoScrollTask = AutoScrollTask(this)

    internal class TagViewItemDecoration() : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each chip gets a right-side gap of the qb_px_5 dimension in pixels; the left, top
            // and bottom offsets stay at zero.
            outRect.right = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
        }
    }

    /**
     * Builds a new list and leaves the caller's list unchanged. Each tag is kept only if its
     * payload has something to draw for its item type, and a payload of the wrong class is
     * dropped.
     */
    fun setTags(tags: List<TagBean>) {
        val data = ArrayList<TagBean>()
        tags.forEach {
            val model = it.itemType
            val item = it.data
            when (model) {
                // Type 0 is always kept; its convert branch binds nothing, so only the static
                // unknown layout shows.
                0 -> {
                    data.add(it)
                }

                // Nickname chips are kept only when the nickname is non-empty.
                2 -> {
                    if (item is TagUserNickBean && item.nick.isNotEmpty()) {
                        data.add(it)
                    }
                }

                // Types 4 and 14 share one badge layout. Badges whose icon ends in .mp4 are left
                // out, along with empty icons.
                4, 14 -> {
                    if (item is TagBadgesBean) {
                        val icon = item.badge.icon
                        if (icon.isNotEmpty() && icon?.let { it.endsWith(".mp4") } != true) {
                            data.add(it)
                        }
                    }
                }

                // Kept whenever a wealth level object exists. bindWealthLevel shows level 0 if
                // that object has no usable level.
                10 -> {
                    if (item is WealthLevelItem) {
                        if (item.wealthLevel != null) {
                            data.add(it)
                        }
                    }
                }

                6 -> {

                    if (item is SexAgeTag) {
                        val gender = item.gender
                        val age = item.age
                        // Kept if the gender is known (non-empty and not "U") or the age is zero
                        // or more. Gender "U" with age -1 is dropped; gender "U" with age 20 is
                        // kept and shown as unknown.
                        if (("U" != gender && !TextUtils.isEmpty(gender)) || age >= 0) {
                            data.add(it)
                        }
                    }

                }

                7 -> {
                    if (item is GenderTag) {
                        val gender = item.gender
                        // Gender-only chips need a gender that User.isGenderUnset rejects. convert
                        // then shows the woman icon only for "F".
                        if (!User.isGenderUnset(gender)) {
                            data.add(it)
                        }
                    }
                }

                8 -> {
                    if (item is TagCountryBean) {
                        // Mirrors the two branches of bindCountryTag: a URL or a drawable resource
                        // id. With neither, the chip would be empty.
                        if (item.country.isNotEmpty() || item.countryRes != 0) {
                            data.add(it)
                        }
                    }
                }

                9 -> {
                    if (item is TagRoomBean) {
                        if (item.tag.isNotEmpty()) {
                            data.add(it)
                        }
                    }
                }

                11 -> {
                    if (item is PersonalLevel) {
                        data.add(it)
                    }
                }

                // A family medal needs a family that passes isValid and has a non-empty name.
                15 -> {
                    if (item is TagFamilyMedalBean) {
                        item.familyBean.let { familyBean ->
                            if (familyBean.isValid() && familyBean.name.isNotEmpty()) {
                                data.add(it)
                            }
                        }
                    }
                }

                13 -> {
                    if (item is TagUserBeautyBean) {
                        // Kept when either flag is true; convert gives the noble flag priority if
                        // both are set.
                        if (item.isNobleId == true || item.isBeautyId == true) {
                            data.add(it)
                        }
                    }
                }

                12 -> {
                    if (item is TagNobleBean) {
                        if (item.noble.isNotEmpty()) {
                            data.add(it)
                        }
                    }
                }

                5 -> {
                    if (item is TagFamilyIdentityBean) {
                        if (item.icon != 0) {
                            data.add(it)
                        }
                    }

                }

                // Shown only while the attached user reports being in a room; a null user drops
                // the tag.
                16 -> {
                    if (item is TagInRoomBean) {
                        if (item.user?.isInRoom() == true) {
                            data.add(it)
                        }
                    }
                }

                else -> {
                    // Types 1, 3 and any id not listed above pass through unfiltered.
                    data.add(it)
                }
            }
        }
        // Replaces the whole adapter data set with the filtered list.
        mAdapter.setNewData(data)
        // After resetDelay a ViewRefreshRunnable is posted with 0. Earlier posts from previous
        // setTags calls are not cancelled.
        mHandler.postDelayed(ViewRefreshRunnable(this@TagViewRecyclerView, 0), resetDelay)
    }

    /**
     * Idempotent with respect to the chain: an existing pending step is removed before one new
     * step is posted, so repeated calls never run two chains at once.
     */
    fun startAutoScroll() {
        val extend = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
        // Measured on the current layout. Called before the new items are laid out, it sees the
        // old range and may return early.
        if (extend <= scrollThreshold) return

        autoScrollPending = true
        mHandler.removeCallbacks(autoScrollTask)
        mHandler.postDelayed(autoScrollTask, autoScrollInterval)
    }

    /**
     * Resumes the chain right away if it was running when the view left the window, because
     * onDetachedFromWindow only removed the queued step and left autoScrollPending set.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScrollPending) {
            mHandler.post(autoScrollTask)
        }
        // Re-adding replays the owner's state, so a resumed owner calls startAutoScroll, which
        // replaces the post above rather than starting a second chain.
        lifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.addObserver(it) }
    }

    /**
     * Cancels the pending step and unhooks the lifecycle observer, so a detached view gets no
     * resume callbacks and no scroll steps.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(autoScrollTask)
        lifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
    }

    /**
     * One step of the back-and-forth scroll. Each run either moves 5 px and reposts itself, or
     * stops the chain at an end, flips the direction and schedules a RefreshRunnable after
     * resetDelay.
     */
    class AutoScrollTask(val tagView: TagViewRecyclerView) : Runnable {
        override fun run() {
            tagView.apply {
                val currentResetDelay = resetDelay
                val currentTask = autoScrollTask
                val currentHandler = mHandler

                // With the shared flag off, the step returns without reposting, so the chain
                // simply ends. The idle observer restarts it with startAutoScroll once the flag
                // comes back on.
                if (!CachedConfigProvider.enabled) return

                val canScrollForward = canScrollHorizontally(1)
                val canScrollBackward = canScrollHorizontally(-1)
                val shouldReverse = reverseScroll

                // Continues only if there is room in the current direction; otherwise the else
                // branch flips the direction straight away.
                if ((!shouldReverse && canScrollForward) || (shouldReverse && canScrollBackward)) {
                    // After the next line adjusts it, currentOffset is the remaining distance to
                    // the end being approached: the raw offset when going back, and maxScroll
                    // minus the offset when going forward.
                    var currentOffset = computeHorizontalScrollOffset()
                    val maxScroll =
                        computeHorizontalScrollRange() - computeHorizontalScrollExtent()
                    // 正向滚动时取距末端的剩余距离
                    if (!shouldReverse) currentOffset = maxScroll - currentOffset
                    // Requested step in pixels: positive moves toward the end, negative toward the
                    // start.
                    val delta = if (shouldReverse) -5 else 5
                    // A remaining gap of 1 to 4 px counts as an end, because another 5 px step
                    // would overshoot it. With a maxScroll of 100 and an offset of 97 the gap is
                    // 3, so the strip snaps to the last item and turns around.
                    if (currentOffset in 1 until 5) {
                        // Snaps to the first or last adapter position so the strip rests exactly
                        // at the end instead of a few pixels short.
                        scrollToPosition(if (shouldReverse) 0 else mAdapter.data.size - 1)
                        reverseScroll = !reverseScroll
                        autoScrollPending = false
                        currentHandler.removeCallbacks(currentTask)
                        // The next pass is not posted here. It is left to the posted
                        // RefreshRunnable, which runs after the one-second pause.
                        currentHandler.postDelayed(RefreshRunnable(this), currentResetDelay)
                    } else {
                        // Each smooth scroll runs for about as long as the 60 ms between reposts,
                        // so the motion looks continuous.
                        smoothScrollBy(delta, 0)
                        currentHandler.postDelayed(this@AutoScrollTask, autoScrollInterval)
                    }
                } else {
                    // Covers content that cannot move in the current direction, for example an
                    // offset already at 0 while going back. The direction flips, and the refresh
                    // is scheduled after the same pause used at an end.
                    reverseScroll = !reverseScroll
                    autoScrollPending = false
                    currentHandler.removeCallbacks(currentTask)
                    currentHandler.postDelayed(RefreshRunnable(this), currentResetDelay)
                }
            }
        }
    }

    // 生命周期观察者
    internal class TagViewLifecycleObserver(val tagView: TagViewRecyclerView) :
        LifecycleEventObserver {
        /**
         * Resuming restarts scrolling through startAutoScroll. Pause, stop and destroy all reset
         * the strip to forward direction at INITIAL_INDEX. Other events are ignored.
         */
        override fun onStateChanged(
            source: androidx.lifecycle.LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // 重新开始滚动
                    tagView.startAutoScroll()
                }

                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_DESTROY -> {
                    // 暂停滚动并复位
                    tagView.apply {
                        // The same four-step reset as the idle observer's else branch; keep them
                        // in sync.
                        reverseScroll = false
                        autoScrollPending = false
                        mHandler.removeCallbacks(autoScrollTask)
                        // Jumps without animation, so the strip is already at the first chip when
                        // it becomes visible again.
                        scrollToPosition(INITIAL_INDEX)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

    }

    /**
     * Multi-type adapter: each item's itemType chooses both the registered layout and the branch
     * in convert.
     */
    inner class TagAdapter(data: ArrayList<TagBean>) :
        BaseTorririxQuickAdapter<TagBean,
                BaseViewHolder>(data) {
        init {
            // Layouts have to be registered on this delegate before the first bind, because a type
            // with no registered layout has no view to inflate.
            multiTypeDelegate = TagMultiTypeDelegate()
            multiTypeDelegate?.apply {
                registerItemType(
                    0,
                    R.layout.tag_view_item_unknown
                )
                registerItemType(
                1,
                R.layout.tag_view_item_room_chat_name
            )

                registerItemType(
                    2,
                    R.layout.tag_view_item_user_name
                )
                registerItemType(
                    3,
                    R.layout.tag_view_item_official_recharge
                )
                // Ids 4 and 14 use the same badge layout, and convert binds them identically.
                registerItemType(
                    4,
                    R.layout.tag_view_item_badges
                ).apply {
                    registerItemType(
                        5,
                        R.layout.tag_view_item_family_identity
                    ).apply {
                        registerItemType(
                            6,
                            R.layout.tag_view_item_sex_age
                        )
                        registerItemType(
                            7,
                            R.layout.tag_view_item_sex_only
                        )
                        registerItemType(
                            8,
                            R.layout.tag_view_item_country
                        )
                        registerItemType(
                            9,
                            R.layout.tag_view_item_room_tag
                        )
                        registerItemType(
                            10,
                            R.layout.tag_view_item_wealth_level
                        )
                        registerItemType(
                            11,
                            R.layout.tag_view_item_personal_level
                        )
                        registerItemType(
                            12,
                            R.layout.tag_view_item_noble
                        )
                        registerItemType(
                            13,
                            R.layout.tag_view_item_user_beauty_id
                        )
                        registerItemType(
                            14,
                            R.layout.tag_view_item_badges
                        )
                        registerItemType(
                            15,
                            R.layout.tag_view_item_family_medal
                        )
                        registerItemType(
                            16,
                            R.layout.tag_view_item_tag_in_room
                        )
                    }
                }
            }
        }

        /**
         * A square of the qb_px_18 dimension in pixels, passed as the badge icon size for types 4
         * and 14.
         */
        val wealthIconSize: Pair<Int, Int> =
            Pair(
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_18),
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_18)
            )
        private var countryViewWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_6)
        private var countryViewHeight = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_3)

        /**
         * Views are recycled, so each branch resets what it sets, such as scaleX, text size and
         * the LiveData observer. Any exception thrown while binding is caught and discarded.
         */
        override fun convert(helper: BaseViewHolder, item: TagBean?) {
            item?.let {
                try {
                    // Branching uses the holder's view type, which comes from the same itemType
                    // that setTags filtered on.
                    val model = helper.itemViewType
                    val data = item.data
                    when (model) {
                        3 -> {
                            if (data is TagOfficialRechargeBean) {
                                helper.getView<BaseImageView>(R.id.official_recharge_view)?.let { officialRechargeView ->
                                    loadAvatar(officialRechargeView, data.icon)
                                }
                            }
                        }

                        4, 14 -> {
                            if (data is TagBadgesBean) {
                                val badge = data.badge
                                helper.getView<UserBadgesView>(R.id.badges_view)
                                    ?.bindBadge(wealthIconSize, badge.icon, false)
                            }
                        }

                        5 -> {
                            if (data is TagFamilyIdentityBean) {
                                helper.getView<ImageView>(R.id.family_identity_view)
                                    ?.setImageResource(data.icon)
                            }
                        }

                        2 -> {
                            if (data is TagUserNickBean) {
                                helper.getView<TextView>(R.id.user_nick_view)
                                    ?.text = data.nick
                            }
                        }

                        0 -> {

                        }

                        1 -> {
                            // The holder may previously have shown a different user, so the name
                            // view's subscription is moved to the current user before it is shown.
                            if (data is RoomChatNameTag) {
                                helper.getView<MessageNameView>(R.id.room_chat_name)
                                    ?.let { messageNameView ->
                                        val viewObserver = messageNameView.observer
                                        val user = data.user
                                        // Observable users drive the name view live; plain users
                                        // are drawn once from their current name.
                                        if (user is ObservableUser) {
                                            if (messageNameView.userLiveData != user) {
                                                messageNameView.userLiveData
                                                    ?.removeObserver(viewObserver)
                                            }
                                            // The old observer is removed first so that updates
                                            // from the previous user no longer reach this recycled
                                            // view.
                                            user.observeForever(viewObserver)
                                            messageNameView.userLiveData = user
                                        } else {
                                            // Detaches from any previous observable user, so that
                                            // a plain user shown here is not overwritten later by
                                            // updates from the old one.
                                            if (messageNameView.userLiveData != null) {
                                                messageNameView.userLiveData
                                                    ?.removeObserver(viewObserver)
                                            }

                                            messageNameView.userLiveData = null

                                            // The text is set only for a non-null user, while
                                            // setUser still receives the value even when it is
                                            // null.
                                            user?.let {
                                                val name = NameFormatter.format(user.name)
                                                messageNameView.setText(name)
                                            }
                                            messageNameView.setUser(user)
                                        }
                                    }
                            }
                        }

                        6 -> {
                            if (data is SexAgeTag) {
                                helper.getView<GenderAndAgeView>(R.id.user_sex_age)
                                    ?.let { sexAgView ->
                                        val age = data.age
                                        // Maps the single-letter code to the words the gender and
                                        // age view expects: "F" becomes female, "M" becomes male,
                                        // and anything else, such as "U" or empty, becomes
                                        // unknown.
                                        val gender = if (data.gender == "F") {
                                            "female"
                                        } else if (data.gender == "M") {
                                            "male"
                                        } else {
                                            "unknown"
                                        }
                                        sexAgView.setGenderAndAge(age, gender)
                                    }
                            }
                        }

                        7 -> {
                            if (data is GenderTag) {
                                helper.getView<ImageView>(R.id.sex_view)?.apply {
                                    val sex = data.gender
                                    // Only "F" gets the woman icon; "M" and every other value fall
                                    // back to the man icon.
                                    if ("F".equals(sex)) {
                                        setImageResource(R.drawable.ic_sex_woman)
                                    } else {
                                        setImageResource(R.drawable.ic_sex_man)
                                    }
                                }
                            }
                        }

                        8 -> {
                            if (data is TagCountryBean) {
                                bindCountryTag(helper, data)
                            }
                        }

                        9 -> {
                            if (data is TagRoomBean) {
                                helper.getView<TextView>(R.id.room_tag_view)?.apply {
                                    background = ResourceHelper.getDrawable(R.drawable.tag_shape)
                                    // The text size is read in pixels from qb_px_11 and applied as
                                    // pixels, so the dimension is not scaled a second time.
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        AppContextHolder.appContext.resources.getDimension(R.dimen.qb_px_11)
                                    )
                                    setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.colorWhite))
                                    text = data.tag
                                }
                            }

                        }

                        10 -> {
                            if (data is WealthLevelItem) {
                                bindWealthLevel(helper, data)
                            }
                        }

                        11 -> {
                            if (data is PersonalLevel) {
                                helper.getView<RoomUserLevelView>(R.id.user_level_view)
                                    ?.level = data.level
                            }
                        }

                        12 -> {
                            if (data is TagNobleBean) {
                                helper.getView<UserNobleView>(R.id.user_noble_view)
                                    ?.setNobleInfo(
                                        data.noble,
                                        IntPair(
                                            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_20),
                                            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_20)
                                        )
                                    )
                            }
                        }

                        13 -> {
                            if (data is TagUserBeautyBean) {
                                helper.getView<ImageView>(R.id.user_beauty_view)
                                    ?.let { beautyView ->
                                        if (data.isNobleId == true) {
                                            // If both flags are set, the noble icon wins. If
                                            // neither is set, the view keeps whatever image it
                                            // last showed, but setTags never passes such an item.
                                            beautyView.setImageDrawable(
                                                ResourceHelper.getDrawable(
                                                    R.drawable.ic_noble_tag
                                                )
                                            )
                                        } else if (data.isBeautyId == true) {
                                            beautyView.setImageDrawable(
                                                ResourceHelper.getDrawable(
                                                    R.drawable.ic_beauty_user_id
                                                )
                                            )
                                        }
                                    }
                            }
                        }

                        15 -> {
                            if (data is TagFamilyMedalBean) {
                                helper.getView<FamilyMedalView>(R.id.family_medal_view)
                                    ?.setFamilyMedal(data.familyBean)
                            }
                        }

                        16 -> {
                            if (data is TagInRoomBean) {
                                helper.getView<InRoomView>(R.id.in_room_view)
                                    ?.let { inRoomView ->
                                        inRoomView.updateUser(data.user)
                                        // Assigned after updateUser, so the source tag goes with
                                        // the user just bound.
                                        inRoomView.statTag = data.`from`
                                    }

                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }

        /**
         * Shows the level number over the wealth icon. A missing wealth level or level shows 0,
         * and a missing icon skips the image load.
         */
        fun bindWealthLevel(helper: BaseViewHolder, data: WealthLevelItem) {
            val imageView = helper.getView<BaseImageView>(R.id.wealth_level_image)
            val tv = helper.getView<TextView>(R.id.wealth_level_text)
            val wealthLevel = data.wealthLevel
            val level = wealthLevel?.level ?: 0
            //设置level
            tv?.setText(level.toString())
            // Posted, so LayoutBiasRunnable runs after the text view has been laid out with the
            // new text.
            tv?.post(LayoutBiasRunnable(tv, level))
            wealthLevel?.icon?.let {
                //加载财富等级图标
                val request = ImagePipelineInitializer.createViewUrlRequest(imageView, it)
                // The listener receives the holder, and the failure scale type keeps a fallback
                // image centered without stretching.
                request.listener = ItemSizeListener(helper)
                request.failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                request.load()
            }
            // The icon is mirrored in right-to-left layouts and explicitly reset to 1 otherwise,
            // because a recycled view keeps the scaleX from its previous binding.
            if (isRtl(this@TagViewRecyclerView.context, this)) {
                imageView.scaleX = -1f
            } else {
                imageView.scaleX = 1f
            }

        }

        /**
         * Draws the country flag either from a URL sized by the given aspect ratio or from a local
         * drawable at a fixed size; the URL takes priority.
         */
        fun bindCountryTag(helper: BaseViewHolder, data: TagCountryBean) {
            val viewSize = data.viewSize
            val url = data.country

            //根据宽高比计算宽度
            val width = viewSize.first.toFloat()
            val hight = viewSize.second.toFloat()
            // Width-to-height ratio of the flag. A viewSize of (30, 20) gives a ratio of 1.5.
            val ratio = width / hight
            // The height is fixed at 16 dp, so the width is 16 dp times the ratio. A ratio of 1.5
            // gives 24 dp, converted to pixels.
            val countryWidth = ratio * DpConverter.dpToPx(16f)

            val countryView = helper.getView<BaseImageView>(R.id.country_view)
            if (countryView != null) {
                // A non-empty URL is loaded with rounded corners at the computed size. FIT_CENTER
                // keeps a fallback image inside the view without cropping.
                if (url.isNotEmpty()) {
                    val request = ImagePipelineInitializer.createViewUrlRequest(countryView, url)
                    request.radiusPx = countryView.resources.getDimensionPixelSize(R.dimen.qb_px_3)
                    request.failureScaleType = ImageView.ScaleType.FIT_CENTER
                    request.setSize(countryWidth.toInt(), DpConverter.dpToPx(16f).toInt())
                    request.load()
                } else {
                    // The local resource is used only when the URL is empty, and nothing loads if
                    // the id is 0 as well.
                    val countryRes = data.countryRes
                    if (countryRes != 0) {
                        val request = ImagePipelineInitializer.createViewRequest(countryRes, countryView)
                        request.radiusPx =
                            countryView.resources.getDimensionPixelSize(R.dimen.qb_px_3)
                        request.borderWidth = 1
                        // The local flag always uses 22 by 16 dp, whatever viewSize says.
                        request.setSize(
                            DensityUtils.dpToPx(22),
                            DensityUtils.dpToPx(16)
                        )
                        request.setBorderColorRes(R.color.common_bg_color)
                        request.load()
                    }

                }

            }


        }

    }

    /**
     * 拦截拖动,点击事件
     */
    internal inner class TouchInterceptListener(
        context: Context,
        val recyclerView: TagViewRecyclerView,
        val callback: VisibilityHandler,
    ) : OnItemTouchListener {
        /**
         * Runs for every touch event before RecyclerView handles it. The callback learns whether
         * the gesture has ended (ACTION_UP or ACTION_CANCEL) on every event, even when nothing is
         * intercepted.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            // 通知是否为触摸结束
            callback.invoke(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            // Whether to intercept is decided by the gesture detector. Once this returns true,
            // RecyclerView sends the rest of that gesture to onTouchEvent below, which ignores it,
            // so the list does not drag during that gesture.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(
            rv: RecyclerView,
            e: MotionEvent,
        ) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        /**
         * Assigned in the init block below, before any touch event can arrive. Taps are handled by
         * TagItemTapListener, which receives both this listener and the outer view.
         */
        val gestureDetector: GestureDetector
        init {
            gestureDetector =
                android.view.GestureDetector(
                    context,
                    TagItemTapListener(this, this@TagViewRecyclerView)
                )
        }
    }

    // 空闲状态观察者
    internal class TagViewIdleObserver(val tagView: TagViewRecyclerView) : EventListener<Any?>() {
        /**
         * Receives the idle event for the strip. A true value turns the shared enabled flag on and
         * restarts scrolling; a false value turns it off and applies the same reset as pause or
         * stop.
         */
        override fun onEvent(value: Any?) {
            // The value must be a non-null Boolean, because the cast throws for anything else. The
            // flag is read without an instance, so every strip's AutoScrollTask checks this same
            // value.
            CachedConfigProvider.enabled = value as Boolean
            if (CachedConfigProvider.enabled) {
                // 空闲时重新开始自动滚动
                tagView.startAutoScroll()
            } else {
                // 非空闲时暂停滚动并复位
                tagView.apply {
                    // Clearing the pending flag and the queued step ends the chain here, and the
                    // strip returns to the first chip moving forward.
                    reverseScroll = false
                    autoScrollPending = false
                    mHandler.removeCallbacks(autoScrollTask)
                    scrollToPosition(INITIAL_INDEX)
                }
            }
        }
    }


}
