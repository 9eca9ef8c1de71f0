/*
 * Moves a WishGiftBean across an Android Parcel by reading and writing its private fields through
 * Parceler's InjectionUtil. This covers both the four wish fields and the fields reached through
 * GiftResBean. The parcel holds no field names, so read() must take the fields in exactly the
 * order and encoding that write() puts them. WishDataBean$$Parcelable calls read() and write()
 * directly for each gift, passing its own IdentityCollection, while CREATOR and writeToParcel
 * start a fresh collection when a gift is parceled alone. A gift already written under the current
 * collection is sent as just its identity number and read back as the same instance.
 */
package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResAnimBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.model.CpConfig;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class WishGiftBean$$Parcelable implements Parcelable, ParcelWrapper<WishGiftBean> {

    /**
     * Android requires a public static CREATOR. Each createFromParcel gives read() a new IdentityCollection, as
     * writeToParcel does for write().
     */
    public static final Parcelable.Creator<WishGiftBean$$Parcelable> CREATOR
            = new Parcelable.Creator<WishGiftBean$$Parcelable>() {
        @Override
        public WishGiftBean$$Parcelable createFromParcel(Parcel parcel) {
            return new WishGiftBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WishGiftBean$$Parcelable[] newArray(int size) {
            return new WishGiftBean$$Parcelable[size];
        }
    };
    /**
     * Bean held by this wrapper; it is returned unchanged by getParcel and written by
     * writeToParcel.
     */
    private WishGiftBean wishGiftBean$$0;

    public WishGiftBean$$Parcelable(WishGiftBean wishGiftBean$$2) {
        wishGiftBean$$0 = wishGiftBean$$2;
    }

    /**
     * Reads one gift from the parcel's current position. The leading int is an identity number. A
     * number whose slot is already filled returns that instance with no further reads. A number
     * whose slot is still reserved means the gift is referenced from inside its own construction,
     * and reading stops with ParcelerRuntimeException.
     */
    public static WishGiftBean read(Parcel parcel, IdentityCollection identityMap$$5) {
        int identity$$5 = parcel.readInt();
        WishGiftBean wishGiftBean;
        if (identityMap$$5.containsKey(identity$$5)) {
            if (identityMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance" +
                        " loop was detected whild building Parcelable and deseralization cannot" +
                        " continue.  This error is most likely due to using @ParcelConstructor or" +
                        " @ParcelFactory.");
            } else {
                return (WishGiftBean) identityMap$$5.get(identity$$5);
            }
        } else {
            // The reserved slot is filled with the empty gift at once. After all fields are read,
            // the gift is stored again under the parcel's identity number, which is the key that
            // later references to the same gift look up through containsKey and get.
            int key = identityMap$$5.reserve();
            wishGiftBean = new WishGiftBean();
            identityMap$$5.put(key, wishGiftBean);
            // The WishGiftBean fields come first, in the order wish_satisfy_count, wish_type,
            // wish_finish, wish_count, each as a plain int; write() emits them in this same order.
            InjectionUtil.setField(WishGiftBean.class, wishGiftBean, "wish_satisfy_count", parcel.readInt());
            InjectionUtil.setField(WishGiftBean.class, wishGiftBean, "wish_type", parcel.readInt());
            InjectionUtil.setField(WishGiftBean.class, wishGiftBean, "wish_finish", parcel.readInt());
            InjectionUtil.setField(WishGiftBean.class, wishGiftBean, "wish_count", parcel.readInt());
            // From here on, each field is looked up on GiftResBean.class rather than
            // WishGiftBean.class, and write() uses the same class for the same fields.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "image", parcel.readString());
            // isAvailable travels as an int. write() sends 1 for true and 0 for false, and any
            // value other than 1 reads back as false.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "isAvailable", parcel.readInt() == 1);
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "discountBeanPrice", parcel.readInt());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "biz_type", parcel.readInt());
            // The tabs list arrives as a count followed by that many strings. A negative count
            // restores null, and 0 restores an empty list rather than null.
            int size = parcel.readInt();
            java.util.ArrayList tabs1 = null;
            if (size < 0) {
                tabs1 = null;
            } else {
                tabs1 = new java.util.ArrayList();
                // Strings are added in parcel order, so the list keeps the order in which write()
                // walked it.
                for (int i1 = 0; i1 < size; i1++) {
                    tabs1.add(parcel.readString());
                }
            }
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "tabs", tabs1);
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "discountPrice", parcel.readLong());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "count", parcel.readInt());
            // leftTabs uses the same count-then-strings layout as tabs, with -1 standing for null.
            int size1 = parcel.readInt();
            java.util.ArrayList leftTabs1 = null;
            if (size1 < 0) {
                leftTabs1 = null;
            } else {
                leftTabs1 = new java.util.ArrayList();
                for (int i2 = 0; i2 < size1; i2++) {
                    leftTabs1.add(parcel.readString());
                }
            }
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "leftTabs", leftTabs1);
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "gift_type", parcel.readInt());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "luckMultiple", parcel.readInt());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "sort", parcel.readInt());
            // version, subStatus, name and status are strings, and Parcel's writeString and
            // readString carry a null string across as null.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "version", parcel.readString());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "beanPrice", parcel.readInt());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "subStatus", parcel.readString());
            // Nested animation and cpConfig objects are read by their own generated readers, which
            // get the same IdentityCollection as this gift. write() does the same on its side, so both sides must
            // keep these calls in the same positions.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "animation", parcel.readParcelable(GiftResAnimBean.class.getClassLoader()));
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "discountEnable", parcel.readInt());
            // price, countDownTimeMillis and currentLeftTimeMillis are longs, so each takes a
            // readLong here and a writeLong in write(). Reading one of them as an int would shift
            // every later field.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "price", parcel.readLong());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "countDownTimeMillis", parcel.readLong());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "currentLeftTimeMillis", parcel.readLong());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "name", parcel.readString());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "id", parcel.readLong());
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "cpConfig", parcel.readParcelable(CpConfig.class.getClassLoader()));
            // status is the last field. Whatever the parcel holds after it belongs to the caller,
            // such as the next gift in a WishDataBean's list.
            InjectionUtil.setField(GiftResBean.class, wishGiftBean, "status", parcel.readString());
            identityMap$$5.put(identity$$5, wishGiftBean);
            return wishGiftBean;
        }
    }

    /**
     * Writes one gift, or only its identity number when this collection has already written it, as
     * happens when the same gift instance appears twice in a WishDataBean's list. Otherwise put()
     * registers the gift and returns the number that is written ahead of the fields.
     */
    public static void write(WishGiftBean wishGiftBean, Parcel parcel, int i, IdentityCollection identityMap$$9) {
        int identity$$7 = identityMap$$9.getKey(wishGiftBean);
        if (identity$$7 != -1) {
            parcel.writeInt(identity$$7);
        } else {
            parcel.writeInt(identityMap$$9.put(wishGiftBean));
            // Each int field is fetched through InjectionUtil.getField and unboxed to an int
            // before writing. The four wish fields lead, in the same order read() sets them.
            parcel.writeInt(InjectionUtil.getField(Object.class, 
                    WishGiftBean.class, wishGiftBean, "wish_satisfy_count") == null ?
                    (int) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_satisfy_count") :
                    ((Integer) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_satisfy_count")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_type") == null ? (int) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_type") : ((Integer) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_type")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_finish") == null ? (int) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_finish") : ((Integer) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_finish")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_count") == null ? (int) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_count") : ((Integer) InjectionUtil.getField(Object.class, WishGiftBean.class, wishGiftBean, "wish_count")).intValue());
            parcel.writeString((String) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "image"));
            // The Boolean is unboxed with booleanValue and sent as 1 or 0.
            parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "isAvailable")).booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountBeanPrice") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountBeanPrice") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountBeanPrice")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "biz_type") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "biz_type") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "biz_type")).intValue());
            // A null tabs list writes only -1. Otherwise the size is written first, so read()
            // knows how many strings follow.
            if (InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "tabs") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "tabs")).size());
                for (String string1 : (java.util.List<String>) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "tabs")) {
                    parcel.writeString(string1);
                }
            }
            parcel.writeLong(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountPrice") == null ? (long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountPrice") : ((Long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountPrice")).longValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "count") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "count") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "count")).intValue());
            // leftTabs uses the same null-or-size layout and sits right after count and before
            // gift_type.
            if (InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "leftTabs") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "leftTabs")).size());
                for (String string1 : (java.util.List<String>) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "leftTabs")) {
                    parcel.writeString(string1);
                }
            }
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "gift_type") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "gift_type") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "gift_type")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "luckMultiple") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "luckMultiple") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "luckMultiple")).intValue());
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "sort") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "sort") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "sort")).intValue());
            parcel.writeString((String) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "version"));
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "beanPrice") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "beanPrice") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "beanPrice")).intValue());
            parcel.writeString((String) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "subStatus"));
            // animation and cpConfig go through writeParcelable, which records each object's own
            // type. read() brings them back with the class loader of GiftResAnimBean and CpConfig
            // respectively.
            parcel.writeParcelable((GiftResAnimBean) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "animation"), i);
            parcel.writeInt(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountEnable") == null ? (int) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountEnable") : ((Integer) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "discountEnable")).intValue());
            parcel.writeLong(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "price") == null ? (long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "price") : ((Long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "price")).longValue());
            parcel.writeLong(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "countDownTimeMillis") == null ? (long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "countDownTimeMillis") : ((Long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "countDownTimeMillis")).longValue());
            parcel.writeLong(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "currentLeftTimeMillis") == null ? (long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "currentLeftTimeMillis") : ((Long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "currentLeftTimeMillis")).longValue());
            parcel.writeString((String) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "name"));
            parcel.writeLong(InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "id") == null ? (long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "id") : ((Long) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "id")).longValue());
            parcel.writeParcelable((CpConfig) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "cpConfig"), i);
            parcel.writeString((String) InjectionUtil.getField(Object.class, GiftResBean.class, wishGiftBean, "status"));
        }
    }

    @Override
    public WishGiftBean getParcel() {
        return wishGiftBean$$0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new IdentityCollection makes the identity numbers of a standalone gift start over,
        // matching the new collection that createFromParcel hands read().
        write(wishGiftBean$$0, out, flags, new IdentityCollection());
    }
}
