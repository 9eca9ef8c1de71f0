/*
 * Handles two button clicks, picked by the action code. Action 0 works on a BanDeviceDialog: it
 * collects selected photos that are not yet uploaded, starts an upload for them, or submits
 * straight away when everything is already uploaded. Any other action works on a
 * FamilyApplyToJoinDialog: it shows a one-time tip dialog, stores a flag so the tip is not shown
 * again, and then launches the join request with the text entered in the announcement field.
 */
package app.roomdialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.view.buildLogTag
import app.chat.view.joinWithSemicolon
import family.home.ui.DismissConfirmCallback
import app.http.ImageUploads
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog
import club.dratenia.mgvoice.m_room.room.super_admin.BanDeviceDialog
import java.util.ArrayList

class DialogActionClickListener(private val fragment: BaseDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The cast throws if action 0 is paired with any fragment other than a
                // BanDeviceDialog; the same holds for the other branch.
                val dialog = fragment as BanDeviceDialog
                val selectPhotos = dialog.photoView?.localSelectPhotos
                val uploadedImages = dialog.uploadedImages
                // Only an empty selection stops here; a null photo view gives a null selection,
                // which falls through to the submit branch with whatever is already in
                // uploadedImages.
                if (selectPhotos?.isEmpty() == true) {
                    return
                }
                buildLogTag("selectPhotos", dialog)
                // Only images that have not been uploaded yet are sent
                val list = ArrayList<String?>()
                selectPhotos?.onEach {
                    var imageUrl = it.imageUrl!!
                    if (imageUrl.startsWith("file://")) {
                        imageUrl = Uri.parse(it.imageUrl).path!!
                    }
                    if (!uploadedImages.containsKey(imageUrl)) {
                        list.add(imageUrl)
                    }
                }
                buildLogTag("uploadImages", dialog)
                // The listener is created on the first click and reused afterwards.
                if (dialog.uploadListener == null) {
                    dialog.uploadListener = BanDeviceDialog.UploadListener(dialog)
                }
                if (list.isNotEmpty()) {
                    dialog.setLoadingVisible(true)
                    ImageUploads.uploadImageList(dialog, list, "static", dialog.uploadListener)?.reset()
                } else {
                    // When every selected photo is already uploaded, the stored values are joined
                    // and submitted directly, with no upload step.
                    dialog.submit(joinWithSemicolon(uploadedImages.values))
                }
            }
            else -> {
                val fragment = fragment as FamilyApplyToJoinDialog
                // The check is "!= true", so a missing holder also shows the tip, and because the
                // edit below is skipped in that case, the tip then appears on every click.
                if (fragment.lazyHolder.value?.getBoolean("join_family_has_tip_once", false) != true) {
                    val tips = fragment.resources.getString(R.string.join_num_limit_tips)
                    (fragment.context as? FragmentActivity)?.also { activity ->
                        ConfirmDialog().apply {
                            arguments = Bundle().apply {
                                putString("title", fragment.resources.getString(R.string.tips))
                                putString("message", tips)
                                putBoolean("more_lines", true)
                            }
                            okText = fragment.resources.getString(R.string.common_ok)
                            showCancel = false
                            listener = DismissConfirmCallback()
                        }.show(activity)
                    }
                    fragment.lazyHolder.value?.edit()?.putBoolean("join_family_has_tip_once", true)?.commit()
                }
                // The join request is launched whether or not the tip was shown; the tip dialog
                // does not wait for a confirmation first.
                fragment.lifecycleScope.launchWhenCreated {
                    fragment.applyToJoin(fragment.announcementInput?.text?.toString() ?: "")
                }
            }
        }
    }
}
