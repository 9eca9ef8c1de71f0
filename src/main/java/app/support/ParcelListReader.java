package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelListReader {
    /**
     * Reads the next item with the creator, adds it to the list and returns the index after it
     * (index plus step).
     */
    public static <T> int readItem(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
