/*
 * Does the same click-to-Observable bridging as ItemClickObservable, but for child-view clicks on
 * a RoomMicAdapter. Each subscription sets a child click listener that emits AdapterItemInfo until
 * disposed, and disposal sets the adapter's child listener back to null.
 */
package app.common

import android.view.View
import club.dratenia.mgvoice.m_room.room.mic.mic_container.RoomMicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class RoomMicChildClickObservable(
        private val adapter: RoomMicAdapter
) : Observable<AdapterItemInfo>() {
    override fun subscribeActual(observer: Observer<in AdapterItemInfo?>) {
        val listener = ChildClickListener(adapter, observer)
        observer.onSubscribe(listener)
        adapter.setOnItemChildClickListener(listener)
    }

    internal class ChildClickListener(
            adapter: RoomMicAdapter,
            private val emitter: Observer<in AdapterItemInfo>
    ) : MainThreadDisposable(),
            BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Stored as the base type; this assignment compiles only because RoomMicAdapter extends
         * BaseQuickAdapter.
         */
        private val adapter: BaseQuickAdapter<*, *> = adapter

        override fun onDispose() {
            adapter.setOnItemChildClickListener(null)
        }

        /**
         * The adapter parameter shadows the field, so emitted items carry the adapter passed in by
         * the callback.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!isDisposed) {
                emitter.onNext(AdapterItemInfo(adapter, view, position))
            }
        }
    }
}
