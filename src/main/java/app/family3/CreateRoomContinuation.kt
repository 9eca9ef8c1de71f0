package app.family3

import app.common.withHttpContext
import app.family.api.FamilyServiceProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseFamilyBean
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.create.CreateFamilyFragment
import club.dratenia.mgvoice.family.model.CreateFamilyRequest
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import eventbus.EventBus

/**
 * Sends the create-family request (the avatar already uploaded); on success reports it, puts the
 * new family on the current user, asks the family ranks to refresh and hands the family home to
 * the host activity (a CreateFamilyView). Errors go to CreateFamilyErrorHandler2.
 */
suspend fun createFamily(createRequest: CreateFamilyRequest, fragment: CreateFamilyFragment) {
    val homeModel = withHttpContext(
        { FamilyServiceProvider.getFamilyService().createFamily(createRequest) },
        { e: CustomHttpException -> CreateFamilyErrorHandler2(fragment).invoke(e) }
    ) as FamilyHomeModel?
    homeModel?.let {
        SalamStatManager.getInstance().statEvent(
            "torririx_createFamily",
            hashMapOf<String, Any>(
                "torririx_familyName_var" to createRequest.nick,
                "torririx_coinNum_var" to (fragment.model?.coinNum ?: 0),
                "torririx_operateResult_var" to "success"
            )
        )
        // Copies the new family's id, showId, name and medalUrl onto the current user,
        // using empty strings for missing fields.
        UserCenterManager.userCenterProvider?.let { provider ->
            provider.getCurrentUser()?.let { user ->
                user.family = BaseFamilyBean().run {
                    this.id = it.family?.id.orEmpty()
                    this.showId = it.family?.showId.orEmpty()
                    this.name = it.family?.name.orEmpty()
                    this.medalUrl = it.family?.medalUrl.orEmpty()
                    this
                }
                UserCenterManager.userCenterProvider?.isSameUser(user)
            }
        }
        EventBus.instance.post("family_rank_need_refresh_event", Any())
        fragment.binding?.emptyView?.hide()
        // The loaded family home goes to the host activity only if it implements
        // CreateFamilyView.
        if (fragment.activity is CreateFamilyView) {
            val parentActivity = fragment.activity
            (parentActivity as CreateFamilyView).onFamilyHomeLoaded(it)
        }
    }
}
