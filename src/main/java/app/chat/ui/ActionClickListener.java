/*
 * Click handler whose behaviour is fixed by a kind code given at construction. Kind 0 treats the
 * target as a deep-link string and routes to it through ARouter. Any other kind treats the target
 * as a RechargeConfirmDialog, closes it, and then opens a recharge flow that depends on the
 * hosting activity. The target's runtime type must match the kind, or the cast throws a
 * ClassCastException.
 */
package app.chat.ui;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;

import eventbus.EventBus;
import app.common.UiExtKt;
import com.alibaba.android.arouter.launcher.ARouter;
import app.net.ApiServices;
import com.alibaba.android.arouter.launcher.ARouter;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            String uid = (String) this.target;
            ARouter.getInstance();
            // The string is converted to a Uri by deepLink2Uri, and the route is built from that
            // Uri rather than from a path.
            Uri uri = UiExtKt.deepLink2Uri(uid);
            ARouter.getInstance().build(uri).navigation();
        } else {
            RechargeConfirmDialog rechargeConfirmDialog = (RechargeConfirmDialog) this.target;
            // Cleared before dismiss() runs, so the dismissal happens with this flag off.
            rechargeConfirmDialog.dismissTrackingEnabled = false;
            rechargeConfirmDialog.dismiss();
            // getActivity() can be null here. In that case every special case is skipped and the
            // generic /me/recharge route at the end is used.
            FragmentActivity activity = rechargeConfirmDialog.getActivity();
            if (activity != null) {
                if (ApiServices.isRoomActivity(activity)) {
                    // In a room, the recharge dialog is shown over the current screen and carries
                    // the confirm dialog's source. If that dialog is null, nothing is shown, but
                    // the method still returns.
                    BaseDialogFragment rechargeDialog = UserHomeManager.getRechargeDialog(UserHomeManager.instance, rechargeConfirmDialog.source);
                    if (rechargeDialog != null) {
                        rechargeDialog.show(activity);
                    }
                    return;
                } else if (kotlin.text.StringsKt.startsWith(activity.getClass().getSimpleName(), "OvoActivity", false)) {
                    ARouter.getInstance().build("/me/half_recharge").withString("from", rechargeConfirmDialog.source).withInt("type", 3).navigation();
                    return;
                } else if (activity.getClass().getSimpleName().equals("RechargeActivity")) {
                    // When the current screen is RechargeActivity itself, an event is posted
                    // instead of navigating.
                    EventBus.instance.post("recharge_gold_for_beans_in_curActivity_event", new Object());
                    return;
                }
            }
            // Fallback for a null activity or for any activity not matched above.
            ARouter.getInstance().build("/me/recharge").withString("from", rechargeConfirmDialog.source).navigation();
        }
    }
}
