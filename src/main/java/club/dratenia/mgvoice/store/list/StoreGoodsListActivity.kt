/*
 * Hosts the store goods list for one category, reached through the ARouter path
 * /store/store_goods_list. Its @Autowired fields are filled from intent extras by the matching
 * ISyringe injector. initViews2 then requires a category type, fills a title from the type when
 * none was given, picks the status-bar mode, launches StoreGoodsListDataLoader and styles the back
 * icon and end text. needsDefaultStatusBar is re-evaluated from the fields on each call, so the
 * bar mode, icon and colours all follow the same decision.
 */
package club.dratenia.mgvoice.store.list

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.BaseActivity
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.room.callbacks.ClickHandler
import app.store.listing.MyGoodsNavigationListener
import app.store.listing.RefreshLoadListener
import app.store.listing.StoreGoodsListClickListener
import app.store.listing.StoreGoodsListDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.databinding.ActivityStoreActivityGoodsListBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/store/store_goods_list")
class StoreGoodsListActivity : BaseActivity() {

    /**
     * Set in getViewBinding and read with safe calls throughout initViews2, so a null binding
     * skips each view step rather than failing.
     */
    var binding: ActivityStoreActivityGoodsListBinding? = null

    @JvmField
    @Autowired(name = "id", desc = "category id")
    var mCategoryId: Int? = DEFAULT_VALUE

    @JvmField
    @Autowired(name = "type", desc = "category type")
    var mCategoryType: String? = null

    @JvmField
    @Autowired(name = "title", desc = "category title")
    var mCategoryTitle: String? = null

    @JvmField
    @Autowired(
        name = "category_default_immersive",
        desc = "category need immersive mode? true need, false not!"
    )
    /**
     * Only consulted by needsDefaultStatusBar for types other than room_theme and vehicle; null
     * there counts as false.
     */
    var isNeedDefault: Boolean? = false

    @JvmField
    @Autowired(name = "page")
    var page: String? = null

    override fun getViewBinding(): ViewBinding {
        val viewBinding = ActivityStoreActivityGoodsListBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding
    }

    override fun getLayoutId2() = R.layout.activity_store_activity_goods_list

    override fun initViews2() {
        // A missing or blank type closes the screen before anything is set up. This early return
        // is what keeps mCategoryType!! below from being null.
        if (mCategoryType.isNullOrBlank()) {
            finish()
            return
        }
        if (mCategoryTitle.isNullOrBlank()) {
            // Only fills a title that is missing or blank. For example, type "vehicle" with no
            // title extra gets store_goods_room_vehicle_title, and an unlisted type gets an empty
            // string.
            mCategoryTitle = when (mCategoryType) {
                "room_theme" -> {
                    ResourceHelper.getString(R.string.store_goods_room_theme_title)
                }
                "room_lock" -> {
                    ResourceHelper.getString(R.string.store_goods_room_lock_title)
                }
                "avatar_box" -> {
                    ResourceHelper.getString(R.string.store_goods_avatar_box_title)
                }
                "enter_effect" -> {
                    ResourceHelper.getString(R.string.store_goods_enter_effect_title)
                }
                "vehicle" -> {
                    ResourceHelper.getString(R.string.store_goods_room_vehicle_title)
                }
                "chat_box" -> {
                    ResourceHelper.getString(R.string.store_goods_chat_bubble_box_title)
                }
                else -> ""
            }
        }
        if (!needsDefaultStatusBar()) {
            // In immersive mode the bar is made transparent, and the title container gets a
            // window-insets listener built from this activity.
            statusBar.apply {
                statusBarColor(R.color.transparent)
                statusBarStyle(0f, false)
                apply()
            }
            if (binding?.goodsTitleContainerId != null) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    binding!!.goodsTitleContainerId,
                    StoreGoodsListClickListener(
                        this
                    )
                )
            }
        } else {
            // The default bar is light, under the dark back icon, tabs and end text set below.
            binding?.goodsTitleContainerId?.setBackgroundResource(R.color.white)
            // In default mode the pager is pushed down by a top padding of qb_px_60 pixels instead
            // of reacting to insets.
            binding?.vpGoodsPager?.setPadding(
                0, ResourceHelper.getDimensionPixelSize(
                    R.dimen.qb_px_60
                ), 0, 0
            )
        }
        // launchWhenCreated runs the loader once the lifecycle reaches CREATED. It passes the
        // checked type and the id, which is 0 when no id extra was given.
        lifecycleScope.launchWhenCreated(
            StoreGoodsListDataLoader(
                this,
                mCategoryType!!,
                mCategoryId
            )
        )
        // The dark arrow suits the white default bar, and the white arrow suits the transparent
        // immersive bar.
        binding?.ivBackGoods?.setImageResource(
            if (needsDefaultStatusBar()) R.drawable.ic_left_arrow_black
            else R.drawable.ic_back_arrow_white
        )
        binding?.ivBackGoods?.setOnClickListener(ClickHandler(this, 1))
        binding?.endText?.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                if (needsDefaultStatusBar()) {
                    R.color.primaryText
                } else R.color.white
            )
        )
        binding?.endText?.setOnClickListener(MyGoodsNavigationListener(this))
        // The loading layout starts hidden, and its click is routed to a RefreshLoadListener for
        // this activity.
        binding?.loadingLayout?.hide()
        binding?.loadingLayout?.onLoadingClickListener = RefreshLoadListener(this)
    }

    /**
     * Room themes and vehicles always use the default status bar; other categories follow [isNeedDefault].
     *
     * @return whether the default status bar is used
     */
    override fun needsDefaultStatusBar() = if (mCategoryType == "room_theme"
        || mCategoryType == "vehicle"
    ) true else isNeedDefault ?: false

    override fun isMainActivity(): Boolean = true

    companion object {
        /**
         * Initial mCategoryId, kept when no "id" extra is passed.
         */
        const val DEFAULT_VALUE = 0
    }
}
