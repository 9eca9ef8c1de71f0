package club.dratenia.mgvoice.core.widget.svga

/** Handed to CommonSVGAView.Listener.onError when an SVGA file could not be parsed. */
class ParserSVGAExceotion(message: String) : Exception(message)
