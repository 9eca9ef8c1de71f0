/*
 * Writes a SimpleRoomPKInfo and its list of SimpleRoomPKDetailInfo entries to a Parcel and reads
 * them back. Both directions pass one IdentityCollection down into
 * SimpleRoomPKDetailInfo$$Parcelable. An entry instance that occurs twice in the list is therefore
 * written in full once and read back as a single shared object.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleRoomPKInfo$$Parcelable implements ParcelWrapper<SimpleRoomPKInfo>, Parcelable {

  public static final Parcelable.Creator<SimpleRoomPKInfo$$Parcelable> CREATOR = new Parcelable.Creator<SimpleRoomPKInfo$$Parcelable>() {

    @Override
    public SimpleRoomPKInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new SimpleRoomPKInfo$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public SimpleRoomPKInfo$$Parcelable[] newArray(int size) {
      return new SimpleRoomPKInfo$$Parcelable[size];
    }
  };

  private SimpleRoomPKInfo simpleRoomPKInfo$$0;
  public SimpleRoomPKInfo$$Parcelable(SimpleRoomPKInfo simpleRoomPKInfo$$2) {
    simpleRoomPKInfo$$0 = simpleRoomPKInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(simpleRoomPKInfo$$0, parcel$$2, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SimpleRoomPKInfo getParcel() {
    return simpleRoomPKInfo$$0;
  }

  public static SimpleRoomPKInfo read(Parcel parcel$$3, IdentityCollection identityRepository$$2) {
    int int$$0 = parcel$$3.readInt();
    // Identity handling matches the detail wrapper: a reserved id aborts, and a finished id
    // returns the instance already built.
    if (identityRepository$$2.containsKey(int$$0)) {
      if (identityRepository$$2.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SimpleRoomPKInfo) identityRepository$$2.get(int$$0);
      }
    } else {
      int $$id = identityRepository$$2.reserve();
      SimpleRoomPKInfo simpleRoomPKInfo$$1 = new SimpleRoomPKInfo();
      identityRepository$$2.put($$id, simpleRoomPKInfo$$1);
      List roomInfo$$1$$ = null;
      // After the identity int, the list is prefixed by its size: -1 restores a null list, and 0
      // an empty ArrayList. A two-entry list appears as the identity int, 2, then two detail
      // records.
      int size$$0 = parcel$$3.readInt();
      if (size$$0 >= 0) {
        roomInfo$$1$$ = new ArrayList(size$$0);
        for (int int$$2$$0 = 0; int$$2$$0 < size$$0; int$$2$$0++) {
          // Each entry is decoded in place, so the detail records must directly follow the size
          // with nothing between them.
          roomInfo$$1$$.add(SimpleRoomPKDetailInfo$$Parcelable.read(parcel$$3, identityRepository$$2));
        }
      }
      InjectionUtil.setField(SimpleRoomPKInfo.class, simpleRoomPKInfo$$1, "roomInfo", roomInfo$$1$$);
      identityRepository$$2.put(int$$0, simpleRoomPKInfo$$1);
      return simpleRoomPKInfo$$1;
    }
  }

  public static void write(SimpleRoomPKInfo simpleRoomPKInfo$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityRepository$$3) {
    int id$$0 = identityRepository$$3.getKey(simpleRoomPKInfo$$2);
    if (id$$0 != -1) {
      parcel$$4.writeInt(id$$0);
    } else {
      parcel$$4.writeInt(identityRepository$$3.put(simpleRoomPKInfo$$2));
      // A null list writes -1 and no entries; write and read must keep this size-then-entries
      // layout in step.
      if (InjectionUtil.getField(Object.class, SimpleRoomPKInfo.class, simpleRoomPKInfo$$2, "roomInfo") == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(((List) InjectionUtil.getField(Object.class, SimpleRoomPKInfo.class, simpleRoomPKInfo$$2, "roomInfo")).size());
        for (SimpleRoomPKDetailInfo simpleRoomPKDetailInfo : (List<SimpleRoomPKDetailInfo>) InjectionUtil.getField(Object.class, SimpleRoomPKInfo.class, simpleRoomPKInfo$$2, "roomInfo")) {
          // Entries share the caller's flags and identity collection, so repeats collapse to an
          // id.
          SimpleRoomPKDetailInfo$$Parcelable.write(simpleRoomPKDetailInfo, parcel$$4, flags$$1, identityRepository$$3);
        }
      }
    }
  }

}
