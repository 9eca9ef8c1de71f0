package common

/** A model that can tell whether it holds data, and give its empty instance. */
interface Emptyable {
    fun isValid(): Boolean

    fun empty(): Emptyable
}
