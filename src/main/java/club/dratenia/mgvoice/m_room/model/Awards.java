/*
 * Gson model held in BurstCrystalInfo's awards field, mapping JSON keys "1", "2" and "3" to three
 * AwardsUserItem entries.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class, so Gson's reflective binding
 * still finds these fields.
 */
@Keep
public final class Awards {
    /**
     * A numeric key cannot be a Java field name, so SerializedName binds "1" here; a key missing
     * from the JSON leaves the field null.
     */
    @SerializedName("1")
    private AwardsUserItem awardsUserItem1;

    @SerializedName("2")
    private AwardsUserItem awardsUserItem2;

    @SerializedName("3")
    private AwardsUserItem awardsUserItem3;

    public final AwardsUserItem getAwardsUserItem1() {
        return awardsUserItem1;
    }

    public final AwardsUserItem getAwardsUserItem2() {
        return awardsUserItem2;
    }

    public final AwardsUserItem getAwardsUserItem3() {
        return awardsUserItem3;
    }

    public final void setAwardsUserItem1(AwardsUserItem awardsUserItem1) {
        this.awardsUserItem1 = awardsUserItem1;
    }

    public final void setAwardsUserItem2(AwardsUserItem awardsUserItem2) {
        this.awardsUserItem2 = awardsUserItem2;
    }

    public final void setAwardsUserItem3(AwardsUserItem awardsUserItem3) {
        this.awardsUserItem3 = awardsUserItem3;
    }
}
