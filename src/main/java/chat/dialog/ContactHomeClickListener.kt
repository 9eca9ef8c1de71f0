/*
 * Opens the clicked contact's home page through ARouter, passing the contact id as userId.
 */
package chat.dialog

import android.view.View
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class ContactHomeClickListener(
    private val contactRef: Ref.ObjectRef<IMContact?>,
    private val view: ChatToPersonDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // contactRef.element must be set before a click, because a null contact throws here.
        val contactId = contactRef.element!!.contactId
        ARouter.getInstance()
            .build("/me/home_page")
            .withString("userId", contactId)
            .navigation(view.context)
    }
}
