/*
 * Base StatReporter whose enable() always returns true. Subclasses must supply statEvent and
 * statUserEvent.
 */
package club.dratenia.mgvoice.core.stat.api;

import java.util.Map;

import stats.StatReporter;

public abstract class DefaultIStat implements StatReporter {
    @Override
    public abstract void statEvent(String event, Map<String, Object> params);

    @Override
    public abstract void statUserEvent(String event, String value);

    @Override
    public boolean enable() {
        return true;
    }
}
