/*
 * A read-only JSON model holding one node string taken from the node key.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMNode {

    @SerializedName("node")
    private String node;

    public final String getNode() {
        return node;
    }
}
