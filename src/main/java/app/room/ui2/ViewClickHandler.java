/*
 * Click listener shared by three owners, each passed in as a KeyEvent.Callback and cast according
 * to the constructor's type. Type 0 finishes a bind activity. Type 1 handles the daily sign-in
 * button. Any other type hides a games layout's red dot and scrolls its game list to the last
 * entry.
 */
package app.room.ui2;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.DailySignInBean;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;

import app.common.resource.ResourceHelper;
import app.room.signin.SignInCoroutineKt;
import app.chat.view.UiUtilsKt;
import logging.Logger;
import kotlinx.coroutines.BuildersKt;

public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback owner;

    public ViewClickHandler(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        KeyEvent.Callback callback = this.owner;
        switch (type) {
            case 0:
                CpBindActivity cpBindActivity = (CpBindActivity) callback;
                cpBindActivity.finish();
                return;
            case 1:
                DailySignInActivity dailySignInActivity = (DailySignInActivity) callback;
                DailySignInBean dailySignInBean = dailySignInActivity.signInBean;
                boolean opened = false;
                if (dailySignInBean != null) {
                    // Only opened equal to 1 counts as open. A missing sign-in bean or any other
                    // value takes the logging branch.
                    if (dailySignInBean.getOpened() == 1) {
                        opened = true;
                    }
                }
                if (opened) {
                    // The sign-in coroutine runs in the activity's lifecycle scope, so its job is
                    // tied to the activity's lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dailySignInActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SignInCoroutineKt.signInCoroutine(dailySignInActivity, continuation));
                    return;
                } else {
                    // The repeat tip string is resolved from resources and passed to Logger.log
                    // with an empty argument array.
                    Logger.log(ResourceHelper.getString(R.string.daily_sign_in_repeat_tip), new Object[0]);
                    return;
                }
            default:
                RoomGamesAndOthersLayout roomGamesAndOthersLayout = (RoomGamesAndOthersLayout) callback;
                View redDot = roomGamesAndOthersLayout.roomGameRedDot;
                if (redDot != null) {
                    UiUtilsKt.setGone(redDot);
                }
                // Scrolls to the list size minus one; for example, 4 games scrolls to position 3.
                roomGamesAndOthersLayout.roomsGamesView.scrollToPosition(roomGamesAndOthersLayout.gameList.size() - 1);
                return;
        }
    }
}
