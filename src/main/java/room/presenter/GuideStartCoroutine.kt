/*
 * Suspending entry point that runs the controller's guides, passing true.
 */
package room.presenter

suspend fun startGuide(guide: RoomGuideController) {
    guide.runGuides(true)
}
