package club.dratenia.mgvoice.family.rank

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding2.ImagePipelineInitializer
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.image.LoadMoreViewInstaller
import app.image.StringFormatter
import app.paging.DetailPageDataView
import app.ui.tabs.BaseUrlProvider
import app.ui.tabs.CreateFamilyClickListener
import app.ui.tabs.FamilyHotRankClickListener
import app.ui.tabs.FamilyHotRankRefreshListener
import app.ui.tabs.FamilyHotRankRequestFactory
import app.ui.tabs.FamilyRankAdapterFactory
import app.ui.tabs.FamilyRankInfoClickListener
import app.ui.tabs.NavigationClickListener
import app.ui.tabs.PriceAndLoadMoreListener
import app.ui.tabs.routeToPage
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.FamilyStarLevel
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.family.model.FamilyRankExtra
import club.dratenia.mgvoice.family.model.FamilyRankInfo
import club.dratenia.mgvoice.m_family.databinding.FragmentRankHotBinding
import logging.Logger
import notice.NoticeBar
import eventbus.EventBus
import eventbus.EventListener

open class FamilyHotRankFragment : TabLazyFragment(), DetailPageDataView<FamilyRankInfo> {

    var refreshTipPending: Boolean = false

    private var emptyView: EmptyView? = null

    var binding: FragmentRankHotBinding? = null

    var extra: FamilyRankExtra? = null

    val refreshPresenter by lazy(FamilyHotRankRequestFactory(this))

    val baseUrl: String by lazy(BaseUrlProvider(this))

    var needRefresh = false

