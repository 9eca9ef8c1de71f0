/*
 * Gson model holding three contributor lists under JSON keys "1", "2" and "3", each a list of
 * ContributorRankItem entries pairing a coin string with a User.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class ContributorRank {
    @SerializedName("1")
    private List<ContributorRankItem> first;
    @SerializedName("2")
    private List<ContributorRankItem> second;
    /**
     * The field named three maps key "3"; any of the lists is null rather than empty when its key
     * is absent.
     */
    @SerializedName("3")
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
