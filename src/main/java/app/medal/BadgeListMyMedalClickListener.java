/*
 * Opens the user's own medal screen from the badge list when the bound view is clicked, using an
 * explicit intent built with that activity as the context.
 */
package app.medal;

import android.content.Intent;
import android.view.View;

import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity;

public final class BadgeListMyMedalClickListener implements View.OnClickListener {
    public final BadgeListActivity activity;

    public BadgeListMyMedalClickListener(BadgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MyMedalActivity.class));
    }
}
