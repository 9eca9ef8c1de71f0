/*
 * Suspending call that returns the API service's super admin policy for type.
 */
package app.net

suspend fun getSuperAdminPolicy(type: Int) = ApiServices.getService().getSuperAdminPolicy(type)
