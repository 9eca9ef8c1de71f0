/*
 * One click listener serves three screens, chosen by the variant passed with the target object.
 * Variant 0 opens feedback from the change-password screen, 1 rejects a room PK invite, and any
 * other value opens the greeting settings from the user edit screen. Each branch casts the target
 * without a check, so a target that does not match its variant throws ClassCastException.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKInviteDialog;
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

import app.about.handlers.RouteHelper;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import org.parceler.Parcels;

import java.util.HashMap;

public final class RoomPkInviteOrGreetClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public RoomPkInviteOrGreetClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) obj;
                ARouter.getInstance().getClass();
                // The user's nation code and phone are added below. When the lazy user is null,
                // both extras are passed as null.
                Postcard withString = ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0");
                Lazy userLazy = changePasswordActivity.initLazy;
                User user = (User) userLazy.getValue();
                String str = null;
                String str2 = user != null ? user.nationCode : null;
                Postcard withString2 = withString.withString("nationcode", str2);
                // A kotlin Lazy returns the same cached value on each read, so both extras come
                // from one user.
                User user2 = (User) userLazy.getValue();
                if (user2 != null) {
                    str = user2.phone;
                }
                withString2.withString("tel", str).navigation();
                return;
            case 1:
                RoomPKInviteDialog roomPKInviteDialog = (RoomPKInviteDialog) obj;
                String str3 = roomPKInviteDialog.roomId;
                // A missing room id is sent as an empty string, so the stat map never holds null.
                if (str3 == null) {
                    str3 = "";
                }
                HashMap params = MapsKt.hashMapOf(new Pair<>("torririx_roomId_var", str3), new Pair<>("torririx_operateResult_var", "reject"));
                SalamStatManager.getInstance().statEvent("torririx_roomPkInviteResult", params);
                // getActivity returns null once the dialog is detached. In that case rejectInvite
                // is skipped, but the stat event has already been sent and the dialog still
                // closes.
                FragmentActivity activity = roomPKInviteDialog.getActivity();
                if (activity != null) {
                    // rejectInvite runs as a coroutine in the host activity's lifecycle scope. It
                    // keeps running after the dialog is dismissed below, but it is cancelled if
                    // the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> roomPKInviteDialog.rejectInvite(continuation));
                }
                // Dismissal does not wait for the coroutine. Allowing state loss keeps it from
                // throwing if the host has already saved its state.
                roomPKInviteDialog.dismissAllowingStateLoss();
                return;
            default:
                UserInfoEditActivity userInfoEditActivity = (UserInfoEditActivity) obj;
                Postcard buildPostcard = RouteHelper.buildPostcard("/me/user_greet_setting");
                GreetArgs.CREATOR.getClass();
                // Navigating with an activity and request code 1004 lets the result come back to
                // UserInfoEditActivity. The route receives a fresh UserGreetArgs wrapped by
                // Parceler under "data".
                buildPostcard.withParcelable("data", Parcels.wrap(new GreetArgs.UserGreetArgs())).navigation(userInfoEditActivity, 1004);
                return;
        }
    }
}
