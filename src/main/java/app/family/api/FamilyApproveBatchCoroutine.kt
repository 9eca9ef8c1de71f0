/*
 * Sends the approval params to the family service's approve call, suspending until done.
 */
package app.family.api

import club.dratenia.mgvoice.family.model.ApproveRequestParams

suspend fun familyApproveBatch(
    params: ApproveRequestParams
) = FamilyServiceProvider.getFamilyService().approve(params)
