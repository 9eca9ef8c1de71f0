package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

/**
 * Up to five award entries under the keys "1" to "5". Each position is independent and stays null
 * until set, so callers must check every getter.
 */
@Keep
public final class AwardsUserItem {
    @b_2("1")
    private AwardsItem position1;

    @b_2("2")
    private AwardsItem position2;

    @b_2("3")
    private AwardsItem position3;

    @b_2("4")
    private AwardsItem position4;

    @b_2("5")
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
