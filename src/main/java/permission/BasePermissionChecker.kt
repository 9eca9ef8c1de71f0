package permission

/**
 * Permission bits noted before a request (OvoStat.PermissionChecker: 1 the camera, 2 the
 * microphone); the filter is the bits it starts with.
 */
open class BasePermissionChecker(filter: Int) {
    @JvmField
    var permissionFlags: Int = filter

    fun isGranted(flag: Int): Boolean = (permissionFlags and flag) != 0
}
