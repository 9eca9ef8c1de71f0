/*
 * Supplies bitmaps to a Lottie animation: image_1 and image_0 get the bitmaps passed in, and every
 * other asset is decoded from the app assets under the return_coin_ball images folder.
 */
package app.lucky

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView
import java.io.IOException
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset

/**
 * Normal图片加载
 */
class NormalReturnCoinsImageLoader(
    val image1: Bitmap?,
    val image0: Bitmap?,
    val view: LuckyGiftReturnCoinsView
) : ImageAssetDelegate {
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        val fileName = asset.fileName
        // The id is matched before the file name is checked, so the two fixed ids return their
        // given bitmaps even when those are null.
        return when (asset.id) {
            "image_1" -> image1
            "image_0" -> image0
            else -> {
                if (fileName.isNotEmpty()) {
                    // An empty file name, a missing file or a read error gives null instead of an
                    // exception, and use closes the stream after decoding.
                    try {
                        val filePath = "return_coin_ball/images/$fileName"
                        view.context.assets.open(filePath).use { inputStream ->
                            BitmapFactory.decodeStream(inputStream)
                        }
                    } catch (ignored: IOException) {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

}
