/*
 * Sends the old and new password as a map to changePassword.
 */
package account.api

suspend fun changePsw(oldPsw: String, newPsw: String) = NetworkHelper.getLoginService().changePassword(
    hashMapOf(
        "old_password" to oldPsw,
        "new_password" to newPsw
    )
)
