/*
 * Parcels a GiftMessageBean.LuckyGift as an id, then isEndingRain, lottie_url, multiple, count,
 * floatingScreen, the nested MultiUrl and coin, and reads them back in that order. The nested
 * MultiUrl goes through its own wrapper with the same IdentityCollection. An instance already
 * written in the pass is emitted as its id only. The GiftMessageBean wrapper uses this for
 * luckyGift, and the LuckyGiftV2 wrapper uses it for each entry of details.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$LuckyGift$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.LuckyGift>
{

  private GiftMessageBean.LuckyGift luckyGift$$0;

  public static final Parcelable.Creator<GiftMessageBean$LuckyGift$$Parcelable> CREATOR = new Creator<GiftMessageBean$LuckyGift$$Parcelable>() {
    @Override
    public GiftMessageBean$LuckyGift$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$LuckyGift$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$LuckyGift$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$LuckyGift$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$LuckyGift$$Parcelable(GiftMessageBean.LuckyGift luckyGift$$2) {
    luckyGift$$0 = luckyGift$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(luckyGift$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.LuckyGift luckyGift$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this LuckyGift is new in the current pass. Otherwise only its id is written.
    int _id$$1 = identityMap$$1.getKey(luckyGift$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(luckyGift$$1);
    parcel$$1.writeInt(_id$$1);
    // The boolean travels as 1 or 0, and read treats only 1 as true.
    parcel$$1.writeInt(luckyGift$$1.isEndingRain ? 1 : 0);
    parcel$$1.writeString(luckyGift$$1.lottie_url);
    parcel$$1.writeInt(luckyGift$$1.multiple);
    parcel$$1.writeInt(luckyGift$$1.count);
    parcel$$1.writeInt(luckyGift$$1.floatingScreen);
    // The nested MultiUrl shares this IdentityCollection. A MultiUrl object used by several
    // LuckyGift entries is written in full once.
    GiftMessageBean$MultiUrl$$Parcelable.write(luckyGift$$1.multiUrl, parcel$$1, flags$$1, identityMap$$1);
    // coin is a double and comes last. Moving it would misalign every read that follows it.
    parcel$$1.writeDouble(luckyGift$$1.coin);
  }

  public static GiftMessageBean.LuckyGift read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.LuckyGift) identityMap$$2.get(_id$$2));
    }
    // Registered under a reservation before the seven fields are read. The parcel id is bound to
    // it only after coin is set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.LuckyGift luckyGift$$3 = new GiftMessageBean.LuckyGift();
    identityMap$$2.put(reservation$$2, luckyGift$$3);
    luckyGift$$3.isEndingRain = parcel$$2.readInt() == 1;
    luckyGift$$3.lottie_url = parcel$$2.readString();
    luckyGift$$3.multiple = parcel$$2.readInt();
    luckyGift$$3.count = parcel$$2.readInt();
    luckyGift$$3.floatingScreen = parcel$$2.readInt();
    luckyGift$$3.multiUrl = GiftMessageBean$MultiUrl$$Parcelable.read(parcel$$2, identityMap$$2);
    luckyGift$$3.coin = parcel$$2.readDouble();
    identityMap$$2.put(_id$$2, luckyGift$$3);
    return luckyGift$$3;
  }

  @Override
  public GiftMessageBean.LuckyGift getParcel() {
    return luckyGift$$0;
  }
}
