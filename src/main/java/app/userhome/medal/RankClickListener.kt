package app.userhome.medal

import android.view.View
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeMedalWidget

/** The season rank row: runs the widget's rank callback. */
class RankClickListener(private val widget: UserHomeMedalWidget) : View.OnClickListener {
    override fun onClick(v: View?) {
        widget.onClickRankCallback.invoke()
    }
}
