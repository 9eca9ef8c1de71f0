package app.image

/**
 * Supplies one value when asked; the implementers hand out a flag of the measurement library's
 * flag registry.
 */
interface ComponentProvider {
    fun provide(): Any?
}
