package club.dratenia.mgvoice.m_userhome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import v0.a.a.i;
import v0.c.a;

public class IDBean$$Parcelable
implements Parcelable,
ParcelWrapper<IDBean> {
    public static final Parcelable.Creator<IDBean$$Parcelable> CREATOR = new Parcelable.Creator<IDBean$$Parcelable>(){

        public IDBean$$Parcelable createFromParcel(Parcel parcel) {
            return new IDBean$$Parcelable(IDBean$$Parcelable.read(parcel, new a()));
        }

        public IDBean$$Parcelable[] newArray(int n) {
            return new IDBean$$Parcelable[n];
        }
    };
    public IDBean iDBean$$0;

    public IDBean$$Parcelable(IDBean iDBean) {
        this.iDBean$$0 = iDBean;
    }

    /**
     * Fields are read in exactly the order write emits them: showId, curStatus, isSolraTor,
     * isExpired, showIdType.
     */
    public static IDBean read(Parcel parcel, a identityMap) {
        int id = parcel.readInt();
        if (!identityMap.a(id)) {
            int reservedId = identityMap.a();
            IDBean iDBean = new IDBean();
            identityMap.a(reservedId, iDBean);
            i.a.a(IDBean.class, iDBean, "showId", parcel.readString());
            i.a.a(IDBean.class, iDBean, "curStatus", parcel.readInt());
            // Booleans travel as ints. Only 1 reads as true.
            boolean flag = parcel.readInt() == 1;
            i.a.a(IDBean.class, iDBean, "isSolraTor", flag);
            flag = parcel.readInt() == 1;
            i.a.a(IDBean.class, iDBean, "isExpired", flag);
            i.a.a(IDBean.class, iDBean, "showIdType", parcel.readInt());
            identityMap.a(id, iDBean);
            return iDBean;
        }
        if (!identityMap.c(id)) return (IDBean)identityMap.b(id);
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }

    public static void write(IDBean iDBean, Parcel parcel, int n, a identityMap) {
        int key = identityMap.a(iDBean);
        // For a key other than -1, only that key is written and the fields are skipped. The reader
        // then gets no field data for it.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        identityMap.a.add(iDBean);
        // The id written is the bean's index in the list just after adding, so the first bean gets
        // 0 and the second gets 1.
        parcel.writeInt(identityMap.a.size() - 1);
        parcel.writeString(i.a.a(String.class, IDBean.class, iDBean, "showId"));
        parcel.writeInt(i.a.a(Integer.TYPE, IDBean.class, iDBean, "curStatus"));
        parcel.writeInt(i.a.a(Boolean.TYPE, IDBean.class, iDBean, "isSolraTor") ? 1 : 0);
        parcel.writeInt(i.a.a(Boolean.TYPE, IDBean.class, iDBean, "isExpired") ? 1 : 0);
        parcel.writeInt(i.a.a(Integer.TYPE, IDBean.class, iDBean, "showIdType"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IDBean getParcel() {
        return this.iDBean$$0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        // Each call starts a new map, so ids are only meaningful within this one parcel write.
        // createFromParcel likewise starts a fresh map per read.
        IDBean$$Parcelable.write(this.iDBean$$0, parcel, n, new a());
    }
}
