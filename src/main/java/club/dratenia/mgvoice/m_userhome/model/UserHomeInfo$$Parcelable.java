/*
 * Flattens a UserHomeInfo, including the fields it inherits from User, into an Android Parcel and
 * rebuilds it under Parceler's wrapper contract. write emits every field in one fixed sequence and
 * read consumes them in exactly that sequence, so any field added, removed or reordered must
 * change in both methods together. One IdentityCollection is created per top-level call, in
 * writeToParcel or in CREATOR, and is handed down into every nested bean's own write or read. Each
 * object gets an integer key, and an object seen before travels as that key alone. Lists carry a
 * size prefix and nullable Booleans carry a presence flag.
 */
package club.dratenia.mgvoice.m_userhome.model;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User$$Parcelable;
import club.dratenia.mgvoice.core.model.BadgeBean;
import club.dratenia.mgvoice.core.model.BadgeBean$$Parcelable;
import club.dratenia.mgvoice.core.model.BaseFamilyBean$$Parcelable;
import club.dratenia.mgvoice.core.model.BaseGiftBean;
import club.dratenia.mgvoice.core.model.BaseGiftBean$$Parcelable;
import club.dratenia.mgvoice.core.model.BgPicsBean;
import club.dratenia.mgvoice.core.model.BgPicsBean$$Parcelable;
import club.dratenia.mgvoice.core.model.FullFamilyModel$$Parcelable;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean$$Parcelable;
import club.dratenia.mgvoice.core.model.NobleInfo$$Parcelable;
import club.dratenia.mgvoice.core.model.RelationBean;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail$$Parcelable;
import club.dratenia.mgvoice.core.model.SupporterBean;
import club.dratenia.mgvoice.core.model.SupporterBean$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;

/**
 * Android calls writeToParcel when sending and CREATOR when receiving, and getParcel hands the
 * wrapped object back to Parceler.
 */
