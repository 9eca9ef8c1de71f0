/*
 * Shows a family's earnings screen: a member ranking list hosted in a fragment, plus a pinned
 * bottom row for the viewing user's own income. initViews2 attaches the fragment with this
 * activity as its presenter, then refresh starts the personal income load and the paged member
 * load. Pages reach the fragment through showData and appendData, which mark every row to show
 * earnings first. The first FamilyMemberIncomeExtraModel passed to bindExtra fills the bottom row
 * and is kept in incomeModel. showMember then uses that stored model to choose between a
 * management dialog and the tapped member's home page.
 */
package club.dratenia.mgvoice.family.earnings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyIdentityBean
import app.common.BaseActivity
import app.about.handlers.RouteHelper
import app.chat.view.isRtlLocale
import app.paging.DetailPageDataView
import app.paging.PageDataView
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.home.members.MembersFragment
import club.dratenia.mgvoice.family.model.FamilyMemberIncomeExtraModel
import club.dratenia.mgvoice.family.model.MyIncomeExtraModel
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyEarningBinding
import com.alibaba.android.arouter.facade.annotation.Route
import countdown.picker.ContextClickRouter
import evveria.FamilyMemberClickListener
import evveria.loadFamilyIncome
import family.members.MembersFragmentFactory
import app.allenix.listeners.DialogActionClickListener
import family.members.MembersView
import app.family.chart.ChartSeriesFactory

@Route(path = "/family/earning")
class FamilyEarningActivity : BaseActivity(), MembersView,PageDataView<TodayStarModel>, DetailPageDataView<TodayStarModel>{


    companion object{
        /**
         * Fallback of 0 for the identity icon resource when the member is neither leader nor
         * manager, and for a missing user level.
         */
        const val DEFAULT_VALUE = 0
    }

    // Reverses texts containing "+" in right-to-left layouts
    internal fun sanitizeText(text: String?): String {
        // Null input becomes an empty string; in a right-to-left locale a text with a plus sign is
        // reversed whole, so "+5" becomes "5+", while texts without "+" pass through unchanged.
        var result = text ?: ""
        if (isRtlLocale() && text?.contains("+") == true) {
            val sb = StringBuilder(text)
            result = sb.reverse().toString()
        }
        return result
    }


    override fun showEmpty() {
        // An empty result does not clear the fragment; it asks the member loader to load again
        // with false.
        memberLoader.load(false)
    }

    override fun showData(data: List<TodayStarModel>, more: Boolean) {
        // Every row gets showEarning before the fragment receives it, and setData replaces
        // whatever the fragment showed before.
        for (f in data) {
            f.showEarning = true
        }
        membersFragment.setData(data, more)
    }

    override fun getExtraType() = FamilyMemberIncomeExtraModel::class.java

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * The own-income load waits until the activity is resumed while the member refresh starts at
     * once, so the two can complete in either order.
     */
    override fun refresh() {
        //加载自己的成员信息
        lifecycleScope.launchWhenResumed { loadFamilyIncome(this@FamilyEarningActivity) }
        //加载所有成员
        memberLoader.refresh()
    }

    override fun onError(t: Throwable) {

    }

