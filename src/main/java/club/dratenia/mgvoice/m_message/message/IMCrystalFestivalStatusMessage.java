/*
 * A business message carrying a CrystalFestivalStatus under code 1016, with the status stored once
 * in a final field and exposed through getData.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMCrystalFestivalStatusMessage extends IMBaseBizMessage {
    private final CrystalFestivalStatus data;

    public IMCrystalFestivalStatusMessage(CrystalFestivalStatus data) {
        super(1016);
        this.data = data;
    }

    public final CrystalFestivalStatus getData() {
        return this.data;
    }
}
