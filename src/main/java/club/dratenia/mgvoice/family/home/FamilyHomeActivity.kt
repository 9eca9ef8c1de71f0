/*
 * Shows a family's home page as a list in a RecyclerView. The family id, name and entry source are
 * held in fields that the ARouter injector fills from intent extras. initViews2 styles the status
 * bar, puts one placeholder item into the page data and starts loadFamilyData in the lifecycle
 * scope. refreshJoinState then chooses among the more-operations button, a join button, and
 * disabled "full" or "under review" states, based on the logged-in user and familyHomeModel.
 * Member callbacks and a successful result for request code 1 reload the page, and tapping a
 * today-star entry opens either a member management dialog or that user's profile.
 */
package club.dratenia.mgvoice.family.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.room.HourRankOrJoinClickListener
import app.room.RankOrFamilyClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyHomeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseActivity
import family.home.ui.FamilyHomeBackClickListener
import family.home.ui.FamilyHomeScrollListener
import family.home.ui.loadFamilyData
import com.chad.library.adapter.base.entity.MultiItemEntity
import family.home.ui.TodayStarSelectListener
import app.roomdialog.FamilyHomeAdapterProvider
import app.roomdialog.RoomDialogFactory
import family.home.entity.FamilyHomeItem
import family.members.MemberActionListener
import app.family.chart.ChartSeriesFactory
import app.about.handlers.RouteHelper
import app.image.StringFormatter

@Route(path = "/family/home")
class FamilyHomeActivity : BaseActivity(), TodayStarSelectListener, MemberActionListener {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Set when getViewBinding inflates the layout and cleared in onDestroy, so every use goes
     * through a null-safe call.
     */
    var binding: ActivityFamilyHomeBinding? = null

    @Autowired(name = "family_id")
    @JvmField
    var familyId: String? = null

    @Autowired(name = "family_name")
    @JvmField
    var familyName: String? = null

    /**
     * Starts as "unknown" and keeps that value when the intent has no non-null "from" extra.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String? = "unknown"

    /**
     * Given to moreDialog as its listener, so the dialog reaches this activity through the
     * holder's activity property; the field is cleared in onDestroy.
     */
    var ownerHolder: ActivityHolder? = ActivityHolder()

    inner class ActivityHolder {
        val activity: FamilyHomeActivity get() = this@FamilyHomeActivity
    }

    /**
     * Backing list for the page; initViews2 adds a single FamilyHomeItem built on an empty
     * FamilyHomeModel.
     */
    val adapterItems = arrayListOf<MultiItemEntity>()
    @JvmField var familyHomeModel: FamilyHomeModel? = null
    /**
     * Created on first access, which setupMoreOperate triggers.
     */
    val moreDialog by lazy { RoomDialogFactory(this, 1).invoke() as FamilyMoreDialog }
    val homeAdapter by lazy {
        FamilyHomeAdapterProvider(this, 1).invoke() as FamilyHomeAdapter
    }
    var scrollThreshold = 0f

    override fun getLayoutId2(): Int {
        return R.layout.activity_family_home
    }

