/*
 * Applies an avatar frame preview when run, and does nothing on a detached view. It clears the
 * preview unless tag is set and the current preview matches previewGoods. Otherwise it shows the
 * common image, sets its imageTag to the view's style, and loads tag either dynamically with url
 * or as a static image.
 */
package app.chat.helper

import app.chat.view.showView
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView

class AvatarBoxRefreshRunnable(val view: AvatarBoxView, val tag: String?, val previewGoods: StoreGoodsPreview, val url: String) : Runnable {
    override fun run() {
        if (!view.isAttachedToWindow) {
            return
        }
        // With no current preview, isSameUrl yields null, and != true treats that as a mismatch.
        if (tag == null || view.currentPreview?.isSameUrl(previewGoods) != true) {
            view.clearPreview()
        } else {
            AvatarBoxView.getAvatarBoxCommonOf(view).showView()
            if (!previewGoods.isStatic) {
                AvatarBoxView.getAvatarBoxCommonOf(view).imageTag = view.style
                CommonDynamicImageView.loadDynamic(AvatarBoxView.getAvatarBoxCommonOf(view), tag, url)
            } else {
                AvatarBoxView.getAvatarBoxCommonOf(view).imageTag = view.style
                AvatarBoxView.getAvatarBoxCommonOf(view).loadUrl(tag, null)
            }
        }
    }
}
