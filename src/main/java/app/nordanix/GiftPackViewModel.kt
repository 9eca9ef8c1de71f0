package app.nordanix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.common.withHttpResultContext
import app.net.getTimeLimitedGiftPack
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import kotlinx.coroutines.Job

/**
 * The user's limited-time gift packs, shared app-wide through GiftPackStoreHolder: the room's slide
 * list observes packsLiveData, a purchase removes its pack, a pushed pack is added.
 */
class GiftPackViewModel : ViewModel() {
    var packs: ArrayList<LimitedTimeGiftPack>? = null
    val packsLiveData = MutableLiveData<List<LimitedTimeGiftPack>?>()

    /** The first load; set while it runs and after, so the packs are fetched once. */
    var loadJob: Job? = null
}

/** The store that keeps one GiftPackViewModel for the whole app. */
object GiftPackStoreHolder {
    val store = ViewModelStore()
    val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}

/** Fetches the packs and publishes them; a failed request leaves the list as it was. */
suspend fun refreshGiftPack(viewModel: GiftPackViewModel) {
    val result = withHttpResultContext { getTimeLimitedGiftPack() }
    if (result.isSuccessFul()) {
        viewModel.packs = ArrayList(result.data?.objects.orEmpty())
        viewModel.packsLiveData.value = viewModel.packs
    }
}
