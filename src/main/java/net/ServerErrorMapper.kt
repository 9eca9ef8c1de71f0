package net

import club.dratenia.mgvoice.core.net.exception.ServerException

/**
 * Every Throwable goes through ServerException.convert before being wrapped by qv.g_2.g.
 */
class ServerErrorMapper : (Throwable) -> qv.g_2<Any> {

    override fun invoke(t: Throwable): qv.g_2<Any> {
        return qv.g_2.g(ServerException.convert(t))
    }
}
