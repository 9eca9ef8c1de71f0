/*
 * Calls getRecallRedirect on the shared API service with no arguments.
 */
package app.net

suspend fun recallRequest() =
    ApiServices.getService().getRecallRedirect()
