/*
 * Wraps an IDBean so it can travel through an Android Parcel, using an IdentityCollection so each
 * distinct instance is written once and referred back to by id. writeToParcel starts a fresh
 * identity map and calls write, which emits the id and then five fields read by name through
 * InjectionUtil. CREATOR does the reverse, calling read with its own fresh map and wrapping the
 * result. write and read must keep one field order, since Parcel values are positional.
 */
package club.dratenia.mgvoice.m_userhome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;

public class IDBean$$Parcelable
implements Parcelable,
ParcelWrapper<IDBean> {
    public static final Parcelable.Creator<IDBean$$Parcelable> CREATOR = new Parcelable.Creator<IDBean$$Parcelable>(){

        public IDBean$$Parcelable createFromParcel(Parcel parcel) {
            return new IDBean$$Parcelable(IDBean$$Parcelable.read(parcel, new IdentityCollection()));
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
    public static IDBean read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // An unseen id means the full field data follows; a known id is a back-reference with no
        // more data.
        if (!identityMap.containsKey(id)) {
            // A slot is reserved and filled with the new bean before its fields are read, so the
            // instance is registered while it is being built.
            int reservedId = identityMap.reserve();
            IDBean iDBean = new IDBean();
            identityMap.put(reservedId, iDBean);
            InjectionUtil.setField(IDBean.class, iDBean, "showId", parcel.readString());
            InjectionUtil.setField(IDBean.class, iDBean, "curStatus", parcel.readInt());
            // Booleans travel as ints: 1 reads as true and any other value as false, matching the
            // 1 or 0 that write emits.
            boolean flag = parcel.readInt() == 1;
            InjectionUtil.setField(IDBean.class, iDBean, "isSolraTor", flag);
            flag = parcel.readInt() == 1;
            InjectionUtil.setField(IDBean.class, iDBean, "isExpired", flag);
            InjectionUtil.setField(IDBean.class, iDBean, "showIdType", parcel.readInt());
            identityMap.put(id, iDBean);
            return iDBean;
        }
        // A known, finished id returns the very same instance; an id that is still only reserved
        // cannot be resolved, so reading stops with an exception.
        if (!identityMap.isReserved(id)) return (IDBean)identityMap.get(id);
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }

    public static void write(IDBean iDBean, Parcel parcel, int n, IdentityCollection identityMap) {
        int key = identityMap.getKey(iDBean);
        // An instance already written with this map emits only its key; for example, the same bean
        // written twice with one map puts its fields in once and just its key the second time.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the bean and returns its new key, which goes ahead of the fields so read
        // can register the bean under the same id.
        parcel.writeInt(identityMap.put(iDBean));
        parcel.writeString(InjectionUtil.getField(String.class, IDBean.class, iDBean, "showId"));
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, IDBean.class, iDBean, "curStatus"));
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, IDBean.class, iDBean, "isSolraTor") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, IDBean.class, iDBean, "isExpired") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, IDBean.class, iDBean, "showIdType"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IDBean getParcel() {
        return this.iDBean$$0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        IDBean$$Parcelable.write(this.iDBean$$0, parcel, n, new IdentityCollection());
    }
}
