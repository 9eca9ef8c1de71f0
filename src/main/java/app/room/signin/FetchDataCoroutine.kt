/*
 * Requests the daily sign-in data, stores it on the activity and fills the page's views from it.
 * On a successful result with data, the code updates four areas in this order: the sign-in button,
 * the step award list, the first-recharge offer with one or two tiers, and a shared lucky panel.
 * The lucky panel shows either the lucky package or the lucky draw; when both are present, the
 * package is shown. The function reads and writes activity state, including job, the two lucky
 * adapters, the collect flags, luckyPackageAwards and the two draw backgrounds. A repeated call
 * therefore reuses those adapters and cancels any earlier flashing job before it starts a new one.
 * showDialog only has an effect on the lucky-package path.
 */
package app.room.signin

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.context.AppContextHolder
import color.ColorResolver
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.chat.view.isRtlLocale
import kotlinx.coroutines.launch
import app.net.reqDailySignInData
import app.room.ui2.NavClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.DailySignInBean
import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import club.dratenia.mgvoice.m_room.daily_sign_in.DialogSignInLuckyPackageGet
import club.dratenia.mgvoice.m_room.daily_sign_in.SignInLuckyDrawAwardAdapter
import club.dratenia.mgvoice.m_room.daily_sign_in.SignInLuckyPackageAwardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import android.os.Bundle
import android.view.View
import java.util.ArrayList

/**
 * 签到页数据加载。
 */
