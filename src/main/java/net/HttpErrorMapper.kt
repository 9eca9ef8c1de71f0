/*
 * Error mapper that CallAdapterFactory uses for Single calls. invoke builds a SingleError whose
 * callable hands back one converted exception each time, so every subscriber of the resumed Single
 * gets that same instance.
 */
package net

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.net.exception.ServerException

class HttpErrorMapper : (Throwable) -> io.reactivex.internal.operators.single.SingleError<Any> {

    override fun invoke(throwable: Throwable): io.reactivex.internal.operators.single.SingleError<Any> {
        // Throwables are normalised by ServerException.convert before being wrapped in SingleError.
        val converter = ServerException.ErrorConverter.convert(throwable)
        return io.reactivex.internal.operators.single.SingleError<Any>(io.reactivex.internal.functions.Functions.justCallable<CustomHttpException>(converter))
    }
}
