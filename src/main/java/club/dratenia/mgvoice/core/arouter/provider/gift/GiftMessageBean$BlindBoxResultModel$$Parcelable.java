/*
 * Parcels a GiftMessageBean.BlindBoxResultModel as an id, the uid string, and then the gifts list.
 * The list is written as a size followed by one BlindBoxGift record per element, each handled by
 * the BlindBoxGift wrapper with the same IdentityCollection. read mirrors this order and rebuilds
 * the list. The GiftMessageBean wrapper calls these static methods for each entry of
 * blindBoxResult.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$BlindBoxResultModel$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.BlindBoxResultModel>
{

  private GiftMessageBean.BlindBoxResultModel blindBoxResultModel$$0;

  public static final Parcelable.Creator<GiftMessageBean$BlindBoxResultModel$$Parcelable> CREATOR = new Creator<GiftMessageBean$BlindBoxResultModel$$Parcelable>() {
    @Override
    public GiftMessageBean$BlindBoxResultModel$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$BlindBoxResultModel$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$BlindBoxResultModel$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$BlindBoxResultModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$BlindBoxResultModel$$Parcelable(GiftMessageBean.BlindBoxResultModel blindBoxResultModel$$2) {
    blindBoxResultModel$$0 = blindBoxResultModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(blindBoxResultModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.BlindBoxResultModel blindBoxResultModel$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this result has not yet been written in the current pass. Otherwise only its id is
    // written.
    int _id$$1 = identityMap$$1.getKey(blindBoxResultModel$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(blindBoxResultModel$$1);
    parcel$$1.writeInt(_id$$1);
    parcel$$1.writeString(blindBoxResultModel$$1.uid);
    // A null gifts list writes -1. An empty list writes 0 and reads back as an empty list. Three
    // gifts write 3 followed by three BlindBoxGift records, each beginning with its own id.
    if (blindBoxResultModel$$1.gifts == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(blindBoxResultModel$$1.gifts.size());
      for (GiftMessageBean.BlindBoxGift blindBoxGift$$1 : blindBoxResultModel$$1.gifts) {
        // Passing the shared IdentityCollection means a BlindBoxGift object that appears twice is
        // written in full once and referenced by id afterwards.
        GiftMessageBean$BlindBoxGift$$Parcelable.write(blindBoxGift$$1, parcel$$1, flags$$1, identityMap$$1);
      }
    }
  }

  public static GiftMessageBean.BlindBoxResultModel read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.BlindBoxResultModel) identityMap$$2.get(_id$$2));
    }
    // Registered under a reservation before uid and gifts are read. The parcel id is bound to it
    // only at the end.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.BlindBoxResultModel blindBoxResultModel$$3 = new GiftMessageBean.BlindBoxResultModel();
    identityMap$$2.put(reservation$$2, blindBoxResultModel$$3);
    blindBoxResultModel$$3.uid = parcel$$2.readString();
    int size$$0 = parcel$$2.readInt();
    List<GiftMessageBean.BlindBoxGift> bLindBoxGiftList$$0;
    // A negative size restores a null list, matching the -1 from write.
    if (size$$0 < 0) {
      bLindBoxGiftList$$0 = null;
    } else {
      bLindBoxGiftList$$0 = new ArrayList<GiftMessageBean.BlindBoxGift>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        bLindBoxGiftList$$0.add(GiftMessageBean$BlindBoxGift$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    blindBoxResultModel$$3.gifts = bLindBoxGiftList$$0;
    // Once bound, the parcel id resolves to this result for any later reference in the same read.
    identityMap$$2.put(_id$$2, blindBoxResultModel$$3);
    return blindBoxResultModel$$3;
  }

  @Override
  public GiftMessageBean.BlindBoxResultModel getParcel() {
    return blindBoxResultModel$$0;
  }
}
