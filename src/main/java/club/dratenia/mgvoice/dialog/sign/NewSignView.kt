/*
 * Builds the reward-style sign view used by DailySignDialog. Its gift image, gift name, title and
 * tracking tag all derive from defaultType, which init copies from
 * AppContentHolder.anotherExperimentSignPopupType once the layout is bound. The layout is inflated
 * as a separate child, and its views are collected into a public NewSignBinding; construction
 * fails with NullPointerException when any required ID is missing. handleEntranceClick logs an
 * event and navigates to a daily-task URL built from the same tracking tag.
 */
package club.dratenia.mgvoice.dialog.sign

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.SignConfig
import club.dratenia.mgvoice.core.model.SignPopupType
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import databinding.NewSignBinding
import com.blankj.utilcode.util.ScreenUtils
import androidx.viewbinding.ViewBindings
import app.navigation.DailyTaskUrls
import com.alibaba.android.arouter.launcher.ARouter

class NewSignView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {
    /**
     * Null until assigned from outside; DailySignDialog assigns it and invokes it with a safe
     * call.
     */
    var dismissCallback: Function0<Unit>? = null
    /**
     * Compared against SignPopupType values by every getter below; a value that matches none of
     * them, null included, falls through to the third choice in each.
     */
    var defaultType: String? = null
    val binding: NewSignBinding
    private val rightWayStr: String
        /*
     *  获取实验类型位置tag值
     */
        get() {
            // PopGift maps to "2.5_signTest_1", PopGame to "2.5_signTest_2", and anything else to
            // "2.5_signTest_3".
            return if(SignPopupType.PopGift.type == defaultType) "2.5_signTest_1" else if (SignPopupType.PopGame.type == defaultType) "2.5_signTest_2" else "2.5_signTest_3"
        }

    /**
     * Recomputed on each read from the current screen width: a 1080 px wide screen gives 1080 ×
     * 0.68 = 734.4, truncated to 734.
     */
    val widthLayout: Int
        get() = (ScreenUtils.getScreenWidth() * 0.68).toInt()

    /**
     *  根据实验类型获取礼物图片
     */
    fun getRewardGiftImgWithNewExperiment(): Int {
        // PopGift picks ic_sign_gift, PopFrame picks ic_sign_frame, and anything else picks
        // ic_sign_game.
        return if (SignPopupType.PopGift.type == defaultType) R.drawable.ic_sign_gift else if (SignPopupType.PopFrame.type == defaultType) R.drawable.ic_sign_frame else R.drawable.ic_sign_game
    }

    /**
     * 根据实验类型获取礼物名字
     */
    @JvmName("getRewardGiftNameWithNewExperiment")
    fun getRewardGiftNameWithNewExperiment(): String {
        // Same three-way choice as the image getter, read through the application context's
        // resources rather than this view's context.
        return if (SignPopupType.PopGift.type == defaultType) AppContextHolder.context.resources.getString(R.string.sign_gift_name) else if (SignPopupType.PopFrame.type == defaultType) AppContextHolder.context.resources.getString(
            R.string.sign_frame_name
        ) else AppContextHolder.context.resources.getString(R.string.roshambo)
    }

    /**
     * 根据实验类型获取标题
     */
    fun getRewardTitleWithNewExperiment(): String {
        // Same three-way choice, giving sign_title_gift, sign_title_frame or sign_title_game.
        return if (SignPopupType.PopGift.type == defaultType) AppContextHolder.context.resources.getString(R.string.sign_title_gift) else if (SignPopupType.PopFrame.type == defaultType) AppContextHolder.context.resources.getString(
            R.string.sign_title_frame
        ) else AppContextHolder.context.resources.getString(R.string.sign_title_game)
    }

