/*
 * Lets an IMMultiLangText travel through an Android Parcel. write emits an identity int and then
 * four strings, read back through reflective field access. read consumes the same sequence in the
 * same order. An IdentityCollection tracks instances already seen, so a repeated reference is
 * written as a bare int and restored as the same object. If the four reads and four writes are
 * reordered or their count changes, each string lands in the wrong field.
 */
package club.dratenia.mgvoice.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;

public class IMMultiLangText$$Parcelable implements Parcelable, ParcelWrapper<IMMultiLangText> {
    public static final Creator<IMMultiLangText$$Parcelable> CREATOR = new Creator<IMMultiLangText$$Parcelable>() {
        @Override
        public IMMultiLangText$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty IdentityCollection, so identities never
            // carry over between separate parcels.
            return new IMMultiLangText$$Parcelable(IMMultiLangText$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public IMMultiLangText$$Parcelable[] newArray(int size) {
            return new IMMultiLangText$$Parcelable[size];
        }
    };
    public IMMultiLangText iMMultiLangText$$0;

    public IMMultiLangText$$Parcelable(IMMultiLangText iMMultiLangText) {
        iMMultiLangText$$0 = iMMultiLangText;
    }

    /**
     * Reads the identity int first. A key that is already known returns the cached instance. A key
     * that is still only reserved means the object refers back to itself while it is being built,
     * so reading stops with an exception.
     */
    public static IMMultiLangText read(Parcel parcel, IdentityCollection iPCC) {
        int identity = parcel.readInt();
        if (iPCC.containsKey(identity)) {
            if (iPCC.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return iPCC.get(identity);
        } else {
            // The slot is reserved and the new instance is registered before the fields are read.
            // A nested reference to the same object then finds the slot reserved instead of
            // looping.
            int identityObj = iPCC.reserve();
            IMMultiLangText iMMultiLangText = new IMMultiLangText();
            iPCC.put(identityObj, iMMultiLangText);
            // setField
            InjectionUtil.setField(IMMultiLangText.class, iMMultiLangText, "", parcel.readString());
            // setField
            InjectionUtil.setField(IMMultiLangText.class, iMMultiLangText, "", parcel.readString());
            // setField
            InjectionUtil.setField(IMMultiLangText.class, iMMultiLangText, "", parcel.readString());
            // setField
            InjectionUtil.setField(IMMultiLangText.class, iMMultiLangText, "", parcel.readString());
            // The instance is stored again under the writer's identity, so later references in the
            // same parcel that carry that int resolve to this object.
            iPCC.put(identity, iMMultiLangText);
            return iMMultiLangText;
        }
    }

    /**
     * getKey returns -1 for an object not yet written. Anything already written is emitted as only
     * its identity int, which read turns back into the earlier instance.
     */
    public static void write(IMMultiLangText iMMultiLangText, Parcel parcel, int id_rep, IdentityCollection iPCC) {
        int identity = iPCC.getKey(iMMultiLangText);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key returned by put is written before the fields, which matches the readInt that
        // read performs first.
        parcel.writeInt(iPCC.put(iMMultiLangText));
        parcel.writeString(InjectionUtil.getField(String.class, IMMultiLangText.class, iMMultiLangText, ""));
        parcel.writeString(InjectionUtil.getField(String.class, IMMultiLangText.class, iMMultiLangText, ""));
        parcel.writeString(InjectionUtil.getField(String.class, IMMultiLangText.class, iMMultiLangText, ""));
        parcel.writeString(InjectionUtil.getField(String.class, IMMultiLangText.class, iMMultiLangText, ""));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int id_rep) {
        IMMultiLangText$$Parcelable.write(iMMultiLangText$$0, parcel, id_rep, new IdentityCollection());
    }

    @Override
    public IMMultiLangText getParcel() {
        return iMMultiLangText$$0;
    }
}
