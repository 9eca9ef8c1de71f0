/*
 * Shows the custom banner editor, built like the background editor but with a delete control that
 * tracks whether an image is chosen: it appears after a pick and is hidden by clearResource. The
 * image slot and delete view are kept in fields so the pick callback and the reset can reach them
 * after createContentView. Preview is turned off for this editor, and the base class supplies the
 * surrounding layout and the purchase.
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
import ui.BannerImageClickListener
import store.ui.StoreClickHandler
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.showView

class StoreCustomBannerFragment : StoreCustomBaseFragment() {

    var imageView: BaseImageView? = null

    var deleteView: View? = null

    override fun createContentView(): View {
        val inflater = LayoutInflater.from(context)
        // With a null root the attachToRoot flag has no effect, so the inflated layout itself is
        // returned.
        val contentView = inflater.inflate(R.layout.store_fragment_custom_banner, null, true)
        val imageView = contentView.findViewById<BaseImageView>(R.id.iv_resource)
        imageView.setOnClickListener(BannerImageClickListener(this, imageView))
        clipToRoundedOutline(DensityUtils.dpToPx(12f), imageView)
        this.imageView = imageView
        // The delete view is optional in the layout; if it is absent the field stays null and the
        // later show and hide calls do nothing.
        this.deleteView = contentView.findViewById<View>(R.id.iv_delete)?.let { view ->
            view.setOnClickListener(StoreClickHandler(this, 0))
            view
        }
        return contentView
    }

    override fun getTitleText(): String {
        return ResourceHelper.getStr(R.string.store_custom_banner_title)
    }

    override fun getDescription(): String {
        return ResourceHelper.getStr(R.string.store_custom_banner_desc)
    }

    override fun isPreviewEnabled(): Boolean {
        return false
    }

    override fun clearResource() {
        setImageUrl("")
        imageView?.let {
            ImagePipelineInitializer.createViewUrlRequest(it, imageUrl).load()
        }
        deleteView?.setGone()
    }

    class ImagePickCallback(
        val fragment: StoreCustomBannerFragment,
        val view: BaseImageView
    ) : ImageSelectListener {
        override fun onImagesSelected(imageInfos: ArrayList<ImageInfo>) {
            if (imageInfos.isEmpty()) {
                return
            }
            val imageInfo = imageInfos.first()
            fragment.setImageUrl(imageInfo.url)
            ImagePipelineInitializer.createViewUrlRequest(view, fragment.imageUrl).load()
            // Revealed only after the new URL is set and loaded, so the delete control is visible
            // only while an image is chosen.
            fragment.deleteView?.showView()
        }

    }

}
