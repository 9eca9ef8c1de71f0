/*
 * Holds a call event's fields as Gson reads them from JSON, with each field bound to its wire key
 * by @SerializedName. Every field is read-only through a getter except the answer key, which also
 * has a setter.
 */
package club.dratenia.mgvoice.core.model.ovo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class OvoCalledEvent extends OvoEvent {

    @SerializedName(value = "come_from")
    private String from;

    /**
     * dialMs is a primitive long, so a missing dial_ms key leaves it 0. descImg is a boxed
     * Integer, so a missing key leaves it null.
     */
    @SerializedName(value = "dial_ms")
    private long dialMs;

    @SerializedName(value = "desc_img")
    private Integer descImg;

    @SerializedName(value = "tips")
    private String tips;

    @SerializedName(value = "fee_desc")
    private String feeDesc;

    @SerializedName(value = "answer_key")
    private String answerKey;

    public final String getAnswerKey() {
        return answerKey;
    }

    public final Integer getDescImg() {
        return descImg;
    }

    public final long getDialMs() {
        return dialMs;
    }

    public final String getFeeDesc() {
        return feeDesc;
    }

    public final String getFrom() {
        return from;
    }

    public final String getTips() {
        return tips;
    }

    public final void setAnswerKey(String answerKey) {
        this.answerKey = answerKey;
    }
}
