package app.room.enteranim

import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout
import com.opensource.svgaplayer.SVGACallback

/**
 * The vehicle banner's end: the player is released and the entrance finishes once its video has
 * stopped too.
 */
class VehicleSvgaPlayCallback(private val layout: ComingVehicleEnterLayout) : SVGACallback {
    override fun onFinished() {
        layout.cancelAndFinish()
    }
}
