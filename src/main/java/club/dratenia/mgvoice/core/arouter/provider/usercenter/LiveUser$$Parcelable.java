/*
 * Turns a LiveUser into an Android Parcel and rebuilds it, keeping shared or cyclic object
 * references intact through an IdentityCollection. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection, then hand off to the static write and read. Nested generated writers
 * and readers receive that same collection, so an object met again is sent as a key only. read
 * must consume values in exactly the order write emits them, so any field added, removed or moved
 * on one side has to be mirrored on the other. The smallAvatar and avatar fields of User are read
 * and set by name through InjectionUtil rather than by direct access.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.model.BaseFamilyBean$$Parcelable;
import club.dratenia.mgvoice.core.model.MedalSectionBean;
import club.dratenia.mgvoice.core.model.MedalSectionBean$$Parcelable;
import club.dratenia.mgvoice.core.model.MedalSlot;
import club.dratenia.mgvoice.core.model.MedalSlot$$Parcelable;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean$$Parcelable;
import club.dratenia.mgvoice.core.model.NobleInfo$$Parcelable;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail$$Parcelable;
import club.dratenia.mgvoice.core.model.UserMedalInfo$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one LiveUser so Android can pass it as a Parcelable; getParcel hands back the instance
 * given to the constructor.
 */
public class LiveUser$$Parcelable implements Parcelable, ParcelWrapper<LiveUser> {
    private LiveUser liveUser;

