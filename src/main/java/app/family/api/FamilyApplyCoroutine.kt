/*
 * Forwards a join application's params to the family service and returns its result.
 */
package app.family.api

import java.util.LinkedHashMap

suspend fun familyApply(
    params: LinkedHashMap<String, Any>
) = FamilyServiceProvider.getFamilyService().applyToJoin(params)
