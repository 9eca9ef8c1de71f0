/*
 * Lets the user pick a wish reward from a vertical list with check boxes. The caller fills rewards
 * and rewardCallback. onContentReady copies rewards into the adapter, takes the checked one as
 * selectedReward, and wires item clicks and both buttons to listeners built with this dialog.
 * Check state lives in each bean's local_is_check, which the adapter reads when binding.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.resource.ResourceHelper
import app.room.dialog2.ResultConsumer
import app.room.dialog2.WishRewardAdapterFactory
import app.room.dialog2.WishRewardItemClickListener
import listeners.ConfirmClickListener
import app.room.info.MultiClickListener
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.WishRewardBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WishRewardDialog : WishStyleDialog() {

    @JvmField var rewardCallback: ResultConsumer<WishRewardBean>? = null
    private var rewardRecyclerView: LifecycleRecyclerView? = null
    val rewardAdapter: WishGiftAdapter by lazy(WishRewardAdapterFactory())
    private var cancelButton: Button? = null
    private var sureButton: Button? = null
    /**
     * Not reset in onContentReady, so when no reward is checked it keeps whatever value it already
     * had.
     */
    @JvmField var selectedReward: WishRewardBean? = null

    @JvmField var rewards = arrayListOf<WishRewardBean>()

    override fun getContentLayoutId(): Int {
        return R.layout.wish_reward_list_layout
    }

    override fun onContentReady() {
        titleView?.text = ResourceHelper.getStr(R.string.make_wish_reward)
        rewardRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@WishRewardDialog.context)
            adapter = rewardAdapter
            // Clearing before adding keeps duplicates out if onContentReady runs more than once.
            rewardAdapter.data.clear()
            rewardAdapter.data.addAll(rewards)
            rewardAdapter.notifyDataSetChanged()
            rewardAdapter.setOnItemClickListener(WishRewardItemClickListener(this@WishRewardDialog))

            // If several rewards are checked, the last one wins, since each match overwrites the
            // previous one.
            rewards.forEach {
                if (it.local_is_check) {
                    selectedReward = it
                }
            }
            // Both buttons are wired inside the apply block, so they get no listeners when the
            // RecyclerView was not found.
            cancelButton?.setOnClickListener(MultiClickListener(this@WishRewardDialog, 1))
            sureButton?.setOnClickListener(ConfirmClickListener(this@WishRewardDialog, 1))
        }
    }

    override fun initViews(root: View?) {
        super.initViews(root)
        rewardRecyclerView = root?.findViewById(R.id.reward_list)
        cancelButton = root?.findViewById(R.id.cancal_id)
        sureButton = root?.findViewById(R.id.sure_id)
    }

    /**
     * Shows content, or an empty string when it is missing, and mirrors local_is_check in the
     * check box. A null item shows as unchecked.
     */
    class WishGiftAdapter(layoutResId: Int, data: MutableList<WishRewardBean>?) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Any?) {
            val rewardBean: WishRewardBean? = item as WishRewardBean?
            helper.getView<TextView>(R.id.reward_name)?.text = rewardBean?.content ?: ""
            helper.getView<CheckBox>(R.id.check_box)?.isChecked = rewardBean?.local_is_check ?: false
        }
    }
}
