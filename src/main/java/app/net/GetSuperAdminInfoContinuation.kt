/*
 * Suspending call that returns the API service's super admin info unchanged.
 */
package app.net

suspend fun getSuperAdminInfo() = ApiServices.getService().getSuperAdminInfo()
