/*
 * Drives a room's lifecycle: entering, switching and leaving, plus background-music control while
 * inside. `attach` subscribes to user-center state and to voice-engine callbacks. Type 22 feeds a
 * lazily built volume controller, and types 13 and 14 advance or stop the music list. `enterRoom`
 * records the view and resets free-gift and floating-window state, leaving the old room on a
 * switch. `release` disposes the volume stream, leaves without stats and clears provider state.
 * `leaveRoom` is shared by both paths and always ends with a fire-and-forget exit request.
 */
package room.presenter

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleCoroutineScope

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.RoomService

import com.youme.voiceengine.api

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

import app.room.contract.BaseRoomPresenter
import app.room.contract.EnterRoomArg
import app.room.contract.RoomView
import app.volume.BackgroundMusicManager
import app.volume.BgMusicVolumeController
import app.volume.MusicVolumeListener
import app.gift.countdown.RoomFreeGiftStateHub
import app.floating.FloatingWindowManager
import app.provider.ProviderHolder
import app.common.RoomCache
import app.room.stat.RoomStatReporter
import app.room.api.RetrofitClients
import app.result.EventInfo
import eventbus.EventBus
import eventbus.EventListener
import app.gift2.resolveChannel

/** Handles entering and leaving a room and the background-music events while in it. */
class RoomLifecyclePresenter constructor(v: LifecycleCoroutineScope) : BaseRoomPresenter(v) {

    companion object {
        const val DEFAULT_LEVEL = 0
    }

    /**
     * Created on the first type-22 event and reused after that. Its disposables are disposed in
     * `release`.
     */
    var musicQueue: BgMusicVolumeController? = null
    override fun attach(service: RoomService) {
        super.attach(service)
        // Both the user-center subscription and the event listener are added to `jobTracker` so
        // they are held together with the presenter's other jobs.
        with(jobTracker) {
            UserCenterManager.addSubscriber()?.apply {
                // The subscription is made only when `addSubscriber()` returns non-null.
                this@with.add(subscribe(RoomStateInvoker(this@RoomLifecyclePresenter)::invoke))
            }
            val listener = object : EventListener<EventInfo<Any>>() {
                override fun onEvent(data: EventInfo<Any>) {
                    val code = data.eventType
                    // Any other event type falls through and is ignored.
                    if (code == 22 || code == 13 || code == 14) {
                        if (code == 22) {
                            // `param` must be an Int for type 22. Any other type throws
                            // `ClassCastException` inside the listener.
                            val volume = if (code == 22) data.param as Int else 0
                            // Builds the controller and its one-second buffered subscription once.
                            // Later volume events reuse it.
                            if (musicQueue == null) {
                                val controller = BgMusicVolumeController()
                                val volumeListener = MusicVolumeListener(controller)
                                // time-buffered stream of volume values on the computation scheduler
                                controller.volumeChanges.buffer(1L, TimeUnit.SECONDS, Schedulers.computation())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(volumeListener)
                                // The listener is added to the controller's disposables, so
                                // disposing them in `release` ends this subscription.
                                controller.disposables.add(volumeListener)
                                musicQueue = controller
                            }
                            // With the one-second buffer, three volume events within one second
                            // reach the listener as a single list of three values.
                            musicQueue?.volumeChanges?.onNext(volume)
                        }
                        // Music handling runs only when the stored view is null or not visible. A
                        // type-22 event then returns at the next check.
                        if (enterCallback?.isVisible != true) {
                            val eventCode = data.eventType
                            if (eventCode != 13 && eventCode != 14) return
                            val current = BackgroundMusicManager.currentOrFirst()
                            val index = current?.first
                            val bean = current?.second
                            if (eventCode == 13) {
                                // In play mode 1 the current (or first) entry is replayed instead
                                // of advancing.
                                if (BackgroundMusicManager.playMode == 1) {
                                    BackgroundMusicManager.playMusic(index, bean)
                                    return
                                }
                                val next = BackgroundMusicManager.nextEntry()
                                // Flags are updated only if `playMusic` reports success. The entry
                                // matching `next` copies its flags and every other entry is
                                // cleared.
                                if (BackgroundMusicManager.playMusic(next?.first, next?.second)) {
                                    for (item in BackgroundMusicManager.musicList) {
                                        if (next?.second?.id == item.id) {
                                            item.isPlaying = next?.second?.isPlaying ?: false
                                            item.isChecked = next?.second?.isChecked ?: false
                                        } else {
                                            item.clearStatus()
                                        }
                                    }
                                }
                            } else if (eventCode == 14) {
                                // Posts status 0 and then clears every entry's flags, so no entry
                                // stays marked as playing.
                                EventBus.post("tag_show_bg_music_status", 0)
                                for (item in BackgroundMusicManager.musicList) {
                                    item.clearStatus()
                                }
                            }
                        }
                        // Ends handling for event types 22, 13 and 14 after any work above.
                        return
                    }
                }
            }
            EventBus.observe("tag_youme_event_callback", listener)
            add(listener)
        }
    }

