/*
 * Plays an SVGA animation from app assets, named by the first attribute of StyleableAttrs.attrs5
 * in the view's layout attributes.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.chat.helper.SvgaLoadCallback
import app.common.StyleableAttrs

import club.dratenia.mgvoice.R

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

open class LoadingSVGAView : FrameLayout {

    @JvmField var svgaImageView: SVGAImageView? = null

    @JvmField val assetsName :String?

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The typed array is recycled in finally even if reading throws.
        val attributeArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrs5)
        try {
           assetsName = attributeArray.getString(0)
        }finally {
            attributeArray.recycle()
        }

        // With no asset name nothing is inflated and svgaImageView stays null; otherwise decoding
        // results go to SvgaLoadCallback, which receives this view.
        if (!assetsName.isNullOrEmpty()) {
            LayoutInflater.from(getContext()).inflate(R.layout.common_loading_svga_view, this, true)
            svgaImageView = findViewById(R.id.iv_svga_loading)
            SVGAParser(getContext()).decodeFromAssets(assetsName, SvgaLoadCallback(this, context), null, null, null)
        }
    }
}
