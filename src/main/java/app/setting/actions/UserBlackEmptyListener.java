/*
 * When the empty view's retry is clicked, refreshes the blacklist activity's relation loader so
 * the list is requested again; the clicked view is ignored.
 */
package app.setting.actions;

import android.view.View;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity;

public final class UserBlackEmptyListener implements EmptyView.RetryClickListener {
    public final UserBlackActivity activity;

    public UserBlackEmptyListener(UserBlackActivity activity) {
        this.activity = activity;
    }

    @Override public final void onRetryClicked(View view) {
        this.activity.getRelationLoader().refresh();
    }
}
