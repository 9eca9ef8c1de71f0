/*
 * Click listener whose type picks the action. Type 0 closes a rank-reward dialog, and type 1
 * dismisses a gold-wheel description dialog. Any other type tries to claim the daily sign-in lucky
 * package, based on the package's collect status.
 */
package chat.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.dialog.TemplateActivityRankRewardDialogFragment;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelUpdateDescDialog;

import app.common.resource.ResourceHelper;
import app.room.signin.GetLuckyPackageCoroutineKt;
import club.dratenia.mgvoice.core.model.DailySignInLuckyPackageBean;

import logging.Logger;

import kotlinx.coroutines.BuildersKt;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public DialogButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((TemplateActivityRankRewardDialogFragment) target).dismissAllowingStateLoss();
                return;
            case 1:
                ((GoldWheelUpdateDescDialog) target).dismiss();
                return;
            default:
                {
                    DailySignInActivity activity = (DailySignInActivity) target;
                    // A missing sign-in bean or lucky package gives status 0, which then takes the
                    // cannot-claim branch below.
                    DailySignInLuckyPackageBean luckyPackage = activity.signInBean != null ? activity.signInBean.getLuckyPackage() : null;
                    int status = luckyPackage != null ? luckyPackage.getCollect() : 0;
                    // Only status 1 starts the claim coroutine in the activity's lifecycle scope.
                    // Status 2 shows the already-obtained message, and every other value shows the
                    // cannot-claim message; for example, 0 or 3 both show cannot-claim.
                    if (status != 1) {
                        if (status != 2) {
                            Logger.show(ResourceHelper.getString(R.string.cant_get_lucky_package), new Object[0]);
                        } else {
                            Logger.show(ResourceHelper.getString(R.string.click_already_obtained), new Object[0]);
                        }
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetLuckyPackageCoroutineKt.getLuckyPackageCoroutine(activity, continuation));
                    }
                    return;
                }
        }
    }
}
