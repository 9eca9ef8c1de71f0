/*
 * Opens the rank-reward dialog on click, passing the reward list, the not-obtained list and the
 * activity deeplink as arguments.
 */
package app.chat.item

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.m_message.message.IMTemplateActivityRankReward
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.dialog.TemplateActivityRankRewardDialogFragment

class RankRewardClickListener(
    val holder: IMViewHolder,
    val reward: IMTemplateActivityRankReward
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragmentManager = FragmentUtils.findActivity(holder.itemView)
        val rewardList = reward.reward
        // A missing reward list or host cancels the click silently.
        if (null == rewardList || null == fragmentManager) {
            return
        }
        // A null not-obtained list is sent as an empty list, so the dialog always finds that key;
        // the deeplink may still be null.
        val notObtainList = reward.notObtained ?: emptyList()
        val url = reward.activityDeeplink
        val fragment = TemplateActivityRankRewardDialogFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("reward", ArrayList(rewardList))
            putParcelableArrayList("notObtained", ArrayList(notObtainList))
            putString("deeplink", url)
        }
        fragment.show(fragmentManager, "TemplateActivityRankRewardDialogFragment")
    }
}
