/*
 * Shows a screen for picking friends to share a room with: recent chats, followed users and fans
 * each get a page in a tabbed ViewPager2. The pages and limits come from the injected
 * RoomShareInfoBean. Selection state lives in the shared UserMapViewModel.users map. The activity
 * is passed to helper listeners and observers that drive the share button, the select-all box and
 * page changes.
 */
package club.dratenia.mgvoice.m_room.room.share

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.m_message.message.IMContact
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.common.BaseToolbarActivity
import app.common.FragmentListPagerAdapter
import app.common.setupRankTabs
import app.chat.helper.DialogClickListener2
import app.common.resource.ResourceHelper
import app.share.SelectAllClickListener
import app.share.ShareButtonUpdater
import app.share.ShareContactsObserver
import app.share.SharePageChangeCallback
import app.share.ShareTabsSupplier
import app.share.ShareTargetSupplier
import app.share.ShareToFriendClickListener
import app.share.ShareToFriendFactory
import app.share.UserMapViewModel

/**
 * “分享给我的好友”页面
 */
@Route(path = "/room/share/my_friend", extras = 1)
class ShareToMyFriendActivity : BaseToolbarActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Defaults to the empty string; the generated injector replaces it only when the Intent
     * carries a non-null "room_id".
     */
    @JvmField
    @Autowired(name = "room_id")
    var roomId: String = ""

    /**
     * Stays null when the Intent has no "data" parcelable, in which case initViews2 adds no pages.
     */
    @JvmField
    @Autowired(name = "data")
    var roomShareInfoBean: RoomShareInfoBean? = null
    val selectedContacts = hashMapOf<String, IMContact>()

    val viewModel by viewModels<UserMapViewModel>(
        factoryProducer = ShareTargetSupplier() as () -> ViewModelProvider.Factory
    )
    @JvmField val fragments = ArrayList<BaseFragment>()
    override fun isMainActivity() = true

    override fun getLayoutId2(): Int = R.layout.activity_share_to_my_friend

    override fun initViews2() {
        // Pages are created only when share data exists; otherwise the fragments list stays empty
        // and the button falls back to a limit of "20".
        roomShareInfoBean?.let { shareData ->
            val maxSelectCount = shareData.share_user_limit
            // 传递给最近聊天页面
            fragments.add(RecentFriendFragment().apply {
                arguments = Bundle().apply {
                    putInt("max_select_count", maxSelectCount)
                    // A missing show_id_limit becomes an empty list, so the fragment always
                    // receives a non-null list.
                    putStringArrayList("showIdLimit", shareData.show_id_limit ?: arrayListOf())
                }
            })

            // 传递给我关注的人页面
            val url = "/relation/list/" + UserCenterManager.getId() + "/follow"
            fragments.add(SelectFriendFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putInt("max_select_count", maxSelectCount)
                }
            })

            // 传递给我的粉丝们页面
            val fansUrl = "/relation/list/" + UserCenterManager.getId() + "/fan"
            fragments.add(SelectFriendFragment().apply {
                arguments = Bundle().apply {
                    putString("url", fansUrl)
                    putInt("max_select_count", maxSelectCount)
                }
            })
        }

        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(getString(R.string.share_to_friend))
            setStartIcon(
                ResourceHelper.getDrawable(R.drawable.ic_back_arrow),
                DialogClickListener2(this@ShareToMyFriendActivity, 1)
            )
        }

        val selectAllCheckBox = findViewById<CheckBox>(R.id.operate_select_all)

        val viewPager = findViewById<ViewPager2>(R.id.fragment_rank_all_view_pager).apply {
            // Reading pagerAdapter here creates it lazily, after the fragments were added above.
            // Using its item count as the limit keeps every page retained once it has been
            // created.
            offscreenPageLimit = pagerAdapter.itemCount
            adapter = pagerAdapter
        }
        val tabLayout = findViewById<TabLayout>(R.id.rank_with_time_tablayout_id)
        tabLayout.setupRankTabs(
            viewPager,
            tabTitles,
            R.color.white,
            R.color.secondaryText,
            96
        )
        val btShareToSelected = findViewById<TextView>(R.id.tv_share_to_selected)
        // The counter starts at INITIAL_VALUE, e.g. a limit of 5 formats with "0" and "5".
        btShareToSelected.text = String.format(
            getString(R.string.btn_share_to_selected),
            INITIAL_VALUE.toString(),
            roomShareInfoBean?.share_user_limit?.toString() ?: "20"
        )

        // Seeding an empty map before observing gives the observer a non-null value on its first
        // dispatch.
        viewModel.users.value = hashMapOf()
        viewModel.users.observe(
            this,
            ShareButtonUpdater(btShareToSelected, this, selectAllCheckBox, viewPager)
        )
        viewPager.registerOnPageChangeCallback(SharePageChangeCallback(this, selectAllCheckBox))
        findViewById<TextView>(R.id.tv_select_all)
            .setOnClickListener(SelectAllClickListener(selectAllCheckBox, this, viewPager))
        btShareToSelected.setOnClickListener(ShareToFriendClickListener(this))

        // getAllContactData may return null, in which case no contact observer is registered.
        IMDataManager.getAllContactData()?.observe(this, ShareContactsObserver(this))
    }

    /**
     * Created on first access, which is the setupRankTabs call above.
     */
    private val tabTitles by lazy(ShareTabsSupplier(this, 0) as () -> List<String>)

    private val pagerAdapter by lazy(ShareToFriendFactory(this) as () -> FragmentListPagerAdapter)
}
