/*
 * Forwards a row click in the my-medal list to the fragment's item click callback. It passes the
 * MedalBean at the clicked position, taken from the fragment's own adapter, or null when the
 * fragment has no adapter.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.core.model.MedalBean;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyMedalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyMedalListFragment fragment;

    public MyMedalItemClickListener(MyMedalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MyMedalListFragment medalListFragment = this.fragment;
        // The callback is invoked without a null check, so the fragment must have one set before
        // its rows can be clicked.
        kotlin.jvm.functions.Function1 function1 = medalListFragment.getItemClickListener();
        BaseQuickAdapter listAdapter = medalListFragment.getAdapter();
        function1.invoke(listAdapter != null ? (MedalBean) listAdapter.getItem(i) : null);
    }
}
