/*
 * Sends a visit request for the given user id through the user API.
 */
package app.user

import app.api.ApiServiceHolder
import app.common.withHttpResultContext

suspend fun visitOtherHome(userId: String) {
    withHttpResultContext { ApiServiceHolder.userApi.visitUser(userId) }
}
