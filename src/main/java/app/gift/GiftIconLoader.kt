/*
 * Loads a gift's icon into an image view, taking a bundled drawable for the few ids in giftIds and
 * a remote thumbnail for every other gift. Both paths build a request through
 * ImagePipelineInitializer, attach a callback that prints any error before forwarding it to
 * onFailed or calls onSucceed, and then start the load.
 */
package app.gift

import app.imageload.ImageCallback
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

object GiftIconLoader {

    @JvmField
    val giftIds = listOf(1L, 3L, 49L)

    @JvmStatic
    fun loadGiftIcon(
        giftIdImageView: BaseImageView,
        giftId: Long,
        thumbUrl: String?,
        onFailed: ((Throwable?) -> Any?),
        onSucceed: (() -> Any?)
    ) {
        if (giftIds.contains(giftId)) {
            // These gifts ship a bundled drawable instead of a remote thumbnail
            val imageName = "guide_gift_$giftId"
            val iconId: Int = giftIdImageView.resources.getIdentifier(
                imageName, "drawable",
                giftIdImageView.context.packageName
            )
            // getIdentifier gives 0 when no drawable has that name, so gift 49 without a
            // "guide_gift_49" drawable loads nothing and neither callback runs, because the method
            // returns right after.
            if (iconId > 0) {
                val request = ImagePipelineInitializer.createViewRequest(iconId, giftIdImageView)
                request.callback = object : ImageCallback {
                    override fun onFailure(error: Throwable?) {
                        error?.printStackTrace()
                        onFailed.invoke(error)
                    }

                    override fun onSuccess() {
                        onSucceed()
                    }
                }
                request.load()
            }
            return
        }
        // A null thumbUrl becomes an empty string, and the default gift-box drawable is set as the
        // placeholder for the URL request.
        val request = ImagePipelineInitializer.createViewUrlRequest(giftIdImageView, thumbUrl.orEmpty())
        request.placeholderResId = R.drawable.ic_gift_box_default
        request.callback = object : ImageCallback {
            override fun onFailure(error: Throwable?) {
                error?.printStackTrace()
                onFailed.invoke(error)
            }

            override fun onSuccess() {
                onSucceed()
            }

        }
        request.load()
    }

}
