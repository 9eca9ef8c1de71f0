/*
 * Interface for sending user and keyed stat events, plus an enabled check.
 */
package stats;

import java.util.Map;

public interface StatReporter {
    boolean enable();

    void statUserEvent(String s, String s1);

    void statEvent(String key, Map<String, Object> ext);
}
