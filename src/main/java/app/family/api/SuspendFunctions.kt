/*
 * Suspend entry points for family features, each making one familyService call and returning its
 * result without further logic. Callers must run them inside a coroutine and read success or
 * failure from the returned Resource, except for getFamilyRedDot.
 */
package app.family.api

import club.dratenia.mgvoice.family.model.CreateFamilyRequest
import club.dratenia.mgvoice.family.model.DeleteRecordRequestParams
import java.util.LinkedHashMap

/**
 *  get family can create
 */
suspend fun canCreateFamily(): Resource<FamilyCanCreateData?> {
    return familyService.getCanCreate()
}

/**
 * get family red dot count
 */
suspend fun getFamilyRedDot(): Int {
    // Unlike the other functions, this returns only the redDot count taken from the response
    // rather than a Resource.
    return familyService.getRedDot().redDot
}

suspend fun createFamily(request: CreateFamilyRequest?): Resource<FamilyCreateData?> {
    return familyService.createFamily(request)
}

/**
 * The name, icon and announcement functions take maps whose keys may be null, while the manager
 * and kick functions further down require non-null keys.
 */
suspend fun deleteFamilyName(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.deleteSuperNick(params)
}

suspend fun deleteFamilyIcon(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.deleteSuperIcon(params)
}

suspend fun deleteFamilyAnnounce(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.deleteSuperAnnounce(params)
}

suspend fun updateFamilyName(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.updateNick(params)
}

suspend fun updateFamilyIcon(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.updateIcon(params)
}

suspend fun updateFamilyAnnounce(
        params: LinkedHashMap<String?, Any>
): Resource<Any> {
    return familyService.updateAnnounce(params)
}

suspend fun setFamilyManager(
        params: LinkedHashMap<String, Any>
): Resource<Any> {
    return familyService.setManager(params)
}

suspend fun cancelFamilyManager(
        params: LinkedHashMap<String, Any>
): Resource<Any> {
    return familyService.cancelManager(params)
}

suspend fun kickFamily(
        params: LinkedHashMap<String, Any>
): Resource<Any> {
    return familyService.kick(params)
}


suspend fun getFreeEditCount(selfId: String):Resource<FreeEditCountResponse>{
    return familyService.getFreeEditCount(selfId)
}


/**
 * Takes a typed DeleteRecordRequestParams object instead of a parameter map, unlike the other
 * delete functions here.
 */
suspend fun postDeleteRecord(params: DeleteRecordRequestParams): Resource<Any>{
    return familyService.deleteRecord(params)
}
