package app.room.enteranim

import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout
import com.opensource.svgaplayer.SVGACallback

/**
 * The family banner's end: the layout is reset, which also reports the entrance as finished.
 */
class FamilyAnimPlayCallback(private val layout: ComingFamilyAnimEnterLayout) : SVGACallback {
    override fun onFinished() {
        layout.resetAnim()
    }
}
