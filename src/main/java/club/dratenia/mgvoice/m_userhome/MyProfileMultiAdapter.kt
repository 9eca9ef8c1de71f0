/*
 * Binds the profile page's list rows by view type: 3 is a function row, 4 the banner carousel, 5
 * noble, 6 badge, 7 recharge, 8 CP and 9 big boss club. For each row, convert casts the item data
 * to the model class for its type, then fills texts, icons, tip dots and extra views. Holders are
 * recycled, so several branches reset visibility, listeners, timers or tags before applying the
 * new row. Noble rows read the fragment field for their listener and lifecycle.
 * setCompoundDrawableBySide places badge icons on the leading side, and onBannerClicked logs a
 * stat event and routes by deeplink.
 */
package club.dratenia.mgvoice.m_userhome

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.view.clipToRoundedOutline
import app.chat.view.formatDuration
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.common.trimTrailingZeros
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.m_room.room.settings.DialogActionClickListener
import club.dratenia.mgvoice.m_userhome.model.UserBadgeItemModel
import club.dratenia.mgvoice.m_userhome.model.UserBannerItemModel
import club.dratenia.mgvoice.m_userhome.model.UserBigBossClubItemModel
import club.dratenia.mgvoice.m_userhome.model.UserCpItemModel
import club.dratenia.mgvoice.m_userhome.model.UserFunctionItemModel
import club.dratenia.mgvoice.m_userhome.model.UserNobleItemModel
import club.dratenia.mgvoice.m_userhome.model.UserRechargeItemModel
import club.dratenia.mgvoice.m_userhome.widget.CountTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import countdown.picker.CountTextTimer
import countdown.picker.CountTextUpdater
import app.binding2.ImagePipelineInitializer
import com.alibaba.android.arouter.launcher.ARouter
import userhome.BannerItemClickListener
import userhome.BannerItemShowListener
import userhome.IconLoadCallback
import userhome.RechargeDiscountClickListener
import storage.KeyValueStore
import app.image.DpConverter

//============ [club.dratenia.mgvoice.m_userhome] start ============


