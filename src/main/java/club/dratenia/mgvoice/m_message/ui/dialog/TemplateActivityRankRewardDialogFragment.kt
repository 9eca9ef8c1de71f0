/*
 * Shows obtained and not-obtained rewards from the arguments in two grids, with a get button wired
 * to the deeplink argument and a cancel button. The view is inflated through view binding, so
 * getLayoutId returns 0, and the binding is dropped in onDestroyView. How arguments are read
 * depends on the API level. From Android 13, RewardBundleReader reads the lists; below it,
 * getParcelableArrayList reads them under the keys reward and notObtained.
 */
package club.dratenia.mgvoice.m_message.ui.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.dialog.ExplodeCrystalRewardAdapter
import club.dratenia.mgvoice.m_message.databinding.DialogTemplateActivityRankRewardBinding
import chat.dialog.DailySignClickListener
import chat.dialog.DialogButtonClickListener
import chat.dialog.RewardBundleReader
import app.image.DpConverter as DimensionUtils

class TemplateActivityRankRewardDialogFragment : BaseDialogFragment() {

    var binding: DialogTemplateActivityRankRewardBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        binding = DialogTemplateActivityRankRewardBinding.inflate(inflater, container, false)
        return binding
    }

    @Suppress("DEPRECATION")
    override fun initViews(dialogView: View?) {
        // Missing arguments or a missing list give an empty list, and an empty list leaves its
        // grid unconfigured.
        val rewards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { RewardBundleReader.getRewardList(it) } ?: emptyList()
        } else {
            arguments?.getParcelableArrayList("reward") ?: emptyList()
        }

        val notObtainedReward =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { RewardBundleReader.getNotObtainedRewards(it) } ?: emptyList()
            } else {
                arguments?.getParcelableArrayList("notObtained") ?: emptyList()
            }
        // A missing deeplink becomes an empty string passed to the get button's listener.
        val deeplink = arguments?.getString("deeplink") ?: ""
        if (rewards.isNotEmpty()) {
            //crystal栏目数量 1、2、3 上限3列
            val space = when (rewards.size) {
                1 -> 1
                2 -> 2
                else -> 3
            }
            binding?.rvReward?.layoutManager = GridLayoutManager(requireContext(), space)
            binding?.rvReward?.adapter = ExplodeCrystalRewardAdapter(rewards)
        }
        // The second label and grid are made visible only when at least one reward is not yet
        // obtained.
        if (notObtainedReward.isNotEmpty()) {
            binding?.tvLabel2?.visibility = View.VISIBLE
            binding?.rvRewardNotGet?.visibility = View.VISIBLE
            //crystal栏目数量 1、2、3 上限3列
            val space = when (notObtainedReward.size) {
                1 -> 1
                2 -> 2
                else -> 3
            }
            binding?.rvRewardNotGet?.layoutManager = GridLayoutManager(requireContext(), space)
            binding?.rvRewardNotGet?.adapter = ExplodeCrystalRewardAdapter(notObtainedReward, true)
        }
        // Fixes the scroll area at 420dp when both lists have items and one of them has four or
        // more, or when either list has more than six. For example, 4 obtained and 1 not obtained
        // triggers it, but 6 obtained and none not obtained does not.
        if (rewards.size >= 4 && notObtainedReward.isNotEmpty() || rewards.isNotEmpty() && notObtainedReward.size >= 4
            || rewards.size > 6 || notObtainedReward.size > 6
        ) {
            binding?.nsvMain?.layoutParams?.height = DimensionUtils.dpToPx(420)
        }
        binding?.btnGet?.setOnClickListener(DailySignClickListener(deeplink, 0))

        binding?.btnCancel?.setOnClickListener(DialogButtonClickListener(this, 0))
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed. The
        // safe calls in initViews tolerate a null binding.
        binding = null
    }
}
