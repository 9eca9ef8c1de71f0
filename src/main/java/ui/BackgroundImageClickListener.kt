package ui

import android.view.View
import c6.ImagePickerLauncher
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.store.custom.StoreCustomBackgroundFragment

/**
 * Tapping the custom background's image opens the picker for one picture, cut freely as the
 * profile background is; the pick is shown in view and becomes the fragment's image url.
 */
class BackgroundImageClickListener(
    private val fragment: StoreCustomBackgroundFragment,
    private val view: BaseImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.context ?: return
        ImagePickerLauncher.startImageSelect(
            context, 1, 15,
            StoreCustomBackgroundFragment.ImagePickCallback(fragment, view), null, 0f
        )
    }
}