    val adapter: FamilyRankAdapter by lazy(FamilyRankAdapterFactory())

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_hot
    }

    override fun initView(view: View) {
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_rank
            titleText = getString(R.string.room_empty_about_rank).toString()
            adjustImageBias()
            hide()
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(v: View?) {
                    refreshPresenter.refresh()
                }
            })
        }
        adapter.setEmptyView(emptyView)
        adapter.sourceTag = baseUrl
        adapter.fragment = this
        binding?.rankfragmentRecycclerviewId?.setLayoutManager(LinearLayoutManager(context))
        binding?.rankfragmentRecycclerviewId?.setAdapter(adapter)
        // The event only marks the page stale; the reload happens in onResume so a hidden page
        // does not fetch.
        EventBus.instance.observe(this,"family_rank_need_refresh_event",object: EventListener<Any>() {
            override fun onEvent(data: Any) {
                needRefresh = true
            }
        })
        // The newest-rank page has no top background image.
        if(this !is FamilyNewestRankFragment){
            binding?.topRankBgView?.let {
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_rank_top_bg, it).apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                    load()
                }
            }
        }

        // The spinner shows until showData or onError turns it off.
        binding?.rankfragmentRecycclerviewId?.setRefreshing(true)
        binding?.rankfragmentRecycclerviewId?.setOnRefreshListener(FamilyHotRankRefreshListener(this))
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        binding?.rankfragmentRecycclerviewId?.recyclerView?.let {
            adapter.setOnLoadMoreListener(
                PriceAndLoadMoreListener(this),
                binding?.rankfragmentRecycclerviewId?.recyclerView
            )
        }

        binding?.itemTopRankView1?.updateRankLayout(1, true)
        binding?.itemTopRankView2?.updateRankLayout(2, true)
        binding?.itemTopRankView3?.updateRankLayout(3, true)
        binding?.joinTv?.setOnClickListener(CreateFamilyClickListener())

    }

    /**
     * Drops results that arrive after the fragment is detached; the resources lookups below would
     * throw on a detached fragment.
     */
    override fun showData(datas: List<FamilyRankInfo>, hasNextPage: Boolean) {
        if (!isAdded) return

        // One to three entries all move into the top slots through bindTopRanks, leaving the list
        // below empty while the page still has data, so the empty view is hidden in that case.
        // With zero entries the empty state is shown.
        if (datas.size in 1..3) {
            emptyView?.hide()
        } else {
            emptyView?.empty()
        }
        val adapterData = adapter.data
        adapterData.clear()

        // Must run before addData: bindTopRanks removes up to the first three entries from this
        // same list, so the adapter receives only rank four onward. Example: ten entries give
        // three top slots and seven list rows.
        bindTopRanks(datas as MutableList<FamilyRankInfo>)
        // Runs after bindTopRanks, so only the entries left for the list get "0". A difference of
        // "0" hides the difference label.
        if (this is FamilyNewestRankFragment) {
            for (value in datas) {
                value.difference = "0"
            }
        }

        adapter.addData(datas)
        adapter.notifyDataSetChanged()
        binding?.rankfragmentRecycclerviewId?.setRefreshing(false)

        // Shows the refresh tip at most once per request; the flag is cleared right after.
        if (refreshTipPending) {
            Logger.show(
                resources.getString(
                    R.string.data_refresh_in_time,
                    10
                )
            )
        }
        refreshTipPending = false
        // A next page keeps load-more active; otherwise the list shows its end state.
        if (hasNextPage) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun getPageName(): String? = routeToPage(baseUrl)

    override fun getExtraType(): Class<*> = FamilyRankExtra::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentRankHotBinding.inflate(inflater,container,false).also {
            binding = it
        }
    }

    override fun getLiftCycleOwner(): LifecycleOwner? = this
    override fun isFamilyRankPage(): Boolean {
        return  true
    }
    override fun bindExtra(extraObj: Any) {
        if (extraObj is FamilyRankExtra) {
            this.extra = extraObj
            // The battle icon is shown only when the extra carries a battle deeplink; without one
            // it keeps its current visibility.
            if (activity is FamilyRankActivity) {
                (activity as FamilyRankActivity).run {
                    this@FamilyHotRankFragment.extra?.familyBattleDeeplink?.let {
                        familyFightIcon?.visibility =View.VISIBLE
                        familyFightIcon?.setOnClickListener(
                          NavigationClickListener(
                                it,
                                0
                            )
                        )
                    }
                }
            }

            val myFamily = this@FamilyHotRankFragment.extra?.myFamily
            // A non-empty own family shows the bottom "mine" bar and hides the join prompt.
            // Otherwise the extra is cleared and the join prompt is shown.
            if (myFamily != null && !myFamily.isEmpty()) {
                this@FamilyHotRankFragment.extra =extraObj
                binding?.joinContainer?.setGone()
                binding?.iBottomMine?.rankBottomId?.showView()

                val rootView = this@FamilyHotRankFragment.view
                if (rootView != null) {
                    val tvDesc = rootView.findViewById<TextView>(R.id.rank_desc_id)
                    val tvRank = rootView.findViewById<TextView>(R.id.rank_rank_id)
                    val ivAvatar = rootView.findViewById<BaseImageView>(R.id.rank_avatar_id)
                    val tvName = rootView.findViewById<TextView>(R.id.rank_name_id)
                    val tvCount = rootView.findViewById<TextView>(R.id.rank_num_text_id)
                    val tvDifference = rootView.findViewById<TextView>(R.id.rank_difference_text_id)
                    val familyStarLevelTextId = rootView.findViewById<FamilyStarLevel>(R.id.btm_family_star_level_text_id)
                    tvDesc.visibility = View.GONE

                    val familyInfo = myFamily.familyInfo
                    val avatar = myFamily.familyInfo?.icon
                    val name = myFamily.familyInfo?.name
                    val contribute = myFamily.familyInfo?.countryIcon
                    val rank = myFamily.rank
                    // An empty rank is shown as "-".
                    tvRank.text = if (TextUtils.isEmpty(rank)) "-" else rank
                    ImagePipelineInitializer.createViewUrlRequest(ivAvatar, avatar ?: "").apply {
                        grayscale = true
                        load()
                    }
                    tvName.text = name
                    val drawable =resources.getDrawable(R.drawable.ic_family_mine)
                    tvName.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.qb_px_8))//设置图片和文字间隔
                    tvName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )

                    // In right-to-left locales the family icon moves to the start side, replacing
                    // the end-side drawable set just above.
                    if (isRtlLocale()){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                    tvCount.text = familyInfo?.memberCount.toString()
                    val tagList = arrayListOf(
                        TagBean(
                            8,
                            TagCountryBean(
                                contribute ?: ""
                            )
                        )
                    )

                    val tagViewRecyclerView: TagViewRecyclerView? = rootView.findViewById(R.id.tag_view_recycler)
                    tagViewRecyclerView?.setTags(tagList)

                    binding?.iBottomMine?.rankBottomId?.setOnClickListener(
                        FamilyHotRankClickListener(myFamily,this@FamilyHotRankFragment)
                    )
                    // The difference is hidden when empty, when it is "0", or on the newest-rank
                    // page.
                    tvDifference.visibility = if (StringFormatter.isNotEmpty(myFamily.difference) && this@FamilyHotRankFragment !is FamilyNewestRankFragment && "0" != myFamily.difference) View.VISIBLE else View.GONE

                    if (myFamily.difference != null) {
                        tvDifference.text = myFamily.difference
                    }
                    familyStarLevelTextId.level = familyInfo?.familyStarLevel ?: 0

                }

                val battleDeeplink = extraObj.familyBattleDeeplink
            } else {
                this.extra = null
                binding?.iBottomMine?.rankBottomId?.setGone()
                binding?.joinContainer?.showView()

            }
        }
    }

    override fun onLazyLoad() {
        refreshPresenter.refresh()
    }

    open fun bindTopRanks(data: MutableList<FamilyRankInfo>) {
        // Caps the top slots at three. Example: two entries fill slots one and two, and slot three
        // keeps the reset layout from the calls below.
        var topCount = data.size
        topCount = if (topCount > 3) 3 else topCount
        val subList = ArrayList<FamilyRankInfo>()
        run {
            var i = 0
            while (i < topCount) {
                // Always removes index 0, so entries leave in ranking order and the caller's list
                // is shortened.
                subList.add(data.removeAt(0))
                ++i
            }
        }
        // Resets all three slots first, so slots that no entry fills do not keep data from an
        // earlier load.
        binding?.itemTopRankView1?.updateRankLayout(1, true)
        binding?.itemTopRankView2?.updateRankLayout(2, true)
        binding?.itemTopRankView3?.updateRankLayout(3, true)
        val topRankViews = arrayListOf(
            binding?.itemTopRankView1, binding?.itemTopRankView2, binding?.itemTopRankView3
        )
        var i = 0
        var rank = 0
        val subCount = subList.size
        while (i < subCount) {
            val info = subList[i]
            val view = topRankViews[rank]
            if (view != null) {
                view.visibility = View.VISIBLE
                // rank is 1-based when passed to updateRankLayout and applyRankSizes below.
                ++rank
                val avatar = info.familyInfo?.icon ?: ""
                val contribute = info.familyInfo?.countryIcon ?: ""
                val name = info.familyInfo?.name ?: ""
                val contributionCount = info.familyInfo?.memberCount.toString()
                val difference = info.difference
                val familyStarLevel = info.familyInfo?.familyStarLevel ?: 0
                view.updateRankLayout(rank, false)
                view.applyRankSizes(rank)
                view.binding?.toprankAvatarId?.let {
                    ImagePipelineInitializer.createViewUrlRequest(
                        it,
                        avatar
                    ).apply {
                        grayscale = true
                        load()
                    }
                }
                view.binding?.toprankNameId?.text = name
                view.binding?.toprankConinTextId?.text = contributionCount
                val avatarList = arrayListOf(
                    TagBean(
                        8,
                        TagCountryBean(
                            contribute
                        )
                    )
                )

                view.binding?.tagViewRecycler?.setTags(avatarList)
                // A difference of "0" counts as no change and is hidden.
                view.binding?.toprankDifferenceTextId?.visibility = if (StringFormatter.isNotEmpty(difference) && "0" != difference) View.VISIBLE else View.GONE
                if (difference != null) {
                    view.binding?.toprankDifferenceTextId?.text = difference
                }
                view.binding?.familyStarLevelTextId?.level = familyStarLevel
                view.setOnClickListener(FamilyRankInfoClickListener(info,this))

            }
            ++i
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not retained; every use of binding is
        // null-safe.
        binding = null
    }

    override fun onError(error: Throwable?) {
        if (!isAdded) return

        view?.let {
            NoticeBar.make(it).apply {
                msg = resources.getString(R.string.notice_network_unavailable)
            }.show()
        }

        // After a failure, both the own-family bar and the join prompt are hidden, and load-more
        // is ended so it does not retry on its own.
        emptyView?.showRetry()
        binding?.rankfragmentRecycclerviewId?.setRefreshing(false)
        adapter.loadMoreEnd()

        binding?.iBottomMine?.rankBottomId?.setGone()
        binding?.joinContainer?.setGone()
    }

    override fun onResume() {
        super.onResume()
        // Reloads once per stale mark from the refresh event, then clears the mark.
        if (needRefresh) {
            refreshPresenter.refresh()
            binding?.rankfragmentRecycclerviewId?.setRefreshing(true)
        }
        needRefresh = false
    }

    /**
     * Later pages skip bindTopRanks and go straight into the list, because only the first page
     * feeds the top three slots.
     */
    override fun appendData(data: List<FamilyRankInfo>, hasNextPage: Boolean) {
        if (!isAdded) return
        adapter.addData(data)
        adapter.notifyDataSetChanged()
        binding?.rankfragmentRecycclerviewId?.setRefreshing(false)
        if (hasNextPage) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }

    }
}
