/*
 * Bottom-sheet dialog shown when the user lacks coins, prompting a recharge. onCreate takes the
 * "from" argument as source. initViews restores a default source, wires the confirm button and the
 * first-recharge entry view to the same click action, reports a popup-show stat, and observes
 * first-recharge availability to update the title and button. Dismissal posts an event bus
 * notification unless dismissTrackingEnabled has been cleared.
 */
package club.dratenia.mgvoice.core.billing;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.recharge.FirstRechargeEnterView;

import app.net.ApiServices;


import app.chat.ui.ActionClickListener;

import eventbus.EventBus;

import app.billing2.RechargeHintUpdater;

import app.stat.PopShowStat;

public final class RechargeConfirmDialog extends BaseDialogFragment {
    public FirstRechargeEnterView enterView;
    public String source = "giftPayGuide";
    public boolean dismissTrackingEnabled = true;

    @Override
    public final int getLayoutId() {
        return R.layout.room_dialog_recharge;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // initViews resets this flag to true, so a cleared flag lasts only until the view is set
        // up again.
        if (dismissTrackingEnabled) {
            // Posted after super.dismiss(); subscribers must match this exact key string.
            EventBus.instance.post("recharge_confirm_dialog_just_diamiss", new Object());
        }
    }

    @Override
    public final void initViews(View view) {
        TextView titleView;

        RechargeConfirmDialog.this.enterView = view != null ? (FirstRechargeEnterView) view.findViewById(R.id.recharge_enter_view) : null;
        if (TextUtils.isEmpty(source)) {
            source = "giftPayGuide";
        }
        this.dismissTrackingEnabled = true;
        DrawableButton rechargeButton = view != null ? (DrawableButton) view.findViewById(R.id.recharge_dialog_confirm) : null;
        if (view != null) {
            titleView = (TextView) view.findViewById(R.id.title);
        } else {
            titleView = null;
        }
        if (rechargeButton != null) {
            rechargeButton.setOnClickListener(new ActionClickListener(this, 1));
        }
        Context context = getContext();
        if (context != null) {
            FragmentActivity activity = getActivity();
            // With no activity, or outside a room activity, the stat name is "noCoinJoin". Inside
            // a room it is "noCoinRechargeFirstPayPopup" when the recharge discount is shown, and
            // "noCoinRechargePopup" otherwise.
            PopShowStat.INSTANCE.reportPopShowForContext(context, (activity == null || !ApiServices.isRoomActivity(activity)) ? "noCoinJoin" : AppContentHolder.INSTANCE.showRechargeDiscount() ? "noCoinRechargeFirstPayPopup" : "noCoinRechargePopup");
        }
        FirstRechargeEnterView firstRechargeEnterView = RechargeConfirmDialog.this.enterView;
        if (firstRechargeEnterView != null) {
            firstRechargeEnterView.setOnClickListener(new ActionClickListener(this, 1));
        }
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; titleView
        // and rechargeButton may be null when passed here.
        AppContentHolder.INSTANCE.getFirstRechargeEnable().observe(getViewLifecycleOwner(), new RechargeHintUpdater(titleView, this, rechargeButton));
    }

    @Override
    public final int getGravity() {
        return 80;
    }

    @Override
    public final int getWidthLayout() {
        return -1;
    }

    @Override
    public final int getHeightLayout() {
        return -2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A missing "from" key yields null, which initViews replaces with the default source.
            source = arguments.getString("from");
        }
    }
}
