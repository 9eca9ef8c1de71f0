package club.dratenia.mgvoice.core.share

import androidx.annotation.DrawableRes

/**
 * One share channel of the share dialogs: its label, the channel key (an app's package name, or
 * "system_share" / "copy_url") and its icon.
 */
data class ShareItemBean(
    val label: String,
    val url: String,
    @DrawableRes val icon: Int
)
