package app.net

internal suspend fun getUserGlobalConfigCoroutine(): UserGlobalConfigBean {
    // Nothing is caught here, so exceptions from the call reach the caller.
    return ApiServices.getService().getUserGlobalConfig()
}
