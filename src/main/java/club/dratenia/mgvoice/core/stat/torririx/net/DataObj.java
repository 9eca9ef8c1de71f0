package club.dratenia.mgvoice.core.stat.torririx.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The stat cache: a header and the events not yet reported, with the time span they cover.
 */
public final class DataObj {
    public HeadObj headObj = new HeadObj();
    public List<Event> events = new ArrayList<>();
    public long start;
    public long end;
    // Bytes of the cache as last saved or read; not serialized.
    public transient int dataSize;

    public void addEvent(Event event) {
        if (events.isEmpty() || event.start < start) {
            start = event.start;
        }
        if (event.start > end) {
            end = event.start;
        }
        events.add(event);
    }

    public int eventSize() {
        return events == null ? 0 : events.size();
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }
}
