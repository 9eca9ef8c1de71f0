/*
 * Fee options for a game variant, read as two lists from "fee_bean" and "fee_coin". getFeeList
 * prefers the first list and falls back to the second.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class Properties
{

    @SerializedName("fee_bean")
    private List<Integer> feeList;

    @SerializedName("fee_coin")
    private List<Integer> coinFeeList;

    /**
     * Returns feeList only when it is non-null and non-empty; otherwise it returns the coin list,
     * which may itself be null. For example, an empty feeList with coins [5, 10] yields [5, 10].
     */
    public List<Integer> getFeeList()
    {
        List<Integer> list = feeList;
        if (list != null && (list != null ? list.size() : 0) > 0) {
            return feeList;
        }
        return getCoinFeeList();
    }

    public List<Integer> getCoinFeeList()
    {
        return coinFeeList;
    }

    public void setCoinFeeList(List<Integer> list)
    {
        coinFeeList = list;
    }
    
    public void setFeeList(List<Integer> list)
    {
        feeList = list;
    }
}
