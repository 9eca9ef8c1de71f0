package app.net

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix

suspend fun getTimeLimitedNordaNix(): ListBeanResponse<LimitedTimeNordaNix>? {
    // Takes no arguments. A null response is passed straight to the caller.
    return ApiServices.getService().getNordaNixList();
}
