package userhome

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import app.imageload.BitmapCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.MyProfileMultiAdapter
import club.dratenia.mgvoice.m_userhome.model.UserBadgeFunction

/**
 * Puts a "me" page row's second icon, loaded from its url, beside the row's text, unless the
 * recycled row now shows another url. A cancelled load keeps the local icon already shown.
 */
class IconLoadCallback(
    private val textView: TextView,
    private val url: String,
    private val adapter: MyProfileMultiAdapter,
    private val size: Int,
    private val item: UserBadgeFunction,
) : BitmapCallback {
    override fun onSuccess(bitmap: Bitmap) {
        if (textView.getTag(R.id.tag_my_profile_second_icon_url) != url) return
        val drawable = BitmapDrawable(textView.resources, bitmap)
        drawable.setBounds(0, 0, size, size)
        adapter.setCompoundDrawableBySide(textView, drawable)
    }

    override fun onCancel() = Unit
}