    override fun getViewBinding(): ViewBinding {
        val viewBinding = ActivityFamilyHomeBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    override fun initViews2() {
        supportActionBar?.hide()
        val statusBarConfig = getStatusBar()
        statusBarConfig.statusBarColor(R.color.transparent)
        statusBarConfig.statusBarStyle(0f, false)
        statusBarConfig.apply()
        binding?.rvFamilyHome?.layoutManager = LinearLayoutManager(this)
        adapterItems.add(FamilyHomeItem(FamilyHomeModel()))
        binding?.rvFamilyHome?.adapter = homeAdapter
        binding?.ivFamilyHomeBack?.setOnClickListener(FamilyHomeBackClickListener(this))
        refreshFamilyHome()

        val h1 = resources.getDimension(R.dimen.qb_px_295)
        val h2 = resources.getDimension(R.dimen.qb_px_60)
        // The scroll listener gets the difference of the two dimensions; if they resolve to 295px
        // and 60px, the threshold is 235px.
        val threshold = h1 - h2
        binding?.rvFamilyHome?.addOnScrollListener(FamilyHomeScrollListener(this, threshold))
    }



    fun refreshFamilyHome() {
        // launchWhenCreated runs the load once the lifecycle is at least CREATED, and
        // lifecycleScope cancels it when the activity is destroyed. Each call starts a new load.
        lifecycleScope.launchWhenCreated { loadFamilyData() }
    }

    fun refreshJoinState() {
        val user = UserCenterManager.getUser()
        // Super admins get the more-operations button whatever their own family is. Everyone else
        // has it hidden here, though the member branch below can show it again.
        if (user?.superAdminor == true) {
            setupMoreOperate()
        } else {
            binding?.userHomeMoreOperate?.visibility = View.GONE
        }
        // 判断当前登录用户是不是该家族成员，是的话，显示更多按钮，不显示加入状态栏
        val localFamilyId = UserCenterManager.getUser()?.family?.id
        // For a user with no family, the full state wins first. Otherwise status 2 enables the
        // join button, status 3 shows a disabled button with the under-review text, and any other
        // status leaves the button as it was. For example, status 3 on a family that is not full
        // gives the disabled review button.
        if (StringFormatter.isEmpty(localFamilyId)) {
            val isFamilyFull = familyHomeModel?.family?.isFull == true
            if (isFamilyFull) {
                showFullState()
            } else if (familyHomeModel?.status == 2) {
                enableJoinButton()
            }else if (familyHomeModel?.status == 3) {
                binding?.btnJoinIn?.visibility = View.VISIBLE
                binding?.viewBtmBg?.visibility = View.VISIBLE
                binding?.btnJoinIn?.isEnabled = false
                binding?.btnJoinIn?.text = resources.getString(R.string.family_apply_join_state_audit)
            }
        } else if (localFamilyId == familyId) {
            setupMoreOperate()
        } else {
            // Members of a different family are offered the join button unless the family is full;
            // status is not checked in this branch.
            val isFamilyFull = familyHomeModel?.family?.isFull == true
            if (isFamilyFull) {
                showFullState()
            } else {
                enableJoinButton()
            }
        }
    }

    fun enableJoinButton() {
        binding?.run {
            btnJoinIn.visibility = View.VISIBLE
            viewBtmBg.visibility = View.VISIBLE
            btnJoinIn.isEnabled = true
            // Only visibility, enabled state and the click listener are set here; the button text
            // is left as it is.
            btnJoinIn.setOnClickListener(HourRankOrJoinClickListener(this@FamilyHomeActivity, 1))
        }
    }

    fun showFullState() {
        binding?.run {
            btnJoinIn.visibility = View.VISIBLE
            viewBtmBg.visibility = View.VISIBLE
            btnJoinIn.isEnabled = false
            // The click listener is not changed; disabling the button is what blocks taps.
            btnJoinIn.text = resources.getString(R.string.family_apply_join_state_full)
        }
    }

    fun setupMoreOperate() {
        binding?.userHomeMoreOperate?.visibility = View.VISIBLE
        binding?.userHomeMoreOperate?.setOnClickListener(
            RankOrFamilyClickListener(
                this, 1
            )
        )
        // The dialog receives the holder, not the activity itself.
        moreDialog.moreListener = ownerHolder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reloads the page; other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshFamilyHome()
        }
    }

    /**
     * Each member callback ignores its model and reloads the whole page.
     */
    override fun onMemberUpdated(model: TodayStarModel) {
        refreshFamilyHome()
    }

    override fun onMemberRemoved(model: TodayStarModel) {
        refreshFamilyHome()
    }

    override fun onMemberAdded(model: TodayStarModel) {
        refreshFamilyHome()
    }

    override fun onStarSelected(model: TodayStarModel) {
        // An empty family id ends tap handling with no dialog and no navigation.
        if (StringFormatter.isEmpty(familyId)) {
            return
        }
        val user = UserCenterManager.getUser()
        // The loaded model's familyMember is paired with the current user as myModel; without it
        // the management dialog is never considered.
        val familyMember = familyHomeModel?.familyMember
        if (null != familyMember) {
            val myModel = TodayStarModel().also {
                it.user = user
                it.familyMember = familyMember
            }
            val clickModel = TodayStarModel().also {
                it.user = model.user
                it.familyMember = model.familyMember
            }
            // canManageMember decides from this family id and both models. When it allows, both
            // models go to FamilyMemberInfoDialog under "model" and "myModel", this activity
            // becomes its pendingData, and the profile page is skipped.
            if (ChartSeriesFactory.canManageMember(familyId!!, myModel, clickModel)) {
                // 当前是群主或管理员且点击的是家族成员，跳转到管理弹窗
                FamilyMemberInfoDialog().also { dialog ->
                    Bundle().also { b ->
                        b.putParcelable("model", clickModel)
                        b.putParcelable("myModel", myModel)
                        dialog.arguments = b
                    }
                    dialog.pendingData = this
                }.show(this)
                return
            }
        }

        // 跳转到被点击用户的个人主页
        if (user != null && !user.isRiskUser) {
            // Otherwise the clicked user's profile opens, but only for a logged-in user who is not
            // flagged as a risk user.
            RouteHelper
                .buildPostcard("/me/home_page")
                .withString("userId", model.user?.id)
                .navigation(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both references are dropped after super.onDestroy, so this activity no longer holds the
        // holder or the view binding.
        ownerHolder = null
        binding = null
    }

}
