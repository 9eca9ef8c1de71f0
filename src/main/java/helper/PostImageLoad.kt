package helper

import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.common.baseui.BaseImageView

/**
 * Loads url into the view once it has been laid out, with placeHolderId shown until then; circle
 * crops it round. A width or height of 0 leaves the request at the view's own size.
 */
fun BaseImageView.postImageLoad(url: String, width: Int, height: Int, placeHolderId: Int, circle: Boolean) {
    post {
        ImagePipelineInitializer.createViewUrlRequest(this, url).apply {
            placeholderResId = placeHolderId
            circular = circle
            if (width > 0 && height > 0) {
                setSize(width, height)
            }
        }.load()
    }
}
