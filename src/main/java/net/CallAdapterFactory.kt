/*
 * Wraps Retrofit's RxJava2 call-adapter factory and adds an error operator to each adapted stream.
 * get asks the delegate first and returns null when it has none, which lets Retrofit try its other
 * factories. Otherwise ServerErrorCallAdapter adapts the call with the delegate and picks the
 * error wrapper by reactive type: Observable, Flowable, Single, Maybe and Completable each get
 * their own mapper, and any other result is returned as it is.
 */
package net

import android.content.Context
import app.expression.ExpressionListMapper2
import app.expression.ExpressionResultMapper
import app.expression.ExpressionSubscriber
import club.dratenia.mgvoice.AppApplication
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory(context: AppApplication, val delegate: retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory): CallAdapter.Factory() {

    val appContext: Context = context

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        val callAdapter = delegate.get(returnType, annotations, retrofit)
        return if (null != callAdapter) {
            ServerErrorCallAdapter(appContext, callAdapter)
        } else null
    }

    class ServerErrorCallAdapter(context: Context, delegate: CallAdapter<*, *>) : CallAdapter<Any, Any> {

        /**
         * The unchecked cast lets adapt pass a Call<Any> to the delegate.
         */
        val delegate: CallAdapter<Any, *> = delegate as CallAdapter<Any, *>

        /**
         * The delegate's response type is reported, so Retrofit converts response bodies as it
         * would without this wrapper.
         */
        override fun responseType(): Type = delegate.responseType()

        override fun adapt(call: Call<Any>): Any {
            val response = delegate.adapt(call)
            if (response is io.reactivex.Observable<*>) {
                val error = ServerErrorMapper()
                // An Observable error is replaced by the stream ServerErrorMapper builds, which is
                // an Observable.error carrying ServerException.ErrorConverter.convert's result.
                return io.reactivex.internal.operators.observable.ObservableOnErrorNext(response as io.reactivex.Observable<Any>, io.reactivex.functions.Function { t: Throwable -> error(t) }, false)
            } else if (response is io.reactivex.Flowable<*>) {
                val mapper = ExpressionListMapper2(this)
                // A Flowable error is handed to ExpressionListMapper2, and its result is cast to a
                // Publisher to resume with.
                return io.reactivex.internal.operators.flowable.FlowableOnErrorNext(response as io.reactivex.Flowable<Any>, io.reactivex.functions.Function { f: Throwable -> mapper(f) as org.reactivestreams.Publisher<Any> }, false)
            } else if (response is io.reactivex.Single<*>) {
                val errorMapper = HttpErrorMapper()
                // A Single error resumes with HttpErrorMapper's SingleError, so subscribers still
                // fail, now with the converted exception.
                return io.reactivex.internal.operators.single.SingleResumeNext(response, io.reactivex.functions.Function { f: Throwable -> errorMapper(f) })
            } else if (response is io.reactivex.Maybe<*>) {
                // For io.reactivex.Maybe errors go through ServerException.convert, as for the others.
                return io.reactivex.internal.operators.maybe.MaybeOnErrorNext(response as io.reactivex.Maybe<Any>, io.reactivex.functions.Function { t: Throwable -> io.reactivex.Maybe.error<Any>(club.dratenia.mgvoice.core.net.exception.ServerException.ErrorConverter.convert(t)) }, true)
            } else if (response is io.reactivex.Completable) {
                val mapper = ExpressionResultMapper(this)
                val subscriber = ExpressionSubscriber(mapper)
                // Completable errors go to an ExpressionSubscriber built around an
                // ExpressionResultMapper for this adapter.
                return io.reactivex.internal.operators.completable.CompletableResumeNext(response, subscriber)
            }
            return response!!
        }
    }
}
