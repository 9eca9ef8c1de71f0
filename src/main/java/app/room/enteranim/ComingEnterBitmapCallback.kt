/*
 * Callback for a loaded Bitmap. It stops what the layout's svgaView is playing, shows that view,
 * attaches an SvgAnimCallback that carries the layout, goods, bitmap and user, and then loads
 * svgaUrl.
 */
package app.room.enteranim

import android.graphics.Bitmap
import app.chat.view.showView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingEnterEffectAnimLayout
import club.dratenia.mgvoice.m_room.room.widget.enteranim.SvgAnimCallback

class ComingEnterBitmapCallback(
    val layout: ComingEnterEffectAnimLayout,
    val user: User,
    val svgaUrl: String,
    val goods: StoreGoodsDetail
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        val svgaView = layout.svgaView
        svgaView.stopPlayback()
        svgaView.showView()
        // The listener is set before loadUrl, so it is already attached when loading begins.
        svgaView.listener = SvgAnimCallback(layout, goods, bitmap, user)
        svgaView.loadUrl(svgaUrl)
    }
}
