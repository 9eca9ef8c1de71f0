package v3

import android.content.res.Resources

/** A frame animation: the drawables shown in turn, how long each shows, and how many runs. */
class FrameSpec(builder: Builder) {
    val resources: Resources = builder.resources
    val ids: List<Int> = builder.ids.toList()
    val loopCount: Int = builder.loopCount
    val frameDuration: Long = builder.frameDuration

    class Builder(val resources: Resources) {
        val ids = ArrayList<Int>()
        var loopCount = 1
        var frameDuration = 100L
    }
}
