/*
 * Sends a contact request for the family shown in the activity and, only when the response is
 * non-null, routes through ARouter to a single chat with a fixed user id.
 */
package club.dratenia.mgvoice.family.home

import app.family.api.familyContactService
import app.family.api.NoopErrorHandlerTwo
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import app.common.withHttpContext
import room.presenter.HttpErrorInvoker
import com.alibaba.android.arouter.launcher.ARouter

suspend fun contactUsCoroutine(activity: FamilyHomeActivity) {
    val params = LinkedHashMap<String, Any>()
    val familyHomeModel: FamilyHomeModel? = activity.familyHomeModel
    // A missing model, family or id still sends the request, with an empty family_id.
    val familyId: String = familyHomeModel?.family?.id ?: ""
    params["family_id"] = familyId
    HttpErrorInvoker(1)
    val response = withHttpContext(
        { familyContactService(params) },
        NoopErrorHandlerTwo()
    )
    if (response != null) {
        ARouter.getInstance().build("/message/single_chat")
            .withString("userId", "100000000000000000")
            .navigation()
    }
}
