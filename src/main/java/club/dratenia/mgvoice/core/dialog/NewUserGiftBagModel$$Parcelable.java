/*
 * Parceler wrapper that writes a NewUserGiftBagModel into an Android Parcel and rebuilds it. The
 * static write and read methods share an IdentityCollection: each model instance is recorded under
 * an integer key, and a repeated reference within one parcel is stored as that key alone. Fields
 * go in a fixed order (recommended users, recommended rooms, invite user, bonus list), which read
 * must follow exactly because the parcel stores no names. CREATOR and writeToParcel each start a
 * fresh tracker, so identity sharing covers one parcel only.
 */
package club.dratenia.mgvoice.core.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.NewComerParkModel;
import club.dratenia.mgvoice.core.model.UserInvite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class NewUserGiftBagModel$$Parcelable implements Parcelable, ParcelWrapper<NewUserGiftBagModel> {
    /**
     * Each createFromParcel reads a whole model with its own new IdentityCollection and wraps it.
     */
    public static final Parcelable.Creator<NewUserGiftBagModel$$Parcelable> CREATOR = new Parcelable.Creator<NewUserGiftBagModel$$Parcelable>() {
        @Override
        public NewUserGiftBagModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewUserGiftBagModel$$Parcelable(NewUserGiftBagModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NewUserGiftBagModel$$Parcelable[] newArray(int size) {
            return new NewUserGiftBagModel$$Parcelable[size];
        }
    };
    /**
     * The wrapped model, which getParcel returns as the same instance.
     */
    private NewUserGiftBagModel model;

    public NewUserGiftBagModel$$Parcelable(NewUserGiftBagModel model) {
        this.model = model;
    }

    @Override
    public NewUserGiftBagModel getParcel() {
        return this.model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.model, parcel, flags, new IdentityCollection());
    }

    public static void write(NewUserGiftBagModel model, Parcel parcel, int flags, IdentityCollection tracker) {
        // An already written instance is stored only as its id
        int identity = tracker.getKey(model);
        // Any key other than -1 means this model was already written to this parcel, so only its
        // key goes out, with no fields; read finds that key and returns the stored instance.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key from put leads the record, and read uses it to tell a new instance from a
        // repeat.
        parcel.writeInt(tracker.put(model));
        // Lists are written as a count followed by each element, and a null list is written as -1.
        // For example, three users write 3 and then three parcelables, while an empty list writes
        // 0 and reads back as an empty ArrayList, so null and empty stay distinct.
        if (model.recommendUserList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.recommendUserList.size());
            Iterator<User> userIterator = model.recommendUserList.iterator();
            while (userIterator.hasNext()) {
                User item = userIterator.next();
                parcel.writeParcelable(item, flags);
            }
        }
        if (model.recommendRoomList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.recommendRoomList.size());
            Iterator<BaseRoomBean> roomIterator = model.recommendRoomList.iterator();
            while (roomIterator.hasNext()) {
                BaseRoomBean item2 = roomIterator.next();
                parcel.writeParcelable(item2, flags);
            }
        }
        // inviteUser has no count prefix; writeParcelable records null itself, and readParcelable
        // gives null back.
        parcel.writeParcelable(model.inviteUser, flags);
        if (model.bonusList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.bonusList.size());
            Iterator<NewComerParkModel> bonusIterator = model.bonusList.iterator();
            while (bonusIterator.hasNext()) {
                NewComerParkModel item3 = bonusIterator.next();
                parcel.writeParcelable(item3, flags);
            }
        }
    }

    public static NewUserGiftBagModel read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        List arrayList;
        List arrayList2;
        int identity = parcel.readInt();
        // A known key that is still reserved means this model is being read again before its own
        // read has finished, and reading stops with an exception.
        if (parcelIdentityTracker.containsKey(identity)) {
            if (!parcelIdentityTracker.isReserved(identity)) {
                return (NewUserGiftBagModel) parcelIdentityTracker.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserve an id before reading the fields so that nested references can be resolved
        int reservedId = parcelIdentityTracker.reserve();
        // The empty container is stored under the reserved id before any field is read, and it
        // keeps that reservation until the key from the parcel is registered at the end.
        NewUserGiftBagModel container = new NewUserGiftBagModel();
        parcelIdentityTracker.put(reservedId, container);
        // A negative count restores a null list; a count of zero or more yields an ArrayList with
        // that many elements.
        int userCount = parcel.readInt();
        if (userCount < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(userCount);
            for (int x = 0; x < userCount; x++) {
                // Elements are read with this class's class loader, and each one is cast to the
                // element type the field expects.
                arrayList.add((User) parcel.readParcelable(NewUserGiftBagModel$$Parcelable.class.getClassLoader()));
            }
        }
        container.recommendUserList = arrayList;
        int roomCount = parcel.readInt();
        if (roomCount < 0) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList(roomCount);
            for (int x2 = 0; x2 < roomCount; x2++) {
                arrayList2.add((BaseRoomBean) parcel.readParcelable(NewUserGiftBagModel$$Parcelable.class.getClassLoader()));
            }
        }
        container.recommendRoomList = arrayList2;
        // Read between the room list and the bonus list to match the order used in write.
        container.inviteUser = (UserInvite) parcel.readParcelable(NewUserGiftBagModel$$Parcelable.class.getClassLoader());
        List arrayList3 = null;
        int bonusCount = parcel.readInt();
        if (bonusCount >= 0) {
            arrayList3 = new ArrayList(bonusCount);
            for (int x3 = 0; x3 < bonusCount; x3++) {
                arrayList3.add((NewComerParkModel) parcel.readParcelable(NewUserGiftBagModel$$Parcelable.class.getClassLoader()));
            }
        }
        container.bonusList = arrayList3;
        // Registering the container under the key read from the parcel lets later references to
        // that key return this same instance.
        parcelIdentityTracker.put(identity, container);
        return container;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
