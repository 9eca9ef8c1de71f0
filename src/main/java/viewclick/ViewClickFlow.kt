/*
 * Exposes clicks on a View as an RxJava Observable that emits Unit once per click. On the main
 * thread, subscribing creates a ViewClickListener that serves as both the view's click listener
 * and the observer's disposable. Disposing it removes the view's listener.
 */
package viewclick

import android.view.View
import app.chat.view.isMainThread
import app.image.EventBus as MainThreadPoster
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer

internal class ViewClickFlow(
    private val view: View,
) : Observable<Unit>() {

    /**
     * The click listener is set on the main thread; other threads repost the subscription there.
     */
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (isMainThread()) {
            val listener = ViewClickListener(view, observer)
            observer.onSubscribe(listener)
            // setOnClickListener replaces any listener already on the view, so a newer
            // subscription takes the clicks away from an older one.
            view.setOnClickListener(listener)
        } else {
            MainThreadPoster.post { subscribeActual(observer) }
        }
    }

    class ViewClickListener(
        private val view: View, private val collector: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed) {
                collector.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }

}
