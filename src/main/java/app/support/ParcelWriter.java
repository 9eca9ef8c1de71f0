package app.support;

import android.os.Parcel;

public final class ParcelWriter {
    /**
     * Writes two ints in order; a null second throws when unboxed.
     */
    public static void writePair(Parcel into, int first, Integer second) {
        into.writeInt(first);
        into.writeInt(second);
    }
}
