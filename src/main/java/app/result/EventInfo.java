package app.result;

/**
 * One voice-engine event as YouMeManager posts it on "tag_youme_event_callback": the mapped event type (13/14 music
 * finished/stopped, 20/21 speaking, 22 music volume ...), its description, the error code, the room and the event's
 * parameter (a user id, a volume ...).
 */
public class EventInfo<T> {
    public int eventType;
    public String description;
    public int errorCode;
    public String roomId;
    public T param;
}
