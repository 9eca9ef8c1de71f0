/*
 * Fetches the bind list through the shared, lazily created BindApi proxy.
 */
package account.api

suspend fun getBindInfo() = NetworkHelper.getLoginService().getBindList()
