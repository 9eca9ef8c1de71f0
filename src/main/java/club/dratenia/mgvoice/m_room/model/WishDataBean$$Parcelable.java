/*
 * Moves a WishDataBean across an Android Parcel by reading and writing its private fields one at a
 * time through Parceler's InjectionUtil. The parcel carries no field names, so write() and read()
 * must handle the fields in the same order and with the same encodings. Each gift in
 * wish_good_info is passed to WishGiftBean$$Parcelable with the same IdentityCollection. An object
 * that appears twice within one top-level write is therefore sent as a bare identity number and
 * comes back as one shared instance.
 */
package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class WishDataBean$$Parcelable implements Parcelable, ParcelWrapper<WishDataBean> {

    /**
     * Android requires a public static CREATOR on every Parcelable. Each createFromParcel hands
     * read() a new IdentityCollection.
     */
    public static final Parcelable.Creator<WishDataBean$$Parcelable> CREATOR = new Parcelable.Creator<WishDataBean$$Parcelable>() {
        @Override
        public WishDataBean$$Parcelable createFromParcel(Parcel parcel) {
            return new WishDataBean$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public WishDataBean$$Parcelable[] newArray(int size) {
            return new WishDataBean$$Parcelable[size];
        }
    };
    /**
     * Bean wrapped by this instance; it is set once in the constructor and returned by getParcel.
     */
    private WishDataBean wishDataBean$$0;

    public WishDataBean$$Parcelable(WishDataBean wishDataBean$$2) {
        wishDataBean$$0 = wishDataBean$$2;
    }

    /**
     * Reads one bean starting at the parcel's current position. The leading int is an identity
     * number. If that number is known but its slot is still reserved, the bean is still being
     * built further up, so reading stops with an exception. If it is known and filled, the earlier
     * instance is returned and no field data follows.
     */
    public static WishDataBean read(Parcel parcel, IdentityCollection identityMap$$5) {
        int identity$$5 = parcel.readInt();
        WishDataBean wishDataBean;
        if (identityMap$$5.containsKey(identity$$5)) {
            if (identityMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (WishDataBean) identityMap$$5.get(identity$$5);
            }
        } else {
            // The slot from reserve() is filled with the still-empty bean before any field is
            // read. Once all fields are set, the bean is stored again under the identity number
            // taken from the parcel.
            int key = identityMap$$5.reserve();
            wishDataBean = new WishDataBean();
            identityMap$$5.put(key, wishDataBean);
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "trigger_wish_finish", parcel.readInt());
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "pay_back_content", parcel.readString());
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "is_new_wish", parcel.readInt());
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "trigger_wish_user", parcel.readParcelable(User.class.getClassLoader()));
            // A list arrives as a count followed by its items. A negative count stands for a null
            // list, so -1 gives null and 0 gives an empty ArrayList.
            int size = parcel.readInt();
            java.util.ArrayList wish_good_info1 = null;
            if (size < 0) {
                wish_good_info1 = null;
            } else {
                wish_good_info1 = new java.util.ArrayList();
                for (int i = 0; i < size; i++) {
                    wish_good_info1.add(WishGiftBean$$Parcelable.read(parcel, identityMap$$5));
                }
            }
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "wish_good_info", wish_good_info1);
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "all_finish", parcel.readInt());
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "id", parcel.readLong());
            InjectionUtil.setField(WishDataBean.class, wishDataBean, "wish_finish_order", parcel.readInt());
            identityMap$$5.put(identity$$5, wishDataBean);
            return wishDataBean;
        }
    }

    /**
     * Writes one bean, or only its identity number if this IdentityCollection already holds it.
     * getKey returns -1 for an unseen bean; put() then assigns the number that is written first,
     * ahead of the fields, in the order read() expects.
     */
    public static void write(WishDataBean wishDataBean, Parcel parcel, int i, IdentityCollection identityMap$$9) {
        int identity$$7 = identityMap$$9.getKey(wishDataBean);
        if (identity$$7 != -1) {
            parcel.writeInt(identity$$7);
        } else {
            parcel.writeInt(identityMap$$9.put(wishDataBean));
            parcel.writeInt(InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "trigger_wish_finish") == null ? (int) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "trigger_wish_finish") : ((Integer) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "trigger_wish_finish")).intValue());
            parcel.writeString((String) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "pay_back_content"));
            parcel.writeInt(InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "is_new_wish") == null ? (int) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "is_new_wish") : ((Integer) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "is_new_wish")).intValue());
            parcel.writeParcelable((User) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "trigger_wish_user"), i);
            // A null list is written as -1. Any other list is written as its size followed by each
            // gift, which read() turns back into null or into a list of the same length.
            if (InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_good_info") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_good_info")).size());
                for (WishGiftBean wishGiftBean : (java.util.List<WishGiftBean>) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_good_info")) {
                    WishGiftBean$$Parcelable.write(wishGiftBean, parcel, i, identityMap$$9);
                }
            }
            parcel.writeInt(InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "all_finish") == null ? (int) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "all_finish") : ((Integer) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "all_finish")).intValue());
            parcel.writeLong(InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "id") == null ? (long) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "id") : ((Long) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "id")).longValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_finish_order") == null ? (int) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_finish_order") : ((Integer) InjectionUtil.getField(Object.class, WishDataBean.class, wishDataBean, "wish_finish_order")).intValue());
        }
    }

    @Override
    public WishDataBean getParcel() {
        return wishDataBean$$0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh IdentityCollection for each top-level write keeps identity numbers local to this
        // one parcel. This matches the fresh collection that createFromParcel gives read().
        write(wishDataBean$$0, out, flags, new IdentityCollection());
    }
}
