package app.state

/** The outcome of a list load: the items shown, or the error message. */
sealed class LoadState {
    class LoadSuccess<T>(@JvmField val items: List<T>) : LoadState()

    class LoadFailure(@JvmField val error: String?) : LoadState()
}
