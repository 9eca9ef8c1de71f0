/*
 * Builds the wish-making dialog on WishDialog. onContentReady sets the title; in style one it also
 * shows the reward and expiry views and hides the subtitle hint and supporter list. It records a
 * click stat and binds three wish views to their index and a shared change callback. It then loads
 * the wish config in lifecycleScope behind a loading bar, hands the config to each wish view and
 * preselects the first pay_back reward through rewardChangeListener. When the config comes back
 * null, it posts a server-error toast and dismisses.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.WishConfigBean
import club.dratenia.mgvoice.core.model.WishRewardBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.common.withHttpContext
import app.common.resource.ResourceHelper
import app.room.api.getWishConfig
import app.room.dialog2.WishCreateClickListener
import app.room.dialog2.WishRewardClickListener
import roomdialog.WishRewardListener
import app.util3.ResIdToastRunnable
import app.image.EventBus
import app.chat.view.gone
import app.chat.view.showView
import eltavo.CpSpaceDialogFactory

/**
 * 许愿弹框
 */
class MakeWishDialog : WishDialog() {

    /**
     * Stays null until the request returns, and stays null if the request fails.
     */
    @JvmField var wishConfig: WishConfigBean? = null

    /**
     * Written only by WishRewardChangeListener.
     */
    var selectedReward: WishRewardBean? = null

    val wishChangeCallback = CpSpaceDialogFactory(this, 1)

    /**
     * 悬赏变更监听
     */
    @JvmField val rewardChangeListener = WishRewardChangeListener()

    override fun onContentReady() {

        // 标题阶段
        val title = ResourceHelper.getStr(R.string.make_wish_title)
        titleView?.text = title

        val subTitleHint = titleTextView
        if (subTitleHint != null && isStyleOne()) {
            subTitleHint.gone()
        }
        val subTitle = subTitleTextView
        if (subTitle != null && isStyleOne()) {
            subTitle.text = ResourceHelper.getStr(R.string.make_wish_sub_title_desc)
        }

        if (isStyleOne()) {
            editBottomLayout.showView()
            rewardLayout?.let {
                it.showView()
                // Cleared here and filled once a reward is selected through rewardChangeListener.
                rewardTextView?.text = ""
                it.setOnClickListener(WishRewardClickListener(this))
            }
            descTextView?.text = ResourceHelper.getStr(R.string.wish_expire_desc)
        }

        // 支持者列表
        if (isStyleOne()) {
            supportUserList.gone()
        }

        // 许愿按钮点击打点
        SalamStatManager.getInstance()
            .statEvent("torririx_clickSetWishBt", emptyMap<String, Any>())

        // Each view may be null; indices follow list order, so wishView3 gets 2.
        val thresholdArray = arrayListOf(wishView1, wishView2, wishView3)

        thresholdArray.forEachIndexed { i, wishView ->
            wishView?.bindIndex(i)
            wishView?.setOnChange(wishChangeCallback)
        }

        // 拉取配置，并设置数据
        lifecycleScope.launchWhenCreated {
            contentLayout.gone()
            loadingBar.showView()

            // titleLazy.value is passed as the request argument.
            wishConfig = withHttpContext { getWishConfig(titleLazy.value) }

            // 设置请求回来的配置
            if (wishConfig != null) {
                thresholdArray.forEach {
                    it?.setWishConfigBean(wishConfig)
                }
            }

            contentLayout.showView()
            loadingBar.gone()

            // 悬赏钻石
            if ((wishConfig?.pay_back?.size ?: 0) > 0) {
                val reward = wishConfig?.pay_back?.get(0)
                reward?.local_is_check = true
                rewardChangeListener.onRewardChanged(reward)
            }

            // 拉取配置失败时提示并关闭弹窗
            if (wishConfig == null) {
                EventBus.post(ResIdToastRunnable(R.string.common_server_error))
                dismiss()
            }
        }

        //许愿事件
        createWishButton?.isEnabled = false
        createWishButton?.setOnClickListener(WishCreateClickListener(this))

        // 底部布局撑满宽度
        (containerLayout?.layoutParams as? LinearLayout.LayoutParams)?.width =
            LinearLayout.LayoutParams.MATCH_PARENT
    }

    inner class WishRewardChangeListener : WishRewardListener<WishRewardBean?>() {
        /**
         * A null reward clears selectedReward but leaves rewardTextView showing its previous text.
         */
        override fun onRewardChanged(data: WishRewardBean?) {
            selectedReward = data
            data?.let { rewardTextView?.text = it.content }
        }
    }

}
