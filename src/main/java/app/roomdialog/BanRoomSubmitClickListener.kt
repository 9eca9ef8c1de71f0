/*
 * Handles the submit button of a BanRoomDialog. It needs a chosen duration and at least one photo,
 * and it sorts the picked photos into local paths still to upload and ones already in
 * uploadedUrls. With nothing left to upload it submits at once. Otherwise it shows loading and
 * passes the files to ImageUploads, whose results go to the dialog's upload listener.
 */
package app.roomdialog

import android.net.Uri
import android.view.View
import app.chat.view.buildLogTag
import app.chat.view.joinWithSemicolon
import app.http.ImageUploads
import app.util3.Defaults
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog

class BanRoomSubmitClickListener(val dialog: BanRoomDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.selectedTime == null) {
            return
        }
        val binding = dialog.binding
        val selectPhotos = binding?.uploadScreenView?.localSelectPhotos
        // An empty list stops here, but a null list (binding or upload view missing) goes on and
        // is treated as no photos by orEmpty below.
        if (selectPhotos != null && selectPhotos.isEmpty()) {
            return
        }
        buildLogTag("selectPhotos", dialog)
        selectPhotos.toString()
        Defaults.DEFAULT_VALUE
        // Local files not uploaded yet; already uploaded ones are kept in uploadedUrls
        val toUploadFiles = ArrayList<String?>()
        for (imageInfo in selectPhotos.orEmpty()) {
            var path = imageInfo.imageUrl
            if (path!!.startsWith("file://")) {
                path = Uri.parse(imageInfo.imageUrl).path
            }
            if (!dialog.uploadedUrls.containsKey(path)) {
                toUploadFiles.add(path as String)
            }
        }

        buildLogTag("uploadImages", dialog)
        toUploadFiles.toString()
        Defaults.DEFAULT_VALUE
        // The listener is created on the first submit and reused by later ones.
        if (dialog.uploadListener == null) {
            dialog.uploadListener = BanRoomDialog.UploadListener(dialog)
        }
        // When every photo is already uploaded, the stored URLs are joined and submitted without a
        // new upload.
        if (toUploadFiles.isEmpty() != false) {
            dialog.submitBanWithImages(joinWithSemicolon(dialog.uploadedUrls.values))
        } else {
            dialog.showLoading(true)
            ImageUploads.lazyHolder
            ImageUploads.uploadImageList(dialog, toUploadFiles, "static", dialog.uploadListener)?.reset()
        }
    }

}
