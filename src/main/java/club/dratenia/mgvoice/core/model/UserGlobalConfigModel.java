/*
 * Holds per-user switches from the server for the sign-in popup, award collection and the
 * celebration popup, plus a list of activity roll entries, all filled by Gson.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class UserGlobalConfigModel {

    /**
     * Each boolean stays false when its key is missing.
     */
    @SerializedName(value = "is_show_sign_pop")
    private boolean isShowSignInPop;
    @SerializedName(value = "is_collect_award")
    private boolean isCollectAward;
    @SerializedName(value = "is_show_celebrate_pop")
    private boolean isShowCelebratePop;
    /**
     * Has no SerializedName, so the JSON key is the field name activityRoll; it is null when the
     * key is absent.
     */
    private List<ActivityRoll> activityRoll;

    public final List<ActivityRoll> getActivityRoll() {
        return this.activityRoll;
    }

    public final boolean isCollectAward() {
        return this.isCollectAward;
    }

    public final boolean isShowCelebratePop() {
        return this.isShowCelebratePop;
    }

    public final boolean isShowSignInPop() {
        return this.isShowSignInPop;
    }

    public final void setActivityRoll(List<ActivityRoll> list) {
        this.activityRoll = list;
    }

    public final void setCollectAward(boolean isCollectAward) {
        this.isCollectAward = isCollectAward;
    }

    public final void setShowCelebratePop(boolean isShowCelebratePop) {
        this.isShowCelebratePop = isShowCelebratePop;
    }

    public final void setShowSignInPop(boolean isShowSignInPop) {
        this.isShowSignInPop = isShowSignInPop;
    }
}
