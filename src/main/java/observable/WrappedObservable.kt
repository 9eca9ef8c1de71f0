package observable

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs a Retrofit call when subscribed and emits its body: one value and completion for a
 * successful response, an HttpException otherwise. Disposing cancels the call.
 */
class WrappedObservable<T : Any>(private val call: Call<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        val request = call.clone()
        val disposable = Disposables.fromAction { request.cancel() }
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        try {
            val response = request.execute()
            if (disposable.isDisposed) return
            val body = response.body()
            if (response.isSuccessful && body != null) {
                observer.onNext(body)
                if (!disposable.isDisposed) observer.onComplete()
            } else {
                observer.onError(HttpException(response))
            }
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            if (!disposable.isDisposed) observer.onError(e)
        }
    }
}
