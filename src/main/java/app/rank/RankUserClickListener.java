/*
 * On click, hands the bound LevelUserBean's id to the adapter's navigateToHomePage.
 */
package app.rank;

import android.view.View;

import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.m_room.rank.RankAdapter;

public final class RankUserClickListener implements View.OnClickListener {
    public final RankAdapter adapter;
    public final LevelUserBean user;

    public RankUserClickListener(RankAdapter adapter, LevelUserBean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The id is read at click time, so any later change to the bean's id is picked up.
        String str = user.id;
        adapter.navigateToHomePage(str);
    }
}