    public LiveUser$$Parcelable(LiveUser liveUser) {
        this.liveUser = liveUser;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection per call means identity keys are numbered from scratch for each
     * top-level parcel written.
     */
    public void writeToParcel(Parcel parcel, int i) {
        write(this.liveUser, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the user's identity key first. On a first encounter the key is followed by every
     * field in a fixed order; on a repeat encounter only the key is written, and the method
     * returns.
     */
    public static void write(LiveUser user, Parcel parcel, int i, IdentityCollection identityCollection) {
        // A result of -1 is treated as not yet written in this collection; any other value is the
        // existing key, written alone as a back-reference.
        int c = identityCollection.getKey(user);
        if (c != -1) {
            parcel.writeInt(c);
            return;
        }
        // The user is registered before its fields are written, so nested writers that reach this
        // same user again emit its key instead of recursing.
        parcel.writeInt(identityCollection.put(user));
        parcel.writeInt(user.beautyIdEndTime);
        parcel.writeString(user.country);
        // Lists carry a size prefix where -1 means null, so read can tell null from empty: null
        // writes -1, an empty list writes 0 and no elements, and three badges write 3 followed by
        // each badge.
        if (user.badgeVIconsNew == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.badgeVIconsNew.size());
            for (UserBadge badge : user.badgeVIconsNew) {
                UserBadge$$Parcelable.write(badge, parcel, i, identityCollection);
            }
        }
        parcel.writeLong(user.greetingTextId);
        parcel.writeInt(user.hideMedal);
        // Booleans go out as 1 or 0; read treats only 1 as true.
        parcel.writeInt(user.isSuperAdmin ? 1 : 0);
        parcel.writeLong(user.curLevel);
        parcel.writeInt(user.isAnchor ? 1 : 0);
        // Nested objects go through their own generated writers with the same identity collection,
        // so an object shared by several fields is written in full once.
        BigBossInfo$$Parcelable.write(user.bigBossInfo, parcel, i, identityCollection);
        User$GameLevelInfo$$Parcelable.write(user.gameLevelInfo, parcel, i, identityCollection);
        parcel.writeString(user.im_reason);
        User$$Parcelable.write(user.cpUser, parcel, i, identityCollection);
        parcel.writeString(user.id);
        // superAdminerInfo and wealthLevelInfo use the platform's writeParcelable, which records
        // the class name itself, rather than a Parceler writer, so they are not tracked in the
        // identity collection.
        parcel.writeParcelable(user.superAdminerInfo, i);
        parcel.writeLong(user.curLevelExp);
        if (user.myVehicleList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.myVehicleList.size());
            for (StoreGoodsDetail vehicle : user.myVehicleList) {
                StoreGoodsDetail$$Parcelable.write(vehicle, parcel, i, identityCollection);
            }
        }
        if (user.wearingMedal == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.wearingMedal.size());
            for (MedalSlot slot : user.wearingMedal) {
                MedalSlot$$Parcelable.write(slot, parcel, i, identityCollection);
            }
        }
        parcel.writeInt(user.level);
        parcel.writeString(user.nobleLevelFaster);
        parcel.writeLong(user.curExp);
        parcel.writeLong(user.nextLevel);
        if (user.userTitleList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.userTitleList.size());
            for (StoreGoodsDetail title : user.userTitleList) {
                StoreGoodsDetail$$Parcelable.write(title, parcel, i, identityCollection);
            }
        }
        parcel.writeString(user.phone);
        parcel.writeString(user.name);
        parcel.writeString(user.icon_plus);
        parcel.writeString(user.coin);
        parcel.writeInt(user.inRoomShutUp ? 1 : 0);
        parcel.writeString(user.birthday);
        // The same StoreGoodsDetail writer serves avatarBox, vehicle, userTitle, enterAnim,
        // dataCardBG and chatBox as well as both lists; read must restore each in the matching
        // position.
        StoreGoodsDetail$$Parcelable.write(user.avatarBox, parcel, i, identityCollection);
        parcel.writeString(user.gender);
        parcel.writeLong(user.nextLevelExp);
        UserMedalInfo$$Parcelable.write(user.medalInfo, parcel, i, identityCollection);
        parcel.writeLong(user.created_at);
        parcel.writeInt(user.im_is_ok ? 1 : 0);
        parcel.writeString(user.myRoomId);
        parcel.writeString(user.platform);
        StoreGoodsDetail$$Parcelable.write(user.vehicle, parcel, i, identityCollection);
        parcel.writeString(user.greetingText);
        parcel.writeInt(user.adminIdentify);
        StoreGoodsDetail$$Parcelable.write(user.userTitle, parcel, i, identityCollection);
        parcel.writeString(user.showId);
        parcel.writeString(user.countryIcon);
        User$UserOvoInfo$$Parcelable.write(user.ovoInfo, parcel, i, identityCollection);
        parcel.writeString(user.intl_country);
        StoreGoodsDetail$$Parcelable.write(user.enterAnim, parcel, i, identityCollection);
        StoreGoodsDetail$$Parcelable.write(user.dataCardBG, parcel, i, identityCollection);
        parcel.writeString(user.inRoomId);
        parcel.writeString(user.introduction);
        StoreGoodsDetail$$Parcelable.write(user.chatBox, parcel, i, identityCollection);
        parcel.writeString(user.nationCode);
        NobleInfo$$Parcelable.write(user.nobleInfo, parcel, i, identityCollection);
        if (user.showingMedal == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.showingMedal.size());
            // Strings carry no identity key, so a repeated medal string is written in full each
            // time.
            for (String medal : user.showingMedal) {
                parcel.writeString(medal);
            }
        }
        parcel.writeInt(user.isGuideFollow ? 1 : 0);
        MyAccountDetailBean$$Parcelable.write(user.accountBean, parcel, i, identityCollection);
        // A nullable Boolean uses a presence flag: null writes -1 alone, otherwise 1 is followed
        // by the value, so Boolean.FALSE writes 1 then 0.
        if (user.isOnMic == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.isOnMic.booleanValue() ? 1 : 0);
        }
        // These two User fields are read by name through InjectionUtil; their positions must line
        // up with the setField calls in read.
        parcel.writeString((String) InjectionUtil.getField(Object.class, User.class, user, "smallAvatar"));
        parcel.writeParcelable(user.wealthLevelInfo, i);
        parcel.writeString((String) InjectionUtil.getField(Object.class, User.class, user, "avatar"));
        parcel.writeInt(user.isNew ? 1 : 0);
        parcel.writeString(user.union);
        parcel.writeInt(user.isBeautyId ? 1 : 0);
        parcel.writeInt(user.isNobleBeautyId ? 1 : 0);
        parcel.writeString(user.bigBossLink);
        parcel.writeString(user.beautyIdExpiredAt);
        parcel.writeString(user.token);
        if (user.superAdminor == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.superAdminor.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(user.isCpBind ? 1 : 0);
        BaseFamilyBean$$Parcelable.write(user.family, parcel, i, identityCollection);
        parcel.writeInt(user.userRole);
        if (user.myMedals == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.myMedals.size());
            for (MedalSectionBean section : user.myMedals) {
                MedalSectionBean$$Parcelable.write(section, parcel, i, identityCollection);
            }
        }
        // age is the last value; read expects it as the final int.
        parcel.writeInt(user.age);
    }

    /**
     * Returns the wrapped user; after createFromParcel this is the rebuilt instance.
     */
    public LiveUser getParcel() {
        return this.liveUser;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper; each call reads with its own
     * IdentityCollection, matching the one writeToParcel started.
     */
    public static final Creator<LiveUser$$Parcelable> CREATOR = new Creator<LiveUser$$Parcelable>() {
        public LiveUser$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveUser$$Parcelable(LiveUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public LiveUser$$Parcelable[] newArray(int i) {
            return new LiveUser$$Parcelable[i];
        }
    };

    /**
     * Reads the identity key and returns the already-built instance if the key is known; otherwise
     * it creates a LiveUser and fills its fields in the order write used.
     */
    public static LiveUser read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList showingMedals;
        ArrayList titleList;
        ArrayList slotList;
        ArrayList vehicleList;
        ArrayList badgeList;
        ArrayList medalSectionList;
        int readInt = parcel.readInt();
        // A known key means this user was rebuilt earlier in the same parcel and is shared rather
        // than read again.
        if (identityCollection.containsKey(readInt)) {
            // If the key is still marked reserved, the instance counts as under construction and
            // reading stops with an exception instead of returning a half-built object.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveUser) identityCollection.get(readInt);
        }
        // The empty user is stored under a freshly reserved key before any field is read, so
        // nested readers that refer back to it get this same object; at the end it is stored again
        // under the key read from the parcel.
        int g = identityCollection.reserve();
        LiveUser user = new LiveUser();
        identityCollection.put(g, user);
        user.beautyIdEndTime = parcel.readInt();
        user.country = parcel.readString();
        // A negative count restores null; otherwise the list is presized to the count and filled
        // element by element, so 2 reads two badges.
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            badgeList = null;
        } else {
            badgeList = new ArrayList(readInt2);
            for (int i = 0; i < readInt2; i++) {
                badgeList.add(UserBadge$$Parcelable.read(parcel, identityCollection));
            }
        }
        user.badgeVIconsNew = badgeList;
        user.greetingTextId = parcel.readLong();
        user.hideMedal = parcel.readInt();
        // Only 1 reads as true; any other int gives false.
        user.isSuperAdmin = parcel.readInt() == 1;
        user.curLevel = parcel.readLong();
        user.isAnchor = parcel.readInt() == 1;
        user.bigBossInfo = BigBossInfo$$Parcelable.read(parcel, identityCollection);
        user.gameLevelInfo = User$GameLevelInfo$$Parcelable.read(parcel, identityCollection);
        user.im_reason = parcel.readString();
        user.cpUser = User$$Parcelable.read(parcel, identityCollection);
        user.id = parcel.readString();
        // The class loader of this wrapper class resolves the Parcelable class named in the
        // parcel.
        user.superAdminerInfo = (SuperAdminInfo) parcel.readParcelable(LiveUser$$Parcelable.class.getClassLoader());
        user.curLevelExp = parcel.readLong();
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            vehicleList = null;
        } else {
            vehicleList = new ArrayList(readInt3);
            for (int i2 = 0; i2 < readInt3; i2++) {
                vehicleList.add(StoreGoodsDetail$$Parcelable.read(parcel, identityCollection));
            }
        }
        user.myVehicleList = vehicleList;
        int readInt4 = parcel.readInt();
        if (readInt4 < 0) {
            slotList = null;
        } else {
            slotList = new ArrayList(readInt4);
            for (int i3 = 0; i3 < readInt4; i3++) {
                slotList.add(MedalSlot$$Parcelable.read(parcel, identityCollection));
            }
        }
        user.wearingMedal = slotList;
        user.level = parcel.readInt();
        user.nobleLevelFaster = parcel.readString();
        user.curExp = parcel.readLong();
        user.nextLevel = parcel.readLong();
        int readInt5 = parcel.readInt();
        if (readInt5 < 0) {
            titleList = null;
        } else {
            titleList = new ArrayList(readInt5);
            for (int i4 = 0; i4 < readInt5; i4++) {
                titleList.add(StoreGoodsDetail$$Parcelable.read(parcel, identityCollection));
            }
        }
        user.userTitleList = titleList;
        user.phone = parcel.readString();
        user.name = parcel.readString();
        user.icon_plus = parcel.readString();
        user.coin = parcel.readString();
        user.inRoomShutUp = parcel.readInt() == 1;
        user.birthday = parcel.readString();
        user.avatarBox = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.gender = parcel.readString();
        user.nextLevelExp = parcel.readLong();
        user.medalInfo = UserMedalInfo$$Parcelable.read(parcel, identityCollection);
        user.created_at = parcel.readLong();
        user.im_is_ok = parcel.readInt() == 1;
        user.myRoomId = parcel.readString();
        user.platform = parcel.readString();
        user.vehicle = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.greetingText = parcel.readString();
        user.adminIdentify = parcel.readInt();
        user.userTitle = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.showId = parcel.readString();
        user.countryIcon = parcel.readString();
        user.ovoInfo = User$UserOvoInfo$$Parcelable.read(parcel, identityCollection);
        user.intl_country = parcel.readString();
        user.enterAnim = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.dataCardBG = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.inRoomId = parcel.readString();
        user.introduction = parcel.readString();
        user.chatBox = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        user.nationCode = parcel.readString();
        user.nobleInfo = NobleInfo$$Parcelable.read(parcel, identityCollection);
        int readInt6 = parcel.readInt();
        if (readInt6 < 0) {
            showingMedals = null;
        } else {
            showingMedals = new ArrayList(readInt6);
            for (int i5 = 0; i5 < readInt6; i5++) {
                showingMedals.add(parcel.readString());
            }
        }
        user.showingMedal = showingMedals;
        user.isGuideFollow = parcel.readInt() == 1;
        user.accountBean = MyAccountDetailBean$$Parcelable.read(parcel, identityCollection);
        // The first readInt is the presence flag, and the second, read only when the flag is not
        // negative, is the value; the conditional evaluates them in that order, matching write.
        user.isOnMic = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        // Set by name to mirror the getField call in write, keeping the same position in the
        // stream.
        InjectionUtil.setField(User.class, user, "smallAvatar", parcel.readString());
        user.wealthLevelInfo = (WealthLevel) parcel.readParcelable(LiveUser$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(User.class, user, "avatar", parcel.readString());
        user.isNew = parcel.readInt() == 1;
        user.union = parcel.readString();
        user.isBeautyId = parcel.readInt() == 1;
        user.isNobleBeautyId = parcel.readInt() == 1;
        user.bigBossLink = parcel.readString();
        user.beautyIdExpiredAt = parcel.readString();
        user.token = parcel.readString();
        // Same presence-flag layout as isOnMic: -1 restores null, otherwise the next int gives the
        // value.
        user.superAdminor = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        user.isCpBind = parcel.readInt() == 1;
        user.family = BaseFamilyBean$$Parcelable.read(parcel, identityCollection);
        user.userRole = parcel.readInt();
        // myMedals is the last list, read with the same -1-means-null count rule before the final
        // age int.
        int readInt7 = parcel.readInt();
        if (readInt7 < 0) {
            medalSectionList = null;
        } else {
            medalSectionList = new ArrayList(readInt7);
            for (int i6 = 0; i6 < readInt7; i6++) {
                medalSectionList.add(MedalSectionBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        user.myMedals = medalSectionList;
        user.age = parcel.readInt();
        // Maps the key the sender wrote to the finished user, so later back-references with that
        // key resolve to it.
        identityCollection.put(readInt, user);
        return user;
    }
}
