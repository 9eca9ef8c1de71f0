package app.paging

class AlwaysTruePredicate<T> : vv.e_2<T> {

    /**
     * Accepts every element, including null when T is nullable.
     */
    override fun test(t: T)= true

}
