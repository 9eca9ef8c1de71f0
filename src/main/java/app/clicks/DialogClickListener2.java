/*
 * Click listener that runs one of four unrelated actions, chosen by kind, on a target it casts to
 * the type that kind expects. Kind 0 dismisses a wealth question dialog, 1 opens the PK search
 * route for a result, 2 shows a crystal dialog's level three, and any other value shows a user
 * home page's avatar or info.
 */
package app.clicks;

import android.view.View;

import app.navigation.RouteNavigator;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.m_userhome.wealth.WealthQuestionDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public final class DialogClickListener2 implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type, because onClick casts without
     * checking and a mismatch throws ClassCastException.
     */
    public DialogClickListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((WealthQuestionDialog) obj).dismissAllowingStateLoss();
                return;
            case 1:
                DialogRoomPKCreate dialogRoomPKCreate = (DialogRoomPKCreate) obj;
                ARouter.getInstance().getClass();
                // The dialog is passed as the result receiver, and request code 101 identifies
                // this launch when its result is delivered.
                RouteNavigator.navigateForResult(ARouter.getInstance().build("/room/pk_create/search"), dialogRoomPKCreate, 101);
                return;
            case 2:
                ((CrystalInfoDialog) obj).showLevelThree();
                return;
            default:
                UserHomeActivity userHomeActivity = (UserHomeActivity) obj;
                User user = userHomeActivity.userHomeInfo;
                // A missing userHomeInfo passes null instead of throwing, so showUserAvatarOrInfo
                // must accept a null CP user.
                userHomeActivity.showUserAvatarOrInfo(user != null ? user.getCpUser() : null);
                return;
        }
    }
}
