/*
 * Shows a medal ranking as three top-ranked blocks plus a scrolling list. onViewCreated reads
 * rankType from the arguments, sets up the list, its adapter and a refresh listener, then calls
 * fetchData, while showTopRankings fills the three blocks from a list. View access goes through
 * the nullable binding, which onDestroyView clears, so calls made after the view is gone do
 * nothing.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.model.UserMedalRanking
import club.dratenia.mgvoice.m_userhome.databinding.FragmentMedalRankingListBinding
import app.binding2.ImagePipelineInitializer
import kotlinx.coroutines.launch
import app.medal.fetchData
import app.medal.MedalRankingHomeClickListener
import app.medal.MedalRankingRefreshListener
import app.medal.MedalRankingUserClickListener
import app.medal.UserHomeClickListener
import com.blankj.utilcode.util.ScreenUtils
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean

class MedalRankingListFragment : BaseFragment() {
    /**
     * Created in onViewCreated, so reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: MedalRankingListAdapter
    var binding: FragmentMedalRankingListBinding? = null
    var emptyText: String = ""
    var rankType = -1
    var rankingList: MutableList<UserMedalRanking>? = null

    override fun getLayoutId() = R.layout.fragment_medal_ranking_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMedalRankingListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View) {
        // Falls back to -1 only when there are no arguments; if arguments exist without the key,
        // Bundle.getInt gives 0.
        rankType = arguments?.getInt("rankType") ?: -1
        binding?.rvRankingList?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        adapter = MedalRankingListAdapter(R.layout.item_medal_ranking_list, mutableListOf())

        // Rank type 2 hides the duration row with INVISIBLE, so the row still keeps its space in
        // the layout.
        if (rankType == 2) {
            binding?.llDuration?.visibility = View.INVISIBLE
        }

        // Sets the list's top margin to 80% of the screen height, so a 2000 px screen gives 1600
        // px. If the layout params are null, nothing changes.
        val screenHeight = ScreenUtils.getScreenHeight()
        binding?.rvRankingList?.layoutParams = (binding?.rvRankingList?.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
            setMargins(0, (0.8f * screenHeight).toInt(), 0, 0)
        }
        binding?.rvRankingList?.setAdapter(adapter)
        binding?.rvRankingList?.setOnRefreshListener(MedalRankingRefreshListener(this))

        // Called last, once the adapter and refresh listener are attached.
        fetchData()
    }

    /**
     * 处理top3显示逻辑
     */
    fun showTopRankings(data: List<UserMedalRanking>) {
        // An empty list hides all three blocks, and INVISIBLE rather than GONE keeps their space.
        if (data.isEmpty()) {
            binding?.clTop1?.visibility = View.INVISIBLE
            binding?.clTop2?.visibility = View.INVISIBLE
            binding?.clTop3?.visibility = View.INVISIBLE

        } else {
            // Each block is shown only when its entry has a user, and otherwise it is set
            // INVISIBLE. Entry 0 fills block 1, entry 1 fills block 2 and entry 2 fills block 3.
            // Blocks 2 and 3 are touched only when the list is long enough, so a one-entry list
            // leaves them as they were.
            if (data[0].user != null) {
                binding?.clTop1?.visibility = View.VISIBLE
                binding?.avatarTop1?.bindUser(data[0].user!!)
                binding?.avatarTop1?.setOnClickListener(MedalRankingHomeClickListener(this, data[0].user!!))
                binding?.tvTop1Name?.text = data[0].user!!.name
                val tagList = arrayListOf<TagBean>()
                // Only the first five medals become tags: with seven medals, indices 0 to 4 are
                // kept and 5 and 6 are dropped.
                data[0].user?.showingMedal?.forEachIndexed { index, medal ->
                    if (index < 5) {
                        tagList.add(TagBean(14, TagBadgesBean(
                            UserBadge().apply {
                                icon = medal
                            }
                        )))
                    }
                }
                binding?.trTop1?.setTags(tagList)
                // A null medalInfo or score sets the text to null, which a TextView shows as
                // empty.
                binding?.tvTop1Score?.text = data[0].user?.medalInfo?.totalScore?.toString()
                // The noble image is loaded only for a non-empty icon; a null or empty one hides
                // the view with GONE.
                if (data[0].user?.nobleIcon.isNullOrEmpty()) {
                    binding?.ivTop1Noble?.visibility = View.GONE
                } else {
                    binding?.ivTop1Noble?.visibility = View.VISIBLE
                    binding?.ivTop1Noble?.let {
                        ImagePipelineInitializer.createViewUrlRequest(it, data[0].user?.nobleIcon ?: "").load()
                    }
                }
            } else {
                binding?.clTop1?.visibility = View.INVISIBLE
            }
            // 显示后两名
            if (data.size > 1) {
                // Entries 1 and 2 follow the same steps as entry 0, each with its own avatar click
                // listener.
                if (data[1].user != null) {
                    binding?.clTop2?.visibility = View.VISIBLE
                    binding?.avatarTop2?.bindUser(data[1].user!!)
                    binding?.avatarTop2?.setOnClickListener(UserHomeClickListener(0, data[1].user!!, this))
                    binding?.tvTop2Name?.text = data[1].user!!.name
                    val tagList = arrayListOf<TagBean>()
                    data[1].user?.showingMedal?.forEachIndexed { index, medal ->
                        if (index < 5) {
                            tagList.add(TagBean(14, TagBadgesBean(
                                UserBadge().apply {
                                    icon = medal
                                }
                            )))
                        }
                    }
                    binding?.trTop2?.setTags(tagList)
                    binding?.tvTop2Score?.text = data[1].user?.medalInfo?.totalScore?.toString()
                    if (data[1].user?.nobleIcon.isNullOrEmpty()) {
                        binding?.ivTop2Noble?.visibility = View.GONE
                    } else {
                        binding?.ivTop2Noble?.visibility = View.VISIBLE
                        binding?.ivTop2Noble?.let {
                            ImagePipelineInitializer.createViewUrlRequest(it, data[1].user?.nobleIcon ?: "").load()
                        }
                    }
                } else {
                    binding?.clTop2?.visibility = View.INVISIBLE
                }
                // Reached only when there are at least three entries.
                if (data.size > 2) {
                    if (data[2].user != null) {
                        binding?.clTop3?.visibility = View.VISIBLE
                        binding?.avatarTop3?.bindUser(data[2].user!!)
                        binding?.avatarTop3?.setOnClickListener(MedalRankingUserClickListener(this, data[2].user!!))
                        binding?.tvTop3Name?.text = data[2].user!!.name
                        val tagList = arrayListOf<TagBean>()
                        data[2].user?.showingMedal?.forEachIndexed { index, medal ->
                            if (index < 5) {
                                tagList.add(TagBean(14, TagBadgesBean(
                                    UserBadge().apply {
                                        icon = medal
                                    }
                                )))
                            }
                        }
                        binding?.trTop3?.setTags(tagList)
                        binding?.tvTop3Score?.text = data[2].user?.medalInfo?.totalScore?.toString()
                        if (data[2].user?.nobleIcon.isNullOrEmpty()) {
                            binding?.ivTop3Noble?.visibility = View.GONE
                        } else {
                            binding?.ivTop3Noble?.visibility = View.VISIBLE
                            binding?.ivTop3Noble?.let {
                                ImagePipelineInitializer.createViewUrlRequest(it, data[2].user?.nobleIcon ?: "").load()
                            }
                        }
                    } else {
                        binding?.clTop3?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding once the view is destroyed stops the fragment from holding views it
        // no longer shows.
        super.onDestroyView()
        binding = null
    }

}
