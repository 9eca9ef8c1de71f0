/*
 * Click listener with two behaviours chosen by clickType. Type 0 closes the family recall dialog
 * after hiding the keyboard from its edit text. Every other value starts following a recommended
 * user from an IMRecommendItem. The follow branch flips the item's follow button into a loading
 * state and launches a coroutine in the lifecycle scope found from the clicked button. It needs
 * the item's position and user to be set.
 */
package app.ui.recall;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_message.model.RecommendUser;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendFollowButton;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendItem;
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog;

import app.chat.view.UiUtilsKt;

import com.blankj.utilcode.util.KeyboardUtils;

import app.recommend.FollowRecommendUserCoroutineKt;

import app.util.ItemViewUtils;

import kotlinx.coroutines.BuildersKt;

public final class RecallClickListener implements View.OnClickListener {
    public final int clickType;
    /**
     * Holds the edit text for type 0 and the recommend item for other types.
     */
    public final View sourceView;
    public final Object target;

    public RecallClickListener(View view, Object target, int clickType) {
        this.clickType = clickType;
        this.sourceView = view;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.clickType;
        View sourceView = this.sourceView;
        Object target = this.target;
        switch (type) {
            case 0:
                FamilyRecallPostDialog familyRecallPostDialog = (FamilyRecallPostDialog) target;
                // The keyboard is hidden before dismiss, while the edit text still belongs to a
                // shown dialog.
                KeyboardUtils.hideSoftInput((SettingsEditText) sourceView);
                familyRecallPostDialog.dismiss();
                return;
            default:
                IMRecommendItem recommendItem = (IMRecommendItem) sourceView;
                IMRecommendFollowButton clickedButton = (IMRecommendFollowButton) target;
                IMRecommendFollowButton followButton = recommendItem.followButton;
                // A missing button, or one already loading, ignores the click, so repeated taps
                // during a follow start only one coroutine.
                if (followButton != null && !followButton.loading) {
                    UiUtilsKt.setGone(followButton.getContentView());
                    UiUtilsKt.showView(followButton.getProgressBar());
                    // loading is set before the checks below; it is cleared and the spinner
                    // hidden again when they stop the follow from starting.
                    followButton.loading = true;
                    Number number = recommendItem.position;
                    if (number != null) {
                        // The position is unboxed before the lambda, so the coroutine gets a fixed
                        // int.
                        int intValue = number.intValue();
                        RecommendUser recommendUser = recommendItem.user;
                        if (recommendUser != null) {
                            // The scope comes from the clicked button's view hierarchy, not from
                            // the item.
                            LifecycleCoroutineScope lifecycleScope = ItemViewUtils.findLifecycleScope(clickedButton);
                            if (lifecycleScope != null) {
                                // On this path the method returns with the spinner showing and
                                // loading still true.
                                BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FollowRecommendUserCoroutineKt.followRecommendUser(recommendUser, intValue, recommendItem, continuation));
                                return;
                            }
                            followButton.showUnfollowed();
                            return;
                        }
                        followButton.showUnfollowed();
                        return;
                    }
                    followButton.showUnfollowed();
                    return;
                }
                return;
        }
    }
}
