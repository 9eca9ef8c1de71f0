/*
 * Bottom-sheet dialog telling the user they lack beans and offering an exchange action. onCreate
 * reads the "from" argument into source. initViews falls back to a default source, wires the
 * confirm button's click listener, and sets the icon, title and button text on the fragment's
 * view.
 */
package club.dratenia.mgvoice.core.billing;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import app.common.resource.ResourceHelper;

import app.room.award.LuckyDrawClickListener;

public final class BeansConfirmDialog extends BaseDialogFragment {
    public String source = "giftPayGuide";

    @Override
    public final int getLayoutId() {
        return R.layout.room_dialog_bean_recharge;
    }

    @Override
    public final void initViews(View view) {
        // onCreate stores null when the arguments have no "from" key, so this check restores the
        // default.
        if (TextUtils.isEmpty(source)) {
            source = "giftPayGuide";
        }
        DrawableButton rechargeButton = view != null ? (DrawableButton) view.findViewById(R.id.recharge_dialog_confirm) : null;
        if (rechargeButton != null) {
            rechargeButton.setOnClickListener(new LuckyDrawClickListener(this, 1));
        }
        // These lookups use getView() rather than the view passed in, and each step is
        // null-checked so that a missing view or id is skipped silently.
        View iconRoot = getView();
        if (iconRoot != null) {
            ImageView iconView = (ImageView) iconRoot.findViewById(R.id.icon);
            if (iconView != null) {
                iconView.setImageResource(R.drawable.ic_no_bean);
            }
        }
        View titleRoot = getView();
        if (titleRoot != null) {
            TextView titleView = (TextView) titleRoot.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(ResourceHelper.getString2(R.string.insufficient_beans));
            }
        }
        View buttonRoot = getView();
        if (buttonRoot != null) {
            TextView confirmButton = (DrawableButton) buttonRoot.findViewById(R.id.recharge_dialog_confirm);
            if (confirmButton != null) {
                confirmButton.setText(ResourceHelper.getString2(R.string.go_exchange));
            }
        }
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM; the width -1 and height -2 below are MATCH_PARENT and
        // WRAP_CONTENT.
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
            // Bundle.getString returns null for a missing key, which overwrites the field's
            // default until initViews restores it.
            source = arguments.getString("from");
        }
    }

}
