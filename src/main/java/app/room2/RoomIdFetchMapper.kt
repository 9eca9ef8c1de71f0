package app.room2

class RoomIdFetchMapper(
    private val fetcher: RoomIdFetcher
) : io.reactivex.functions.Function<Any, qv.i_2<*>> {

    override fun apply(t: Any): qv.i_2<*> {
        // Any input other than Unit throws ClassCastException at this cast.
        return fetcher.invoke(t as Unit)
    }
}
