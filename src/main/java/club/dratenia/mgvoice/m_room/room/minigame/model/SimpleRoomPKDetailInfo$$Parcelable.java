/*
 * Flattens a SimpleRoomPKDetailInfo into a Parcel and back. SimpleRoomPKInfo's wrapper calls the
 * static read and write for each list entry with its own IdentityCollection, while CREATOR and
 * writeToParcel start a new one for a standalone object. Every record begins with an identity int,
 * and only the first record for a given instance carries fields, so instances shared within one
 * pass stay shared after reading. The field order roomScore, roomId, room, status must be
 * identical in read and write.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleRoomPKDetailInfo$$Parcelable implements ParcelWrapper<SimpleRoomPKDetailInfo>, Parcelable {

  public static final Parcelable.Creator<SimpleRoomPKDetailInfo$$Parcelable> CREATOR = new Parcelable.Creator<SimpleRoomPKDetailInfo$$Parcelable>() {

    @Override
    public SimpleRoomPKDetailInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new SimpleRoomPKDetailInfo$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public SimpleRoomPKDetailInfo$$Parcelable[] newArray(int size) {
      return new SimpleRoomPKDetailInfo$$Parcelable[size];
    }
  };

  private SimpleRoomPKDetailInfo simpleRoomPKDetailInfo$$0;
  public SimpleRoomPKDetailInfo$$Parcelable(SimpleRoomPKDetailInfo simpleRoomPKDetailInfo$$2) {
    simpleRoomPKDetailInfo$$0 = simpleRoomPKDetailInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(simpleRoomPKDetailInfo$$0, parcel$$2, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SimpleRoomPKDetailInfo getParcel() {
    return simpleRoomPKDetailInfo$$0;
  }

  public static SimpleRoomPKDetailInfo read(Parcel parcel$$3, IdentityCollection identityRepository$$2) {
    // The first int is the identity written by write; an unseen one means a full record follows.
    int int$$0 = parcel$$3.readInt();
    if (identityRepository$$2.containsKey(int$$0)) {
      // A reserved entry is an object still under construction in this read, so the data loops
      // back on itself and decoding stops with ParcelerRuntimeException.
      if (identityRepository$$2.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SimpleRoomPKDetailInfo) identityRepository$$2.get(int$$0);
      }
    } else {
      int $$id = identityRepository$$2.reserve();
      SimpleRoomPKDetailInfo simpleRoomPKDetailInfo$$1 = new SimpleRoomPKDetailInfo();
      identityRepository$$2.put($$id, simpleRoomPKDetailInfo$$1);
      // A negative flag restores null without reading a value. With status null, write emitted
      // just -1; with status 2, it emitted 1 then 2.
      Integer roomScore$$1$$ = (parcel$$3.readInt() < 0) ? null : parcel$$3.readInt();
      InjectionUtil.setField(SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$1, "roomScore", roomScore$$1$$);
      InjectionUtil.setField(SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$1, "roomId", parcel$$3.readString());
      // The names passed to InjectionUtil are the model's private field names and must follow any
      // rename there.
      InjectionUtil.setField(SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$1, "room", (BaseRoomBean) parcel$$3.readParcelable(SimpleRoomPKDetailInfo$$Parcelable.class.getClassLoader()));
      Integer status$$1$$ = (parcel$$3.readInt() < 0) ? null : parcel$$3.readInt();
      InjectionUtil.setField(SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$1, "status", status$$1$$);
      identityRepository$$2.put(int$$0, simpleRoomPKDetailInfo$$1);
      return simpleRoomPKDetailInfo$$1;
    }
  }

  public static void write(SimpleRoomPKDetailInfo simpleRoomPKDetailInfo$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityRepository$$3) {
    int id$$0 = identityRepository$$3.getKey(simpleRoomPKDetailInfo$$2);
    // An instance already seen in this pass is written as its id alone, which tells the read side
    // to look it up instead of parsing fields.
    if (id$$0 != -1) {
      parcel$$4.writeInt(id$$0);
    } else {
      parcel$$4.writeInt(identityRepository$$3.put(simpleRoomPKDetailInfo$$2));
      if (InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "roomScore") == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt((Integer) InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "roomScore"));
      }
      parcel$$4.writeString((String) InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "roomId"));
      // The room value is cast to Parcelable and written with the caller's flags.
      parcel$$4.writeParcelable((Parcelable) InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "room"), flags$$1);
      if (InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "status") == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt((Integer) InjectionUtil.getField(Object.class, SimpleRoomPKDetailInfo.class, simpleRoomPKDetailInfo$$2, "status"));
      }
    }
  }

}
