/*
 * Fixed arrays of manifest permission names, one array per group; @JvmField makes each a plain
 * static field that Java reads directly.
 */
package permission

import android.Manifest

/** The runtime permissions of each group that the permission dialog describes. */
object PermissionGroups {

    @JvmField
    val LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmField
    val PHONE = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE
    )

    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * READ_MEDIA_IMAGES is defined only from API level 33 on; earlier releases reach images
     * through the STORAGE pair above.
     */
    @JvmField
    val STORAGE_API33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    @JvmField
    val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)
}