internal suspend fun DailySignInActivity.fetchData(showDialog: Boolean) {
    // whenCreated runs the block only while the activity's lifecycle is at least CREATED and
    // suspends it otherwise. If the lifecycle is destroyed, the block is cancelled.
    whenCreated {
        // The request is wrapped in a CoroutineHttpResult so that success and a non-null payload
        // can be checked together. A failed or empty result has no else branch, so every view
        // keeps what it showed before.
        val result = withHttpResultContext<DailySignInBean> {
            reqDailySignInData()
        }
        if (result.isSuccessFulAndDataNotNull()) {
            // The result is stored on the activity field. The later !! reads depend on this
            // assignment and on the null check that follows.
            dailySignInBean = result.getData()
            // run gives the block a label. This lets the package and draw branches leave with
            // return@run, which skips the final fallback that hides the lucky panel.
            if (dailySignInBean != null) run {
                    // An opened value of 1 leaves the button unselected and keeps its current
                    // text. Any other value, including 0, selects the button and shows the
                    // already-signed text.
                    if (1 == dailySignInBean!!.opened) {
                        binding?.tvSignIn?.isSelected = false
                    } else {
                        binding?.tvSignIn?.isSelected = true
                        binding?.tvSignIn?.text = ResourceHelper.getString2(R.string.already_signed_in)
                    }
                    val awardList = dailySignInBean!!.award
                    // A null or empty award list leaves the step adapter's previous list in place
                    // instead of clearing it.
                    if (awardList != null && awardList.isNotEmpty()) {
                        stepAdapter?.setAwardList(awardList)
                    }
                    val luckyGiftBean = dailySignInBean!!.luckyGift
                    if (luckyGiftBean != null) {
                        // 首充优惠
                        binding?.clLimitTimeFirstRecharge?.visibility = View.VISIBLE
                        // countDown is multiplied by 1000 before it goes to the timer, so 90
                        // becomes 90000. A value of zero or less starts no timer.
                        if (luckyGiftBean.countDown > 0) {
                            binding?.tvRechargeCountdown?.setCountdownTimer(luckyGiftBean.countDown * 1000)
                        }
                        // The listener is set again on every call and replaces any earlier one.
                        binding?.tvRechargeDetails?.setOnClickListener(
                            NavClickListener(this@fetchData, 2))
                        val signInLuckyPackageBeans = luckyGiftBean.data
                        // When the list is non-empty, the first tier is always filled from index
                        // 0. Index 1 is optional, and entries after index 1 are never shown.
                        if (signInLuckyPackageBeans != null && signInLuckyPackageBeans.isNotEmpty()) {
                            // Each tier gets a new layout manager and a new adapter on every call.
                            // The lucky panel adapters further down are reused instead.
                            binding?.rvRechargeLv1?.layoutManager =
                                ExceptionLinearLayoutManager(this@fetchData, RecyclerView.HORIZONTAL, false)
                            val firstRechargeAdapter1 = SignInLuckyPackageAwardAdapter(
                                signInLuckyPackageBeans[0]!!.data ?: emptyList()
                            )
                            binding?.rvRechargeLv1?.adapter = firstRechargeAdapter1
                            binding?.tvRechargeLv1?.text = signInLuckyPackageBeans[0]!!.title
                            // getOrNull returns null for a one-element list and for a null second
                            // entry. In both cases the second tier's views keep whatever they
                            // showed before.
                            val bean = signInLuckyPackageBeans.getOrNull(1)
                            if (bean != null) {
                                binding?.rvRechargeLv2?.layoutManager =
                                    ExceptionLinearLayoutManager(this@fetchData, RecyclerView.HORIZONTAL, false)
                                val firstRechargeAdapter2 = SignInLuckyPackageAwardAdapter(
                                    bean.data ?: emptyList()
                                )
                                binding?.rvRechargeLv2?.adapter = firstRechargeAdapter2
                                binding?.tvRechargeLv2?.text = bean.title
                            }
                        }
                    }
                    val luckyPackage = dailySignInBean!!.luckyPackage
                    if (luckyPackage != null) {

                        // lucky package
                        if (job != null) {
                            // This stops the background-flashing job from an earlier lucky-draw
                            // load. Without it, the job would keep swapping the draw background
                            // while the package is shown.
                            job!!.cancel()
                            job = null
                        }
                        // resetLuckyPanel runs after the job is cancelled and before this branch
                        // sets its own views.
                        resetLuckyPanel()

                        // These visibility changes show the package parts and hide the draw area.
                        // The draw branch sets the opposite values, so each branch has to set all
                        // of them for the panel to switch correctly either way.
                        binding?.clLuckyPackage?.visibility = View.VISIBLE
                        binding?.tvGetLuckyPackage?.visibility = View.VISIBLE
                        binding?.rvLuckyPackageAward?.visibility = View.VISIBLE
                        binding?.clLuckPackageTip?.visibility = View.VISIBLE
                        binding?.clLuckyDraw?.visibility = View.GONE
                        val resources = resources
                        binding?.tvLuckyPackageTitle?.text =
                            resources.getString(R.string.luck_package_title)
                        binding?.ivLuckyPackageQa?.setOnClickListener(LuckPackageTipClickListener())
                        // Same rule as the recharge countdown: the value is multiplied by 1000,
                        // and zero or less leaves the timer untouched.
                        if (luckyPackage.countDown > 0) {
                            binding?.tvLuckyPackageCountdown?.setCountdownTimer(1000 * luckyPackage.countDown)
                        }
                        binding?.tvNewUserLimit?.text = luckyPackage.desc ?: ""
                        // Progress is inserted into the check_in_days format as
                        // "(signCount/maxSignCount)". For example, 3 of 7 gives "(3/7)".
                        binding?.tvCheckInDays?.text =
                            ResourceHelper.getFormattedString(
                                R.string.check_in_days,
                                "(" + luckyPackage.signCount + "/" + luckyPackage.maxSignCount + ")"
                            )
                        // Only exact equality counts as completed. A count above the maximum shows
                        // as not completed in red.
                        if (luckyPackage.signCount == luckyPackage.maxSignCount) {
                            binding?.tvCheckInDaysStatus?.text =
                                ResourceHelper.getString2(R.string.word_completed)
                            binding?.tvCheckInDaysStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_0BD983
                                )
                            )
                        } else {
                            binding?.tvCheckInDaysStatus?.text =
                                ResourceHelper.getString2(R.string.word_not_completed)
                            binding?.tvCheckInDaysStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_FF4050
                                )
                            )
                        }
                        // In an RTL locale the two amounts swap places. With a recharge of 5 and a
                        // maximum of 10, the text is "($5/$10)" normally and "($10/$5)" in RTL.
                        binding?.tvRechargeAmount?.text =
                            if (this@fetchData.isRtlLocale()) ResourceHelper.getFormattedString(
                                R.string.recharge_amount,
                                "($" + luckyPackage.maxRechargeAmount + "/$" + luckyPackage.rechargeAmount + ")"
                            ) else
                                ResourceHelper.getFormattedString(
                                    R.string.recharge_amount,
                                    "($" + luckyPackage.rechargeAmount + "/$" + luckyPackage.maxRechargeAmount + ")"
                                )
                        // Completion uses exact equality here too, so an amount above the maximum
                        // shows as not completed.
                        if (luckyPackage.rechargeAmount == luckyPackage.maxRechargeAmount) {
                            binding?.tvRechargeAmountStatus?.text =
                                ResourceHelper.getString2(R.string.word_completed)
                            binding?.tvRechargeAmountStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_0BD983
                                )
                            )
                        } else {
                            binding?.tvRechargeAmountStatus?.text =
                                ResourceHelper.getString2(R.string.word_not_completed)
                            binding?.tvRechargeAmountStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_FF4050
                                )
                            )
                        }
                        // A null award list becomes an empty list. This keeps the !! at adapter
                        // creation and the dialog payload below from seeing null when the field is
                        // read right after this assignment.
                        luckyPackageAwards =
                            if (luckyPackage.award == null) emptyList() else luckyPackage.award
                        // The adapter is created once with its layout manager. Later calls only
                        // give it new data, so the RecyclerView keeps the same adapter instance.
                        if (luckyPackageAdapter == null) {
                            binding?.rvLuckyPackageAward?.layoutManager =
                                ExceptionLinearLayoutManager(this@fetchData, RecyclerView.HORIZONTAL, false)
                            luckyPackageAdapter =
                                SignInLuckyPackageAwardAdapter(luckyPackageAwards!!)
                            binding?.rvLuckyPackageAward?.adapter = luckyPackageAdapter
                        } else {
                            luckyPackageAdapter!!.setNewData(luckyPackageAwards)
                        }
                        luckyPackageCollect = luckyPackage.collect
                        // A collect value of 1 shows the get text, unselected. A value of 2 shows
                        // the already-obtained text, selected. Any other value shows the get text
                        // but selected.
                        if (luckyPackageCollect == 1) {
                            binding?.tvGetLuckyPackage?.text =
                                ResourceHelper.getString2(R.string.sign_get)
                            binding?.tvGetLuckyPackage?.isSelected = false
                        } else if (luckyPackageCollect == 2) { // 已领取
                            binding?.tvGetLuckyPackage?.text =
                                ResourceHelper.getString2(R.string.already_obtained)
                            binding?.tvGetLuckyPackage?.isSelected = true
                        } else {
                            binding?.tvGetLuckyPackage?.text =
                                ResourceHelper.getString2(R.string.sign_get)
                            binding?.tvGetLuckyPackage?.isSelected = true
                        }
                        if (showDialog) {
                            // This leaves the run block without showing a dialog if the awards
                            // field is null. An empty list still produces a dialog.
                            val awards = luckyPackageAwards ?: return@run
                            val arguments = Bundle()
                            // The awards are copied into an ArrayList because
                            // putParcelableArrayList accepts only that type. They are stored under
                            // the key "awards".
                            arguments.putParcelableArrayList(
                                "awards",
                                ArrayList(awards)
                            )
                            val dialogSignInLuckyPackageGet =
                                DialogSignInLuckyPackageGet()
                            dialogSignInLuckyPackageGet.arguments = arguments
                            dialogSignInLuckyPackageGet.show(
                                this@fetchData,
                                "luckyPackageGet"
                            )
                        }
                        // Returning here skips the lucky-draw branch and the hide fallback. When a
                        // response contains both, only the package is shown.
                        return@run
                    }

                    // lucky draw
                    val luckyDraw = dailySignInBean!!.luckyDraw
                    if (luckyDraw != null) {

                        // This serves the same purpose as in the package branch. Here the job is
                        // also cancelled again just before a new one starts.
                        if (job != null) {
                            job!!.cancel()
                            job = null
                        }
                        resetLuckyPanel()

                        // These are the mirror image of the package branch's visibility settings:
                        // the container stays visible, the package parts are hidden and the draw
                        // grid is shown.
                        binding?.clLuckyPackage?.visibility = View.VISIBLE
                        binding?.tvGetLuckyPackage?.visibility = View.GONE
                        binding?.rvLuckyPackageAward?.visibility = View.GONE
                        binding?.clLuckPackageTip?.visibility = View.GONE
                        binding?.clLuckyDraw?.visibility = View.VISIBLE
                        val resources = resources
                        binding?.tvLuckyPackageTitle?.text =
                            resources.getString(R.string.lucky_draw_title)
                        binding?.ivLuckyPackageQa?.setOnClickListener(LuckyDrawTipClickListener())
                        // The two backgrounds are loaded once and kept on the activity. Later
                        // calls and the flashing job reuse them.
                        if (luckyDrawBg1 == null || luckyDrawBg2 == null) {
                            luckyDrawBg1 = resources.getDrawable(R.drawable.bg_sign_in_lucky_draw1, null)
                            luckyDrawBg2 = resources.getDrawable(R.drawable.bg_sign_in_lucky_draw2, null)
                        }
                        // The draw area starts on the first background. The flashing job below
                        // alternates from this state.
                        binding?.clLuckyDraw?.background = luckyDrawBg1
                        // The panel countdown uses the same seconds-times-1000 conversion. Zero or
                        // less leaves any running timer as it was.
                        if (luckyDraw.countDown > 0) {
                            binding?.tvLuckyPackageCountdown?.setCountdownTimer(1000 * luckyDraw.countDown)
                        }
                        binding?.tvCheckInDays?.text =
                            ResourceHelper.getFormattedString(
                                R.string.check_in_days,
                                "(" + luckyDraw.signCount + "/" + luckyDraw.maxSignCount + ")"
                            )
                        // Exact equality again decides between completed in green and not
                        // completed in red.
                        if (luckyDraw.signCount == luckyDraw.maxSignCount) {
                            binding?.tvCheckInDaysStatus?.text =
                                ResourceHelper.getString2(R.string.word_completed)
                            binding?.tvCheckInDaysStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_0BD983
                                )
                            )
                        } else {
                            binding?.tvCheckInDaysStatus?.text =
                                ResourceHelper.getString2(R.string.word_not_completed)
                            binding?.tvCheckInDaysStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_FF4050
                                )
                            )
                        }
                        // This uses the same RTL swap as the package branch. For example, 2 of 8
                        // shows "($2/$8)" normally and "($8/$2)" in RTL.
                        binding?.tvRechargeAmount?.text =
                            if (this@fetchData.isRtlLocale()) ResourceHelper.getFormattedString(
                                R.string.recharge_amount,
                                "($" + luckyDraw.maxRechargeAmount + "/$" + luckyDraw.rechargeAmount + ")"
                            ) else
                                ResourceHelper.getFormattedString(
                                    R.string.recharge_amount,
                                    "($" + luckyDraw.rechargeAmount + "/$" + luckyDraw.maxRechargeAmount + ")"
                                )
                        if (luckyDraw.rechargeAmount == luckyDraw.maxRechargeAmount) {
                            binding?.tvRechargeAmountStatus?.text =
                                ResourceHelper.getString2(R.string.word_completed)
                            binding?.tvRechargeAmountStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_0BD983
                                )
                            )
                        } else {
                            binding?.tvRechargeAmountStatus?.text =
                                ResourceHelper.getString2(R.string.word_not_completed)
                            binding?.tvRechargeAmountStatus?.setTextColor(
                                ColorResolver.getColor(
                                    AppContextHolder.context,
                                    R.color.color_FF4050
                                )
                            )
                        }
                        // A null award list becomes an empty list, as it does for the package
                        // awards.
                        val luckyDrawAwards = if (luckyDraw.award == null) emptyList() else luckyDraw.award
                        if (luckyDrawAdapter == null) {
                            // The awards are laid out in a four-column grid. The adapter and
                            // layout manager are set only on the first load.
                            binding?.rvLuckyDraw?.layoutManager = GridLayoutManager(this@fetchData, 4)
                            luckyDrawAdapter = SignInLuckyDrawAwardAdapter(
                                R.layout.item_sign_in_lucky_draw,
                                luckyDrawAwards
                            )
                            binding?.rvLuckyDraw?.adapter = luckyDrawAdapter
                        } else {
                            // On refresh, every award is copied into a new list, so the adapter
                            // holds the same items as on the first creation above.
                            val data = ArrayList<DailySignInLuckyGiftAward>()
                            run {
                                var i = 0
                                val luckyDrawAwardsSize = luckyDrawAwards.size
                                while (i < luckyDrawAwardsSize) {
                                    if (i < luckyDrawAwardsSize) {
                                        data.add(luckyDrawAwards[i])
                                    }
                                    i++
                                }
                            }
                            luckyDrawAdapter!!.setNewData(data)
                        }
                        // 选中抽奖结果所在的位置
                        val size = luckyDrawAdapter!!.data.size
                        // An index outside 0 to size - 1, such as -1 or a value equal to size,
                        // leaves the current highlight unchanged.
                        if (luckyDraw.index >= 0 && luckyDraw.index < size) {
                            luckyDrawAdapter?.let {
                                // Both the old and the new positions are refreshed so the previous
                                // highlight is cleared. If they are the same position, that item
                                // is simply refreshed twice.
                                val oldSelectedPosition: Int = it.selectedPosition
                                it.selectedPosition = luckyDraw.index
                                it.notifyItemChanged(oldSelectedPosition)
                                it.notifyItemChanged(luckyDraw.index)
                            }
                        }
                        luckyDrawCollect = luckyDraw.collect
                        // A collect value of 1 leaves the draw button unselected. Every other
                        // value selects it.
                        if (luckyDrawCollect == 1) {
                            binding?.tvGetLuckyDraw?.isSelected = false
                        } else {
                            binding?.tvGetLuckyDraw?.isSelected = true
                        }
                        if (luckyDrawBg1 == null || luckyDrawBg2 == null) {
                            // The job needs both backgrounds to alternate between. If either is
                            // missing, the branch ends without starting the flashing job.
                            return@run
                        }
                        if (job != null) {
                            // This second cancellation makes sure that at most one flashing job is
                            // running before the new job is assigned.
                            job!!.cancel()
                            job = null
                        }
                        // The loop never ends by itself. It stops only when a later fetchData
                        // cancels job or when lifecycleScope is cancelled as the activity is
                        // destroyed. Each background stays for 500 ms, so a full cycle takes one
                        // second.
                        job = lifecycleScope.launch(block = {
                            while (true) {
                                // Switching to the main dispatcher keeps the background changes on
                                // the main thread, whichever dispatcher the coroutine resumed on
                                // after delay.
                                withContext(Dispatchers.Main) { binding?.clLuckyDraw?.background = luckyDrawBg1 }
                                delay(500)
                                withContext(Dispatchers.Main) { binding?.clLuckyDraw?.background = luckyDrawBg2 }
                                delay(500)
                            }
                        })
                        return@run
                    }

                    // nothing
                    binding?.clLuckyPackage?.visibility = View.GONE
            }
        }
    }
}
