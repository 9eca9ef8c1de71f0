/*
 * Carries an AchievementInfo payload as a business message whose parent code is fixed at 1017; the
 * constructor sets the payload once and afterwards it is only read.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.AchievementInfo;

@Keep
public final class IMAchievementStatusMessage extends IMBaseBizMessage {
    private final AchievementInfo data;

    public IMAchievementStatusMessage(AchievementInfo data) {
        super(1017);
        this.data = data;
    }

    public final AchievementInfo getData() {
        return this.data;
    }
}
