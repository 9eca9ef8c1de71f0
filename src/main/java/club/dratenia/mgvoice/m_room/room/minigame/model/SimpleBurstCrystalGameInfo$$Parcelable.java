/*
 * Writes a SimpleBurstCrystalGameInfo into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the static write
 * and read, which take the collection as a parameter. Every object is prefixed by an identity int:
 * a first sighting is followed by its fields, and a repeat by nothing, so one instance written
 * twice reads back as one instance. read must consume values in exactly the order write emits
 * them.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleBurstCrystalGameInfo$$Parcelable implements ParcelWrapper<SimpleBurstCrystalGameInfo>, Parcelable {

  public static final Parcelable.Creator<SimpleBurstCrystalGameInfo$$Parcelable> CREATOR = new Parcelable.Creator<SimpleBurstCrystalGameInfo$$Parcelable>() {

    @Override
    public SimpleBurstCrystalGameInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new SimpleBurstCrystalGameInfo$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public SimpleBurstCrystalGameInfo$$Parcelable[] newArray(int size) {
      return new SimpleBurstCrystalGameInfo$$Parcelable[size];
    }
  };

  private SimpleBurstCrystalGameInfo simpleBurstCrystalGameInfo$$0;
  public SimpleBurstCrystalGameInfo$$Parcelable(SimpleBurstCrystalGameInfo simpleBurstCrystalGameInfo$$2) {
    simpleBurstCrystalGameInfo$$0 = simpleBurstCrystalGameInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(simpleBurstCrystalGameInfo$$0, parcel$$2, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SimpleBurstCrystalGameInfo getParcel() {
    return simpleBurstCrystalGameInfo$$0;
  }

  public static SimpleBurstCrystalGameInfo read(Parcel parcel$$3, IdentityCollection identityRepository$$2) {
    int int$$0 = parcel$$3.readInt();
    // A known id that is still only reserved means the object is being built higher up in this
    // same read, so decoding throws. A known, finished id returns the instance already built.
    if (identityRepository$$2.containsKey(int$$0)) {
      if (identityRepository$$2.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SimpleBurstCrystalGameInfo) identityRepository$$2.get(int$$0);
      }
    } else {
      int $$id = identityRepository$$2.reserve();
      SimpleBurstCrystalGameInfo simpleBurstCrystalGameInfo$$1 = new SimpleBurstCrystalGameInfo();
      identityRepository$$2.put($$id, simpleBurstCrystalGameInfo$$1);
      // Nullable boxed values carry a flag int first: a negative flag means null and no value
      // follows, otherwise the value comes next. For currentLevel 5 the parcel holds 1 then 5; for
      // null it holds only -1.
      Integer currentLevel$$1$$ = (parcel$$3.readInt() < 0) ? null : parcel$$3.readInt();
      // InjectionUtil sets fields by name, so these strings must match the private field names in
      // SimpleBurstCrystalGameInfo. Renaming a field there breaks both reading and writing.
      InjectionUtil.setField(SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$1, "currentLevel", currentLevel$$1$$);
      InjectionUtil.setField(SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$1, "id", parcel$$3.readString());
      InjectionUtil.setField(SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$1, "room", (BaseRoomBean) parcel$$3.readParcelable(SimpleBurstCrystalGameInfo$$Parcelable.class.getClassLoader()));
      InjectionUtil.setField(SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$1, "roomId", parcel$$3.readString());
      Long updatedAt$$1$$ = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
      InjectionUtil.setField(SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$1, "updatedAt", updatedAt$$1$$);
      // Registers the finished object under the id read from the parcel, so later records carrying
      // that id return it.
      identityRepository$$2.put(int$$0, simpleBurstCrystalGameInfo$$1);
      return simpleBurstCrystalGameInfo$$1;
    }
  }

  public static void write(SimpleBurstCrystalGameInfo simpleBurstCrystalGameInfo$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityRepository$$3) {
    // getKey gives -1 for an object not yet written in this pass. Otherwise only its id is written
    // and the fields are skipped.
    int id$$0 = identityRepository$$3.getKey(simpleBurstCrystalGameInfo$$2);
    if (id$$0 != -1) {
      parcel$$4.writeInt(id$$0);
    } else {
      parcel$$4.writeInt(identityRepository$$3.put(simpleBurstCrystalGameInfo$$2));
      if (InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "currentLevel") == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt((Integer) InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "currentLevel"));
      }
      parcel$$4.writeString((String) InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "id"));
      // room is nested as a Parcelable written with the caller's flags, and read restores it with
      // this wrapper's class loader.
      parcel$$4.writeParcelable((Parcelable) InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "room"), flags$$1);
      parcel$$4.writeString((String) InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "roomId"));
      if (InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "updatedAt") == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeLong((Long) InjectionUtil.getField(Object.class, SimpleBurstCrystalGameInfo.class, simpleBurstCrystalGameInfo$$2, "updatedAt"));
      }
    }
  }

}
