package app.common;

/**
 * Marks an activity that takes no floating window (FloatingWindowManager skips it).
 */
public interface ActivityConfig {
}