    /**
     * Order matters: the volume stream is disposed first, then the room is left without leave
     * stats and the music state is reset.
     */
    override fun release() {
        super.release()
        musicQueue?.run { if (!disposables.isDisposed) disposables.dispose() }
        // `leaveActual = false` also resets the free-gift hub state that `enterRoom` enabled.
        leaveRoom(getRoomId(), leaveActual = false)
        BackgroundMusicManager.reset()
        // Detaches the floating mini-room view if attached, the same as at room entry.
        FloatingWindowManager.getInstance().run {
            if (isAttached()) {
                currentLayout.removeView(miniRoomView)
                miniRoomView = null
                currentLayout = null
            }
        }
        val provider = ProviderHolder.getProvider()

        // When the SDK is initialized and the provider reports ready, it only drops the pending
        // join, listener and callbacks and returns. Otherwise it clears `tokenV3Set`.
        if (api.isInited()) {
            // `sdkReady` is read while holding the provider's lock.
            val sdkReady = synchronized(provider) { provider.sdkReady }
            if (sdkReady) {
                provider.run {
                    pendingJoin = null
                    listener = null
                    callbacks.clear()
                }
                return
            }
        }
        provider.tokenV3Set = false

    }

    override fun enterRoom(enterRoomArg: EnterRoomArg, view: RoomView?) {
        // The stored view later gates background-music event handling in `attach`'s listener.
        enterCallback = view
        RoomFreeGiftStateHub.run {
            // A null room id is stored as an empty string while reporting is enabled.
            servingAppState = enterRoomArg.roomId ?: ""
            this.reportAppStateEnabled.set(true)
        }

        FloatingWindowManager.getInstance().run {
            if (isAttached()) {
                currentLayout.removeView(miniRoomView)
                miniRoomView = null
                currentLayout = null
            }
        }
        // On a switch, the old room is left with `leaveActual = true` so leave stats are sent. A
        // null `oldRoomId` becomes blank and `leaveRoom` returns early.
        if (enterRoomArg.roomChanged) {
            UserCenterManager.getId()

            if (enterRoomArg is EnterRoomArg.SwitchRoomEnterArg && view != null) {
                view.dismissLoading2()
            }

            EventBus.post("tag_gift_leave_room")
            BackgroundMusicManager.reset()
            leaveRoom(enterRoomArg.oldRoomId.orEmpty(), leaveActual = true)
        }
        // Gifts are fetched on every entry, whether or not the room changed.
        resolveChannel("room")
            .fetchGifts(false)
    }

    @SuppressLint("CheckResult")
    fun leaveRoom(roomId: String, leaveActual: Boolean) {
        // Nothing happens for a logged-out user or a blank room id, not even leaving the voice
        // channels.
        if (!UserCenterManager.isLogin() || roomId.isBlank())
            return
        // Only the non-actual leave, used by `release`, resets the free-gift hub: reporting off,
        // serving id cleared, job cancelled and a null state dispatched.
        if (!leaveActual) RoomFreeGiftStateHub.run {
            reportAppStateEnabled.set(false)
            servingAppState = ""
            job?.cancel()
            job = null
            isGoingBackground.set(false)
            lastGift = null
            dispatch(null)
        }
        val provider = ProviderHolder.getProvider()
        // Voice channels are left and `tokenV3Set` is cleared before the server is told.
        api.leaveChannelAll()
        provider.tokenV3Set = false
        // Leave statistics are sent only when `leaveActual` is true.
        if (leaveActual) {
            hashMapOf<String, Any>(
                "torririx_leaveWay_var" to "quit",
                "torririx_roomId_var" to roomId
            ).apply {
                put("torririx_hostId_var", RoomCache.getRoom(roomId).toString())
            }.run {
                SalamStatManager.getInstance()
                    .statEvent("torririx_leaveRoom", this)
                RoomStatReporter.leaveRoom(RoomCache.getRoom(roomId).toString(), true)
            }
        }
        // The exit response is ignored and errors are only printed. The subscription is not kept,
        // so it isn't cancelled with the presenter.
        val onQuit = Functions.emptyConsumer<Any>()
        val onError = Consumer<Throwable> { it.printStackTrace() }
        RetrofitClients.getRoomApi()
            .exitRoom(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onQuit, onError)
    }
}
