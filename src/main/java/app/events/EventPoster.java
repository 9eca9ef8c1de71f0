package app.events;

/**
 * A basic event poster
 */
public interface EventPoster {

    /**
     * Posts an event under the given tag.
     */
    public abstract void postEvent(String eventName, Object event);
}
