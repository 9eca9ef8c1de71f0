/*
 * Base for room presenters that run coroutines in a lifecycle scope's context. It holds the room
 * service, entry argument, entry callback and a CompositeDisposable. attach must run before
 * requireContext, because context is a lateinit set from the service's application context.
 * enterRoom stores the callback; release and clearEnterCallback drop it, and release also disposes
 * the tracker.
 */
package app.room.contract

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import club.dratenia.mgvoice.m_room.room.RoomService
import kotlinx.coroutines.CoroutineScope
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext

abstract class BaseRoomPresenter(val lifecycleOwner: LifecycleCoroutineScope): CoroutineScope {
    /**
     * Coroutines launched on this presenter share the lifecycle scope's context, so they are
     * cancelled along with that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleOwner.coroutineContext

    lateinit var context: Context

    var roomService: RoomService? = null

    var enterArg: EnterRoomArg? = null

    var enterCallback: RoomView? = null

    val jobTracker: CompositeDisposable = CompositeDisposable()

    fun requireContext(): Context {
        return this.context
    }

    fun getRoomId(): String {
        // Returns an empty string when no entry argument or room id is set.
        return enterArg?.roomId ?: ""
    }

    /**
     * Takes the application context rather than the service itself, so context does not hold the
     * service.
     */
    open fun attach(roomService: RoomService) {
        this.context = roomService.applicationContext
        this.roomService = roomService
    }

    open fun release() {
        this.enterCallback?.let {
            this.enterCallback = null
        }
        // c() runs only while jobTracker.isDisposed() is false, so repeated release calls do not repeat it.
        if (!this.jobTracker.isDisposed()) {
            this.jobTracker.dispose()
        }
    }

    /**
     * The base keeps only the callback; enterRoomArg is not stored here.
     */
    open fun enterRoom(enterRoomArg: EnterRoomArg, callback: RoomView?) {
        this.enterCallback = callback
    }

    open fun clearEnterCallback() {
        this.enterCallback?.let {
            this.enterCallback = null
        }
    }

    open fun onNewIntent(intent: Intent?) {}

    open fun onResume() {}
}
