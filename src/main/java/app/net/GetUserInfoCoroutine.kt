package app.net

internal suspend fun getUserInfoCoroutine(): UserInfoBean {
    // Nothing is caught here, so exceptions from the call reach the caller.
    return ApiServices.getService().fetchMyUserInfo()
}
