/*
 * Shows a chat with one contact as a bottom dialog, by placing a ChatToPersonFragment into its
 * container and titling it with the contact's cached name. The contact comes lazily from a
 * supplier, and if there is none, initViews dismisses the dialog at once. The dialog registers
 * with a KeyboardVisibilityObserver, and each keyboard change shifts or pads its root view by the
 * keyboard height.
 */
package club.dratenia.mgvoice.m_message.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.commit
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import app.chat.user.UserCache
import chat.dialog.ContactHomeClickListener
import chat.dialog.DialogDismissClickListener
import chat.dialog.FamilyActionClickListener
import chat.dialog.LazyDialogArgSupplier
import chat.dialog.LazyDialogValueSupplier
import kotlin.jvm.internal.Ref
import keyboard.KeyboardVisibilityObserver
import keyboard.KeyboardVisibilityListener

class ChatToPersonDialogFragment : BaseDialogFragment(), KeyboardVisibilityListener {

    val contact: IMContact? by lazy { LazyDialogValueSupplier(this, 0).invoke() as IMContact? }
    /**
     * This val is fixed at 0, so the child fragment always gets isEdit false.
     */
    val editMode: Int? = 0

    init {
        // lazy value that is created but never read
        lazy(LazyDialogArgSupplier(this, 0))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_chat_to_person_layout
    }

    override fun initViews(dialogView: View?) {
        // The contact is held in an ObjectRef so the same holder can be handed to
        // ContactHomeClickListener below.
        val contactRef = Ref.ObjectRef<IMContact?>()
        contactRef.element = contact
        if (contactRef.element == null) {
            dismissAllowingStateLoss()
            return
        }
        KeyboardVisibilityObserver(requireActivity(), this)
        contactRef.element?.let {
            val edit = editMode == 1
            val contact = it
            // allowStateLoss lets the commit run even after the fragment's state was saved.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.conversation_container, ChatToPersonFragment().apply {

                    arguments = Bundle().apply {
                        putParcelable("contact", contact)
                        putBoolean("isEdit", edit)
                        // from_room_key is always true when the chat is opened from this dialog.
                        putBoolean("from_room_key", true)
                    }
                })
            }
            val getUser = UserCache.getCachedUser(it.contactId)
            dialogView?.findViewById<BaseCoreTextView>(R.id.room_im_name)?.let { view ->
                view.text = getUser?.name ?: it.contactId
            }

            dialogView?.findViewById<BaseImageView>(R.id.title_image_start)?.let { view ->
                view.setOnClickListener(FamilyActionClickListener(this, 0))
            }

            dialogView?.findViewById<BaseImageView>(R.id.title_image_end)?.let { view ->
                view.setOnClickListener(ContactHomeClickListener(contactRef, this))
            }

        }
        // This is reached only when a contact was found, because the null case returned above.
        dialogView?.setOnClickListener(DialogDismissClickListener(this, 0))
    }

    override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onKeyboardChanged(keyboardHeight: Int, isVisible: Boolean) {

        val v = view
        // On API 21 and below, the root moves up by the keyboard height while the keyboard is
        // visible and back to 0 when it is hidden. Newer versions instead set the bottom padding
        // to keyboardHeight, whatever isVisible is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            if (isVisible) {
                v?.translationY = -keyboardHeight.toFloat()
            } else {
                v?.translationY = 0f
            }
        } else {
            v?.setPadding(0, 0, 0, keyboardHeight)
        }
    }

}
