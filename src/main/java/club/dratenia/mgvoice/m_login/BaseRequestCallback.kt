/*
 * Base RxJava Observer for requests and login providers. onSubscribe stores the Disposable in
 * data; when the network is down, it reports a CustomHttpException with code -20000 through
 * onError and then disposes the subscription. onNext passes the result to handleResult. onError
 * only maps the throwable to a code and calls printError, which by default prints the stack trace.
 * handleError and notifyError form a separate path that forwards a code and message to a
 * ResultCallback held in data.
 */
package club.dratenia.mgvoice.m_login

import android.app.Activity
import android.content.Intent
import app.common.context.AppContextHolder
import app.common.fragment.ResultCallback
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.security.cert.CertPathValidatorException
import org.json.JSONObject

/**
 * The untyped data field holds a different object depending on use: a Disposable after
 * onSubscribe, or a ResultCallback for notifyError. Each method casts it, so calling a method on
 * the wrong kind throws ClassCastException.
 */
abstract class BaseRequestCallback<T : Any> : Observer<T> {

    constructor(type: Int) {
        this.type = type
    }

    @JvmField var data: Any? = null
    val type: Int

    constructor(data: Any?, type: Int) {
        this.type = type
        this.data = data
    }

    open fun onStart() {}
    override fun onComplete() {}
    override fun onSubscribe(disposable: Disposable) {
        // The Disposable is stored before the network check so that the disposal below can reach
        // it.
        data = disposable
        if (!AppContextHolder.isNetworkAvailable) {
            onError(
                CustomHttpException(
                    ResourceHelper.getString(R.string.notice_network_unavailable),
                    -20000
                )
            )
            val current = data as Disposable?
            if (current != null && !current.isDisposed) {
                val data1 = data as Disposable?
                data1?.dispose()
            }
        }
    }

    /**
     * The hooks below are for the kind that uses them: login providers take the activity and its
     * result, request callbacks the result.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun bindActivity(activity: Activity) {}

    open fun handleResult(result: T?) {}
    override fun onNext(result: T) {
        try {
            handleResult(result)
        } catch (e: Exception) {
            // Wrapping the exception means a failing handler is reported through onError rather
            // than thrown out of onNext.
            onError(RuntimeException(e))
        }
    }

    open fun onPrepare() {}
    open fun notifyError(code: Int, msg: String?, throwable: Throwable?) {
        (data as ResultCallback<*>?)?.onError(code, msg, throwable)
    }

    open fun handleError(it: Throwable) {
        // Custom exceptions keep their own code; anything else is reported as -1000. For example,
        // a CustomHttpException with code 401 reaches notifyError as 401.
        if (it is CustomHttpException) {
            notifyError(it.code, it.message, it)
        } else {
            notifyError(-1000, it.message, it)
        }
    }

    override fun onError(throwable: Throwable) {
        // A certificate path failure gets -10001 and any other plain throwable gets -10000. A null
        // message becomes an empty string, and only custom exceptions pass their payload.
        if (throwable is CustomHttpException) {
            printError(
                throwable,
                throwable.code,
                throwable.message ?: "",
                throwable.payload
            )
        } else if (throwable is CertPathValidatorException) {
            printError(throwable, -10001, throwable.message ?: "", null)
        } else {
            printError(throwable, -10000, throwable.message ?: "", null)
        }
    }

    open fun printError(
        throwable: Throwable,
        code: Int,
        msg: String,
        response: JSONObject?
    ) {
        throwable.printStackTrace()
    }

    override fun toString(): String {
        // Type 4 expects data to hold a List, printed as values=[...]. An empty list gives an
        // empty string.
        if (type == 4) {
            val sb = StringBuilder()
            val values = data as List<*>
            if (values.isNotEmpty()) {
                sb.append("values=")
                sb.append(values.toTypedArray().contentToString())
            }
            return sb.toString()
        }
        return super.toString()
    }
}
