/*
 * Gson model nested under each numbered key of Awards, mapping JSON keys "1" through "5" to five
 * AwardsItem slots with plain getters and setters.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AwardsUserItem {
    /**
     * Slots follow the JSON key and not any order in the data, so getPosition1 returns whatever
     * the server sent under "1", or null when that key is missing; a sixth key has no field and is
     * ignored.
     */
    @SerializedName("1")
    private AwardsItem position1;

    @SerializedName("2")
    private AwardsItem position2;

    @SerializedName("3")
    private AwardsItem position3;

    @SerializedName("4")
    private AwardsItem position4;

    @SerializedName("5")
    private AwardsItem position5;

    public final AwardsItem getPosition1() {
        return position1;
    }

    public final AwardsItem getPosition2() {
        return position2;
    }

    public final AwardsItem getPosition3() {
        return position3;
    }

    public final AwardsItem getPosition4() {
        return position4;
    }

    public final AwardsItem getPosition5() {
        return position5;
    }

    public final void setPosition1(AwardsItem position1) {
        this.position1 = position1;
    }

    public final void setPosition2(AwardsItem position2) {
        this.position2 = position2;
    }

    public final void setPosition3(AwardsItem position3) {
        this.position3 = position3;
    }

    public final void setPosition4(AwardsItem position4) {
        this.position4 = position4;
    }

    public final void setPosition5(AwardsItem position5) {
        this.position5 = position5;
    }
}
