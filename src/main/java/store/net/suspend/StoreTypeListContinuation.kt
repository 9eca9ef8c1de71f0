package store.net.suspend

import club.dratenia.mgvoice.store.model.StoreTypeList
import store.getStoreTypeList

/** Loads the store's tabs (one per currency) of a category. */
class StoreTypeListContinuation(private val storeType: String?, private val categoryId: Int) : suspend () -> StoreTypeList {
    override suspend fun invoke(): StoreTypeList = getStoreTypeList(storeType.orEmpty(), categoryId)
}
