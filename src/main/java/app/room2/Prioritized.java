/*
 * Lets implementers report an int priority for callers to compare.
 */
package app.room2;

public interface Prioritized {
    int getPriority();
}
