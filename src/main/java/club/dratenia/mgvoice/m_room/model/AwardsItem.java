package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

/**
 * One award entry with a description and a pic string, both null until set.
 */
@Keep
public final class AwardsItem {
    @b_2("desc")
    private String desc;
    @b_2("pic")
    private String pic;

    public final String getDesc() {
        return desc;
    }

    public final String getPic() {
        return pic;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }
}
