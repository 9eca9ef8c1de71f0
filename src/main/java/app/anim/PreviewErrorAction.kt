/*
 * Error handler for an AnimPreviewDialog: it hides the loading bar, then in "svga" mode plays
 * previewPath with a null first argument, and otherwise dismisses the dialog.
 */
package app.anim

import app.chat.view.setGone
import club.dratenia.mgvoice.core.anim.AnimPreviewDialog

class PreviewErrorAction(
    private val dialog: AnimPreviewDialog,
    private val mode: String,
    private val previewPath: String
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dialog.loadingBar?.setGone()
        if (mode == "svga") {
            dialog.playSvga(null, previewPath)
        } else {
            dialog.dismiss()
        }
    }
}
