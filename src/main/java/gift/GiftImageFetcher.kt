/*
 * Supplies bitmaps to the animation player's mix resources for one gift. fetchImage maps the
 * resource tag to the left or right user's avatar in gift.cpConfig. It loads that avatar on the io
 * scheduler and hands the bitmap back through result on the main thread. Load errors and unknown
 * tags yield null. No text is supplied, and nothing is released.
 */
package gift

import android.graphics.Bitmap
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import app.image.DpConverter as DensityUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util3.AvatarBitmapUtils
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class GiftImageFetcher(val gift:GiftResBean) : IFetchResource {
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        when(resource.tag){
            "imgUser" -> {
                // The URL is an empty string when cpConfig, leftUser or avatar is null, and that
                // empty string is still passed to loadImage.
                val url = gift.cpConfig?.leftUser?.avatar ?: ""
                // The avatar is requested 15dp wide, converted to pixels.
                AvatarBitmapUtils.TextBitmapFactory.loadImage(url = url, width = DensityUtils.dpToPx(15f))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LambdaObserver(
                            { bitmap: Bitmap? -> result(bitmap) },
                            { result(null) },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                    )
            }
            "imgAnchor" -> {
                // Same as "imgUser", but uses the right user's avatar.
                val url = gift.cpConfig?.rightUser?.avatar ?: ""
                AvatarBitmapUtils.TextBitmapFactory.loadImage(url = url, width = DensityUtils.dpToPx(15f))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LambdaObserver(
                            { bitmap: Bitmap? -> result(bitmap) },
                            { result(null) },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                    )
            }
            else -> {
                // Any other tag gets null at once, on the calling thread.
                return result(null)
            }
        }
    }

    /**
     * result is never invoked here.
     */
    override fun fetchText(resource: Resource, result: (String?) -> Unit) {

    }

    /**
     * The bitmaps are handed to the player, which keeps none of them here, so nothing is freed.
     */
    override fun releaseResource(resources: List<Resource>) {
    }
}
