/*
 * On click, passes the bound bean's id to the adapter's navigateToHomePage, which is the same
 * behaviour as RankUserClickListener.
 */
package app.rank;

import android.view.View;

import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.m_room.rank.RankAdapter;

public final class RankUserItemClickListener implements View.OnClickListener {
    public final RankAdapter adapter;
    public final LevelUserBean bean;

    public RankUserItemClickListener(RankAdapter adapter, LevelUserBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The id is read at click time, so any later change to the bean's id is picked up.
        String str = bean.id;
        adapter.navigateToHomePage(str);
    }
}
