package eventbus

import io.reactivex.disposables.Disposable

/**
 * A listener of one tag on [EventBus]: onEvent gets each value posted under that tag until the listener
 * is disposed (by its owner's end, or by a CompositeDisposable it was added to).
 */
abstract class EventListener<T> : Disposable {

    @Volatile
    private var disposed = false

    abstract fun onEvent(data: T)

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}

/**
 * A listener that hands each value to [block].
 */
fun <T> EventListener(block: (T) -> Unit): EventListener<T> = object : EventListener<T>() {
    override fun onEvent(data: T) = block(data)
}
