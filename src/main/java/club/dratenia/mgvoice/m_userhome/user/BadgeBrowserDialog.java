/*
 * Shows one badge full screen, with its name and image taken from the dialog arguments. Tapping
 * the container goes to a shared tap listener bound to this dialog. Both argument strings fall
 * back to empty when the bundle or the key is absent, and an empty image URL skips badge binding.
 */
package club.dratenia.mgvoice.m_userhome.user;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.UiExtKt;
import app.common.resource.ResourceHelper;
import app.gift.countdown.FreeGiftClaimTapListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import kotlin.Pair;

public final class BadgeBrowserDialog extends BaseDialogFragment {
    /**
     * Square target size for the badge image, with both sides read from the same dimension
     * resource.
     */
    public final Pair<Integer, Integer> badgeSize = new Pair<>(Integer.valueOf(ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_180)), Integer.valueOf(ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_180)));

    public BadgeBrowserDialog() {
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_58);
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_35);
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_badge_browser;
    }

    @Override
    public final int getWidthLayout() {
        // The dialog fills the screen in both directions.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void initViews(View view) {
        UserBadgesView userBadgesView;
        String string;
        String str = "";
        String string2;
        // A null bundle and a missing badgeName key both give the empty string, so the name view
        // is set to empty text rather than left as laid out.
        BaseBundle arguments = getArguments();
        String str2;
        if (arguments == null || (string2 = arguments.getString("badgeName")) == null) {
            str2 = str;
        } else {
            str2 = string2;
        }
        BaseBundle arguments2 = getArguments();
        String str3;
        if (arguments2 == null || (string = arguments2.getString("badgeUrl")) == null) {
            str3 = str;
        } else {
            str3 = string;
        }
        if (view != null) {
            View findViewById = view.findViewById(R.id.container);
            if (findViewById != null) {
                // The listener gets this dialog and the code 1, and what the tap does is decided
                // there.
                findViewById.setOnClickListener(new FreeGiftClaimTapListener(this, 1));
            }
        }
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_badge_name);
            if (textView != null) {
                textView.setText(str2);
            }
        }
        // An empty URL, for example when no badgeUrl argument was passed, leaves the badges view
        // untouched.
        if ((str3.length() > 0) && view != null && (userBadgesView = (UserBadgesView) view.findViewById(R.id.badges_view)) != null) {
            UiExtKt.bindBadge(userBadgesView, this.badgeSize, str3, false);
        }
    }
}
