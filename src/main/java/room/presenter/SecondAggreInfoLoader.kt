/*
 * Loads the room's second-stage aggregation info and replaces `secondAggregationInfo` with the
 * result. When the result is non-null, it updates the view, loads golden-egg info and posts a
 * PK-begin message on the first load only. It then injects a party message, configures the topic
 * controller once and restarts the room guide if a view is attached.
 */
package room.presenter

import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo
import club.dratenia.mgvoice.m_room.model.message.RoomActivityPartyMessage
import club.dratenia.mgvoice.m_room.model.message.RoomPKBeginSysMessage

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.room.api.getSecondRoomAggregationInfo
import app.room.api.HttpErrorIgnorer
import app.common.withHttpContext
import app.chat.view.cancelActiveJob
import app.chat.view.cancelActiveJob
import app.room.topic.TopicPanel
import app.room.topic.TopicBehaviorHandler
import app.room.topic.updateTopic
import eventbus.EventBus

/** Coroutine body of [RoomAggregationPresenter.getSecondRoomAggreInfo]. */
internal suspend fun RoomAggregationPresenter.loadSecondAggreInfoBody(roomId: String) {
    // The previous value tells a first load (null) apart from a reload.
    val old: RoomSecondAggregationInfo? = secondAggregationInfo
    // A null result overwrites the stored info and skips every step below.
    secondAggregationInfo = withHttpContext({ getSecondRoomAggregationInfo(roomId) }, HttpErrorIgnorer()) as RoomSecondAggregationInfo?
    val info = secondAggregationInfo
    if (info != null) {
        view?.updateSecondAggregation(info)
        loadGoldenEggsInfo()
        // The PK-begin message is posted only on the first successful load, so reloads don't
        // repeat it.
        if (old == null) {
            info.roomPK?.let { pk ->
                if (pk.getAwardRate() != null) {
                    val m = RoomPKBeginSysMessage(pk)
                    roomService2.postMessage(m)
                }
            }
        }
        info.party_info?.objects?.let { objects ->
            if (objects.size > 0) {
                val msg = RoomActivityPartyMessage("messga for activity")
                msg.bean = objects[0]
                // A negative millisecond sequence; for example, a time of 1000 ms becomes "-1000".
                msg.seq = (-System.currentTimeMillis()).toString()
                roomService2.handleMessage(msg)
            }
        }

        view?.refreshView()
        // A missing topic config disables the topic dialog.
        bgMusicController.value.enabled = info.topicAll?.canShowDialog() ?: false
        if (!bgMusicController.value.enabled) bgMusicController.value.enableLiveEvent.postValue(false)

        bgMusicController.value.run {
            val delay = info.topicAll?.delaySeconds ?: TopicPanel.DEFAULT_LIMIT
            // The `loading` flag makes this setup run only once per controller. Later loads skip
            // the new job and the second `room_behavior` observer.
            if (!loading) {
                loading = true
                count = delay
                if (enabled) {
                    // Any running topic job is cancelled before a new one is started.
                    topicList?.cancelActiveJob()
                    topicList =
                        lifecycleOwner.launch { this@run.updateTopic() }
                }
                // Reading the lazy value forces the adapter to initialize before the handler
                // replaces `adapter`.
                adapterLazy.value
                val handler = TopicBehaviorHandler(this@run)
                EventBus.observe("room_behavior", handler)
                adapter = handler
            }
        }

        // The guide starts only with an attached view. The index and success count are reset and
        // any earlier guide job is cancelled first.
        if (view != null) {
            roomDataCache.run {
                roomService = roomService2
                aggregation = aggregationInfo
                guideConfigs = info.roomGuideConfig
                shareInfo = roomShareInfo
                currentIndex = 0
                successCount = 0
                scope?.cancelActiveJob()
                scope = roomService?.lifecycleScope?.launchWhenCreated { startGuide(this@run) }
            }
        }
    }
}
