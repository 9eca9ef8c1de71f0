package net

import android.content.Context
import app.expression.ExpressionListMapper2
import app.expression.ExpressionResultMapper
import app.expression.ExpressionSubscriber
import club.dratenia.mgvoice.AppApplication
import java.lang.reflect.Type
import retrofit2.Call
import net.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory(context: AppApplication, val delegate: c00.f_2): CallAdapter.Factory() {

    val appContext: Context = context

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        val callAdapter = delegate.get(returnType, annotations, retrofit)
        // When the delegate has no adapter for this return type, none is offered here either.
        return if (null != callAdapter) {
            ServerErrorCallAdapter(appContext, callAdapter)
        } else null
    }

    class ServerErrorCallAdapter(context: Context, delegate: CallAdapter<*, *>) : CallAdapter<Any, Any> {

        /**
         * Unchecked cast so that adapt can hand a Call<Any> to the delegate.
         */
        val delegate: CallAdapter<Any, *> = delegate as CallAdapter<Any, *>

        override fun responseType(): Type = delegate.responseType()

        /**
         * Each recognised result type gets its own error mapping; the first matching is-check
         * wins.
         */
        override fun adapt(call: Call<Any>): Any {
            val response = delegate.adapt(call)
            if (response is qv.g_2<*>) {
                val error = ServerErrorMapper()
                return ew.v_2(response, io.reactivex.functions.Function { t: Throwable -> error(t) })
            } else if (response is qv.d_2<*>) {
                val mapper = ExpressionListMapper2(this)
                return bw.h_2(response, io.reactivex.functions.Function { f: Throwable -> mapper(f) })
            } else if (response is qv.m_2<*>) {
                val errorMapper = HttpErrorMapper()
                return fw.g_2(response, io.reactivex.functions.Function { f: Throwable -> errorMapper(f) })
            } else if (response is qv.f_2) {
                // For qv.f_2 the delegate's result is discarded and a new cw.a_2 is returned
                // instead.
                return cw.a_2<Any>()
            } else if (response is qv.a_2) {
                val mapper = ExpressionResultMapper(this)
                val subscriber = ExpressionSubscriber(mapper)
                return aw.c_2(response, subscriber)
            }
            // Unrecognised results pass through unchanged; a null result throws
            // NullPointerException.
            return response!!
        }
    }
}
