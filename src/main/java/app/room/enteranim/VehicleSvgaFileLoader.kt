/*
 * Starts parsing the bundled vehicle SVGA. The constant is a relative asset path that does not
 * begin with "http", so playAssetSvga is the call made.
 */
package app.room.enteranim

import gift.effect.SvgaLoader

class VehicleSvgaFileLoader(
    private val callback: VehicleSvgaLoadCallback,
) {

    companion object {
        private const val VEHICLE_USER_SVGA = "svga/room_vehicle_user.svga"
    }

    fun load() {
        if (VEHICLE_USER_SVGA.startsWith("http", false)) {
            SvgaLoader.playUrlSvga(VEHICLE_USER_SVGA, callback)
        } else {
            SvgaLoader.playAssetSvga(VEHICLE_USER_SVGA, callback)
        }
    }
}
