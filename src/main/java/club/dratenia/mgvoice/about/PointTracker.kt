package club.dratenia.mgvoice.about

/**
 * The two ways point events are sent, switched on the environment screen (stored under
 * [DefaultKeys.KEY_PTR_PHASE]).
 */
object PointTracker {
    const val TYPE_BRODCAST = "broadcast"
    const val TYPE_API = "api"
}

object DefaultKeys {
    const val KEY_PTR_PHASE = "key_ptr_phase"
}
