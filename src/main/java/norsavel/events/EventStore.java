package norsavel.events;

import java.util.ArrayList;

/**
 * Loads, sends and saves the events handed to an EventBatcher.
 */

public interface EventStore<T> {
    /**
     * Each store chooses its own element type, since these lists are raw.
     */
    ArrayList loadEvents();
    void sendEvents(ArrayList events, EventBatcher.Callback callback);
    void saveEvents(ArrayList events);
}
