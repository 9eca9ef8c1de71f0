package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

import java.util.List;

/**
 * Three ranked lists under the keys "1", "2" and "3". Each stays null until set, and the getters
 * return the stored list itself rather than a copy.
 */
@Keep
public final class ContributorRank {
    @b_2("1")
    private List<ContributorRankItem> first;
    @b_2("2")
    private List<ContributorRankItem> second;
    @b_2("3")
    private List<ContributorRankItem> three;

    public final List<ContributorRankItem> getFirst() {
        return first;
    }

    public final List<ContributorRankItem> getSecond() {
        return second;
    }

    public final List<ContributorRankItem> getThree() {
        return three;
    }

    public final void setFirst(List<ContributorRankItem> first) {
        this.first = first;
    }

    public final void setSecond(List<ContributorRankItem> second) {
        this.second = second;
    }

    public final void setThree(List<ContributorRankItem> three) {
        this.three = three;
    }
}
