/*
 * Routes to the home page path with the contact's contactId as the userId extra, using the chat
 * detail activity as navigation context.
 */
package app.chat.handlers2

import android.view.View
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The chat page's user button: opens the contact's home page.
 */
class OpenUserHomeClickListener(
    private val contact: IMContact,
    private val activity: ChatDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The contact is fixed at construction, so each click opens that same contact's page.
        ARouter.getInstance().build("/me/home_page")
            .withString("userId", contact.contactId)
            .navigation(activity)
    }
}
