/*
 * Suspends while the shared family service disbands the family described by params.
 */
package app.family.api

import java.util.LinkedHashMap

suspend fun disbandFamily(
    params: LinkedHashMap<String, Any>
) = FamilyServiceProvider.getFamilyService().disband(params)
