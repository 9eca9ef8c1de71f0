/*
 * Click handler that opens a rank user's home page: it routes to "/me/home_page" with the user's
 * id and uses the fragment's activity as the navigation context.
 */
package rank;

import android.view.View;

import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.m_room.rank.fragment.RankUserFragment;

import app.about.handlers.RouteHelper;

public final class RankUserProfileClickListener implements View.OnClickListener {
    public RankUserProfileClickListener(Object obj, RankUserFragment rankUserFragment) {
        // The user is stored as Object and cast to LevelUserBean only on click, so a value of
        // another type fails at that point.
        this.user = obj;
        this.fragment = rankUserFragment;
    }

    public final Object user;
    public final RankUserFragment fragment;

    @Override
    public final void onClick(View view) {
        RouteHelper.buildPostcard("/me/home_page").withString("userId", ((LevelUserBean) this.user).id).navigation(this.fragment.getActivity());
    }
}
