/*
 * A routed dialog fragment that shows daily-task rewards in a three-column grid and starts
 * `fetchDailyTasksData` once its lifecycle reaches CREATED. `getViewBinding` inflates the view
 * binding and keeps it in `binding`; `initViews` uses it, and `onDestroyView` clears it along with
 * any countdown timer. A lazily built loading dialog is shown or hidden through
 * `setLoadingVisible`. The nested adapter binds each reward cell with a level badge, coin marker,
 * name, icon and lock shadow. On dismiss, `onDismissCallback` runs only when `callbackOnDismiss`
 * is true.
 */
package club.dratenia.mgvoice.m_discover.game

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.discover.gameui.DailyTaskMaskTipListener
import app.discover.gameui.fetchDailyTasksData
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import app.discover.gameui.LoadingDialogFactory
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_discover.databinding.DialogGameDailyTasksBinding
import club.dratenia.mgvoice.m_discover.model.GamePageDailyTaskRewardInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DimensionUtils
import app.binding2.ImagePipelineInitializer

@Route(path = "/discover/game/daily_task_dialog")
class DialogGameDailyTasks : BaseDialogFragment() {

    /**
     * Set in getViewBinding and nulled in onDestroyView, so every use goes through a null check
     * and the fragment holds no view after its view is destroyed.
     */
    @JvmField var binding: DialogGameDailyTasksBinding? = null
    var awardAdapter: GameDailyTasksAwardAdapter? = null
    var countDownTimer: CountDownTimer? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Gate for onDismissCallback; it defaults to false, so a callback that is set still does not
     * run until this flag is turned on.
     */
    var callbackOnDismiss = false
    /**
     * Built on the first setLoadingVisible call; the cancelable flag is written only if the dialog
     * already has an arguments bundle, otherwise nothing is stored.
     */
    private val loadingDialog by lazy {
        (LoadingDialogFactory().invoke() as AppLoadingDialog).apply {
            arguments?.putBoolean("is_cancelable", true)
        }
    }
    /**
     * Calling this with false before any show still creates the lazy dialog, then dismisses it.
     */
    fun setLoadingVisible(visible: Boolean) {
        (if (visible) {
            loadingDialog.show(mFragmentActivity)
        } else {
            loadingDialog.dismiss()
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return DialogGameDailyTasksBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun getWidthLayout(): Int {
        // The width is a design size of 300 converted through DimensionUtils; the height wraps its
        // content.
        return DimensionUtils.getRealSizeFromDesign(300)
    }

    override fun getHeightLayout(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_daily_tasks
    }

    override fun initViews(contentView: View?) {
        binding?.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Three rewards per row; the adapter itself is not attached here.
            rvAward.layoutManager = GridLayoutManager(context, 3)
            rvAward.isNestedScrollingEnabled = false

        }
        // The block waits until the lifecycle is at least CREATED and is cancelled with the
        // lifecycle scope.
        lifecycleScope.launchWhenCreated {
            fetchDailyTasksData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the reference is dropped so no tick runs against a
        // destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callbackOnDismiss) {
            onDismissCallback?.invoke()
        }
    }

    class GameDailyTasksAwardAdapter(layoutResId: Int, data: List<GamePageDailyTaskRewardInfo>?) :
        BaseQuickAdapter<GamePageDailyTaskRewardInfo, BaseViewHolder>(
            layoutResId, data
        ) {
        override fun convert(holder: BaseViewHolder, item: GamePageDailyTaskRewardInfo) {
            val ivTag = holder.getView<ImageView>(R.id.iv_tag)
            ivTag.visibility = View.VISIBLE
            // Adapter positions 0 to 5 map to badges level1 to level6, and position 6 or later
            // hides the badge. The tag is first set visible so that a recycled cell that hid it
            // shows it again.
            when (holder.bindingAdapterPosition) {
                0 -> ivTag.setImageResource(R.drawable.ic_daily_task_level1)
                1 -> ivTag.setImageResource(R.drawable.ic_daily_task_level2)
                2 -> ivTag.setImageResource(R.drawable.ic_daily_task_level3)
                3 -> ivTag.setImageResource(R.drawable.ic_daily_task_level4)
                4 -> ivTag.setImageResource(R.drawable.ic_daily_task_level5)
                5 -> ivTag.setImageResource(R.drawable.ic_daily_task_level6)
                else -> ivTag.visibility = View.GONE
            }
            val ivCoin = holder.getView<ImageView>(R.id.iv_coin)
            // Only the exact string "coin" shows the coin marker; any other value, including null,
            // hides it.
            if (item.bizType == "coin") {
                ivCoin.visibility = View.VISIBLE
            } else {
                ivCoin.visibility = View.GONE
            }
            holder.setText(R.id.tv_price, item.name)
            val ivAward = holder.getView<BaseImageView>(R.id.iv_award)
            // A null icon is passed on as an empty string.
            ImagePipelineInitializer.createViewUrlRequest(ivAward, item.icon ?: "").load()
            val cvShadow = holder.getView<View>(R.id.cv_shadow)
            // A true status hides the shadow; false shows the shadow and attaches the tip
            // listener.
            if (item.status) {
                cvShadow.visibility = View.GONE
            } else {
                cvShadow.visibility = View.VISIBLE
                // A tap on a reward that is not unlocked yet shows the mask's tip
                cvShadow.setOnClickListener(DailyTaskMaskTipListener())
            }
        }
    }
}
