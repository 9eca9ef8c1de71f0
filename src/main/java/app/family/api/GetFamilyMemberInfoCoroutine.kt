package app.family.api

/**
 * familyId is passed as id; no home-style cacheControl is sent here.
 */
suspend fun getFamilyMemberInfo(
    familyId: String
) = FamilyServiceProvider.familyService.getMember(id = familyId)
