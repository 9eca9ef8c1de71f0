/*
 * Pairs an optional User with an optional from string; either may be null.
 */
package app.chat.helper

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

data class TagInRoomBean(val user: User?, val from: String?)
