/*
 * Holds the drawn index from a sign-in draw response; it is -1 unless deserialization writes the
 * field.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

@Keep
public final class RspSignInLuckyDraw {

    private final int index;

    public RspSignInLuckyDraw() {
        index = -1;
    }

    public final int getIndex() {
        return this.index;
    }
}
