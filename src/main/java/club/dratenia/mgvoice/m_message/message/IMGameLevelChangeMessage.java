/*
 * A business message with code 1506 holding a GameLevelChangeMsgBean that is set in the
 * constructor and can later be replaced through setData.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMGameLevelChangeMessage extends IMBaseBizMessage {

    private GameLevelChangeMsgBean data;

    public IMGameLevelChangeMessage(GameLevelChangeMsgBean data) {
        super(1506);
        this.data = data;
    }

    public final GameLevelChangeMsgBean getData() {
        return this.data;
    }

    public final void setData(GameLevelChangeMsgBean data) {
        this.data = data;
    }
}
