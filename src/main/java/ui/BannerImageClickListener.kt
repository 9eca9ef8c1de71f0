package ui

import android.view.View
import c6.ImagePickerLauncher
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.store.custom.StoreCustomBannerFragment

/**
 * Tapping the custom banner's image opens the picker for one picture, cut to a rectangle; the
 * pick is shown in view and becomes the fragment's image url.
 */
class BannerImageClickListener(
    private val fragment: StoreCustomBannerFragment,
    private val view: BaseImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.context ?: return
        ImagePickerLauncher.startImageSelect(
            context, 1, 15,
            StoreCustomBannerFragment.ImagePickCallback(fragment, view)
        )
    }
}
