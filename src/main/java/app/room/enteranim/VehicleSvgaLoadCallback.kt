/*
 * Receives the result of parsing the vehicle SVGA. On success it loads the user's avatar and
 * passes the bitmap, with the parsed entity, to VehicleBitmapHandler. On failure it reports an
 * svga error event and cancels the entrance.
 */
package app.room.enteranim

import android.content.Context
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class VehicleSvgaLoadCallback(
    private val context: Context,
    private val layout: ComingVehicleEnterLayout,
    private val user: User,
) : SVGAParser.ParseCompletion {

    override fun onComplete(svga: SVGAVideoEntity) {
        layout.enterAnimConfig.loadAvatar(
            user.avatar,
            VehicleBitmapHandler(layout, svga, user)
        )
    }

    override fun onError() {
        // The asset path literal reported here repeats the constant in VehicleSvgaFileLoader and
        // must be kept in step with it.
        TorririxStatReporter.report(
            context, "svga",
            "error",
            "svga/room_vehicle_user.svga",
            "",
            null
        )
        layout.cancelAndFinish()
    }
}
