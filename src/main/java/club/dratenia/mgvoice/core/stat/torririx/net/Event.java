/*
 * Holds one stat event as public fields, all set in the constructor: category and name, a type, a
 * start time and a duration, a flag, a tag and five extra strings. toString gives its JSON through
 * one Gson instance shared by all events.
 */
package club.dratenia.mgvoice.core.stat.torririx.net;

import com.google.gson.Gson;

/**
 * One recorded stat event, as cached on disk and sent in DataObj.events.
 */
public final class Event {
    private static final Gson GSON = new Gson();

    public String category;
    public String name;
    public int type;
    /**
     * DataObj.addEvent uses this value to widen a batch's start and end times.
     */
    public long start;
    public long duration;
    public int flag;
    public String tag;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;

    public Event(String category, String name, int type, long start, long duration, int flag, String tag,
            String extra1, String extra2, String extra3, String extra4, String extra5) {
        this.category = category;
        this.name = name;
        this.type = type;
        this.start = start;
        this.duration = duration;
        this.flag = flag;
        this.tag = tag;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
    }

    // The JSON form, whose size StatCache counts against its cap.
    @Override
    public String toString() {
        // Gson leaves out null fields by default. For example, an event with only category set
        // gives that key plus the numeric fields.
        return GSON.toJson(this);
    }
}
