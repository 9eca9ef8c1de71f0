/*
 * Handles pull-to-refresh for a relation list. The fragment's relation type is used as a URL
 * template, the current user's id is substituted for "{userId}", the result is set on the
 * fragment's loader, and the loader is refreshed.
 */
package app.common;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.core.RelationShipFragment;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import app.paging.PagedDataLoader;
import kotlin.text.StringsKt;

public final class RelationRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final RelationShipFragment fragment;

    public RelationRefreshListener(RelationShipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RelationShipFragment fragment = this.fragment;
        String relationType = fragment.getRelationType();
        PagedDataLoader loader = fragment.getLoader();
        // Every "{userId}" is replaced, case-sensitively. For example, "x/{userId}/fans" with id
        // 42 becomes "x/42/fans".
        String url = StringsKt.replace(relationType, "{userId}", UserCenterManager.getId().toString(), false);
        // Throws NullPointerException here if the fragment has no loader, before setUrl is
        // reached.
        loader.getClass();
        loader.setUrl(url);
        fragment.getLoader().refresh();//数据刷新
    }
}
