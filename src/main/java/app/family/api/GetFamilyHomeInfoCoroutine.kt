package app.family.api

/**
 * Always passes no-cache as cacheControl; callers cannot choose to allow cached data.
 */
suspend fun getFamilyHomeInfo(
    familyId: String
) = FamilyServiceProvider.familyService.getFamilyHome(
        id = familyId,
        cacheControl = "no-cache"
    )
