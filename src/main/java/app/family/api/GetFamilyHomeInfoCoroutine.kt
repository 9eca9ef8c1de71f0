/*
 * Fetches a family's home info, always passing the fixed argument "no-cache".
 */
package app.family.api

suspend fun getFamilyHomeInfo(
    familyId: String
) = FamilyServiceProvider.getFamilyService().getFamilyHome(
        familyId,
        "no-cache"
    )
