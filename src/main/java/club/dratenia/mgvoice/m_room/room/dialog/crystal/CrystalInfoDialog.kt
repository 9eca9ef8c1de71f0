/*
 * A full-width dialog anchored to the bottom of the screen that shows a room's crystal-burst state
 * across three steps, with festival-dependent artwork. initViews first applies the artwork and
 * then calls fetchCrystalInfo with the roomId argument and the dialog itself. A festival-change
 * event repeats both steps. The showLevel methods highlight one step and read
 * burstCrystalInfo.currentLv to choose between two panels: the reward panel, drawn by
 * showAwardsUserItem with or without a progress bar, and the contributor ranking, drawn by
 * showContributorRank. All view access goes through the nullable binding, so updates that arrive
 * after onDestroyView do nothing.
 */
package club.dratenia.mgvoice.m_room.room.dialog.crystal

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import eventbus.EventBus
import eventbus.EventListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.DailogExplodeCrystalBinding
import club.dratenia.mgvoice.m_room.model.AwardsUserItem
import club.dratenia.mgvoice.m_room.model.BurstCrystalInfo
import club.dratenia.mgvoice.m_room.model.ContributorRankItem
import color.ColorResolver
import app.common.context.AppContextHolder
import app.util3.FestivalCrystalManager.getContributionBackground
import app.util3.FestivalCrystalManager.getCrystalStepIcon
import app.util3.FestivalCrystalManager.getCrystalTopBackgroundIcon
import app.util3.FestivalCrystalManager.isFestival
import app.crystal.fetchCrystalInfo
import app.binding2.ImagePipelineInitializer.Companion.createViewRequest
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import androidx.viewbinding.ViewBinding
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter

