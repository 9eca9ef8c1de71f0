/*
 * Supplies a User, optionally by span start, and checks a target uid.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

interface UserDataSpan {
    fun getUserInfo(spanStart: Int = 0): User

    fun isSameUser(targetUid: String): Boolean
}
