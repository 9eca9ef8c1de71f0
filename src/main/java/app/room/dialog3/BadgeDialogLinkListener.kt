package app.room.dialog3

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The awarded badge dialog's button: opens the badge's link (when there is one) and closes the dialog.
 */
class BadgeDialogLinkListener(val link: String?, val context: Context, val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!link.isNullOrEmpty()) {
            ARouter.getInstance().build(Uri.parse(link)).navigation(context)
        }
        dialog.dismiss()
    }
}
