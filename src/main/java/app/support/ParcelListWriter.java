package app.support;

import android.os.Parcel;

import java.util.List;

public final class ParcelListWriter {
    /**
     * Writes the presence marker and the list size; the caller then writes each item of the
     * returned list in order.
     */
    public static <T> List<T> writeList(Parcel into, int marker, List<T> list) {
        into.writeInt(marker);
        into.writeInt(list.size());
        return list;
    }
}
