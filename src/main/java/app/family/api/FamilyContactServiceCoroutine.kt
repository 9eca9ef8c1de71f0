/*
 * Passes contact-service params to the family service and returns whatever it yields.
 */
package app.family.api

import java.util.LinkedHashMap

suspend fun familyContactService(
    params: LinkedHashMap<String, Any>
) = FamilyServiceProvider.getFamilyService().contactService(params)
