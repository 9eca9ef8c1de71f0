/*
 * Pairs an optional user, null by default, with a required source tag.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

data class ShowGiftPanelUserWapper(var user: User? = null, var from: String)
