/*
 * Suspends on the super admin right data call, passing fixed arguments 1 and 1.
 */
package app.net

suspend fun saSendUniqueIdInfoCoroutine() = ApiServices.getService().getSuperAdminRightData(1, 1)
