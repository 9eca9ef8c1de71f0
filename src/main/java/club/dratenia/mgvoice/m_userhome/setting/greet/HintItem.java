package club.dratenia.mgvoice.m_userhome.setting.greet;

import org.parceler.Parcel;

@Parcel
public final class HintItem extends Item {

    /**
     * Type is fixed to TYPE_HINT, and the other fields start null or false. The parcel reader also
     * starts from this constructor.
     */
    public HintItem() {
        super(TYPE_HINT,null,null,false);
    }

}
