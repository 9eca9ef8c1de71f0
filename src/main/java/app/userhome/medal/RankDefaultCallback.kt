package app.userhome.medal

/**
 * The medal widget's rank callback until its page sets one: like MedalBeanCallback, it does nothing.
 */
class RankDefaultCallback(private val mode: Int) : () -> Unit {
    override fun invoke() = Unit
}
