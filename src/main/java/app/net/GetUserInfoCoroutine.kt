/*
 * Fetches the caller's own user info through the shared API service.
 */
package app.net

import club.dratenia.mgvoice.core.model.UserInfo

internal suspend fun getUserInfoCoroutine(): UserInfo {
    return ApiServices.getService().fetchMyUserInfo()
}
