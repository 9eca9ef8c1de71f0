/*
 * Predicate accepting every element; PagedDataLoader uses it as its default filter.
 */
package app.paging

class AlwaysTruePredicate<T> : io.reactivex.functions.Predicate<T> {

    override fun test(t: T & Any) = true

}
