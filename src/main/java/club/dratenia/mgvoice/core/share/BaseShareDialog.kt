/*
 * Base bottom-sheet dialog for share pickers. It fixes a full-width, content-height window at the
 * bottom of the screen, offers a share helper that shows a toast when the target app is missing,
 * and maps channel ids to the labels used elsewhere.
 */
package club.dratenia.mgvoice.core.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import app.toast.ToastFactory
import app.util3.shareText

abstract class BaseShareDialog : BaseDialogFragment() {

    /**
     * These are final, so every subclass keeps the full-width sheet anchored at the bottom.
     */
    final override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    final override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    final override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun shareToChannel(context: Context, appPackage: String?, text: String, channelName: String) {
        try {
            shareText(context, appPackage, text)
        } catch (exception: ActivityNotFoundException) {
            val format = getString(R.string.app_not_installed)
            ToastFactory.makeToast(context, String.format(format, channelName), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic
        fun getChannelDisplayName(target: String?): String {
            // Unknown or null ids give an empty string; for example, "copy_url" maps to
            // "copyLink".
            return when (target) {
                "com.instagram.android" -> "Instagram"
                "com.facebook.katana" -> "Facebook"
                "com.twitter.android" -> "Twitter"
                "com.whatsapp" -> "WhatsApp"
                "club.dratenia.mgvoice" -> "Torririx"
                "system_share" -> "systemShare"
                "copy_url" -> "copyLink"
                else -> ""
            }
        }
    }
}
