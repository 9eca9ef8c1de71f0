/*
 * Builds one value on demand from the held target, chosen by kind: a ban-time adapter, a gift
 * presenter, a confirm dialog with a resource message, or a boolean read from fragment arguments.
 * Each call casts target to the class its kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.web.WebViewFragment
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.home.FamilyMoreDialog
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserAdapter
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog
import app.room.dialogs.RoomGiftPresenter
import app.room.contract.RoomMessageListener

class DialogValueProvider(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (kind == 0) {
            val options = (target as BanUserDialog).timeOptions
            return BanUserAdapter(R.layout.item_with_check_box, options)
        }
        if (kind == 1) {
            val activity = target as RoomActivity
            // The same activity is passed twice, once cast to RoomMessageListener, so it must
            // implement that interface or the cast throws.
            val presenter = RoomGiftPresenter(activity as RoomMessageListener, activity)
            // The presenter is added to the activity's lifecycle observers before it is returned, so
            // callers receive a subscribed instance.
            activity.lifecycle.addObserver(presenter)
            return presenter
        }
        if (kind == 2) {
            val context = (target as FamilyMoreDialog).getContext()
            // Returns null, with no dialog built, when the fragment has no context.
            val resources = context?.getResources() ?: return null
            val message = resources.getString(R.string.family_dismiss_cannot)
            return ConfirmDialog().apply {
                arguments = android.os.Bundle().apply {
                    putString("message", message)
                    putBoolean("more_lines", true)
                }
            }
        }
        // Any other kind
        val args = (target as WebViewFragment).getArguments()
        // Null arguments and a missing translate key both give false.
        return args?.getBoolean("translate", false) ?: false
    }
}
