package app.net

import club.dratenia.mgvoice.core.model.UserInfoEditBean

internal suspend fun updateUserInfoCoroutine(
    bean: UserInfoEditBean
): UserInfoEditBean {
    // Returns the bean the server sends back, not the argument passed in.
    return ApiServices.getService().editUserInfo(bean)
}
