/*
 * Hands the approval params to the family service's approveAll and returns its result.
 */
package app.family.api

import club.dratenia.mgvoice.family.model.ApproveRequestParams

suspend fun familyApproveAll(
    params: ApproveRequestParams
) = FamilyServiceProvider.getFamilyService().approveAll(params)
