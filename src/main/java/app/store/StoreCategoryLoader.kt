/*
 * Runs as a suspend function in a coroutine scope and shows the activity's loading indicator only
 * while the category request is in flight. A usable result gets a new grid adapter; anything else
 * gets the result's error toast.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import app.common.withHttpResultContext
import app.net.storeCategoryListCoroutine
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.main.StoreAllCategoryActivity
import club.dratenia.mgvoice.store.main.StoreAllCategoryAdapter
import kotlinx.coroutines.CoroutineScope

/** Loads the store categories into the category grid; a tap on a cell goes to the activity. */
class StoreCategoryLoader(
    private val activity: StoreAllCategoryActivity,
    private val recyclerView: RecyclerView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val result = withHttpResultContext { storeCategoryListCoroutine() }
        // Dismissed before the result is checked, so the indicator also closes on failure.
        activity.dismissLoading()
        val categories = result.data?.objects
        // A null object list counts as a failure even when the success flag is set.
        if (result.isSuccessFul() && categories != null) {
            val adapter = StoreAllCategoryAdapter(R.layout.store_item_store_category, categories.toMutableList<Any>())
            adapter.setOnItemClickListener(activity)
            recyclerView.adapter = adapter
        } else {
            result.simpleErrorToast()
        }
    }
}
