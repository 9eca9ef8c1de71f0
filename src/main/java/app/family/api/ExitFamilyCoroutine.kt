/*
 * Suspends while the shared family service handles leaving a family, given params.
 */
package app.family.api

import java.util.LinkedHashMap

suspend fun exitFamily(
    params: LinkedHashMap<String, Any>
) = FamilyServiceProvider.getFamilyService().exit(params)
