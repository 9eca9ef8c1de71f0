/*
 * Gson model holding a single string read from the "node" key. It has no setter, so the value
 * comes only from parsing or direct field access.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMNode {

    @SerializedName("node")
    public String node;

    public IMNode() {
    }

    public final String getNode() {
        return this.node;
    }
}
