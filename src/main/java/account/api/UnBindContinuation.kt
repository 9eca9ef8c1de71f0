/*
 * Sends an unbind request carrying the given code and the channel named by third.
 */
package account.api

suspend fun unBind(third: String, code: String) = NetworkHelper.getLoginService().unbindThird(
    hashMapOf(
        "code" to code,
        "channel" to third
    )
)
