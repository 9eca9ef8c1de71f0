package net

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.net.exception.ServerException

class HttpErrorMapper : (Throwable) -> fw.c_2<Any> {

    override fun invoke(throwable: Throwable): fw.c_2<Any> {
        // Throwables are normalised by ServerException.convert before being wrapped in fw.c_2.
        val converter = ServerException.convert(throwable)
        return fw.c_2<Any>(io.reactivex.internal.functions.Functions.justCallable<CustomHttpException>(converter))
    }
}
