/*
 * Collects the ban dialog's chosen screenshots and either submits the ban straight away or starts
 * the missing uploads. Local paths are compared with the keys of the dialog's uploadedImages map,
 * and that map's values are the URLs sent with the ban.
 */
package app.roomdialog

import android.net.Uri
import android.view.View
import app.chat.view.joinWithSemicolon
import app.http.ImageUploads
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog

/**
 * The ban-user confirm button: uploads the screenshots not uploaded yet, then submits the ban with
 * all their URLs (BanUserDialog.UploadCallback submits once the uploads finish).
 */
class BanUserUploadListener(private val dialog: BanUserDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With no ban time chosen, the tap does nothing and shows no message.
        if (dialog.selectedTime == null) {
            return
        }
        val selectPhotos = dialog.binding?.uploadScreenView?.localSelectPhotos
        // A null binding or an empty selection also ends the tap, so a ban always needs at least
        // one screenshot.
        if (selectPhotos.isNullOrEmpty()) {
            return
        }
        val toUploadFiles = ArrayList<String?>()
        for (imageInfo in selectPhotos) {
            var path = imageInfo.url
            if (path != null && path.startsWith("file://")) {
                path = Uri.parse(path).path
            }
            // Skips already uploaded paths, so a repeated tap sends only the rest.
            if (path != null && !dialog.uploadedImages.containsKey(path)) {
                toUploadFiles.add(path)
            }
        }
        // The callback is created on the first tap and reused after that.
        if (dialog.uploadListener == null) {
            dialog.uploadListener = BanUserDialog.UploadCallback(dialog)
        }
        // When nothing is left to upload, the stored URLs are joined and submitted without showing
        // the loading view.
        if (toUploadFiles.isEmpty()) {
            dialog.submitWithImage(joinWithSemicolon(dialog.uploadedImages.values))
        } else {
            dialog.setLoadingVisible(true)
            ImageUploads.uploadImageList(dialog, toUploadFiles, "static", dialog.uploadListener)
        }
    }
}
