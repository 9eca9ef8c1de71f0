/*
 * Parcels a GiftMessageBean.GameGlobalInfo as an id, its gameModel through Java serialization, and
 * then the coin string. read restores these in the same order. Within one shared
 * IdentityCollection, an already-written instance is emitted as its id only and read back as the
 * same object. GiftMessageBean's wrapper calls the static write and read for its gameGlobalInfo
 * field.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.model.game.H5GameModel;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$GameGlobalInfo$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean.GameGlobalInfo>
{

  private GiftMessageBean.GameGlobalInfo gameGlobalInfo$$0;

  public static final Parcelable.Creator<GiftMessageBean$GameGlobalInfo$$Parcelable> CREATOR = new Creator<GiftMessageBean$GameGlobalInfo$$Parcelable>() {
    @Override
    public GiftMessageBean$GameGlobalInfo$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$GameGlobalInfo$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$GameGlobalInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftMessageBean$GameGlobalInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$GameGlobalInfo$$Parcelable(GiftMessageBean.GameGlobalInfo gameGlobalInfo$$2) {
    gameGlobalInfo$$0 = gameGlobalInfo$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(gameGlobalInfo$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(GiftMessageBean.GameGlobalInfo gameGlobalInfo$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this info block has not been written yet in this pass. Any other key is written
    // alone.
    int _id$$1 = identityMap$$1.getKey(gameGlobalInfo$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    _id$$1 = identityMap$$1.put(gameGlobalInfo$$1);
    parcel$$1.writeInt(_id$$1);
    // writeSerializable sends the H5GameModel by Java serialization, so that type must be
    // Serializable. The read side casts the result of readSerializable back to H5GameModel.
    parcel$$1.writeSerializable(gameGlobalInfo$$1.gameModel);
    // coin follows the serialized model and must be read after it.
    parcel$$1.writeString(gameGlobalInfo$$1.coin);
  }

  public static GiftMessageBean.GameGlobalInfo read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean.GameGlobalInfo) identityMap$$2.get(_id$$2));
    }
    // Registered under a reservation before the model and coin are read. The parcel id is bound to
    // it only after both are set.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean.GameGlobalInfo gameGlobalInfo$$3 = new GiftMessageBean.GameGlobalInfo();
    identityMap$$2.put(reservation$$2, gameGlobalInfo$$3);
    gameGlobalInfo$$3.gameModel = ((H5GameModel) parcel$$2.readSerializable());
    gameGlobalInfo$$3.coin = parcel$$2.readString();
    identityMap$$2.put(_id$$2, gameGlobalInfo$$3);
    return gameGlobalInfo$$3;
  }

  @Override
  public GiftMessageBean.GameGlobalInfo getParcel() {
    return gameGlobalInfo$$0;
  }
}
