package app.paging

class UrlToRequestMapper(val repository: RecommendRoomLoader<*, *>) : ex.l_2<String, Any> {
    /**
     * Each string gets a new subscriber that parses it and updates the repository's paging state.
     */
    override fun invoke(url: String): Any {
        val recommendListSubscriber = RecommendListSubscriber(repository, url)
        return ew.e_2<Any>(recommendListSubscriber)
            .r(nw.a_2.c).t(nw.a_2.c)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
