/*
 * Suspends on the service call that fetches store categories and returns its result.
 */
package app.net

suspend fun storeCategoryListCoroutine() = ApiServices.getService().getStoreCategories()
