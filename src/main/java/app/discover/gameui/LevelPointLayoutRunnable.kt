package app.discover.gameui

import app.chat.view.formatCompactCountPrecise
import club.dratenia.mgvoice.m_discover.databinding.FragmentGameBinding
import club.dratenia.mgvoice.m_discover.model.DiscoverGameLevelInfo
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

internal class LevelPointLayoutRunnable(
    private val binding: FragmentGameBinding,
    private val scaleRef: Ref.FloatRef,
    private val levelInfo: DiscoverGameLevelInfo
) : Runnable {
    /**
     * Sets the label width to pbCoin.width times scaleRef.element, e.g. 300 px and 0.4 give 120 px. The
     * width is 0 until the bar has been laid out.
     */
    override fun run() {
        binding.run {
            tvCurrentLevelPoint.layoutParams =
                tvCurrentLevelPoint.layoutParams.apply {
                    width =
                        (this@run.pbCoin.width * scaleRef.element).roundToInt()
                }
            tvCurrentLevelPoint.text = formatCompactCountPrecise(levelInfo.currentExp)
        }
    }
}