    init {
        // Inflated with attachToRoot false and then added, so the inflated root becomes a child of
        // this FrameLayout and the lookups search that child.
        val newChildView = LayoutInflater.from(context).inflate(R.layout.new_daily_sign_new, this, false)
        addView(newChildView)
        val root = newChildView
        val newSignBgCircleId = ViewBindings.findChildViewById(root, R.id.new_sign_bg_circle_id) as BaseImageView?
        if (newSignBgCircleId == null) {
            val missingId = root.resources.getResourceName(R.id.new_sign_bg_circle_id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val newSignBgId = ViewBindings.findChildViewById(root, R.id.new_sign_bg_id) as BaseImageView?
            if (newSignBgId == null) {
                val missingId = root.resources.getResourceName(R.id.new_sign_bg_id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                val newSignBgTitleId = ViewBindings.findChildViewById(root, R.id.new_sign_bg_title_id) as BaseImageView?
                if (newSignBgTitleId == null) {
                    val missingId = root.resources.getResourceName(R.id.new_sign_bg_title_id)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                } else {
                    val newSignBtnId = ViewBindings.findChildViewById(root, R.id.new_sign_btn_id) as TextView?
                    if (newSignBtnId == null) {
                        val missingId = root.resources.getResourceName(R.id.new_sign_btn_id)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    } else {
                        val newSignClose = ViewBindings.findChildViewById(root, R.id.new_sign_close) as ImageView?
                        if (newSignClose == null) {
                            val missingId = root.resources.getResourceName(R.id.new_sign_close)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        } else {
                            val newSignGiftContainer = ViewBindings.findChildViewById(root, R.id.new_sign_gift_container) as FrameLayout?
                            if (newSignGiftContainer == null) {
                                val missingId = root.resources.getResourceName(R.id.new_sign_gift_container)
                                throw NullPointerException("Missing required view with ID: ".plus(missingId))
                            } else {
                                val newSignGiftImg = ViewBindings.findChildViewById(root, R.id.new_sign_gift_img) as BaseImageView?
                                if (newSignGiftImg == null) {
                                    val missingId = root.resources.getResourceName(R.id.new_sign_gift_img)
                                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                                } else {
                                    val newSignGiftName = ViewBindings.findChildViewById(root, R.id.new_sign_gift_name) as TextView?
                                    if (newSignGiftName == null) {
                                        val missingId = root.resources.getResourceName(R.id.new_sign_gift_name)
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                missingId
                                            )
                                        )
                                    } else {
                                        val newSignTitle = ViewBindings.findChildViewById(root, R.id.new_sign_title) as TextView?
                                        if (newSignTitle == null) {
                                            val missingId = root.resources.getResourceName(R.id.new_sign_title)
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    missingId
                                                )
                                            )
                                        } else {
                                            // The inflated root must be a ConstraintLayout for
                                            // this cast; newSignGiftContainer is only checked for
                                            // presence and is not kept.
                                            binding = NewSignBinding(root as ConstraintLayout, newSignBgCircleId,
                                                newSignBgId, newSignBgTitleId, newSignBtnId,
                                                newSignClose, newSignGiftImg, newSignGiftName, newSignTitle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Set last, after the binding, so the getters use the experiment value current at
        // construction unless defaultType is reassigned later.
        this.defaultType = AppContentHolder.anotherExperimentSignPopupType
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /*
         *  处理签到入口点击：打点并跳转
         */
        fun handleEntranceClick(signConfig: SignConfig, signView: NewSignView) {
            // Nothing happens when the route path is blank. Otherwise the event is logged before
            // navigation, both using rightWayStr, which the companion can read even though it is
            // private.
            if (!signConfig.getSignARouterPath().isBlank()) {
                SalamStatManager.getInstance().statEvent("torririx_clickDailyTaskEntrance", hashMapOf<String, Any>("torririx_enterWay_var" to signView.rightWayStr))
                val arouter = ARouter.getInstance()
                // The daily-task URL is parsed into a Uri and navigated to from the view's
                // context.
                arouter.build(Uri.parse(DailyTaskUrls.buildDailyTaskUrl(signView.rightWayStr))).navigation(signView.context)
            }
        }
    }
}
