/*
 * Gives the entry points for recording stat events. Every public function ends in one of two
 * report overloads. Each of these returns at once on a null Context; otherwise it posts a
 * StatLogger LogEventTask to StatLogger's handler, stamped with the caller's current wall-clock
 * time. The map form turns params into JSON for the tag and uses the event id as both category and
 * name. The other functions are aliases that pass their arguments through unchanged.
 */
package club.dratenia.mgvoice.core.stat.torririx

import android.content.Context

/**
 * Records stat events in the local cache (StatLogger's thread); StatClient sends them on.
 * An event is a category and a name with a tag and up to five extra values.
 */
object TorririxStatReporter {
    @JvmField
    var appId: String? = null

    /**
     * One StatClient for the process, created when this object is first used.
     */
    @JvmField
    val client = StatClient()

    @JvmStatic
    fun report(context: Context?, eventId: String, params: Map<String, *>?) {
        // A null map becomes an empty map, so the tag is a JSON object string. For example,
        // eventId "x" with {a=1} gives category and name "x" and tag {"a":1}.
        report(context, eventId, eventId, Constant.gson.toJson(params ?: emptyMap<String, Any?>()), null, null)
    }

    @JvmStatic
    fun report(context: Context?, category: String, name: String?, tag: String?, extra1: String?, extra2: String?) {
        context ?: return
        val logger = StatLogger.getInstance()
        // Type, flag and duration are left at 0. The event is written on StatLogger's thread, not
        // the caller's.
        StatLogger.handler.post(
            logger.LogEventTask(context, category, name, 0, System.currentTimeMillis(), 0L, tag, extra1, extra2)
        )
    }

    @JvmStatic
    fun report(
        context: Context?, category: String, name: String?, duration: Long, type: Int, flag: Int, tag: String?,
        extra1: String?, extra2: String?, extra3: String?, extra4: String?, extra5: String?
    ) {
        context ?: return
        val logger = StatLogger.getInstance()
        StatLogger.handler.post(
            logger.LogEventTask(
                context, category, name, type, System.currentTimeMillis(), duration, flag, tag,
                extra1, extra2, extra3, extra4, extra5
            )
        )
    }

    @JvmStatic
    fun reportEventParams(context: Context?, eventId: String, params: Map<String, *>?) =
        report(context, eventId, params)

    @JvmStatic
    fun reportEvent(context: Context?, category: String, name: String?, tag: String?, extra1: String?, extra2: String?) =
        report(context, category, name, tag, extra1, extra2)

    @JvmStatic
    fun logEvent(context: Context?, category: String, name: String?, tag: String?, extra1: String?, extra2: String?) =
        report(context, category, name, tag, extra1, extra2)

    @JvmStatic
    fun reportToSaSdkForQa(
        context: Context?, category: String, name: String?, tag: String?, extra1: String?, extra2: String?
    ) = report(context, category, name, tag, extra1, extra2)

    @JvmStatic
    fun logConnection(
        context: Context?, category: String, name: String?, duration: Long, type: Int, flag: Int, tag: String?,
        extra1: String?, extra2: String?, extra3: String?, extra4: String?, extra5: String?
    ) = report(context, category, name, duration, type, flag, tag, extra1, extra2, extra3, extra4, extra5)
}
