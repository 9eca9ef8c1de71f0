package app.net

internal suspend fun getWelcomeGiftListCoroutine(type: Int): List<WelcomeGiftBean> {
    // Passes type to getSuperAdminGiftList without checking or changing it.
    return ApiServices.getService().getSuperAdminGiftList(type)
}