class MyProfileMultiAdapter(list: MutableList<MyProfileItemEntity<*>>?) :
    BaseMultiItemQuickAdapter<MyProfileItemEntity<*>, BaseViewHolder>(list) {

    /**
     * These numbers must match the types given to MyProfileItemEntity. A type with no entry here
     * has no layout registered by this adapter.
     */
    init {
        addItemType(3, R.layout.layout_profile_setting)
        addItemType(4, R.layout.layout_banner_view)
        addItemType(5, R.layout.view_setting_item_noble)
        addItemType(6, R.layout.view_setting_item_badge)
        addItemType(7, R.layout.view_setting_item_recharge)
        addItemType(8, R.layout.view_setting_item_cp)
        addItemType(9, R.layout.view_setting_item_big_boss_club)
    }

    /**
     * A null item gives a null type, so no branch matches and nothing is bound.
     */
    public override fun convert(helper: BaseViewHolder, item: MyProfileItemEntity<*>?) {
        val itemData = item?.itemData
        when (item?.itemType) {
            3 -> {
                // If the data is not the expected model class, the branch returns without binding
                // this row.
                val model = itemData as? UserFunctionItemModel ?: return
                val finalData = model.itemData()
                helper.setText(R.id.title, finalData.desc)
                helper.setImageResource(R.id.icon, finalData.icon)
                helper.setVisible(R.id.tips, finalData.showTip)
                // Clearing the text first keeps a recycled holder from showing an earlier row's
                // detail.
                helper.setText(R.id.details, "")
                finalData.detail?.takeIf { it.isNotEmpty() }?.let {
                    helper.setVisible(R.id.details, true)
                    helper.setText(R.id.details, finalData.detail)
                }
            }
            4 -> {
                val model = itemData as? UserBannerItemModel ?: return
                val finalData = model.itemData()
                val mBannerView: BaseBanner = helper.getView(R.id.layout_banner_view)
                (mBannerView.layoutParams as? ViewGroup.MarginLayoutParams).apply {
                    // The top margin is forced to zero, and the corners are clipped to a 10dp
                    // radius.
                    this?.topMargin = DpConverter.dpToPx(0f)
                }
                clipToRoundedOutline(DpConverter.dpToPx(10f), mBannerView)
                mBannerView.setOnBannerItemClickListener(BannerItemClickListener(this))
                mBannerView.position = 3
                mBannerView.setOnBannerItemShowListener(BannerItemShowListener())
                mBannerView.setBannerData(finalData.banners)
            }
            5 -> {
                val model = itemData as? UserNobleItemModel ?: return
                val finalData = model.itemData()
                helper.setText(R.id.title, finalData.desc)
                val view = helper.getView<CountTextView>(R.id.details)
                view.showView()
                val nobleBean = finalData.nobleBean
                // The click listener is cleared before the branch below, so only salary-mode rows
                // get DialogActionClickListener.
                view.setOnClickListener(null)
                view.setGone()
                // A null noble_show_coin selects salary countdown mode, and a non-null value
                // selects the coin-text mode below.
                if (nobleBean.noble_show_coin == null) {
                    view.setOnClickListener(DialogActionClickListener(view, 1))
                    view.curNobleBean = nobleBean
                    val time = nobleBean.remain_seconds_for_salary
                    val count = nobleBean.daily_salary?.trimTrailingZeros()
                    view.glodCoinNum = count
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // When no time remains, the running timer is stopped and updateCoinView draws
                    // the collected-coin state.
                    if (time <= 0) {
                        view.countDownTimer?.cancel()
                        view.updateCoinView()
                    } else {
                        view.showView()
                        // The remaining time is taken as seconds and the timer gets milliseconds,
                        // so 90 becomes 90000. The old timer is cancelled first, so a rebound view
                        // never keeps the previous row's countdown.
                        val millisLong = time
                        view.curTime = formatDuration(millisLong)
                        view.text = view.curTime
                        view.countDownTimer?.cancel()
                        view.countDownTimer = CountTextTimer(CountTextUpdater(view), millisLong * 1000L).apply {
                            start()
                        }
                    }


                } else {
                    // Coin-text mode stops any countdown left on this recycled view. A non-null
                    // but empty value leaves the view gone.
                    view.countDownTimer?.cancel()
                    if (!nobleBean.noble_show_coin.isNullOrEmpty()) {
                        view.showView()
                        view.text = nobleBean.noble_show_coin
                        var headDrawable = view.resources.getDrawable(R.drawable.ic_me_got_gold)
                        view.setCompoundDrawablesWithIntrinsicBounds(headDrawable, null, null, null)
                        // In an RTL locale the gold icon is moved from the left slot to the right
                        // slot.
                        if (view.isRtlLocale()) {
                            view.setCompoundDrawablesWithIntrinsicBounds(null, null, headDrawable, null)
                        }
                    }
                }
                // The fragment field is nullable, so before it is assigned the view gets a null
                // listener and a null lifecycle.
                view.nobleListener = fragment
                view.lifecycle = fragment?.lifecycle
                helper.setImageResource(R.id.icon, finalData.icon)
                helper.setVisible(R.id.tips, finalData.showTip)
            }
            6 -> {
                val model = itemData as? UserBadgeItemModel ?: return
                val finalData = model.itemData()
                helper.setText(R.id.title, finalData.desc)

                val detailsTextView: TextView? = helper.getView(R.id.details)
                // Null or blank detail hides the details view. Otherwise the view is shown with
                // the detail text.
                finalData.detail?.takeIf { it.isNotBlank() }?.let {
                    detailsTextView?.showView()
                    detailsTextView?.text = finalData.detail
                } ?: detailsTextView?.setGone()
                helper.setImageResource(R.id.icon, finalData.icon)

                //第二个图标
                val size = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_16)
                // A non-empty trimmed URL takes priority over the local secondIcon resource.
                val url = finalData.secondIconUrl?.trim() ?: ""

                if (url.isEmpty()) {
                    //本地资源
                    detailsTextView?.setTag(R.id.tag_my_profile_second_icon_url, null)
                    finalData.secondIcon?.let {
                        val unselectDrawable = ResourceHelper.getDrawable(it)
                        unselectDrawable?.setBounds(0, 0, size, size)
                        // Without secondIcon, all compound drawables are removed so an earlier
                        // row's icon does not stay.
                        setCompoundDrawableBySide(detailsTextView, unselectDrawable)
                    } ?: detailsTextView?.setCompoundDrawables(null, null, null, null)
                } else {
                    //url加载
                    detailsTextView?.setTag(R.id.tag_my_profile_second_icon_url, url)
                    // The local icon, if given, is set at once with size×size bounds. The URL
                    // request is then loaded at the same size, with IconLoadCallback receiving
                    // this adapter and the row data.
                    var unselectDrawable = finalData.secondIcon?.let { ResourceHelper.getDrawable(it) }
                    unselectDrawable?.setBounds(0, 0, size, size)
                    setCompoundDrawableBySide(detailsTextView, unselectDrawable)
                    detailsTextView.takeIf { null != it }?.let { tv ->
                        val req = ImagePipelineInitializer.createViewUrlRequest(tv, url)
                        req.setSize(size, size)
                        req.bitmapCallback = IconLoadCallback(tv, url, this@MyProfileMultiAdapter, size, finalData)
                        req.load()
                    }
                }

                val tipsTextView: View = helper.getView(R.id.tips)
                // The tip dot starts from showTip, and the two id checks below override it for
                // their rows.
                tipsTextView.visibility = if (finalData.showTip) View.VISIBLE else View.GONE

                //老用户召回
                if (model.id == "id_invite_old_user") {
                    // For the recall row a stored flag decides the dot, ignoring showTip: true
                    // hides it and false, the default, shows it.
                    val retUserFlag = KeyValueStore.getInstance("").getPreferenceValue(buildUserKey("key_mine_page_return_user_red_dot_flag"), false)
                    //如果是老用户召回，showTip要根据关闭情况确定
                    if (retUserFlag) {
                        tipsTextView.visibility = View.GONE
                    } else {
                        tipsTextView.visibility = View.VISIBLE
                    }
                }

                if (model.id == "daily_task") {//每日任务气泡
                    // The daily task row shows the dot only while the store badge count is above
                    // zero. A null count is treated as 0.
                    val badgeCount = StoreCenterManager.getStoreBadgeCount()?.value ?: 0
                    if (badgeCount > 0) {
                        tipsTextView.visibility = View.VISIBLE
                    } else {
                        tipsTextView.visibility = View.GONE
                    }
                }
            }
            7 -> {
                val model = itemData as? UserRechargeItemModel ?: return
                val finalData = model.itemData()
                helper.setText(R.id.title, finalData.desc)
                helper.setImageResource(R.id.icon, finalData.icon)
                helper.setVisible(R.id.tips, finalData.showTip)

                //首充活动
                val ivDetails: BaseImageView = helper.getView(R.id.iv_details)
                // The image is hidden first, so a recycled row shows the first-recharge picture
                // only while firstRechargeEnable is exactly true.
                ivDetails.setGone()
                if (AppContentHolder.firstRechargeEnable.value == true) {
                    ivDetails.showView()
                    var iconUrl = AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeMePic ?: ""
                    val req = ImagePipelineInitializer.createViewUrlRequest(ivDetails, iconUrl)
                    req.progressive = true
                    req.load()
                    ivDetails.setOnClickListener(RechargeDiscountClickListener())
                }
            }
            8 -> {
                val model = itemData as? UserCpItemModel ?: return
                val finalData = model.itemData()

                helper.setImageResource(R.id.icon, finalData.icon)
                helper.setText(R.id.title, finalData.desc)

                // For CP rows the details view serves only as a marker shown when isNewFlag is
                // set.
                helper.getView<TextView?>(R.id.details)?.let {
                    if (finalData.isNewFlag) {
                        it.showView()
                    } else {
                        it.setGone()
                    }
                }
            }
            9 -> {
                val model = itemData as? UserBigBossClubItemModel ?: return
                val finalData = model.itemData()

                helper.setImageResource(R.id.icon, finalData.icon)
                helper.setText(R.id.title, finalData.desc)

                // As with CP rows, tv_newFlag follows isNewFlag. A missing view is skipped.
                helper.getView<View?>(R.id.tv_newFlag)?.let {
                    if (finalData.isNewFlag) {
                        it.showView()
                    } else {
                        it.setGone()
                    }
                }
            }
        }
    }

    /**
     * Noble rows (type 5) read this as the listener and lifecycle source. It stays null until
     * assigned.
     */
    var fragment: MyProfileFragment? = null


    /**
     * Puts the drawable on the leading edge, which is the right in RTL and the left otherwise.
     * setCompoundDrawables uses the drawable's existing bounds, which is why callers set 0..size
     * first. A null drawable clears all four sides.
     */
    fun setCompoundDrawableBySide(detailsTextView: TextView?, unselectDrawable: Drawable?) {
        if (detailsTextView == null) {
            return
        }
        //RTL兼容
        val adapter = this@MyProfileMultiAdapter
        if (adapter.isRtlLocale()) {
            detailsTextView.setCompoundDrawables(null, null, unselectDrawable, null)
        } else {
            detailsTextView.setCompoundDrawables(unselectDrawable, null, null, null)
        }
    }

    companion object {
        /**
         * The activity-entry event is logged only when the banner title is non-empty. Navigation
         * then happens only if a deeplink exists, parsed as a Uri and using the adapter's context.
         */
        @JvmStatic
        fun onBannerClicked(adapter: MyProfileMultiAdapter, bii: BannerItemInterface) {
            //statEvent
            bii.bannerTitle?.takeIf { it.isNotEmpty() }?.let {
                val paramsMap = hashMapOf<String, Any?>(
                    "torririx_activityName_var" to it,
                    "torririx_entrancePosition_var" to "me"
                )
                SalamStatManager.getInstance().statEvent("torririx_enterActivity", paramsMap)
            }
            ARouter.getInstance()
            bii.deeplink?.let { ARouter.getInstance().build(Uri.parse(it)).navigation(adapter.mContext) }
        }
    }
}

//============ [club.dratenia.mgvoice.m_userhome] end ============
