/*
 * Fetches the daily sign-in data; the return type is whatever the service method declares.
 */
package app.net

suspend fun reqDailySignInData() = ApiServices.getService().getDailySignIn()
