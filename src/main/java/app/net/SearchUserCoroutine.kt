/*
 * Suspends on a user search for the given text, with fixed arguments 1 and 1.
 */
package app.net

suspend fun searchUserCoroutine(content:String) = ApiServices.getService().searchUsers(content,1,1)
