/*
 * Fetches the user's global config model from the shared API service.
 */
package app.net

import club.dratenia.mgvoice.core.model.UserGlobalConfigModel

internal suspend fun getUserGlobalConfigCoroutine(): UserGlobalConfigModel {
    return ApiServices.getService().getUserGlobalConfig()
}
