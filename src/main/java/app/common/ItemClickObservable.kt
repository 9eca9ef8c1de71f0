/*
 * Turns a BaseQuickAdapter's item clicks into an RxJava Observable of AdapterItemInfo. Each
 * subscription installs its own listener, which forwards clicks until it is disposed, and disposal
 * clears the adapter's listener.
 */
package app.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ItemClickObservable(
        private val adapter: BaseQuickAdapter<*, *>
) : Observable<AdapterItemInfo>() {
    override fun subscribeActual(observer: Observer<in AdapterItemInfo?>) {
        val listener = ItemClickListener(adapter, observer)
        // The observer gets its disposable before the listener goes live, so it can dispose before
        // the first click arrives.
        observer.onSubscribe(listener)
        // The adapter keeps a single item click listener, so this replaces any listener set
        // earlier.
        adapter.setOnItemClickListener(listener)
    }

    internal class ItemClickListener(
            private val adapter: BaseQuickAdapter<*, *>,
            private val emitter: Observer<in AdapterItemInfo>
    ) : MainThreadDisposable(),
            BaseQuickAdapter.OnItemClickListener {
        override fun onDispose() {
            adapter.setOnItemClickListener(null)
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!isDisposed) {
                emitter.onNext(AdapterItemInfo(adapter, view, position))
            }
        }
    }
}
