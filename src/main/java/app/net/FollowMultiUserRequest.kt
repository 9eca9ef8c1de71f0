/*
 * Passes the given map of string lists straight to updateFollows.
 */
package app.net

import java.util.HashMap

suspend fun followMultiUserRequest(body:HashMap<String, MutableList<String>>) = ApiServices.getService().updateFollows(body)
