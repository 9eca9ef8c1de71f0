/*
 * IM data payload of type 103 (TYPE_BLACK_TIP) that has no fields of its own.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

@Keep
public class IMBlackOperateData extends IMData {
    public IMBlackOperateData() {
        super(103);
    }
}
