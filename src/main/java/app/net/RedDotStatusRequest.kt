/*
 * Queries getActivityRedDotStatus on the shared API service, always passing 1.
 */
package app.net

suspend fun redDotStatusRequest() = ApiServices.getService().getActivityRedDotStatus(1)