    override fun bindExtra(item: Any) {
        // Only the first income extra is bound; once incomeModel is set, later extras are ignored,
        // so the bottom row keeps its first values.
        if (item is FamilyMemberIncomeExtraModel && incomeModel == null) {
            incomeModel = item.memberIncomeModel
            binding?.btnJoinInBg?.visibility = View.VISIBLE
            incomeModel?.let { model ->
                val familyMember = model.familyMember
                val user = model.user
                binding?.familyGuildMembersItemBottom?.root?.visibility = View.VISIBLE
                binding?.familyGuildMembersItemBottom?.root?.setOnClickListener(
                    FamilyMemberClickListener( familyMember, this, user)
                )
                binding?.familyGuildMembersItemBottom?.rankListAvatarId?.bindUser(model.user)
                binding?.familyGuildMembersItemBottom?.rankListNameId?.text = user?.name
                binding?.familyGuildMembersItemBottom?.rankListCoinId?.text = model.charm
                // Leader is checked before manager, so a member flagged as both gets the leader
                // icon; a member with neither gets DEFAULT_VALUE as the icon.
                val bean = mutableListOf<TagBean>().apply {
                    add(TagBean(
                        5,
                        TagFamilyIdentityBean(
                            when {
                                model.familyMember?.isLeader == true -> R.drawable.ic_famliy_leader
                                model.familyMember?.isManager == true -> R.drawable.ic_family_manager
                                else -> DEFAULT_VALUE
                            }
                        )
                    ))
                    add(TagBean(7, GenderTag(user?.gender)))
                    add(TagBean(11, PersonalLevel(user?.level?:DEFAULT_VALUE)))
                }
                binding?.familyGuildMembersItemBottom?.tagViewRecycler?.setTags(bean)
                binding?.familyGuildMembersItemBottom?.tvRankList?.visibility = View.VISIBLE
                binding?.familyGuildMembersItemBottom?.viewRankList?.visibility = View.VISIBLE
                // Ranks "1" to "3" get a medal drawable at the start of the text; any other value,
                // for example "12", clears the drawable and shows the rank string itself.
                when (model.rank) {
                    "1" -> binding?.familyGuildMembersItemBottom?.tvRankList?.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_family_charm_1), null, null, null)
                    "2" -> binding?.familyGuildMembersItemBottom?.tvRankList?.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_family_charm_2), null, null, null)
                    "3" -> binding?.familyGuildMembersItemBottom?.tvRankList?.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_family_charm_3), null, null, null)
                    else -> {
                        binding?.familyGuildMembersItemBottom?.tvRankList?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        binding?.familyGuildMembersItemBottom?.tvRankList?.text = model.rank
                    }
                }
            }
        }
    }

    override fun getLayoutId2() = R.layout.activity_family_earning

    /**
     * Set when the view binding is inflated and cleared in onDestroy, which is why every view
     * access goes through safe calls.
     */
    var binding : ActivityFamilyEarningBinding? = null
    /**
     * Stays null until bindExtra receives an income extra; showMember reads it to decide what a
     * tap on a member opens.
     */
    var incomeModel : MyIncomeExtraModel? = null
    override fun getViewBinding(): ViewBinding {
        return ActivityFamilyEarningBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun needsDefaultStatusBar() = false
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun initViews2() {

        getStatusBar().apply {
            statusBarColor(R.color.transparent)
            statusBarStyle(0f, false)
            apply()
        }

        binding?.ivFamilyHomeBack?.setOnClickListener(ContextClickRouter(this, 2))
        binding?.userHomeMoreOperate?.setOnClickListener(
            DialogActionClickListener(this@FamilyEarningActivity, 2)
        )

        // The fragment gets this activity as presenter before it is added, and only then does
        // refresh start loading data into it.
        membersFragment.presenter = this
        supportFragmentManager.beginTransaction().let {
            it.add(R.id.family_earning_content,membersFragment,null)
            it.commit()
        }


        refresh()
    }

    /**
     * Pages of TodayStarModel come from "/family/income/members", with this activity passed as the
     * loader's view.
     */
    private val memberLoader = PagedDataLoader(this, "/family/income/members", TodayStarModel::class.java)
    /**
     * Built by MembersFragmentFactory on first access, which happens in initViews2.
     */
    private val membersFragment: MembersFragment by lazy(MembersFragmentFactory())

    override fun appendData(data: List<TodayStarModel>, more: Boolean) {
        for (f in data) {
            f.showEarning = true
        }
        // Same earnings flag as showData, but rows are appended to the existing list instead of
        // replacing it.
        membersFragment.appendData(data, more)
    }

    override fun showMember(item: TodayStarModel) {
        // A local copy lets the null check smart-cast the mutable field.
        val incomeModel = incomeModel
        if (incomeModel != null) {
            val myModel = TodayStarModel()
            myModel.familyMember = incomeModel.familyMember
            myModel.user = incomeModel.user
            // A missing family id is passed on as an empty string, not null.
            val familyId = myModel.familyMember?.familyId ?: ""
            // The viewer's own member and user data, compared with the tapped item, decide whether
            // the management dialog opens.
            val manageMember = ChartSeriesFactory.canManageMember(familyId, myModel, item)
            if (manageMember) {
                val infoDialog = FamilyMemberInfoDialog()
                val args = Bundle()
                args.putParcelable("model", item)
                args.putParcelable("myModel", myModel)
                infoDialog.arguments = args
                // The dialog receives both models as parcelables and the fragment as pendingData.
                infoDialog.pendingData = membersFragment
                infoDialog.show(this@FamilyEarningActivity)
            } else {
                RouteHelper.buildPostcard("/me/home_page").withString("userId", item.user?.id)
                    .navigation(this)
            }
        } else {
            // Before the own income has been bound, every tap opens the tapped member's home page.
            RouteHelper.buildPostcard("/me/home_page").withString("userId", item.user?.id)
                .navigation(this)
        }
    }
}
