/*
 * Medal panel on the user home page. updateMedals hides the panel when there is no info or no
 * sections. Otherwise it shows the season score and rank block depending on
 * DeviceInfo.medalRankSwitch, the total medal count, and a vertical list of medal sections through
 * UserHomMedalAdapter. Grid taps in that list go to a MedalSelectionHandler built on this widget.
 * The three click callbacks are public and start out with default handlers.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.userhome.medal.MedalBeanCallback
import app.userhome.medal.MedalSelectionHandler
import app.userhome.medal.RankClickListener
import app.userhome.medal.RankDefaultCallback
import app.userhome.medal.ClickDispatcher
import app.userhome.medal.ScoreDefaultCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.model.MedalSectionBean
import club.dratenia.mgvoice.core.model.UserMedalInfo
import club.dratenia.mgvoice.m_userhome.databinding.ViewUserHomeMedalBinding
import device.DeviceInfo

/**
 * 勋章 widget
 */
class UserHomeMedalWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_VALUE) {
    private val binding: ViewUserHomeMedalBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onClickRankCallback: () -> Unit = RankDefaultCallback(0)
    var onClickScoreCallback: () -> Unit = ScoreDefaultCallback()
    var onClickMedalCallback: (MedalBean) -> Unit = MedalBeanCallback()

    init {
        binding =
            ViewUserHomeMedalBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        binding.rvUserHomeMedal.layoutManager = LinearLayoutManager(context)
        // In right-to-left locales the two arrow icons are mirrored horizontally by setting scaleX
        // to -1.
        if (isRtlLocale()) {
            binding.ivSeasonRankNext.scaleX = -1f
            binding.ivSeasonScoreNext.scaleX = -1f
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateMedals(userMedalInfo: UserMedalInfo?, medalSections: MutableList<MedalSectionBean>?) {
        // Null info or a null or empty section list hides the whole widget and returns before any
        // binding.
        if (userMedalInfo == null || medalSections.isNullOrEmpty()) {
            setGone()
            return
        }
        showView()
        // 分数与排名只在 mode 为 1 时显示
        if (DeviceInfo.medalRankSwitch == 1) {
            binding.clInfo.showView()
            binding.tvSeasonScore.text = userMedalInfo.seasonScore.toString()
            // Only ranks 1 through 30 are shown; for example, rank 30 is shown as the number_x
            // text, while 0 or 31 hides the rank view.
            if (userMedalInfo.rankNum in 1..30) {//有排名
                binding.tvSeasonRank.showView()
                binding.tvSeasonRank.text = ResourceHelper.getFormattedString(R.string.number_x, userMedalInfo.rankNum)
            } else {//无排名
                binding.tvSeasonRank.setGone()
            }
            // The click listeners are attached again on every update, and only while the score
            // block is enabled.
            binding.vSeasonRank.setOnClickListener(RankClickListener(this))
            binding.vSeasonScore.setOnClickListener(ClickDispatcher(this, 0))
        } else {
            binding.clInfo.setGone()
        }
        binding.tvCount.text = "(${userMedalInfo.totalMedal})"
        // Each call creates a new adapter over the given sections and replaces the previous one.
        val adapter = UserHomMedalAdapter(R.layout.item_user_home_medal_dialog, medalSections)
        adapter.medalListener = MedalSelectionHandler(this)
        binding.rvUserHomeMedal.adapter = adapter
    }
}
