/*
 * Parcels a GiftMessageBean.RedPacketAnimBean as an id followed by bagID, isGlobal,
 * fromUserAvatar, roomID and coin, and reads them back in the same order. Within a shared
 * IdentityCollection, an already-written instance is emitted as its id only and read back as the
 * same object. GiftMessageBean's wrapper calls these static methods for its redPacketAnimBean
 * field.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$RedPacketAnimBean$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.RedPacketAnimBean>
{

  private GiftMessageBean.RedPacketAnimBean redPacketAnimBean$$0;

  public static final Parcelable.Creator<GiftMessageBean$RedPacketAnimBean$$Parcelable> CREATOR = new Creator<GiftMessageBean$RedPacketAnimBean$$Parcelable>() {
    @Override
    public GiftMessageBean$RedPacketAnimBean$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$RedPacketAnimBean$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$RedPacketAnimBean$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$RedPacketAnimBean$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$RedPacketAnimBean$$Parcelable(GiftMessageBean.RedPacketAnimBean redPacketAnimBean$$2) {
    redPacketAnimBean$$0 = redPacketAnimBean$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(redPacketAnimBean$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.RedPacketAnimBean redPacketAnimBean$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this bean has not yet been written in the current pass. Otherwise only its id goes
    // out.
    int _id$$1 = identityMap$$1.getKey(redPacketAnimBean$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(redPacketAnimBean$$1);
    parcel$$1.writeInt(_id$$1);
    // The order is bagID, isGlobal, fromUserAvatar, roomID, coin. This is not the field
    // declaration order, so read must follow this sequence rather than the class layout.
    parcel$$1.writeInt(redPacketAnimBean$$1.bagID);
    // The boolean is written as 1 or 0. On read, only 1 yields true.
    parcel$$1.writeInt(redPacketAnimBean$$1.isGlobal ? 1 : 0);
    parcel$$1.writeString(redPacketAnimBean$$1.fromUserAvatar);
    parcel$$1.writeString(redPacketAnimBean$$1.roomID);
    parcel$$1.writeInt(redPacketAnimBean$$1.coin);
  }

  public static GiftMessageBean.RedPacketAnimBean read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.RedPacketAnimBean) identityMap$$2.get(_id$$2));
    }
    // Registered under a reservation before the five fields are read. The parcel id is bound to it
    // only once they are all set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.RedPacketAnimBean redPacketAnimBean$$3 = new GiftMessageBean.RedPacketAnimBean();
    identityMap$$2.put(reservation$$2, redPacketAnimBean$$3);
    redPacketAnimBean$$3.bagID = parcel$$2.readInt();
    // Any int other than 1 becomes false.
    redPacketAnimBean$$3.isGlobal = parcel$$2.readInt() == 1;
    redPacketAnimBean$$3.fromUserAvatar = parcel$$2.readString();
    redPacketAnimBean$$3.roomID = parcel$$2.readString();
    redPacketAnimBean$$3.coin = parcel$$2.readInt();
    identityMap$$2.put(_id$$2, redPacketAnimBean$$3);
    return redPacketAnimBean$$3;
  }

  @Override
  public GiftMessageBean.RedPacketAnimBean getParcel() {
    return redPacketAnimBean$$0;
  }
}
