/*
 * Converts a GiftMessageBean to and from an Android Parcel. write walks the bean's fields in a
 * fixed order. Members whose types are Parcelable go through writeParcelable. The nested beans
 * LuckyGiftV2, LuckyGift, BlindBoxResultModel, Extra, RedPacketAnimBean and GameGlobalInfo go to
 * their own wrappers' static write and read, which receive the same IdentityCollection. Within one
 * top-level call, an instance reached a second time is emitted as an id only and read back as the
 * same object. read consumes the parcel in exactly the order write produced. Lists and the boxed
 * balance use a leading -1 to mark null.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.os.Parcel;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.FreeGift;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryConfigModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class GiftMessageBean$$Parcelable
    implements Parcelable, ParcelWrapper<GiftMessageBean>
{

  /**
   * The wrapped bean. The constructor sets it, either from a caller or from CREATOR after read,
   * and getParcel returns it unchanged.
   */
  private GiftMessageBean giftMessageBean$$0;

  /**
   * Each top-level unparcel passes a new IdentityCollection, just as writeToParcel does for each top-level write.
   */
  public static final Parcelable.Creator<GiftMessageBean$$Parcelable> CREATOR = new Creator<GiftMessageBean$$Parcelable>() {
    @Override
    public GiftMessageBean$$Parcelable[] newArray(int size) {
      return new GiftMessageBean$$Parcelable[size];
    }

    @Override
    public GiftMessageBean$$Parcelable createFromParcel(Parcel parcel) {
      // The wrapper returned here holds the bean rebuilt by read; callers reach that bean through
      // getParcel.
      return new GiftMessageBean$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public GiftMessageBean$$Parcelable(GiftMessageBean giftMessageBean$$2) {
    giftMessageBean$$0 = giftMessageBean$$2;
  }

  @Override
  public int describeContents() {
    // Zero declares that the contents carry no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts from an empty IdentityCollection, so ids are numbered afresh for
    // this parcel. The same collection then flows into every nested static write.
    write(giftMessageBean$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an id, then each field. The sequence of writes here is the wire format, and read must
   * match it step for step; a single reordering shifts every later field onto the wrong bytes.
   */
  public static void write(GiftMessageBean giftMessageBean$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // A value of -1 means this instance has not yet been written in the current pass. Any other
    // value means it was written earlier, so only its id goes out, and read resolves that id back
    // to the earlier object.
    int _id$$1 = identityMap$$1.getKey(giftMessageBean$$1);
    if (_id$$1 != -1) {
      parcel$$1.writeInt(_id$$1);
      return;
    }
    // The bean is registered before its fields are written. A nested wrapper that meets this same
    // instance again therefore writes only its id.
    _id$$1 = identityMap$$1.put(giftMessageBean$$1);
    parcel$$1.writeInt(_id$$1);
    // A null list writes -1. Otherwise the size is written, followed by each element; for example,
    // two gifts write 2 and then two Parcelables. An empty list writes 0 and reads back as an
    // empty ArrayList, not null.
    if (giftMessageBean$$1.giftOnlineNoble == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(giftMessageBean$$1.giftOnlineNoble.size());
      for (GiftResBean gift$$0 : giftMessageBean$$1.giftOnlineNoble) {
        parcel$$1.writeParcelable(gift$$0, flags$$1);
      }
    }
    // These members go through writeParcelable, so their types must implement Parcelable. read
    // restores them with this class's ClassLoader.
    parcel$$1.writeParcelable(giftMessageBean$$1.sendInfo, flags$$1);
    parcel$$1.writeParcelable(giftMessageBean$$1.fromUser, flags$$1);
    // The nested beans share this IdentityCollection and these flags. An object referenced from
    // several places in the graph is written in full only once.
    GiftMessageBean$LuckyGiftV2$$Parcelable.write(giftMessageBean$$1.luckyGiftV2, parcel$$1, flags$$1, identityMap$$1);
    GiftMessageBean$LuckyGift$$Parcelable.write(giftMessageBean$$1.luckyGift, parcel$$1, flags$$1, identityMap$$1);
    parcel$$1.writeString(giftMessageBean$$1.onlyRoomId);
    if (giftMessageBean$$1.toUsers == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(giftMessageBean$$1.toUsers.size());
      for (User user$$0 : giftMessageBean$$1.toUsers) {
        parcel$$1.writeParcelable(user$$0, flags$$1);
      }
    }
    parcel$$1.writeString(giftMessageBean$$1.currentLvIcon);
    parcel$$1.writeInt(giftMessageBean$$1.currentLv);
    parcel$$1.writeParcelable(giftMessageBean$$1.rechargeDiscount, flags$$1);
    // The boxed Double carries a presence flag: -1 for null, otherwise 1 followed by the value.
    // For example, 12.5 writes 1 and then 12.5.
    if (giftMessageBean$$1.balance == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeDouble(giftMessageBean$$1.balance);
    }
    parcel$$1.writeParcelable(giftMessageBean$$1.freeGift, flags$$1);
    if (giftMessageBean$$1.blindBoxResult == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(giftMessageBean$$1.blindBoxResult.size());
      for (GiftMessageBean.BlindBoxResultModel blindBoxResultModel$$0 : giftMessageBean$$1.blindBoxResult) {
        GiftMessageBean$BlindBoxResultModel$$Parcelable.write(blindBoxResultModel$$0, parcel$$1, flags$$1, identityMap$$1);
      }
    }
    parcel$$1.writeParcelable(giftMessageBean$$1.mBoxGiftResBean, flags$$1);
    GiftMessageBean$Extra$$Parcelable.write(giftMessageBean$$1.extra, parcel$$1, flags$$1, identityMap$$1);
    parcel$$1.writeParcelable(giftMessageBean$$1.mGiftResBean, flags$$1);
    if (giftMessageBean$$1.giftOnline == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(giftMessageBean$$1.giftOnline.size());
      for (GiftResBean gift$$1 : giftMessageBean$$1.giftOnline) {
        parcel$$1.writeParcelable(gift$$1, flags$$1);
      }
    }
    parcel$$1.writeString(giftMessageBean$$1.position);
    GiftMessageBean$RedPacketAnimBean$$Parcelable.write(giftMessageBean$$1.redPacketAnimBean, parcel$$1, flags$$1, identityMap$$1);
    parcel$$1.writeParcelable(giftMessageBean$$1.account, flags$$1);
    parcel$$1.writeParcelable(giftMessageBean$$1.giftConfig, flags$$1);
    GiftMessageBean$GameGlobalInfo$$Parcelable.write(giftMessageBean$$1.gameGlobalInfo, parcel$$1, flags$$1, identityMap$$1);
  }

  /**
   * Reads an id. If that id is already recorded, the earlier instance is reused; otherwise a new
   * bean is built from the fields that follow, in the order write produced them.
   */
  public static GiftMessageBean read(Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int _id$$2 = parcel$$2.readInt();
    // A known id whose slot is still only reserved means the parcel refers to an object that is
    // still being built. This path rejects that case with ParcelerRuntimeException.
    if (identityMap$$2.containsKey(_id$$2)) {
      if (identityMap$$2.isReserved(_id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GiftMessageBean) identityMap$$2.get(_id$$2));
    }
    // The new empty bean is registered under a reserved key before any field is read. The id taken
    // from the parcel is bound to it only after every field is filled.
    int reservation$$2 = identityMap$$2.reserve();
    GiftMessageBean giftMessageBean$$3 = new GiftMessageBean();
    identityMap$$2.put(reservation$$2, giftMessageBean$$3);
    // A negative size is write's null marker. Any other value sizes the ArrayList and fixes how
    // many elements are consumed.
    int size$$0 = parcel$$2.readInt();
    List<GiftResBean> giftResBeanList$$0;
    if (size$$0 < 0) {
      giftResBeanList$$0 = null;
    } else {
      giftResBeanList$$0 = new ArrayList<GiftResBean>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        giftResBeanList$$0.add(((GiftResBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader())));
      }
    }
    giftMessageBean$$3.giftOnlineNoble = giftResBeanList$$0;
    giftMessageBean$$3.sendInfo = ((SendInfo) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    giftMessageBean$$3.fromUser = ((User) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    giftMessageBean$$3.luckyGiftV2 = GiftMessageBean$LuckyGiftV2$$Parcelable.read(parcel$$2, identityMap$$2);
    giftMessageBean$$3.luckyGift = GiftMessageBean$LuckyGift$$Parcelable.read(parcel$$2, identityMap$$2);
    giftMessageBean$$3.onlyRoomId = parcel$$2.readString();
    int size$$1 = parcel$$2.readInt();
    List<User> userList$$0;
    if (size$$1 < 0) {
      userList$$0 = null;
    } else {
      userList$$0 = new ArrayList<User>(size$$1);
      for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
        userList$$0.add(((User) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader())));
      }
    }
    giftMessageBean$$3.toUsers = userList$$0;
    giftMessageBean$$3.currentLvIcon = parcel$$2.readString();
    giftMessageBean$$3.currentLv = parcel$$2.readInt();
    giftMessageBean$$3.rechargeDiscount = ((RechargeDiscountBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    Double double$$0;
    // Mirrors write's presence flag. A negative int leaves balance null, and no double follows in
    // the parcel.
    if (parcel$$2.readInt() < 0) {
      double$$0 = null;
    } else {
      double$$0 = parcel$$2.readDouble();
    }
    giftMessageBean$$3.balance = double$$0;
    giftMessageBean$$3.freeGift = ((FreeGift) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    int size$$2 = parcel$$2.readInt();
    List<GiftMessageBean.BlindBoxResultModel> bLindBoxResultModelList$$0;
    if (size$$2 < 0) {
      bLindBoxResultModelList$$0 = null;
    } else {
      bLindBoxResultModelList$$0 = new ArrayList<GiftMessageBean.BlindBoxResultModel>(size$$2);
      for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
        bLindBoxResultModelList$$0.add(GiftMessageBean$BlindBoxResultModel$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    giftMessageBean$$3.blindBoxResult = bLindBoxResultModelList$$0;
    giftMessageBean$$3.mBoxGiftResBean = ((GiftResBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    giftMessageBean$$3.extra = GiftMessageBean$Extra$$Parcelable.read(parcel$$2, identityMap$$2);
    giftMessageBean$$3.mGiftResBean = ((GiftResBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    int size$$3 = parcel$$2.readInt();
    List<GiftResBean> giftResBeanList$$2;
    if (size$$3 < 0) {
      giftResBeanList$$2 = null;
    } else {
      giftResBeanList$$2 = new ArrayList<GiftResBean>(size$$3);
      for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
        giftResBeanList$$2.add(((GiftResBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader())));
      }
    }
    giftMessageBean$$3.giftOnline = giftResBeanList$$2;
    giftMessageBean$$3.position = parcel$$2.readString();
    giftMessageBean$$3.redPacketAnimBean = GiftMessageBean$RedPacketAnimBean$$Parcelable.read(parcel$$2, identityMap$$2);
    giftMessageBean$$3.account = ((MyAccountDetailBean) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    giftMessageBean$$3.giftConfig = ((GiftCategoryConfigModel) parcel$$2.readParcelable(GiftMessageBean$$Parcelable.class.getClassLoader()));
    giftMessageBean$$3.gameGlobalInfo = GiftMessageBean$GameGlobalInfo$$Parcelable.read(parcel$$2, identityMap$$2);
    // Binds the parcel id to the finished bean. Later references with that id in this
    // IdentityCollection then return this same instance.
    identityMap$$2.put(_id$$2, giftMessageBean$$3);
    return giftMessageBean$$3;
  }

  @Override
  public GiftMessageBean getParcel() {
    // Returns the bean passed to the constructor, or the one rebuilt by CREATOR.
    return giftMessageBean$$0;
  }
}
