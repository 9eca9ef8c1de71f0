/*
 * A data object with no fields of its own that passes code 103 to IMData.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public class IMBlackOperateData extends IMData {
    public IMBlackOperateData() {
        super(103);
    }
}
