package eventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's tag event bus. A value posted under a string tag goes to every listener of that tag, on the
 * main thread unless the listener came with a scheduler. A listener registered with a LifecycleOwner is
 * disposed when that owner is destroyed; a disposed listener gets nothing more. A sticky value is kept
 * under its tag and handed also to the listeners registered later, until it is removed from
 * [stickyEvents].
 */
object EventBus {

    @JvmField
    val instance: EventBus = this

    val stickyEvents: MutableMap<String, Any> = ConcurrentHashMap()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val subscriptions = ConcurrentHashMap<String, CopyOnWriteArrayList<Subscription>>()

    private class Subscription(val listener: EventListener<Any?>, val scheduler: Scheduler?)

    /** Posts a tag that carries no value: the listeners get Unit. */
    fun post(tag: String) = post(tag, Unit)

    fun post(tag: String, value: Any?) {
        val list = subscriptions[tag] ?: return
        list.removeAll { it.listener.isDisposed }
        list.forEach { deliver(it, value) }
    }

    private fun deliver(subscription: Subscription, value: Any?) {
        val task = Runnable {
            if (!subscription.listener.isDisposed) {
                subscription.listener.onEvent(value)
            }
        }
        if (subscription.scheduler != null) {
            subscription.scheduler.scheduleDirect(task)
        } else {
            mainHandler.post(task)
        }
    }

    /** Delivers the value at once, on the caller's thread. */
    fun synchronous(tag: String, value: Any?) {
        subscriptions[tag]?.forEach {
            if (!it.listener.isDisposed) {
                it.listener.onEvent(value)
            }
        }
    }

    fun postSticky(tag: String, value: Any) {
        stickyEvents[tag] = value
        post(tag, value)
    }

    /** Observes the tag until the listener is disposed. */
    fun <T> observe(tag: String, listener: EventListener<T>) {
        observe(null, tag, listener, null)
    }

    fun <T> observe(owner: LifecycleOwner, tag: String, listener: EventListener<T>) {
        observe(owner, tag, listener, null)
    }

    fun <T> observe(owner: LifecycleOwner, tag: String, block: (T) -> Unit) {
        observe(owner, tag, EventListener(block), null)
    }

    /**
     * Observes the tag while the owner lives (with no owner, until the listener is disposed), each value
     * delivered on the scheduler, or on the main thread when it is null. A sticky value kept under the tag
     * is delivered first.
     */
    fun <T> observe(owner: LifecycleOwner?, tag: String, listener: EventListener<T>, scheduler: Scheduler?) {
        if (owner != null) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    listener.dispose()
                }
            })
        }
        @Suppress("UNCHECKED_CAST")
        val subscription = Subscription(listener as EventListener<Any?>, scheduler)
        subscriptions.getOrPut(tag) { CopyOnWriteArrayList() }.add(subscription)
        stickyEvents[tag]?.let { deliver(subscription, it) }
    }

    /** Observes the tag until the listener is disposed, each value delivered on the IO scheduler. */
    fun <T> onIO(tag: String, block: (T) -> Unit) {
        observe(null, tag, EventListener(block), Schedulers.io())
    }
}
