/*
 * Properties for a wheel game that add a list of player counts under the JSON key max_count.
 */
package club.dratenia.mgvoice.core.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class WheelProperties extends Properties {
    @SerializedName("max_count")
    private List<Integer> playerCountList;

    public final List<Integer> getPlayerCountList() {
        return this.playerCountList;
    }

    /**
     * Both lists must be non-empty. The fee list uses the fee_coin fallback, so fee_bean [] with
     * fee_coin [5] and max_count [4] is valid.
     */
    public final boolean isValid() {
        List<Integer> feeList = getFeeList();
        if (!(feeList != null && feeList.size() > 0)) {
            return false;
        }
        List<Integer> playerCountList = this.playerCountList;
        return playerCountList != null && playerCountList.size() > 0;
    }

    public final void setPlayerCountList(List<Integer> playerCountList) {
        this.playerCountList = playerCountList;
    }
}