public class UserHomeInfo$$Parcelable
        implements Parcelable, ParcelWrapper<UserHomeInfo> {

    /**
     * The wrapped object, set by the constructor, or by CREATOR after read has rebuilt it.
     */
    public UserHomeInfo userHomeInfo;

    /**
     * Each rebuild starts a new IdentityCollection, so keys from one parcel never carry over into
     * another.
     */
    public static final Creator<UserHomeInfo$$Parcelable> CREATOR = new Creator<UserHomeInfo$$Parcelable>() {
        @Override
        public UserHomeInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new UserHomeInfo$$Parcelable(
                    UserHomeInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserHomeInfo$$Parcelable[] newArray(int size) {
            return new UserHomeInfo$$Parcelable[size];
        }
    };

    public UserHomeInfo$$Parcelable(UserHomeInfo info) {
        userHomeInfo = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write mirrors CREATOR, so both sides start numbering keys
        // from the same empty state.
        write(userHomeInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Every nested write gets the same identityCollection. A bean reached twice, such as a
     * StoreGoodsDetail that is both vehicle and an entry of myVehicleList, can then be sent in
     * full once and afterwards only by its key.
     */
    public static void write(UserHomeInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this object has not been written yet in the current parcel.
        int key = identityCollection.getKey(info);
        if (key != -1) {
            // already written: only its identity goes into the parcel
            parcel.writeInt(key);
        } else {
            // The newly assigned key goes first. read reserves keys in the same order, so the key
            // it reads back names this same object.
            parcel.writeInt(identityCollection.put(info));
            parcel.writeInt(info.visit_count);
            parcel.writeInt(info.fan_count);
            List<BaseGiftBean> recvGiftList = info.recv_gift_list;
            // Size prefix: a null list writes -1 and an empty list writes 0, so read gives back
            // null and an empty ArrayList respectively. A list of 3 gifts writes 3 followed by
            // three gift records.
            if (recvGiftList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(recvGiftList.size());
                for (BaseGiftBean gift : info.recv_gift_list) {
                    BaseGiftBean$$Parcelable.write(gift, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(info.userRoomsCount);
            parcel.writeInt(info.reg_days);
            List<BadgeBean> userBadges = info.userBadges;
            if (userBadges == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userBadges.size());
                for (BadgeBean badge : info.userBadges) {
                    BadgeBean$$Parcelable.write(badge, parcel, flags, identityCollection);
                }
            }
            List<IDBean> idList = info.idList;
            if (idList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(idList.size());
                for (IDBean idBean : info.idList) {
                    IDBean$$Parcelable.write(idBean, parcel, flags, identityCollection);
                }
            }
            // relation goes through Android's own Parcelable mechanism rather than a Parceler
            // helper. RelationBean must therefore implement Parcelable, and it is not tracked in
            // identityCollection.
            parcel.writeParcelable(info.relation, flags);
            parcel.writeString(info.default_bg);
            // Written as a long, so the reader must use readLong at this position, not readInt.
            parcel.writeLong(info.supporterCount);
            parcel.writeInt(info.follow_count);
            List<BgPicsBean> bgPics = info.bg_pics;
            if (bgPics == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(bgPics.size());
                for (BgPicsBean bgPic : info.bg_pics) {
                    BgPicsBean$$Parcelable.write(bgPic, parcel, flags, identityCollection);
                }
            }
            FullFamilyModel$$Parcelable.write(info.fullFamilyInfo, parcel, flags, identityCollection);
            List<SupporterBean> supporterList = info.supporterList;
            if (supporterList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(supporterList.size());
                for (SupporterBean supporter : info.supporterList) {
                    SupporterBean$$Parcelable.write(supporter, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(info.country);
            parcel.writeLong(info.greetingTextId);
            parcel.writeLong(info.curLevel);
            parcel.writeString(info.im_reason);
            // cpUser is another User nested inside this one. It shares the same
            // identityCollection, so a reference back to an already written user is sent as a key.
            User$$Parcelable.write(info.cpUser, parcel, flags, identityCollection);
            parcel.writeString(info.id);
            parcel.writeLong(info.curLevelExp);
            List<StoreGoodsDetail> myVehicleList = info.myVehicleList;
            if (myVehicleList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(myVehicleList.size());
                for (StoreGoodsDetail vehicle : info.myVehicleList) {
                    StoreGoodsDetail$$Parcelable.write(vehicle, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(info.level);
            parcel.writeString(info.nobleLevelFaster);
            parcel.writeLong(info.curExp);
            parcel.writeLong(info.nextLevel);
            parcel.writeString(info.phone);
            parcel.writeString(info.name);
            List<String> badgeVIcons = info.badgeVIcons;
            if (badgeVIcons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(badgeVIcons.size());
                for (String icon : info.badgeVIcons) {
                    parcel.writeString(icon);
                }
            }
            parcel.writeString(info.icon_plus);
            parcel.writeString(info.coin);
            // Primitive booleans are stored as 1 or 0, and the reader treats only 1 as true.
            parcel.writeInt(info.inRoomShutUp ? 1 : 0);
            parcel.writeString(info.birthday);
            StoreGoodsDetail$$Parcelable.write(info.avatarBox, parcel, flags, identityCollection);
            parcel.writeString(info.gender);
            parcel.writeLong(info.nextLevelExp);
            parcel.writeLong(info.created_at);
            parcel.writeInt(info.im_is_ok ? 1 : 0);
            parcel.writeString(info.myRoomId);
            parcel.writeString(info.platform);
            StoreGoodsDetail$$Parcelable.write(info.vehicle, parcel, flags, identityCollection);
            parcel.writeString(info.greetingText);
            parcel.writeString(info.showId);
            List<String> badgeIcon = info.badgeIcon;
            if (badgeIcon == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(badgeIcon.size());
                for (String icon : info.badgeIcon) {
                    parcel.writeString(icon);
                }
            }
            parcel.writeString(info.countryIcon);
            parcel.writeString(info.intl_country);
            StoreGoodsDetail$$Parcelable.write(info.enterAnim, parcel, flags, identityCollection);
            parcel.writeString(info.inRoomId);
            parcel.writeString(info.introduction);
            StoreGoodsDetail$$Parcelable.write(info.chatBox, parcel, flags, identityCollection);
            parcel.writeString(info.nationCode);
            NobleInfo$$Parcelable.write(info.nobleInfo, parcel, flags, identityCollection);
            parcel.writeInt(info.isGuideFollow ? 1 : 0);
            MyAccountDetailBean$$Parcelable.write(info.accountBean, parcel, flags, identityCollection);
            // Nullable Boolean: null writes -1 alone, and otherwise a 1 is followed by the value.
            // For example isOnMic=false writes 1 then 0, while null writes just -1.
            if (info.isOnMic == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(info.isOnMic ? 1 : 0);
            }
            // these User fields are read by name
            parcel.writeString(InjectionUtil.getField(String.class, User.class, info, "smallAvatar"));
            // The lookup is by string name, so renaming smallAvatar or avatar in User fails only
            // at runtime. The order here, smallAvatar then avatar, must match the setField calls
            // in read.
            parcel.writeString(InjectionUtil.getField(String.class, User.class, info, "avatar"));
            parcel.writeInt(info.isNew ? 1 : 0);
            parcel.writeInt(info.isBeautyId ? 1 : 0);
            parcel.writeInt(info.isNobleBeautyId ? 1 : 0);
            parcel.writeString(info.token);
            // Same presence-flag layout as isOnMic, with -1 for null and otherwise 1 followed by 1
            // or 0.
            if (info.superAdminor == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(info.superAdminor ? 1 : 0);
            }
            BaseFamilyBean$$Parcelable.write(info.family, parcel, flags, identityCollection);
            // age is the last value written, and read likewise finishes with it.
            parcel.writeInt(info.age);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserHomeInfo getParcel() {
        // Gives back the wrapped instance unchanged, with no copying or reading.
        return userHomeInfo;
    }

    /**
     * Must consume values in exactly the order write produced them. A single skipped or extra read
     * shifts every later field onto the wrong data.
     */
    public static UserHomeInfo read(Parcel parcel, IdentityCollection identityCollection) {
        // This int is either a back-reference to an object already read or the key of a new object
        // whose fields follow.
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // an instance still being built means a reference loop
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The object was already fully read earlier in this parcel. Returning that same
            // instance keeps shared references shared instead of duplicating them.
            return (UserHomeInfo) identityCollection.get(key);
        }
        // The new instance is registered under the reserved slot before any field is read. A
        // nested bean that points back to it then resolves to this object instead of hitting the
        // loop error above.
        int reservation = identityCollection.reserve();
        UserHomeInfo info = new UserHomeInfo();
        identityCollection.put(reservation, info);
        info.visit_count = parcel.readInt();
        info.fan_count = parcel.readInt();
        int giftCount = parcel.readInt();
        ArrayList<BaseGiftBean> gifts;
        // A count of -1 restores null and 0 restores an empty list. Otherwise the list is sized to
        // the count and filled with exactly that many nested reads.
        if (giftCount < 0) {
            gifts = null;
        } else {
            gifts = new ArrayList<>(giftCount);
            for (int index = 0; index < giftCount; index++) {
                gifts.add(BaseGiftBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.recv_gift_list = gifts;
        info.userRoomsCount = parcel.readInt();
        info.reg_days = parcel.readInt();
        int badgeCount = parcel.readInt();
        ArrayList<BadgeBean> badges;
        if (badgeCount < 0) {
            badges = null;
        } else {
            badges = new ArrayList<>(badgeCount);
            for (int index = 0; index < badgeCount; index++) {
                badges.add(BadgeBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.userBadges = badges;
        int idCount = parcel.readInt();
        ArrayList<IDBean> ids;
        if (idCount < 0) {
            ids = null;
        } else {
            ids = new ArrayList<>(idCount);
            for (int index = 0; index < idCount; index++) {
                ids.add(IDBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.idList = ids;
        // This wrapper's class loader is used to resolve RelationBean. A relation written as null
        // comes back as null.
        info.relation = (RelationBean) parcel.readParcelable(UserHomeInfo$$Parcelable.class.getClassLoader());
        info.default_bg = parcel.readString();
        info.supporterCount = parcel.readLong();
        info.follow_count = parcel.readInt();
        int bgPicCount = parcel.readInt();
        ArrayList<BgPicsBean> bgPics;
        if (bgPicCount < 0) {
            bgPics = null;
        } else {
            bgPics = new ArrayList<>(bgPicCount);
            for (int index = 0; index < bgPicCount; index++) {
                bgPics.add(BgPicsBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.bg_pics = bgPics;
        info.fullFamilyInfo = FullFamilyModel$$Parcelable.read(parcel, identityCollection);
        int supporterCount = parcel.readInt();
        ArrayList<SupporterBean> supporters;
        if (supporterCount < 0) {
            supporters = null;
        } else {
            supporters = new ArrayList<>(supporterCount);
            for (int index = 0; index < supporterCount; index++) {
                supporters.add(SupporterBean$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.supporterList = supporters;
        info.country = parcel.readString();
        info.greetingTextId = parcel.readLong();
        info.curLevel = parcel.readLong();
        info.im_reason = parcel.readString();
        info.cpUser = User$$Parcelable.read(parcel, identityCollection);
        info.id = parcel.readString();
        info.curLevelExp = parcel.readLong();
        int vehicleCount = parcel.readInt();
        ArrayList<StoreGoodsDetail> vehicles;
        if (vehicleCount < 0) {
            vehicles = null;
        } else {
            vehicles = new ArrayList<>(vehicleCount);
            for (int index = 0; index < vehicleCount; index++) {
                vehicles.add(StoreGoodsDetail$$Parcelable.read(parcel, identityCollection));
            }
        }
        info.myVehicleList = vehicles;
        info.level = parcel.readInt();
        info.nobleLevelFaster = parcel.readString();
        info.curExp = parcel.readLong();
        info.nextLevel = parcel.readLong();
        info.phone = parcel.readString();
        info.name = parcel.readString();
        int vIconCount = parcel.readInt();
        ArrayList<String> vIcons;
        if (vIconCount < 0) {
            vIcons = null;
        } else {
            vIcons = new ArrayList<>(vIconCount);
            for (int index = 0; index < vIconCount; index++) {
                vIcons.add(parcel.readString());
            }
        }
        info.badgeVIcons = vIcons;
        info.icon_plus = parcel.readString();
        info.coin = parcel.readString();
        // Only the value 1 counts as true, matching the 1/0 written for booleans.
        info.inRoomShutUp = parcel.readInt() == 1;
        info.birthday = parcel.readString();
        info.avatarBox = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        info.gender = parcel.readString();
        info.nextLevelExp = parcel.readLong();
        info.created_at = parcel.readLong();
        info.im_is_ok = parcel.readInt() == 1;
        info.myRoomId = parcel.readString();
        info.platform = parcel.readString();
        info.vehicle = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        info.greetingText = parcel.readString();
        info.showId = parcel.readString();
        int iconCount = parcel.readInt();
        ArrayList<String> icons;
        if (iconCount < 0) {
            icons = null;
        } else {
            icons = new ArrayList<>(iconCount);
            for (int index = 0; index < iconCount; index++) {
                icons.add(parcel.readString());
            }
        }
        info.badgeIcon = icons;
        info.countryIcon = parcel.readString();
        info.intl_country = parcel.readString();
        info.enterAnim = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        info.inRoomId = parcel.readString();
        info.introduction = parcel.readString();
        info.chatBox = StoreGoodsDetail$$Parcelable.read(parcel, identityCollection);
        info.nationCode = parcel.readString();
        info.nobleInfo = NobleInfo$$Parcelable.read(parcel, identityCollection);
        info.isGuideFollow = parcel.readInt() == 1;
        info.accountBean = MyAccountDetailBean$$Parcelable.read(parcel, identityCollection);
        // The presence flag is read first, and the value int is read only when the flag is not
        // negative. -1 gives null, while 1 then 0 gives false.
        info.isOnMic = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        // these User fields are set by name
        InjectionUtil.setField(User.class, info, "smallAvatar", parcel.readString());
        InjectionUtil.setField(User.class, info, "avatar", parcel.readString());
        info.isNew = parcel.readInt() == 1;
        info.isBeautyId = parcel.readInt() == 1;
        info.isNobleBeautyId = parcel.readInt() == 1;
        info.token = parcel.readString();
        // Same two-step layout as isOnMic. The second readInt happens only when a value was
        // present.
        info.superAdminor = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        info.family = BaseFamilyBean$$Parcelable.read(parcel, identityCollection);
        info.age = parcel.readInt();
        // Also stores the instance under the key read from the parcel, so later back-references
        // carrying that key return this same object.
        identityCollection.put(key, info);
        return info;
    }
}
