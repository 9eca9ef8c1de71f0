/*
 * Shows a full-screen details dialog for one medal: five level views, a large badge, a level
 * image, an experience progress bar and an activate button. initViews wires the clicks first. Each
 * level view hands its index to a MedalDetailsClickListener, the activate text gets a
 * MedalActivateClickListener and the root a DismissClickListener. It then launches
 * fetchMedalDetails in the fragment's lifecycleScope. bindLevel fills the detail area from one
 * MedalLevelBean together with currentExp, so currentExp must be set before that call. Every
 * dismissal reports isLoaded to onDismissCallback.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.m_userhome.databinding.DialogMedalDetailsBinding
import app.common.bindBadge
import kotlinx.coroutines.launch
import app.image.DpConverter as DimensionUtils
import app.binding2.ImagePipelineInitializer
import app.chat.view.isRtlLocale
import app.medal.DismissClickListener
import app.medal.MedalActivateClickListener
import app.medal.MedalDetailsClickListener
import app.medal.fetchMedalDetails
import app.medal.MedalDetailsResultCallback
import app.common.resource.ResourceHelper
import kotlin.Pair

class DialogMedalDetails : BaseDialogFragment() {
    /**
     * Non-null only between getViewBinding and onDestroyView. Every use goes through binding?.let,
     * so calls after the view is gone do nothing.
     */
    var binding: DialogMedalDetailsBinding? = null
    var onDismissCallback: MedalDetailsResultCallback? = null

    var index = 0

    @JvmField
    var eventType = 0
    /**
     * Handed to onDismissCallback on dismissal. Nothing in this class sets it to true.
     */
    var isLoaded = false
    var levelViews: Array<MedalLevelView?>? = null
    /**
     * Holds four dividers to go with the five level views.
     */
    var dividers: Array<View?>? = null
    var medalLevels: MutableList<MedalLevelBean>? = null
    /**
     * Stays -1 until a level has been chosen.
     */
    var selectedLevel = -1
    var currentExp: Long = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = DialogMedalDetailsBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getLayoutId() = R.layout.dialog_medal_details

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isFullScreen() = true

    override fun initViews(view: View?) {
        binding?.let {
            if (eventType == 3) {
                it.llViewEvent.visibility = View.VISIBLE
                if (this.isRtlLocale()) {
                    it.ivActivityGoArrow.scaleX = -1f
                }
            } else {
                it.llViewEvent.visibility = View.GONE
            }

            // Array order matches the position given to each click listener: 0 for levelView1
            // through 4 for levelView5.
            levelViews = arrayOf<MedalLevelView?>(
                it.levelView1,
                it.levelView2,
                it.levelView3,
                it.levelView4,
                it.levelView5
            )
            levelViews?.forEachIndexed { position, levelView ->
                levelView?.setOnClickListener(
                    MedalDetailsClickListener(
                        this@DialogMedalDetails,
                        position
                    )
                )
            }
            dividers = arrayOf<View?>(
                it.ivDivider1,
                it.ivDivider2,
                it.ivDivider3,
                it.ivDivider4
            )
            // Starts unselected. bindLevel later sets it from the chosen level.
            it.tvActive.isSelected = false
            it.tvActive.setOnClickListener(
                MedalActivateClickListener(
                    it,
                    this@DialogMedalDetails
                )
            )
            it.clRoot.setOnClickListener(
                DismissClickListener(
                    this,
                    0
                )
            )
        }
        // Launched outside the binding check, so it runs even when binding is null. The coroutine
        // follows the fragment's lifecycle, not the view's.
        lifecycleScope.launch { fetchMedalDetails(this@DialogMedalDetails, null) }
    }

    fun bindLevel(medal: MedalLevelBean) {
        binding?.let {
            // The badge is 230dp square in both branches. The third bindBadge argument is false
            // only for active == 2, and every other value passes true.
            if (medal.active == 2) {
                it.ivMedal.bindBadge(
                    Pair(DimensionUtils.dp(230), DimensionUtils.dp(230)),
                    medal.activeImage,
                    false
                )
            } else {
                it.ivMedal.bindBadge(
                    Pair(DimensionUtils.dp(230), DimensionUtils.dp(230)),
                    medal.activeImage,
                    true
                )
            }
            ImagePipelineInitializer.createViewUrlRequest(
                it.ivMedalLevel,
                medal.level
            ).run {
                // If the level image fails to load, its fallback aligns to the end side under
                // right-to-left locales and to the start side otherwise.
                failureScaleType = if (this@DialogMedalDetails.isRtlLocale()) {
                    ImageView.ScaleType.FIT_END
                } else {
                    ImageView.ScaleType.FIT_START
                }
                load()
            }
            // A non-positive total hides the progress block with INVISIBLE. This keeps its space
            // in the layout and also avoids dividing by zero below.
            if (medal.totalNum <= 0) {
                it.clProgress.visibility = View.INVISIBLE
            } else {
                it.clProgress.visibility = View.VISIBLE
                it.tvStartExp.text = currentExp.toString()
                it.tvEndExp.text = medal.totalNum.toString()
                it.pbMedal.max = 100
                // Progress is currentExp as a percentage of totalNum, capped at 100. For example,
                // 30 of 120 gives 25, while 150 of 120 skips the division and stays at 100.
                var progress = 100
                if (currentExp < medal.totalNum) {
                    progress =
                        (currentExp.toDouble() / medal.totalNum.toDouble() * 100).toInt()
                }
                it.pbMedal.progress = progress
                it.tvNeed.text = ResourceHelper.getFormattedString(
                    R.string.medal_level_need,
                    medal.needNum
                )
            }
            it.tvDesc.text = medal.desc
            // Selected only when active is exactly 1.
            it.tvActive.isSelected = medal.active == 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, after the base class has handled it.
        onDismissCallback?.invoke(isLoaded)
    }
}
