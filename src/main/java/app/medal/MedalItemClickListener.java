/*
 * Opens a medal details dialog for the tapped row of a medal list fragment. It wires the dialog's
 * dismissal back to a reload of that fragment through MedalDetailsResultCallback.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.core.model.MedalBean;
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails;
import club.dratenia.mgvoice.m_userhome.badge.MedalListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MedalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MedalListFragment fragment;
    /**
     * Fixed at construction; it is copied into the dialog's eventType and used for the reload, and
     * it is independent of the clicked row index.
     */
    public final int position;

    public MedalItemClickListener(MedalListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MedalListFragment medalListFragment = fragment;
        BaseQuickAdapter baseQuickAdapter = medalListFragment.getAdapter();
        // The row is looked up in the fragment's adapter, not in the adapter argument; with no
        // adapter, the dialog opens with medal id 0.
        MedalBean item = baseQuickAdapter != null ? (MedalBean) baseQuickAdapter.getItem(i) : null;

        DialogMedalDetails details = new DialogMedalDetails();
        details.setIndex(item != null ? item.getMedalID() : 0);
        details.eventType = position;
        details.setOnDismissCallback(new MedalDetailsResultCallback(medalListFragment, position));
        details.show(medalListFragment.getParentFragmentManager(), "medal_details");
    }
}
