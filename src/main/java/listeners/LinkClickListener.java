/*
 * A click routes the link through ARouter, using the overlay's context, and then dismisses the
 * overlay.
 */
package listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import club.dratenia.mgvoice.m_userhome.level.widget.UserLevelUpgradeView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The level-upgrade overlay's button: opens its link (when there is one) and closes the overlay.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final String link;
    public final UserLevelUpgradeView view;

    public LinkClickListener(String link, UserLevelUpgradeView view) {
        this.link = link;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty link skips only the navigation.
        if (!TextUtils.isEmpty(link)) {
            ARouter.getInstance().build(Uri.parse(link)).navigation(view.getContext());
        }
        // The dismiss runs in every case, so the overlay closes even with no link.
        view.dismiss();
    }
}
