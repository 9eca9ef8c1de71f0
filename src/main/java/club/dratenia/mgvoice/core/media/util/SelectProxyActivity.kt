/*
 * Chooses one of three jobs from the extras on its launch intent. key_save_path requests camera
 * permission, key_max_select_count starts ImagesPickerActivity, and anything else starts
 * ImagePreviewActivity. onActivityResult checks the same extras in the same order, posts the
 * matching event and then finishes. A recreated activity skips the launch step and only restores
 * photoFile, then waits for the screen it already started.
 */
package club.dratenia.mgvoice.core.media.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import c6.ImageDeleteResultEvent
import c6.ImageSelectResultEvent
import c6.PermissionTipsListener
import c6.TakePhotoPermissionCallback
import c6.TakePhotoResultEvent
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity
import eventbus.EventBus
import permission.PermissionRequest
import java.io.File

/**
 * Screen-less go-between for ImagePickerLauncher and the camera: it opens the picker, the image
 * viewer (to delete) or the camera, then posts the result on EventBus and closes.
 * key_from is the picker's mode and the request code.
 */
class SelectProxyActivity : AppCompatActivity() {

    /**
     * Request code for the picker and the preview, and also the mode passed on to them.
     */
    var fromType = 0
    var photoFile: File? = null
    var photoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromType = intent.getIntExtra("key_from", 0)
        // Restored before the recreate check, so the camera result can still find its file after
        // recreation.
        photoFile = savedInstanceState?.getString("photo_path")?.let { File(it) }
        // The screen launched earlier is still pending, so launching again here would open a
        // second one.
        if (savedInstanceState != null) return
        when {
            intent.hasExtra("key_save_path") -> PermissionRequest().apply {
                context = this@SelectProxyActivity
                callback = TakePhotoPermissionCallback(
                    this@SelectProxyActivity, PermissionTipsListener(this@SelectProxyActivity)
                )
                permissions = listOf(Manifest.permission.CAMERA)
            }.request()

            intent.hasExtra("key_max_select_count") -> {
                val picker = ImagesPickerActivity.createIntent(
                    this, intent.getIntExtra("key_max_select_count", 1), fromType,
                    intent.getBooleanExtra("key_support_animated", false)
                )
                // The aspect ratio falls back to 1 when the caller gave none.
                picker.putExtra("KEY_CLIP_ASPECT_RATIO", intent.getFloatExtra("key_clip_aspect_ratio", 1.0f))
                intent.getParcelableArrayListExtra<ImageInfo>("key_imageinfo_list_checked")?.let {
                    picker.putExtra("checkedArray", it)
                }
                startActivityForResult(picker, fromType)
            }

            else -> {
                val preview = Intent(this, ImagePreviewActivity::class.java)
                preview.putExtra("_pic_all_", intent.getSerializableExtra("key_imageinfo_list"))
                preview.putExtra("_pic_position_", intent.getIntExtra("key_imageinfo_list_position", 0))
                preview.putExtra("key_min_count", intent.getIntExtra("key_min_count", 0))
                // The lines that follow pass on only the Rect elements of key_imageinfo_location.
                // A missing or non-array extra sends no location.
                preview.putExtra("KEY_PICK_IAMGE", fromType)
                (intent.getSerializableExtra("key_imageinfo_location") as? Array<*>)?.let { rects ->
                    preview.putExtra("key_location", rects.filterIsInstance<Rect>().toTypedArray())
                }
                startActivityForResult(preview, fromType)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString("photo_path", it.absolutePath) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            intent.hasExtra("key_save_path") -> {
                val file = photoFile
                // Success needs RESULT_OK and an existing photoFile. Anything else, including a
                // null photoFile, posts a failure with the message "cancel".
                if (resultCode == Activity.RESULT_OK && file != null && file.exists()) {
                    EventBus.instance.post(
                        "tag_take_photo_callback", TakePhotoResultEvent(ImageInfo(file.absolutePath), true, "")
                    )
                } else {
                    EventBus.instance.post("tag_take_photo_callback", TakePhotoResultEvent(null, false, "cancel"))
                }
            }

            // A cancelled pick, or a result without a paths list, posts nothing.
            intent.hasExtra("key_max_select_count") -> if (resultCode == Activity.RESULT_OK) {
                val paths = data?.getSerializableExtra("paths") as? ArrayList<ImageInfo>
                if (paths != null) {
                    EventBus.instance.post("tag_image_select_result_event", ImageSelectResultEvent(paths))
                }
            }

            else -> if (resultCode == Activity.RESULT_OK) {
                // The images that remain come back under result_checkedarray_key and are posted as
                // the delete result.
                val left = data?.getSerializableExtra("result_checkedarray_key") as? ArrayList<ImageInfo>
                if (left != null) {
                    EventBus.instance.post("tag_image_delete_result_event", ImageDeleteResultEvent(left))
                }
            }
        }
        // Finishes after every result, including cancelled ones, because this activity shows
        // nothing itself.
        finish()
    }
}
