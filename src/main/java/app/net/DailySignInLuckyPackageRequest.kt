/*
 * Calls claimSignInAward on the shared API service with no arguments.
 */
package app.net

suspend fun dailySignInLuckyPackageRequest() =
    ApiServices.getService().claimSignInAward()
