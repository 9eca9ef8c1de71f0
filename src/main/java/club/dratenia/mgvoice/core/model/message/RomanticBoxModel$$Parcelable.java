package club.dratenia.mgvoice.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import v0.c.a;

/**
 * Parcel wrapper. Writing stores a single int per model, and reading resolves that int back to an
 * instance.
 */
public class RomanticBoxModel$$Parcelable implements Parcelable, ParcelWrapper<RomanticBoxModel> {
    public RomanticBoxModel romanticBoxModel$$0;
    public static final Parcelable.Creator<RomanticBoxModel$$Parcelable> CREATOR = new Parcelable.Creator() {

        @Override
        public RomanticBoxModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts with a new identity map, so ids only have meaning within one
            // parcel.
            return new RomanticBoxModel$$Parcelable(RomanticBoxModel$$Parcelable.read(parcel, new a()));
        }

        @Override
        public RomanticBoxModel$$Parcelable[] newArray(int size) {
            return new RomanticBoxModel$$Parcelable[size];
        }
    };

    public RomanticBoxModel$$Parcelable(RomanticBoxModel model) {
        romanticBoxModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(romanticBoxModel$$0, parcel, flags, new a());
    }

    /**
     * When identityMap.a(model) returns -1, the model is appended and its index size() - 1 is
     * written, which is 0 for the first model. Any other result is written as is.
     */
    public static void write(RomanticBoxModel model, Parcel parcel, int flags, a identityMap) {
        int identity = identityMap.a(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.a.add(model);
            parcel.writeInt(identityMap.a.size() - 1);
        }
    }

    @Override
    public RomanticBoxModel getParcel() {
        return romanticBoxModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known id returns the earlier instance, unless identityMap.c(id) is true, which throws
     * ParcelerRuntimeException. An unknown id yields a new RomanticBoxModel with default fields.
     */
    public static RomanticBoxModel read(Parcel parcel, a identityMap) {
        int id = parcel.readInt();
        RomanticBoxModel model;
        if (identityMap.a(id)) {
            if (identityMap.c(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RomanticBoxModel) identityMap.b(id);
            }
        } else {
            int identity = identityMap.a();
            model = new RomanticBoxModel();
            identityMap.a(identity, model);
            identityMap.a(id, model);
            return model;
        }
    }
}
