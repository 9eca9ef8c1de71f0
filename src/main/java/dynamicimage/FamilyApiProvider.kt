package dynamicimage

import club.dratenia.mgvoice.core.widget.CommonDynamicImageView

/**
 * One kind of animated picture (svga, pag, lottie, apng) shown inside a CommonDynamicImageView.
 * supplier runs when the file is at hand and about to play, onReady when a play has ended.
 */
internal abstract class FamilyApiProvider {
    /** The screen or style the picture shows in ("roomMicSeat", "userTitleDialog" ...). */
    var tag: String? = null
    var supplier: (() -> Any?)? = null
    var onReady: (() -> Unit)? = null
    /** Plays after the first; -1 or less repeats for ever. */
    var repeatCount: Int = -1

    abstract fun showLocal(localPath: String, container: CommonDynamicImageView)

    abstract fun showUrl(url: String, container: CommonDynamicImageView, gray: Boolean?)
}
