package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import at.b_2;

/**
 * Has no setter, so node is null unless something else fills it.
 */
@Keep
public final class IMNode {

    @b_2("node")
    private String node;

    public final String getNode() {
        return node;
    }
}
