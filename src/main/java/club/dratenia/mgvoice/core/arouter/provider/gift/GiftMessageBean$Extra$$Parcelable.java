/*
 * Parcels a GiftMessageBean.Extra as an id followed by its single clientId string, and reads it
 * back in the same order. Within a shared IdentityCollection, an instance already written is
 * emitted as its id only and resolved to the same object on read. GiftMessageBean's wrapper calls
 * the static write and read for its extra field.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$Extra$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.Extra>
{

  private GiftMessageBean.Extra extra$$0;

  public static final Parcelable.Creator<GiftMessageBean$Extra$$Parcelable> CREATOR = new Creator<GiftMessageBean$Extra$$Parcelable>() {
    @Override
    public GiftMessageBean$Extra$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$Extra$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$Extra$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$Extra$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$Extra$$Parcelable(GiftMessageBean.Extra extra$$2) {
    extra$$0 = extra$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(extra$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.Extra extra$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this Extra is new to the current pass. Any other key is written alone in place of
    // the fields.
    int _id$$1 = identityMap$$1.getKey(extra$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(extra$$1);
    parcel$$1.writeInt(_id$$1);
    // clientId is the only field. It may be null, and readString returns it as null.
    parcel$$1.writeString(extra$$1.clientId);
  }

  public static GiftMessageBean.Extra read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.Extra) identityMap$$2.get(_id$$2));
    }
    // Registered under a reserved key before clientId is read. The parcel id is attached only once
    // the field is set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.Extra extra$$3 = new GiftMessageBean.Extra();
    identityMap$$2.put(reservation$$2, extra$$3);
    extra$$3.clientId = parcel$$2.readString();
    // Binds the parcel id so a later reference in the same read returns this instance.
    identityMap$$2.put(_id$$2, extra$$3);
    return extra$$3;
  }

  @Override
  public GiftMessageBean.Extra getParcel() {
    return extra$$0;
  }
}
