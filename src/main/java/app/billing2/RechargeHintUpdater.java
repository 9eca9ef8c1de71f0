/*
 * Observes a boolean and switches a recharge dialog between its first-recharge state and its
 * regular state. For true it shows the first-recharge hint and entry view, loads the banner
 * picture from the aggregated config, starts the go-icon pulse if it is not already running, and
 * hides the button. For false it shows the regular hint, hides the entry view and shows the
 * button. The hint view, button and entry view may each be null, and a null one is skipped.
 */
package app.billing2;

import android.animation.Animator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.animation.attach.ViewAnimUtils;
import app.binding2.ImagePipelineInitializer;
import app.chat.view.UiUtilsKt;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;
import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.FirstRechargeStaticBanner;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.recharge.FirstRechargeEnterView;

public final class RechargeHintUpdater implements Observer {



    public final DrawableButton button;
    public final RechargeConfirmDialog dialog;

    public final TextView hintView;





    public RechargeHintUpdater(TextView textView, RechargeConfirmDialog rechargeConfirmDialog, DrawableButton drawableButton) {

        this.hintView = textView;
        this.dialog = rechargeConfirmDialog;
        this.button = drawableButton;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws NullPointerException on unboxing, and a value that is not a Boolean
        // throws ClassCastException.
        boolean parseBoolean = (Boolean) obj; // Cast to Boolean
        if (parseBoolean) {
            TextView textView = this.hintView;
            if (textView != null) {
                textView.setText(ResourceHelper.getString2(R.string.room_ask_to_first_recharge));
            }
            // The entry view is read from the dialog on each change, so a view created after this
            // observer still gets updated.
            FirstRechargeEnterView shownEnterView = this.dialog.enterView;
            if (shownEnterView != null) {
                UiUtilsKt.showView(shownEnterView);
            }

            FirstRechargeEnterView firstRechargeEnterView = this.dialog.enterView;
            if (firstRechargeEnterView != null) {
                AggrConfig aggrConfig = AppContentHolder.INSTANCE.getAggrConfig();
                FirstRechargeData firstRechargeData;
                FirstRechargeStaticBanner firstRechargeStaticBanner;
                String pic;
                // If the config, the first-recharge data, the banner or its picture is missing, an
                // empty URL is used, and it is still passed to the image loader.
                if (aggrConfig == null || (firstRechargeData = aggrConfig.getFirstRechargeData()) == null
                        || (firstRechargeStaticBanner = firstRechargeData.getFirstRechargeStaticBanner()) == null
                        || (pic = firstRechargeStaticBanner.getPic()) == null) {
                    pic = "";
                }
                BaseImageView rechargeBanner = firstRechargeEnterView.getRechargeBanner();
                if (rechargeBanner != null) {
                    ImagePipelineInitializer.createViewUrlRequest(rechargeBanner, pic).load();
                }
                Animator animator = firstRechargeEnterView.getScaleLoopAnim();
                // The isRunning check stops repeated true updates from stacking a second pulse. A
                // missing or stopped animator is replaced, with 0.8 passed as the pulse scale.
                if (animator == null || !animator.isRunning()) {
                    ImageView iconGoView = firstRechargeEnterView.getIconGoView();
                    // Without a go icon the stored animator becomes null, so the next true update
                    // tries again.
                    firstRechargeEnterView.setScaleLoopAnim(iconGoView != null ? ViewAnimUtils.startScalePulse(iconGoView, 0.8f) : null);
                }
            }

            DrawableButton drawableButton = this.button;
            if (drawableButton != null) {
                UiUtilsKt.setGone(drawableButton);
                return;
            }
            return;
        }
        TextView textView2 = this.hintView;
        if (textView2 != null) {
            textView2.setText(ResourceHelper.getString2(R.string.room_ask_to_recharge));
        }
        FirstRechargeEnterView hiddenEnterView = this.dialog.enterView;
        if (hiddenEnterView != null) {
            UiUtilsKt.setGone(hiddenEnterView);
        }

        DrawableButton drawableButton2 = this.button;
        if (drawableButton2 != null) {
            UiUtilsKt.showView(drawableButton2);
        }
    }
}
