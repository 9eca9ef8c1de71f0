/*
 * Receives the result of a bitmap load and starts the first coin animation with it. On success it
 * shows the view, attaches a text delegate for the value, and then either binds the animation with
 * a new image loader or swaps two images and replays. On error it hides the view and calls
 * onAnimFinish, so the owner still learns the animation is over.
 */
package app.lucky

import android.graphics.Bitmap
import app.anim.LottieHelper
import app.chat.view.setGone
import app.chat.view.showView
import app.observer.BaseObserver
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView
import kotlin.jvm.internal.Ref

/**
 * Normal回调
 */
class NormalReturnCoinsLoadCallback(
    val view: LuckyGiftReturnCoinsView,
    val coinType: Int,
    val bigBmp: Ref.BooleanRef,
    val value: Double
) : BaseObserver<Bitmap>() {
    override fun onStart() {
    }

    override fun onSuccess(bitmap: Bitmap) {
        view.coinAnimationView?.showView()

        val textDelegate = NormalReturnCoinsTextDelegate(value)
        view.coinAnimationView?.setTextDelegate(textDelegate)

        // This bitmap is built from coinType and fills image_0 in both branches, while the loaded
        // bitmap fills image_1.
        val bmp0 = LuckyGiftReturnCoinsView.buildTimesBitmap(coinType)

        // bigBmp is a shared mutable flag: when it is true the animation is bound from scratch,
        // and when it is false only the two images are replaced before playback.
        if (bigBmp.element) {
            val animLoader = NormalReturnCoinsImageLoader(bitmap, bmp0, view)
            LottieHelper.bindAnimation(
                (view.coinAnimationView),
                "return_coin_ball",
                textDelegate,
                animLoader
            )
        } else {
            view.coinAnimationView?.updateBitmap("image_1", bitmap)
            view.coinAnimationView?.updateBitmap("image_0", bmp0)
            view.coinAnimationView?.playAnimation()
        }

    }

    override fun onError(e: Throwable) {
        view.coinAnimationView?.setGone()
        view.onAnimFinish()
    }
}
