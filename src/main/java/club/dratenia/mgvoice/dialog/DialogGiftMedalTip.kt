/*
 * Shows a full-screen tip for the medal held in medal. It displays the content text, the badge,
 * the level image and either an experience progress bar or an activation prompt. initViews stores
 * its views in fields and binds the shared parts, then branches on mode. Mode 2 hides the progress
 * labels and shows a selectable activation button with a Lottie tip. Any other mode shows progress
 * of currentExp toward the medal's total. medal, mode, content and currentExp must be set before
 * initViews runs.
 */
package club.dratenia.mgvoice.dialog

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import app.binding2.ImagePipelineInitializer
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.m_room.room.settings.NoticeClickListener
import club.dratenia.mgvoice.m_room.room.settings.SettingsMultiClickListener

class DialogGiftMedalTip : BaseDialogFragment() {

    var medalId: Int?= null
    var content: String? = null
    var mode: Int? = null
    var medal: MedalLevelBean? = null
    var currentExp: Long = 0L
    /**
     * View references filled in by initViews; they stay null if medal was null at that point.
     */
    var tvNeed: TextView? = null
    var ivMedalLevel: BaseImageView? = null
    var ivMedal: UserBadgesView? = null
    var pbMedal: ProgressBar? = null
    var tvStartExp: TextView? = null
    var tvEndExp: TextView? = null
    var tvDesc: TextView? = null
    var tvActive: TextView? = null
    var clProgress: View? = null
    var lvActiveTip: AutoPauseLottieView? = null

    override fun isCanOutCancelable(): Boolean = true

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_gift_medal_tip
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initViews(view: View?) {
        // Without a medal nothing is bound and the view fields are left unset.
        if (medal == null) {
            return
        }
        tvNeed = view?.findViewById(R.id.tv_need)
        ivMedalLevel = view?.findViewById(R.id.iv_medalLevel)
        ivMedal = view?.findViewById(R.id.iv_medal)
        pbMedal = view?.findViewById(R.id.pb_medal)
        tvStartExp = view?.findViewById(R.id.tv_startExp)
        tvEndExp = view?.findViewById(R.id.tv_endExp)
        tvDesc = view?.findViewById(R.id.tv_desc)
        tvActive = view?.findViewById(R.id.tv_active)
        clProgress = view?.findViewById(R.id.cl_progress)
        lvActiveTip = view?.findViewById(R.id.lv_activeTip)
        // The badge is bound at 230dp square, and the last argument is true only in mode 2.
        if (mode != 2) {
            ivMedal?.let {
                it.bindBadge(
                    Pair(DimensionUtils.dpToPx(230), DimensionUtils.dpToPx(230)), medal!!.activeImage, false
                )
            }
        } else {
            ivMedal?.let {
                it.bindBadge(
                    Pair(DimensionUtils.dpToPx(230), DimensionUtils.dpToPx(230)),
                    medal!!.activeImage,
                    true)
            }
        }

        ivMedalLevel?.let {
            ImagePipelineInitializer.createViewUrlRequest(it, medal!!.level).apply {
                // If loading fails, the level image is aligned to the reading start: FIT_END under
                // a right-to-left locale and FIT_START otherwise.
                failureScaleType = (
                    if (isRtlLocale()) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
                )
                load()
            }
        }

        view?.findViewById<View>(R.id.cl_root)?.setOnClickListener(
            NoticeClickListener(this, 1)
        )
        view?.findViewById<TextView>(R.id.tv_content)?.text = content.orEmpty()
        tvDesc?.text = medal!!.desc

        // Activation branch: it returns early, so the progress section and the final hiding of
        // tvActive below never run.
        if (mode!=null && mode == 2) {
            tvStartExp.setInvisible()
            tvEndExp.setInvisible()
            pbMedal.setInvisible()
            tvNeed.setInvisible()
            tvActive?.isSelected = true
            tvActive?.showView()
            tvActive?.setOnClickListener(
                SettingsMultiClickListener(this, 1)
            )
            lvActiveTip.showView()
            return
        }
        lvActiveTip.setGone()
        // A non-positive total hides the progress section
        if(medal!!.totalNum<=0){
            clProgress.setInvisible()
        }else{
            clProgress.showView()
            tvStartExp?.text = currentExp.toString()
            tvEndExp?.text = medal!!.totalNum.toString()

            pbMedal?.max = 100
            // Progress is a truncated percentage capped at 100; for example, 30 of 120 gives 25,
            // while 150 of 120 gives 100.
            pbMedal?.progress = if(currentExp >= medal!!.totalNum) 100 else (currentExp/medal!!.totalNum.toDouble() * 100).toInt()
            tvNeed?.text = ResourceHelper.getFormattedString(R.string.medal_level_need, medal!!.needNum)
        }

        // Reached only outside mode 2, so in every other mode the activation button is hidden.
        tvActive?.setInvisible()
    }
}
