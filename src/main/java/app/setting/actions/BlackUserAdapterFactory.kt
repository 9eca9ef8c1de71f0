/*
 * Builds a BlackUserAdapter on demand for the given UserBlackActivity, binding the black-user list
 * item layout to that activity's users.
 */
package app.setting.actions

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.setting.BlackUserAdapter
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity

class BlackUserAdapterFactory(
    val activity: UserBlackActivity
) : () -> BlackUserAdapter {
    override fun invoke(): BlackUserAdapter {
        return BlackUserAdapter(R.layout.list_item_black_user, activity.users)
    }
}
