/*
 * Shows a four-column grid of badges for a user. initViews2 sets up the toolbar, a hidden
 * LoadingLayout as the empty view, the grid, and a pull-to-refresh handler, then starts the first
 * reload. reload runs fetchAll in the lifecycle scope. BadgesAdapter binds each BadgeBean to a
 * title, an optional day countdown and a badge image.
 */
package club.dratenia.mgvoice.m_userhome.user

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.view.millisToDays
import app.chat.view.setGone
import app.chat.view.showView
import app.common.BaseToolbarActivity
import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.nordanix.listeners.BadgeAwardedRefreshHandler
import app.image.StringFormatter
import app.user.BadgeAwardedRetryListener
import app.user.BadgeClickListener
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BadgeBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder

@Route(path = "/me/badge_awarded", extras = 1)
class BadgeAwardedActivity : BaseToolbarActivity() {

    /**
     * Filled from the "userId" extra. It stays empty when the caller sends none.
     */
    @Autowired
    @JvmField
    var userId: String = ""

    //业务控件
    var loadingLayout: LoadingLayout? = null
    lateinit var recyclerView: RefreshRecyclerView
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race across
     * threads.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { BadgesAdapter(arrayListOf()) }

    override fun getLayoutId2() = R.layout.activity_gift_received

    /** Loads all badges again (first load, retry, pull to refresh). */
    fun reload() {
        // launchWhenCreated holds fetchAll until the lifecycle is at least CREATED, and the job
        // ends with the activity's lifecycle scope.
        lifecycleScope.launchWhenCreated { fetchAll() }
    }

    /**
     * 初始化控件
     */
    override fun initViews2() {
        setupToolbar(ResourceHelper.getString(R.string.title_badge), -1)

        // Created hidden and registered below as the adapter's empty view, with a retry listener
        // bound to this activity.
        this.loadingLayout = LoadingLayout(this).apply {
            onLoadingClickListener = BadgeAwardedRetryListener(this@BadgeAwardedActivity)
            hide()
        }
        adapter.setEmptyView(loadingLayout)
        adapter.setOnItemClickListener(BadgeClickListener(this))

        recyclerView = findViewById(R.id.recv_recyclerview)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(
             GridLayoutManager(this, 4).apply {
                 spanSizeLookup = BadgeAwardedSpanSizeLookup(this@BadgeAwardedActivity)
             })
        // The refresh spinner is turned on before the first reload, so loading shows at once.
        recyclerView.setRefreshing(true)
        recyclerView.setOnRefreshListener(BadgeAwardedRefreshHandler(this))
        reload()
    }

    override fun isRulesPage(): Boolean {
        return true
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    class BadgesAdapter(datas: ArrayList<BadgeBean?>) : BaseTorririxQuickAdapter<BadgeBean?, BaseViewHolder>(
        R.layout.user_home_card_list_item_medal,datas) {

        /**
         * A square size taken from one dimension resource, resolved once per adapter instead of on
         * every bind.
         */
        private val imageSize = Pair(
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_50),
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_50)
        )

        override fun convert(holder: BaseViewHolder, item: BadgeBean?) {
            if (item == null) {
                return
            }
            holder.setText(R.id.tv_title, item.title)
            val countDownView = holder.getView<DrawableButton>(R.id.btn_count_down)
            // isShow decides whether the countdown button is visible. When it is shown, its text
            // is leftMillis converted with millisToDays and formatted through days_fmt.
            if (item.isShow) {
                countDownView.showView<DrawableButton>()?.apply {
                    this.text = StringFormatter.format(
                        R.string.days_fmt, item.leftMillis.millisToDays()
                    )
                }
            } else {
                countDownView.setGone()
            }
            val userAchievement = holder.getView<UserBadgesView>(R.id.badges_view)
            val url = item.imageUrl
            userAchievement.bindBadge(
                imageSize,
                url,
                false
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
