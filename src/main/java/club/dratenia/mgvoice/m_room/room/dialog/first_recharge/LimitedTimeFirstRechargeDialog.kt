/*
 * Shows a full-width bottom dialog offering first-recharge tiers. getViewBinding inflates the
 * layout and keeps the binding, initViews records a per-user opened flag, strikes through the old
 * coin text and launches fetchData. bindLevel is the entry point for choosing a tier: it updates
 * the tab highlight, the gift list, the title and the price line. levelAdapter, giftAdapter and
 * countDownTimer are never assigned in this class. The timer is cancelled on dismiss, and the
 * binding is cleared when the view is destroyed.
 */
package club.dratenia.mgvoice.m_room.room.dialog.first_recharge

import android.content.DialogInterface
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.recharge.dialog.fetchData
import app.recharge.dialog.RechargeCountdownTimer
import app.util3.buildUserKey
import app.util3.putPreferenceValue
import app.common.resource.ResourceHelper

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeLevelBean
import club.dratenia.mgvoice.m_room.databinding.DialogLimitedTimeFirstRechargeBinding

import storage.KeyValueStore

/**
 * Limited time first recharge dialog
 */
class LimitedTimeFirstRechargeDialog : BaseDialogFragment() {

    /**
     * Non-null only from getViewBinding until onDestroyView; every access uses a safe call, so
     * binding calls outside that window do nothing.
     */
    @JvmField var binding: DialogLimitedTimeFirstRechargeBinding? = null
    var levelAdapter: LimitedTimeFirstRechargeLevelAdapter? = null
    var giftAdapter: LimitedTimeFirstRechargeGiftAdapter? = null
    /**
     * Holds the last level passed to bindLevel; nothing in this class reads it back.
     */
    var selectedLevel: LimitedTimeFirstRechargeLevelBean? = null
    var countDownTimer: RechargeCountdownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_limited_time_first_recharge
    }

    /**
     * Besides returning the binding, this stores it in the field so initViews and the bind methods
     * can reach the views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val viewBinding =
            DialogLimitedTimeFirstRechargeBinding.inflate(inflater, container, false).apply {
                binding = this
            }
        return viewBinding
    }

    override fun initViews(view: View?) {
        // Remember that this dialog has been opened
        KeyValueStore.getInstance("").putPreferenceValue(
            buildUserKey("key_open_limited_time_first_recharge_flag"), true
        )

        // OR-ing the flag keeps the existing paint flags and adds strikethrough, so the value
        // bindPriceTexts later writes here is drawn crossed out.
        binding?.tvOldCoins?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        binding?.tvSubTitle?.text =
            "(" + ResourceHelper.getStr(R.string.daily_sign_in_limit_first_recharge_subtitle1)

        // The block starts once the lifecycle is at least CREATED and is cancelled when the
        // fragment is destroyed, since lifecycleScope follows the fragment rather than its view.
        lifecycleScope.launchWhenCreated { fetchData() }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before super.onDismiss so the countdown stops ticking once the dialog is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss(dialog)
    }

    fun bindLevel(level: LimitedTimeFirstRechargeLevelBean) {
        selectedLevel = level
        levelAdapter?.selectedId = level.id
        // A full refresh is needed because both the old and the new selected tab change their
        // selected state.
        levelAdapter?.notifyDataSetChanged()
        // A level with no giveaway list clears the gift grid instead of leaving the previous
        // level's gifts.
        giftAdapter?.setNewData(level.giveaway ?: mutableListOf())
        // The trailing space separates the formatted title from any text that follows it.
        binding?.tvTitle?.text =
            ResourceHelper.getString(
                R.string.first_recharge_package_value,
                level.totalGetCoin
            ) + " "
        bindPriceTexts(level)
    }

    /**
     * Example: price "0.99" and totalGetCoin 1000 give "<recharge> 0.99 = ", then the
     * struck-through totalEqualCoin, then " 1000 <gold>".
     */
    fun bindPriceTexts(level: LimitedTimeFirstRechargeLevelBean) {
        binding?.tvRecharge?.text =
            ResourceHelper.getStr(R.string.recharge) + " " + level.price + " = "
        binding?.tvOldCoins?.text = level.totalEqualCoin
        binding?.tvGolds?.text =
            " " + level.totalGetCoin + " " + ResourceHelper.getStr(R.string.gold)
    }
}
