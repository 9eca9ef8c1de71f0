package app.common;

/**
 * Marks an activity that hosts no overlay toast or recall view (DailyTaskToastAttacher and
 * RecallOverlayManager skip it).
 */
public interface IntentHandler {
}
