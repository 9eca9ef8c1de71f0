/*
 * Gson model for a recharge response whose is_first_recharge flag is exposed as
 * firstRechargeEnable and defaults to false when the field is absent.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

public final class RechargeResult {

    @SerializedName("is_first_recharge")
    public Boolean firstRechargeEnable = Boolean.valueOf(false);

    public final Boolean getFirstRechargeEnable() {
        return this.firstRechargeEnable;
    }

    public final void setFirstRechargeEnable(Boolean firstRechargeEnable) {
        this.firstRechargeEnable = firstRechargeEnable;
    }
}
