package app.paging

class UrlToRequestMapper(val repository: RecommendRoomLoader<*, *>) : (String) -> Any {
    /**
     * Each string gets a new subscriber that parses it and updates the repository's paging state.
     */
    override fun invoke(url: String): Any {
        val recommendListSubscriber = RecommendListSubscriber(repository, url)
        return io.reactivex.internal.operators.observable.ObservableCreate<Any>(recommendListSubscriber)
            .subscribeOn(nw.a_2.c).unsubscribeOn(nw.a_2.c)
            .observeOn(sv.a_2.a())
    }
}
