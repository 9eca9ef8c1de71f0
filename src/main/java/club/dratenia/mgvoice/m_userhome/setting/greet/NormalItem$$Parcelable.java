/*
 * Serialises a NormalItem through an Android Parcel, reading and writing the four private Item
 * fields by name via Parceler's InjectionUtil. Each top-level write or read uses its own
 * IdentityCollection, which gives every instance an integer key written before its fields. A
 * repeated instance is emitted as its key alone and read back as the same object. The field order
 * greetArg, greetText, type, isChecked must match between write and read.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NormalItem$$Parcelable implements Parcelable, ParcelWrapper<club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem> {

    private club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem normalItem;

    public NormalItem$$Parcelable(club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem normalItem) {
        this.normalItem = normalItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(normalItem, parcel, flags, new IdentityCollection());
    }

    public static void write(club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem normalItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this pass. A different value means
        // the fields are already in the parcel, so the key alone is written.
        int identityHash = identityMap.getKey(normalItem);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            identityHash = identityMap.put(normalItem);
            parcel.writeInt(identityHash);
            parcel.writeParcelable((GreetArgs)InjectionUtil.getField(Object.class, Item.class, normalItem, "greetArg"), flags);
            parcel.writeParcelable((UserGreetTextBean.UserGreetTxt)InjectionUtil.getField(Object.class, Item.class, normalItem, "greetText"), flags);
            parcel.writeInt((Integer)InjectionUtil.getField(Object.class, Item.class, normalItem, "type"));
            // The checked flag is encoded as 1 for true and 0 for false.
            parcel.writeInt((Boolean)InjectionUtil.getField(Object.class, Item.class, normalItem, "isChecked")?1:0);
        }
    }

    public static club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem normalItem = null;
        if(identityMap.containsKey(identity)) {
            // The key exists but is only reserved, meaning its object is still mid-read; returning
            // it would hand out a partly built instance, so reading stops with an exception.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem)identityMap.get(identity);
        }
        // Registering the new instance under a reserved key first, and under the parcel's key at
        // the end, lets shared references within one parcel resolve to it.
        int localIdentity = identityMap.reserve();
        normalItem = new NormalItem();
        identityMap.put(localIdentity, normalItem);
        Object greetArg = null;
        greetArg = parcel.readParcelable(GreetArgs.class.getClassLoader());
        InjectionUtil.setField(Item.class, normalItem, "greetArg", greetArg);
        Object greetText = null;
        greetText = parcel.readParcelable(UserGreetTextBean.UserGreetTxt.class.getClassLoader());
        InjectionUtil.setField(Item.class, normalItem, "greetText", greetText);
        // Replaces the TYPE_NORMAL set by the constructor with whatever type value was written.
        Object type = (int)parcel.readInt();
        InjectionUtil.setField(Item.class, normalItem, "type", type);
        Object isChecked = (boolean)(parcel.readInt()==1);
        InjectionUtil.setField(Item.class, normalItem, "isChecked", isChecked);
        // From here on, any key-only entry with this identity returns this same instance.
        identityMap.put(identity, normalItem);
        return normalItem;
    }

    @Override
    public club.dratenia.mgvoice.m_userhome.setting.greet.NormalItem getParcel() {
        return normalItem;
    }

    public static final Parcelable.Creator<NormalItem$$Parcelable> CREATOR = new Creator<NormalItem$$Parcelable>() {
        @Override
        public NormalItem$$Parcelable[] newArray(int size) {
            return new NormalItem$$Parcelable[size];
        }

        @Override
        public NormalItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NormalItem$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
}
