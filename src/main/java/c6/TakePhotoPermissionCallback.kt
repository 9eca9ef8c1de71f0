/*
 * Launches the camera once permissions are granted, writing to the save path from the proxy
 * activity's intent. On denial it shows tips and posts a failed result on the take-photo tag.
 */
package c6

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import club.dratenia.mgvoice.core.media.util.SelectProxyActivity
import jz.FileUriHelper
import permission.PermissionPrompt
import eventbus.EventBus
import java.io.File

class TakePhotoPermissionCallback(
    private val activity: SelectProxyActivity,
    listener: PermissionTipsListener
) : PermissionPrompt(activity, listener) {

    override fun onGranted(permissions: MutableList<String>) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        activity.apply {
            photoFile = File(this.intent.getStringExtra("key_save_path") ?: "")
            photoUri = Uri.fromFile(photoFile)

            if (Build.VERSION.SDK_INT >= 24) {
                photoUri = FileUriHelper.getUriForFile(activity, photoFile)
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, fromType)
        }
    }

    override fun onDenied(permissions: MutableList<String>) {
        showPermissionTips(permissions)
    }

    override fun showPermissionTips(deniedParsmissions: List<String>) {
        super.showPermissionTips(deniedParsmissions)
        // The event has no image and isSuccess false, so subscribers report the error message.
        EventBus.instance.post("tag_take_photo_callback", TakePhotoResultEvent(null, false, "no permission"))
    }

}
