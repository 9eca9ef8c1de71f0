/*
 * Shows one family's member list inside a MembersFragment, paged by a PagedDataLoader that queries
 * "/family/member/list" with the family_id given to the route. The activity sits between the two:
 * it is the loader's page view and the fragment's presenter, and it passes full pages, appended
 * pages and errors on to the fragment. The first ExtraTodayStarModel that reaches bindExtra
 * decides the bottom area, which shows either a join button or the viewer's own member card.
 * Tapping a member opens a management dialog or that user's home page. initViews2 must set the
 * loader query before it calls refresh.
 */
package club.dratenia.mgvoice.family.home.members

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.about.handlers.RouteHelper
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyIdentityBean
import app.chat.view.isRtlLocale
import app.common.BaseToolbarActivity
import app.image.StringFormatter
import app.paging.DetailPageDataView
import app.paging.PageDataView
import app.paging.PagedDataLoader
import androidx.viewbinding.ViewBinding
import chat.dialog.FamilyActionClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.model.ExtraTodayStarModel
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyMembersBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import family.members.MemberInfoOpenClickListener
import family.members.MemberSearchClickListener
import family.members.MembersView
import app.family.chart.ChartSeriesFactory.canManageMember

@Route(path = "/family/members")
class FamilyMembersActivity : BaseToolbarActivity(), MembersView,
    PageDataView<TodayStarModel>,
    DetailPageDataView<TodayStarModel> {

    /**
     * Set in getViewBinding. Every view access uses safe calls, so any update made before
     * inflation is silently skipped.
     */
    @JvmField var binding: ActivityFamilyMembersBinding? = null
    /**
     * Written only once, by bindExtra. Until then refreshJoinState returns at once, so the call
     * made from initViews2 has no effect while the extra is still missing.
     */
    @JvmField var extraModel: ExtraTodayStarModel? = null

    /**
     * Filled by the generated ARouter injector from the "family_id" intent extra. It stays "" when
     * that extra is absent or null.
     */
    @Autowired(name = "family_id")
    @JvmField
    var familyId: String? = ""

    @Autowired(name = "family_name")
    @JvmField
    var familyName = ""

    override fun getLayoutId2() = R.layout.activity_family_members

    override fun getViewBinding(): ViewBinding {
        val binding = ActivityFamilyMembersBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    override fun getExtraType(): Class<ExtraTodayStarModel> {
        return ExtraTodayStarModel::class.java
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * The query map and the fragment's presenter are both set before the fragment is attached and
     * before refresh(), so the first load already carries the family_id.
     */
    override fun initViews2() {
        setTitleRes(R.string.family_members)
        setRightImage(R.drawable.ic_search, MemberSearchClickListener(this))
        // Mirrors the search icon in right-to-left locales by turning it 180 degrees about the Y
        // axis.
        if (rightImageView != null) {
            rightImageView?.rotationY = if (isRtlLocale()) {
                180f
            } else {
                0f
            }
        }
        // The query holds only family_id, and a null familyId is sent as "".
        val map = HashMap<String, String>()
        map["family_id"] = familyId ?: ""
        memberListLoader.query = map
        membersFragment.presenter = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.family_members_content, membersFragment).commit()
        refresh()
        refreshJoinState()
    }

    /**
     * Picks one of three layouts by comparing the viewer's family id with familyId: no family,
     * another family, or this family. For example, a viewer with no family looking at a family
     * that is not full, with no pending application, gets an enabled join button.
     */
    private fun refreshJoinState() {
        val extra = extraModel ?: return

        val userFamilyId = UserCenterManager.getUser()?.family?.id
        // With no family, the button is disabled with the "full" text for a full family, disabled
        // with the audit text once an application exists, and otherwise enabled.
        if (StringFormatter.isEmpty(userFamilyId)) {
            ///join anyone family
            binding?.btnJoinInBg?.visibility = View.VISIBLE
            binding?.btnJoinIn?.visibility = View.VISIBLE
            val family = extra.family
            if (family?.isFull == true) {
                showJoinFull()
            } else {
                if (!extra.isApplyed()) {
                    showJoinButton()
                } else {
                    binding?.btnJoinIn?.text = resources.getString(R.string.family_apply_join_state_audit)
                    binding?.btnJoinIn?.isEnabled = false
                }
            }
        } else {
            // A member of another family gets the same full-or-join choice, but the
            // pending-application check is not made here.
            if (userFamilyId != familyId) {
                ///already in other family
                val family = extra.family
                if (family?.isFull == true) {
                    showJoinFull()
                } else {
                    showJoinButton()
                }
            } else {
                ///you are already in my family   ==== you are family member
                binding?.btnJoinInBg?.visibility = View.VISIBLE
                extra.todayStarModel?.let { todayStarModel ->
                    binding?.familyGuildMembersItemBottom?.root?.visibility = View.VISIBLE
                    binding?.familyGuildMembersItemBottom?.root?.setOnClickListener(
                        MemberInfoOpenClickListener(todayStarModel, this)
                    )
                    binding?.familyGuildMembersItemBottom?.rankListCoinId?.text =
                        todayStarModel.charm

                    todayStarModel.user?.let {
                        binding?.familyGuildMembersItemBottom?.rankListAvatarId?.bindUser(
                                todayStarModel.user)

                        binding?.familyGuildMembersItemBottom?.rankListNameId?.text = it.name

                        // Leader takes precedence over manager, and 0 is passed as the identity
                        // drawable when neither flag is true.
                        val list = ArrayList<TagBean>()
                        list.add(
                            TagBean(
                                5,
                                TagFamilyIdentityBean(
                                    when {
                                        todayStarModel.familyMember?.isLeader == true -> {
                                            R.drawable.ic_famliy_leader
                                        }
                                        todayStarModel.familyMember?.isManager == true -> {
                                            R.drawable.ic_family_manager
                                        }
                                        else -> {
                                            0
                                        }
                                    }
                                )
                            )
                        )
                        list.add(TagBean(7, GenderTag(it.gender)))
                        list.add(TagBean(11, PersonalLevel(it.level)))
                        binding?.familyGuildMembersItemBottom?.tagViewRecycler?.setTags(list)
                    }
                }
            }
        }

    }

    /**
     * Shows the button disabled with the "full" text. Unlike showJoinButton, it sets no click
     * listener.
     */
    private fun showJoinFull() {
        binding?.btnJoinInBg?.visibility = View.VISIBLE
        binding?.btnJoinIn?.visibility = View.VISIBLE
        binding?.btnJoinIn?.isEnabled = false
        binding?.btnJoinIn?.text = resources.getString(R.string.family_apply_join_state_full)
    }

    /**
     * Enables the button and sets FamilyActionClickListener with argument 1 as its click listener.
     */
    private fun showJoinButton() {
        binding?.btnJoinInBg?.visibility = View.VISIBLE
        binding?.btnJoinIn?.visibility = View.VISIBLE
        binding?.btnJoinIn?.isEnabled = true
        binding?.btnJoinIn?.setOnClickListener(FamilyActionClickListener(this, 1))
    }

    /**
     * Ignores any object that is not an ExtraTodayStarModel, and any later extras once one is
     * stored, so the join state is computed from the first extra only.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is ExtraTodayStarModel && extraModel == null) {
            extraModel = extraObj
            refreshJoinState()
        }
    }

    override fun onError(e: Throwable) {
        membersFragment.onError(e)
    }

    override fun showEmpty() {
        memberListLoader.load(false)
    }

    override fun refresh() {
        memberListLoader.refresh()
    }

    override fun isRulesPage() = true

    override fun showData(data: MutableList<TodayStarModel>, hasMore: Boolean) {
        membersFragment.setData(data, hasMore)
    }

    override fun appendData(data: MutableList<TodayStarModel>, hasMore: Boolean) {
        membersFragment.appendData(data, hasMore)
    }

    /**
     * Does nothing when familyId is empty. When the viewer's own model is known and
     * canManageMember allows it, it opens FamilyMemberInfoDialog with both models and the fragment
     * as pendingData. Otherwise it routes to "/me/home_page" with the member's user id, which may
     * be null.
     */
    override fun showMember(model: TodayStarModel) {
        if (StringFormatter.isEmpty(familyId)) return
        val todayStarModel = extraModel?.todayStarModel
        if (todayStarModel != null && canManageMember(familyId!!, todayStarModel, model)){
            FamilyMemberInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("model", model)
                    putParcelable("myModel", todayStarModel)
                }
                pendingData = membersFragment
            }.show(this)
        } else {
            RouteHelper.buildPostcard("/me/home_page").withString(
                "userId",
                model.user?.id
            ).navigation(this)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    /**
     * Created with the activity as its view and TodayStarModel as its item type. Its query is
     * assigned later, in initViews2.
     */
    private val memberListLoader = PagedDataLoader(
        this,
        "/family/member/list",
        TodayStarModel::class.java
    )

    /**
     * The fragment is created on first access, and the same instance is used for the transaction,
     * for forwarding data and as the dialog's pendingData.
     */
    val membersFragment: MembersFragment by lazy {
        MembersFragment()
    }

}
