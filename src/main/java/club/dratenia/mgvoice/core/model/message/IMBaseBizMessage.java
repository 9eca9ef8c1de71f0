/*
 * Abstract message base that only passes its type code through to IMBaseMessage.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

@Keep
public abstract class IMBaseBizMessage extends IMBaseMessage {
    public IMBaseBizMessage(int type) {
        super(type);
    }
}
