/*
 * Parcels a GiftMessageBean.BlindBoxGift as an id followed by count, id, pic and desc, and
 * rebuilds it by reading in the same order. Within a shared IdentityCollection, an instance seen
 * before is written as its id alone and read back as the same object. The BlindBoxResultModel
 * wrapper calls the static write and read once for each gift in its list.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$BlindBoxGift$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.BlindBoxGift>
{

  private GiftMessageBean.BlindBoxGift blindBoxGift$$0;

  public static final Parcelable.Creator<GiftMessageBean$BlindBoxGift$$Parcelable> CREATOR = new Creator<GiftMessageBean$BlindBoxGift$$Parcelable>() {
    @Override
    public GiftMessageBean$BlindBoxGift$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$BlindBoxGift$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$BlindBoxGift$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$BlindBoxGift$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$BlindBoxGift$$Parcelable(GiftMessageBean.BlindBoxGift blindBoxGift$$2) {
    blindBoxGift$$0 = blindBoxGift$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(blindBoxGift$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.BlindBoxGift blindBoxGift$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this gift has not been written yet in this pass. Any other key means only the id is
    // emitted.
    int _id$$1 = identityMap$$1.getKey(blindBoxGift$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(blindBoxGift$$1);
    parcel$$1.writeInt(_id$$1);
    // The order is count, id, pic, desc, and the four reads below must follow it exactly. count is
    // an int, and the other three are strings that may be null.
    parcel$$1.writeInt(blindBoxGift$$1.count);
    parcel$$1.writeString(blindBoxGift$$1.id);
    parcel$$1.writeString(blindBoxGift$$1.pic);
    parcel$$1.writeString(blindBoxGift$$1.desc);
  }

  public static GiftMessageBean.BlindBoxGift read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.BlindBoxGift) identityMap$$2.get(_id$$2));
    }
    // The empty gift is registered under a reservation before its fields are read. The parcel id
    // is bound to it only after all four fields are set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.BlindBoxGift blindBoxGift$$3 = new GiftMessageBean.BlindBoxGift();
    identityMap$$2.put(reservation$$2, blindBoxGift$$3);
    blindBoxGift$$3.count = parcel$$2.readInt();
    blindBoxGift$$3.id = parcel$$2.readString();
    blindBoxGift$$3.pic = parcel$$2.readString();
    blindBoxGift$$3.desc = parcel$$2.readString();
    // From here on, a repeated id for this gift in the same IdentityCollection returns this
    // instance instead of reading fields.
    identityMap$$2.put(_id$$2, blindBoxGift$$3);
    return blindBoxGift$$3;
  }

  @Override
  public GiftMessageBean.BlindBoxGift getParcel() {
    return blindBoxGift$$0;
  }
}
