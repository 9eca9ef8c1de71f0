package app.userhome.medal

/**
 * The medal widget's score callback until its page sets one: like MedalBeanCallback, it does nothing.
 */
class ScoreDefaultCallback : () -> Unit {
    override fun invoke() = Unit
}
