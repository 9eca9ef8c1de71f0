/*
 * Fetches member info for the given family id through the family service.
 */
package app.family.api

suspend fun getFamilyMemberInfo(
    familyId: String
) = FamilyServiceProvider.getFamilyService().getMember(familyId)
