/*
 * Forwards a click on a CP switch list item to the activity's selectCp with the clicked position,
 * ignoring the adapter and view arguments.
 */
package eltavo;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CpSwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CpSpaceActivity activity;

    public CpSwitchItemClickListener(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.selectCp(position);
    }
}
