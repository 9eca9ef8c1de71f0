/*
 * Shows someone's wish list with the edit area hidden. onContentReady sets the fixed texts, fills
 * the three wish slots with add placeholders, then starts two independent lifecycle coroutines.
 * One fetches the wish detail behind a loading bar and passes it to showWishes, which swaps the
 * placeholders for gifts and sets the container width and reward line. The other fetches
 * supporters into supportUserList. Either request can finish first, since neither waits for the
 * other.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.common.withHttpContext
import app.common.withHttpResultContext
import app.room.api.getWishDetail
import app.room.api.WishSupportUserFetch
import app.room.dialog2.WishSendCallback
import app.image.StringFormatter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.model.WishSupportBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import logging.Logger

class ShowWishDialog : WishDialog() {

    private var wishData: WishDataBean? = null
    private val chooseGiftCallback = WishSendCallback(this)

    override fun onContentReady() {
        // Reports a popup-shown event, and an empty supportLazy value is sent as "-1", so a blank
        // host id never reaches the stat call.
        SalamStatManager.getInstance().statEvent("torririx_popShow", hashMapOf<String, Any>().apply {
            put("torririx_popName_var", "wishListPopup")
            put("torririx_hostId_var", "${supportLazy.value.let { if (it.isEmpty()) "-1" else it }}")
            put("torririx_roomId_var", titleLazy.value)
        })
        val rewardText: String = rewardLazy.value
        titleView?.text =
            StringFormatter.format(
                R.string.someone_wish_title,
                rewardText
            )
        titleTextView?.setGone()
        subTitleTextView?.text = ResourceHelper.getStr(R.string.wish_expire_desc)
        editBottomLayout?.setGone()
        supportUserList.showView()
        supportUserList?.onDismissCallback = callback

        // The placeholders stay in all three slots until the detail request succeeds, so after a
        // failed request they remain.
        arrayListOf(wishView1, wishView2, wishView3).forEachIndexed { index, wishView -> wishView?.showAddWish(index) }

        // Content is hidden and the loading bar shown only while the detail request runs. Both are
        // restored before the result is checked, so a failure leaves the content visible and only
        // logs the error message.
        lifecycleScope.launchWhenCreated {
            contentLayout.setGone()
            loadingBar.showView()
            val result: CoroutineHttpResult<WishDataBean> = withHttpResultContext { getWishDetail(titleLazy.value) }
            contentLayout.showView()
            loadingBar.setGone()
            if (result.isSuccessFulAndDataNotNull()) {
                showWishes(result.data!!)
            } else {
                result.errMsg?.let { Logger.e(it) }
            }
        }
        lifecycleScope.launchWhenCreated {
            // Runs alongside the detail request. A null response reaches setSupportUsers as null
            // rather than as an empty list.
            val supports: WishSupportBean? = withHttpContext { WishSupportUserFetch(titleLazy.value) as WishSupportBean? }
            supportUserList?.setSupportUsers(supports?.objects)
        }
    }

    /** The wished gifts with their progress, from the detail or a wish update. */
    fun showWishes(data: WishDataBean) {
        // Every read below goes through wishData, so a later call, for example from a wish update,
        // replaces the shown gifts entirely.
        wishData = data
        arrayListOf(wishView1, wishView2, wishView3).forEachIndexed { index, wishView ->
            val total = wishData?.wish_good_info?.size ?: 0
            wishView?.onChooseGiftCallback = chooseGiftCallback
            // Slots past the gift count get null. With two gifts, slots 0 and 1 show gifts and
            // slot 2 receives null. A null gift list counts as zero, so all three slots receive
            // null.
            if (total > index) {
                val wishGiftInfo = wishData?.wish_good_info?.get(index)
                wishView?.showWishGift(wishGiftInfo, index)
            } else {
                wishView?.showWishGift(null, index)
            }
        }
        // Exactly one gift narrows the container to qb_px_180. Zero, two or three gifts, or a null
        // list, keep MATCH_PARENT, and params that are not LinearLayout params are left untouched.
        val isSingle = wishData?.wish_good_info?.size == 1
        (containerLayout?.layoutParams as? LinearLayout.LayoutParams)?.width = if (isSingle) {
            resources.getDimensionPixelSize(R.dimen.qb_px_180)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The reward line is shown first and hidden again when pay_back_content is null or empty.
        // Its text is set in both cases.
        titleTextView.showView()
        if (wishData?.pay_back_content.isNullOrEmpty()) {
            titleTextView.setGone()
        }
        titleTextView?.text = StringFormatter.format(R.string.wish_title_reward_desc, wishData?.pay_back_content)
    }
}
