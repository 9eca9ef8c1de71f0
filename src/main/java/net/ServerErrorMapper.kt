package net

import club.dratenia.mgvoice.core.net.exception.ServerException

/**
 * Every Throwable goes through ServerException.convert before being wrapped by io.reactivex.Observable.error.
 */
class ServerErrorMapper : (Throwable) -> io.reactivex.Observable<Any> {

    override fun invoke(t: Throwable): io.reactivex.Observable<Any> {
        return io.reactivex.Observable.error(ServerException.ErrorConverter.convert(t))
    }
}
