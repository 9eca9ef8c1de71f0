/*
 * Shows the custom background editor: a rounded image slot whose click listener receives this
 * fragment and the view, plus the title and description that StoreCustomBaseFragment places in its
 * own layout. The chosen URL lives in the base class's imageUrl and is written only through
 * setImageUrl. Both paths that change it, ImagePickCallback after a pick and clearResource after a
 * successful purchase, then reload the slot from that value.
 */
package club.dratenia.mgvoice.store.custom

import android.view.LayoutInflater
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.media.ImageInfo
import app.image.DpConverter as DensityUtils
import app.binding2.ImagePipelineInitializer
import picker.ImageSelectListener
import app.common.resource.ResourceHelper
import ui.BackgroundImageClickListener
import app.chat.view.clipToRoundedOutline

class StoreCustomBackgroundFragment : StoreCustomBaseFragment() {

    /**
     * Set by createContentView and null until then, so clearResource skips the reload if it runs
     * before the view exists.
     */
    var imageView: BaseImageView? = null

    override fun createContentView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.store_fragment_custom_background, null)
        val imageView = contentView.findViewById<BaseImageView>(R.id.iv_resource)
        imageView.setOnClickListener(BackgroundImageClickListener(this, imageView))
        clipToRoundedOutline(DensityUtils.dpToPx(12f), imageView)
        this.imageView = imageView
        return contentView
    }

    override fun getTitleText(): String {
        return ResourceHelper.getStr(R.string.store_custom_background_title)
    }

    override fun getDescription(): String {
        return ResourceHelper.getStr(R.string.store_custom_background_desc)
    }

    override fun isPreviewEnabled(): Boolean {
        return true
    }

    override fun clearResource() {
        setImageUrl("")
        imageView?.let {
            ImagePipelineInitializer.createViewUrlRequest(it, imageUrl).load()
        }
    }

    class ImagePickCallback(
        val fragment: StoreCustomBackgroundFragment,
        val view: BaseImageView
    ) : ImageSelectListener {

        override fun onImagesSelected(imageInfos: ArrayList<ImageInfo>) {
            // An empty selection leaves the current URL and image untouched; otherwise only the
            // first image is used.
            if (imageInfos.isEmpty()) {
                return
            }
            val imageInfo = imageInfos.first()
            fragment.setImageUrl(imageInfo.url)
            ImagePipelineInitializer.createViewUrlRequest(view, fragment.imageUrl).load()
        }

    }

}
