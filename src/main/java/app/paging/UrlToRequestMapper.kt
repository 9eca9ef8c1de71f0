package app.paging

class UrlToRequestMapper(val repository: RecommendRoomLoader<*, *>) : (String) -> Any {
    /**
     * Each string gets a new subscriber that parses it and updates the repository's paging state.
     */
    override fun invoke(url: String): Any {
        val recommendListSubscriber = RecommendListSubscriber(repository, url)
        return ew.e_2<Any>(recommendListSubscriber)
            .r(nw.a_2.c).t(nw.a_2.c)
            .n(sv.a_2.a())
    }
}
