/*
 * One callback object serves as an adapter item listener, an ActivityResult callback and an RxJava
 * Consumer. The object passed in decides which role applies, because each method casts it. Item
 * clicks set a room's tag. The activity result handles a camera permission answer. accept either
 * starts a gold wheel draw or forwards the value to a function.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.view.createParentDirs
import jz.FileUriHelper
import io.reactivex.functions.Consumer
import permission.PermissionDialog
import java.io.File

class SwitchActionHandler(private val activityOrFragment: Any, private val switchAction: Int) : BaseQuickAdapter.OnItemClickListener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Consumer<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = activityOrFragment as RoomTagSelectActivity
        // The tag at the clicked position is sent together with the room id as a single key/value
        // pair.
        activity.loadRoomWithParams(activity.room?.id.toString(), Pair("tag", activity.tags[position].id))
    }

    override fun onActivityResult(aBoolean: Any?) {
        val activity = activityOrFragment as ImagesPickerActivity
        // The result must be a Boolean grant: true launches the camera, false shows the permission
        // dialog for CAMERA.
        if (aBoolean as Boolean) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The current time in milliseconds is part of the file name, so each capture gets a
            // new file in the app's external Pictures directory.
            activity.cameraFile = File(AppContextHolder.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + "torririx_" + System.currentTimeMillis() + ".jpg")
            // Parent directories must exist before the camera app writes to the file.
            createParentDirs(activity.cameraFile!!)
            val imageUri = Uri.fromFile(activity.cameraFile)
            val imageCaptureIntentUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileUriHelper.getUriForFile(activity, activity.cameraFile!!) else imageUri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureIntentUri)
            // The activity receives the capture result under request code 3.
            activity.startActivityForResult(cameraIntent, 3)
        } else {
            PermissionDialog.showPermissionDialog(activity, listOf(Manifest.permission.CAMERA), null)
        }
    }

    override fun accept(aBoolean: Any?) {
        if (switchAction == SWITCH_ACTION_GOLD_WHEEL) {
            val goldWheelDialogFragment = activityOrFragment as GoldWheelDialogFragment
            // The received value is ignored on this branch.
            goldWheelDialogFragment.startDraw(7)
        } else {
            // Any other action requires activityOrFragment to be a one-argument function, which
            // receives the value unchanged.
            val accept = activityOrFragment as (Any?) -> Unit
            accept.invoke(aBoolean)
        }
    }

    companion object {
        /**
         * Only this value selects the gold wheel branch in accept.
         */
        const val SWITCH_ACTION_GOLD_WHEEL = 1
    }
}
