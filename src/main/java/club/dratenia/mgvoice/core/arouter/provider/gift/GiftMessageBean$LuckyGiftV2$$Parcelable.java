/*
 * Parcels a GiftMessageBean.LuckyGiftV2 as an id, then coinTotal, multipleTotal and
 * floatingScreen, then the details list. Each entry of details is written as a LuckyGift record
 * through that wrapper, with the same IdentityCollection. read follows the same order and rebuilds
 * the list. GiftMessageBean's wrapper writes luckyGiftV2 before luckyGift. If luckyGift is the
 * same object as one of these details, the second encounter writes only the id.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$LuckyGiftV2$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.LuckyGiftV2>
{

  private GiftMessageBean.LuckyGiftV2 luckyGiftV2$$0;

  public static final Parcelable.Creator<GiftMessageBean$LuckyGiftV2$$Parcelable> CREATOR = new Creator<GiftMessageBean$LuckyGiftV2$$Parcelable>() {
    @Override
    public GiftMessageBean$LuckyGiftV2$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$LuckyGiftV2$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$LuckyGiftV2$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$LuckyGiftV2$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$LuckyGiftV2$$Parcelable(GiftMessageBean.LuckyGiftV2 luckyGiftV2$$2) {
    luckyGiftV2$$0 = luckyGiftV2$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(luckyGiftV2$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.LuckyGiftV2 luckyGiftV2$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this LuckyGiftV2 has not been written yet in the current pass. Otherwise the id
    // stands in for all fields.
    int _id$$1 = identityMap$$1.getKey(luckyGiftV2$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(luckyGiftV2$$1);
    parcel$$1.writeInt(_id$$1);
    // The three ints go in the order coinTotal, multipleTotal, floatingScreen, and read uses the
    // same order.
    parcel$$1.writeInt(luckyGiftV2$$1.coinTotal);
    parcel$$1.writeInt(luckyGiftV2$$1.multipleTotal);
    parcel$$1.writeInt(luckyGiftV2$$1.floatingScreen);
    // A null details list writes -1. Two details write 2 followed by two LuckyGift records, each
    // with its MultiUrl nested inside.
    if (luckyGiftV2$$1.details == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(luckyGiftV2$$1.details.size());
      for (GiftMessageBean.LuckyGift luckyGift$$0 : luckyGiftV2$$1.details) {
        // The shared IdentityCollection lets a LuckyGift that appears more than once be written in
        // full only on its first appearance.
        GiftMessageBean$LuckyGift$$Parcelable.write(luckyGift$$0, parcel$$1, flags$$1, identityMap$$1);
      }
    }
  }

  public static GiftMessageBean.LuckyGiftV2 read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.LuckyGiftV2) identityMap$$2.get(_id$$2));
    }
    // Registered under a reserved key before the ints and the list are read. The parcel id is
    // attached only at the end.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.LuckyGiftV2 luckyGiftV2$$3 = new GiftMessageBean.LuckyGiftV2();
    identityMap$$2.put(reservation$$2, luckyGiftV2$$3);
    luckyGiftV2$$3.coinTotal = parcel$$2.readInt();
    luckyGiftV2$$3.multipleTotal = parcel$$2.readInt();
    luckyGiftV2$$3.floatingScreen = parcel$$2.readInt();
    int size$$0 = parcel$$2.readInt();
    List<GiftMessageBean.LuckyGift> luckyGiftList$$0;
    // A negative size restores details as null, even though the field defaults to an empty list.
    if (size$$0 < 0) {
      luckyGiftList$$0 = null;
    } else {
      luckyGiftList$$0 = new ArrayList<GiftMessageBean.LuckyGift>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        luckyGiftList$$0.add(GiftMessageBean$LuckyGift$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    luckyGiftV2$$3.details = luckyGiftList$$0;
    identityMap$$2.put(_id$$2, luckyGiftV2$$3);
    return luckyGiftV2$$3;
  }

  @Override
  public GiftMessageBean.LuckyGiftV2 getParcel() {
    return luckyGiftV2$$0;
  }
}
