/*
 * Shows a family's member ranking: up to three leaders go into fixed top-rank slots, the rest into
 * a paged list, and a bottom bar shows the viewer's own entry or a join button. A PagedDataLoader
 * built on this fragment drives it. onLazyLoad or a refresh triggers a request, and results come
 * back through showData, appendData, bindExtra or onError. The binding is created in
 * getViewBinding and cleared in onDestroyView, so every view access is null-safe. Member add,
 * remove and update callbacks all reload the whole ranking.
 */
package club.dratenia.mgvoice.family.rank.members

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.TopRankView
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog
import club.dratenia.mgvoice.family.model.ExtraTodayStarModel
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_family.databinding.FamilyMemberRankFragmentLayoutBinding
import app.binding2.ImagePipelineInitializer
import logging.Logger
import app.family.chart.ChartSeriesFactory.canManageMember
import family.members.MemberActionListener
import notice.NoticeBar
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.family.rank.FamilyApplyClickListener
import app.family.rank.RankAdapterSupplier
import app.family.rank.RankLoadMoreListener
import app.family.rank.RankRefreshListener
import app.family.rank.StarClickListener
import app.family.rank.TodayStarClickListener
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyIdentityBean
import app.chat.helper.TagInRoomBean
import app.image.LoadMoreViewInstaller
import androidx.viewbinding.ViewBinding
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView

