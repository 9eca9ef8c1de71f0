/*
 * Loads the limited-time first recharge configuration and fills the dialog from it. A failed or
 * empty response dismisses the dialog. Otherwise, a positive countdown starts a timer and keeps
 * the styled layout, while no countdown reshapes the views into the normal layout. That choice
 * picks the item layouts for the level and gift adapters. A default level is then bound, and the
 * buy button hands the selected level to PurchaseFlowLauncher with DialogRechargeCallback.
 */
package app.recharge.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.withHttpResultContext
import app.net.newFirstRechargeConfigRequest
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils
import app.billing2.PurchaseFlowLauncher
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeBean
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeLevelBean
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeGiftAdapter
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeLevelAdapter
import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper

suspend fun LimitedTimeFirstRechargeDialog.fetchData() {
    val httpResult: CoroutineHttpResult<LimitedTimeFirstRechargeBean> =
        withHttpResultContext { newFirstRechargeConfigRequest() }
    // Assigned once in either branch; true means no countdown, and later selects the normal item
    // layouts for both adapters.
    val isNewPurchaseStyle: Boolean
    // Dismisses when the request fails or returns no data; no other view on the dialog is changed
    // on that path.
    if (!httpResult.isSuccessFulAndDataNotNull()) {
        dismiss()
    } else {
        val data = httpResult.data ?: return
        if (data.rechargeCountdownMs > 0) {
            // The value is scaled by 1000 before use as milliseconds, so 90 gives a 90000 ms
            // timer.
            val millisInFuture = data.rechargeCountdownMs * 1000L
            // Any earlier timer is cancelled before a new one is assigned, so only one timer
            // drives the countdown text.
            countDownTimer?.cancel()
            if (millisInFuture <= 0) {
                binding?.tvDays?.text = "00"
                binding?.tvHour?.text = "00"
                binding?.tvMin?.text = "00"
                binding?.tvSecond?.text = "00"
            } else {
                countDownTimer = RechargeCountdownTimer(millisInFuture, this).also { it.start() }
            }
            isNewPurchaseStyle = false
        } else {
            // No countdown: switch the dialog to the normal layout
            (binding?.ivTop?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                DimensionUtils.dp2px(498)
            )
            (binding?.ivTop?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                DimensionUtils.dp2px(69),
                0,
                0
            )
            binding?.vFrame?.visibility = View.GONE
            binding?.ivTopWord?.visibility = View.GONE
            val imageView = binding?.ivTop
            if (imageView != null) {
                // In ConstraintLayout a width of 0 means match constraints, so the image stretches
                // between its constraints; the params are assigned back to apply the change.
                val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                imageParams.width = 0
                imageParams.height = DimensionUtils.dp2px(98)
                imageParams.setMargins(0, 0, 0, DimensionUtils.dp2px(56))
                imageView.layoutParams = imageParams
                imageView.setImageResource(R.drawable.torririx_sc_topimage)
            }
            val view = binding?.vBase
            if (view != null) {
                (view.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, DimensionUtils.dp2px(69), 0, 0)
                view.setBackgroundResource(R.drawable.bg_limited_time_first_recharge_normal_base)
            }
            binding?.vTime?.visibility = View.GONE
            binding?.llMain?.setBackgroundResource(R.drawable.bg_limited_first_recharge_gift_field_normal)
            isNewPurchaseStyle = true
        }
        // A null level list is treated as empty, and with no levels the function returns before
        // the root view is made visible.
        val levelList: MutableList<LimitedTimeFirstRechargeLevelBean> = data.rechargeBean ?: ArrayList()
        if (levelList.isEmpty()) {
            return
        }
        val priceList = ArrayList<Any?>()
        for (levelBean in levelList) {
            priceList.add(levelBean.price)
        }
        binding?.rvRechargeLevel?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        levelAdapter = LimitedTimeFirstRechargeLevelAdapter(
            if (isNewPurchaseStyle) R.layout.layout_tab_first_recharge_level_normal else R.layout.layout_tab_first_recharge_level_style,
            levelList
        )
        binding?.rvRechargeLevel?.adapter = levelAdapter
        // The listener receives the same list instance that the adapter displays.
        levelAdapter?.setOnItemClickListener(RechargeLevelClickListener(this, levelList))
        // Defaults to the second level when there are at least two, otherwise the only one. For
        // example, with three levels, index 1 is bound and drives the price texts, gifts and
        // title.
        var levelBean2: LimitedTimeFirstRechargeLevelBean =
            if (levelList.size > 1) levelList[1] else levelList[0]
        bindLevel(levelBean2)
        bindPriceTexts(levelBean2)
        binding?.rvGifts?.layoutManager = GridLayoutManagerWrapper(context, 3)
        // The gifts shown first come from the default level; a null giveaway list gives an empty
        // grid.
        val givenGifts = levelBean2.giveaway ?: ArrayList()
        giftAdapter = LimitedTimeFirstRechargeGiftAdapter(
            if (isNewPurchaseStyle) R.layout.item_limited_first_recharge_gift_normal else R.layout.item_limited_first_recharge_gift,
            givenGifts
        )
        binding?.rvGifts?.adapter = giftAdapter

        val gameOptionsStringId = R.string.first_recharge_package_value
        // The title comes from a format string filled with the default level's total coin count.
        val valueFormatted: String = ResourceHelper.getFormattedString(
            gameOptionsStringId,
            levelBean2.totalGetCoin
        )
        binding?.tvTitle?.text = "$valueFormatted "
        binding?.tvMoreRules?.setOnClickListener(RechargeRulesClickListener(data, this))
        binding?.llGoRecharge?.setOnClickListener {
            // Buys the selected level; DialogRechargeCallback closes the dialog once it is paid.
            selectedLevel?.let { level ->
                val product = RechargeProduct(level.price, id = level.id, appId = level.appRelID, platform = level.platform, coin = level.coin)
                PurchaseFlowLauncher.purchaseByProductId(0, requireActivity(), null, product, DialogRechargeCallback(this))
            }
        }
        // Reached only after a successful load that returned at least one level.
        binding?.clRoot?.visibility = View.VISIBLE
    }
}
