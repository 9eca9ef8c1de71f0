/*
 * Screen for the signed-in user's medals, reached by the /me/my_medal route. initViews2 styles the
 * toolbar and status bar and adds a save action. It then builds a horizontal row of five medal
 * slots, pre-filled from the medals the user is wearing. Last, it starts loading medal categories
 * in a coroutine tied to the activity's lifecycle.
 */
package club.dratenia.mgvoice.m_userhome.badge

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.context.AppContextHolder
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MedalCategory
import club.dratenia.mgvoice.core.model.MedalSlot
import color.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.medal.ConfirmClickListener
import app.medal.loadMedalCategories
import app.medal.MedalClickListener

@Route(path = "/me/my_medal")
class MyMedalActivity : BaseToolbarActivity() {
    override fun getToolbarColor() = R.color.transparent
    override fun isRulesPage() = true
    val fragments = arrayListOf<MyMedalListFragment>()

    companion object {
        @JvmField
        val defaultTab = 0
    }

    var categories: List<MedalCategory>? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var slotAdapter: MyMedalSlotAdapter? = null

    override fun getLayoutId2() = R.layout.activity_my_medal

    override fun getTitleTextColor() = R.color.white

    override fun initViews2() {
        contentView?.apply {
            fitsSystemWindows = true
        }
        val statusBarConfig = statusBar
        statusBarConfig.statusBarColor(R.color.transparent)
        statusBarConfig.statusBarStyle(0f, false)
        statusBarConfig.apply()
        setupToolbar(
            getString(R.string.my_medal),
            R.drawable.ic_back_arrow_white
        )
        // The right toolbar text gets its own color and then becomes the save action, handled by
        // ConfirmClickListener.
        rightTextView?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_E69509))
        setRightText(getString(R.string.save), ConfirmClickListener(this, 0))
        viewPager = findViewById(R.id.vp_medal)
        tabLayout = findViewById(R.id.tl_medal)
        val user = UserCenterManager.getUser()
        val rvSlot = findViewById<RecyclerView>(R.id.rv_slot)
        rvSlot.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Five empty slots are created first so that every position exists before worn medals are
        // placed.
        val data = ArrayList<MedalSlot>(5).apply {
            for (i in 0 until 5) {
                this.add(MedalSlot())
            }
        }
        // A worn medal's slot number is 1-based: slot 3 goes to index 2, while slot 6 gives index
        // 5, which fails the size check and is skipped.
        if (!user?.wearingMedal.isNullOrEmpty()) {
            user?.wearingMedal!!.forEach {
                if (it.slot - 1 < data.size) {
                    data[it.slot - 1] = it
                }
            }
        }
        slotAdapter = MyMedalSlotAdapter(R.layout.item_medal_slot, data)
        // Starts at -1, outside the indices 0 to 4 of the five slots.
        slotAdapter?.selectedPosition = -1
        slotAdapter?.setOnItemClickListener(MedalClickListener(this))
        rvSlot.adapter = slotAdapter

        // Categories start loading only after the views above are set up, and the coroutine is
        // cancelled along with the activity's lifecycle.
        lifecycleScope.launchWhenCreated { loadMedalCategories(this@MyMedalActivity) }
    }
}
