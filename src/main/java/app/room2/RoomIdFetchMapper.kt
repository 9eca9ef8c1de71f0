/*
 * Adapts RoomIdFetcher to an RxJava Function. The input is cast to Unit, so any other value
 * throws.
 */
package app.room2

class RoomIdFetchMapper(
    private val fetcher: RoomIdFetcher
) : io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<*>> {

    override fun apply(t: Any): io.reactivex.ObservableSource<*> {
        return fetcher.invoke(t as Unit)
    }
}
