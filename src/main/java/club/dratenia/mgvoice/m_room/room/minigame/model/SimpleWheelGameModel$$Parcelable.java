/*
 * Moves a SimpleWheelGameModel through an Android Parcel using Parceler's identity scheme. CREATOR
 * and writeToParcel each start a fresh IdentityCollection and hand off to the static read and
 * write. Those two must agree on field order: an identity int, then feeBeans, then roomId. An
 * instance already written in the same pass goes out as its identity alone and is read back as the
 * same object.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleWheelGameModel$$Parcelable implements Parcelable, ParcelWrapper<SimpleWheelGameModel> {
    /**
     * The wrapped model, set by the constructor or by CREATOR after reading, and returned by
     * getParcel.
     */
    private SimpleWheelGameModel simpleWheelGameModel;

    public static final Parcelable.Creator<SimpleWheelGameModel$$Parcelable> CREATOR = new Creator<SimpleWheelGameModel$$Parcelable>() {
        @Override
        public SimpleWheelGameModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SimpleWheelGameModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SimpleWheelGameModel$$Parcelable[] newArray(int size) {
            return new SimpleWheelGameModel$$Parcelable[size];
        }
    };

    public SimpleWheelGameModel$$Parcelable(SimpleWheelGameModel model) {
        simpleWheelGameModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(simpleWheelGameModel, parcel, flags, new IdentityCollection());
    }

    public static void write(SimpleWheelGameModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet seen in this pass. Any other value means it
        // was already written, so only its key is sent and no fields follow.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(model));
        parcel.writeString((String) InjectionUtil.getField(Object.class, SimpleWheelGameModel.class, model, "feeBeans"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, SimpleWheelGameModel.class, model, "roomId"));
    }

    public static SimpleWheelGameModel read(Parcel parcel, IdentityCollection identityMap) {
        SimpleWheelGameModel result;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SimpleWheelGameModel) identityMap.get(identity);
        }
        // A slot is reserved and filled with the empty model before its fields are read. The read
        // order here must mirror write: feeBeans first, then roomId, or the two strings land in
        // each other's fields.
        int reservation = identityMap.reserve();
        SimpleWheelGameModel model = new SimpleWheelGameModel();
        identityMap.put(reservation, model);
        InjectionUtil.setField(SimpleWheelGameModel.class, model, "feeBeans", parcel.readString());
        InjectionUtil.setField(SimpleWheelGameModel.class, model, "roomId", parcel.readString());
        identityMap.put(identity, model);
        result = model;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SimpleWheelGameModel getParcel() {
        return simpleWheelGameModel;
    }
}
