/*
 * Wraps one AchievementInfo in a business message: the constructor fixes both the code passed to
 * IMBaseBizMessage and the data, which getData only reads back.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.AchievementInfo;

/**
 * Shares AchievementInfo with IMAchievementStatusMessage, but passes code 1018 instead of 1017.
 */
@Keep
public final class IMGoldWheelStatusMessage extends IMBaseBizMessage {
    private final AchievementInfo data;

    public IMGoldWheelStatusMessage(AchievementInfo data) {
        super(1018);
        this.data = data;
    }

    public final AchievementInfo getData() {
        return this.data;
    }
}
