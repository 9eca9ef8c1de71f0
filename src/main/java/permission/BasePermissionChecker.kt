package permission

/**
 * Which permissions of a request were already recorded before it was made, one bit each (the
 * caller picks the bits: the call flow uses 1 for the camera and 2 for the microphone).
 */
open class BasePermissionChecker(@JvmField val filter: Int) {
    @JvmField
    var permissionFlags = 0

    fun isGranted(flag: Int): Boolean = (permissionFlags and flag) != 0
}
