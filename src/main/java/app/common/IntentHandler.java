package app.common;

/**
 * Marks an activity that hosts no overlay toast or recall view (LorraLinAttacher and
 * RecallOverlayManager skip it).
 */
public interface IntentHandler {
}
