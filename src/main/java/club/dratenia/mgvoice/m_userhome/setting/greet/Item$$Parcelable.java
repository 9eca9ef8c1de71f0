/*
 * Serialises an Item to and from an Android Parcel. Parceler's InjectionUtil accesses its private
 * fields greetArg, greetText, type and isChecked by name, in that order both ways. An
 * IdentityCollection created per writeToParcel or createFromParcel call assigns each instance an
 * integer key. Repeated instances cost one int in the parcel, and on reading they resolve back to
 * a single shared object.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Item$$Parcelable implements Parcelable, ParcelWrapper<club.dratenia.mgvoice.m_userhome.setting.greet.Item> {

    private club.dratenia.mgvoice.m_userhome.setting.greet.Item item;

    public Item$$Parcelable(club.dratenia.mgvoice.m_userhome.setting.greet.Item item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(item, parcel, flags, new IdentityCollection());
    }

    public static void write(club.dratenia.mgvoice.m_userhome.setting.greet.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an instance not yet written in this pass. Any other value is its existing key,
        // and writing just that key keeps shared references shared.
        int identityHash = identityMap.getKey(item);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            identityHash = identityMap.put(item);
            parcel.writeInt(identityHash);
            parcel.writeParcelable((GreetArgs)InjectionUtil.getField(Object.class, Item.class, item, "greetArg"), flags);
            parcel.writeParcelable((UserGreetTextBean.UserGreetTxt)InjectionUtil.getField(Object.class, Item.class, item, "greetText"), flags);
            parcel.writeInt((Integer)InjectionUtil.getField(Object.class, Item.class, item, "type"));
            // Booleans become 1 or 0. On the read side any other integer reads back as false.
            parcel.writeInt((Boolean)InjectionUtil.getField(Object.class, Item.class, item, "isChecked")?1:0);
        }
    }

    public static club.dratenia.mgvoice.m_userhome.setting.greet.Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        club.dratenia.mgvoice.m_userhome.setting.greet.Item item = null;
        if(identityMap.containsKey(identity)) {
            // Finding the key still reserved means the object being built refers back to itself
            // during reading, which this reader cannot complete.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (club.dratenia.mgvoice.m_userhome.setting.greet.Item)identityMap.get(identity);
        }
        // Reserving a key and storing the half-built item under it lets nested reads in the same
        // pass see it as in progress.
        int localIdentity = identityMap.reserve();
        // The item is restored as a plain Item whatever subclass was written; the subtype survives
        // only as the type integer read below.
        item = new club.dratenia.mgvoice.m_userhome.setting.greet.Item();
        identityMap.put(localIdentity, item);
        Object greetArg = null;
        greetArg = parcel.readParcelable(GreetArgs.class.getClassLoader());
        InjectionUtil.setField(Item.class, item, "greetArg", greetArg);
        Object greetText = null;
        greetText = parcel.readParcelable(UserGreetTextBean.UserGreetTxt.class.getClassLoader());
        InjectionUtil.setField(Item.class, item, "greetText", greetText);
        // Type comes from the parcel rather than the constructor default TYPE_NORMAL.
        Object type = (int)parcel.readInt();
        InjectionUtil.setField(Item.class, item, "type", type);
        Object isChecked = (boolean)(parcel.readInt()==1);
        InjectionUtil.setField(Item.class, item, "isChecked", isChecked);
        // Storing the item under the parcel's key lets a later key-only entry for it resolve to
        // this same object.
        identityMap.put(identity, item);
        return item;
    }

    @Override
    public club.dratenia.mgvoice.m_userhome.setting.greet.Item getParcel() {
        return item;
    }

    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Creator<Item$$Parcelable>() {
        @Override
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size];
        }

        @Override
        public Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
}
