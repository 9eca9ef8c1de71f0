package app.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Rx observer with the callbacks the app's requests use: onStart when subscribed, onSuccess for
 * each value (unless onNext is overridden), onFinish after onComplete. Subclasses handle onError.
 */
abstract class BaseObserver<T : Any> : Observer<T>, Disposable {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
        onStart()
    }

    // Stops the request this observer is subscribed to (a new Facebook login drops the last one).
    override fun dispose() {
        disposable?.dispose()
    }

    override fun isDisposed(): Boolean = disposable?.isDisposed ?: false

    open fun onStart() {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    open fun onSuccess(t: T) {}

    override fun onComplete() {
        onFinish()
    }

    open fun onFinish() {}
}