class FamilyMemberRankFragment : TabLazyFragment(), DetailPageDataView<TodayStarModel>,
    MemberActionListener {

    val baseUrl: String? by lazy { arguments?.getString("baseUrl") }
    /**
     * Falls back to an empty string when the argument is missing; openMemberProfile then does
     * nothing.
     */
    val familyId: String by lazy { arguments?.getString("family_id", "") ?: return@lazy "" }
    /**
     * The supplier's result is cast, so it must really be a MemberRankAdapter or the first access
     * throws.
     */
    private val adapter: MemberRankAdapter by lazy { RankAdapterSupplier(this, 0).invoke() as MemberRankAdapter }
    /**
     * Renames the JVM getter so it does not clash with the explicit getPresenter() function, which
     * would compile to the same signature.
     */
    @get:JvmName("lazyPresenter")
    private val presenter: PagedDataLoader<TodayStarModel> by lazy {
        // An absent baseUrl becomes an empty string rather than null.
        PagedDataLoader(this, baseUrl ?: "", TodayStarModel::class.java)
    }

    /**
     * Assigned in getViewBinding and set back to null in onDestroyView, so it is null whenever no
     * view exists.
     */
    @JvmField var binding: FamilyMemberRankFragmentLayoutBinding? = null

    private var emptyView: EmptyView? = null

    /**
     * Holds the viewer's own ranking entry while bindExtra has one, and null otherwise;
     * isSelfInFamily and openMemberProfile read it.
     */
    @JvmField var extraModel: ExtraTodayStarModel? = null
    /**
     * When true, the next showData logs the refresh notice once and then clears the flag.
     */
    @JvmField var refreshToastPending = false
    override fun getLayoutId() = R.layout.family_member_rank_fragment_layout

    override fun initViews(view: View) {
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_rank
            titleText = getString(R.string.room_empty_about_rank)
            adjustImageBias()
            hide()
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(v: View?) {
                    // Retrying reloads from the first page through the same presenter.
                    presenter.refresh()
                }
            })
        }
        getRankAdapter().setEmptyView(emptyView)
        binding?.rvFamilyMemberRank?.setLayoutManager(LinearLayoutManager(context))
        binding?.rvFamilyMemberRank?.setAdapter(getRankAdapter())
        // Starts in the refreshing state; showData, appendData, onError and refreshData turn it
        // off.
        binding?.rvFamilyMemberRank?.setRefreshing(true)
        binding?.rvFamilyMemberRank?.setOnRefreshListener(RankRefreshListener(this))

        with(LoadMoreViewInstaller) { getRankAdapter().installLoadMoreView() }

        val loadMoreListener = RankLoadMoreListener(this)

        // The load-more listener is attached only when the inner RecyclerView exists.
        binding?.rvFamilyMemberRank?.recyclerView?.let {
            getRankAdapter().setOnLoadMoreListener(loadMoreListener, binding?.rvFamilyMemberRank?.recyclerView)
        }
        //前三名显示
        getPresenter().query = hashMapOf(
            "family_id" to familyId
        )
        binding?.itemTopRankView1?.setRankInfo(1, true)
        binding?.itemTopRankView2?.setRankInfo(2, true)
        binding?.itemTopRankView3?.setRankInfo(3, true)
        binding?.joinTv?.setOnClickListener(FamilyApplyClickListener(this))
        //end
    }

    override fun getExtraType(): Class<ExtraTodayStarModel>? {
        return ExtraTodayStarModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FamilyMemberRankFragmentLayoutBinding.inflate(inflater, group, false).also { binding = it }
    }

    /**
     * A response with the viewer's own user fills the bottom bar and hides the join area. Anything
     * else, including a model without a user, hides the bar and configures the join button
     * instead.
     */
    override fun bindExtra(response: Any) {
        if (response is ExtraTodayStarModel && response.todayStarModel?.user != null) {
            binding?.iFamilyMemberRankBottom?.rankRootId.showView()
            this.extraModel = response

            binding?.joinContainer.setGone()
            // Safe to force-unwrap because the condition above already required
            // todayStarModel?.user to be non-null.
            val model = response.todayStarModel!!

            binding?.iFamilyMemberRankBottom?.rankCoinId?.visibility = View.VISIBLE
            binding?.iFamilyMemberRankBottom?.rankDescId?.visibility = View.GONE
            val avatarUrl = model.user?.avatar
            val name = model.user?.name
            var rank = model.rank
            var coin = model.charm

            // An empty charm value shows "-" and removes the coin icon here; the icon is set again
            // further down.
            if (TextUtils.isEmpty(coin)) {
                binding?.iFamilyMemberRankBottom?.rankCoinId?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                coin = "-"
            }

            if (TextUtils.isEmpty(rank)) {
                rank = "-"
            }
            binding?.iFamilyMemberRankBottom?.rankRankId?.text = rank
            binding?.iFamilyMemberRankBottom?.rankAvatarId?.let { it.bindUser(
                model.user)
            }
            binding?.iFamilyMemberRankBottom?.rankNameId?.text = name
            binding?.iFamilyMemberRankBottom?.rankCoinId?.text = coin
            val drawable = ResourceHelper.getDrawable(R.drawable.ic_family_gold)
            binding?.iFamilyMemberRankBottom?.rankCoinId?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            // In right-to-left locales the gold icon is moved from the left to the right side of
            // the coin text.
            if (this.isRtlLocale()) {
                binding?.iFamilyMemberRankBottom?.rankCoinId?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }

            binding?.iFamilyMemberRankBottom?.rankRootId?.setOnClickListener(TodayStarClickListener(this, model))

            // set identity info
            val user = model.user
            val tagBeans = mutableListOf<TagBean>()
            // Leader is checked first, so a member flagged as both leader and manager gets the
            // leader icon; 0 means no identity icon.
            val identityTag = when {
                model.familyMember?.isLeader == true -> R.drawable.ic_famliy_leader
                model.familyMember?.isManager == true -> R.drawable.ic_family_manager
                else -> 0
            }

            val familyIdentity = TagBean(
                5,
                TagFamilyIdentityBean(identityTag)
            )
            tagBeans.add(familyIdentity)

            tagBeans.add(TagBean(7, GenderTag(user?.gender)))

            tagBeans.add(TagBean(11, PersonalLevel(user?.level ?: 0)))
            binding?.iFamilyMemberRankBottom?.tagViewRecycler?.setTags(tagBeans)
            //end of set Identity Info
        } else {
            extraModel = null
            binding?.iFamilyMemberRankBottom?.rankRootId.setGone()
            binding?.joinContainer.showView()
            // Resets the button to its enabled "join" state before the checks below. "Full" is
            // tested first and wins over "already applied"; both disable the button.
            binding?.joinTv?.isEnabled = true
            binding?.joinTv?.text = resources.getString(R.string.join_in)
            if ((response as? ExtraTodayStarModel)?.theFamilyIsFull() == true) {
                binding?.joinTv?.text = resources.getString(R.string.family_apply_join_state_full)
                binding?.joinTv?.isEnabled = false
            } else if ((response as? ExtraTodayStarModel)?.isApplyed() == true) {
                binding?.joinTv?.text = resources.getString(R.string.family_apply_join_state_audit)
                binding?.joinTv?.isEnabled = false
            }
        }
    }

    override fun onLazyLoad() {
        getPresenter().refresh()
    }

    /**
     * The top up to three items are removed from the start of datas, which mutates the caller's
     * list, and the remainder goes to the adapter. For example, 5 items put ranks 1 to 3 into the
     * top slots and 2 into the list; 2 items fill two slots and leave the list empty.
     */
    override fun showData(datas: MutableList<TodayStarModel>, fromUser: Boolean) {
        val dataSize = datas.size
        if (dataSize in 1..3) {
            emptyView?.hide()
        } else {
            emptyView?.empty()
        }

        // Clears the adapter's old rows because showData replaces the whole page rather than
        // appending.
        getRankAdapter().getData().clear()
        //top 3
        var size = datas.size
        if (size > 3) {
            size = 3
        }

        val topRanks = ArrayList<TodayStarModel>()
        for (i in 0 until size) {
            topRanks.add(datas.removeAt(0))
        }
        // Resets all three slots to their default state before the loop fills only as many as
        // there are top entries.
        binding?.itemTopRankView1?.setRankInfo(1, true)
        binding?.itemTopRankView2?.setRankInfo(2, true)
        binding?.itemTopRankView3?.setRankInfo(3, true)

        binding?.itemTopRankView1?.setGoldIcon(R.drawable.ic_family_gold)
        binding?.itemTopRankView2?.setGoldIcon(R.drawable.ic_family_gold)
        binding?.itemTopRankView3?.setGoldIcon(R.drawable.ic_family_gold)

        // Serves both as the container child index and, after the increment, as the 1-based rank.
        // The first model uses child 0 and rank 1.
        var height = 0
        for (i in topRanks.indices) {
            val model = topRanks[i]
            val topRankView = binding?.itemTopRankContainer?.getChildAt(height) as TopRankView

            topRankView.visibility = View.VISIBLE
            height += 1

            val user = model.user
            val avatarUrl = user?.avatar ?: ""
            val name = model.user?.name ?: ""
            val coin = model.charm ?: ""
            val user1 = model.user

            val isLeader = model.familyMember?.isLeader
            val manager = model.familyMember?.isManager

            // The charm value is shown only to viewers who count as family members according to
            // isSelfInFamily.
            val showCharmValue = isSelfInFamily()
            topRankView.setRankInfo(height, false)
            topRankView.applyRankSize(height)

            val rankView = topRankView.binding
            rankView?.toprankAvatarId?.let { ImagePipelineInitializer.createViewUrlRequest(
                it,
                avatarUrl).apply { circular = true }.load() }
            rankView?.toprankNameId?.text = name
            rankView?.toprankConinTextId?.text = coin
            rankView?.toprankConinTextId?.setTextColor(topRankView.resources.getColor(R.color.text_color_income))

            if (showCharmValue)
                rankView?.toprankConinTextId?.showView()
            else
                rankView?.toprankConinTextId?.setGone()
            val tagBeans = mutableListOf<TagBean>()

            val identityTag = if (isLeader == true) {
                R.drawable.ic_famliy_leader
            } else if (manager == true) {
                R.drawable.ic_family_manager
            } else 0

            val familyIdentity = TagBean(
                5,
                TagFamilyIdentityBean(identityTag)
            )
            tagBeans.add(familyIdentity)

            tagBeans.add(TagBean(7, GenderTag(user1?.gender)))
            tagBeans.add(TagBean(11, PersonalLevel(user1?.level ?: 0)))
            tagBeans.add(TagBean(16, TagInRoomBean(user1, null)))
            rankView?.tagViewRecycler?.setTags(tagBeans)
            topRankView.setOnClickListener(StarClickListener(this, model))
        }
        //end of topping

        getRankAdapter().addData(datas)
        getRankAdapter().notifyDataSetChanged()
        binding?.rvFamilyMemberRank?.setRefreshing(false)
        // Load-more is ended after every full load, as it is after appendData.
        getRankAdapter().loadMoreEnd()

        if (refreshToastPending) {
            Logger.info(
                resources.getString(
                    R.string.data_refresh_in_time,
                    10
                )
            )
        }
        refreshToastPending = false
    }

    /**
     * Adds the next page below the existing rows without touching the top-three slots.
     */
    override fun appendData(data: List<TodayStarModel>, fromUser: Boolean) {
        getRankAdapter().addData(data)
        getRankAdapter().notifyDataSetChanged()
        binding?.rvFamilyMemberRank?.setRefreshing(false)
        getRankAdapter().loadMoreEnd()
    }

    /**
     * Shows a network notice only while the fragment has a view, switches the empty view to its
     * retry state, and hides both the bottom bar and the join area.
     */
    override fun onError(e: Throwable) {
        view?.let {
            val notice = NoticeBar.make(it)
            notice.msg = resources.getString(R.string.notice_network_unavailable)
            notice.show()
        }
        emptyView?.showRetry()
        binding?.rvFamilyMemberRank?.setRefreshing(false)
        getRankAdapter().loadMoreEnd()
        binding?.iFamilyMemberRankBottom?.rankRootId.setGone()
        binding?.joinContainer.setGone()
    }

    fun getRankAdapter(): MemberRankAdapter {
        return adapter
    }

    fun getPresenter(): PagedDataLoader<TodayStarModel> {
        return presenter
    }

    override fun onMemberAdded(model: TodayStarModel) {
        refreshData()
    }

    override fun onMemberRemoved(model: TodayStarModel) {
        refreshData()
    }

    override fun onMemberUpdated(model: TodayStarModel) {
        refreshData()
    }

    /**
     * Clears the refreshing indicator, then reloads from the first page.
     */
    fun refreshData() {
        binding?.rvFamilyMemberRank?.setRefreshing(false)
        getPresenter().refresh()
    }

    /**
     * A non-null own entry from the last bindExtra counts as membership. Otherwise the current
     * user must be in a family and in the same family as familyId; a missing user gives false.
     */
    fun isSelfInFamily(): Boolean {
        return if (extraModel?.todayStarModel != null) {
            true
        } else {
            UserCenterManager.getUser()?.isInFamily() == true && UserCenterManager.getUser()
                ?.isInSameFamily(
                    familyId
                ) == true
        }
    }

    /**
     * fragment create instance factory.
     */
    object FragmentFactory {
        @JvmStatic
        fun newInstance(baseUrl: String?, familyId: String): FamilyMemberRankFragment {
            val args = Bundle()
            args.putString("baseUrl", baseUrl)
            args.putString("family_id", familyId)
            val fragment = FamilyMemberRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opens the member-management dialog when the viewer has an own entry and canManageMember
     * allows it. The dialog receives both the tapped model and the viewer's model, and this
     * fragment as its listener. Otherwise it navigates to the user's home page, but only when a
     * current user exists and isRiskUser is false.
     */
    fun openMemberProfile(model: TodayStarModel) {
        if (!TextUtils.isEmpty(familyId)) {
            val extra = extraModel
            if (extra?.todayStarModel != null
                && canManageMember(familyId, extra.todayStarModel!!, model)
            ) {
                val dialog =
                    FamilyMemberInfoDialog()
                val bundle = Bundle()
                bundle.putParcelable("model", model)
                bundle.putParcelable("myModel", extra.todayStarModel)
                dialog.arguments = bundle
                dialog.pendingData = this
                dialog.show(activity)
            } else {
                if (UserCenterManager.getUser()?.isRiskUser == false){
                    RouteHelper.buildPostcard("/me/home_page")
                        .withString("userId", model.user?.id)
                        .navigation(activity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops callbacks that arrive after the view is destroyed from
        // touching stale views.
        binding = null
    }

    /**
     * Returns the fragment itself rather than its view lifecycle owner.
     */
    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }
}
