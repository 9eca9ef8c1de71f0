/*
 * Business message with type code 1013 whose "data" key maps to a RechargeResult. That result is
 * null until it is parsed or set.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

public final class IMRechargeResultMessage extends IMBaseBizMessage {
    @SerializedName("data")
    public RechargeResult rechargeResult;

    public IMRechargeResultMessage() {
        super(1013);
    }

    public final RechargeResult getRechargeResult() {
        return this.rechargeResult;
    }

    public final void setRechargeResult(RechargeResult rechargeResult) {
        this.rechargeResult = rechargeResult;
    }
}
