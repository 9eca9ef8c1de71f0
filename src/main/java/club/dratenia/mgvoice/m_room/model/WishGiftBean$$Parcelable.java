package club.dratenia.mgvoice.m_room.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResAnimBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResAnimBean$$Parcelable;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.model.CpConfig;
import club.dratenia.mgvoice.gift.configv2.model.CpConfig$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

public class WishGiftBean$$Parcelable implements Parcelable, c_2<WishGiftBean> {

    /**
     * Android requires a public static CREATOR. Each createFromParcel gives read() a new a_2, as
     * writeToParcel does for write().
     */
    public static final Parcelable.Creator<WishGiftBean$$Parcelable> CREATOR
            = new Parcelable.Creator<WishGiftBean$$Parcelable>() {
        @Override
        public WishGiftBean$$Parcelable createFromParcel(Parcel parcel) {
            return new WishGiftBean$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public WishGiftBean$$Parcelable[] newArray(int size) {
            return new WishGiftBean$$Parcelable[size];
        }
    };
    private WishGiftBean wishGiftBean$$0;

    public WishGiftBean$$Parcelable(WishGiftBean wishGiftBean$$2) {
        wishGiftBean$$0 = wishGiftBean$$2;
    }

    public static WishGiftBean read(Parcel parcel, a_2 identityMap$$5) {
        int identity$$5 = parcel.readInt();
        WishGiftBean wishGiftBean;
        // A repeated identity returns the instance built earlier without reading fields. This
        // matches write(), which emits only the identity for an object it has already seen.
        if (identityMap$$5.a(identity$$5)) {
            if (identityMap$$5.d(identity$$5)) {
                throw new ParcelerRuntimeException("An instance" +
                        " loop was detected whild building Parcelable and deseralization cannot" +
                        " continue.  This error is most likely due to using @ParcelConstructor or" +
                        " @ParcelFactory.");
            } else {
                return (WishGiftBean) identityMap$$5.b(identity$$5);
            }
        } else {
            int key = identityMap$$5.g();
            // This is built through the no-arg constructor, so all wish fields start at 0 before
            // the parcel overwrites them.
            wishGiftBean = new WishGiftBean();
            identityMap$$5.f(key, wishGiftBean);
            // Order and width must match write() exactly: the four wish fields first, then the
            // GiftResBean fields. Reading an int where a long was written, or skipping a field,
            // shifts every later value.
            b_2.b(WishGiftBean.class, wishGiftBean, "wish_satisfy_count", parcel.readInt());
            b_2.b(WishGiftBean.class, wishGiftBean, "wish_type", parcel.readInt());
            b_2.b(WishGiftBean.class, wishGiftBean, "wish_finish", parcel.readInt());
            b_2.b(WishGiftBean.class, wishGiftBean, "wish_count", parcel.readInt());
            // These names are passed with GiftResBean.class as owner, so they must keep matching
            // GiftResBean's field names, not WishGiftBean's.
            b_2.b(GiftResBean.class, wishGiftBean, "image", parcel.readString());
            // isAvailable travels as an int: write() sends 1 or 0, and only 1 reads back as true.
            b_2.b(GiftResBean.class, wishGiftBean, "isAvailable", parcel.readInt() == 1);
            b_2.b(GiftResBean.class, wishGiftBean, "discountBeanPrice", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "biz_type", parcel.readInt());
            int size = parcel.readInt();
            java.util.ArrayList tabs1 = null;
            // A negative size restores null and 0 gives an empty ArrayList. Example: tabs written
            // as 2, "a", "b" read back as a two-element ArrayList.
            if (size < 0) {
                tabs1 = null;
            } else {
                tabs1 = new java.util.ArrayList();
                for (int i1 = 0; i1 < size; i1++) {
                    tabs1.add(parcel.readString());
                }
            }
            b_2.b(GiftResBean.class, wishGiftBean, "tabs", tabs1);
            b_2.b(GiftResBean.class, wishGiftBean, "discountPrice", parcel.readLong());
            b_2.b(GiftResBean.class, wishGiftBean, "count", parcel.readInt());
            // leftTabs uses the same size-prefixed layout as tabs, with -1 for null.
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
            b_2.b(GiftResBean.class, wishGiftBean, "leftTabs", leftTabs1);
            b_2.b(GiftResBean.class, wishGiftBean, "gift_type", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "luckMultiple", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "sort", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "version", parcel.readString());
            b_2.b(GiftResBean.class, wishGiftBean, "beanPrice", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "subStatus", parcel.readString());
            // Nested animation and cpConfig objects are read by their own generated readers, which
            // get the same a_2 as this gift. write() does the same on its side, so both sides must
            // keep these calls in the same positions.
            b_2.b(GiftResBean.class, wishGiftBean, "animation", GiftResAnimBean$$Parcelable.read(parcel, identityMap$$5));
            b_2.b(GiftResBean.class, wishGiftBean, "discountEnable", parcel.readInt());
            b_2.b(GiftResBean.class, wishGiftBean, "price", parcel.readLong());
            b_2.b(GiftResBean.class, wishGiftBean, "countDownTimeMillis", parcel.readLong());
            b_2.b(GiftResBean.class, wishGiftBean, "currentLeftTimeMillis", parcel.readLong());
            b_2.b(GiftResBean.class, wishGiftBean, "name", parcel.readString());
            b_2.b(GiftResBean.class, wishGiftBean, "id", parcel.readLong());
            b_2.b(GiftResBean.class, wishGiftBean, "cpConfig", CpConfig$$Parcelable.read(parcel, identityMap$$5));
            b_2.b(GiftResBean.class, wishGiftBean, "status", parcel.readString());
            identityMap$$5.f(identity$$5, wishGiftBean);
            return wishGiftBean;
        }
    }

    public static void write(WishGiftBean wishGiftBean, Parcel parcel, int i, a_2 identityMap$$9) {
        int identity$$7 = identityMap$$9.c(wishGiftBean);
        // An object already seen writes only its identity. A new one writes a fresh identity and
        // then every field in read()'s order.
        if (identity$$7 != -1) {
            parcel.writeInt(identity$$7);
        } else {
            parcel.writeInt(identityMap$$9.e(wishGiftBean));
            parcel.writeInt(b_2.a(
                    WishGiftBean.class, wishGiftBean, "wish_satisfy_count") == null ?
                    (int) b_2.a(WishGiftBean.class, wishGiftBean, "wish_satisfy_count") :
                    ((Integer) b_2.a(WishGiftBean.class, wishGiftBean, "wish_satisfy_count")).intValue());
            parcel.writeInt(b_2.a(WishGiftBean.class, wishGiftBean, "wish_type") == null ? (int) b_2.a(WishGiftBean.class, wishGiftBean, "wish_type") : ((Integer) b_2.a(WishGiftBean.class, wishGiftBean, "wish_type")).intValue());
            parcel.writeInt(b_2.a(WishGiftBean.class, wishGiftBean, "wish_finish") == null ? (int) b_2.a(WishGiftBean.class, wishGiftBean, "wish_finish") : ((Integer) b_2.a(WishGiftBean.class, wishGiftBean, "wish_finish")).intValue());
            parcel.writeInt(b_2.a(WishGiftBean.class, wishGiftBean, "wish_count") == null ? (int) b_2.a(WishGiftBean.class, wishGiftBean, "wish_count") : ((Integer) b_2.a(WishGiftBean.class, wishGiftBean, "wish_count")).intValue());
            parcel.writeString((String) b_2.a(GiftResBean.class, wishGiftBean, "image"));
            parcel.writeInt(((Boolean) b_2.a(GiftResBean.class, wishGiftBean, "isAvailable")).booleanValue() ? 1 : 0);
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "discountBeanPrice") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "discountBeanPrice") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "discountBeanPrice")).intValue());
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "biz_type") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "biz_type") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "biz_type")).intValue());
            if (b_2.a(GiftResBean.class, wishGiftBean, "tabs") == null) {
                // -1 marks a null list and lets read() tell it apart from an empty one, which
                // writes 0 and no strings.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) b_2.a(GiftResBean.class, wishGiftBean, "tabs")).size());
                for (String string1 : (java.util.List<String>) b_2.a(GiftResBean.class, wishGiftBean, "tabs")) {
                    parcel.writeString(string1);
                }
            }
            // discountPrice, price, countDownTimeMillis, currentLeftTimeMillis and id are longs on
            // both sides, and the other numeric fields are ints.
            parcel.writeLong(b_2.a(GiftResBean.class, wishGiftBean, "discountPrice") == null ? (long) b_2.a(GiftResBean.class, wishGiftBean, "discountPrice") : ((Long) b_2.a(GiftResBean.class, wishGiftBean, "discountPrice")).longValue());
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "count") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "count") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "count")).intValue());
            if (b_2.a(GiftResBean.class, wishGiftBean, "leftTabs") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) b_2.a(GiftResBean.class, wishGiftBean, "leftTabs")).size());
                for (String string1 : (java.util.List<String>) b_2.a(GiftResBean.class, wishGiftBean, "leftTabs")) {
                    parcel.writeString(string1);
                }
            }
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "gift_type") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "gift_type") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "gift_type")).intValue());
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "luckMultiple") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "luckMultiple") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "luckMultiple")).intValue());
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "sort") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "sort") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "sort")).intValue());
            parcel.writeString((String) b_2.a(GiftResBean.class, wishGiftBean, "version"));
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "beanPrice") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "beanPrice") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "beanPrice")).intValue());
            parcel.writeString((String) b_2.a(GiftResBean.class, wishGiftBean, "subStatus"));
            GiftResAnimBean$$Parcelable.write((GiftResAnimBean) b_2.a(GiftResBean.class, wishGiftBean, "animation"), parcel, i, identityMap$$9);
            parcel.writeInt(b_2.a(GiftResBean.class, wishGiftBean, "discountEnable") == null ? (int) b_2.a(GiftResBean.class, wishGiftBean, "discountEnable") : ((Integer) b_2.a(GiftResBean.class, wishGiftBean, "discountEnable")).intValue());
            parcel.writeLong(b_2.a(GiftResBean.class, wishGiftBean, "price") == null ? (long) b_2.a(GiftResBean.class, wishGiftBean, "price") : ((Long) b_2.a(GiftResBean.class, wishGiftBean, "price")).longValue());
            parcel.writeLong(b_2.a(GiftResBean.class, wishGiftBean, "countDownTimeMillis") == null ? (long) b_2.a(GiftResBean.class, wishGiftBean, "countDownTimeMillis") : ((Long) b_2.a(GiftResBean.class, wishGiftBean, "countDownTimeMillis")).longValue());
            parcel.writeLong(b_2.a(GiftResBean.class, wishGiftBean, "currentLeftTimeMillis") == null ? (long) b_2.a(GiftResBean.class, wishGiftBean, "currentLeftTimeMillis") : ((Long) b_2.a(GiftResBean.class, wishGiftBean, "currentLeftTimeMillis")).longValue());
            parcel.writeString((String) b_2.a(GiftResBean.class, wishGiftBean, "name"));
            parcel.writeLong(b_2.a(GiftResBean.class, wishGiftBean, "id") == null ? (long) b_2.a(GiftResBean.class, wishGiftBean, "id") : ((Long) b_2.a(GiftResBean.class, wishGiftBean, "id")).longValue());
            CpConfig$$Parcelable.write((CpConfig) b_2.a(GiftResBean.class, wishGiftBean, "cpConfig"), parcel, i, identityMap$$9);
            parcel.writeString((String) b_2.a(GiftResBean.class, wishGiftBean, "status"));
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
        write(wishGiftBean$$0, out, flags, new a_2());
    }
}
