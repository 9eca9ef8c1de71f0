package app.socket;

/**
 * The voice engine's event value for an event code of YouMeManager's list (code 1 is NONE).
 * The list follows the engine's event order from init ok (value 0) on; the engine's member-change
 * event (value 15) has no code, so the codes after the background-music ones sit one value lower.
 */
public final class EventCodeMapper {
    public static int map(int code) {
        return code <= 16 ? code - 2 : code - 1;
    }
}
