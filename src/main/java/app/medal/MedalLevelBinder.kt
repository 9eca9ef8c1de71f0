/*
 * Packages, as a Runnable, the filling of DialogChooseMedal's detail views from the level at
 * position: achieve time, score, description and level image.
 */
package app.medal

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.binding2.ImagePipelineInitializer
import app.chat.view.isRtlLocale
import app.common.context.MillisDateFormatter
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal

class MedalLevelBinder(val dialog: DialogChooseMedal, val position: Int, val holder: ViewPager2.OnPageChangeCallback) : Runnable {
  override fun run() {
    dialog.let {
      it.getTimeText?.text =
          MillisDateFormatter.format(it.medals!![position].achieveTime * 1000L, "yyyy-MM-dd HH:mm:ss")
      it.scoreText?.text = it.medals!![position].score.toString()
      it.descText?.text = it.medals!![position].desc
      it.levelImageView?.let { view ->
        ImagePipelineInitializer.createViewUrlRequest(view, it.medals!![position].level).apply {
          // If the image fails, it aligns to the end edge in right-to-left locales and to the
          // start edge otherwise.
          failureScaleType =
              if (holder.isRtlLocale()) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
        }.load()
      }
    }
  }
}
