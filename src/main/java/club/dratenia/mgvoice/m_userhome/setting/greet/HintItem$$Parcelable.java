/*
 * Moves a HintItem across an Android Parcel by reading and writing its private Item fields through
 * Parceler's InjectionUtil. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection and call write or read. That collection maps instances to integer keys, so an
 * object met twice in one pass is written once and referenced by key afterwards. write and read
 * must keep the same field order: greetArg, greetText, type, isChecked.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HintItem$$Parcelable implements Parcelable, ParcelWrapper<club.dratenia.mgvoice.m_userhome.setting.greet.HintItem> {

    private club.dratenia.mgvoice.m_userhome.setting.greet.HintItem hintItem;

    public HintItem$$Parcelable(club.dratenia.mgvoice.m_userhome.setting.greet.HintItem hintItem) {
        this.hintItem = hintItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(hintItem, parcel, flags, new IdentityCollection());
    }

    public static void write(club.dratenia.mgvoice.m_userhome.setting.greet.HintItem hintItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this exact instance was already written in this pass. In that
        // case only its key is emitted, and read will hand back the earlier object for it.
        int identityHash = identityMap.getKey(hintItem);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            identityHash = identityMap.put(hintItem);
            parcel.writeInt(identityHash);
            parcel.writeParcelable((GreetArgs)InjectionUtil.getField(Object.class, Item.class, hintItem, "greetArg"), flags);
            parcel.writeParcelable((UserGreetTextBean.UserGreetTxt)InjectionUtil.getField(Object.class, Item.class, hintItem, "greetText"), flags);
            parcel.writeInt((Integer)InjectionUtil.getField(Object.class, Item.class, hintItem, "type"));
            // The flag travels as 1 or 0, and read treats only 1 as true.
            parcel.writeInt((Boolean)InjectionUtil.getField(Object.class, Item.class, hintItem, "isChecked")?1:0);
        }
    }

    public static club.dratenia.mgvoice.m_userhome.setting.greet.HintItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        club.dratenia.mgvoice.m_userhome.setting.greet.HintItem hintItem = null;
        if(identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance whose fields are still being read, so meeting
            // it again means a reference cycle that cannot be rebuilt.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (club.dratenia.mgvoice.m_userhome.setting.greet.HintItem)identityMap.get(identity);
        }
        // The new instance is registered under a reserved local key before its fields are read. It
        // is then stored under the key taken from the parcel at the end, so later references to
        // that key resolve to it.
        int localIdentity = identityMap.reserve();
        hintItem = new HintItem();
        identityMap.put(localIdentity, hintItem);
        Object greetArg = null;
        greetArg = parcel.readParcelable(GreetArgs.class.getClassLoader());
        InjectionUtil.setField(Item.class, hintItem, "greetArg", greetArg);
        Object greetText = null;
        greetText = parcel.readParcelable(UserGreetTextBean.UserGreetTxt.class.getClassLoader());
        InjectionUtil.setField(Item.class, hintItem, "greetText", greetText);
        // This overwrites the TYPE_HINT set by the HintItem constructor, so the restored type is
        // exactly the integer that was written.
        Object type = (int)parcel.readInt();
        InjectionUtil.setField(Item.class, hintItem, "type", type);
        Object isChecked = (boolean)(parcel.readInt()==1);
        InjectionUtil.setField(Item.class, hintItem, "isChecked", isChecked);
        identityMap.put(identity, hintItem);
        return hintItem;
    }

    @Override
    public club.dratenia.mgvoice.m_userhome.setting.greet.HintItem getParcel() {
        return hintItem;
    }

    public static final Parcelable.Creator<HintItem$$Parcelable> CREATOR = new Creator<HintItem$$Parcelable>() {
        @Override
        public HintItem$$Parcelable[] newArray(int size) {
            return new HintItem$$Parcelable[size];
        }

        @Override
        public HintItem$$Parcelable createFromParcel(Parcel parcel) {
            return new HintItem$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
}
