/*
 * Fee options for a game, read from the JSON lists fee_bean and fee_coin.
 */
package club.dratenia.mgvoice.core.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Properties {
    @SerializedName("fee_coin")
    private List<Integer> coinFeeList;
    @SerializedName("fee_bean")
    private List<Integer> feeList;

    public List<Integer> getCoinFeeList() {
        return this.coinFeeList;
    }

    /**
     * Falls back to the coin list when fee_bean is null or empty. For example, fee_bean [] with
     * fee_coin [10, 20] returns [10, 20], and if both are null the result is null.
     */
    public List<Integer> getFeeList() {
        List<Integer> feeList = this.feeList;
        if (feeList != null && feeList.size() > 0) {
            return this.feeList;
        }
        return getCoinFeeList();
    }

    public void setCoinFeeList(List<Integer> coinFeeList) {
        this.coinFeeList = coinFeeList;
    }

    public void setFeeList(List<Integer> feeList) {
        this.feeList = feeList;
    }
}