class CrystalInfoDialog: BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun openHomePage(userId: String) {
            ARouter.getInstance().build("/me/home_page").withString("userId",userId).navigation()
        }
    }

    /**
     * Assigned in getViewBinding and cleared in onDestroyView. Every use goes through a null
     * check, so calls made while no view exists are skipped.
     */
    var binding: DailogExplodeCrystalBinding? = null
    /**
     * Never assigned in this class. The showLevel methods and the progress calculation read it,
     * and a null value sends them to their fallback branches.
     */
    var burstCrystalInfo: BurstCrystalInfo? = null

    /**
     * Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height together make the dialog a strip
     * along the bottom edge that is only as tall as its content.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId() = R.layout.dailog_explode_crystal

    /**
     * Registers the listener with this dialog as owner before the first load. A festival change
     * then redraws the artwork and fetches the data again.
     */
    override fun initViews(view: View?) {
        EventBus.instance.observe(this, "tag_crystal_festival_changed", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                applyBackgrounds()
                loadCrystalInfo()
            }
        })
        applyBackgrounds()
        loadCrystalInfo()
    }

    /**
     * If the arguments or the "roomId" string are missing, the dialog dismisses itself. Otherwise
     * it shows the loading state and runs the fetch in lifecycleScope, so the work is bound to the
     * fragment's lifecycle. launchWhenCreated holds the work until the lifecycle reaches at least
     * CREATED.
     */
    fun loadCrystalInfo() {
        val arguments = arguments
        if (arguments != null) {
            val roomId = arguments.getString("roomId")
            if (roomId != null) {
                binding?.emptyView?.showLoading()
                lifecycleScope.launchWhenCreated {
                    fetchCrystalInfo(roomId, this@CrystalInfoDialog)
                }
                // Returning here skips the dismiss() below, which is reached only when roomId
                // could not be read.
                return
            }
        }
        dismiss()
    }

    /**
     * Returns early when no view is bound, for example when the festival event arrives after
     * onDestroyView. isFestival is read at call time, so every festival change needs this method
     * to run again.
     */
    fun applyBackgrounds() {
        val binding = binding ?: return
        binding.ivExplodeCrystalStep1.setImageResource(getCrystalStepIcon(1))
        binding.ivExplodeCrystalStep2.setImageResource(getCrystalStepIcon(2))
        binding.ivExplodeCrystalStep3.setImageResource(getCrystalStepIcon(3))
        binding.clDialogContent.setBackgroundResource(
            if (isFestival) R.drawable.explode_crystal_dial_bg_gebj
            else R.drawable.explode_crystal_dial_bg
        )
        binding.viewExplodeCrystalIng.btnSendGif.background = ResourceHelper.getDrawable(
            if (isFestival) R.drawable.explode_crystal_btn_gebj
            else R.drawable.explode_crystal_btn
        )
        // Festival mode uses white button text; otherwise the text uses red_text.
        binding.viewExplodeCrystalIng.btnSendGif.setTextColor(
            ColorResolver.getColor(
                AppContextHolder.context,
                if (isFestival) R.color.white
                else R.color.red_text
            )
        )
        // These are the same five award frames that showAwardsUserItem fills for positions 1 to 5,
        // so here only their background drawables change.
        listOf(
            binding.viewExplodeCrystalIng.ivAwardLeftBigBg,
            binding.viewExplodeCrystalIng.ivAwardCenterTopBg,
            binding.viewExplodeCrystalIng.ivAwardCenterBtmBg,
            binding.viewExplodeCrystalIng.ivAwardRightTopBg,
            binding.viewExplodeCrystalIng.ivAwardRightBtmBg,
        ).forEach {
            it?.background = ResourceHelper.getDrawable(
                if (isFestival) R.drawable.explode_crystal_awad_gebj
                else R.drawable.explode_crystal_awad
            )
        }
    }

    /**
     * Inflates without attaching to the container and keeps the result in binding. The !! is
     * applied right after the assignment, when binding holds the new value.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        binding = DailogExplodeCrystalBinding.inflate(inflater, container, false)
        return binding!!
    }


    /**
     * Clearing binding after super.onDestroyView drops the view references, and later calls become
     * no-ops through their null checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hides the ranking panel and shows the in-progress panel. With showProgress the description
     * is hidden, the send button is shown and the bar is set to progress/total. For example,
     * progress 30 and total 120 give 0.25. Without showProgress the description is shown, the
     * button is hidden and the bar is reset to 0.0.
     */
    fun showAwardsUserItem(item: AwardsUserItem, showProgress: Boolean) {
        binding?.viewExplodeCrystalEnd?.root?.visibility = View.GONE
        binding?.viewExplodeCrystalIng?.root?.visibility = View.VISIBLE
        if(showProgress) {
            binding?.viewExplodeCrystalIng?.tvOpenLastDesc?.visibility = View.GONE
            binding?.viewExplodeCrystalIng?.btnSendGif?.visibility = View.VISIBLE
            binding?.viewExplodeCrystalIng?.pvCurrent?.setProgressPaintShader(
                Color.parseColor("#FFF700"),
                Color.parseColor("#FFEF28"),
                Color.parseColor("#FFA800")
            )
            binding?.viewExplodeCrystalIng?.pvCurrent?.progress =
                ((burstCrystalInfo?.progress?: 0) * 1.0)/(burstCrystalInfo?.total?:0)

        } else {
            binding?.viewExplodeCrystalIng?.tvOpenLastDesc?.visibility = View.VISIBLE
            binding?.viewExplodeCrystalIng?.btnSendGif?.visibility = View.GONE
            binding?.viewExplodeCrystalIng?.pvCurrent?.progress = 0.0
        }
        // Each non-null positionN loads its pic into the matching frame, and a null pic is passed
        // as an empty string. A failed load is shown CENTER_INSIDE. A null position leaves
        // whatever image the frame already held.
        item.position1?.let { it1 ->
            binding?.viewExplodeCrystalIng?.ivAwardLeftBigBg?.let {
                createViewUrlRequest(it, it1.pic ?:"").apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                }.load()
            }
        }
        item.position2?.let { it1 ->
            binding?.viewExplodeCrystalIng?.ivAwardCenterTopBg?.let {
                createViewUrlRequest(it, it1.pic ?:"").apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                }.load()
            }
        }
        item.position3?.let { it1 ->
            binding?.viewExplodeCrystalIng?.ivAwardCenterBtmBg?.let {
                createViewUrlRequest(it, it1.pic ?:"").apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                }.load()
            }
        }
        item.position4?.let { it1 ->
            binding?.viewExplodeCrystalIng?.ivAwardRightTopBg?.let {
                createViewUrlRequest(it, it1.pic ?:"").apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                }.load()
            }
        }
        item.position5?.let { it1 ->
            binding?.viewExplodeCrystalIng?.ivAwardRightBtmBg?.let {
                createViewUrlRequest(it, it1.pic ?:"").apply {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                }.load()
            }
        }
    }

    /**
     * Swaps the panels the opposite way from showAwardsUserItem and loads the three podium
     * backgrounds. Slot 1 is filled only when the list has an entry; an empty list leaves slot 1
     * as it was. Slots 2 and 3 are shown and filled only if the list has at least 2 or 3 entries,
     * and are hidden otherwise.
     */
    fun showContributorRank(list: List<ContributorRankItem>) {
        binding?.viewExplodeCrystalEnd?.root?.visibility = View.VISIBLE
        binding?.viewExplodeCrystalIng?.root?.visibility = View.GONE
        binding?.viewExplodeCrystalEnd?.let {
            createViewRequest(
                getContributionBackground(1),
                it.viewCrystalContribution1Bg
            ).load()
            createViewRequest(
                getContributionBackground(2),
                it.viewCrystalContribution2Bg
            ).load()
            createViewRequest(
                getContributionBackground(3),
                it.viewCrystalContribution3Bg
            ).load()
            if (list.isNotEmpty()) {
                val contributionItem = list[0]
                it.tvCrystalContribution1Coin.text = contributionItem.coin
                it.tvCrystalContribution1Name.text = contributionItem.user?.name
                it.ivCrystalContribution1.bindAvatar(contributionItem.user)
                // The click opens a home page only when the ranked user and their id are both
                // non-null.
                it.ivCrystalContribution1.setOnClickListener {
                    contributionItem.user?.id?.let { userId -> openHomePage(userId) }
                }
            }
            when {
                // For example, a list of 2 entries shows slot 2 and hides slot 3.
                list.size >= 2 -> {
                    it.tvCrystalContribution2Coin.visibility = View.VISIBLE
                    it.tvCrystalContribution2Name.visibility = View.VISIBLE
                    it.ivCrystalContribution2.visibility = View.VISIBLE
                    val contributionItem = list[1]
                    it.tvCrystalContribution2Coin.text = contributionItem.coin
                    it.tvCrystalContribution2Name.text = contributionItem.user?.name
                    it.ivCrystalContribution2.bindAvatar(contributionItem.user)
                    it.ivCrystalContribution2.setOnClickListener {
                        contributionItem.user?.id?.let { userId -> openHomePage(userId) }
                    }
                }
                else -> {
                    it.tvCrystalContribution2Coin.visibility = View.GONE
                    it.tvCrystalContribution2Name.visibility = View.GONE
                    it.ivCrystalContribution2.visibility = View.GONE
                }
            }
            when {
                list.size >= 3 -> {
                    it.tvCrystalContribution3Coin.visibility = View.VISIBLE
                    it.tvCrystalContribution3Name.visibility = View.VISIBLE
                    it.ivCrystalContribution3.visibility = View.VISIBLE
                    val contributionItem = list[2]
                    it.tvCrystalContribution3Coin.text = contributionItem.coin
                    it.tvCrystalContribution3Name.text = contributionItem.user?.name
                    it.ivCrystalContribution3.bindAvatar(contributionItem.user)
                    it.ivCrystalContribution3.setOnClickListener {
                        contributionItem.user?.id?.let { userId -> openHomePage(userId) }
                    }
                }
                else -> {
                    it.tvCrystalContribution3Coin.visibility = View.GONE
                    it.tvCrystalContribution3Name.visibility = View.GONE
                    it.ivCrystalContribution3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Highlights step 1 and loads its top icon. Any currentLv other than 1 is treated as step 1
     * being over: for example, 2, 3 or a null level shows the first ranking from contributorRank.
     * At level 1 the rewards for item 1 are shown with progress.
     */
    fun showLevelOne() {
        binding?.ivExplodeCrystalStep1Selected?.visibility = View.VISIBLE
        binding?.ivExplodeCrystalStep2Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalStep3Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalTopStep?.let {
            createViewRequest(getCrystalTopBackgroundIcon(1), it).load()
        }
        val level = burstCrystalInfo?.currentLv
        if (level != 1) {
            val contributionRankList = burstCrystalInfo?.contributorRank
            contributionRankList?.first?.let { showContributorRank(it) }
        } else {
            // The panel is hidden first. showAwardsUserItem makes it visible again, so if
            // awardsUserItem1 is null the panel stays hidden.
            binding?.viewExplodeCrystalIng?.root?.visibility = View.GONE
            val awardsUser = burstCrystalInfo?.awards
            awardsUser?.awardsUserItem1?.let {
                showAwardsUserItem(it,true)
            }
        }
    }

    /**
     * Step 3 has no ranking branch and always shows its rewards. The progress bar appears only
     * when currentLv is 3. For example, currentLv 2 shows the step 3 rewards with the description
     * instead of a bar.
     */
    fun showLevelThree() {
        binding?.ivExplodeCrystalStep1Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalStep2Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalStep3Selected?.visibility = View.VISIBLE
        binding?.ivExplodeCrystalTopStep?.let {
            createViewRequest(getCrystalTopBackgroundIcon(3), it).load()
        }
        val awardsUser = burstCrystalInfo?.awards
        awardsUser?.awardsUserItem3?.let {
            showAwardsUserItem(it,burstCrystalInfo?.currentLv == 3)
        }
    }

    /**
     * A currentLv outside 1 and 2, such as 3 or null, shows the second ranking from
     * contributorRank. Level 1 shows the step 2 rewards without progress, since step 2 has not
     * started. Level 2 shows them with the progress bar.
     */
    fun showLevelTwo() {
        binding?.ivExplodeCrystalStep1Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalStep2Selected?.visibility = View.VISIBLE
        binding?.ivExplodeCrystalStep3Selected?.visibility = View.GONE
        binding?.ivExplodeCrystalTopStep?.let {
            createViewRequest(getCrystalTopBackgroundIcon(2), it).load()
        }
        val level = burstCrystalInfo?.currentLv
        if (level != 1 && level != 2) {
            val contributionRankList = burstCrystalInfo?.contributorRank
            contributionRankList?.second?.let { showContributorRank(it) }
        } else {
            // As in showLevelOne, the panel stays hidden when awardsUserItem2 is null, because
            // only showAwardsUserItem makes it visible again.
            binding?.viewExplodeCrystalIng?.root?.visibility = View.GONE
            val awardsUser = burstCrystalInfo?.awards
            awardsUser?.awardsUserItem2?.let {
                showAwardsUserItem(it,level == 2)
            }
        }
    }
}
