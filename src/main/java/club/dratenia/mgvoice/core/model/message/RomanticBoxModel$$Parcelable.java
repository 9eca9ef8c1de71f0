package club.dratenia.mgvoice.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.model.BannerItem;

import java.util.ArrayList;

/**
 * Parcel wrapper. Writing stores an int per model, followed by its fields the first time the model
 * is written, and reading resolves that int back to an instance. read and write handle the same
 * order: title, statusDesc, introduction, mark, romanticGift, rules, status, banner.
 */
public class RomanticBoxModel$$Parcelable implements Parcelable, ParcelWrapper<RomanticBoxModel> {
    public RomanticBoxModel romanticBoxModel$$0;
    public static final Parcelable.Creator<RomanticBoxModel$$Parcelable> CREATOR = new Parcelable.Creator() {

        @Override
        public RomanticBoxModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts with a new identity map, so ids only have meaning within one
            // parcel.
            return new RomanticBoxModel$$Parcelable(RomanticBoxModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RomanticBoxModel$$Parcelable[] newArray(int size) {
            return new RomanticBoxModel$$Parcelable[size];
        }
    };

    public RomanticBoxModel$$Parcelable(RomanticBoxModel model) {
        romanticBoxModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(romanticBoxModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * When identityMap.getKey(model) returns -1, the model is appended and its index size() - 1 is
     * written, which is 0 for the first model, then its fields. Any other result is written as is,
     * with no fields after it.
     */
    public static void write(RomanticBoxModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeString(model.title);
            parcel.writeString(model.statusDesc);
            parcel.writeString(model.introduction);
            parcel.writeString(model.mark);
            parcel.writeParcelable(model.romanticGift, flags);
            if (model.rules == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.rules.size());
                for (String rule : model.rules) {
                    parcel.writeString(rule);
                }
            }
            parcel.writeInt(model.status);
            parcel.writeParcelable(model.banner, flags);
        }
    }

    @Override
    public RomanticBoxModel getParcel() {
        return romanticBoxModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known id returns the earlier instance, unless identityMap.isReserved(id) is true, which throws
     * ParcelerRuntimeException. An unknown id yields a new RomanticBoxModel with the fields that follow
     * it.
     */
    public static RomanticBoxModel read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        RomanticBoxModel model;
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RomanticBoxModel) identityMap.get(id);
            }
        } else {
            int identity = identityMap.reserve();
            model = new RomanticBoxModel();
            identityMap.put(identity, model);
            InjectionUtil.setField(RomanticBoxModel.class, model, "title", parcel.readString());
            InjectionUtil.setField(RomanticBoxModel.class, model, "statusDesc", parcel.readString());
            InjectionUtil.setField(RomanticBoxModel.class, model, "introduction", parcel.readString());
            InjectionUtil.setField(RomanticBoxModel.class, model, "mark", parcel.readString());
            model.romanticGift = (GiftResBean) parcel.readParcelable(RomanticBoxModel$$Parcelable.class.getClassLoader());
            int ruleCount = parcel.readInt();
            if (ruleCount < 0) {
                model.rules = null;
            } else {
                model.rules = new ArrayList<>(ruleCount);
                for (int index = 0; index < ruleCount; index++) {
                    model.rules.add(parcel.readString());
                }
            }
            model.status = parcel.readInt();
            model.banner = (BannerItem) parcel.readParcelable(RomanticBoxModel$$Parcelable.class.getClassLoader());
            identityMap.put(id, model);
            return model;
        }
    }
}
