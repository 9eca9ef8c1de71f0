package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.nordanix.GiftPackStoreHolder
import app.nordanix.GiftPackViewModel
import app.nordanix.refreshGiftPack
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import kotlinx.coroutines.launch
import room.guidevideo.GuideVideoViewModel

/**
 * The recommend tab's corner list: the limited-time gift packs, then the guide video while it has
 * not expired for the user. A change of either rebuilds the list.
 */
class RecommendLiveData(fragment: TabRecommendRoomFragment) : MediatorLiveData<List<Any>>() {

    private var packs: List<Any> = emptyList()
    private var guideVideo: GuideVideo? = null

    init {
        val packsModel = ViewModelProvider(GiftPackStoreHolder.store, GiftPackStoreHolder.factory)[GiftPackViewModel::class.java]
        // The packs are fetched once for the whole app, as the room's side list does.
        if (packsModel.loadJob == null) {
            packsModel.loadJob = packsModel.viewModelScope.launch { refreshGiftPack(packsModel) }
        }
        val guideModel = ViewModelProvider(fragment)[GuideVideoViewModel::class.java]
        val guideData = guideModel.guideVideoLiveData
            ?: MutableLiveData<GuideVideo?>().also { guideModel.guideVideoLiveData = it }
        addSource(packsModel.packsLiveData) {
            packs = it.orEmpty()
            rebuild()
        }
        addSource(guideData) {
            guideVideo = it
            rebuild()
        }
        guideModel.updateGuide()
    }

    private fun rebuild() {
        val user = UserCenterManager.getUser()
        val video = guideVideo?.takeIf { user != null && !it.isExpired(user) }
        value = packs + listOfNotNull(video)
    }
}
