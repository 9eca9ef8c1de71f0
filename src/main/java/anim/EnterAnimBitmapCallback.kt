package anim

import android.graphics.Bitmap
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.widget.EnterAnimLayout
import store.anim.EnterAnimSvgaCallback

/**
 * Once the user's avatar is loaded, plays the goods' entry animation with it: the SVGA listener
 * puts the avatar and the user's name into the animation's slots.
 */
class EnterAnimBitmapCallback(
    private val layout: EnterAnimLayout,
    private val goods: StoreGoodsDetail
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        layout.svgaView.listener = EnterAnimSvgaCallback(layout, goods, bitmap)
        layout.svgaView.loadUrl(goods.previewPicUrl)
    }
}
