/*
 * Sends the edited user fields to the server and returns the resulting User.
 */
package app.net

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.UserInfoEditBean

internal suspend fun updateUserInfoCoroutine(
    bean: UserInfoEditBean
): User {
    return ApiServices.getService().editUserInfo(bean)
}
