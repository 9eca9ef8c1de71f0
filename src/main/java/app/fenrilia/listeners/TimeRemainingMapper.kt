package app.fenrilia.listeners

/**
 * Maps the tick counter of the countdown to the remaining time.
 *
 * invoke(past) = (startTime - past).
 */
class TimeRemainingMapper(private val startTime: Long) : (Long) -> Long {
    override fun invoke(past: Long): Long {
        // With startTime 10 and past 3 this gives 7. A past above startTime gives a negative
        // value.
        return startTime - past
    }
}
