/*
 * Parcels a GiftMessageBean.MultiUrl as an id followed by the ar, en, fr and tr strings, and reads
 * them back in the same order. Within a shared IdentityCollection, an instance already written is
 * emitted as its id only and returned as the same object on read. The LuckyGift wrapper calls the
 * static write and read for its multiUrl field.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$MultiUrl$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.MultiUrl>
{

  private GiftMessageBean.MultiUrl multiUrl$$0;

  public static final Parcelable.Creator<GiftMessageBean$MultiUrl$$Parcelable> CREATOR = new Creator<GiftMessageBean$MultiUrl$$Parcelable>() {
    @Override
    public GiftMessageBean$MultiUrl$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$MultiUrl$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$MultiUrl$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$MultiUrl$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$MultiUrl$$Parcelable(GiftMessageBean.MultiUrl multiUrl$$2) {
    multiUrl$$0 = multiUrl$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(multiUrl$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.MultiUrl multiUrl$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this MultiUrl is new in the current pass. Any other key is written alone.
    int _id$$1 = identityMap$$1.getKey(multiUrl$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(multiUrl$$1);
    parcel$$1.writeInt(_id$$1);
    // The four strings are written in the order ar, en, fr, tr, and any of them may be null. The
    // reads below must keep this order.
    parcel$$1.writeString(multiUrl$$1.ar);
    parcel$$1.writeString(multiUrl$$1.en);
    parcel$$1.writeString(multiUrl$$1.fr);
    parcel$$1.writeString(multiUrl$$1.tr);
  }

  public static GiftMessageBean.MultiUrl read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.MultiUrl) identityMap$$2.get(_id$$2));
    }
    // Registered under a reservation before the strings are read. The parcel id is bound to it
    // only after all four are set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.MultiUrl multiUrl$$3 = new GiftMessageBean.MultiUrl();
    identityMap$$2.put(reservation$$2, multiUrl$$3);
    multiUrl$$3.ar = parcel$$2.readString();
    multiUrl$$3.en = parcel$$2.readString();
    multiUrl$$3.fr = parcel$$2.readString();
    multiUrl$$3.tr = parcel$$2.readString();
    // Binds the parcel id so later references in this read return this same MultiUrl.
    identityMap$$2.put(_id$$2, multiUrl$$3);
    return multiUrl$$3;
  }

  @Override
  public GiftMessageBean.MultiUrl getParcel() {
    return multiUrl$$0;
  }
}
